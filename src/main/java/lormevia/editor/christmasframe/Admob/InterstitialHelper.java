/*
 * Shows a splash interstitial that is loaded fresh on each call and shown as soon as it arrives.
 * InterstitialLoadCallback and FullScreenCloseCallback then start the intent, and no shared cache
 * is involved.
 */
package lormevia.editor.christmasframe.Admob;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.ads.AdRequest;

import com.google.android.gms.ads.interstitial.InterstitialAd;

public class InterstitialHelper {
    /**
     * Per-helper slot set by InterstitialLoadCallback and cleared by it or by
     * FullScreenCloseCallback through outer.
     */
    InterstitialAd interstitialAd;

    public void showInterstitialThenStart(final Activity activity, final Intent intent, final boolean isFinish) {
        AdPrefs prefs = new AdPrefs(activity);
        if (prefs.getAdStatus().equalsIgnoreCase("on")) {
            AdRequest adRequest = new AdRequest.Builder()
                    .build();

            // A new helper-owned callback is made for each call, so each call carries its own
            // intent and finish flag.
            InterstitialAd.load(activity, prefs.getSplashInterstitialId(), adRequest, new InterstitialLoadCallback(this, activity, isFinish, intent));
        } else {
            if (isFinish) {
                activity.startActivity(intent);
                activity.finish();
            } else {
                activity.startActivity(intent);
            }
        }
    }
}
