/*
 * Tests for the gallery of saved pictures and for the full-screen viewer it opens. The gallery
 * lists the files in DCIM/<APP_NAME>, and it shows the no-image view when that folder is empty.
 * The viewer gets the paths as a String array in "filepath" and the index to show in "position";
 * it shares, goes home and deletes after asking first. Storage setup and the PNG and chooser
 * helpers come from ImageSaveFinalActivityTest, so these files sit where the editor saves.
 */
package lormevia.editor.christmasframe;

import static lormevia.editor.christmasframe.ImageSaveFinalActivityTest.savePng;
import static lormevia.editor.christmasframe.ImageSaveFinalActivityTest.streamOfChooser;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;

import com.bumptech.glide.Glide;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class MyCreationTest {
    private Context ctx;

    @Before
    public void setUp() {
        ctx = RuntimeEnvironment.getApplication();
        TestSupport.config(ctx, "off", "Normal", "admob");
        // Mounts storage and empties the save folder, so a test sees only the files it writes.
        ImageSaveFinalActivityTest.cleanFolder();
    }

    @After
    public void tearDown() {
        Glide.tearDown();
    }

    private FullScreenViewActivity viewer(File file) {
        // A single-element path array with position 0 opens the viewer directly on that file.
        Intent intent = new Intent(ctx, FullScreenViewActivity.class)
                .putExtra("filepath", new String[]{file.getAbsolutePath()}).putExtra("position", 0);
        return Robolectric.buildActivity(FullScreenViewActivity.class, intent).setup().get();
    }

    @Test
    public void showsNoImageWhenNothingIsSaved() {
        // The save folder is empty here, so the grid is hidden and the no-image view is shown.
        MyCreation activity = Robolectric.buildActivity(MyCreation.class).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.noimage).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.gridSavedGallary).getVisibility());
    }

    @Test
    public void listsSavedFilesAndTapOpensViewerOnIt() throws Exception {
        savePng("a.png", 10, 10);
        File wide = savePng("b.png", 20, 10);
        MyCreation activity = Robolectric.buildActivity(MyCreation.class).setup().get();
        GridView grid = activity.findViewById(R.id.gridSavedGallary);
        assertEquals(View.GONE, activity.findViewById(R.id.noimage).getVisibility());
        ListAdapter adapter = grid.getAdapter();
        assertEquals(2, adapter.getCount());
        // The listing order is not fixed, so the test finds the position that holds the 20x10
        // file.
        int position = adapter.getItem(0).equals(wide.getAbsolutePath()) ? 0 : 1;
        assertEquals(wide.getAbsolutePath(), adapter.getItem(position));
        // Asks the adapter for the cell directly, so no grid layout is needed to click it.
        View cell = adapter.getView(position, null, grid);
        assertTrue(cell instanceof ImageView);

        // The position is also passed as the item id.
        grid.performItemClick(cell, position, position);
        shadowOf(Looper.getMainLooper()).idle();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(FullScreenViewActivity.class.getName(), open.getComponent().getClassName());
        FullScreenViewActivity viewer = Robolectric.buildActivity(FullScreenViewActivity.class, open).setup().get();
        ImageView shown = viewer.findViewById(R.id.iv_image);
        // A width of 20 shows that the viewer loaded b.png, the file tapped, and not a.png.
        assertEquals(20, ((BitmapDrawable) shown.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void viewerSharesContentUriAndHomeGoesToMain() throws Exception {
        FullScreenViewActivity viewer = viewer(savePng("c.png", 10, 10));
        viewer.findViewById(R.id.share).performClick();
        // The viewer shares the same provider content Uri form as the result screen.
        assertEquals("content://lormevia.editor.christmasframe.provider/saved_pictures/c.png",
                streamOfChooser(shadowOf(viewer).getNextStartedActivity()).toString());

        viewer.findViewById(R.id.home).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent home = shadowOf(viewer).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // Home starts MainActivity with ToHome set to true.
        assertTrue(home.getBooleanExtra("ToHome", false));
    }

    @Test
    public void viewerDeletesOnlyAfterYes() throws Exception {
        File file = savePng("d.png", 10, 10);
        FullScreenViewActivity viewer = viewer(file);
        viewer.findViewById(R.id.btnDelete).performClick();
        // Cancelling the confirmation leaves the file in place and starts nothing.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(file.exists());
        assertNull(shadowOf(viewer).getNextStartedActivity());

        viewer.findViewById(R.id.btnDelete).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Delete this Photo?", shadowOf(confirm).getMessage());
        // Only the positive button deletes; the viewer then opens MainActivity and finishes.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(file.exists());
        assertEquals(MainActivity.class.getName(), shadowOf(viewer).getNextStartedActivity().getComponent().getClassName());
        assertTrue(viewer.isFinishing());
    }
}
