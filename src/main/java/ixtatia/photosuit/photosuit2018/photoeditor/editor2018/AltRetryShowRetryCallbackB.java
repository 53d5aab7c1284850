/*
 * Receives the result of the AdX reload that AltRetryShowCallback starts after dismissal. b puts
 * its argument in the shared BackgroundAdapter.interstitialAd. a, given a LoadAdError, falls back
 * once to getAdmobRewardedInterstitialId through parent's activity and AdPrefs.
 */
package ixtatia.photosuit.photosuit2018.photoeditor.editor2018;

import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

class AltRetryShowRetryCallbackB extends qt
{
    final AltRetryShowCallback parent;

    AltRetryShowRetryCallbackB(AltRetryShowCallback parent)
    {
        this.parent = parent;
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

        // The nested handler stores a result the same way, and its a only logs.
        pt.a(parent.itemClickListener.adapter.activity, parent.adPrefs.getAdmobRewardedInterstitialId(), new AdRequest.Builder().build(), new qt() {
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
