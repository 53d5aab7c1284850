package lormevia.editor.christmasframe.Admob;

import com.google.android.gms.ads.m;

import ixtatia.photosuit.photosuit2018.photoeditor.editor2018.as;
import ixtatia.photosuit.photosuit2018.photoeditor.editor2018.zr;

/**
 * First step of the reload started by InterstitialCallback.c(). When a() fires, the request is
 * retried with the Admob id; b() stores the ad for the next show.
 */
class FirstLoadCallback extends as {
    final InterstitialCallback outer;

    FirstLoadCallback(InterstitialCallback outer) {
        this.outer = outer;
    }

    public void a(m error) {
        super.a(error);
        zr.a(this.outer.activity, this.outer.prefs.getAdmobInterstitialId(), AdManager.adRequest, new FirstFallbackCallback(this));
    }

    public void b(zr ad) {
        super.b(ad);
        AdManager.interstitialAd = ad;
    }
}
