/*
 * Finishes the showAdThenStart flow for a cached interstitial. Dismissal or failed show starts the
 * saved intent, clears AdHelper.canShowAd and sets it again after the configured interval. The
 * flag is shared, so this also pauses showAdIfFlagThenStart. Showing or failing to show starts an
 * Adx-then-Admob reload through SecondLoadCallback or FirstLoadCallback, and the result refills
 * AdManager.interstitialAd.
 */
package lormevia.editor.christmasframe.Admob;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * Set on interstitialAd by showAdThenStart. Dismissal and failed show start the intent, so the user
 * moves on whichever of them fires.
 */
final class InterstitialCallback extends FullScreenContentCallback {
    final Activity activity;
    final AdPrefs prefs;
    final Intent intent;
    final boolean isFinish;

    InterstitialCallback(Activity activity, AdPrefs prefs, Intent intent, boolean isFinish) {
        this.activity = activity;
        this.prefs = prefs;
        this.intent = intent;
        this.isFinish = isFinish;
    }

    public void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        if (isFinish) {
            this.activity.startActivity(this.intent);
            this.activity.finish();
        } else {
            this.activity.startActivity(this.intent);

        }
        AdHelper.canShowAd = false;

        // The interval is seconds turned into milliseconds: a value of 20 gives a delay of 20000
        // ms before canShowAd becomes true again.
        new Handler().postDelayed(() -> AdHelper.canShowAd = true, Long.parseLong(String.valueOf(this.prefs.getAdTimeInterval())) * 1000);
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        // The same shared AdManager.adRequest is reused for the reload, with the Adx id tried
        // first.
        InterstitialAd.load(this.activity, this.prefs.getAdxInterstitialId(), AdManager.adRequest, new FirstLoadCallback(this));


        if (this.isFinish) {
            this.activity.startActivity(this.intent);
            this.activity.finish();
        } else {
            this.activity.startActivity(this.intent);

        }
        AdHelper.canShowAd = false;

        new Handler().postDelayed(() -> AdHelper.canShowAd = true, Long.parseLong(String.valueOf(this.prefs.getAdTimeInterval())) * 1000);
    }

    public void onAdImpression() {
        super.onAdImpression();
    }

    public void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();
        // SecondLoadCallback replaces the cached ad once the new load succeeds.
        InterstitialAd.load(this.activity, this.prefs.getAdxInterstitialId(), AdManager.adRequest, new SecondLoadCallback(this));
    }
}
