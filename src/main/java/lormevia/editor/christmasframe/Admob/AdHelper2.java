/*
 * Shows and preloads interstitial ads, and loads rewarded and rewarded-interstitial ads, using ad
 * unit ids read from AdPrefs. Every load tries the AdMob id first and the Adx id only after that
 * load fails. A loaded interstitial is kept in the static interstitialAd field, which the load
 * callbacks here and the show and reload listener classes overwrite whenever a new ad arrives.
 * Each show method either displays that cached ad and hands navigation to a
 * FullScreenContentCallback, or starts the caller's intent itself, so ads being off or gated out
 * never block navigation. The shared static adRequest is set by the constructor or by the show
 * methods before any listener that reads it is attached.
 */
package lormevia.editor.christmasframe.Admob;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import ixtatia.photosuit.photosuit2018.photoeditor.editor2018.pt;
import ixtatia.photosuit.photosuit2018.photoeditor.editor2018.qt;

public class AdHelper2 {

    /**
     * Single cached interstitial shared across the app, null until a load succeeds; showing it
     * does not clear it, so it changes only when a later load callback assigns a new ad.
     */
    public static InterstitialAd interstitialAd;
    /**
     * Request shared by interstitial loads here and in the listener classes; it is built with no
     * custom targeting.
     */
    static AdRequest adRequest;

    /**
     * Builds the shared request so that instance methods such as loadInterstitialAd find adRequest
     * set.
     */
    public AdHelper2() {
        adRequest = new AdRequest.Builder().build();
    }

    /**
     * Shows the cached interstitial on every Nth call, where N is the ClickCount preference, and
     * otherwise starts intent directly; finish decides whether the calling activity is closed
     * after the intent starts.
     */
    public static void showInterstitialAdNow(Activity activity, Intent intent, final boolean finish) {

        adRequest = new AdRequest.Builder().build();
        AdPrefs adPrefs = new AdPrefs(activity);
        if (adPrefs.getAdStatus().equalsIgnoreCase("on")) {
            try {
                // Gate on the shared counter: with ClickCount "3" and counter values 0, 1, 2, 3,
                // the ad path runs at 0 and 3. The empty default or other non-numeric text makes
                // parseInt throw NumberFormatException, and "0" throws ArithmeticException; both
                // land in the catch below, which just navigates.
                if (AdHelper.interstitialCounter % Integer.parseInt(adPrefs.getClickCount()) == 0) {
                    // Both branches increment, so the counter advances exactly once per call.
                    AdHelper.interstitialCounter++;
                    if (interstitialAd != null) {
                        interstitialAd.show(activity);
                        // Navigation is left to InterstitialShowCallback, which starts the intent
                        // when the ad is dismissed or fails to show.
                        interstitialAd.setFullScreenContentCallback(new InterstitialShowCallback(activity, adPrefs, intent, finish));
                    } else {
                        // No ad cached: navigation goes through ActivityLauncher.launch first,
                        // then a load starts so a later call can find an ad.
                        ActivityLauncher.launch(activity, intent, finish);
                        InterstitialAd.load(activity, adPrefs.getAdmobInterstitialId(), adRequest, new InterstitialAdLoadCallback() {
                            @Override
                            public void onAdFailedToLoad(LoadAdError adError) {
                                super.onAdFailedToLoad(adError);
                                // Fallback to the Adx unit; a second failure is ignored, leaving
                                // interstitialAd null until another load runs.
                                InterstitialAd.load(activity, adPrefs.getAdxInterstitialId(), adRequest, new InterstitialAdLoadCallback() {
                                    @Override
                                    public void onAdLoaded(InterstitialAd interstitialAd) {
                                        // The parameter shadows the static field, hence the
                                        // class-qualified assignment.
                                        AdHelper2.interstitialAd = interstitialAd;
                                    }

                                    @Override
                                    public void onAdFailedToLoad(LoadAdError adError) {

                                    }
                                });
                            }

                            @Override
                            public void onAdLoaded(InterstitialAd interstitialAd) {
                                super.onAdLoaded(interstitialAd);
                                AdHelper2.interstitialAd = interstitialAd;
                            }
                        });
                    }
                } else {
                    // Off-cycle call: advance the counter and navigate without an ad.
                    AdHelper.interstitialCounter++;
                    if (finish) {
                        activity.startActivity(intent);
                        activity.finish();
                    } else {
                        activity.startActivity(intent);
                    }
                }

            } catch (Exception e) {
                // Any exception from parsing, showing or loading ends here, and navigation is
                // still attempted so the user moves on.
                e.printStackTrace();
                if (finish) {
                    activity.startActivity(intent);
                    activity.finish();
                } else {
                    activity.startActivity(intent);
                }
            }
        } else {
            // Ads are off whenever AdStatus is anything but a case-insensitive "on", including the
            // empty default.
            if (finish) {
                activity.startActivity(intent);
                activity.finish();
            } else {
                activity.startActivity(intent);
            }
        }

    }

