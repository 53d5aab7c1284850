/*
 * Last listener of the dismissal chain, attached to the Adx request that PrimaryFallbackListener
 * makes. b stores its pt on the activity, while the LoadAdError override only logs, so no third
 * request follows.
 */
package lormevia.editor.christmasframe;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;

import ixtatia.photosuit.photosuit2018.photoeditor.editor2018.pt;
import ixtatia.photosuit.photosuit2018.photoeditor.editor2018.qt;

class PrimaryFallbackRetryListener
        extends qt {
    final PrimaryFallbackListener parent;
    PrimaryFallbackRetryListener(PrimaryFallbackListener $parent) {
        super();
        parent = $parent;
    }

    @Override
    public void b(pt NativeVideoAdx) {
        // parent.parent goes through PrimaryFallbackListener to the PrimaryAdListener that holds
        // the activity.
        parent.parent.outer.interstitialAd = NativeVideoAdx;
        Log.e("TAG", "onAdLoaded");
    }
    @Override
    public void a(LoadAdError error) {
        Log.e("TAG", "onAdFailedToLoad");
    }
}
