/*
 * Attached under the "ALT" style when altCounter was 2 and an object was held. On dismissal, or
 * when showing fails, it applies frameResIds at the tapped position, sets selectedFramePosition
 * and refreshes the adapter. It then reloads with getAdmobRewardedInterstitialId into
 * BackgroundAdapter.interstitialAd. Its retry handlers fall back to the AdX ID.
 */
package ixtatia.photosuit.photosuit2018.photoeditor.editor2018;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

import lormevia.editor.christmasframe.Admob.AdPrefs;
import lormevia.editor.christmasframe.ImageEditingActivity;

class AltShowCallback extends FullScreenContentCallback
{
    final ItemClickListener itemClickListener;
    final AdPrefs adPrefs;

    AltShowCallback(ItemClickListener itemClickListener, AdPrefs adPrefs) {
        this.itemClickListener = itemClickListener;
        this.adPrefs = adPrefs;
    }

    @Override
    public void onAdShowedFullScreenContent() {

    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // The frame changes only once the ad is gone, because the tap branch that attached this
        // callback does not apply it.
        ImageEditingActivity.frameImageView.setImageResource(ImageEditingActivity.frameResIds[itemClickListener.position]);
        ImageEditingActivity.selectedFramePosition = itemClickListener.position;

        itemClickListener.adapter.notifyDataSetChanged();

        pt.a(itemClickListener.adapter.activity, adPrefs.getAdmobRewardedInterstitialId(), new AdRequest.Builder().build(), new AltShowRetryCallbackB(this));
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError)
    {
        ImageEditingActivity.frameImageView.setImageResource(ImageEditingActivity.frameResIds[itemClickListener.position]);
        ImageEditingActivity.selectedFramePosition = itemClickListener.position;

        itemClickListener.adapter.notifyDataSetChanged();

        // Same steps as on dismissal; AltShowRetryCallbackA and B behave alike.
        pt.a(itemClickListener.adapter.activity, adPrefs.getAdmobRewardedInterstitialId(), new AdRequest.Builder().build(), new AltShowRetryCallbackA(this));
    }
}
