/*
 * Last callback in the chain that AdRetryLoader starts with the AdMob id; a() only logs, so no
 * further pt.a call follows.
 */
package lormevia.editor.christmasframe;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;

import ixtatia.photosuit.photosuit2018.photoeditor.editor2018.pt;
import ixtatia.photosuit.photosuit2018.photoeditor.editor2018.qt;

class AdFailLogger extends qt {
     final AdRetryLoader adRetryLoader;

     AdFailLogger(AdRetryLoader adRetryLoader) {
        this.adRetryLoader = adRetryLoader;
    }

    @Override
    public void a(LoadAdError loadAdError) {
        Log.e("TAG", "onAdFailedToLoad");
    }

    @Override
    public void b(pt rewardedAd) {
        // Walks back through the retry loader, fallback listener, font listener and adapter to
        // reach the activity, so b()'s argument becomes the stored ad that the next gated font tap
        // finds non-null.
        this.adRetryLoader.fallbackListener.fontClickListener.frameAdapter.activity.interstitialAd = rewardedAd;
        Log.e("TAG", "onAdLoaded");
    }
}
