/*
 * Handed to pt.b in SelectFrameActivity.onFrameSelected on the Normal style when the ad flag is
 * admob. For that tap, its callbacks are the only route to ImageEditingActivity. The qt classes
 * they pass to pt.a refill activity.interstitialAd for the next tap. The chain tries AdMob, then
 * Adx once, and then stops.
 */
package lormevia.editor.christmasframe;

import android.content.Intent;

import lormevia.editor.christmasframe.Admob.AdPrefs;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import ixtatia.photosuit.photosuit2018.photoeditor.editor2018.pt;

/**
 * Normal-style AdMob path. Dismissal and failed show open the frame, then load the next with the
 * AdMob id. Only the follow-up differs: FrameAdListenerTwoSecond or FrameAdListenerTwoRetry.
 */
class FrameAdListenerTwo extends FullScreenContentCallback {
    final SelectFrameActivity activity;
    /**
     * Grid position from the tap, read against activity.frameIds only when a callback fires; a
     * value outside 0..size-1 makes ArrayList.get throw.
     */
    final int frameIndex;
    final AdPrefs adPrefs;

    FrameAdListenerTwo(SelectFrameActivity activity, int frameIndex, AdPrefs adPrefs) {
        this.activity = activity;
        this.frameIndex = frameIndex;
        this.adPrefs = adPrefs;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // The Intent carries no extras, so the choice travels only in the static field set just
        // before.
        SelectFrameActivity.selectedFrameId = activity.frameIds.get(frameIndex);
        activity.startActivity(new Intent(activity, ImageEditingActivity.class));
        pt.a(activity, adPrefs.getAdmobRewardedInterstitialId(), new com.google.android.gms.ads.AdRequest.Builder().build(), new FrameAdListenerTwoSecond(this));
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        SelectFrameActivity.selectedFrameId = activity.frameIds.get(frameIndex);
        activity.startActivity(new Intent(activity, ImageEditingActivity.class));
        pt.a(activity, adPrefs.getAdmobRewardedInterstitialId(), new com.google.android.gms.ads.AdRequest.Builder().build(), new FrameAdListenerTwoRetry(this));
    }

    /**
     * Empty on purpose: the frame opens only after dismissal or a failed show.
     */
    @Override
    public void onAdShowedFullScreenContent() {
    }
}
