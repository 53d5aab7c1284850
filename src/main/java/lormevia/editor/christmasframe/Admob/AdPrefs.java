/*
 * Stores the ad configuration in a private SharedPreferences file: an on/off switch, the ad style
 * and network flag, click and time-interval settings, and ad unit ids for the AdMob and Adx
 * networks. Each setter writes one key and commits synchronously. Getters return the empty string,
 * or false for isFirst, when a key was never written. Every setting is kept as a String, so
 * callers parse numbers such as ClickCount and Ad_Time_Interval themselves and fail on the empty
 * default. getNextAdId picks an open-app id from these settings and, in ALT style, alternates
 * networks through the shared AdHelper.nextAdCounter.
 */
package lormevia.editor.christmasframe.Admob;

import android.content.Context;
import android.content.SharedPreferences;

public class AdPrefs {
    /**
     * Each AdPrefs instance opens the same named file, so settings written through one instance
     * are read by all others.
     */
    public SharedPreferences prefs;
    /**
     * One editor is kept for the instance's lifetime; every setter puts and commits through it.
     */
    public SharedPreferences.Editor prefsEditor;

    /**
     * File name passed to getSharedPreferences; changing it leaves previously stored settings
     * under the old file.
     */
    public String prefsName = "USER PREFS";

    /**
     * These strings are the stored key names, so renaming one makes values written under the old
     * name unreachable.
     */
    String baseUrlKey = "Base_Url";
    String isFirstKey = "Is_First";
    String adStatusKey = "Ad_Status";
    String adStyleKey= "Adstyle";
    String adFlagKey = "Ad_Flag";
    String qurekaFlagKey = "Qureka_Flag";
    String sliderQurekaKey = "Slider_Qureka";
    String rewardCounterKey = "Reward_Counter";
    String clickFlagKey = "Click_Flag";
    String clickCountKey = "Click_Count";
    String qurekaLinkKey = "Qureka_Link";
    String adTimeIntervalKey = "Ad_Time_Interval";
    String accountKey = "Account";
    String privacyPolicyKey = "Privacy_Policy";


    /**
     * The splash interstitial id has no Adx counterpart.
     */
    String splashInterstitialIdKey = "Splash_Interstitial_Id";
    String admobInterstitialIdKey = "Admob_Interstitial_Id";
    String admobNativeIdKey = "Admob_Native_Id";
    String admobBannerIdKey = "Admob_Banner_Id";
    String admobOpenAppIdKey = "Admob_OpenApp_Id";
    String admobRewardedInterstitialIdKey = "Admob_Rewarded_Interstitial_Id";
    String admobRewardedIdKey = "Admob_Rewarded_Id";

    /**
     * The Adx ids mirror the AdMob ids above; the load code uses them only after the AdMob load
     * fails.
     */
    String adxInterstitialIdKey = "Adx_Interstitial_Id";
    String adxNativeIdKey = "Adx_Native_Id";
    String adxBannerIdKey = "Adx_Banner_Id";
    String adxOpenAppIdKey = "Adx_OpenApp_Id";
    String adxRewardedInterstitialIdKey = "Adx_Rewarded_Interstitial_Id";
    String adxRewardedIdKey = "Adx_Rewarded_Id";





    /**
     * MODE_PRIVATE limits the file to this app.
     */
    public AdPrefs(Context context) {
        prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();
    }

    ///SETTERS////////////////////////////
    public void setBaseUrl(String baseUrl) {
        // commit writes synchronously on the calling thread; its boolean result is not checked by
        // any setter.
        prefsEditor.putString(baseUrlKey, baseUrl).commit();
    }

    public void setIsFirst(boolean bool) {
        prefsEditor.putBoolean(isFirstKey, bool).commit();
    }

    /**
     * Only a case-insensitive "on" enables ads in the loaders and show methods; any other text,
     * including the empty default, disables them.
     */
    public void setAdStatus(String adStatus) {
        prefsEditor.putString(adStatusKey, adStatus).commit();
    }

    public void setAdStyle(String adStyle) {
        prefsEditor.putString(adStyleKey, adStyle).commit();
    }

    public void setAdFlag(String adFlag) {
        prefsEditor.putString(adFlagKey, adFlag).commit();
    }
    public void setQurekaFlag(String qurekaFlag) {
        prefsEditor.putString(qurekaFlagKey, qurekaFlag).commit();
    }
    public void setSliderQureka(String sliderQureka) {
        prefsEditor.putString(sliderQurekaKey, sliderQureka).commit();
    }
    public void setRewardCounter(String rewardCounter) {
        prefsEditor.putString(rewardCounterKey, rewardCounter).commit();
    }
    public void setClickFlag(String clickFlag) {
        prefsEditor.putString(clickFlagKey, clickFlag).commit();
    }

    /**
     * Stored as text; showInterstitialAdNow parses it as an int divisor, so it needs to be a
     * positive integer string.
     */
    public void setClickCount(String clickCount) {
        prefsEditor.putString(clickCountKey, clickCount).commit();
    }

    public void setAccount(String account) {
        prefsEditor.putString(accountKey, account).commit();
    }
    public void setPrivacyPolicy(String privacyPolicy) {
        prefsEditor.putString(privacyPolicyKey, privacyPolicy).commit();
    }
    public void setSplashInterstitialId(String interId) {
        prefsEditor.putString(splashInterstitialIdKey, interId).commit();
    }
    public void setAdmobInterstitialId(String interId) {
        prefsEditor.putString(admobInterstitialIdKey, interId).commit();
    }
    public void setAdmobNativeId(String nativeId) {
        prefsEditor.putString(admobNativeIdKey, nativeId).commit();
    }



