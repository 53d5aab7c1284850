package lormevia.editor.christmasframe;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;

import ixtatia.photosuit.photosuit2018.photoeditor.editor2018.pt;
import ixtatia.photosuit.photosuit2018.photoeditor.editor2018.qt;

/**
 * Last load attempt; keeps the loaded ad on the activity.
 */
class TextAdRetryLoadedListenerE extends qt {
    final TextAdRetryListenerE retryListener;

    TextAdRetryLoadedListenerE(TextAdRetryListenerE adRetryListener) {
        this.retryListener = adRetryListener;
    }

    /**
     * Only logs. The chain from TextAdLoaderB's failed show stops after two tries; the activity's
     * interstitialAd is not touched.
     */
    @Override
    public void a(LoadAdError loadAdError) {
        // Handle the error
        Log.e("TAG", "onAdFailedToLoad");
    }

    @Override
    public void b(pt interstitialAd) {
        retryListener.loader.outerA.frameAdapter.activity.interstitialAd = interstitialAd;
        Log.e("TAG", "onAdLoaded");
    }
}
