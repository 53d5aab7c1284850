package lormevia.editor.christmasframe.Admob;

import com.google.android.gms.ads.LoadAdError;

import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * First step of the reload after InterstitialCallback's shown ad. If it fails, the request is
 * retried with the Admob id; onAdLoaded stores the ad for the next show.
 */
class SecondLoadCallback extends InterstitialAdLoadCallback {

    final InterstitialCallback outer;

    SecondLoadCallback(InterstitialCallback outer) {
        this.outer = outer;
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        InterstitialAd.load(this.outer.activity, this.outer.prefs.getAdmobInterstitialId(), AdManager.adRequest, new SecondFallbackCallback(this));
    }

    public void onAdLoaded(InterstitialAd ad) {
        super.onAdLoaded(ad);
        AdManager.interstitialAd = ad;
    }
}
