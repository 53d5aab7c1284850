package lormevia.editor.christmasframe.Admob;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.ads.LoadAdError;

import ixtatia.photosuit.photosuit2018.photoeditor.editor2018.as;
import ixtatia.photosuit.photosuit2018.photoeditor.editor2018.InterstitialAd2;

/**
 * On a(), clears the helper's ad and starts the intent at once. On b(), stores the ad and uses it
 * right away; FullScreenCloseCallback then starts the intent.
 */
class InterstitialLoadCallback extends as {
    final InterstitialHelper outer;
    final Activity activity;
    final boolean isFinish;
    final Intent intent;

    InterstitialLoadCallback(InterstitialHelper outer, Activity activity, boolean isFinish, Intent intent) {
        this.outer = outer;
        this.activity = activity;
        this.isFinish = isFinish;
        this.intent = intent;
    }

    public void a(LoadAdError loadAdError) {
        outer.interstitialAd = null;
        if (isFinish) {
            activity.startActivity(intent);
            activity.finish();
        } else {
            activity.startActivity(intent);
        }
    }

    public void b(InterstitialAd2 interstitialAd) {
        outer.interstitialAd = interstitialAd;
        outer.interstitialAd.d(activity);
        outer.interstitialAd.b(new FullScreenCloseCallback(this));
    }
}
