/*
 * Last step of FrameAdListenerThree's failed-show chain, given to pt.a with the AdMob id. b stores
 * the pt in the activity's interstitialAd, two parent hops up. a only logs, so interstitialAd
 * keeps whatever it held before.
 */
package lormevia.editor.christmasframe;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;

import ixtatia.photosuit.photosuit2018.photoeditor.editor2018.pt;
import ixtatia.photosuit.photosuit2018.photoeditor.editor2018.qt;

class FrameAdListenerThreeRetryFallback extends qt {
    final FrameAdListenerThreeRetry parent;

    FrameAdListenerThreeRetryFallback(FrameAdListenerThreeRetry parent) {
        this.parent = parent;
    }

    @Override
    public void b(pt interstitial) {
        parent.parent.activity.interstitialAd = interstitial;
        Log.e("TAG", "onAdLoaded");
    }

    @Override
    public void a(LoadAdError loadAdError) {
        Log.e("TAG", "onAdFailedToLoad");
    }
}
