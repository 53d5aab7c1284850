/*
 * Decides whether an interstitial appears before an Activity intent starts, and keeps one cached
 * interstitial in the static interstitialAd. showAdThenStart gates ads on the "on" ad status and a
 * click counter taken modulo a configured count, while showAdIfFlagThenStart gates them on
 * AdHelper.canShowAd. With a cached ad, the ad is shown and InterstitialCallback or
 * FlagInterstitialCallback starts the intent and reloads. Without one, the intent starts at once
 * and a load, first with the Adx id and then with the Admob id, fills the cache for the next call.
 * When the ad status is not "on", both show methods just start the intent, finishing the caller if
 * isFinish is set.
 */
package lormevia.editor.christmasframe.Admob;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import ixtatia.photosuit.photosuit2018.photoeditor.editor2018.pt;
import ixtatia.photosuit.photosuit2018.photoeditor.editor2018.qt;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public class AdManager {
    /**
     * Single ad slot shared by both show methods, preloadInterstitial and the reload callbacks in
     * this package. Null means no ad is ready, which sends a show call down the path that starts
     * the intent now and loads an ad.
     */
    public static InterstitialAd interstitialAd;
    /**
     * Shared request used by every interstitial load here and by the reload callbacks, which read
     * AdManager.adRequest. It is rebuilt in the constructor and at the start of each show method.
     */
    static AdRequest adRequest;

    /**
     * Because the request is built here, instance methods such as preloadInterstitial find
     * adRequest set even before any show method has run.
     */
    public AdManager() {
        adRequest = new AdRequest.Builder()
                .build();

    }

    /**
     * Starts intent, finishing activity when isFinish is true. An interstitial is tried first only
     * on calls where the counter is a multiple of the configured click count.
     */
    public static void showAdThenStart(final Activity activity, final Intent intent, final boolean isFinish) {
        adRequest = new AdRequest.Builder()
                .build();

        final AdPrefs prefs = new AdPrefs(activity);

        if (prefs.getAdStatus().equalsIgnoreCase("on")) {

            try {
                // Example with a click count of "3": counter values 3, 6 and 9 leave remainder 0
                // and try an ad, while 4 and 5 take the else branch. Both branches increment the
                // counter. A count of "0" (division by zero) or a non-numeric string throws, and
                // the catch below starts the intent without an ad.
                if (AdHelper.adCounter % Integer.parseInt(prefs.getClickCount()) == 0) {

                    AdHelper.adCounter++;
                    if (interstitialAd != null) {
                        interstitialAd.show(activity);
                        // From here InterstitialCallback starts the intent when the ad is
                        // dismissed or fails to show, so this branch does not start it itself.
                        interstitialAd.setFullScreenContentCallback(new InterstitialCallback(activity, prefs, intent, isFinish));
                    } else {

                        // With no ad on hand the intent starts now, and the ad loaded below is
                        // only stored for a later call. The Adx id is tried first; the Admob id is
                        // tried only when that load fails.
                        ActivityLauncher.launch(activity, intent, isFinish);
                        InterstitialAd.load(activity, prefs.getAdxInterstitialId(), adRequest, new InterstitialAdLoadCallback() {
                            @Override
                            public void onAdFailedToLoad(LoadAdError error) {
                                super.onAdFailedToLoad(error);


                                InterstitialAd.load(activity, prefs.getAdmobInterstitialId(), adRequest, new InterstitialAdLoadCallback() {
                                    @Override
                                    public void onAdLoaded(InterstitialAd ad) {
                                        AdManager.interstitialAd = ad;
                                    }

                                    @Override
                                    public void onAdFailedToLoad(LoadAdError error) {
                                    }
                                });
                            }

                            @Override
                            public void onAdLoaded(InterstitialAd ad) {
                                super.onAdLoaded(ad);
                                AdManager.interstitialAd = ad;
                            }
                        });

                        Log.e("ad", "null");
                    }
                } else {
                    // The counter moves on even without an ad, so the next multiple of the click
                    // count is reached on schedule.
                    AdHelper.adCounter++;
                    if (isFinish) {
                        activity.startActivity(intent);
                        activity.finish();
                    } else {
                        activity.startActivity(intent);

                    }
                }
            } catch (Exception e) {
                // Any exception inside the try block ends here, not only a bad click count, and
                // the intent is started with no ad.
                e.printStackTrace();

                if (isFinish) {
                    activity.startActivity(intent);
                    activity.finish();
                } else {
                    activity.startActivity(intent);

                }
            }
        } else {


            // The ad status is off, so no ad is shown and nothing is loaded.
            if (isFinish) {
                activity.startActivity(intent);
                activity.finish();
            } else {
                activity.startActivity(intent);

            }
        }
    }


    /**
     * Same flow as showAdThenStart, but gated by AdHelper.canShowAd instead of the click counter,
     * and adCounter is left untouched. FlagInterstitialCallback clears the flag after an ad closes
     * or fails to show, and sets it again once the configured interval has passed.
     */
    public static void showAdIfFlagThenStart(final Activity activity, final Intent intent, final boolean isFinish) {

        adRequest = new AdRequest.Builder()
                .build();
        final AdPrefs prefs = new AdPrefs(activity);
        if (prefs.getAdStatus().equalsIgnoreCase("on")) {

            if (AdHelper.canShowAd) {
                if (interstitialAd != null) {
                    interstitialAd.show(activity);
                    // FlagInterstitialCallback now starts the intent and blocks further ads for
                    // the configured interval.
                    interstitialAd.setFullScreenContentCallback(new FlagInterstitialCallback(activity, prefs, intent, isFinish));
                } else {

                    // No cached ad: the caller moves on at once, and the loads below only fill
                    // interstitialAd for a later call.
                    ActivityLauncher.launch(activity, intent, isFinish);
                    InterstitialAd.load(activity, prefs.getAdxInterstitialId(), adRequest, new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError error) {
                            super.onAdFailedToLoad(error);
                            InterstitialAd.load(activity, prefs.getAdmobInterstitialId(), adRequest, new InterstitialAdLoadCallback() {
                                @Override
                                public void onAdLoaded(InterstitialAd ad) {
                                    AdManager.interstitialAd = ad;
                                }

                                @Override
                                public void onAdFailedToLoad(LoadAdError error) {
                                }
                            });
                        }

                        @Override
                        public void onAdLoaded(InterstitialAd ad) {
                            super.onAdLoaded(ad);
                            AdManager.interstitialAd = ad;
                        }
                    });

                    Log.e("ad", "null");
                }
            } else {

                // canShowAd is false while the interval after the last ad is still running, so the
                // intent starts with no ad and no load.
                if (isFinish) {
                    activity.startActivity(intent);
                    activity.finish();
                } else {
                    activity.startActivity(intent);

                }
            }
        } else {


            if (isFinish) {
                activity.startActivity(intent);
                activity.finish();
            } else {
                activity.startActivity(intent);

            }
        }
    }


    /**
     * Uses the same Adx-then-Admob order. When both requests fail, interstitialAd is set to
     * null, so the show methods take the no-ad path.
     */
    public void preloadInterstitial(final Activity activity) {

        final AdPrefs prefs = new AdPrefs(activity);
        if (prefs.getAdStatus().equalsIgnoreCase("on")) {

            // This is the static adRequest built by the constructor or by the most recent show
            // call.
            InterstitialAd.load(activity, prefs.getAdxInterstitialId(), adRequest, new InterstitialAdLoadCallback() {
                @Override
                public void onAdFailedToLoad(LoadAdError error) {
                    super.onAdFailedToLoad(error);


                    InterstitialAd.load(activity, prefs.getAdmobInterstitialId(), adRequest, new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError error) {
                            AdManager.interstitialAd = null;
                            Log.e("TAG@@@", "onAdFailedToLoad:adx admob " + error
                                    .getMessage());
                        }

                        @Override
                        public void onAdLoaded(InterstitialAd ad) {
                            AdManager.interstitialAd = ad;
                        }
                    });
                }

                @Override
                public void onAdLoaded(InterstitialAd ad) {
                    super.onAdLoaded(ad);
                    AdManager.interstitialAd = ad;
                }
            });


        }
    }


    /**
     * Requests use the rewarded ids with a fresh request. The loaded RewardedAd is only logged and never
     * stored.
     */
    public void preloadRewardedAd(final Activity activity) {

        final AdPrefs prefs = new AdPrefs(activity);
        if (prefs.getAdStatus().equalsIgnoreCase("on")) {

            // The same request object is passed to both the Adx and the Admob attempt.
            final AdRequest request = new AdRequest.Builder().build();

            RewardedAd.load(activity,
                    prefs.getAdxRewardedId(), request,
                    new RewardedAdLoadCallback() {

                        @Override
                        public void onAdFailedToLoad(LoadAdError error) {
                            Log.d("TAG", error.getMessage());

                            RewardedAd.load(activity, prefs.getAdmobRewardedId(), request, new RewardedAdLoadCallback() {
                                @Override
                                public void onAdFailedToLoad(LoadAdError error) {
                                    Log.d("TAG", error.getMessage());

                                }

                                @Override
                                public void onAdLoaded(RewardedAd bannerAd) {
                                    Log.d("TAG", "Ad was loaded.");
                                }
                            });
                        }

                        @Override
                        public void onAdLoaded(RewardedAd bannerAd) {
                            Log.d("TAG", "Ad was loaded.");

                        }
                    });

        }
    }

    /**
     * Passes the Adx rewarded-interstitial id first. When the callback's a(LoadAdError) runs, the
     * call is repeated with the Admob id and another new request. Results of both are only logged,
     * and nothing is stored.
     */
    public void preloadRewardedInterstitialAd(final Activity activity) {
        final AdPrefs prefs = new AdPrefs(activity);

        if (prefs.getAdStatus().equalsIgnoreCase("on")) {
            // This local request shadows the static adRequest, so the interstitial loads never see
            // it.
            AdRequest adRequest = new AdRequest.Builder()
                    .build();

            pt.a(activity, prefs.getAdxRewardedInterstitialId(), adRequest, new qt() {
                @Override
                public void a(LoadAdError error) {
                    Log.e("TAG", "onAdFailedToLoad");
                    pt.a(activity, prefs.getAdmobRewardedInterstitialId(), new AdRequest.Builder().build(), new qt() {
                        @Override
                        public void a(LoadAdError error) {
                            Log.e("TAG", "onAdFailedToLoad");

                        }

                        @Override
                        public void b(pt ad) {
                            Log.e("TAG", "onAdLoaded");

                        }
                    });

                }

                @Override
                public void b(pt ad) {
                    Log.e("TAG", "onAdLoaded");
                }
            });

        }
    }
}
