// Stand-in for the Google Mobile Ads SDK's AdLoader (the SDK is not served here): a native load
// hands a NativeAd to the native-ad listener, then calls the AdListener's onAdLoaded().
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;

public class AdLoader {
    final Builder builder;

    AdLoader(Builder builder) {
        this.builder = builder;
    }

    public void loadAd(AdRequest request) {
        // The request and context are ignored and the answer depends on the unit id alone; the SDK
        // sends the request to its ad servers.
        AdLoads.answer(builder.adUnitId, new AdLoads.Answer() {
            public void loaded() {
                if (builder.nativeAdListener != null) builder.nativeAdListener.onNativeAdLoaded(new NativeAd(builder.adUnitId));
                if (builder.adListener != null) builder.adListener.onAdLoaded();
            }

            public void failed(LoadAdError error) {
                if (builder.adListener != null) builder.adListener.onAdFailedToLoad(error);
            }
        });
    }

    public static class Builder {
        final String adUnitId;
        NativeAd.OnNativeAdLoadedListener nativeAdListener;
        AdListener adListener;

        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            this.nativeAdListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
