package lormevia.editor.christmasframe.Admob;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;

import com.google.android.gms.ads.a;
import com.google.android.gms.ads.l;

import ixtatia.photosuit.photosuit2018.photoeditor.editor2018.zr;

/**
 * Attached by showAdIfFlagThenStart and mirrors InterstitialCallback. Both b() and c() start the
 * intent, then clear AdHelper.canShowAd until the interval ends.
 */
final class FlagInterstitialCallback extends l {
    final Activity activity;
    final AdPrefs prefs;
    final Intent intent;
    final boolean isFinish;

    FlagInterstitialCallback(Activity activity, AdPrefs prefs, Intent intent, boolean isFinish) {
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
        AdHelper.canShowAd = false;

        // Seconds become milliseconds, so "45" gives 45000. A non-numeric value throws here, after
        // the intent has already started.
        new Handler().postDelayed(() -> AdHelper.canShowAd = true, Long.parseLong(String.valueOf(this.prefs.getAdTimeInterval())) * 1000);
    }

    public void c(a adError) {
        super.c(adError);
        // The replacement request, Adx id first, goes out before the intent starts.
        zr.a(this.activity, this.prefs.getAdxInterstitialId(), AdManager.adRequest, new FlagFirstLoadCallback(this));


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
        // Refills interstitialAd through the Adx-then-Admob chain.
        zr.a(this.activity, this.prefs.getAdxInterstitialId(), AdManager.adRequest, new FlagSecondLoadCallback(this));
    }
}
