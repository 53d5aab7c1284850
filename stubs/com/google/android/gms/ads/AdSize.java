// Stand-in for the Google Mobile Ads SDK's AdSize (the SDK is not served here): the anchored adaptive
// banner size is width dp by 50 dp.
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {
    final int widthDp;
    final int heightDp;

    AdSize(int widthDp, int heightDp) {
        this.widthDp = widthDp;
        this.heightDp = heightDp;
    }

    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        // Height fixed at 50 dp; the SDK picks it from the device's screen.
        return new AdSize(width, 50);
    }
}
