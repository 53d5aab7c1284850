/*
 * Handles the Adx request that SecondaryAdListener makes when its ad fails to show; b overwrites
 * the activity's interstitialAd with the pt it receives.
 */
package lormevia.editor.christmasframe;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;

import ixtatia.photosuit.photosuit2018.photoeditor.editor2018.pt;
import ixtatia.photosuit.photosuit2018.photoeditor.editor2018.qt;

class SecondaryRetryListener
        extends qt {
    final SecondaryAdListener parent;
    SecondaryRetryListener(SecondaryAdListener $parent) {
        super();
        parent = $parent;
    }

    @Override
    public void b(pt adx) {
        parent.outer.interstitialAd = adx;
        Log.e("TAG", "onAdLoaded");
    }
    /**
     * The listener passed below reaches the activity through parent.parent and does not request
     * again, so the Admob call is this chain's final attempt.
     */
    @Override
    public void a(LoadAdError error) {
        Log.e("TAG", "onAdFailedToLoad");
        // retry once with the other ad unit id
        pt.a(parent.outer, parent.adPrefs.getAdmobRewardedInterstitialId(), new com.google.android.gms.ads.AdRequest.Builder().build(), new SecondaryRetryFallbackListener(this));
    }

}
