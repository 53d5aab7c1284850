package lormevia.editor.christmasframe;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;

import ixtatia.photosuit.photosuit2018.photoeditor.editor2018.pt;
import ixtatia.photosuit.photosuit2018.photoeditor.editor2018.qt;

/**
 * Last load attempt; keeps the loaded ad on the activity.
 */
class TextAdRetryLoadedListenerA extends qt {
    final TextAdRetryListenerA retryListener;

    TextAdRetryLoadedListenerA(TextAdRetryListenerA adRetryListener) {
        this.retryListener = adRetryListener;
    }

    /**
     * Only logs, no further pt.a call, so the chain from TextAdLoaderA's failed show ends here and
     * activity.interstitialAd keeps its earlier value.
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
