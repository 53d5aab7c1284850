package lormevia.editor.christmasframe.Admob;

import com.google.android.gms.ads.LoadAdError;

import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * Last step of that reload. onAdLoaded stores the ad; a failed load ends the chain.
 */
class FlagFirstFallbackCallback extends InterstitialAdLoadCallback {
    final FlagFirstLoadCallback outer;

    FlagFirstFallbackCallback(FlagFirstLoadCallback outer) {
        this.outer = outer;
    }

    public void onAdFailedToLoad(LoadAdError error) {
        // The show callback has already started the intent; nothing more to do.
    }

    public void onAdLoaded(InterstitialAd ad) {
        AdManager.interstitialAd = ad;
    }
}
