/*
 * Handles navigation and reloading for an interstitial shown by AdHelper2.showInterstitialAdNow.
 * It carries the activity, prefs, intent and finish flag from that call. It starts the intent when
 * the ad is dismissed or fails to show, and also closes the activity when finish is true. A reload
 * starts as soon as the ad appears, or on a failed show, so AdHelper2.interstitialAd is refilled
 * for the next call.
 */
package lormevia.editor.christmasframe.Admob;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import com.google.android.gms.ads.interstitial.InterstitialAd;

final class InterstitialShowCallback extends FullScreenContentCallback {
    final Activity activity;
    final AdPrefs adPrefs;
    final Intent intent;
    final boolean finish;

    InterstitialShowCallback(Activity activityArg, AdPrefs adPrefsArg, Intent intentArg, boolean finishArg) {
        this.activity = activityArg;
        this.adPrefs = adPrefsArg;
        this.intent = intentArg;
        this.finish = finishArg;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        if (finish) {
            activity.startActivity(intent);
            activity.finish();
        } else {
            activity.startActivity(intent);
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        // The reload does not wait for a result; navigation follows at once whether or not it
        // succeeds.
        InterstitialAd.load(activity, adPrefs.getAdmobInterstitialId(), AdHelper2.adRequest, new InterstitialReloadListener(this));
        if (finish) {
            activity.startActivity(intent);
            activity.finish();
        } else {
            activity.startActivity(intent);
        }
    }

    @Override
    public void onAdImpression() {
        super.onAdImpression();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();
        // Loading here rather than on dismissal fetches the next ad while this one is on screen.
        InterstitialAd.load(activity, adPrefs.getAdmobInterstitialId(), AdHelper2.adRequest, new InterstitialRetryListener(this));
    }

}
