/*
 * Last step of the dismissal chain, given to the Admob request that SecondaryFallbackListener
 * makes; b stores its pt on the activity, and a LoadAdError is just logged.
 */
package lormevia.editor.christmasframe;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;

import ixtatia.photosuit.photosuit2018.photoeditor.editor2018.pt;
import ixtatia.photosuit.photosuit2018.photoeditor.editor2018.qt;

class SecondaryFallbackRetryListener
        extends qt {
    final SecondaryFallbackListener parent;
    SecondaryFallbackRetryListener(SecondaryFallbackListener $parent) {
        super();
        parent = $parent;
    }
    @Override
    public void a(LoadAdError error) {
        Log.e("TAG", "onAdFailedToLoad");
    }
    @Override
    public void b(pt adx) {
        // Two hops up: SecondaryFallbackListener, then the SecondaryAdListener that holds the
        // activity.
        parent.parent.outer.interstitialAd = adx;
        Log.e("TAG", "onAdLoaded");
    }
}
