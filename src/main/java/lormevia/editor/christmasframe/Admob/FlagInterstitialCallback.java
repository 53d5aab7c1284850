/*
 * Finishes the showAdIfFlagThenStart flow once a cached interstitial is on screen. When the ad is
 * dismissed or fails to show, it starts the saved intent and opens a no-ad window by clearing
 * AdHelper.canShowAd. Once the ad appears, or fails to show, a new interstitial is requested
 * through the FlagFirst/FlagSecond load chains so that the static cache is refilled.
 */
package lormevia.editor.christmasframe.Admob;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * Set by showAdIfFlagThenStart; mirrors InterstitialCallback. Dismissal and failed show start the
 * intent, then clear AdHelper.canShowAd until the interval ends.
 */
final class FlagInterstitialCallback extends FullScreenContentCallback {
    /**
     * The four fields are captured from the show call so the callbacks can start the same intent
     * later.
     */
    final Activity activity;
    final AdPrefs prefs;
    final Intent intent;
    final boolean isFinish;

    FlagInterstitialCallback(Activity activity, AdPrefs prefs, Intent intent, boolean isFinish) {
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

        // The interval is read as text and parsed, then multiplied by 1000 to give milliseconds.
        // For example, an interval of 30 re-enables ads after 30000 ms. A non-numeric value makes
        // parseLong throw here, after the intent has already started.
        new Handler().postDelayed(() -> AdHelper.canShowAd = true, Long.parseLong(String.valueOf(this.prefs.getAdTimeInterval())) * 1000);
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        // The reload starts before the intent, with the Adx id first; FlagFirstLoadCallback
        // retries with the Admob id if that load fails.
        InterstitialAd.load(this.activity, this.prefs.getAdxInterstitialId(), AdManager.adRequest, new FlagFirstLoadCallback(this));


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
        // The reload begins as soon as the ad appears, so a fresh ad can be ready by the next
        // eligible call.
        InterstitialAd.load(this.activity, this.prefs.getAdxInterstitialId(), AdManager.adRequest, new FlagSecondLoadCallback(this));
    }
}
