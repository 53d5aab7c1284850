// Stand-in for the Google Mobile Ads SDK's rewarded ad (the SDK is not served here): a loads.
package ixtatia.photosuit.photosuit2018.photoeditor.editor2018;

import android.content.Context;

import com.google.android.gms.ads.AdLoads;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

public class BannerAd {

    public static void a(Context context, String adUnitId, AdRequest request, BannerAdCallback loadCallback) {
        AdLoads.answer(adUnitId, new AdLoads.Answer() {
            public void loaded() {
                loadCallback.b(new BannerAd());
            }

            public void failed(LoadAdError error) {
                loadCallback.a(error);
            }
        });
    }
}