    /**
     * Preloads an interstitial into the static field, AdMob id first, then Adx; it never navigates
     * and reads the adRequest set by the constructor.
     */
    public void loadInterstitialAd(Activity activity) {
        AdPrefs adPrefs = new AdPrefs(activity);
        if (adPrefs.getAdStatus().equalsIgnoreCase("on")) {
            InterstitialAd.load(activity, adPrefs.getAdmobInterstitialId(), adRequest, new InterstitialAdLoadCallback() {
                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    super.onAdFailedToLoad(adError);
                    InterstitialAd.load(activity, adPrefs.getAdxInterstitialId(), adRequest, new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(InterstitialAd interstitialAd) {
                            AdHelper2.interstitialAd = interstitialAd;
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError adError) {
                            Log.e("TAG@@@", "onAdFailedToLoad:admob adx " + adError.getMessage());
                        }
                    });

                }

                @Override
                public void onAdLoaded(InterstitialAd interstitialAd) {
                    super.onAdLoaded(interstitialAd);
                    AdHelper2.interstitialAd = interstitialAd;
                }
            });
        }
    }

    /**
     * Loads a rewarded ad, falling back to the Adx rewarded id when the AdMob load fails; both
     * callbacks log the outcome.
     */
    public void loadRewardedAd(Activity activity) {
        AdPrefs adPrefs = new AdPrefs(activity);
        final AdRequest adRequest1;
        if (adPrefs.getAdStatus().equalsIgnoreCase("on")) {
            // A local request is built here, separate from the shared static one, and is captured
            // by both callbacks.
            adRequest1 = new AdRequest.Builder().build();
            RewardedAd.load(activity, adPrefs.getAdmobRewardedId(), adRequest1, new RewardedAdLoadCallback() {
                @Override
                public void onAdFailedToLoad(LoadAdError error) {
                    Log.d("TAG", error.getMessage());
                    RewardedAd.load(activity, adPrefs.getAdxRewardedId(), adRequest1, new RewardedAdLoadCallback() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError error) {
                            Log.d("TAG", error.getMessage());

                        }

                        @Override
                        public void onAdLoaded(RewardedAd rewardedAd) {
                            Log.d("TAG", "Ad was loaded.");
                        }
                    });
                }

                @Override
                public void onAdLoaded(RewardedAd rewardedAd) {
                    Log.d("TAG", "Ad was loaded.");

                }
            });
        }
    }

    /**
     * Same AdMob-then-Adx order as loadRewardedAd, but with the rewarded-interstitial ids passed
     * to pt.a with qt listeners; the listener's a override starts the fallback and b only logs.
     */
    public void loadRewardedInterstitialAd(Activity activity) {
        AdPrefs adPrefs = new AdPrefs(activity);
        final AdRequest adRequest1;
        if (adPrefs.getAdStatus().equalsIgnoreCase("on")) {
            adRequest1 = new AdRequest.Builder().build();
            pt.a(activity, adPrefs.getAdmobRewardedInterstitialId(), adRequest1, new qt() {
                @Override
                public void b(pt adManagerInterstitialAd) {
                    Log.e("TAG", "onAdLoaded");
                }

                @Override
                public void a(LoadAdError loadAdError) {
                    Log.e("TAG", "onAdFailedToLoad");

                    // The fallback builds its own fresh request rather than reusing adRequest1.
                    pt.a(activity, adPrefs.getAdxRewardedInterstitialId(), new AdRequest.Builder().build(), new qt() {
                        @Override
                        public void b(pt adManagerInterstitialAd) {
                            Log.e("TAG", "onAdLoaded");
                        }

                        @Override
                        public void a(LoadAdError loadAdError) {
                            Log.e("TAG", "onAdFailedToLoad");

                        }
                    });

                }
            });
        }
    }

    /**
     * Time-gated counterpart of showInterstitialAdNow: instead of a click counter it checks
     * AdHelper.intervalAllowed, which IntervalInterstitialCallback clears after an ad and sets
     * again after the configured interval.
     */
    public static void showIntervalInterstitialAd(Activity activity, Intent intent, boolean finish) {

        adRequest = new AdRequest.Builder().build();

        AdPrefs adPrefs = new AdPrefs(activity);
        if (adPrefs.getAdStatus().equalsIgnoreCase("on")) {
            // While the interval flag is false, every call navigates without an ad.
            if (AdHelper.intervalAllowed==true){
                if (interstitialAd != null) {
                    interstitialAd.show(activity);
                    // IntervalInterstitialCallback starts the intent and restarts the interval
                    // wait once the ad closes or fails to show.
                    interstitialAd.setFullScreenContentCallback(new IntervalInterstitialCallback(activity, adPrefs, intent, finish));
                } else {
                    // As in the click-counted path: navigate through ActivityLauncher, then load
                    // the AdMob id and fall back to Adx.
                    ActivityLauncher.launch(activity, intent, finish);
                    InterstitialAd.load(activity, adPrefs.getAdmobInterstitialId(), adRequest, new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError adError) {
                            super.onAdFailedToLoad(adError);
                            InterstitialAd.load(activity, adPrefs.getAdxInterstitialId(), adRequest, new InterstitialAdLoadCallback() {
                                @Override
                                public void onAdLoaded(InterstitialAd interstitialAd) {
                                    AdHelper2.interstitialAd = interstitialAd;
                                }

                                @Override
                                public void onAdFailedToLoad(LoadAdError adError) {
                                    Log.e("adx", "FailedToLoad: "+adError.getMessage());
                                }
                            });
                        }

                        @Override
                        public void onAdLoaded(InterstitialAd interstitialAd) {
                            super.onAdLoaded(interstitialAd);
                            AdHelper2.interstitialAd = interstitialAd;
                        }
                    });
                }
            }else {
                Log.e("time interval", "false");
                if (finish) {
                    activity.startActivity(intent);
                    activity.finish();
                } else {
                    activity.startActivity(intent);
                }
            }
        } else {
            if (finish) {
                activity.startActivity(intent);
                activity.finish();
            } else {
                activity.startActivity(intent);
            }
        }
    }

}