    public void setAdmobOpenAppId(String adOnResume) {
        prefsEditor.putString(admobOpenAppIdKey, adOnResume).commit();

    }

    public void setAdmobBannerId(String bannerId) {
        prefsEditor.putString(admobBannerIdKey, bannerId).commit();

    }

    public void setAdmobRewardedInterstitialId(String rewardedInterstitialId) {
        prefsEditor.putString(admobRewardedInterstitialIdKey, rewardedInterstitialId).commit();
    }

    public void setAdmobRewardedId(String rewardedId) {
        prefsEditor.putString(admobRewardedIdKey, rewardedId).commit();
    }

    public void setAdxInterstitialId(String interId) {
        prefsEditor.putString(adxInterstitialIdKey, interId).commit();
    }
    public void setAdxNativeId(String nativeId) {
        prefsEditor.putString(adxNativeIdKey, nativeId).commit();
    }
    public void setAdxOpenAppId(String adOnResume) {
        prefsEditor.putString(adxOpenAppIdKey, adOnResume).commit();

    }
    public void setAdxBannerId(String bannerId) {
        prefsEditor.putString(adxBannerIdKey, bannerId).commit();

    }


    public void setAdxRewardedInterstitialId(String rewardedInterstitialId) {
        prefsEditor.putString(adxRewardedInterstitialIdKey, rewardedInterstitialId).commit();
    }

    public void setAdxRewardedId(String rewardedId) {
        prefsEditor.putString(adxRewardedIdKey, rewardedId).commit();

    }
    /**
     * Seconds, as text; IntervalInterstitialCallback parses it as a long and multiplies by 1000.
     */
    public void setAdTimeInterval(String time) {
        prefsEditor.putString(adTimeIntervalKey, time).commit();
    }
    public void setQurekaLink(String qurekaLink) {
        prefsEditor.putString(qurekaLinkKey, qurekaLink).commit();
    }

    ///GETTERS/////
    public String getBaseUrl() {
        // The empty string is the default for every string getter, so callers cannot tell an unset
        // key from a stored empty value.
        return prefs.getString(baseUrlKey, "");
    }

    public boolean isFirst() {
        return prefs.getBoolean(isFirstKey, false);
    }

    public String getAdStatus() {
        return prefs.getString(adStatusKey, "");
    }

    public String getAdStyle() {
        return prefs.getString(adStyleKey, "");
    }
    public String getAdFlag() {
        return prefs.getString(adFlagKey, "");
    }

    public String getQurekaFlag() {
        return prefs.getString(qurekaFlagKey, "");
    }
    public String getRewardCounter() {
        return prefs.getString(rewardCounterKey, "");
    }
    public String getClickFlag() {
        return prefs.getString(clickFlagKey, "");
    }
    public String getClickCount() {
        return prefs.getString(clickCountKey, "");
    }
    public String getAccount() {
        return prefs.getString(accountKey, "");
    }
    public String getSplashInterstitialId() {
        return prefs.getString(splashInterstitialIdKey, "");
    }

    public String getAdmobInterstitialId() {
        return prefs.getString(admobInterstitialIdKey, "");
    }

    public String getAdmobNativeId() {
        return prefs.getString(admobNativeIdKey, "");
    }

    public String getAdmobOpenAppId() {
        return prefs.getString(admobOpenAppIdKey, "");
    }

    public String getAdmobBannerId() {
        return prefs.getString(admobBannerIdKey, "");
    }

    public String getAdmobRewardedInterstitialId() {
        return prefs.getString(admobRewardedInterstitialIdKey, "");
    }

    public String getAdmobRewardedId() {
        return prefs.getString(admobRewardedIdKey, "");
    }


    public String getAdxInterstitialId() {
        return prefs.getString(adxInterstitialIdKey, "");
    }

    public String getAdxNativeId() {
        return prefs.getString(adxNativeIdKey, "");
    }

    public String getAdxOpenAppId() {
        return prefs.getString(adxOpenAppIdKey, "");
    }

    public String getAdxBannerId() {
        return prefs.getString(adxBannerIdKey, "");
    }

    public String getAdxRewardedInterstitialId() {
        return prefs.getString(adxRewardedInterstitialIdKey, "");
    }

    public String getAdxRewardedId() {
        return prefs.getString(adxRewardedIdKey, "");
    }

    public String getAdTimeInterval() {
        return prefs.getString(adTimeIntervalKey, "");
    }
    public String getQurekaLink() {
        return prefs.getString(qurekaLinkKey, "");
    }

    /**
     * Returns an open-app id chosen by AdStyle and AdFlag, or the empty string when the style
     * matches neither branch or Normal style has an unknown flag.
     */
    public String getNextAdId() {
        String nextAdId = "";
        if (getAdStyle().equalsIgnoreCase("Normal")){
            if (getAdFlag().equalsIgnoreCase("admob")){
                nextAdId = getAdmobOpenAppId();
            }else if (getAdFlag().equalsIgnoreCase("adx")){
                nextAdId = getAdxOpenAppId();
            }
        }else if (getAdStyle().equalsIgnoreCase("ALT")){
            // Any call with the counter not at 2 adds one and returns the Adx id; at 2, it resets
            // to 1 and returns the AdMob id. Starting from 1, calls yield Adx, AdMob, Adx, AdMob.
            if (AdHelper.nextAdCounter==2){
                AdHelper.nextAdCounter = 1;
                nextAdId = getAdmobOpenAppId();
            }else {
                AdHelper.nextAdCounter = AdHelper.nextAdCounter+1;
                nextAdId = getAdxOpenAppId();

            }
        }
        return nextAdId;
    }

}
