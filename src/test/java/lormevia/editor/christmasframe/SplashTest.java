/*
 * Tests for the splash screen against a local config server. runSplash builds the splash, waits
 * until it opens GetStartActivity and returns the AdPrefs it wrote. Whether the config is served,
 * the server is down or the config is incomplete, the splash must still move on, and the tests
 * check which values were stored. The server is stopped after each test that started one.
 */
package lormevia.editor.christmasframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import configserver.ConfigServer;
import lormevia.editor.christmasframe.Admob.AdPrefs;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    /**
     * Null in tests that start no server, hence the check before stop().
     */
    ConfigServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    /** Runs the splash until it opens GetStartActivity; returns the stored configuration. */
    static AdPrefs runSplash() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Waits up to 500 for the next start, because the config request and its handling finish
        // asynchronously.
        assertTrue(TestSupport.runUntil(() -> shadowOf(splash).peekNextStartedActivity() != null, 500));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(GetStartActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // Reads back what the splash stored, through the same preferences the app uses.
        return new AdPrefs(splash);
    }

    @Test
    public void servedConfigLandsInPrefsAndGetStartOpens() throws Exception {
        server = ConfigServer.start();
        AdPrefs prefs = runSplash();
        // The stored base URL is that of the local server, so later requests go to it too.
        assertEquals("http://127.0.0.1:8788", prefs.getBaseUrl());
        assertEquals("on", prefs.getAdStatus());
        assertEquals("Normal", prefs.getAdStyle());
        assertEquals("admob", prefs.getAdFlag());
        assertEquals("on", prefs.getClickFlag());
        assertEquals("3", prefs.getClickCount());
        assertEquals("Lormevia", prefs.getAccount());
        assertEquals("https://quiz.example/play", prefs.getQurekaLink());
        assertEquals("ca-app-pub-0000000000000000/admob-splash", prefs.getSplashInterstitialId());
        assertEquals("/0000/christmasframe/adx-reward", prefs.getAdxRewardedId());
    }

    @Test
    public void serverDownStillMovesOn() throws Exception {
        // With no server started the request fails, and no ad status is stored, so it reads as
        // empty; the splash still opens GetStartActivity.
        assertEquals("", runSplash().getAdStatus());
    }

    /** A missing key stops the parsing: earlier values are stored, later ones keep their old values. */
    @Test
    public void badConfigStillMovesOnAndKeepsLaterValues() throws Exception {
        // Stores earlier values first, so the test can show which ones survive the incomplete
        // config.
        TestSupport.config(org.robolectric.RuntimeEnvironment.getApplication(), "off", "Normal", "admob");
        // The served entry carries only these five keys, nested as a JSON string inside
        // json_data's Data array.
        JSONObject data = new JSONObject().put("Adflag", "adx").put("Adtime", "10").put("Adstyle", "Normal")
                .put("Adstatus", "off").put("app_reward", "2");
        server = ConfigServer.start(new JSONObject().put("json_data",
                new JSONObject().put("Data", new JSONArray().put(data).toString()).toString()).toString());
        AdPrefs prefs = runSplash();
        // The keys before the missing one are stored, so Adflag and Adtime take the served values.
        assertEquals("adx", prefs.getAdFlag());
        assertEquals("10", prefs.getAdTimeInterval());
        // Account and link are not in the served data, so they keep the values stored before the
        // splash ran.
        assertEquals("Lormevia", prefs.getAccount());
        assertEquals("https://quiz.example/play", prefs.getQurekaLink());
    }
}
