/*
 * Drives AdManager2.showBanner twice on one container with ad IDs blanked step by step, checking
 * which banner view ends up inside.
 */
package lormevia.editor.christmasframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import lormevia.editor.christmasframe.Admob.AdManager2;
import lormevia.editor.christmasframe.Admob.AdPrefs;

/** The banner chain: AdMob first, AdX when AdMob fails, the in-house banner when both fail. */
@RunWith(RobolectricTestRunner.class)
public class BannerTest {

    @Test
    public void failedLoadsFallBackToAdxThenToTheInHouseBanner() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdPrefs prefs = TestSupport.config(activity, "on", "Normal", "admob");
        prefs.setAdmobBannerId("");
        FrameLayout container = new FrameLayout(activity);

        new AdManager2(activity).showBanner(container);
        // With the AdMob ID blanked, an AdView still appears: the AdX fallback.
        assertTrue(TestSupport.runUntil(() -> container.getChildAt(0) instanceof AdView, 10));

        prefs.setAdxBannerId("");
        new AdManager2(activity).showBanner(container);
        // With both IDs blanked, the in-house banner, found by img_banner, takes its place.
        assertTrue(TestSupport.runUntil(() -> container.findViewById(R.id.img_banner) != null, 10));
        // Only one child, so the fallback replaced the earlier AdView instead of being added
        // beside it.
        assertEquals(1, container.getChildCount());
    }
}
