/*
 * Final listener of the failed-show chain, attached to the Admob request made by
 * QuaternaryRetryListener; b keeps its pt as the activity's interstitialAd, and a LoadAdError ends
 * the chain with a log entry.
 */
package lormevia.editor.christmasframe;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;

import ixtatia.photosuit.photosuit2018.photoeditor.editor2018.pt;
import ixtatia.photosuit.photosuit2018.photoeditor.editor2018.qt;

class QuaternaryRetryFallbackListener
        extends qt {
    final QuaternaryRetryListener parent;
    QuaternaryRetryFallbackListener(QuaternaryRetryListener $parent) {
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
