package lormevia.editor.christmasframe.Admob;

import com.google.android.gms.ads.LoadAdError;

import ixtatia.photosuit.photosuit2018.photoeditor.editor2018.InterstitialAd2;
import ixtatia.photosuit.photosuit2018.photoeditor.editor2018.as;

class InterstitialReloadListener extends as {
    final InterstitialShowCallback outer;

    InterstitialReloadListener(InterstitialShowCallback p0) {
        this.outer = p0;
    }

    @Override

    public void a(LoadAdError adError) {
        super.a(adError);
        InterstitialAd2.a(this.outer.activity, this.outer.adPrefs.getAdxInterstitialId(), AdHelper2.adRequest, new InterstitialReloadFallbackListener(this));
    }

    @Override

    public void b(InterstitialAd2 p1) {
        super.b(p1);
        AdHelper2.interstitialAd = p1;
    }

}
