/*
 * Splash screen that builds an ad-config URL, fetches it with Volley, stores each field in AdPrefs
 * and then moves on to GetStartActivity. onCreate calls setupKeyAndFetch, which decrypts a
 * resource string into a base URL, appends a suffix, saves the result and starts fetchAdConfig. A
 * response goes to parseAdConfig and a network error to onConfigError. Both, and a parse failure
 * as well, call scheduleNextScreen, which waits 3.5 seconds before an interstitial and the next
 * screen. Decryption failures only log, so no fetch starts on that path.
 */
package lormevia.editor.christmasframe;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import lormevia.editor.christmasframe.Admob.AdPrefs;
import lormevia.editor.christmasframe.Admob.PbeDecryptor;
import lormevia.editor.christmasframe.Admob.AdRouter;
import lormevia.editor.christmasframe.Admob.InterstitialHelper;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import ixtatia.photosuit.photosuit2018.photoeditor.editor2018.RequestQueueHolder;
import com.android.volley.toolbox.StringRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends AppCompatActivity {

    AdPrefs adPreferences;
    /**
     * Holds the decrypted base part of the URL; it is set and read only in setupKeyAndFetch.
     */
    String decryptedKey;

    /**
     * Reads the URL back from AdPrefs, so setBaseUrl must run first; Volley delivers both
     * callbacks on the main thread.
     */
    private void fetchAdConfig() {
        StringRequest stringRequest = new StringRequest(Request.Method.GET,
                adPreferences.getBaseUrl(),
                response -> parseAdConfig(response),
                error -> onConfigError(error));

        RequestQueueHolder.getInstance(this).add(stringRequest);
    }

    /**
     * The first resource string is passed along with the concatenation of the other two. The
     * stored URL is the decrypted text followed by previousKey, so onCreate's "788" becomes its
     * suffix.
     */
    private void setupKeyAndFetch(String previousKey) {
        try {
            PbeDecryptor decryptor = new PbeDecryptor();
            decryptedKey = decryptor.decrypt(
                    getResources().getString(R.string.secret_api_client_id),
                    getResources().getString(R.string.google_api_client_id)
                            + getResources().getString(R.string.firebase_api_client_id)
            );
            adPreferences.setBaseUrl(decryptedKey + previousKey);
            fetchAdConfig();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (InvalidKeySpecException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (InvalidAlgorithmParameterException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void parseAdConfig(String response) {
        try {
            // The response nests JSON as text twice: json_data is a string parsed as an object,
            // and its Data is a string parsed as an array. Only the first array element is read.
            JSONObject mainObject = new JSONObject(response);
            JSONObject jsonObject = new JSONObject(mainObject.getString("json_data"));
            JSONArray dataArray = new JSONArray(jsonObject.getString("Data"));
            // Fields are stored one at a time, in order. If a key is missing, getString throws:
            // the setters before it have already run and the rest keep their old values. For
            // example, a missing adx-full leaves every admob id updated, no adx id updated, and
            // the ad loads below skipped.
            adPreferences.setAdFlag(dataArray.getJSONObject(0).getString("Adflag"));
            adPreferences.setAdTimeInterval(dataArray.getJSONObject(0).getString("Adtime"));
            adPreferences.setAdStyle(dataArray.getJSONObject(0).getString("Adstyle"));
            adPreferences.setAdStatus(dataArray.getJSONObject(0).getString("Adstatus"));
            adPreferences.setRewardCounter(dataArray.getJSONObject(0).getString("app_reward"));
            adPreferences.setAccount(dataArray.getJSONObject(0).getString("account"));
            adPreferences.setPrivacyPolicy(dataArray.getJSONObject(0).getString("pp"));
            adPreferences.setQurekaFlag(dataArray.getJSONObject(0).getString("qureka"));
            adPreferences.setQurekaLink(dataArray.getJSONObject(0).getString("qureka-link"));
            adPreferences.setSliderQureka(dataArray.getJSONObject(0).getString("slide-flag"));
            adPreferences.setSplashInterstitialId(dataArray.getJSONObject(0).getString("admob-splash"));
            adPreferences.setAdmobInterstitialId(dataArray.getJSONObject(0).getString("admob-full"));
            adPreferences.setAdmobNativeId(dataArray.getJSONObject(0).getString("admob-native"));
            adPreferences.setAdmobBannerId(dataArray.getJSONObject(0).getString("admob-banner"));
            adPreferences.setAdmobOpenAppId(dataArray.getJSONObject(0).getString("admob-open"));
            adPreferences.setAdmobRewardedInterstitialId(dataArray.getJSONObject(0).getString("admob-reward-full"));
            adPreferences.setAdmobRewardedId(dataArray.getJSONObject(0).getString("admob-reward"));
            adPreferences.setAdxInterstitialId(dataArray.getJSONObject(0).getString("adx-full"));
            adPreferences.setAdxNativeId(dataArray.getJSONObject(0).getString("adx-native"));
            adPreferences.setAdxBannerId(dataArray.getJSONObject(0).getString("adx-banner"));
            adPreferences.setAdxOpenAppId(dataArray.getJSONObject(0).getString("adx-open"));
            adPreferences.setAdxRewardedInterstitialId(dataArray.getJSONObject(0).getString("adx-reward-full"));
            adPreferences.setAdxRewardedId(dataArray.getJSONObject(0).getString("adx-reward"));
            adPreferences.setClickFlag(dataArray.getJSONObject(0).getString("clickflag"));
            adPreferences.setClickCount(dataArray.getJSONObject(0).getString("click"));

            // The ad loads start only after every field has been stored.
            new AdRouter().loadInterstitialAds(this);
            new AdRouter().loadRewardedInterstitialAds(this);
            new AdRouter().loadRewardedAds(this);

            scheduleNextScreen();

        } catch (JSONException e) {
            e.printStackTrace();
            // A malformed or incomplete response still moves on to the next screen, without the ad
            // loads.
            scheduleNextScreen();
        }
    }

    private void onConfigError(VolleyError error) {
        Log.e("TAG", "onErrorResponse: " + error.getMessage());
        Log.e("TAG", "onErrorResponse: " + error.getLocalizedMessage());
        // A network failure also moves on, with whatever values AdPrefs already held.
        scheduleNextScreen();
    }

    private void openGetStartActivity() {
        // The interstitial helper is given the intent to start and a true flag.
        new InterstitialHelper().showInterstitialThenStart(this, new Intent(this, GetStartActivity.class), true);
    }

    public void scheduleNextScreen() {
        // The no-argument Handler posts to the calling thread's looper, the main thread here; each
        // call schedules its own delayed start.
        new Handler().postDelayed(() -> openGetStartActivity(), 3500);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets window flags given as a raw integer, after super.onCreate and before the layout is
        // set.
        getWindow().setFlags(1024, 1024);
        setContentView(R.layout.activity_splash);
        adPreferences = new AdPrefs(this);
        // Starts the whole chain; this screen is left only through scheduleNextScreen.
        setupKeyAndFetch("788");
    }

}
