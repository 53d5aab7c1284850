package lormevia.editor.christmasframe;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;

import ixtatia.photosuit.photosuit2018.photoeditor.editor2018.pt;
import ixtatia.photosuit.photosuit2018.photoeditor.editor2018.qt;

/**
 * Last load attempt; keeps the loaded ad on the activity.
 */
class TextAdRetryLoadedListenerD extends qt {
    final TextAdRetryListenerD retryListener;

    TextAdRetryLoadedListenerD(TextAdRetryListenerD adRetryListener) {
        this.retryListener = adRetryListener;
    }

    /**
     * Only logs. The chain from TextAdLoaderB's dismissal stops here after the Adx and the Admob
     * attempt, leaving the activity's ad unchanged.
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
