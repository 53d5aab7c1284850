package lormevia.editor.christmasframe;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;

import ixtatia.photosuit.photosuit2018.photoeditor.editor2018.pt;
import ixtatia.photosuit.photosuit2018.photoeditor.editor2018.qt;

/**
 * Passed on AdFallbackListener's dismissal. a() repeats the request with the AdMob id rather
 * than the Adx id. AdLoadLogger then ends the chain without further retries.
 */
class AdReloadLoader extends qt {
     final AdFallbackListener fallbackListener;

     AdReloadLoader(AdFallbackListener adFallbackListener) {
        this.fallbackListener = adFallbackListener;
    }

    @Override
    public void a(LoadAdError loadAdError) {
        Log.e("TAG", "onAdFailedToLoad");
        pt.a(this.fallbackListener.fontClickListener.frameAdapter.activity, this.fallbackListener.adPrefs.getAdmobRewardedInterstitialId(), new com.google.android.gms.ads.AdRequest.Builder().build(), new AdLoadLogger(this));
    }

    @Override
    public void b(pt rewardedAd) {
        this.fallbackListener.fontClickListener.frameAdapter.activity.interstitialAd = rewardedAd;
        Log.e("TAG", "onAdLoaded");
    }
}
