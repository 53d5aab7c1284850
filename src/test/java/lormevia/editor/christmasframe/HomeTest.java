/*
 * Robolectric tests for the start, home and exit screens, run against the ad helpers' static
 * state. Each test configures ads through TestSupport.config and AdPrefs, starts the activity,
 * clicks a view and reads the Intent it started; the click helper waits for that Intent because
 * with ads on the start can come later, after an interstitial. The static ad fields are reset
 * before every test since they outlive activities and tests.
 */
package lormevia.editor.christmasframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import lormevia.editor.christmasframe.Admob.AdHelper;
import lormevia.editor.christmasframe.Admob.AdHelper2;
import lormevia.editor.christmasframe.Admob.AdManager;
import lormevia.editor.christmasframe.Admob.AdPrefs;
import lormevia.editor.christmasframe.Admob.AdRouter;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Store page for this package; rate, share and the exit dialog all point to it.
     */
    static final String STORE = "https://play.google.com/store/apps/details?id=lormevia.editor.christmasframe";

    @Before
    public void resetAdState() {
        AdHelper.interstitialCounter = 0;
        AdHelper.intervalAllowed = true;
        AdHelper2.interstitialAd = null;
        AdManager.interstitialAd = null;
    }

    @After
    public void tearDownGlide() {
        // Glide keeps a process-wide instance; tearing it down keeps one test's loads out of the
        // next.
        com.bumptech.glide.Glide.tearDown();
    }

    static Intent click(Activity activity, int id) throws Exception {
        return click(activity.findViewById(id), activity);
    }

    /** Clicks the view and runs the main looper until the activity starts something; returns it. */
    static Intent click(View view, Activity activity) throws Exception {
        view.performClick();
        // Peek, not get, so the waiting does not consume the Intent returned below.
        assertTrue(TestSupport.runUntil(() -> shadowOf(activity).peekNextStartedActivity() != null, 100));
        return shadowOf(activity).getNextStartedActivity();
    }

    /** With ads off the tap opens MainActivity at once; with ads on (click flag on) after the loaded interstitial. */
    @Test
    public void getStartImageOpensMain() throws Exception {
        // Both passes share one test, so the reset in resetAdState runs only before the first.
        for (String status : new String[]{"off", "on"}) {
            AdPrefs prefs = TestSupport.config(RuntimeEnvironment.getApplication(), status, "Normal", "admob");
            prefs.setClickFlag("on");
            prefs.setClickCount("3");
            GetStartActivity getStart = Robolectric.buildActivity(GetStartActivity.class).setup().get();
            new AdRouter().loadInterstitialAds(getStart);
            // As the splash does: with ads on, the interstitial is loaded before the tap.
            assertTrue(TestSupport.runUntil(() -> status.equals("off") || AdHelper2.interstitialAd != null, 100));
            Intent next = click(getStart, R.id.imgGetStart);
            assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
            // The counter ends at 1 with ads on and stays at the reset 0 with ads off.
            assertEquals(status.equals("on") ? 1 : 0, AdHelper.interstitialCounter);
        }
    }

    /**
     * An interstitial whose refill fails on both ids, and then the same ad shown again (which fails
     * to show), each open the next screen once, on all four show paths.
     */
    @Test
    public void interstitialWithoutRefillOpensTheNextScreenOnce() throws Exception {
        for (String clickFlag : new String[]{"on", "off"}) {
            for (String flag : new String[]{"admob", "adx"}) {
                // All four combinations of click flag and ad network run within this one test.
                AdPrefs prefs = TestSupport.config(RuntimeEnvironment.getApplication(), "on", "Normal", flag);
                prefs.setClickFlag(clickFlag);
                prefs.setAdmobInterstitialId("");
                prefs.setAdxInterstitialId("");
                AdHelper2.interstitialAd = new InterstitialAd();
                // Both helpers share one ad instance, so whichever show path is taken finds it.
                AdManager.interstitialAd = AdHelper2.interstitialAd;
                MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
                // Drained so the later assertNull sees only starts caused by the clicks.
                shadowOf(main).getNextStartedActivity(); // the storage permission request
                for (int show = 0; show < 2; show++) {
                    assertEquals(SelectFrameActivity.class.getName(), click(main, R.id.imgStart).getComponent().getClassName());
                    shadowOf(Looper.getMainLooper()).idle();
                    // After idling, no second start: a failed refill or a failed show must not
                    // open the screen twice.
                    assertNull(clickFlag + " " + flag + " " + show, shadowOf(main).getNextStartedActivity());
                    // A shown ad holds the next one back for the interval.
                    AdHelper.canShowAd = true;
                    // Clearing both lets the second pass reach the show path with the same,
                    // already used ad.
                    AdHelper.intervalAllowed = true;
                }
            }
        }
    }

    @Test
    public void mainButtonsOpenScreensAndFireIntents() throws Exception {
        TestSupport.config(RuntimeEnvironment.getApplication(), "on", "Normal", "admob");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(SelectFrameActivity.class.getName(), click(main, R.id.imgStart).getComponent().getClassName());
        assertEquals(MyCreation.class.getName(), click(main, R.id.imgMyCreation).getComponent().getClassName());
        assertEquals("https://play.google.com/store/apps/developer?id=Lormevia", click(main, R.id.imgMore).getDataString());
        assertEquals(STORE, click(main, R.id.imgRate).getDataString());
        // Share starts a chooser; the ACTION_SEND it wraps sits in EXTRA_INTENT and carries the
        // store link as text.
        Intent share = click(main, R.id.imgShare).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(STORE, share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void backShowsExitDialogWhoseRateOpensStoreAndLaterEndsApp() throws Exception {
        TestSupport.config(RuntimeEnvironment.getApplication(), "off", "Normal", "admob");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Rate opens the store and dismisses the dialog.
        assertEquals(STORE, click(dialog.findViewById(R.id.txt_rate), main).getDataString());
        assertFalse(dialog.isShowing());
        // The test keeps using the first dialog object, so Later is clicked on that same instance
        // after a second back.
        main.onBackPressed();
        Intent exit = click(dialog.findViewById(R.id.txt_later), main);
        assertEquals(ExitActivity.class.getName(), exit.getComponent().getClassName());
        // ExitActivity finishes itself during setup.
        assertTrue(Robolectric.buildActivity(ExitActivity.class, exit).setup().get().isFinishing());
    }
}
