package lormevia.editor.christmasframe.Admob;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Dismissal and failed show each start the intent once. Failed and shown ads clear the helper's
 * ad, so after either one the next call must load again.
 */
class FullScreenCloseCallback extends FullScreenContentCallback {
    final InterstitialLoadCallback outer;

    FullScreenCloseCallback(InterstitialLoadCallback outer) {
        this.outer = outer;
    }

    public void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        if (outer.isFinish) {
            outer.activity.startActivity(outer.intent);
            outer.activity.finish();
        } else {
            outer.activity.startActivity(outer.intent);
        }
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        outer.outer.interstitialAd = null;
        if (outer.isFinish) {
            outer.activity.startActivity(outer.intent);
            outer.activity.finish();
        } else {
            outer.activity.startActivity(outer.intent);
        }
    }

    public void onAdImpression() {
        super.onAdImpression();
    }

    public void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();
        outer.outer.interstitialAd = null;
    }
}
