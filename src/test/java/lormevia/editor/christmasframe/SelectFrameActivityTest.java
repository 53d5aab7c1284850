/*
 * Tests for the frame picker grid. The grid shows frame cells, with a full-width ad cell after
 * every 6 frames, and some frames are locked. With ads off every frame opens the editor at once.
 * With ads on, a locked frame opens only after a rewarded ad, or without one when no ad can load,
 * and every fourth frame slot holds a promo tile that opens a link. The static random-subset
 * helpers that choose the locked frames are tested by themselves. The rotation counter and the
 * chosen frame are static, so they are reset before each test.
 */
package lormevia.editor.christmasframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Random;

import lormevia.editor.christmasframe.Admob.AdHelper;
import lormevia.editor.christmasframe.Admob.AdPrefs;

@RunWith(RobolectricTestRunner.class)
public class SelectFrameActivityTest {
    /**
     * The promo tile drawables; a cell showing one of them is a promo slot, not a frame.
     */
    private static final List<Integer> PROMOS = Arrays.asList(R.drawable.qureka_lay1, R.drawable.qureka_lay2,
            R.drawable.qureka_lay3, R.drawable.qureka_lay4, R.drawable.qureka_lay5);

    @Before
    public void reset() {
        AdHelper.rotationCounter = 1;
        SelectFrameActivity.selectedFrameId = 0;
    }

    @After
    public void tearDown() {
        Glide.tearDown();
    }

    private static int frameOf(View cell) {
        // Reads the resource id that the cell's frame drawable was inflated from.
        return shadowOf(((ImageView) cell.findViewById(R.id.iv_frame)).getDrawable()).getCreatedFromResId();
    }

    /**
     * A cell counts as locked while its lock overlay is visible.
     */
    private static boolean locked(View cell) {
        return cell.findViewById(R.id.rl_lock).getVisibility() == View.VISIBLE;
    }

