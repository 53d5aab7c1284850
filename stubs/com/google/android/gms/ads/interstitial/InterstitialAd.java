// Stand-in for the Google Mobile Ads SDK's interstitial ad (the SDK is not served here).
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdLoads;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public class InterstitialAd {
    FullScreenContentCallback callback;
    boolean shown;

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback loadCallback) {
        AdLoads.answer(adUnitId, new AdLoads.Answer() {
            public void loaded() {
                loadCallback.onAdLoaded(new InterstitialAd());
            }

            public void failed(LoadAdError error) {
                loadCallback.onAdFailedToLoad(error);
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        // The activity is ignored and nothing appears on screen; the SDK shows the ad over that
        // activity.
        AdLoads.show(() -> callback, shown);
        shown = true;
    }
}
