/*
 * Tests the text screen: typed text, font picks from the grid, the returned text bitmap and the ad
 * gate on locked fonts. Each test stores ad settings, builds the activity, binds cells through the
 * screen's own adapter and clicks them. Ad answers come as main-looper posts, so the tests wait
 * with runUntil. Static state is reset before each test.
 */
package lormevia.editor.christmasframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import lormevia.editor.christmasframe.Admob.AdHelper;

/** Native graphics, so fonts are really loaded from assets and the text layer is really drawn. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextActivityTest {
    /**
     * Both are static and outlive a test; counter 1 makes the first ALT locked click an Adx turn.
     */
    @Before
    public void reset() {
        AdHelper.adCounter = 1;
        TextActivity.textLayer = null;
    }

    /** Ad settings as Splash stores them; rewardCounter = how many font cells are locked. */
    private static TextActivity start(String status, String style, String rewardCounter) {
        // The flag is always admob here; rewardCounter then overwrites the 3 that config stored.
        TestSupport.config(RuntimeEnvironment.getApplication(), status, style, "admob").setRewardCounter(rewardCounter);
        return Robolectric.buildActivity(TextActivity.class).setup().get();
    }

    /** The cell at position, created and bound by the screen's own adapter. */
    private static TextActivity.FrameAdapter.FrameViewHolder cell(TextActivity activity, int position) {
        RecyclerView fonts = activity.findViewById(R.id.rv_fonts);
        TextActivity.FrameAdapter adapter = (TextActivity.FrameAdapter) fonts.getAdapter();
        // Each call makes a fresh holder that is bound but not one of the list's shown children,
        // yet clicks on it still reach the adapter.
        TextActivity.FrameAdapter.FrameViewHolder holder = adapter.createViewHolder(fonts, 0);
        adapter.bindViewHolder(holder, position);
        return holder;
    }

    /**
     * Scans upward from 0 with no bound, so it relies on a matching cell existing.
     */
    private static TextActivity.FrameAdapter.FrameViewHolder firstCell(TextActivity activity, boolean locked) {
        for (int i = 0; ; i++) {
            TextActivity.FrameAdapter.FrameViewHolder holder = cell(activity, i);
            if ((holder.frameContainer.getVisibility() == View.VISIBLE) == locked) {
                return holder;
            }
        }
    }

    /** Width of a sample line: tells DejaVu faces apart. */
    private static float width(Typeface typeface) {
        // Fixed size and sample text, so equal widths mean the same face in this run.
        Paint paint = new Paint();
        paint.setTextSize(40);
        paint.setTypeface(typeface);
        return paint.measureText("Merry Christmas 2024");
    }

    @Test
    public void typedTextTakesTappedFontsAndGoesBackToTheEditorAsALayer() {
        TextActivity activity = start("off", "Normal", "3");
        RecyclerView fonts = activity.findViewById(R.id.rv_fonts);
        assertTrue(fonts.getChildCount() > 0);

        ((EditText) activity.findViewById(R.id.et_text)).setText("Noel");
        assertEquals("Noel", activity.textView.getText().toString());

        Typeface before = activity.textView.getTypeface();
        firstCell(activity, false).itemView.performClick();
        Typeface unlocked = activity.textView.getTypeface();
        // Compared by identity: any new Typeface object from the tap counts as a change.
        assertNotSame(before, unlocked);
        // Ads off: a locked cell applies its font at once.
        firstCell(activity, true).itemView.performClick();
        assertNotSame(unlocked, activity.textView.getTypeface());

        activity.findViewById(R.id.iv_Done).performClick();
        Bitmap layer = TextActivity.textLayer;
        assertNotNull(layer);
        // Counts pixels whose alpha, the top byte of each ARGB int, is non-zero; over 50 shows
        // text was drawn.
        int[] pixels = new int[layer.getWidth() * layer.getHeight()];
        layer.getPixels(pixels, 0, layer.getWidth(), 0, 0, layer.getWidth(), layer.getHeight());
        int inked = 0;
        for (int pixel : pixels) {
            if (pixel >>> 24 != 0) {
                inked++;
            }
        }
        assertTrue(inked > 50);
        // Done hands back RESULT_OK and closes the screen, leaving the bitmap in the static
        // textLayer.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void lockedFontWithAdsOnLoadsAnAdFirstThenShowsItAndApplies() throws Exception {
        // With 34 locked cells, cell 5 is expected to be ad-gated, so the first click must leave
        // the font alone.
        TextActivity activity = start("on", "Normal", "34");
        TextActivity.FrameAdapter.FrameViewHolder holder = cell(activity, 5);
        Typeface before = activity.textView.getTypeface();

        holder.itemView.performClick();
        // No ad is stored yet, so the click only starts a load; the wait ends when the loaded ad
        // is kept.
        assertTrue(TestSupport.runUntil(() -> activity.interstitialAd != null, 100));
        assertSame(before, activity.textView.getTypeface());

        // The stored ad is shown; the font changes only after its posted callbacks run, hence the
        // wait.
        holder.itemView.performClick();
        assertTrue(TestSupport.runUntil(() -> activity.textView.getTypeface() != before, 100));
        // Compared by measured width, since a freshly loaded Typeface is a different object;
        // tolerance 0 demands the same face as font_ori_5.ttf.
        assertEquals(width(Typeface.createFromAsset(activity.getAssets(), "fonts/font_ori_5.ttf")), width(activity.textView.getTypeface()), 0f);

        // Back closes with RESULT_CANCELED instead of Done's RESULT_OK.
        activity.findViewById(R.id.iv_Back).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }

    @Test
    public void fontFilesAreTtfForTheListedIndicesAndOtfForTheRest() {
        // Ads off and no locked cells, so each click below applies its font at once.
        TextActivity activity = start("off", "Normal", "0");
        // Every cell loads its sample: each chosen name is an asset (a wrong one throws).
        for (int i = 0; i < TextActivity.FONT_COUNT; i++) {
            assertNotNull(cell(activity, i).sample.getTypeface());
        }
        // Index 3 loads a .ttf and index 2 an .otf; they must measure differently for the checks
        // below to tell them apart.
        float ttf3 = width(Typeface.createFromAsset(activity.getAssets(), "fonts/font_ori_3.ttf"));
        float otf2 = width(Typeface.createFromAsset(activity.getAssets(), "fonts/font_ori_2.otf"));
        assertNotEquals(ttf3, otf2, 0f);
        cell(activity, 3).itemView.performClick();
        assertEquals(ttf3, width(activity.textView.getTypeface()), 0f);
        cell(activity, 2).itemView.performClick();
        assertEquals(otf2, width(activity.textView.getTypeface()), 0f);
    }

    @Test
    public void altStyleTakesAdxAndAdmobTurnsThroughTheSharedCounter() throws Exception {
        // ALT style: locked clicks alternate between Adx and AdMob through the static adCounter,
        // which reset sets to 1.
        TextActivity activity = start("on", "ALT", "34");
        TextActivity.FrameAdapter.FrameViewHolder holder = cell(activity, 2);
        Typeface before = activity.textView.getTypeface();

        // Adx turn (1 -> 2) with no stored ad: only a load.
        holder.itemView.performClick();
        assertEquals(2, AdHelper.adCounter);
        assertTrue(TestSupport.runUntil(() -> activity.interstitialAd != null, 100));
        assertSame(before, activity.textView.getTypeface());

        // AdMob turn (2 -> 1): the stored ad is shown, then the font applies.
        holder.itemView.performClick();
        assertEquals(1, AdHelper.adCounter);
        assertTrue(TestSupport.runUntil(() -> activity.textView.getTypeface() != before, 100));

        // Adx turn again, now with the reloaded ad: shown through AdFallbackListener.
        Typeface admobTurn = activity.textView.getTypeface();
        // Another locked cell: the stored ad and the turn belong to the screen, not to one cell.
        cell(activity, 7).itemView.performClick();
        assertEquals(2, AdHelper.adCounter);
        assertTrue(TestSupport.runUntil(() -> activity.textView.getTypeface() != admobTurn, 100));
    }
}
