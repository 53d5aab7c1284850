/*
 * Applies the chosen background when a full-screen ad ends, then calls pt.a with the Admob
 * rewarded interstitial id to get a new pt for the activity. Dismissal and a failed show do the
 * same view work but start separate listener chains, TertiaryFallbackListener and
 * TertiaryRetryListener. Each chain tries the Adx id once after a LoadAdError. All of them write
 * any received pt to the activity's shared interstitialAd field.
 */
package lormevia.editor.christmasframe;

import lormevia.editor.christmasframe.Admob.AdPrefs;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import ixtatia.photosuit.photosuit2018.photoeditor.editor2018.pt;

class TertiaryAdListener
        extends FullScreenContentCallback {
    /**
     * Position in backgroundIds; the value 0 is shown differently from the other positions.
     */
    final int index;
    final AdPrefs adPrefs;
    final ImageEditingActivity outer;
    TertiaryAdListener(ImageEditingActivity $outer, int i, AdPrefs $adPrefs) {
        super();
        outer = $outer;
        index = i;
        adPrefs = $adPrefs;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Setting the view first means the frame updates whatever the later requests report; a
        // non-Integer element makes this cast throw ClassCastException.
        outer.selectedBackgroundRes = (Integer) outer.backgroundIds.get(index);
        // At index 0 the view receives resource id 0 rather than selectedBackgroundRes; at index
        // 4, say, it shows backgroundIds.get(4).
        if (index == 0) {
            outer.backFrameImageView.setImageResource(index);
        } else {
            int backRes = outer.selectedBackgroundRes;

            outer.backFrameImageView.setImageResource(backRes);
        }
        // The failed show differs only in the listener: it chains into TertiaryRetryListener.
        pt.a(outer, adPrefs.getAdmobRewardedInterstitialId(), new com.google.android.gms.ads.AdRequest.Builder().build(), new TertiaryFallbackListener(this));
    }

    @Override
    public void onAdShowedFullScreenContent() {

    }
    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        outer.selectedBackgroundRes = (Integer) outer.backgroundIds.get(index);
        if (index == 0) {
            outer.backFrameImageView.setImageResource(index);
        } else {
            int backRes = outer.selectedBackgroundRes;

            outer.backFrameImageView.setImageResource(backRes);
        }
        pt.a(outer, adPrefs.getAdmobRewardedInterstitialId(), new com.google.android.gms.ads.AdRequest.Builder().build(), new TertiaryRetryListener(this));
    }
}
