package lormevia.editor.christmasframe.Admob;

import com.google.android.gms.ads.LoadAdError;

import ixtatia.photosuit.photosuit2018.photoeditor.editor2018.as;
import ixtatia.photosuit.photosuit2018.photoeditor.editor2018.InterstitialAd2;

/**
 * Last step of that reload. When the Admob attempt also fires a(), the original intent is launched
 * with its isFinish setting.
 */
class FlagSecondFallbackCallback extends as {
    final FlagSecondLoadCallback outer;

    FlagSecondFallbackCallback(FlagSecondLoadCallback outer) {
        this.outer = outer;
    }

    public void a(LoadAdError error) {
        ActivityLauncher.launch(this.outer.outer.activity, this.outer.outer.intent, this.outer.outer.isFinish);
    }

    public void b(InterstitialAd2 ad) {
        AdManager.interstitialAd = ad;
    }
}
