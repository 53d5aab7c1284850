package lormevia.editor.christmasframe;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;

import ixtatia.photosuit.photosuit2018.photoeditor.editor2018.pt;
import ixtatia.photosuit.photosuit2018.photoeditor.editor2018.qt;

/**
 * Last load attempt; keeps the loaded ad on the activity.
 */
class TextAdRetryLoadedListenerB extends qt {
    final TextAdRetryListenerB retryListener;

    TextAdRetryLoadedListenerB(TextAdRetryListenerB adRetryListener) {
        this.retryListener = adRetryListener;
    }

    /**
     * Only logs, no further pt.a call, so the chain from TextAdLoaderA's dismissal stops after two
     * attempts. The activity's ad field is left unchanged.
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
