/*
 * Fills a ViewGroup with a banner or native ad. It first puts in whatever AdViewInflater draws,
 * then starts one network request chosen from AdPrefs. In Normal style the flag picks Admob or
 * Adx; in ALT style a static counter in AdHelper alternates between them. Each request's listener
 * swaps in the loaded view on success, and on failure retries once with the other network's unit
 * id through a fallback listener. If the retry also fails, that listener calls showCustomBanner or
 * showCustomNative to show an in-house ad from AdHelper's arrays.
 */
package lormevia.editor.christmasframe.Admob;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import lormevia.editor.christmasframe.R;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.Random;

public class AdManager2 {

    /**
     * Public because the listeners read it through their manager reference to build retry views
     * and requests; getAdSize casts it to Activity, so banners need an Activity here.
     */
    public Context context;
    /**
     * Queried on every show call rather than cached in a field value; the listeners also read
     * their retry unit ids from it through manager.config.
     */
    AdPrefs config;

    public AdManager2(Context context) {
        this.context = context;
        config = new AdPrefs(context);
    }

    /**
     * The new AdView is not attached here; AdmobBannerListener adds it only once it loads, so the
     * container keeps its current content until then. Any exception, including a
     * ClassCastException from getAdSize on a non-Activity context, is printed and leaves the
     * container as it is.
     */
    private void loadAdmobBanner(final ViewGroup layoutAd) {
        if (config.getAdStatus().equalsIgnoreCase("on")) {
            try {
                final AdView adView = new AdView(context);
                adView.setAdSize(getAdSize(context));
                adView.setAdUnitId(config.getAdmobBannerId());
                AdRequest adRequest = new AdRequest.Builder().build();

                adView.loadAd(adRequest);
                adView.setAdListener(new AdmobBannerListener(this, layoutAd, adView));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Inflated against layoutAd without attaching, so it takes the container's layout params but
     * stays off screen until an ad binds; both templates start GONE and only the large one is
     * shown on success.
     */
    private void loadAdmobNative(final ViewGroup layoutAd) {
        if (config.getAdStatus().equalsIgnoreCase("on")) {
            try {
                View adView = LayoutInflater.from(context).inflate(R.layout.am_activity_native_ads_temp, layoutAd, false);
                TemplateView template = adView.findViewById(R.id.my_template_large);
                TemplateView template1 = adView.findViewById(R.id.my_template_small);
                template1.setVisibility(View.GONE);
                template.setVisibility(View.GONE);

                AdLoader.Builder adLoader = new AdLoader.Builder(context, config.getAdmobNativeId());
                // Success is handled here, not in the AdListener: the ad is bound to the large
                // template with default styles and the whole inflated view replaces the
                // container's content.
                adLoader.forNativeAd(nativeAd -> {
                    StyleConfig styles = new StyleConfig.StyleConfigBuilder().build();
                    template.setVisibility(View.VISIBLE);
                    template.setStyles(styles);
                    template.setNativeAd(nativeAd);
                    layoutAd.removeAllViews();
                    layoutAd.addView(adView);
                });

                // This listener only logs successes; its failure callback starts the Adx retry.
                adLoader.withAdListener(new AdmobNativeListener(this, layoutAd));
                AdLoader loader = adLoader.build();
                loader.loadAd(new AdRequest.Builder().build());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same steps as loadAdmobBanner with the Adx unit id, so a failure retries on Admob instead.
     */
    private void loadAdxBanner(final ViewGroup layoutAd) {
        if (config.getAdStatus().equalsIgnoreCase("on")) {
            try {
                final AdView adView = new AdView(context);
                adView.setAdSize(getAdSize(context));
                adView.setAdUnitId(config.getAdxBannerId());
                AdRequest adRequest = new AdRequest.Builder().build();
                adView.loadAd(adRequest);
                adView.setAdListener(new AdxBannerListener(this, layoutAd, adView));

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Mirrors loadAdmobNative with the Adx native unit; on failure AdxNativeListener retries with
     * the Admob native unit.
     */
    private void loadAdxNative(final ViewGroup layoutAd) {
        if (config.getAdStatus().equalsIgnoreCase("on")) {
            try {
                View adView = LayoutInflater.from(context).inflate(R.layout.am_activity_native_ads_temp, layoutAd, false);
                TemplateView template = adView.findViewById(R.id.my_template_large);
                TemplateView template1 = adView.findViewById(R.id.my_template_small);
                template1.setVisibility(View.GONE);
                template.setVisibility(View.GONE);

                AdLoader.Builder adLoader = new AdLoader.Builder(context, config.getAdxNativeId());
                adLoader.forNativeAd(nativeAd -> {
                    Log.e("TAG", "Adx Load -> Admob  onNativeAdLoaded: Native");
                    StyleConfig styles = new StyleConfig.StyleConfigBuilder().build();
                    template.setVisibility(View.VISIBLE);
                    template.setStyles(styles);
                    template.setNativeAd(nativeAd);
                    layoutAd.removeAllViews();
                    layoutAd.addView(adView);
                });

                adLoader.withAdListener(new AdxNativeListener(this, layoutAd));

                AdLoader loader = adLoader.build();
                loader.loadAd(new AdRequest.Builder().build());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    // Last resort when both networks fail: an in-house banner picked at random
    final void showCustomBanner(ViewGroup layoutAd) {
        if (config.getAdStatus().equalsIgnoreCase("on")) {
            // The flag picks one of two sets of in-house banner images in AdHelper; any other
            // value hands the container to AdViewInflater.
            if (config.getQurekaFlag().equalsIgnoreCase("qureka")) {
                // Inflated with a null root, so addView gives the view the container's default
                // layout params.
                View adView = LayoutInflater.from(context).inflate(R.layout.item_qureka_adaptive_ads, null, false);
                // nextInt(5) yields 0 to 4, so each banner array needs at least five entries; a
                // draw of 3 shows the fourth image.
                int index = new Random().nextInt(5) + 0;
                ImageView img_banner = adView.findViewById(R.id.img_banner);
                img_banner.setImageResource(AdHelper.quirekaBanners[index]);
                // Both banner kinds, and both install buttons below, end in AdHelper.openAdLink
                // with this manager's context.
                adView.setOnClickListener(view -> onQurekaBannerClick(view));
                layoutAd.removeAllViews();
                layoutAd.addView(adView);
            } else if (config.getQurekaFlag().equalsIgnoreCase("predchamp")) {
                View adView = LayoutInflater.from(context).inflate(R.layout.item_qureka_adaptive_ads, null, false);
                int index = new Random().nextInt(5) + 0;
                ImageView img_banner = adView.findViewById(R.id.img_banner);
                img_banner.setImageResource(AdHelper.predchampBanners[index]);
                adView.setOnClickListener(view -> onPredchampBannerClick(view));
                layoutAd.removeAllViews();
                layoutAd.addView(adView);
            } else {
                AdViewInflater viewInflater = new AdViewInflater(context);
                viewInflater.showAdaptiveAd(layoutAd);
            }
        }
    }

    // Last resort when both networks fail: an in-house native ad picked at random
    final void showCustomNative(ViewGroup layoutAd) {
        if (config.getAdStatus().equalsIgnoreCase("on")) {
            if (config.getQurekaFlag().equalsIgnoreCase("qureka")) {
                View adView = LayoutInflater.from(context).inflate(R.layout.item_qureka_native_ads, null, false);
                // One index drives image, name, description and logo, so these arrays must each
                // hold at least five entries in matching order; index 2 shows the third entry of
                // each together.
                int index = new Random().nextInt(5) + 0;
                ImageView img_banner = adView.findViewById(R.id.img_banner);
                img_banner.setImageResource(AdHelper.quirekaNativeBanners[index]);
                TextView tv_appname = adView.findViewById(R.id.tv_appname);
                tv_appname.setText(AdHelper.quirekaAppNames[index]);
                TextView tv_desc = adView.findViewById(R.id.tv_desc);
                tv_desc.setText(AdHelper.quirekaDescriptions[index]);
                // Glide loads the logo asynchronously, so the view can be added before its logo
                // appears.
                com.bumptech.glide.Glide.with(context).load(AdHelper.quirekaLogos[index]).into((ImageView) adView.findViewById(R.id.img_logo));
                Button btn_install = adView.findViewById(R.id.btn_install);
                // Here only the install button is clickable, unlike the custom banner where the
                // whole view is.
                btn_install.setOnClickListener(view -> onQurekaInstallClick(view));
                layoutAd.removeAllViews();
                layoutAd.addView(adView);
            } else if (config.getQurekaFlag().equalsIgnoreCase("predchamp")) {
                View adView = LayoutInflater.from(context).inflate(R.layout.item_qureka_native_ads, null, false);
                int index = new Random().nextInt(5) + 0;
                com.bumptech.glide.Glide.with(context).load(AdHelper.predchampLogos[index]).into((ImageView) adView.findViewById(R.id.img_logo));
                TextView tv_appname = adView.findViewById(R.id.tv_appname);
                tv_appname.setText(AdHelper.predchampAppNames[index]);
                TextView tv_desc = adView.findViewById(R.id.tv_desc);
                tv_desc.setText(AdHelper.predchampDescriptions[index]);
                ImageView img_banner = adView.findViewById(R.id.img_banner);
                img_banner.setImageResource(AdHelper.predchampNativeBanners[index]);
                Button btn_install = adView.findViewById(R.id.btn_install);
                btn_install.setOnClickListener(view -> onPredchampInstallClick(view));
                layoutAd.removeAllViews();
                layoutAd.addView(adView);
            } else {
                AdViewInflater viewInflater = new AdViewInflater(context);
                viewInflater.showNativeAd(layoutAd);
            }
        }
    }

    /**
     * Converts the display width from pixels to dp and asks Admob for an anchored adaptive banner
     * of that width in the current orientation. For example, 1080 pixels at density 2.75 gives
     * 392.7, truncated to 392 dp. The cast throws ClassCastException for a non-Activity context,
     * which each caller here catches.
     */
    static AdSize getAdSize(Context ct) {
        Display display = ((Activity) ct).getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidth = (int) (widthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(ct, adWidth);
    }

    private void onQurekaBannerClick(View view) {
        AdHelper.openAdLink(context);
    }

    private void onPredchampBannerClick(View view) {
        AdHelper.openAdLink(context);
    }

    private void onQurekaInstallClick(View view) {
        AdHelper.openAdLink(context);
    }

    private void onPredchampInstallClick(View view) {
        AdHelper.openAdLink(context);
    }

    // Shows a placeholder first; in "ALT" mode every second call goes to Admob, the rest to Adx
    public void showBanner(ViewGroup layoutAd) {
        // This runs synchronously before any request; every success path later calls
        // removeAllViews, so this content is replaced only when an ad actually loads.
        AdViewInflater viewInflater = new AdViewInflater(context);
        viewInflater.showAdaptiveAd(layoutAd);

        // A flag other than admob or adx, or a style other than Normal or ALT, starts no request
        // and leaves just the AdViewInflater content.
        if (config.getAdStyle().equalsIgnoreCase("Normal")) {
            if (config.getAdFlag().equalsIgnoreCase("admob")) {
                loadAdmobBanner(layoutAd);
            } else if (config.getAdFlag().equalsIgnoreCase("adx")) {
                loadAdxBanner(layoutAd);
            }
        } else if (config.getAdStyle().equalsIgnoreCase("ALT")) {
            // The counter is static in AdHelper, shared by every manager. Starting from 1 the
            // calls go Adx (counter becomes 2), Admob (reset to 1), Adx, Admob; starting from 0
            // the first two calls both go to Adx.
            if (AdHelper.bannerRotationCounter == 2) {
                loadAdmobBanner(layoutAd);
                AdHelper.bannerRotationCounter = 1;
            } else {
                loadAdxBanner(layoutAd);
                AdHelper.bannerRotationCounter++;

            }
        }
    }

    // Shows a placeholder first; in "ALT" mode every second call goes to Admob, the rest to Adx
    public void showNative(ViewGroup layoutAd) {
        AdViewInflater viewInflater = new AdViewInflater(context);
        viewInflater.showNativeAd(layoutAd);

        if (config.getAdStyle().equalsIgnoreCase("Normal")) {
            if (config.getAdFlag().equalsIgnoreCase("admob")) {
                loadAdmobNative(layoutAd);
            } else if (config.getAdFlag().equalsIgnoreCase("adx")) {
                loadAdxNative(layoutAd);
            }
        } else if (config.getAdStyle().equalsIgnoreCase("ALT")) {
            // Same rotation with its own counter, so banner and native alternation run
            // independently.
            if (AdHelper.nativeRotationCounter == 2) {
                loadAdmobNative(layoutAd);
                AdHelper.nativeRotationCounter = 1;

            } else {
                loadAdxNative(layoutAd);
                AdHelper.nativeRotationCounter++;

            }
        }
    }
}
