/*
 * Given to pt.a with the Adx id after FrameAdListenerThree's failed-show callback. b keeps the pt
 * it receives in the activity's interstitialAd for the next tap. a makes the single AdMob attempt
 * through FrameAdListenerThreeRetryFallback, which ends the chain.
 */
package lormevia.editor.christmasframe;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;

import ixtatia.photosuit.photosuit2018.photoeditor.editor2018.pt;
import ixtatia.photosuit.photosuit2018.photoeditor.editor2018.qt;

class FrameAdListenerThreeRetry extends qt {
    final FrameAdListenerThree parent;

    FrameAdListenerThreeRetry(FrameAdListenerThree parent) {
        this.parent = parent;
    }

    @Override
    public void b(pt interstitialAd) {
        parent.activity.interstitialAd = interstitialAd;
        Log.e("TAG", "onAdLoaded");
    }

    @Override
    public void a(LoadAdError loadAdError) {
        Log.e("TAG", "onAdFailedToLoad");
        pt.a(parent.activity, parent.adPrefs.getAdmobRewardedInterstitialId(), new com.google.android.gms.ads.AdRequest.Builder().build(), new FrameAdListenerThreeRetryFallback(this));
    }
}
