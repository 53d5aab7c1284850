// Stand-in for the Google Mobile Ads SDK's rewarded interstitial ad (the SDK is not served here):
// a loads, b sets the full-screen callback, c shows.
package ixtatia.photosuit.photosuit2018.photoeditor.editor2018;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdLoads;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public class pt {
    FullScreenContentCallback callback;
    boolean shown;

    public static void a(Context context, String adUnitId, AdRequest request, qt loadCallback) {
        AdLoads.answer(adUnitId, new AdLoads.Answer() {
            public void loaded() {
                loadCallback.b(new pt());
            }

            public void failed(LoadAdError error) {
                loadCallback.a(error);
            }
        });
    }

    public void b(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /**
     * The reward listener is ignored and never called; the SDK's rewarded interstitial calls it
     * when the user earns the reward.
     */
    public void c(Activity activity, Object onUserEarnedRewardListener) {
        AdLoads.show(() -> callback, shown);
        shown = true;
    }
}
