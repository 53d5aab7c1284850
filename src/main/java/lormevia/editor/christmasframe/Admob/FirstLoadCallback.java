package lormevia.editor.christmasframe.Admob;

import com.google.android.gms.ads.LoadAdError;

import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * First step of the reload started by InterstitialCallback.c(). When a() fires, the request is
 * retried with the Admob id; b() stores the ad for the next show.
 */
class FirstLoadCallback extends InterstitialAdLoadCallback {
    final InterstitialCallback outer;

    FirstLoadCallback(InterstitialCallback outer) {
        this.outer = outer;
    }

    public void onAdFailedToLoad(LoadAdError error) {
        super.onAdFailedToLoad(error);
        InterstitialAd.load(this.outer.activity, this.outer.prefs.getAdmobInterstitialId(), AdManager.adRequest, new FirstFallbackCallback(this));
    }

    public void onAdLoaded(InterstitialAd ad) {
        super.onAdLoaded(ad);
        AdManager.interstitialAd = ad;
    }
}
