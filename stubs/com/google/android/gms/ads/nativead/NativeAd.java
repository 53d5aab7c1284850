// Stand-in for the Google Mobile Ads SDK's NativeAd (the SDK is not served here): its headline
// names the ad unit it came from.
package com.google.android.gms.ads.nativead;

public class NativeAd {
    final String adUnitId;

    public NativeAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getHeadline() {
        // Built from the unit id; the SDK gives the ad's own headline text.
        return "Ad: " + adUnitId;
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
