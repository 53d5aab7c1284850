package lormevia.editor.christmasframe.Admob;

import com.google.android.gms.ads.LoadAdError;

import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * First step of the reload started by FlagInterstitialCallback.e(). When a() fires, the request is
 * retried with the Admob id; b() stores the ad for the next show.
 */
class FlagSecondLoadCallback extends InterstitialAdLoadCallback {

    final FlagInterstitialCallback outer;

    FlagSecondLoadCallback(FlagInterstitialCallback outer) {
        this.outer = outer;
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        InterstitialAd.load(this.outer.activity, this.outer.prefs.getAdmobInterstitialId(), AdManager.adRequest, new FlagSecondFallbackCallback(this));
    }

    public void onAdLoaded(InterstitialAd ad) {
        super.onAdLoaded(ad);
        AdManager.interstitialAd = ad;
    }
}
