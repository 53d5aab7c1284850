/*
 * End of the failed-show chain, attached to the Adx request made by TertiaryRetryListener; b
 * stores its pt as interstitialAd, and a LoadAdError only logs, so the chain goes no further.
 */
package lormevia.editor.christmasframe;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;

import ixtatia.photosuit.photosuit2018.photoeditor.editor2018.pt;
import ixtatia.photosuit.photosuit2018.photoeditor.editor2018.qt;

class TertiaryRetryFallbackListener
        extends qt {
    final TertiaryRetryListener parent;
    TertiaryRetryFallbackListener(TertiaryRetryListener $parent) {
        super();
        parent = $parent;
    }

    @Override
    public void b(pt adx) {
        parent.parent.outer.interstitialAd = adx;
        Log.e("TAG", "onAdLoaded");
    }
    @Override
    public void a(LoadAdError error) {
        Log.e("TAG", "onAdFailedToLoad");
    }
}
