package lormevia.editor.christmasframe;

import android.util.Log;

import lormevia.editor.christmasframe.Admob.AdPrefs;

import com.google.android.gms.ads.LoadAdError;

import ixtatia.photosuit.photosuit2018.photoeditor.editor2018.pt;
import ixtatia.photosuit.photosuit2018.photoeditor.editor2018.qt;

/**
 * Load callback for an ALT Adx turn when no ad was stored. On a() it retries once with the
 * AdMob id, and AdFallbackFailLogger ends the chain.
 */
class AdFallbackLoader extends qt {
     final AdPrefs adPrefs;
     final FontClickListener fontClickListener;

     AdFallbackLoader(FontClickListener fontClickListener, AdPrefs adPrefs) {
        this.fontClickListener = fontClickListener;
        this.adPrefs = adPrefs;
    }

    @Override
    public void a(LoadAdError loadAdError) {
        Log.e("TAG", "onAdFailedToLoad");
        pt.a(this.fontClickListener.frameAdapter.activity, this.adPrefs.getAdmobRewardedInterstitialId(), new com.google.android.gms.ads.AdRequest.Builder().build(), new AdFallbackFailLogger(this));
    }

    @Override
    public void b(pt rewardedAd) {
        this.fontClickListener.frameAdapter.activity.interstitialAd = rewardedAd;
        Log.e("TAG", "onAdLoaded");
    }
}
