// Stand-in for the Google Mobile Ads SDK's rewarded interstitial load callback (the SDK is not
// served here): a is the failed load, b the loaded ad.
package ixtatia.photosuit.photosuit2018.photoeditor.editor2018;

import com.google.android.gms.ads.LoadAdError;

public abstract class qt {
    public void a(LoadAdError loadAdError) {
    }

    public void b(pt ad) {
    }
}
