/*
 * Receives load events for the Admob native request from AdManager2, whose success is bound in its
 * forNativeAd callback, so onAdLoaded here only logs. On failure it inflates a fresh template view
 * and requests the Adx native unit. It binds any result into the same container and passes a
 * second failure to AdmobNativeFallbackListener.
 */
package lormevia.editor.christmasframe.Admob;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import lormevia.editor.christmasframe.R;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

// On Admob native failure, retries with the Adx native unit
class AdmobNativeListener extends AdListener {
     final  AdManager2 manager;
     final  ViewGroup group;

     AdmobNativeListener(AdManager2 manager, ViewGroup layoutAd) {
        this.manager = manager;
        this.group = layoutAd;
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.e("TAG", "Admob Fail -> Adx onAdFailedToLoad: Native" + loadAdError.getMessage());
        super.onAdFailedToLoad(loadAdError);
        try {
            // The first attempt's view is not held here, so a new one is inflated; attachToRoot
            // false keeps it off screen until an ad binds.
            View adView = LayoutInflater.from(manager.context).inflate(R.layout.am_activity_native_ads_temp, group, false);
            TemplateView template = adView.findViewById(R.id.my_template_large);
            TemplateView template1 = adView.findViewById(R.id.my_template_small);
            // Both templates start hidden and only the large one is shown when an ad arrives.
            template1.setVisibility(View.GONE);
            template.setVisibility(View.GONE);

            AdLoader.Builder loadAds = new AdLoader.Builder(manager.context, manager.config.getAdxNativeId());
            // The container's content is replaced only on success, so it keeps its current content
            // while the retry runs.
            loadAds.forNativeAd(nativeAd -> {
                StyleConfig styles = new StyleConfig.StyleConfigBuilder().build();

                template.setVisibility(View.VISIBLE);
                template.setStyles(styles);
                template.setNativeAd(nativeAd);
                group.removeAllViews();
                group.addView(adView);
            });

            // The fallback gets the large template so it can hide it before showing the in-house
            // native ad.
            loadAds.withAdListener(new AdmobNativeFallbackListener(this, template));

            AdLoader loader = loadAds.build();
            loader.loadAd(new AdRequest.Builder().build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        Log.e("TAG", "Admob Load -> Adx onNativeAdLoaded: Native");
    }

    @Override
    public void onAdOpened() {
        super.onAdOpened();
    }
}
