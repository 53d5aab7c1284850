/*
 * Receives the result of the reload that AdmobShowCallback starts after dismissal. b stores its
 * argument in BackgroundAdapter.interstitialAd. a, given a LoadAdError, tries once more with
 * getAdxRewardedInterstitialId, using the activity and AdPrefs held by parent.
 */
package ixtatia.photosuit.photosuit2018.photoeditor.editor2018;

import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

class AdmobShowRetryCallbackB extends qt
{
    final AdmobShowCallback parent;

    AdmobShowRetryCallbackB(AdmobShowCallback parent)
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

        // The nested handler stores a result the same way, and its a only logs, which ends the
        // chain.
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
