/*
 * Restyles the activity's text view with the font chosen in the FontClickListener when a
 * full-screen ad is dismissed or fails to show, then calls pt.a with the Admob rewarded
 * interstitial id, a fresh AdRequest and a retry listener. That listener keeps a reference back to
 * this loader. The two callbacks run the same steps and differ only in passing G or H. Both fields
 * are set once in the constructor and are later read by those listeners through their loader
 * field.
 */
package lormevia.editor.christmasframe;

import android.graphics.Typeface;

import lormevia.editor.christmasframe.Admob.AdPrefs;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import ixtatia.photosuit.photosuit2018.photoeditor.editor2018.pt;

/**
 * Applies the selected font on either ad callback, then loads the next ad.
 */
class TextAdLoaderC extends FullScreenContentCallback {
    /**
     * Read here for the Admob id, and through TextAdRetryListenerG's and H's loader field for the
     * Adx id on their retry.
     */
    final AdPrefs adPrefs;
    /**
     * Source of fontIndex and of frameAdapter.activity, whose assets, textView and interstitialAd
     * are used here and by the retry listeners.
     */
    final FontClickListener outerA;

    TextAdLoaderC(FontClickListener fontSelection, AdPrefs adPrefs) {
        this.outerA = fontSelection;
        this.adPrefs = adPrefs;
    }

    /**
     * Same flow as TextAdLoaderA: the Admob id first, with TextAdRetryListenerG here and
     * TextAdRetryListenerH on a failed show, both falling back to the Adx id.
     */
    @Override
    public void onAdDismissedFullScreenContent() {
        Typeface fontFamily;
        // Indices in this list load a .ttf asset and every other index an .otf: 12 gives
        // fonts/font_ori_12.ttf, 13 gives fonts/font_ori_13.otf. There is no range check, so each
        // index needs a matching asset file.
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

        // The typeface is set before pt.a is called, so the font change does not depend on what
        // pt.a or the listener do afterwards.
        outerA.frameAdapter.activity.textView.setTypeface(fontFamily);


        // TextAdRetryListenerG receives this loader so it can reach adPrefs and outerA when its
        // own callbacks run.
        pt.a(
                outerA.frameAdapter.activity,
                adPrefs.getAdmobRewardedInterstitialId(),
                new com.google.android.gms.ads.AdRequest.Builder().build(),
                new TextAdRetryListenerG(TextAdLoaderC.this));

    }

    /**
     * The font steps match the dismissal. Only the retry listener passed to pt.a differs.
     */
    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Typeface fontFamily;
        // This must stay the same index list as in the dismissal; the two are changed together.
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
        // Unlike TextAdLoaderB, the failed show keeps the dismissal's Admob id, so H's retry, like
        // G's, uses the Adx id.
        pt.a(
                outerA.frameAdapter.activity,
                adPrefs.getAdmobRewardedInterstitialId(),
                new com.google.android.gms.ads.AdRequest.Builder().build(),
                new TextAdRetryListenerH(TextAdLoaderC.this));
    }

    /**
     * Does nothing. Font and the next pt.a happen only on a dismissal or a failed show.
     */
    @Override
    public void onAdShowedFullScreenContent() {
    }
}
