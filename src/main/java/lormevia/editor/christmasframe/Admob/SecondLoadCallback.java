package lormevia.editor.christmasframe.Admob;

import com.google.android.gms.ads.LoadAdError;

import ixtatia.photosuit.photosuit2018.photoeditor.editor2018.as;
import ixtatia.photosuit.photosuit2018.photoeditor.editor2018.InterstitialAd2;

/**
 * First step of the reload started by InterstitialCallback.e(). When a() fires, the request is
 * retried with the Admob id; b() stores the ad for the next show.
 */
class SecondLoadCallback extends as {

    final InterstitialCallback outer;

    SecondLoadCallback(InterstitialCallback outer) {
        this.outer = outer;
    }

    public void a(LoadAdError loadAdError) {
        super.a(loadAdError);
        InterstitialAd2.a(this.outer.activity, this.outer.prefs.getAdmobInterstitialId(), AdManager.adRequest, new SecondFallbackCallback(this));
    }

    public void b(InterstitialAd2 ad) {
        super.b(ad);
        AdManager.interstitialAd = ad;
    }
}
