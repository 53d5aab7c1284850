package lormevia.editor.christmasframe.Admob;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

import ixtatia.photosuit.photosuit2018.photoeditor.editor2018.BannerAd;
import ixtatia.photosuit.photosuit2018.photoeditor.editor2018.BannerAdCallback;
import ixtatia.photosuit.photosuit2018.photoeditor.editor2018.InterstitialAd2;
import ixtatia.photosuit.photosuit2018.photoeditor.editor2018.as;
import ixtatia.photosuit.photosuit2018.photoeditor.editor2018.pt;
import ixtatia.photosuit.photosuit2018.photoeditor.editor2018.qt;

public class AdHelper2 {

    public static InterstitialAd2 interstitialAd;
    static AdRequest adRequest;

    public AdHelper2() {
        adRequest = new AdRequest.Builder().build();
    }

    public static void showInterstitialAdNow(Activity activity, Intent intent, final boolean finish) {

        adRequest = new AdRequest.Builder().build();
        AdPrefs adPrefs = new AdPrefs(activity);
        if (adPrefs.getAdStatus().equalsIgnoreCase("on")) {
            try {
                if (AdHelper.interstitialCounter % Integer.parseInt(adPrefs.getClickCount()) == 0) {
                    AdHelper.interstitialCounter++;
                    if (interstitialAd != null) {
                        interstitialAd.d(activity);
                        interstitialAd.b(new InterstitialShowCallback(activity, adPrefs, intent, finish));
                    } else {
                        ActivityLauncher.launch(activity, intent, finish);
                        InterstitialAd2.a(activity, adPrefs.getAdmobInterstitialId(), adRequest, new as() {
                            @Override
                            public void a(LoadAdError adError) {
                                super.a(adError);
                                InterstitialAd2.a(activity, adPrefs.getAdxInterstitialId(), adRequest, new as() {
                                    @Override
                                    public void b(InterstitialAd2 interstitialAd) {
                                        AdHelper2.interstitialAd = interstitialAd;
                                    }

                                    @Override
                                    public void a(LoadAdError adError) {

                                    }
                                });
                            }

                            @Override
                            public void b(InterstitialAd2 interstitialAd) {
                                super.b(interstitialAd);
                                AdHelper2.interstitialAd = interstitialAd;
                            }
                        });
                    }
                } else {
                    AdHelper.interstitialCounter++;
                    if (finish) {
                        activity.startActivity(intent);
                        activity.finish();
                    } else {
                        activity.startActivity(intent);
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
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

    public void loadInterstitialAd(Activity activity) {
        AdPrefs adPrefs = new AdPrefs(activity);
        if (adPrefs.getAdStatus().equalsIgnoreCase("on")) {
            InterstitialAd2.a(activity, adPrefs.getAdmobInterstitialId(), adRequest, new as() {
                @Override
                public void a(LoadAdError adError) {
                    super.a(adError);
                    InterstitialAd2.a(activity, adPrefs.getAdxInterstitialId(), adRequest, new as() {
                        @Override
                        public void b(InterstitialAd2 interstitialAd) {
                            AdHelper2.interstitialAd = interstitialAd;
                        }

                        @Override
                        public void a(LoadAdError adError) {
                            Log.e("TAG@@@", "onAdFailedToLoad:admob adx " + adError.c());
                        }
                    });

                }

                @Override
                public void b(InterstitialAd2 interstitialAd) {
                    super.b(interstitialAd);
                    AdHelper2.interstitialAd = interstitialAd;
                }
            });
        }
    }

    public void loadNativeAd(Activity activity) {
        AdPrefs adPrefs = new AdPrefs(activity);
        final AdRequest adRequest1;
        if (adPrefs.getAdStatus().equalsIgnoreCase("on")) {
            adRequest1 = new AdRequest.Builder().build();
            BannerAd.a(activity, adPrefs.getAdmobRewardedId(), adRequest1, new BannerAdCallback() {
                @Override
                public void a(LoadAdError error) {
                    Log.d("TAG", error.c());
                    BannerAd.a(activity, adPrefs.getAdxRewardedId(), adRequest1, new BannerAdCallback() {
                        @Override
                        public void a(LoadAdError error) {
                            Log.d("TAG", error.c());

                        }

                        @Override
                        public void b(BannerAd bannerAd) {
                            Log.d("TAG", "Ad was loaded.");
                        }
                    });
                }

                @Override
                public void b(BannerAd bannerAd) {
                    Log.d("TAG", "Ad was loaded.");

                }
            });
        }
    }

    public void loadRewardedAd(Activity activity) {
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

    public static void showIntervalInterstitialAd(Activity activity, Intent intent, boolean finish) {

        adRequest = new AdRequest.Builder().build();

        AdPrefs adPrefs = new AdPrefs(activity);
        if (adPrefs.getAdStatus().equalsIgnoreCase("on")) {
            if (AdHelper.intervalAllowed==true){
                if (interstitialAd != null) {
                    interstitialAd.d(activity);
                    interstitialAd.b(new IntervalInterstitialCallback(activity, adPrefs, intent, finish));
                } else {
                    ActivityLauncher.launch(activity, intent, finish);
                    InterstitialAd2.a(activity, adPrefs.getAdmobInterstitialId(), adRequest, new as() {
                        @Override
                        public void a(LoadAdError adError) {
                            super.a(adError);
                            InterstitialAd2.a(activity, adPrefs.getAdxInterstitialId(), adRequest, new as() {
                                @Override
                                public void b(InterstitialAd2 interstitialAd) {
                                    AdHelper2.interstitialAd = interstitialAd;
                                }

                                @Override
                                public void a(LoadAdError adError) {
                                    Log.e("adx", "FailedToLoad: "+adError.c());
                                }
                            });
                        }

                        @Override
                        public void b(InterstitialAd2 interstitialAd) {
                            super.b(interstitialAd);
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
