package lormevia.editor.christmasframe;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;

import ixtatia.photosuit.photosuit2018.photoeditor.editor2018.pt;
import ixtatia.photosuit.photosuit2018.photoeditor.editor2018.qt;

/**
 * Keeps the loaded ad; on failure loads once more with the other ad unit id.
 */
class TextAdRetryListenerG extends qt {
    final TextAdLoaderC loader;

    TextAdRetryListenerG(TextAdLoaderC adLoader) {
        this.loader = adLoader;
    }

    @Override
    public void a(LoadAdError loadAdError) {
        // Handle the error
        Log.e("TAG", "onAdFailedToLoad");
        // TextAdLoaderC's dismissal used the Admob id, so this retry uses the Adx id.
        // TextAdRetryLoadedListenerG does not retry, so this is the final call.
        pt.a(
                loader.outerA.frameAdapter.activity,
                loader.adPrefs.getAdxRewardedInterstitialId(),
                new com.google.android.gms.ads.AdRequest.Builder().build(),
                new TextAdRetryLoadedListenerG(TextAdRetryListenerG.this));
    }

    @Override
    public void b(pt interstitialAd) {
        loader.outerA.frameAdapter.activity.interstitialAd = interstitialAd;
        Log.e("TAG", "onAdLoaded");
    }
}
