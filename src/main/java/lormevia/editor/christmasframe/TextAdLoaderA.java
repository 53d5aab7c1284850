package lormevia.editor.christmasframe;

import android.graphics.Typeface;

import lormevia.editor.christmasframe.Admob.AdPrefs;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import ixtatia.photosuit.photosuit2018.photoeditor.editor2018.pt;

/**
 * Applies the selected font on either ad callback, then loads the next ad.
 */
class TextAdLoaderA extends FullScreenContentCallback {
    final AdPrefs adPrefs;
    final FontClickListener outerA;

    TextAdLoaderA(FontClickListener fontSelection, AdPrefs adPrefs) {
        this.outerA = fontSelection;
        this.adPrefs = adPrefs;
    }

    /**
     * Sets the font, calls pt.a with the Admob id and TextAdRetryListenerB. A failed show does the
     * same with TextAdRetryListenerA, so font changes must be made in both.
     */
    @Override
    public void onAdDismissedFullScreenContent() {
        Typeface fontFamily;
        // fontIndex is read when this runs, not when the loader is built. Listed indices use .ttf
        // and every other value uses .otf. For example, 4 gives fonts/font_ori_4.ttf and 2 gives
        // fonts/font_ori_2.otf. createFromAsset throws if that file is not in assets.
        if (outerA.fontIndex == 0
                || outerA.fontIndex == 1
                || outerA.fontIndex == 3
                || outerA.fontIndex == 4
                || outerA.fontIndex == 5
                || outerA.fontIndex == 7
                || outerA.fontIndex == 8
                || outerA.fontIndex == 9
                || outerA.fontIndex == 11
                || outerA.fontIndex == 12
                || outerA.fontIndex == 15
                || outerA.fontIndex == 18
                || outerA.fontIndex == 31
                || outerA.fontIndex == 33) {
            fontFamily = Typeface.createFromAsset(outerA.frameAdapter.activity.getAssets(), "fonts/font_ori_" + outerA.fontIndex + ".ttf");
        } else {
            fontFamily = Typeface.createFromAsset(outerA.frameAdapter.activity.getAssets(), "fonts/font_ori_" + outerA.fontIndex + ".otf");
        }
        // The font is set before pt.a, so the text is restyled even if that call throws.
        outerA.frameAdapter.activity.textView.setTypeface(fontFamily);


        pt.a(
                outerA.frameAdapter.activity,
                adPrefs.getAdmobRewardedInterstitialId(),
                new com.google.android.gms.ads.AdRequest.Builder().build(),
                new TextAdRetryListenerB(TextAdLoaderA.this));
    }

    /**
     * This differs from the dismissal only in the retry listener it passes.
     */
    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Typeface fontFamily;
        if (outerA.fontIndex == 0
                || outerA.fontIndex == 1
                || outerA.fontIndex == 3
                || outerA.fontIndex == 4
                || outerA.fontIndex == 5
                || outerA.fontIndex == 7
                || outerA.fontIndex == 8
                || outerA.fontIndex == 9
                || outerA.fontIndex == 11
                || outerA.fontIndex == 12
                || outerA.fontIndex == 15
                || outerA.fontIndex == 18
                || outerA.fontIndex == 31
                || outerA.fontIndex == 33) {
            fontFamily = Typeface.createFromAsset(outerA.frameAdapter.activity.getAssets(), "fonts/font_ori_" + outerA.fontIndex + ".ttf");
        } else {
            fontFamily = Typeface.createFromAsset(outerA.frameAdapter.activity.getAssets(), "fonts/font_ori_" + outerA.fontIndex + ".otf");
        }
        outerA.frameAdapter.activity.textView.setTypeface(fontFamily);

        pt.a(outerA.frameAdapter.activity,
                adPrefs.getAdmobRewardedInterstitialId(),
                new com.google.android.gms.ads.AdRequest.Builder().build(),
                new TextAdRetryListenerA(TextAdLoaderA.this));
    }

    /**
     * Does nothing. Font and the next pt.a happen only on a dismissal or a failed show.
     */
    @Override
    public void onAdShowedFullScreenContent() {
    }
}
