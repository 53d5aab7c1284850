package lormevia.editor.christmasframe.Admob;

import com.google.android.gms.ads.a;
import com.google.android.gms.ads.l;

/**
 * b() and c() each start the intent once. c() and e() clear the helper's ad, so after either one
 * the next call must load again.
 */
class FullScreenCloseCallback extends l {
    final InterstitialLoadCallback outer;

    FullScreenCloseCallback(InterstitialLoadCallback outer) {
        this.outer = outer;
    }

    public void b() {
        super.b();
        if (outer.isFinish) {
            outer.activity.startActivity(outer.intent);
            outer.activity.finish();
        } else {
            outer.activity.startActivity(outer.intent);
        }
    }

    public void c(a adError) {
        super.c(adError);
        outer.outer.interstitialAd = null;
        if (outer.isFinish) {
            outer.activity.startActivity(outer.intent);
            outer.activity.finish();
        } else {
            outer.activity.startActivity(outer.intent);
        }
    }

    public void d() {
        super.d();
    }

    public void e() {
        super.e();
        outer.outer.interstitialAd = null;
    }
}
