package lormevia.editor.christmasframe;

import lormevia.editor.christmasframe.Admob.AdPrefs;

import com.google.android.gms.ads.a;
import com.google.android.gms.ads.l;

import ixtatia.photosuit.photosuit2018.photoeditor.editor2018.pt;

/**
 * Both b and c apply the background at index and then start a new load with the Admob rewarded
 * interstitial id. An Adx retry follows if that load fails.
 */
class PrimaryAdListener
        extends l {
    final int index;
    final AdPrefs adPrefs;
    final ImageEditingActivity outer;
    PrimaryAdListener(ImageEditingActivity $outer, int i, AdPrefs $adPrefs) {
        super();
        outer = $outer;
        index = i;
        adPrefs = $adPrefs;
    }

    @Override
    public void b() {
        // index must be a valid position in backgroundIds, or get throws before the load starts.
        outer.selectedBackgroundRes = (Integer) outer.backgroundIds.get(index);
        // Index 0 passes 0 as the resource id, not the list entry.
        if (index == 0) {
            outer.backFrameImageView.setImageResource(index);
        } else {
            int backRes = outer.selectedBackgroundRes;

            outer.backFrameImageView.setImageResource(backRes);
        }
        // This differs from c only in which listener chain gets the load result.
        pt.a(outer, adPrefs.getAdmobRewardedInterstitialId(), new com.google.android.gms.ads.f.a().c(), new PrimaryFallbackListener(this));
    }

    @Override
    public void e() {

    }
    @Override
    public void c(a adError) {
        outer.selectedBackgroundRes = (Integer) outer.backgroundIds.get(index);
        if (index == 0) {
            outer.backFrameImageView.setImageResource(index);
        } else {
            int backRes = outer.selectedBackgroundRes;

            outer.backFrameImageView.setImageResource(backRes);
        }
        pt.a(outer, adPrefs.getAdmobRewardedInterstitialId(), new com.google.android.gms.ads.f.a().c(), new PrimaryRetryListener(this));
    }
}
