/*
 * Plays the same role as InterstitialShowCallback, for AdHelper2.showIntervalInterstitialAd: it
 * starts the intent on dismissal or a failed show and reloads the cached interstitial. After
 * either outcome it also sets AdHelper.intervalAllowed to false. It then posts a task that sets
 * the flag back to true after Ad_Time_Interval seconds, so no interval ad is shown within that
 * window.
 */
package lormevia.editor.christmasframe.Admob;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import com.google.android.gms.ads.interstitial.InterstitialAd;

final class IntervalInterstitialCallback extends FullScreenContentCallback {
    final Activity activity;
    final AdPrefs adPrefs;
    final Intent intent;
    final boolean finish;

    IntervalInterstitialCallback(Activity activityArg, AdPrefs adPrefsArg, Intent intentArg, boolean finishArg) {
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

        // With Ad_Time_Interval "30", the delay is 30 * 1000 = 30000 ms. An empty or non-numeric
        // value makes parseLong throw after navigation has begun, and the flag then stays false.
        AdHelper.intervalAllowed = false;
        // The no-argument Handler binds to the calling thread's Looper, so this runs on a thread
        // that has one.
        new Handler().postDelayed(() -> AdHelper.intervalAllowed = true, Long.parseLong(String.valueOf(adPrefs.getAdTimeInterval())) * 1000L);


    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        InterstitialAd.load(activity, adPrefs.getAdmobInterstitialId(), AdHelper2.adRequest, new IntervalReloadListener(this));
        if (finish) {
            activity.startActivity(intent);
            activity.finish();
        } else {
            activity.startActivity(intent);
        }

        // A failed show starts the same wait as a dismissed ad, so the next interval ad is delayed
        // either way.
        AdHelper.intervalAllowed = false;
        new Handler().postDelayed(() -> AdHelper.intervalAllowed = true, Long.parseLong(String.valueOf(adPrefs.getAdTimeInterval())) * 1000L);


    }

    @Override
    public void onAdImpression() {
        super.onAdImpression();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();
        // Fetches the next ad while the current one is displayed, through the AdMob-then-Adx
        // chain.
        InterstitialAd.load(activity, adPrefs.getAdmobInterstitialId(), AdHelper2.adRequest, new IntervalRetryListener(this));
    }
}
