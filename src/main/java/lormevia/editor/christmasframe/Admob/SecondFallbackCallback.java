package lormevia.editor.christmasframe.Admob;

import com.google.android.gms.ads.LoadAdError;

import ixtatia.photosuit.photosuit2018.photoeditor.editor2018.as;
import ixtatia.photosuit.photosuit2018.photoeditor.editor2018.InterstitialAd2;

/**
 * Last step of the e() reload. b() stores the ad; a() ends the chain.
 */
class SecondFallbackCallback extends as {
    final SecondLoadCallback outer;

    SecondFallbackCallback(SecondLoadCallback outer) {
        this.outer = outer;
    }

    public void a(LoadAdError error) {
        // The show callback has already started the intent; nothing more to do.
    }

    public void b(InterstitialAd2 ad) {
        AdManager.interstitialAd = ad;
    }
}
