/*
 * Receives the result of the reload that AdmobShowCallback starts when showing fails. b stores its
 * argument in the shared BackgroundAdapter.interstitialAd. a, given a LoadAdError, tries once more
 * with getAdxRewardedInterstitialId, reaching the activity and the AdPrefs through parent.
 */
package ixtatia.photosuit.photosuit2018.photoeditor.editor2018;

import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

class AdmobShowRetryCallbackA extends qt
{
    final AdmobShowCallback parent;

    AdmobShowRetryCallbackA(AdmobShowCallback parent) {
        this.parent = parent;
    }

    @Override
    public void b(pt ad)
    {
        BackgroundAdapter.interstitialAd = ad;

        Log.e("TAG", "onAdLoaded");
    }

    @Override
    public void a(LoadAdError loadAdError) {
        Log.e("TAG", "onAdFailedToLoad");

        // The nested qt ends the chain: its a only logs, so no third ID is tried.
        pt.a(parent.itemClickListener.adapter.activity, parent.adPrefs.getAdxRewardedInterstitialId(), new AdRequest.Builder().build(), new qt() {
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

            }
        });
    }
}
