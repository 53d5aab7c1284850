/*
 * Chooses between the AdHelper2 and AdManager ad paths based on AdStyle and AdFlag from AdPrefs.
 * In Normal style, the flag picks AdHelper2 for "admob" or AdManager for "adx". In ALT style,
 * loads go to both and shows alternate between them. Showing also depends on ClickFlag: "on"
 * selects the click-counted show methods, anything else the time-interval ones. Style or flag
 * values matching no branch make no ad call.
 */
package lormevia.editor.christmasframe.Admob;

import android.app.Activity;
import android.content.Intent;

public class AdRouter {

    /**
     * A fresh AdHelper2 is built each time, so its constructor sets the shared adRequest before
     * loadInterstitialAd reads it.
     */
    public void loadInterstitialAds(Activity context) {
        AdPrefs pref = new AdPrefs(context);
        if (pref.getAdStyle().equalsIgnoreCase("Normal")) {
            if (pref.getAdFlag().equalsIgnoreCase("admob")) {
                AdHelper2 adHelper2 = new AdHelper2();
                adHelper2.loadInterstitialAd(context);
            } else if (pref.getAdFlag().equalsIgnoreCase("adx")) {
                AdManager adManager = new AdManager();
                adManager.preloadInterstitial(context);
            }
        } else if (pref.getAdStyle().equalsIgnoreCase("ALT")) {
            AdHelper2 adHelper2 = new AdHelper2();
            adHelper2.loadInterstitialAd(context);
            AdManager adManager = new AdManager();
            adManager.preloadInterstitial(context);
        }
    }

    /**
     * The chosen show method is responsible for starting the intent; this router never starts it
     * itself.
     */
    public void showInterstitialAd(Activity context, Intent intent, boolean isfinish) {
        AdPrefs pref = new AdPrefs(context);
        // Any ClickFlag other than "on", including unset, selects the interval-gated methods.
        if (!pref.getClickFlag().equalsIgnoreCase("on")) {
            if (pref.getAdStyle().equalsIgnoreCase("Normal")){
                if (pref.getAdFlag().equalsIgnoreCase("admob")){
                    AdHelper2.showIntervalInterstitialAd(context, intent, isfinish);
                }else if (pref.getAdFlag().equalsIgnoreCase("adx")){
                    AdManager.showAdIfFlagThenStart(context, intent, isfinish);
                }
            }else if (pref.getAdStyle().equalsIgnoreCase("ALT")){
                // ALT alternation through AdHelper.routerCounter: at 2 it resets to 1 and uses
                // AdHelper2, otherwise it increments and uses AdManager, so starting from 1 calls
                // go AdManager, AdHelper2, AdManager. Both ClickFlag branches share the same
                // counter.
                if (AdHelper.routerCounter==2){
                    AdHelper.routerCounter = 1;
                    AdHelper2.showIntervalInterstitialAd(context, intent, isfinish);
                }else {
                    AdHelper.routerCounter = AdHelper.routerCounter+1;
                    AdManager.showAdIfFlagThenStart(context, intent, isfinish);
                }
            }
        } else {
            if (pref.getAdStyle().equalsIgnoreCase("Normal")){
                if (pref.getAdFlag().equalsIgnoreCase("admob")){
                    AdHelper2.showInterstitialAdNow(context, intent, isfinish);
                }else if (pref.getAdFlag().equalsIgnoreCase("adx")){
                    AdManager.showAdThenStart(context, intent, isfinish);
                }
            }else if (pref.getAdStyle().equalsIgnoreCase("ALT")){
                if (AdHelper.routerCounter==2){
                    AdHelper.routerCounter = 1;
                    AdHelper2.showInterstitialAdNow(context, intent, isfinish);
                }else {
                    AdHelper.routerCounter = AdHelper.routerCounter+1;
                    AdManager.showAdThenStart(context, intent, isfinish);

                }
            }


        }

    }

    /**
     * Same style and flag dispatch as loadInterstitialAds, for rewarded ads; ALT style preloads on
     * both paths.
     */
    public void loadRewardedAds(Activity context) {
        AdPrefs pref = new AdPrefs(context);
        if (pref.getAdStyle().equalsIgnoreCase("Normal")) {
            if (pref.getAdFlag().equalsIgnoreCase("admob")) {
                AdHelper2 adHelper2 = new AdHelper2();
                adHelper2.loadRewardedAd(context);
            } else if (pref.getAdFlag().equalsIgnoreCase("adx")) {
                AdManager adManager = new AdManager();
                adManager.preloadRewardedAd(context);
            }
        } else if (pref.getAdStyle().equalsIgnoreCase("ALT")) {
            AdHelper2 adHelper2 = new AdHelper2();
            adHelper2.loadRewardedAd(context);
            AdManager adManager = new AdManager();
            adManager.preloadRewardedAd(context);
        }
    }

    /**
     * Same dispatch again, for rewarded-interstitial ads.
     */
    public void loadRewardedInterstitialAds(Activity context) {
        AdPrefs pref = new AdPrefs(context);
        if (pref.getAdStyle().equalsIgnoreCase("Normal")) {
            if (pref.getAdFlag().equalsIgnoreCase("admob")) {
                AdHelper2 adHelper2 = new AdHelper2();
                adHelper2.loadRewardedInterstitialAd(context);
            } else if (pref.getAdFlag().equalsIgnoreCase("adx")) {
                AdManager adManager = new AdManager();
                adManager.preloadRewardedInterstitialAd(context);
            }
        } else if (pref.getAdStyle().equalsIgnoreCase("ALT")) {
            AdHelper2 adHelper2 = new AdHelper2();
            adHelper2.loadRewardedInterstitialAd(context);
            AdManager adManager = new AdManager();
            adManager.preloadRewardedInterstitialAd(context);
        }
    }
}
