/*
 * Reaches everything through the FontClickListener it holds: fontIndex picks the font file,
 * frameAdapter.activity supplies assets, textView and the pt.a context, and adPrefs supplies the
 * Adx id. The retry callbacks it creates keep a reference back to this listener, so they reach the
 * same activity and the AdMob id without their own copies. onAdShowedFullScreenContent is empty,
 * so this listener changes nothing while the ad is on screen.
 */
package lormevia.editor.christmasframe;

import android.graphics.Typeface;

import lormevia.editor.christmasframe.Admob.AdPrefs;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import ixtatia.photosuit.photosuit2018.photoeditor.editor2018.pt;

/**
 * Attached to a stored ad in FontClickListener's ALT branch on an Adx turn. A dismissal or failed
 * show applies the font, then requests a replacement with the Adx id. They differ only in which
 * retry callback they pass.
 */
class AdFallbackListener extends FullScreenContentCallback {
     /**
      * Kept as a field so AdReloadLoader and AdRetryLoader can read the AdMob id through
      * fallbackListener.adPrefs.
      */
     final AdPrefs adPrefs;
     final FontClickListener fontClickListener;

     AdFallbackListener(FontClickListener fontClickListener, AdPrefs adPrefs) {
        this.fontClickListener = fontClickListener;
        this.adPrefs = adPrefs;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Typeface font;
        int ii = this.fontClickListener.fontIndex;
        // Indexes in this list use a .ttf asset and every other index uses .otf. For example,
        // index 15 loads fonts/font_ori_15.ttf and index 2 loads fonts/font_ori_2.otf.
        if (ii == 0 || ii == 1 || ii == 3 || ii == 4 || ii == 5 || ii == 7 || ii == 8 || ii == 9 || ii == 11 || ii == 12 || ii == 15 || ii == 18 || ii == 31 || ii == 33) {
            font = Typeface.createFromAsset(this.fontClickListener.frameAdapter.activity.getAssets(), "fonts/font_ori_" + ii + ".ttf");
        } else {
            font = Typeface.createFromAsset(this.fontClickListener.frameAdapter.activity.getAssets(), "fonts/font_ori_" + ii + ".otf");
        }
        // The typeface is set before pt.a is called, so the chosen font shows whatever the later
        // callbacks report.
        this.fontClickListener.frameAdapter.activity.textView.setTypeface(font);
        // If AdReloadLoader's a() runs, it makes one more pt.a call with the AdMob id and
        // AdLoadLogger, whose a() only logs. A dismissal therefore leads to at most two pt.a
        // calls.
        pt.a(this.fontClickListener.frameAdapter.activity, this.adPrefs.getAdxRewardedInterstitialId(), new com.google.android.gms.ads.AdRequest.Builder().build(), new AdReloadLoader(this));
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Typeface font;
        int ii = this.fontClickListener.fontIndex;
        if (ii == 0 || ii == 1 || ii == 3 || ii == 4 || ii == 5 || ii == 7 || ii == 8 || ii == 9 || ii == 11 || ii == 12 || ii == 15 || ii == 18 || ii == 31 || ii == 33) {
            font = Typeface.createFromAsset(this.fontClickListener.frameAdapter.activity.getAssets(), "fonts/font_ori_" + ii + ".ttf");
        } else {
            font = Typeface.createFromAsset(this.fontClickListener.frameAdapter.activity.getAssets(), "fonts/font_ori_" + ii + ".otf");
        }
        this.fontClickListener.frameAdapter.activity.textView.setTypeface(font);
        // The chain differs from the dismissal path only in its classes: AdRetryLoader, then
        // AdFailLogger.
        pt.a(this.fontClickListener.frameAdapter.activity, this.adPrefs.getAdxRewardedInterstitialId(), new com.google.android.gms.ads.AdRequest.Builder().build(), new AdRetryLoader(this));
    }

    @Override
    public void onAdShowedFullScreenContent() {
    }
}
