/*
 * Handles the Adx banner request that AdManager2 starts. On success it puts its AdView into the
 * container. On failure it builds a second AdView for the Admob unit and hands it to
 * AdmobBannerFallbackListener, which ends the chain. The manager and group fields are
 * package-visible so that fallback can reach the same manager and container.
 */
package lormevia.editor.christmasframe.Admob;

import android.util.Log;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

// On Adx banner failure, retries with the Admob banner unit
class AdxBannerListener extends AdListener {
    final AdManager2 manager;
     final  ViewGroup group;
     /**
      * The view this listener watches; it goes into the container only in onAdLoaded.
      */
     final  AdView adView;

     AdxBannerListener(AdManager2 manager, ViewGroup layoutAd, AdView adView) {
        this.manager = manager;
        this.group = layoutAd;
        this.adView = adView;
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.e("TAG", "Adx  Fail -> Admob  onAdFailedToLoad: Banner" + loadAdError.getMessage());
        super.onAdFailedToLoad(loadAdError);
        try {
            // A separate AdView carries the Admob unit id with the same adaptive size; the failed
            // Adx view is never attached.
            final AdView adView1 = new AdView(manager.context);
            adView1.setAdSize(AdManager2.getAdSize(manager.context));
            adView1.setAdUnitId(manager.config.getAdmobBannerId());
            AdRequest adRequest = new AdRequest.Builder().build();

            adView1.loadAd(adRequest);
            // Passing this listener lets the fallback reuse its manager and group instead of
            // copies.
            adView1.setAdListener(new AdmobBannerFallbackListener(this, adView1));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAdImpression() {
        super.onAdImpression();
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        Log.e("TAG", "Adx Load -> Admob  onAdLoaded: Banner");
        try {
            // The swap happens only after a successful load, so a failed request never empties the
            // container.
            group.removeAllViews();
            group.addView(adView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAdOpened() {
        super.onAdOpened();
    }
}
