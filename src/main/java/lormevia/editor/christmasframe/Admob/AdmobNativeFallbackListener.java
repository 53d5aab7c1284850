/*
 * Watches the Adx native retry started by AdmobNativeListener. A successful retry is already bound
 * by that retry's forNativeAd callback, so here success only logs and failure does the real work.
 */
package lormevia.editor.christmasframe.Admob;

import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

// When the Adx retry also fails, shows the in-house native ad
class AdmobNativeFallbackListener extends AdListener {
     final  TemplateView templateView;
     final  AdmobNativeListener listener;

     AdmobNativeFallbackListener(AdmobNativeListener listener, TemplateView template) {
        this.listener = listener;
        templateView = template;
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.e("TAG", "Admob  -> Adx Fail onAdFailedToLoad: Native" + loadAdError.getMessage());
        super.onAdFailedToLoad(loadAdError);
        // Hides the retry view's large template, then hands the container to showCustomNative,
        // which still checks the ad status.
        templateView.setVisibility(View.GONE);
        listener.manager.showCustomNative(listener.group);
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        Log.e("TAG", "Admob  -> Adx Load onNativeAdLoaded: Native");
    }


    @Override
    public void onAdOpened() {
        super.onAdOpened();
    }
}
