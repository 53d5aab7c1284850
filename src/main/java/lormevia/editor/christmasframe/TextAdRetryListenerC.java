/*
 * Listener for pt.a that holds the FontClickListener and AdPrefs itself rather than a loader. b
 * stores the received pt in the activity's interstitialAd. a logs and calls pt.a a second time
 * with the Adx id, passing a TextAdRetryLoadedListenerC that reads outerA back through this
 * object.
 */
package lormevia.editor.christmasframe;

import android.util.Log;

import lormevia.editor.christmasframe.Admob.AdPrefs;

import com.google.android.gms.ads.LoadAdError;

import ixtatia.photosuit.photosuit2018.photoeditor.editor2018.pt;
import ixtatia.photosuit.photosuit2018.photoeditor.editor2018.qt;

/**
 * Keeps the loaded ad; on failure loads once more with the other ad unit id.
 */
class TextAdRetryListenerC extends qt {
    final FontClickListener outerA;
    final AdPrefs adPrefs;

    TextAdRetryListenerC(FontClickListener fontSelection, AdPrefs adPrefs) {
        this.outerA = fontSelection;
        this.adPrefs = adPrefs;
    }

    @Override
    public void a(LoadAdError loadAdError) {
        // Handle the error
        Log.e("TAG", "onAdFailedToLoad");
        // The Adx id is the second id tried; the listener passed on only logs on failure, so no
        // third call follows.
        pt.a(
                outerA.frameAdapter.activity,
                adPrefs.getAdxRewardedInterstitialId(),
                new com.google.android.gms.ads.AdRequest.Builder().build(),
                new TextAdRetryLoadedListenerC(TextAdRetryListenerC.this));
    }

    @Override
    public void b(pt interstitialAd) {
        outerA.frameAdapter.activity.interstitialAd = interstitialAd;
        Log.e("TAG", "onAdLoaded");
    }
}
