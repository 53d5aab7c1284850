package lormevia.editor.christmasframe.Admob;

import com.google.android.gms.ads.m;

import ixtatia.photosuit.photosuit2018.photoeditor.editor2018.as;
import ixtatia.photosuit.photosuit2018.photoeditor.editor2018.zr;

/**
 * Last step of that reload. When the Admob attempt also fires a(), the original intent is launched
 * with its isFinish setting.
 */
class FlagFirstFallbackCallback extends as {
    final FlagFirstLoadCallback outer;

    FlagFirstFallbackCallback(FlagFirstLoadCallback outer) {
        this.outer = outer;
    }

    public void a(m error) {
        ActivityLauncher.launch(this.outer.outer.activity, this.outer.outer.intent, this.outer.outer.isFinish);
    }

    public void b(zr ad) {
        AdManager.interstitialAd = ad;
    }
}
