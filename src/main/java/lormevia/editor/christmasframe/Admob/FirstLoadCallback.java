package lormevia.editor.christmasframe.Admob;

import com.google.android.gms.ads.LoadAdError;

import ixtatia.photosuit.photosuit2018.photoeditor.editor2018.as;
import ixtatia.photosuit.photosuit2018.photoeditor.editor2018.InterstitialAd2;

/**
 * First step of the reload started by InterstitialCallback.c(). When a() fires, the request is
 * retried with the Admob id; b() stores the ad for the next show.
 */
class FirstLoadCallback extends as {
    final InterstitialCallback outer;

    FirstLoadCallback(InterstitialCallback outer) {
        this.outer = outer;
    }

    public void a(LoadAdError error) {
        super.a(error);
        InterstitialAd2.a(this.outer.activity, this.outer.prefs.getAdmobInterstitialId(), AdManager.adRequest, new FirstFallbackCallback(this));
    }

    public void b(InterstitialAd2 ad) {
        super.b(ad);
        AdManager.interstitialAd = ad;
    }
}