    /** The grid's cells in adapter order, checking the ad cells (full width) after every 6 frames. */
    private static List<View> frameCells(SelectFrameActivity activity, int frames) {
        RecyclerView grid = activity.findViewById(R.id.grid_Frame);
        // The grid is measured and laid out by hand at 720 wide and 8000 tall, so every item is
        // bound at once and none is recycled.
        grid.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 720, 8000);
        // Frames plus one ad per full 6: 15 frames give 15 + 2 = 17 items, and 20 frames give 20 +
        // 3 = 23.
        assertEquals(frames + frames / 6, grid.getAdapter().getItemCount());
        assertEquals(grid.getAdapter().getItemCount(), grid.getChildCount());
        List<View> cells = new ArrayList<>();
        for (int p = 0; p < grid.getAdapter().getItemCount(); p++) {
            View cell = grid.findViewHolderForAdapterPosition(p).itemView;
            // Each group is 6 frames and 1 ad, so positions 6, 13, 20 and so on are the ad cells.
            if (p % 7 == 6) {
                assertEquals(720, cell.getWidth());
                assertEquals(1, ((ViewGroup) cell).getChildCount()); // the placeholder or the loaded native
            } else {
                // Frame cells share a row, so each one is narrower than the full 720.
                assertTrue(cell.getWidth() < 720);
                cells.add(cell);
            }
        }
        assertEquals(frames, cells.size());
        return cells;
    }

    private static Intent next(SelectFrameActivity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void adsOffEveryFrameOpensTheEditorAtOnce() {
        // The flag is set to "none" here, and every cell is then checked one to one against
        // frameIds.
        TestSupport.config(RuntimeEnvironment.getApplication(), "off", "Normal", "admob").setQurekaFlag("none");
        SelectFrameActivity activity = Robolectric.buildActivity(SelectFrameActivity.class).setup().get();
        List<View> cells = frameCells(activity, 15);

        int lockedCount = 0;
        for (int i = 0; i < 15; i++) {
            assertEquals(activity.frameIds.get(i).intValue(), frameOf(cells.get(i)));
            if (locked(cells.get(i)))
                lockedCount++;
        }
        // Three frames carry the lock overlay even with ads off.
        assertEquals(3, lockedCount);

        // Frames 12.. sit after two ad cells: the adapter still reports its own positions.
        for (int i : new int[]{2, 13}) {
            cells.get(i).performClick();
            assertEquals(ImageEditingActivity.class.getName(), next(activity).getComponent().getClassName());
            assertEquals(activity.frameIds.get(i).intValue(), SelectFrameActivity.selectedFrameId);
        }
        // With ads off, locked frames open the editor at once as well.
        for (View cell : cells) {
            if (locked(cell)) {
                cell.performClick();
                assertEquals(ImageEditingActivity.class.getName(), next(activity).getComponent().getClassName());
                assertEquals(frameOf(cell), SelectFrameActivity.selectedFrameId);
            }
        }
    }

    @Test
    public void adsOnLockedFrameOpensAfterTheRewardedAdOrWithoutOneAndPromoTilesOpenTheLink() throws Exception {
        AdPrefs prefs = TestSupport.config(RuntimeEnvironment.getApplication(), "on", "Normal", "admob");
        SelectFrameActivity activity = Robolectric.buildActivity(SelectFrameActivity.class).setup().get();
        // Runs the work posted during creation, such as ad loads, before the grid is laid out.
        shadowOf(Looper.getMainLooper()).idle();
        List<View> cells = frameCells(activity, 20);

        int lockedFrame = -1;
        for (int i = 0; i < 20; i++) {
            // Slots 3, 7, 11, 15 and 19, where i % 4 == 3, show promo tiles, and no other slot
            // does.
            assertEquals(i % 4 == 3, PROMOS.contains(frameOf(cells.get(i))));
            // Keeps the last locked slot that is a real frame and not a promo.
            if (locked(cells.get(i)) && i % 4 != 3)
                lockedFrame = i;
        }
        assertTrue(lockedFrame >= 0);

        // The first tap loads the ad and shows it; a later tap shows the refilled one; with both
        // loads failing the frame opens without an ad.
        for (int tap = 0; tap < 3; tap++) {
            // The third round clears both ad unit ids and the held ad, so the loads cannot
            // succeed.
            if (tap == 2) {
                prefs.setAdmobRewardedInterstitialId("");
                prefs.setAdxRewardedInterstitialId("");
                activity.interstitialAd = null;
            }
            // The cells are collected again each round, so the click goes to the view bound now.
            cells = frameCells(activity, 20);
            cells.get(lockedFrame).performClick();
            // A locked frame never opens at once; the editor starts only after the ad step ends.
            assertNull(next(activity));
            assertTrue(TestSupport.runUntil(() -> shadowOf(activity).peekNextStartedActivity() != null, 100));
            assertEquals(ImageEditingActivity.class.getName(), next(activity).getComponent().getClassName());
            assertEquals(activity.frameIds.get(lockedFrame).intValue(), SelectFrameActivity.selectedFrameId);
            shadowOf(Looper.getMainLooper()).idle();
            // After the editor starts, nothing else is started, so each tap opens the editor only
            // once.
            assertNull(next(activity));
            // After the first two taps a refilled ad is held, and after the failing third tap none
            // is held.
            assertEquals(tap < 2, activity.interstitialAd != null);
        }

        cells = frameCells(activity, 20);
        // Slot 7 is a promo slot (7 % 4 == 3), so it opens the stored link instead of the editor.
        cells.get(7).performClick();
        Intent promo = next(activity);
        assertEquals(Intent.ACTION_VIEW, promo.getAction());
        assertEquals("https://quiz.example/play", promo.getDataString());
    }

    @Test
    public void randomSubsetLocksATailOfDistinctEntriesAndLeavesThePromoSlots() {
        // Asking for more than the list holds, 4 of 3, gives null, and asking for 0 gives an empty
        // list.
        assertNull(SelectFrameActivity.randomSubset(range(3), 4));
        assertTrue(SelectFrameActivity.randomSubset(range(3), 0).isEmpty());

        // Picks never take the promo slots 3, 7, 11, 15; a pick of 19 from 0..19 wraps round.
        for (int seed = 0; seed < 500; seed++) {
            List<Integer> indices = range(20);
            // A seeded Random makes each of the 500 runs repeatable.
            List<Integer> locked = SelectFrameActivity.randomSubsetWith(indices, 3, new Random(seed));
            // The chosen entries end up as the list's last three elements, so the call reorders
            // the list in place.
            assertEquals(indices.subList(17, 20), locked);
            assertEquals(3, new HashSet<>(locked).size());
            // The list is still a permutation of 0..19, so nothing is lost or duplicated.
            assertEquals(new HashSet<>(range(20)), new HashSet<>(indices));
            for (int promo : new int[]{3, 7, 11, 15})
                assertEquals(promo, indices.get(promo).intValue());
        }
    }

    private static List<Integer> range(int n) {
        List<Integer> list = new ArrayList<>();
        for (int i = 0; i < n; i++)
            list.add(i);
        return list;
    }
}
