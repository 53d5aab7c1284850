package lormevia.editor.christmasframe;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;

import ixtatia.photosuit.photosuit2018.photoeditor.editor2018.pt;
import ixtatia.photosuit.photosuit2018.photoeditor.editor2018.qt;

/**
 * Passed on AdFallbackListener's failed show. On a() it repeats the request once with the AdMob
 * id instead of the Adx id. AdFailLogger then ends the chain.
 */
class AdRetryLoader extends qt {
     final AdFallbackListener fallbackListener;

     AdRetryLoader(AdFallbackListener fallbackListener) {
        this.fallbackListener = fallbackListener;
    }

    @Override
    public void a(LoadAdError loadAdError) {
        Log.e("TAG", "onAdFailedToLoad");
        pt.a(this.fallbackListener.fontClickListener.frameAdapter.activity, this.fallbackListener.adPrefs.getAdmobRewardedInterstitialId(), new com.google.android.gms.ads.AdRequest.Builder().build(), new AdFailLogger(this));
    }

    @Override
    public void b(pt rewardedAd) {
        this.fallbackListener.fontClickListener.frameAdapter.activity.interstitialAd = rewardedAd;
        Log.e("TAG", "onAdLoaded");
    }
}
