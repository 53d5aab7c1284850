/*
 * Given to pt.a with the Adx id after FrameAdListenerOne's dismissal callback. b keeps the pt it
 * receives in the activity's interstitialAd for the next tap. a makes one AdMob attempt through
 * FrameAdListenerOneSecondFallback, and the chain stops there.
 */
package lormevia.editor.christmasframe;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;

import ixtatia.photosuit.photosuit2018.photoeditor.editor2018.pt;
import ixtatia.photosuit.photosuit2018.photoeditor.editor2018.qt;

class FrameAdListenerOneSecond extends qt {
    final FrameAdListenerOne parent;

    FrameAdListenerOneSecond(FrameAdListenerOne parent) {
        this.parent = parent;
    }

    @Override
    public void b(pt interstitial) {
        parent.activity.interstitialAd = interstitial;
        Log.e("TAG", "onAdLoaded");
    }

    @Override
    public void a(LoadAdError loadAdError) {
        Log.e("TAG", "onAdFailedToLoad");
        pt.a(parent.activity, parent.adPrefs.getAdmobRewardedInterstitialId(), new com.google.android.gms.ads.AdRequest.Builder().build(), new FrameAdListenerOneSecondFallback(this));
    }
}
