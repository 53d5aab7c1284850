/*
 * Listener that PrimaryAdListener hands to pt.a after its ad is dismissed; b stores the pt it
 * receives in the activity's interstitialAd, and the LoadAdError override makes one more pt.a call
 * with the Adx id.
 */
package lormevia.editor.christmasframe;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;

import ixtatia.photosuit.photosuit2018.photoeditor.editor2018.pt;
import ixtatia.photosuit.photosuit2018.photoeditor.editor2018.qt;

class PrimaryFallbackListener
        extends qt {
    /**
     * Link back to the dismissal listener, used to reach its activity and AdPrefs.
     */
    final PrimaryAdListener parent;
    PrimaryFallbackListener(PrimaryAdListener $parent) {
        super();
        parent = $parent;
    }

    @Override
    public void b(pt adx) {
        parent.outer.interstitialAd = adx;
        Log.e("TAG", "onAdLoaded");
    }
    @Override
    public void a(LoadAdError error) {
        Log.e("TAG", "onAdFailedToLoad");
        // retry once with the other ad unit id
        pt.a(parent.outer, parent.adPrefs.getAdxRewardedInterstitialId(), new com.google.android.gms.ads.AdRequest.Builder().build(), new PrimaryFallbackRetryListener(this));
    }

}
