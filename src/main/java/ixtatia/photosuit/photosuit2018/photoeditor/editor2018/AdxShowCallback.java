/*
 * Attached by ItemClickListener under the "Normal" style with the adx flag. On dismissal, or when
 * showing fails, it applies frameResIds at the tapped position, sets selectedFramePosition and
 * refreshes the adapter. It then calls pt.a with getAdxRewardedInterstitialId to refill
 * BackgroundAdapter.interstitialAd.
 */
package ixtatia.photosuit.photosuit2018.photoeditor.editor2018;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

import lormevia.editor.christmasframe.Admob.AdPrefs;
import lormevia.editor.christmasframe.ImageEditingActivity;

class AdxShowCallback extends FullScreenContentCallback
{
    final ItemClickListener itemClickListener;
    final AdPrefs adPrefs;

    AdxShowCallback(ItemClickListener itemClickListener, AdPrefs adPrefs)
    {
        this.itemClickListener = itemClickListener;
        this.adPrefs = adPrefs;
    }

    @Override
    public void onAdShowedFullScreenContent() {

    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // The frame changes only here, after the ad, because the tap branch that attached this
        // callback does not apply it.
        ImageEditingActivity.frameImageView.setImageResource(ImageEditingActivity.frameResIds[itemClickListener.position]);
        ImageEditingActivity.selectedFramePosition = itemClickListener.position;

        itemClickListener.adapter.notifyDataSetChanged();

        pt.a(itemClickListener.adapter.activity, adPrefs.getAdxRewardedInterstitialId(), new AdRequest.Builder().build(), new AdxShowRetryCallbackB(this));
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError)
    {
        ImageEditingActivity.frameImageView.setImageResource(ImageEditingActivity.frameResIds[itemClickListener.position]);
        ImageEditingActivity.selectedFramePosition = itemClickListener.position;

        itemClickListener.adapter.notifyDataSetChanged();

        // Same steps as on dismissal. AdxShowRetryCallbackA and B behave alike, so the two paths
        // differ only by class.
        pt.a(itemClickListener.adapter.activity, adPrefs.getAdxRewardedInterstitialId(), new AdRequest.Builder().build(), new AdxShowRetryCallbackA(this));
    }
}
