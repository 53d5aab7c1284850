/*
 * Receives the result of the AdX reload that AltRetryShowCallback starts when showing fails. b
 * stores its argument in BackgroundAdapter.interstitialAd. a, given a LoadAdError, tries
 * getAdmobRewardedInterstitialId once, using the activity and AdPrefs held by parent.
 */
package ixtatia.photosuit.photosuit2018.photoeditor.editor2018;

import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

class AltRetryShowRetryCallbackA extends qt
{
    final AltRetryShowCallback parent;

    AltRetryShowRetryCallbackA(AltRetryShowCallback parent)
    {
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

        // The nested qt's a only logs, so the chain stops after this second ID.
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
