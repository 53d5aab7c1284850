/*
 * Handles the pt.a call made under the "ALT" style when altCounter was 2 and no object was held;
 * that call used getAdmobRewardedInterstitialId. b stores its argument in
 * BackgroundAdapter.interstitialAd for a later tap. a, given a LoadAdError, makes one fallback
 * call with getAdxRewardedInterstitialId.
 */
package ixtatia.photosuit.photosuit2018.photoeditor.editor2018;

import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

import lormevia.editor.christmasframe.Admob.AdPrefs;

class AltLoadCallback extends qt {
    /**
     * Only adapter.activity is read, for the fallback call.
     */
    final ItemClickListener itemClickListener;
    final AdPrefs adPrefs;

    AltLoadCallback(ItemClickListener itemClickListener, AdPrefs adPrefs) {
        this.itemClickListener = itemClickListener;
        this.adPrefs = adPrefs;
    }

    @Override
    public void b(pt ad)
    {
        BackgroundAdapter.interstitialAd = ad;

        Log.e("TAG", "onAdLoaded");
    }

    @Override
    public void a(LoadAdError loadAdError)
    {
        Log.e("TAG", "onAdFailedToLoad");

        // The nested qt's a only logs, so this path tries at most two IDs.
        pt.a(itemClickListener.adapter.activity, adPrefs.getAdxRewardedInterstitialId(), new AdRequest.Builder().build(), new qt() {
            @Override
            public void b(pt ad) {
                BackgroundAdapter.interstitialAd = ad;

                Log.e("TAG", "onAdLoaded");
            }

            @Override
            public void a(LoadAdError loadAdError) {
                Log.e("TAG", "onAdFailedToLoad");

            }
        });
    }
}
