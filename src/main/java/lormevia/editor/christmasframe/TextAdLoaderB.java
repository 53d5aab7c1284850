package lormevia.editor.christmasframe;

import android.graphics.Typeface;

import lormevia.editor.christmasframe.Admob.AdPrefs;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import ixtatia.photosuit.photosuit2018.photoeditor.editor2018.pt;

/**
 * Applies the selected font on either ad callback, then loads the next ad.
 */
class TextAdLoaderB extends FullScreenContentCallback {
    final AdPrefs adPrefs;
    final FontClickListener outerA;

    TextAdLoaderB(FontClickListener fontSelection, AdPrefs adPrefs) {
        this.outerA = fontSelection;
        this.adPrefs = adPrefs;
    }

    /**
     * Dismissal and failed show try Adx first. Retry listeners D and E fall back to Admob, the
     * reverse of TextAdLoaderA.
     */
    @Override
    public void onAdDismissedFullScreenContent() {
        Typeface fontFamily;
        // For example, 31 gives fonts/font_ori_31.ttf and 30 gives fonts/font_ori_30.otf. The
        // index list must match the asset files; it is repeated for a failed show and in the other
        // loaders.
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
        // Set before pt.a, so the text is restyled even if that call throws.
        outerA.frameAdapter.activity.textView.setTypeface(fontFamily);

        pt.a(
                outerA.frameAdapter.activity,
                adPrefs.getAdxRewardedInterstitialId(),
                new com.google.android.gms.ads.AdRequest.Builder().build(),
                new TextAdRetryListenerD(TextAdLoaderB.this));
    }

    /**
     * Font steps as on a dismissal; only the retry listener differs: TextAdRetryListenerE, not D.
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

        pt.a(
                outerA.frameAdapter.activity,
                adPrefs.getAdxRewardedInterstitialId(),
                new com.google.android.gms.ads.AdRequest.Builder().build(),
                new TextAdRetryListenerE(TextAdLoaderB.this));
    }

    /**
     * Does nothing. All work is on a dismissal or a failed show.
     */
    @Override
    public void onAdShowedFullScreenContent() {
    }
}
