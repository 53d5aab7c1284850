/*
 * Tests for the result screen that opens after a save. The screen shows the file named in
 * "imageresult", shares it as a FileProvider content Uri, sets it as wallpaper, goes home and
 * offers a rating dialog. External storage is mounted under one folder per process in the temp
 * directory, and each test starts with DCIM/<APP_NAME> emptied and a fresh 12x8 PNG in it.
 * cleanFolder, savePng and streamOfChooser are static so that MyCreationTest can reuse them. Glide
 * is torn down after each test so that its loaded images do not carry over.
 */
package lormevia.editor.christmasframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import lormevia.editor.christmasframe.Admob.AdPrefs;

@RunWith(RobolectricTestRunner.class)
public class ImageSaveFinalActivityTest {
    private Context ctx;
    private File file;

    /** One storage root for the whole run: FileProvider caches its roots in a static map. */
    private static final File ROOT = new File(System.getProperty("java.io.tmpdir"), "christmasframe-storage-" + ProcessHandle.current().pid());

    /**
     * Mounts external storage (the provider's external-path root) at ROOT with DCIM under it, as on
     * a device, and empties DCIM/ChristmasFrame.
     */
    static void cleanFolder() {
        // Storage must report itself as mounted before the screens will read or share files under
        // it.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowEnvironment.setExternalStorageDirectory(ROOT.toPath());
        // The public directory is pointed at ROOT too, so DCIM resolves under the provider's
        // external-path root, as it does on a device.
        ShadowEnvironment.setExternalStoragePublicDirectory(ROOT.toPath());
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), AppInfo.APP_NAME);
        // listFiles returns null when the folder does not exist yet, as on the first run, and the
        // loop condition guards against that.
        File[] old = dir.listFiles();
        for (int i = 0; old != null && i < old.length; i++) {
            old[i].delete();
        }
    }

    /** Writes a w x h PNG into DCIM/ChristmasFrame, where the editor saves. */
    static File savePng(String name, int w, int h) throws Exception {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), AppInfo.APP_NAME);
        // The folder may not exist on the first run or after cleanFolder, so it is created first.
        dir.mkdirs();
        File f = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            // A blank bitmap is enough, because the tests only check the width and height of what
            // is shown or set.
            Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    /**
     * Unwraps the chooser to its ACTION_SEND intent and returns the stream Uri that is shared.
     */
    static Uri streamOfChooser(Intent chooser) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        return send.getParcelableExtra(Intent.EXTRA_STREAM);
    }

    @Before
    public void setUp() throws Exception {
        ctx = RuntimeEnvironment.getApplication();
        TestSupport.config(ctx, "off", "Normal", "admob");
        cleanFolder();
        file = savePng("result.png", 12, 8);
    }

    @After
    public void tearDown() {
        // Clears Glide's static instance and its caches so that the next test starts with none.
        Glide.tearDown();
    }

    private ImageSaveFinalActivity start() {
        // Uses the same "imageresult" key that the editor's save writes.
        Intent intent = new Intent(ctx, ImageSaveFinalActivity.class).putExtra("imageresult", file.getAbsolutePath());
        return Robolectric.buildActivity(ImageSaveFinalActivity.class, intent).setup().get();
    }

    @Test
    public void showsTheSavedFileAndSharesItAsContentUri() {
        ImageSaveFinalActivity activity = start();
        Bitmap shown = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.iv_Show_Image)).getDrawable()).getBitmap();
        // A width of 12 shows that the shown bitmap was loaded from result.png.
        assertEquals(12, shown.getWidth());

        activity.findViewById(R.id.share).performClick();
        // The path is shared through the provider's authority and the saved_pictures path, not as
        // a file Uri.
        assertEquals("content://lormevia.editor.christmasframe.provider/saved_pictures/result.png",
                streamOfChooser(shadowOf(activity).getNextStartedActivity()).toString());
    }

    /**
     * Robolectric's own ShadowWallpaperManager names android.app.wallpaper.WallpaperDescription,
     * which this android-all lacks (NoClassDefFoundError), so this one records what is set.
     */
    @Implements(WallpaperManager.class)
    public static class RecordingWallpaperManager {
        /**
         * Static so the test can read it after the click; it is set to null at the start of the
         * test because it outlives a test.
         */
        static Bitmap wallpaper;

        @Implementation
        protected int setBitmap(Bitmap bitmap, Rect visibleCropHint, boolean allowBackup, int which) {
            wallpaper = bitmap;
            return 1;
        }
    }

    @Test
    @Config(shadows = RecordingWallpaperManager.class)
    public void wallpaperSetsTheShownImage() {
        RecordingWallpaperManager.wallpaper = null;
        ImageSaveFinalActivity activity = start();
        activity.findViewById(R.id.wallpaper).performClick();
        // 12x8 shows that the saved image reached the wallpaper at its full size.
        assertEquals(12, RecordingWallpaperManager.wallpaper.getWidth());
        assertEquals(8, RecordingWallpaperManager.wallpaper.getHeight());
        // The toast text includes its trailing space, and the comparison depends on it.
        assertEquals("Image set As Wallpaper ", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void homeAndBackGoToMain() {
        ImageSaveFinalActivity activity = start();
        activity.findViewById(R.id.imgHome).performClick();
        // Home may post its start, so the looper is run first.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        activity.findViewById(R.id.iv_Back).performClick();
        Intent back = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        // Back also opens MainActivity and adds ToHome set to true.
        assertTrue(back.getBooleanExtra("ToHome", false));
    }

    @Test
    public void ratingLaterClosesAndNowStoresFlagAndOpensStore() {
        start();
        // Every start that has not yet stored the rating flag shows the dialog; "later" only
        // closes it.
        Dialog later = ShadowDialog.getLatestDialog();
        later.findViewById(R.id.img_later).performClick();
        assertFalse(later.isShowing());

        // A second start shows a new dialog, which shows that "later" stored nothing.
        ImageSaveFinalActivity activity = start();
        Dialog now = ShadowDialog.getLatestDialog();
        assertTrue(now != later && now.isShowing());
        now.findViewById(R.id.img_now).performClick();
        assertFalse(now.isShowing());
        // "Now" stores the flag that AdPrefs.isFirst reads and opens the app's store page.
        assertTrue(new AdPrefs(ctx).isFirst());
        assertEquals("https://play.google.com/store/apps/details?id=lormevia.editor.christmasframe",
                shadowOf(activity).getNextStartedActivity().getDataString());

        start();
        // After "now", a third start shows no new dialog, so the latest dialog is still the old
        // one.
        assertTrue(ShadowDialog.getLatestDialog() == now);
    }
}
