/*
 * Handles a tap on one font in the text screen's list. The index is recorded in
 * TextActivity.selectedFrameIds, and then the matching asset font is either put on the activity's
 * textView at once or the tap goes through an ad gate first. The gate applies only while the
 * holder's frameContainer is visible, and AdPrefs chooses the route: style Normal with flag admob
 * or adx, or style ALT, which alternates between the two ids using the shared AdHelper.adCounter.
 * When ad status is on, onClick never sets the typeface itself. It either hands the stored
 * activity.interstitialAd a callback, or calls pt.a with a fresh AdRequest and a callback class.
 */
package lormevia.editor.christmasframe;

import android.graphics.Typeface;
import android.view.View;

import lormevia.editor.christmasframe.Admob.AdHelper;
import lormevia.editor.christmasframe.Admob.AdPrefs;

import ixtatia.photosuit.photosuit2018.photoeditor.editor2018.pt;

class FontClickListener implements View.OnClickListener {
     /**
      * Gives access to the activity, whose assets, textView and interstitialAd field the branches
      * read and write.
      */
     final TextActivity.FrameAdapter frameAdapter;
     /**
      * Adapter position of the tapped font. It is both recorded in selectedFrameIds and turned
      * into the asset name fonts/font_ori_<index> with a .ttf or .otf ending.
      */
     final int fontIndex;
     /**
      * Only its frameContainer's visibility is read; that visibility alone decides whether this
      * tap is gated.
      */
     final TextActivity.FrameAdapter.FrameViewHolder holder;

     FontClickListener(TextActivity.FrameAdapter frameAdapter, int i, TextActivity.FrameAdapter.FrameViewHolder frameViewHolder) {
        this.frameAdapter = frameAdapter;
        this.fontIndex = i;
        this.holder = frameViewHolder;
    }

