// Stand-in for the Google Mobile Ads SDK's rewarded ad (the SDK is not served here): it loads.
package com.google.android.gms.ads.rewarded;

import android.content.Context;

import com.google.android.gms.ads.AdLoads;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

/**
 * Has no show or callback setter, unlike the SDK's RewardedAd, so it can only be loaded.
 */
public class RewardedAd {

    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback loadCallback) {
        AdLoads.answer(adUnitId, new AdLoads.Answer() {
            public void loaded() {
                loadCallback.onAdLoaded(new RewardedAd());
            }

            public void failed(LoadAdError error) {
                loadCallback.onAdFailedToLoad(error);
            }
        });
    }
}
