/*
 * Carries one showInterstitialThenStart call's helper, activity, intent and finish flag into the
 * load result. It hands itself to FullScreenCloseCallback, which reaches the intent through these
 * fields and the helper through outer. The intent is started from one of three places: a failed
 * load, a dismissed ad or a failed show.
 */
package lormevia.editor.christmasframe.Admob;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.ads.LoadAdError;

import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * A failed load clears the helper's ad and starts the intent now; onAdLoaded stores the ad, uses it
 * right away; FullScreenCloseCallback then starts the intent.
 */
class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    final InterstitialHelper outer;
    final Activity activity;
    final boolean isFinish;
    final Intent intent;

    InterstitialLoadCallback(InterstitialHelper outer, Activity activity, boolean isFinish, Intent intent) {
        this.outer = outer;
        this.activity = activity;
        this.isFinish = isFinish;
        this.intent = intent;
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // The slot is cleared so the helper never holds an ad that failed to load.
        outer.interstitialAd = null;
        if (isFinish) {
            activity.startActivity(intent);
            activity.finish();
        } else {
            activity.startActivity(intent);
        }
    }

    public void onAdLoaded(InterstitialAd interstitialAd) {
        // The ad is stored on the helper so that FullScreenCloseCallback can clear it through
        // outer.outer once the ad is shown or fails to show.
        outer.interstitialAd = interstitialAd;
        outer.interstitialAd.show(activity);
        outer.interstitialAd.setFullScreenContentCallback(new FullScreenCloseCallback(this));
    }
}
