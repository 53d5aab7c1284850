/*
 * Last step of FrameAdListenerOne's dismissal chain, given to pt.a with the AdMob id. b stores the
 * pt in the activity's interstitialAd through two parent hops. a only logs, so the field keeps its
 * old value.
 */
package lormevia.editor.christmasframe;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;

import ixtatia.photosuit.photosuit2018.photoeditor.editor2018.pt;
import ixtatia.photosuit.photosuit2018.photoeditor.editor2018.qt;

class FrameAdListenerOneSecondFallback extends qt {
    final FrameAdListenerOneSecond parent;

    FrameAdListenerOneSecondFallback(FrameAdListenerOneSecond parent) {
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
