package lormevia.editor.christmasframe.Admob;

import com.google.android.gms.ads.LoadAdError;

import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * First step of the reload on FlagInterstitialCallback's failed show. If it fails, the request is
 * retried with the Admob id; onAdLoaded stores the ad for the next show.
 */
class FlagFirstLoadCallback extends InterstitialAdLoadCallback {
    final FlagInterstitialCallback outer;

    FlagFirstLoadCallback(FlagInterstitialCallback outer) {
        this.outer = outer;
    }

    public void onAdFailedToLoad(LoadAdError error) {
        super.onAdFailedToLoad(error);
        InterstitialAd.load(this.outer.activity, this.outer.prefs.getAdmobInterstitialId(), AdManager.adRequest, new FlagFirstFallbackCallback(this));
    }

    public void onAdLoaded(InterstitialAd ad) {
        super.onAdLoaded(ad);
        AdManager.interstitialAd = ad;
    }
}
