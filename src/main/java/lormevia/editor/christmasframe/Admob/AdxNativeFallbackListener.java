/*
 * Watches the Admob native retry started by AdxNativeListener. Success is bound by that retry's
 * forNativeAd callback, so only failure acts here.
 */
package lormevia.editor.christmasframe.Admob;

import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

// When the Admob retry also fails, shows the in-house native ad
class AdxNativeFallbackListener extends AdListener {
    final  AdxNativeListener listener;
     final  TemplateView templateView;

     AdxNativeFallbackListener(AdxNativeListener listener, TemplateView template) {
        this.listener = listener;
        templateView = template;
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.e("TAG", "Adx  -> Admob Fail  onAdFailedToLoad: Native " + loadAdError.getMessage());
        super.onAdFailedToLoad(loadAdError);
        // Hides the retry view's large template, then hands the container to showCustomNative,
        // which still checks the ad status.
        templateView.setVisibility(View.GONE);
        listener.manager.showCustomNative(listener.group);
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
    }

    @Override
    public void onAdOpened() {
        super.onAdOpened();
    }
}
