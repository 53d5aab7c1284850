package lormevia.editor.christmasframe.Admob;

import com.google.android.gms.ads.LoadAdError;

import ixtatia.photosuit.photosuit2018.photoeditor.editor2018.as;
import ixtatia.photosuit.photosuit2018.photoeditor.editor2018.InterstitialAd2;

/**
 * Last step of that reload. b() stores the ad; a() ends the chain.
 */
class FlagSecondFallbackCallback extends as {
    final FlagSecondLoadCallback outer;

    FlagSecondFallbackCallback(FlagSecondLoadCallback outer) {
        this.outer = outer;
    }

    public void a(LoadAdError error) {
        // The show callback has already started the intent; nothing more to do.
    }

    public void b(InterstitialAd2 ad) {
        AdManager.interstitialAd = ad;
    }
}
