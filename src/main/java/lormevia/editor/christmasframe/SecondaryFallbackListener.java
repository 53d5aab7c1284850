/*
 * Handles the Adx request that SecondaryAdListener starts after its ad is dismissed; b puts the
 * received pt into the activity's interstitialAd, replacing any earlier one.
 */
package lormevia.editor.christmasframe;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;

import ixtatia.photosuit.photosuit2018.photoeditor.editor2018.pt;
import ixtatia.photosuit.photosuit2018.photoeditor.editor2018.qt;

class SecondaryFallbackListener
        extends qt {
    final SecondaryAdListener parent;
    SecondaryFallbackListener(SecondaryAdListener $parent) {
        super();
        parent = $parent;
    }
    /**
     * SecondaryFallbackRetryListener handles the Admob attempt and only logs on a LoadAdError, so
     * the dismissal chain ends after this second request.
     */
    @Override
    public void a(LoadAdError error) {
        Log.e("TAG", "onAdFailedToLoad");
        // retry once with the other ad unit id
        pt.a(parent.outer, parent.adPrefs.getAdmobRewardedInterstitialId(), new com.google.android.gms.ads.AdRequest.Builder().build(), new SecondaryFallbackRetryListener(this));
    }
    @Override
    public void b(pt adx) {
        parent.outer.interstitialAd = adx;
        Log.e("TAG", "onAdLoaded");
    }
}
