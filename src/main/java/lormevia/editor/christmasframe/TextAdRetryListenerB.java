package lormevia.editor.christmasframe;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;

import ixtatia.photosuit.photosuit2018.photoeditor.editor2018.pt;
import ixtatia.photosuit.photosuit2018.photoeditor.editor2018.qt;

/**
 * Keeps the loaded ad; on failure loads once more with the other ad unit id.
 */
class TextAdRetryListenerB extends qt {
    final TextAdLoaderA loader;

    TextAdRetryListenerB(TextAdLoaderA adLoader) {
        this.loader = adLoader;
    }

    @Override
    public void a(LoadAdError loadAdError) {
        // Handle the error
        Log.e("TAG", "onAdFailedToLoad");
        // TextAdLoaderA's dismissal used the Admob id, so this second call uses the Adx id.
        // TextAdRetryLoadedListenerB does not call pt.a again, which caps the chain at two calls.
        pt.a(
                loader.outerA.frameAdapter.activity,
                loader.adPrefs.getAdxRewardedInterstitialId(),
                new com.google.android.gms.ads.AdRequest.Builder().build(),
                new TextAdRetryLoadedListenerB(TextAdRetryListenerB.this));
    }

    @Override
    public void b(pt interstitialAd) {
        loader.outerA.frameAdapter.activity.interstitialAd = interstitialAd;
        Log.e("TAG", "onAdLoaded");
    }
}
