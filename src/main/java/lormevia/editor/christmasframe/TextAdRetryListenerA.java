/*
 * Listener that TextAdLoaderA's failed show hands to pt.a. Its b stores the received pt on the
 * activity. Its a, given a LoadAdError, logs and calls pt.a one more time.
 */
package lormevia.editor.christmasframe;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;

import ixtatia.photosuit.photosuit2018.photoeditor.editor2018.pt;
import ixtatia.photosuit.photosuit2018.photoeditor.editor2018.qt;

/**
 * From TextAdLoaderA's failed show, which used getAdmobRewardedInterstitialId. A failure tries once
 * more with getAdxRewardedInterstitialId through TextAdRetryLoadedListenerA.
 */
class TextAdRetryListenerA extends qt {
    /**
     * Lets this listener and TextAdRetryLoadedListenerA reach the activity and AdPrefs.
     */
    final TextAdLoaderA loader;

    TextAdRetryListenerA(TextAdLoaderA adLoader) {
        this.loader = adLoader;
    }

    @Override
    public void a(LoadAdError loadAdError) {
        // Handle the error
        Log.e("TAG", "onAdFailedToLoad");
        pt.a(
                loader.outerA.frameAdapter.activity,
                loader.adPrefs.getAdxRewardedInterstitialId(),
                new com.google.android.gms.ads.AdRequest.Builder().build(),
                new TextAdRetryLoadedListenerA(TextAdRetryListenerA.this));
    }

    @Override
    public void b(pt interstitialAd) {
        // Overwrites whatever pt the activity already held.
        loader.outerA.frameAdapter.activity.interstitialAd = interstitialAd;
        Log.e("TAG", "onAdLoaded");
    }
}
