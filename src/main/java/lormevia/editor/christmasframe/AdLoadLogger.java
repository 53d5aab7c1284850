package lormevia.editor.christmasframe;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;

import ixtatia.photosuit.photosuit2018.photoeditor.editor2018.pt;
import ixtatia.photosuit.photosuit2018.photoeditor.editor2018.qt;

/**
 * End of the chain begun on AdFallbackListener's dismissal. a() only logs, so at most one retry with
 * the AdMob id happens.
 */
class AdLoadLogger extends qt {
     final AdReloadLoader adReloadLoader;

     AdLoadLogger(AdReloadLoader adReloadLoader) {
        this.adReloadLoader = adReloadLoader;
    }

    @Override
    public void a(LoadAdError loadAdError) {
        Log.e("TAG", "onAdFailedToLoad");
    }

    @Override
    public void b(pt rewardedAd) {
        this.adReloadLoader.fallbackListener.fontClickListener.frameAdapter.activity.interstitialAd = rewardedAd;
        Log.e("TAG", "onAdLoaded");
    }
}
