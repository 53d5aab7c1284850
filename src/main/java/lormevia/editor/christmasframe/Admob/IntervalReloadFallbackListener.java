package lormevia.editor.christmasframe.Admob;

import com.google.android.gms.ads.LoadAdError;

import ixtatia.photosuit.photosuit2018.photoeditor.editor2018.InterstitialAd2;
import ixtatia.photosuit.photosuit2018.photoeditor.editor2018.as;

class IntervalReloadFallbackListener extends as {
    final IntervalReloadListener parent;

    IntervalReloadFallbackListener(IntervalReloadListener p0) {
        this.parent = p0;
    }

    @Override

    public void a(LoadAdError p0) {
        // The show callback has already started the intent; nothing more to do.
    }

    @Override

    public void b(InterstitialAd2 p1) {
        AdHelper2.interstitialAd = p1;
    }

}
