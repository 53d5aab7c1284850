/*
 * Attached through interstitialAd.b by ItemClickListener for the "Normal" style with the admob
 * flag. When the full-screen content is dismissed or fails to show, it applies the tapped frame,
 * records its position and refreshes the adapter. It then calls pt.a with
 * getAdmobRewardedInterstitialId so that BackgroundAdapter.interstitialAd holds a new object for
 * the next tap.
 */
package ixtatia.photosuit.photosuit2018.photoeditor.editor2018;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

import lormevia.editor.christmasframe.Admob.AdPrefs;
import lormevia.editor.christmasframe.ImageEditingActivity;

class AdmobShowCallback extends FullScreenContentCallback {
    final ItemClickListener itemClickListener;
    final AdPrefs adPrefs;

    AdmobShowCallback(ItemClickListener itemClickListener, AdPrefs adPrefs) 
    {
        this.itemClickListener = itemClickListener;
        this.adPrefs = adPrefs;
    }

    @Override
    public void onAdShowedFullScreenContent()
    {

    }

    @Override
    public void onAdDismissedFullScreenContent()
    {
        // The tap itself did not change the frame, so the change happens here, after the ad has
        // left the screen.
        ImageEditingActivity.frameImageView.setImageResource(ImageEditingActivity.frameResIds[itemClickListener.position]);
        ImageEditingActivity.selectedFramePosition = itemClickListener.position;

        // selectedFramePosition is set before this refresh, so the rebind moves the shadow to the
        // tapped row.
        itemClickListener.adapter.notifyDataSetChanged();

        pt.a(itemClickListener.adapter.activity, adPrefs.getAdmobRewardedInterstitialId(), new AdRequest.Builder().build(), new AdmobShowRetryCallbackB(this));
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError)
    {
        ImageEditingActivity.frameImageView.setImageResource(ImageEditingActivity.frameResIds[itemClickListener.position]);
        ImageEditingActivity.selectedFramePosition = itemClickListener.position;

        itemClickListener.adapter.notifyDataSetChanged();

        // These are the same steps as on dismissal. Only the handler class differs, and
        // AdmobShowRetryCallbackA behaves like the B variant.
        pt.a(itemClickListener.adapter.activity, adPrefs.getAdmobRewardedInterstitialId(), new AdRequest.Builder().build(), new AdmobShowRetryCallbackA(this));
    }
}
