/*
 * Receives the result of the admob reload that AltShowCallback starts after dismissal. b puts its
 * argument in the shared BackgroundAdapter.interstitialAd. a, given a LoadAdError, falls back once
 * to getAdxRewardedInterstitialId through parent's activity and AdPrefs.
 */
package ixtatia.photosuit.photosuit2018.photoeditor.editor2018;

import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

class AltShowRetryCallbackB extends qt {
    final AltShowCallback parent;

    AltShowRetryCallbackB(AltShowCallback parent) {
        this.parent = parent;
    }

    @Override
    public void b(pt ad) {
        BackgroundAdapter.interstitialAd = ad;

        Log.e("TAG", "onAdLoaded");
    }

    @Override
    public void a(LoadAdError loadAdError) {
        Log.e("TAG", "onAdFailedToLoad");

        // The nested handler stores a result too; its a only logs and ends the chain.
        pt.a(parent.itemClickListener.adapter.activity, parent.adPrefs.getAdxRewardedInterstitialId(), new AdRequest.Builder().build(), new qt() {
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
