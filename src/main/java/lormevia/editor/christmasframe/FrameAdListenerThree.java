/*
 * Handed to pt.b in SelectFrameActivity.onFrameSelected on the Normal style when the ad flag is
 * adx. For that tap, its callbacks are the only route to ImageEditingActivity. The qt classes they
 * pass to pt.a refill activity.interstitialAd, which the next tap checks for null. The chain tries
 * Adx, then AdMob once, and then stops.
 */
package lormevia.editor.christmasframe;

import android.content.Intent;

import lormevia.editor.christmasframe.Admob.AdPrefs;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import ixtatia.photosuit.photosuit2018.photoeditor.editor2018.pt;

/**
 * Normal-style Adx path. Dismissal and failed show open the frame, then load the next with the
 * Adx id. Only the follow-up differs: FrameAdListenerThreeSecond or FrameAdListenerThreeRetry.
 */
class FrameAdListenerThree extends FullScreenContentCallback {
    final SelectFrameActivity activity;
    /**
     * Grid position from the tap, used as an index into activity.frameIds when a callback runs; a
     * value outside 0..size-1 makes ArrayList.get throw.
     */
    final int frameIndex;
    final AdPrefs adPrefs;

    FrameAdListenerThree(SelectFrameActivity activity, int frameIndex, AdPrefs adPrefs) {
        this.activity = activity;
        this.frameIndex = frameIndex;
        this.adPrefs = adPrefs;
    }


    @Override
    public void onAdDismissedFullScreenContent() {
        // The Intent carries no extras, so the static field written first is the only place this
        // tap's choice is left.
        SelectFrameActivity.selectedFrameId = activity.frameIds.get(frameIndex);
        activity.startActivity(new Intent(activity, ImageEditingActivity.class));
        pt.a(activity, adPrefs.getAdxRewardedInterstitialId(), new com.google.android.gms.ads.AdRequest.Builder().build(), new FrameAdListenerThreeSecond(this));
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        SelectFrameActivity.selectedFrameId = activity.frameIds.get(frameIndex);
        activity.startActivity(new Intent(activity, ImageEditingActivity.class));
        pt.a(activity, adPrefs.getAdxRewardedInterstitialId(), new com.google.android.gms.ads.AdRequest.Builder().build(), new FrameAdListenerThreeRetry(this));
    }

    /**
     * Nothing happens when the ad shows; all work waits for dismissal or a failed show.
     */
    @Override
    public void onAdShowedFullScreenContent() {
    }
}
