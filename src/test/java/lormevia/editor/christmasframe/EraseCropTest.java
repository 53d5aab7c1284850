/*
 * Robolectric tests for the erase screen and the crop screen that feeds it. Each erase test puts a
 * 100 × 100 red photo into ImageLoaderSetup.sharedBitmap, starts EraseData_Activity, picks a mode
 * by its button and taps the EraseView mask, reading alpha from getFinalBitmap. The crop test runs
 * CropImageActivity first and checks what the erase screen then shows.
 */
package lormevia.editor.christmasframe;

import static android.view.MotionEvent.ACTION_DOWN;
import static android.view.MotionEvent.ACTION_MOVE;
import static android.view.MotionEvent.ACTION_UP;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Native graphics make drawing real, so getPixel reads what was actually painted.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EraseCropTest {
    private static final int RED = Color.rgb(200, 0, 0);
    private Bitmap photo;

    @Before
    public void setUp() {
        TestSupport.config(RuntimeEnvironment.getApplication(), "off", "Normal", "admob");
        CropImageActivity.cropPending = false;
        photo = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        photo.eraseColor(RED);
    }

    private EraseData_Activity startErase() {
        // visible() plus an idle looper lets layout run, so the area has a real size before any
        // touch.
        EraseData_Activity a = Robolectric.buildActivity(EraseData_Activity.class).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        View rel = a.findViewById(R.id.main_rel);
        assertTrue(rel.getWidth() > 0 && rel.getHeight() > 0);
        return a;
    }

    private static EraseView mask(EraseData_Activity a) {
        // Child 1 of main_rel is the EraseView; child 0 is the view that Restore makes visible.
        return (EraseView) ((ViewGroup) a.findViewById(R.id.main_rel)).getChildAt(1);
    }

    private static void touch(View v, int action, float x, float y) {
        MotionEvent e = MotionEvent.obtain(0, 0, action, x, y, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    private static void tap(View v, float x, float y) {
        touch(v, ACTION_DOWN, x, y);
        touch(v, ACTION_UP, x, y);
    }

    private static int alpha(EraseView v, int x, int y) {
        return Color.alpha(v.getFinalBitmap().getPixel(x, y));
    }

    @Test
    public void manualErasesUnderOffsetBrushAndRestorePaintsBack() {
        ImageLoaderSetup.sharedBitmap = photo;
        EraseData_Activity a = startErase();
        a.findViewById(R.id.iv_Manual).performClick();
        ((SeekBar) a.findViewById(R.id.offset_seekbar)).setProgress(360);
        EraseView m = mask(a);
        // Offset 360 moves the brush 60 px above the finger: the tap at (100, 160) clears (100,
        // 100) and reaches 20 px sideways but not 40, while the touch point itself stays opaque.
        tap(m, 100, 160);
        assertEquals(0, alpha(m, 100, 100));
        assertEquals(0, alpha(m, 120, 100));
        assertEquals(255, alpha(m, 100, 160));
        assertEquals(255, alpha(m, 140, 100));

        a.findViewById(R.id.iv_Restore).performClick();
        // Restore shows child 0 beneath the mask, and the same tap paints the original red back.
        assertEquals(View.VISIBLE, ((ViewGroup) a.findViewById(R.id.main_rel)).getChildAt(0).getVisibility());
        tap(m, 100, 160);
        assertEquals(RED, m.getFinalBitmap().getPixel(100, 100));
    }

    @Test
    public void autoErasesTouchedRegionWithinThreshold() {
        // Columns: 0-29 red, 30-59 red + 25 (near), 60-99 red + 40 (too far), with a red island at 80.
        for (int x = 30; x < 100; x++) {
            for (int y = 0; y < 100; y++) {
                int d = x < 60 ? 25 : 40;
                // The island is red but ringed by the far colour, so the fill reaches it only when
                // it reaches the far colour.
                photo.setPixel(x, y, x >= 80 && x < 90 && y >= 40 && y < 50 ? RED : Color.rgb(200 + d, d, d));
            }
        }
        ImageLoaderSetup.sharedBitmap = photo;
        EraseData_Activity a = startErase();
        a.findViewById(R.id.iv_Auto).performClick();
        ((SeekBar) a.findViewById(R.id.offset_seekbar1)).setProgress(300);
        EraseView m = mask(a);
        // The photo is enlarged to fit the area, so s maps photo coordinates to mask pixels.
        float s = m.getFinalBitmap().getWidth() / 100f;
        tap(m, 10 * s, 10 * s);
        // The tap clears the red block and the near columns over their full height, but stops at
        // the far columns and skips the red island: a connected region, not every matching colour.
        assertEquals(0, alpha(m, (int) (10 * s), (int) (90 * s)));
        assertEquals(0, alpha(m, (int) (50 * s), (int) (50 * s)));
        assertEquals(255, alpha(m, (int) (70 * s), (int) (10 * s)));
        assertEquals(255, alpha(m, (int) (85 * s), (int) (45 * s)));

        // A wider threshold reaches the far colour from a fresh start.
        m.undo();
        ((SeekBar) a.findViewById(R.id.threshold_seekbar)).setProgress(35);
        tap(m, 10 * s, 10 * s);
        assertEquals(0, alpha(m, (int) (70 * s), (int) (10 * s)));
        // Through the far columns the fill now also reaches the island.
        assertEquals(0, alpha(m, (int) (85 * s), (int) (45 * s)));
    }

    @Test
    public void undoRedoStepThroughStrokes() throws Exception {
        ImageLoaderSetup.sharedBitmap = photo;
        EraseData_Activity a = startErase();
        a.findViewById(R.id.iv_Manual).performClick();
        EraseView m = mask(a);
        tap(m, 50, 50);
        touch(m, ACTION_DOWN, 150, 50);
        touch(m, ACTION_MOVE, 200, 50);
        touch(m, ACTION_UP, 200, 50);
        // (175, 50) lies between the down and move points, so a stroke is drawn as a line, not
        // just dots at the events.
        assertEquals(0, alpha(m, 175, 50));

        a.findViewById(R.id.iv_Undo).performClick();
        // Button undo and redo are polled with runUntil, while the direct m.undo() and m.redo()
        // calls further on are asserted at once.
        assertTrue(TestSupport.runUntil(() -> alpha(m, 175, 50) == 255, 50));
        assertEquals(0, alpha(m, 50, 50));
        a.findViewById(R.id.iv_Undo).performClick();
        assertTrue(TestSupport.runUntil(() -> alpha(m, 50, 50) == 255, 50));
        a.findViewById(R.id.iv_Redo).performClick();
        assertTrue(TestSupport.runUntil(() -> alpha(m, 50, 50) == 0, 50));
        // Redo brings back only the dot; the line stays undone.
        assertEquals(255, alpha(m, 175, 50));

        // Rules: undo past the first stroke does nothing; a new stroke drops what could be redone.
        m.undo();
        m.undo();
        assertEquals(255, alpha(m, 50, 50));
        // A new stroke after undo; the redo below must then leave both earlier strokes undone.
        tap(m, 100, 100);
        m.redo();
        assertEquals(255, alpha(m, 50, 50));
        assertEquals(255, alpha(m, 175, 50));
        assertEquals(0, alpha(m, 100, 100));
    }

    @Test
    public void zoomMovesAndScalesThePicture() {
        ImageLoaderSetup.sharedBitmap = photo;
        EraseData_Activity a = startErase();
        a.findViewById(R.id.iv_Zoom).performClick();
        View rel = a.findViewById(R.id.main_rel);
        // Panning follows raw coordinates: dragging from (50, 50) to (80, 90) moves by (30, 40).
        touch(rel, ACTION_DOWN, 50, 50);
        touch(rel, ACTION_MOVE, 80, 90);
        touch(rel, ACTION_UP, 80, 90);
        assertEquals(30f, rel.getTranslationX(), 0.01f);
        assertEquals(40f, rel.getTranslationY(), 0.01f);

        touch(rel, ACTION_DOWN, 100, 100);
        // Second pointer down at index 1, 100 px from the first, which fixes the zoom baseline.
        rel.dispatchTouchEvent(twoFingers(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 200));
        // The second finger moves to 300, doubling the spread to 200, so the scale goes from 1 to
        // 2.
        rel.dispatchTouchEvent(twoFingers(ACTION_MOVE, 300));
        assertEquals(2f, rel.getScaleX(), 0.01f);
        assertEquals(2f, rel.getScaleY(), 0.01f);
    }

    private static MotionEvent twoFingers(int action, float secondX) {
        MotionEvent.PointerProperties[] props = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        MotionEvent.PointerCoords[] coords = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        props[1].id = 1;
        coords[0].x = 100;
        coords[0].y = 100;
        coords[1].x = secondX;
        coords[1].y = 100;
        return MotionEvent.obtain(0, 0, action, 2, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    /** A picture smaller than the area is enlarged to fit inside it, whichever side of the area is short. */
    @Test
    public void smallPictureIsEnlargedToFitInsideTheArea() {
        // 100 × 100 into 1000 × 800: the height gives the smaller factor, 8, so 800 × 800.
        Bitmap fit = EraseData_Activity.scaleBitmapToFit(photo, 1000, 800);
        assertEquals(800, fit.getWidth());
        assertEquals(800, fit.getHeight());
        // 100 × 200 into 300 × 1000: factors 3 and 5, the smaller wins, so 300 × 600.
        fit = EraseData_Activity.scaleBitmapToFit(Bitmap.createBitmap(100, 200, Bitmap.Config.ARGB_8888), 300, 1000);
        assertEquals(300, fit.getWidth());
        assertEquals(600, fit.getHeight());
    }

    @Test
    public void saveReturnsEditedPictureAndBackTheOldOne() {
        ImageLoaderSetup.sharedBitmap = photo;
        EraseData_Activity a = startErase();
        a.findViewById(R.id.iv_Manual).performClick();
        tap(mask(a), 50, 50);
        a.findViewById(R.id.iv_save).performClick();
        assertTrue(a.isFinishing());
        // Save writes the edited picture back, so the erased spot is transparent there.
        assertEquals(0, Color.alpha(ImageLoaderSetup.sharedBitmap.getPixel(50, 50)));

        ImageLoaderSetup.sharedBitmap = photo;
        a = startErase();
        a.findViewById(R.id.iv_Manual).performClick();
        tap(mask(a), 50, 50);
        a.onBackPressed();
        assertTrue(a.isFinishing());
        // Back leaves the very same bitmap object in place, not a copy.
        assertSame(photo, ImageLoaderSetup.sharedBitmap);
    }

    @Test
    public void cropKeepsTracedRegionInsideOrTheRestOutside() {
        for (boolean inside : new boolean[]{true, false}) {
            CropImageActivity.cropSource = photo;
            ImageLoaderSetup.sharedBitmap = photo;
            CropImageActivity c = Robolectric.buildActivity(CropImageActivity.class).setup().visible().get();
            shadowOf(Looper.getMainLooper()).idle();
            ViewGroup area = c.findViewById(R.id.crop_area);
            View stage = area.getChildAt(0);
            // Child 1 of the stage shows the photo at its own 100 px width; the stage's scale does
            // the enlarging.
            assertEquals(100, ((ViewGroup) stage).getChildAt(1).getWidth());
            // Screen points go through the stage's scale to the bitmap's own pixels; the outline is
            // left open, as when a crop is chosen before the trace closes.
            float s = stage.getScaleX();
            touch(area, ACTION_DOWN, 20 * s, 20 * s);
            touch(area, ACTION_MOVE, 80 * s, 20 * s);
            touch(area, ACTION_MOVE, 80 * s, 80 * s);
            touch(area, ACTION_UP, 20 * s, 80 * s);
            c.findViewById(inside ? R.id.btn_crop_inside : R.id.btn_crop_outside).performClick();
            assertTrue(c.isFinishing());
            Intent next = shadowOf(c).getNextStartedActivity();
            assertEquals(EraseData_Activity.class.getName(), next.getComponent().getClassName());

            EraseData_Activity a = startErase();
            Bitmap shown = EraseData_Activity.displayBitmap;
            // Inside keeps the traced square opaque and clears the rest; outside is the reverse.
            // (5, 5) lies beyond the square's corner and (15, 40) just left of its edge at x = 20.
            assertEquals(inside ? 255 : 0, Color.alpha(shown.getPixel(50, 50)));
            assertEquals(inside ? 0 : 255, Color.alpha(shown.getPixel(5, 5)));
            assertEquals(inside ? 0 : 255, Color.alpha(shown.getPixel(15, 40)));
            a.onBackPressed();
            // Backing out of the erase screen after a crop also leaves the original photo object
            // in sharedBitmap.
            assertSame(photo, ImageLoaderSetup.sharedBitmap);
        }
    }
}
