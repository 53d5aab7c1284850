/*
 * Robolectric tests that drive the frame editor end to end. Each test calls open() to store the ad
 * settings and the chosen frame, then builds the activity. pick() stands in for the gallery and
 * tap() stands in for a finger on the frame and background strips. Native graphics mode makes
 * bitmaps real, so the tests can check the photo, the frame and the saved file by their pixels.
 * The editor, the adapter and the text screen keep static fields that outlive one test, so reset()
 * gives them known values before each test runs.
 */
package lormevia.editor.christmasframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

import ixtatia.photosuit.photosuit2018.photoeditor.editor2018.BackgroundAdapter;
import lormevia.editor.christmasframe.Admob.AdHelper;
import lormevia.editor.christmasframe.myTouch.ImageTouchListener;

/**
 * NATIVE mode makes Bitmap, compress and decode do real pixel work, and centre() and the
 * saved-file checks read actual pixels.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageEditingActivityTest {
    /**
     * Kept so a test can push the activity through pause and resume after it has been created.
     */
    private ActivityController<ImageEditingActivity> controller;
    private ImageEditingActivity activity;

    /**
     * Static state outlives a single test, so the ad counter, the adapter's interstitial and the
     * pending text layer are put back to known values before each test.
     */
    @Before
    public void reset() {
        AdHelper.altCounter = 1;
        BackgroundAdapter.interstitialAd = null;
        TextActivity.textLayer = null;
    }

    /** As the picker leaves it: frame2 chosen, then the editor opens. */
    private void open(String adStatus) {
        // The settings must be stored before setup(), because the activity is created, started and
        // resumed inside that call and reads them then.
        TestSupport.config(RuntimeEnvironment.getApplication(), adStatus, "Normal", "admob");
        // The editor reads this static field when it is created; pickedFrameShowsOnTop expects
        // frame2 to come out as strip position 2.
        SelectFrameActivity.selectedFrameId = R.drawable.frame2;
        controller = Robolectric.buildActivity(ImageEditingActivity.class).setup();
        activity = controller.get();
        // Runs any work the activity posted during creation, so that views and adapters are filled
        // before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A 60x60 bitmap, so centre() reads pixel (30, 30), which lies inside every colour built here.
     */
    private static Bitmap solid(int color) {
        Bitmap bitmap = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    /**
     * Works only for drawables inflated from a resource, because the shadow records the id they
     * were created from. It does not work for bitmaps made at runtime.
     */
    private static int resOf(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /**
     * Assumes the view holds a BitmapDrawable of at least 31x31, such as the 60x60 photos made by
     * solid().
     */
    private static int centre(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap().getPixel(30, 30);
    }

    /** Photo button, then the gallery answers with a content Uri of a solid PNG. */
    private void pick(int color) {
        // The click must start a gallery pick for images, which is checked before any answer is
        // sent.
        activity.findViewById(R.id.iv_PickPhoto).performClick();
        Intent pickIntent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pickIntent.getAction());
        assertEquals("image/*", pickIntent.getType());
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        solid(color).compress(Bitmap.CompressFormat.PNG, 100, png);
        // The colour int is put into the Uri, so each colour gets its own Uri and its own
        // registered stream.
        Uri uri = Uri.parse("content://media/external/images/media/" + color);
        // The activity reads its picked photo through the content resolver, so the PNG bytes are
        // registered under that Uri before the result arrives.
        shadowOf(activity.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
        // Delivers RESULT_OK with the Uri as data, the same way a gallery answers the started pick
        // intent.
        shadowOf(activity).receiveResult(pickIntent, Activity.RESULT_OK, new Intent().setData(uri));
    }

    private void tap(int viewId, int position) throws InterruptedException {
        RecyclerView strip = activity.findViewById(viewId);
        // Holders exist only for items that are laid out, so the strip is scrolled first and then
        // polled until the holder for that position appears.
        strip.scrollToPosition(position);
        TestSupport.runUntil(() -> strip.findViewHolderForAdapterPosition(position) != null, 20);
        strip.findViewHolderForAdapterPosition(position).itemView.performClick();
        // The click can post work, such as an ad load or an image change, which is run here before
        // the caller checks anything.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pickedFrameShowsOnTop() {
        open("off");
        // open() chose frame2, so the frame view must have been inflated from that resource.
        assertEquals(R.drawable.frame2, resOf(ImageEditingActivity.frameImageView));
        assertEquals(2, ImageEditingActivity.selectedFramePosition);
        // The frame is the last child of pictureLayout, so it is drawn above the photo and any
        // other layers.
        assertSame(ImageEditingActivity.frameImageView, activity.pictureLayout.getChildAt(activity.pictureLayout.getChildCount() - 1));
    }

    @Test
    public void pickedPhotoShowsUnderTheFrameAndMoves() {
        open("off");
        pick(Color.YELLOW);
        assertEquals(Color.YELLOW, centre(activity.photoImageView));
        // The photo sits at a lower child index than the frame, so the frame border covers it.
        assertTrue(activity.pictureLayout.indexOfChild(activity.photoImageView) < activity.pictureLayout.indexOfChild(ImageEditingActivity.frameImageView));
        // The touch listener is what lets the photo be dragged and scaled beneath the frame.
        assertTrue(shadowOf(activity.photoImageView).getOnTouchListener() instanceof ImageTouchListener);
    }

    @Test
    public void stripTapsChangeFrameAndBackgroundLockedOnesAfterAnAd() throws InterruptedException {
        open("on");
        // The adapter's selectedPositions holds the locked frame positions; with ads on, those
        // need an interstitial before they apply.
        List<Integer> lockedFrames = ((BackgroundAdapter) ((RecyclerView) activity.findViewById(R.id.rv_Frames)).getAdapter()).selectedPositions;
        int free = 0;
        // Skips locked frames and position 2, which frame2 already holds, so the tap shows a real
        // change.
        while (lockedFrames.contains(free) || free == 2)
            free++;
        tap(R.id.rv_Frames, free);
        assertEquals(ImageEditingActivity.frameResIds[free], resOf(ImageEditingActivity.frameImageView));

        int locked = lockedFrames.get(0);
        tap(R.id.rv_Frames, locked);
        // The first tap on a locked frame leaves the selection at the free frame and only starts
        // loading the ad.
        assertEquals(free, ImageEditingActivity.selectedFramePosition);
        assertTrue(TestSupport.runUntil(() -> BackgroundAdapter.interstitialAd != null, 20));
        // Once the ad is loaded, a second tap shows it, and the locked frame is applied after it,
        // so the test polls for the change.
        tap(R.id.rv_Frames, locked);
        assertTrue(TestSupport.runUntil(() -> ImageEditingActivity.selectedFramePosition == locked, 20));
        assertEquals(ImageEditingActivity.frameResIds[locked], resOf(ImageEditingActivity.frameImageView));

        int freeBack = 1;
        // Assumes some index of 1 or more is free; background 0 is never tried.
        while (activity.lockedBackgrounds.contains(freeBack))
            freeBack++;
        tap(R.id.rv_Backgrounds, freeBack);
        assertEquals((int) activity.backgroundIds.get(freeBack), resOf(activity.backFrameImageView));

        int lockedBack = 1;
        // Assumes lockedBackgrounds holds an index of 1 or more.
        while (!activity.lockedBackgrounds.contains(lockedBack))
            lockedBack++;
        // The expected id is taken before the tap so that the lambda below can use an effectively
        // final value.
        int expected = activity.backgroundIds.get(lockedBack);
        tap(R.id.rv_Backgrounds, lockedBack);
        // A locked background is not applied on the first tap; the previous free one stays
        // selected.
        assertEquals((int) activity.backgroundIds.get(freeBack), activity.selectedBackgroundRes);
        assertTrue(TestSupport.runUntil(() -> activity.interstitialAd != null, 20));
        tap(R.id.rv_Backgrounds, lockedBack);
        assertTrue(TestSupport.runUntil(() -> activity.selectedBackgroundRes == expected, 20));
        assertEquals(expected, resOf(activity.backFrameImageView));
    }

    @Test
    public void eraseCropAndTextComeBackIntoThePicture() {
        open("off");
        activity.findViewById(R.id.iv_Erase).performClick();
        // With no photo yet, Erase starts no screen and only shows a toast.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("Choose a photo first", ShadowToast.getTextOfLatestToast());

        pick(Color.RED);
        activity.findViewById(R.id.iv_Erase).performClick();
        assertEquals(EraseData_Activity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The photo is handed to the erase screen through ImageLoaderSetup.sharedBitmap, not
        // through the intent.
        assertEquals(Color.RED, ImageLoaderSetup.sharedBitmap.getPixel(30, 30));
        ImageLoaderSetup.sharedBitmap = solid(Color.GREEN); // Erase's Save
        // The edited bitmap is only picked up again when the activity resumes, so pause and resume
        // stand in for coming back from the erase screen.
        controller.pause().resume();
        assertEquals(Color.GREEN, centre(activity.photoImageView));

        activity.findViewById(R.id.iv_Crop).performClick();
        assertEquals(CropImageActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Crop receives the current photo, already the green edit, through
        // CropImageActivity.cropSource.
        assertEquals(Color.GREEN, CropImageActivity.cropSource.getPixel(30, 30));
        ImageLoaderSetup.sharedBitmap = solid(Color.MAGENTA); // the crop, through Erase's Save
        controller.pause().resume();
        assertEquals(Color.MAGENTA, centre(activity.photoImageView));

        activity.findViewById(R.id.iv_Text).performClick();
        Intent textIntent = shadowOf(activity).getNextStartedActivity();
        assertEquals(TextActivity.class.getName(), textIntent.getComponent().getClassName());
        Bitmap text = solid(Color.BLUE);
        TextActivity.textLayer = text;
        // The text screen returns its bitmap through the static TextActivity.textLayer, and the
        // result intent carries no data.
        shadowOf(activity).receiveResult(textIntent, Activity.RESULT_OK, null);
        int frameAt = activity.pictureLayout.indexOfChild(ImageEditingActivity.frameImageView);
        // The new text layer is put directly below the frame, at one index lower.
        ImageView layer = (ImageView) activity.pictureLayout.getChildAt(frameAt - 1);
        assertSame(text, ((BitmapDrawable) layer.getDrawable()).getBitmap());
        assertTrue(shadowOf(layer).getOnTouchListener() instanceof ImageTouchListener);
        // The activity clears textLayer after using it, so a later result cannot add the same
        // layer twice.
        assertNull(TextActivity.textLayer);
    }

    @Test
    public void saveWritesThePictureAndOpensTheResult() throws IOException {
        open("off");
        pick(Color.YELLOW);
        activity.findViewById(R.id.iv_save).performClick();
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageSaveFinalActivity.class.getName(), result.getComponent().getClassName());
        // The save passes the file's absolute path in the "imageresult" extra.
        File file = new File(result.getStringExtra("imageresult"));
        // The picture is written to DCIM/<APP_NAME> under public external storage.
        assertEquals(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), AppInfo.APP_NAME), file.getParentFile());
        byte[] png = Files.readAllBytes(file.toPath());
        Bitmap saved = BitmapFactory.decodeByteArray(png, 0, png.length);
        // Pixel 3 at half height lies on frame2's border and the centre lies on the photo, so
        // together they show that both layers were drawn into the file.
        assertEquals(Color.rgb(21, 101, 192), saved.getPixel(3, saved.getHeight() / 2)); // frame2's border
        assertEquals(Color.YELLOW, saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2));
    }
}
