/*
 * First reload stage after IntervalInterstitialCallback sees a failed show: it tries the AdMob id
 * and caches a success in AdHelper2.interstitialAd, then tries the Adx id through
 * IntervalReloadFallbackListener if that fails.
 */
package lormevia.editor.christmasframe.Admob;

import com.google.android.gms.ads.LoadAdError;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

class IntervalReloadListener extends InterstitialAdLoadCallback {
    final IntervalInterstitialCallback outer;

    IntervalReloadListener(IntervalInterstitialCallback p0) {
        this.outer = p0;
    }

    @Override

    public void onAdFailedToLoad(LoadAdError adError) {
        super.onAdFailedToLoad(adError);
        // Uses the shared AdHelper2.adRequest, set by showIntervalInterstitialAd before this
        // callback chain began.
        InterstitialAd.load(this.outer.activity, this.outer.adPrefs.getAdxInterstitialId(), AdHelper2.adRequest, new IntervalReloadFallbackListener(this));
    }

    @Override

    public void onAdLoaded(InterstitialAd p1) {
        super.onAdLoaded(p1);
        AdHelper2.interstitialAd = p1;
    }

}
