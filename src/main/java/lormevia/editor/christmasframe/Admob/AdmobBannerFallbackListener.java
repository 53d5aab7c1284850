/*
 * Ends the Adx-first banner chain by listening on the Admob retry view that AdxBannerListener
 * built. It holds no manager or container of its own and reaches both through that listener, so
 * success and failure act on the container the first request targeted.
 */
package lormevia.editor.christmasframe.Admob;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

// When the Admob retry also fails, shows the in-house banner
class AdmobBannerFallbackListener extends AdListener {
    final  AdxBannerListener listener;
    final AdView adView;

     AdmobBannerFallbackListener(AdxBannerListener listener, AdView adView) {
        this.listener = listener;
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
        Log.e("TAG", "Adx   -> Admob Fail onAdFailedToLoad: Banner" + loadAdError.getMessage());
        super.onAdFailedToLoad(loadAdError);
        // No further retry happens here; showCustomBanner still checks the ad status before
        // showing anything.
        listener.manager.showCustomBanner(listener.group);
    }

    @Override
    public void onAdImpression() {
        super.onAdImpression();
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        Log.e("TAG", "Adx  -> Admob Load onAdLoaded: Banner");
        try {
            // Clearing first removes the placeholder, so the container ends up holding only this
            // retry banner; any exception from the swap is printed and the container keeps its
            // content.
            listener.group.removeAllViews();
            listener.group.addView(adView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAdOpened() {
        super.onAdOpened();
    }
}
