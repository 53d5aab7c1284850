package lormevia.editor.christmasframe.Admob;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;

import com.google.android.gms.ads.a;
import com.google.android.gms.ads.l;

import ixtatia.photosuit.photosuit2018.photoeditor.editor2018.zr;

/**
 * Attached to interstitialAd by showAdThenStart. Both b() and c() start the intent, so the user
 * moves on whichever of them fires.
 */
final class InterstitialCallback extends l {
    final Activity activity;
    final AdPrefs prefs;
    final Intent intent;
    final boolean isFinish;

    InterstitialCallback(Activity activity, AdPrefs prefs, Intent intent, boolean isFinish) {
        this.activity = activity;
        this.prefs = prefs;
        this.intent = intent;
        this.isFinish = isFinish;
    }

    public void b() {
        super.b();
        if (isFinish) {
            this.activity.startActivity(this.intent);
            this.activity.finish();
        } else {
            this.activity.startActivity(this.intent);

        }
        // The flag is shared, so this also holds back showAdIfFlagThenStart. The interval is read
        // as whole seconds: "30" turns it back on after 30000 ms, on the calling thread's looper.
        AdHelper.canShowAd = false;

        new Handler().postDelayed(() -> AdHelper.canShowAd = true, Long.parseLong(String.valueOf(this.prefs.getAdTimeInterval())) * 1000);
    }

    public void c(a adError) {
        super.c(adError);
        // A replacement ad is requested, Adx id first, before the intent starts.
        zr.a(this.activity, this.prefs.getAdxInterstitialId(), AdManager.adRequest, new FirstLoadCallback(this));


        if (this.isFinish) {
            this.activity.startActivity(this.intent);
            this.activity.finish();
        } else {
            this.activity.startActivity(this.intent);

        }
        AdHelper.canShowAd = false;

        new Handler().postDelayed(() -> AdHelper.canShowAd = true, Long.parseLong(String.valueOf(this.prefs.getAdTimeInterval())) * 1000);
    }

    public void d() {
        super.d();
    }

    public void e() {
        super.e();
        // Refills interstitialAd through the same Adx-then-Admob chain.
        zr.a(this.activity, this.prefs.getAdxInterstitialId(), AdManager.adRequest, new SecondLoadCallback(this));
    }
}
