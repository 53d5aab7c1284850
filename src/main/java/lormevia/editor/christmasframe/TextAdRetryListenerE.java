package lormevia.editor.christmasframe;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;

import ixtatia.photosuit.photosuit2018.photoeditor.editor2018.pt;
import ixtatia.photosuit.photosuit2018.photoeditor.editor2018.qt;

/**
 * Keeps the loaded ad; on failure loads once more with the other ad unit id.
 */
class TextAdRetryListenerE extends qt {
    final TextAdLoaderB loader;

    TextAdRetryListenerE(TextAdLoaderB adLoader) {
        this.loader = adLoader;
    }

    @Override
    public void a(LoadAdError loadAdError) {
        // Handle the error
        Log.e("TAG", "onAdFailedToLoad");
        // TextAdLoaderB's failed show used the Adx id, so this retry uses the Admob id.
        // TextAdRetryLoadedListenerE makes no further pt.a call, so the chain ends there.
        pt.a(
                loader.outerA.frameAdapter.activity,
                loader.adPrefs.getAdmobRewardedInterstitialId(),
                new com.google.android.gms.ads.AdRequest.Builder().build(),
                new TextAdRetryLoadedListenerE(TextAdRetryListenerE.this));
    }

    @Override
    public void b(pt interstitialAd) {
        loader.outerA.frameAdapter.activity.interstitialAd = interstitialAd;
        Log.e("TAG", "onAdLoaded");
    }
}