    @Override
    public void onClick(View view) {
        Typeface font;
        // Added before any branch runs, so the index is recorded even when the typeface change is
        // left to an ad callback.
        TextActivity.selectedFrameIds.add(this.fontIndex);
        int ii;
        // Any visibility other than VISIBLE (INVISIBLE or GONE) skips straight to the final
        // branch, which applies the font with no ad logic and leaves adCounter untouched.
        if (this.holder.frameContainer.getVisibility() == View.VISIBLE) {
            AdPrefs adPrefs = new AdPrefs(this.frameAdapter.activity);
            // Style, flag and status are compared with equalsIgnoreCase, so values such as
            // "normal", "ADX" or "ON" take the same branches.
            if (adPrefs.getAdStyle().equalsIgnoreCase("Normal")) {
                if (adPrefs.getAdFlag().equalsIgnoreCase("admob")) {
                    if (adPrefs.getAdStatus().equalsIgnoreCase("on")) {
                        // A stored ad is reused. c() gets the activity, and applying the font
                        // is left to the callback passed to b(). Without one, a fresh pt.a request
                        // goes out and the load callback stores its result in interstitialAd.
                        if (this.frameAdapter.activity.interstitialAd != null) {
                            this.frameAdapter.activity.interstitialAd.c(this.frameAdapter.activity, null);
                            this.frameAdapter.activity.interstitialAd.b(new TextAdLoaderA(this, adPrefs));
                        } else {
                            AdHelper.prepareAds(this.frameAdapter.activity);
                            pt.a(this.frameAdapter.activity, adPrefs.getAdmobRewardedInterstitialId(), new com.google.android.gms.ads.AdRequest.Builder().build(), new TextAdRetryListenerC(this, adPrefs));
                        }
                    } else {
                        // Ads are switched off for this flag, so the font is set directly. For
                        // example, fontIndex 4 is in the list and loads fonts/font_ori_4.ttf,
                        // while fontIndex 6 is not and loads fonts/font_ori_6.otf.
                        ii = this.fontIndex;
                        if (ii == 0 || ii == 1 || ii == 3 || ii == 4 || ii == 5 || ii == 7 || ii == 8 || ii == 9 || ii == 11 || ii == 12 || ii == 15 || ii == 18 || ii == 31 || ii == 33) {
                            font = Typeface.createFromAsset(this.frameAdapter.activity.getAssets(), "fonts/font_ori_" + this.fontIndex + ".ttf");
                        } else {
                            font = Typeface.createFromAsset(this.frameAdapter.activity.getAssets(), "fonts/font_ori_" + this.fontIndex + ".otf");
                        }
                        this.frameAdapter.activity.textView.setTypeface(font);
                    }
                } else if (adPrefs.getAdFlag().equalsIgnoreCase("adx")) {
                    // Mirrors the admob branch, except that it uses the Adx id and the
                    // TextAdLoaderB and TextAdRetryListenerF callbacks.
                    if (adPrefs.getAdStatus().equalsIgnoreCase("on")) {
                        if (this.frameAdapter.activity.interstitialAd != null) {
                            this.frameAdapter.activity.interstitialAd.c(this.frameAdapter.activity, null);
                            this.frameAdapter.activity.interstitialAd.b(new TextAdLoaderB(this, adPrefs));
                        } else {
                            AdHelper.prepareAds(this.frameAdapter.activity);
                            pt.a(this.frameAdapter.activity, adPrefs.getAdxRewardedInterstitialId(), new com.google.android.gms.ads.AdRequest.Builder().build(), new TextAdRetryListenerF(this, adPrefs));
                        }
                    } else {
                        ii = this.fontIndex;
                        if (ii == 0 || ii == 1 || ii == 3 || ii == 4 || ii == 5 || ii == 7 || ii == 8 || ii == 9 || ii == 11 || ii == 12 || ii == 15 || ii == 18 || ii == 31 || ii == 33) {
                            font = Typeface.createFromAsset(this.frameAdapter.activity.getAssets(), "fonts/font_ori_" + this.fontIndex + ".ttf");
                        } else {
                            font = Typeface.createFromAsset(this.frameAdapter.activity.getAssets(), "fonts/font_ori_" + this.fontIndex + ".otf");
                        }
                        this.frameAdapter.activity.textView.setTypeface(font);
                    }
                } else {
                    // A flag that is neither admob nor adx skips ads entirely, even with status
                    // on.
                    ii = this.fontIndex;
                    if (ii == 0 || ii == 1 || ii == 3 || ii == 4 || ii == 5 || ii == 7 || ii == 8 || ii == 9 || ii == 11 || ii == 12 || ii == 15 || ii == 18 || ii == 31 || ii == 33) {
                        font = Typeface.createFromAsset(this.frameAdapter.activity.getAssets(), "fonts/font_ori_" + this.fontIndex + ".ttf");
                    } else {
                        font = Typeface.createFromAsset(this.frameAdapter.activity.getAssets(), "fonts/font_ori_" + this.fontIndex + ".otf");
                    }
                    this.frameAdapter.activity.textView.setTypeface(font);
                }
            } else if (adPrefs.getAdStyle().equalsIgnoreCase("ALT")) {
                // ALT alternates using the static AdHelper.adCounter, which all font taps share.
                // At 2 it resets to 1 and takes the AdMob turn; otherwise it is incremented and
                // takes the Adx turn. Starting from 1, the first tap raises it to 2 (Adx), the
                // second resets it to 1 (AdMob), and the third raises it to 2 (Adx) again.
                if (AdHelper.adCounter == 2) {
                    // The reset happens before the status check, so taps made with ads off still
                    // advance the alternation.
                    AdHelper.adCounter = 1;
                    if (adPrefs.getAdStatus().equalsIgnoreCase("on")) {
                        if (this.frameAdapter.activity.interstitialAd != null) {
                            this.frameAdapter.activity.interstitialAd.c(this.frameAdapter.activity, null);
                            this.frameAdapter.activity.interstitialAd.b(new TextAdLoaderC(this, adPrefs));
                        } else {
                            // This AdMob turn calls pt.a with the AdMob id and
                            // TextAdRetryListenerI; the Adx turn below uses the Adx id and
                            // AdFallbackLoader instead.
                            AdHelper.prepareAds(this.frameAdapter.activity);
                            pt.a(this.frameAdapter.activity, adPrefs.getAdmobRewardedInterstitialId(), new com.google.android.gms.ads.AdRequest.Builder().build(), new TextAdRetryListenerI(this, adPrefs));
                        }
                    } else {
                        ii = this.fontIndex;
                        if (ii == 0 || ii == 1 || ii == 3 || ii == 4 || ii == 5 || ii == 7 || ii == 8 || ii == 9 || ii == 11 || ii == 12 || ii == 15 || ii == 18 || ii == 31 || ii == 33) {
                            font = Typeface.createFromAsset(this.frameAdapter.activity.getAssets(), "fonts/font_ori_" + this.fontIndex + ".ttf");
                        } else {
                            font = Typeface.createFromAsset(this.frameAdapter.activity.getAssets(), "fonts/font_ori_" + this.fontIndex + ".otf");
                        }
                        this.frameAdapter.activity.textView.setTypeface(font);
                    }
                } else {
                    // Any value other than exactly 2 lands here and is incremented, so a counter
                    // that is already above 2 keeps rising on each tap.
                    AdHelper.adCounter++;
                    if (adPrefs.getAdStatus().equalsIgnoreCase("on")) {
                        if (this.frameAdapter.activity.interstitialAd != null) {
                            this.frameAdapter.activity.interstitialAd.c(this.frameAdapter.activity, null);
                            // On this Adx turn, AdFallbackListener applies the font and then loads
                            // the next ad.
                            this.frameAdapter.activity.interstitialAd.b(new AdFallbackListener(this, adPrefs));
                        } else {
                            AdHelper.prepareAds(this.frameAdapter.activity);
                            // The result lands in activity.interstitialAd, so the next gated click takes
                            // the reuse path.
                            pt.a(this.frameAdapter.activity, adPrefs.getAdxRewardedInterstitialId(), new com.google.android.gms.ads.AdRequest.Builder().build(), new AdFallbackLoader(this, adPrefs));
                        }
                    } else {
                        ii = this.fontIndex;
                        if (ii == 0 || ii == 1 || ii == 3 || ii == 4 || ii == 5 || ii == 7 || ii == 8 || ii == 9 || ii == 11 || ii == 12 || ii == 15 || ii == 18 || ii == 31 || ii == 33) {
                            font = Typeface.createFromAsset(this.frameAdapter.activity.getAssets(), "fonts/font_ori_" + this.fontIndex + ".ttf");
                        } else {
                            font = Typeface.createFromAsset(this.frameAdapter.activity.getAssets(), "fonts/font_ori_" + this.fontIndex + ".otf");
                        }
                        this.frameAdapter.activity.textView.setTypeface(font);
                    }
                }
            } else {
                // A style other than Normal or ALT applies the font with no ad logic and leaves
                // adCounter unchanged.
                ii = this.fontIndex;
                if (ii == 0 || ii == 1 || ii == 3 || ii == 4 || ii == 5 || ii == 7 || ii == 8 || ii == 9 || ii == 11 || ii == 12 || ii == 15 || ii == 18 || ii == 31 || ii == 33) {
                    font = Typeface.createFromAsset(this.frameAdapter.activity.getAssets(), "fonts/font_ori_" + this.fontIndex + ".ttf");
                } else {
                    font = Typeface.createFromAsset(this.frameAdapter.activity.getAssets(), "fonts/font_ori_" + this.fontIndex + ".otf");
                }
                this.frameAdapter.activity.textView.setTypeface(font);
            }
        } else {
            // The ungated path applies the font immediately. An index with no matching asset file
            // makes Typeface.createFromAsset throw, the same as in every other font branch.
            ii = this.fontIndex;
            if (ii == 0 || ii == 1 || ii == 3 || ii == 4 || ii == 5 || ii == 7 || ii == 8 || ii == 9 || ii == 11 || ii == 12 || ii == 15 || ii == 18 || ii == 31 || ii == 33) {
                font = Typeface.createFromAsset(this.frameAdapter.activity.getAssets(), "fonts/font_ori_" + this.fontIndex + ".ttf");
            } else {
                font = Typeface.createFromAsset(this.frameAdapter.activity.getAssets(), "fonts/font_ori_" + this.fontIndex + ".otf");
            }
            this.frameAdapter.activity.textView.setTypeface(font);
        }
    }
}
