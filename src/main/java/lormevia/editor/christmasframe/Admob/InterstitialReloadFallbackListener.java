/*
 * Second-stage listener used after InterstitialReloadListener's AdMob load fails; it stores an Adx
 * interstitial in AdHelper2.interstitialAd when one loads.
 */
package lormevia.editor.christmasframe.Admob;

import com.google.android.gms.ads.LoadAdError;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

class InterstitialReloadFallbackListener extends InterstitialAdLoadCallback {
    final InterstitialReloadListener parent;

    InterstitialReloadFallbackListener(InterstitialReloadListener p0) {
        this.parent = p0;
    }

    @Override

    public void onAdFailedToLoad(LoadAdError error) {
        // The show callback has already started the intent; nothing more to do.
    }

    @Override

    public void onAdLoaded(InterstitialAd p1) {
        // Replaces whatever is cached, so the next show call displays this ad.
        AdHelper2.interstitialAd = p1;
    }

}
