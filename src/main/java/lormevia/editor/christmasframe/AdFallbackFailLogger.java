package lormevia.editor.christmasframe;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;

import ixtatia.photosuit.photosuit2018.photoeditor.editor2018.pt;
import ixtatia.photosuit.photosuit2018.photoeditor.editor2018.qt;

/**
 * Final callback after AdFallbackLoader's AdMob retry. a() only logs. b() stores the result in
 * activity.interstitialAd so the next gated click can reuse it.
 */
class AdFallbackFailLogger extends qt {
     final AdFallbackLoader adFallbackLoader;

     AdFallbackFailLogger(AdFallbackLoader adFallbackLoader) {
        this.adFallbackLoader = adFallbackLoader;
    }

    @Override
    public void a(LoadAdError loadAdError) {
        Log.e("TAG", "onAdFailedToLoad");
    }

    @Override
    public void b(pt rewardedAd) {
        this.adFallbackLoader.fontClickListener.frameAdapter.activity.interstitialAd = rewardedAd;
        Log.e("TAG", "onAdLoaded");
    }
}
