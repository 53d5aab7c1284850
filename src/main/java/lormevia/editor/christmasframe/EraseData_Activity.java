/*
 * Lets the user erase parts of a shared bitmap, then either save the result or go back with the
 * bitmap received at start. prepareBitmap builds displayBitmap from ImageLoaderSetup.sharedBitmap,
 * first cutting it to a touch-drawn polygon when CropImageActivity has a crop pending. Once the
 * container has been laid out, setupEraseViews scales that bitmap to fit and stacks an EraseView,
 * which does the editing, over a green-tinted preview. The toolbar buttons change that view's
 * mode, erase flag and touch handling, show the matching seek-bar panel and highlight one icon,
 * while the seek bars feed offset, radius and threshold into the view. Saving writes the view's
 * final bitmap back to sharedBitmap; the system back action restores the starting bitmap instead.
 */
package lormevia.editor.christmasframe;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import lormevia.editor.christmasframe.Admob.AdManager2;
import lormevia.editor.christmasframe.myTouch.ImageTouchListener;

public class EraseData_Activity extends AppCompatActivity implements View.OnClickListener {
    private RelativeLayout mainRelative;
    /**
     * Static, so they outlive this instance: displayBitmap is written by prepareBitmap and read
     * once the container is laid out, and savedBitmap keeps the last result saved from the editor.
     */
    public static Bitmap displayBitmap, savedBitmap;
    public LinearLayout zoomButton, restoreButton, autoButton, manualButton;
    /**
     * maskView is the EraseView the user edits and sits on top; previewView shows a green-tinted
     * copy of the same scaled image and only the restore tool makes it visible.
     */
    private EraseView previewView, maskView;
    private SeekBar offsetSeekBar, radiusSeekBar, thresholdSeekBar, autoOffsetSeekBar;
    private TextView restoreLabel, zoomLabel, autoLabel, manualLabel;
    private ImageView zoomIcon, restoreIcon, autoIcon, manualIcon;
    private LinearLayout offsetSeekLayout, thresholdSeekLayout;
    private FrameLayout bottomLayer;
    /**
     * Holds the incoming shared bitmap so onBackPressed can hand it back unchanged.
     */
    Bitmap originalBitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_erase1);

        AdManager2 ad = new AdManager2(EraseData_Activity.this);
        FrameLayout adContainer = findViewById(R.id.adaptive_banner);
        ad.showBanner(adContainer);

        setupViews();

    }

    private void setupViews() {
        // Runs before the views are bound because setupEraseViews, posted below, reads the
        // displayBitmap this produces.
        prepareBitmap();

        findViewById(R.id.iv_Back).setOnClickListener(this);
        findViewById(R.id.iv_save).setOnClickListener(this);
        zoomButton = findViewById(R.id.iv_Zoom);
        zoomButton.setOnClickListener(this);
        restoreButton = findViewById(R.id.iv_Restore);
        restoreButton.setOnClickListener(this);
        autoButton = findViewById(R.id.iv_Auto);
        autoButton.setOnClickListener(this);
        manualButton = findViewById(R.id.iv_Manual);
        manualButton.setOnClickListener(this);
        findViewById(R.id.iv_Redo).setOnClickListener(this);
        findViewById(R.id.iv_Undo).setOnClickListener(this);

        offsetSeekLayout = findViewById(R.id.lay_offset_seek);
        radiusSeekBar = findViewById(R.id.radius_seekbar);
        offsetSeekBar = findViewById(R.id.offset_seekbar);
        thresholdSeekLayout = findViewById(R.id.lay_threshold_seek);
        thresholdSeekBar = findViewById(R.id.threshold_seekbar);
        autoOffsetSeekBar = findViewById(R.id.offset_seekbar1);

        // Seek bar progress is centred on 300, giving offsets below and above zero
        SeekBar.OnSeekBarChangeListener offsetListener = new SeekBar.OnSeekBarChangeListener() {
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onProgressChanged(SeekBar seekBar, int i, boolean z) {
                // Example: progress 300 gives offset 0, 250 gives -50 and 500 gives 200. Both
                // offset bars share this listener, so either one moves the single offset held by
                // maskView.
                maskView.setOffset(i - 300);
                maskView.invalidate();
            }
        };
        autoOffsetSeekBar.setOnSeekBarChangeListener(offsetListener);
        offsetSeekBar.setOnSeekBarChangeListener(offsetListener);
        mainRelative = findViewById(R.id.main_rel);
        // Posted so it runs after layout, when mainRelative has a real width and height to fit the
        // image into; during onCreate both would still be zero.
        mainRelative.post(new Runnable() {
            @Override
            public void run() {
                setupEraseViews(displayBitmap);
            }
        });
        radiusSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onProgressChanged(SeekBar seekBar, int i, boolean z) {
                // Radius is progress plus 10, so it never goes below 10; the initial progress of
                // 18 gives 28.
                maskView.setRadius(seekBar.getProgress() + 10);
                maskView.invalidate();
            }
        });
        thresholdSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar, int i, boolean z) {
                // Threshold is also progress plus 10 (the initial 20 gives 30); unlike the other
                // two bars, no redraw is requested here.
                maskView.setThreshold(seekBar.getProgress() + 10);
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        restoreIcon = findViewById(R.id.image_restore);
        restoreLabel = findViewById(R.id.ttrestore);
        zoomIcon = findViewById(R.id.image_zoom);
        zoomLabel = findViewById(R.id.ttzoom);
        autoIcon = findViewById(R.id.image_auto);
        autoLabel = findViewById(R.id.ttauto);
        manualIcon = findViewById(R.id.image_manual);
        manualLabel = findViewById(R.id.tt_manual);
        bottomLayer = findViewById(R.id.bootmlayer);
        tintIcons();
    }

    /**
     * Resets all four tool buttons to the dark colour; each tool case in onClick calls this first
     * and then recolours only its own icon and label, so at most one tool looks selected.
     */
    private void tintIcons() {
        manualIcon.setColorFilter(getResources().getColor(R.color.custom_main_darck));
        manualLabel.setTextColor(getResources().getColor(R.color.custom_main_darck));
        autoIcon.setColorFilter(getResources().getColor(R.color.custom_main_darck));
        autoLabel.setTextColor(getResources().getColor(R.color.custom_main_darck));
        restoreIcon.setColorFilter(getResources().getColor(R.color.custom_main_darck));
        restoreLabel.setTextColor(getResources().getColor(R.color.custom_main_darck));
        zoomIcon.setColorFilter(getResources().getColor(R.color.custom_main_darck));
        zoomLabel.setTextColor(getResources().getColor(R.color.custom_main_darck));
    }

    @SuppressLint({"WrongConstant"})
    private void hideSeekLayouts() {
        // 8 is View.GONE, so both panels collapse and take no space; the tool cases then show the
        // one panel they need.
        offsetSeekLayout.setVisibility(8);
        thresholdSeekLayout.setVisibility(8);
    }

    private void prepareBitmap() {
        // A pending crop takes this branch once; the flag is cleared at the end, so the next visit
        // uses the plain copy below.
        if (CropImageActivity.cropPending) {
            originalBitmap = ImageLoaderSetup.sharedBitmap;
            // The result takes the crop source's size and config and starts with every pixel
            // cleared, so whatever is not drawn next stays empty.
            Bitmap bmOverlay = Bitmap.createBitmap(CropImageActivity.cropSource.getWidth(), CropImageActivity.cropSource.getHeight(), CropImageActivity.cropSource.getConfig());
            Canvas canvas = new Canvas(bmOverlay);
            Paint paint1 = new Paint();
            paint1.setAntiAlias(true);
            Path path1 = new Path();
            // The first point is both moved to and drawn to, which adds a zero-length segment;
            // filling the path closes the polygon from the last point back to the first.
            for (int i = 0; i < TouchPathView.points.size(); i++) {
                if (i == 0) {
                    path1.moveTo((float) TouchPathView.points.get(i).x, (float) TouchPathView.points.get(i).y);
                }
                path1.lineTo((float) TouchPathView.points.get(i).x, (float) TouchPathView.points.get(i).y);
            }
            // Drawn with the default fill style and opaque colour, this stamps the polygon as the
            // mask the bitmap draw below is composited against.
            canvas.drawPath(path1, paint1);
            // SRC_IN keeps source pixels only where the mask was drawn, the inside of the polygon;
            // SRC_OUT keeps them only where it was not, the outside.
            if (CropImageActivity.keepInside) {
                paint1.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            } else {
                paint1.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
            }
            canvas.drawBitmap(CropImageActivity.cropSource, (float) 0, (float) 0, paint1);
            displayBitmap = bmOverlay;
            Log.e("crop", "crop");
            CropImageActivity.cropPending = false;
            return;
        }
        originalBitmap = ImageLoaderSetup.sharedBitmap;
        // Without a crop the image keeps its own width and height.
        displayBitmap = Bitmap.createScaledBitmap(ImageLoaderSetup.sharedBitmap, originalBitmap.getWidth(), originalBitmap.getHeight(), true);
    }

    @SuppressLint({"WrongConstant"})
    private void setupEraseViews(Bitmap bitmap) {
        maskView = new EraseView(this);
        previewView = new EraseView(this);
        // Fitted to the laid-out container; the preview is then built from this same scaled
        // bitmap, so both views match in size.
        Bitmap canvasBmp = scaleBitmapToFit(bitmap, mainRelative.getWidth(), mainRelative.getHeight());
        maskView.setImageBitmap(canvasBmp);
        Bitmap overlay = createOverlay(canvasBmp);
        previewView.setImageBitmap(overlay);
        maskView.setEraseEnabled(false);
        maskView.setMODE(0);
        maskView.invalidate();
        // Setting progress runs the listeners wired in setupViews, which is why maskView has to
        // exist first: 500 maps to offset 200, 18 to radius 28 and 20 to threshold 30.
        offsetSeekBar.setProgress(500);
        radiusSeekBar.setProgress(18);
        thresholdSeekBar.setProgress(20);
        RelativeLayout mainRelParent = findViewById(R.id.main_rel_parent);
        // Fixes the parent at the pixel size measured now, in the same layout pass the image was
        // fitted against.
        FrameLayout.LayoutParams layoutParams1 = new FrameLayout.LayoutParams(mainRelParent.getWidth(), mainRelParent.getHeight());
        // Clearing the container and resetting its scale lets this method rebuild from scratch;
        // the addView order puts maskView above previewView.
        mainRelative.removeAllViews();
        mainRelative.setScaleX(1.0f);
        mainRelative.setScaleY(1.0f);
        mainRelative.addView(previewView);
        mainRelative.addView(maskView);
        mainRelParent.setLayoutParams(layoutParams1);
        previewView.setMODE(5);
        previewView.setEraseEnabled(false);
        maskView.invalidate();
        // The preview starts hidden, and only the restore tool shows it.
        previewView.setVisibility(8);
    }

    // Scales the bitmap to fit inside wr x hr while keeping its aspect ratio.
    public static Bitmap scaleBitmapToFit(Bitmap b, int wr, int hr) {
        float wd = b.getWidth();
        float he = b.getHeight();
        Log.i("testings", (float) wr + "  " + (float) hr + "  and  " + wd + "  " + he);
        float rat1 = wd / he;
        float rat2 = he / wd;
        float wd2;
        // Wider than the box: width is clamped first, then height if it still overflows. Into
        // 1000x800, 2000x1000 becomes 1000x500 and 2000x4000 becomes 400x800.
        if (wd > wr) {
            wd2 = wr ;
            float he2 = rat2 * wd2;
            Log.i("testings", "if (wd > wr) " + wd2 + "  " + he2);
            if (he2 > hr) {
                he2 = hr ;
                wd2 = rat1 * he2;

                Log.i("testings", "  if (he > hr) " + wd2 + "  " + he2);
            } else {
                Log.i("testings", " in else " + wd2 + "  " + he2);

            }

            return Bitmap.createScaledBitmap(b, (int) wd2, (int) he2, false);
        }
        // Fits in width but is too tall, so height is clamped. Into 1000x800, 1000x3000 becomes
        // 266x800, because the int casts drop the fraction of 266.67.
        if (he > hr) {
            he = hr;
            wd = rat1 * he;
            Log.i("testings", "  if (he > hr) " + wd + "  " + he);

            if (wd > wr) {
                wd = wr ;
                he = rat2 * wd;
            } else {
                Log.i("testings", " in else " + wd + "  " + he);

            }

            return Bitmap.createScaledBitmap(b, (int) wd, (int) he, false);
        }
        // Smaller than the box in both directions, so the image is enlarged. Width is filled if
        // w/h > 0.75, height is filled if h/w > 1.5, and width is filled otherwise; when that side
        // overflows the other, the other is filled instead. Examples: 400x300 into 1000x800 gives
        // 1000x750, 200x400 gives 400x800, and 300x300 gives 800x800.
        if (rat1 > 0.75f) {
            wd = wr ;
            he = rat2 * wd;
            Log.i("testings", " if (rat1 > .75f) ");
        } else if (rat2 > 1.5f) {
            he = hr;
            wd = rat1 * he;
            Log.i("testings", " if (rat2 > 1.5f) ");
        } else {
            wd = wr ;
            he = rat2 * wd;
            Log.i("testings", " in else ");
        }

        if (he > hr) {
            he = hr;
            wd = rat1 * he;
        }
        if (wd > wr) {
            wd = wr;
            he = rat2 * wd;
        }

        // The filter flag is false, so scaling uses nearest-neighbour sampling rather than
        // bilinear filtering.
        return Bitmap.createScaledBitmap(b, (int) wd, (int) he, false);
    }

    public Bitmap createOverlay(Bitmap originalBitmap) {
        // Same size and config as the input; the image is drawn first and a green fill at alpha 90
        // of 255 then covers the whole canvas, leaving the picture visible under a translucent
        // tint.
        Bitmap bmOverlay = Bitmap.createBitmap(originalBitmap.getWidth(), originalBitmap.getHeight(), originalBitmap.getConfig());
        Canvas canvas = new Canvas(bmOverlay);
        Paint paint = new Paint();
        paint.setColor(Color.GREEN);
        paint.setAlpha(90);
        canvas.drawBitmap(originalBitmap, (float) 0, (float) 0, null);
        canvas.drawPaint(paint);
        return bmOverlay;
    }

    @Override
    public void onBackPressed() {
        // Only the system back action restores the bitmap here; the on-screen back button calls
        // finish directly and leaves sharedBitmap as it is.
        ImageLoaderSetup.sharedBitmap = originalBitmap;
        super.onBackPressed();
    }

    @SuppressLint({"WrongConstant"})
    @Override
    public void onClick(View v) {

        // Built on every click, but only the auto, manual and restore cases start it: the bottom
        // panel slides up from 200 pixels below its resting place.
        Animation aniSlide = new TranslateAnimation(0, 0, 200, 0);
        switch (v.getId()) {
            case R.id.iv_Auto:
                tintIcons();
                hideSeekLayouts();
                autoIcon.setColorFilter(getResources().getColor(R.color.custom_main));
                autoLabel.setTextColor(getResources().getColor(R.color.custom_main));
                previewView.setVisibility(8);
                // Syncs the auto panel's bar to the offset already held by maskView, so opening
                // the panel does not move it: offset -50 shows as progress 250.
                autoOffsetSeekBar.setProgress(maskView.getOffset() + 300);
                thresholdSeekLayout.setVisibility(0);
                aniSlide.setDuration(500);
                aniSlide.setFillAfter(true);
                bottomLayer.startAnimation(aniSlide);
                maskView.setEraseEnabled(true);
                // Clears the ImageTouchListener that the zoom tool sets on the container.
                mainRelative.setOnTouchListener(null);
                maskView.setMODE(2);
                maskView.invalidate();
                return;
            case R.id.iv_Back:
                tintIcons();
                hideSeekLayouts();
                previewView.setVisibility(8);
                finish();
                return;
            case R.id.iv_Manual:
                tintIcons();
                hideSeekLayouts();
                manualIcon.setColorFilter(getResources().getColor(R.color.custom_main));
                manualLabel.setTextColor(getResources().getColor(R.color.custom_main));

                previewView.setVisibility(8);
                // Manual always resets the offset to 0 (progress 300), whereas restore keeps the
                // current offset.
                offsetSeekBar.setProgress(300);
                maskView.setEraseEnabled(true);
                mainRelative.setOnTouchListener(null);
                maskView.setMODE(1);
                maskView.invalidate();

                offsetSeekLayout.setVisibility(0);

                aniSlide.setDuration(500);
                aniSlide.setFillAfter(true);
                bottomLayer.startAnimation(aniSlide);

                return;
            case R.id.iv_Redo:
                // The user cannot cancel the dialog; the worker posts redo to the UI thread,
                // sleeps 500 ms and then dismisses it, so the dialog stays up for about that long.
                ProgressDialog redoProgress = ProgressDialog.show(this, "",
                        getString(R.string.redoing) + "...", true);
                redoProgress.setCancelable(false);
                new Thread(new Runnable() {
                    public void run() {
                        try {
                            runOnUiThread(new Runnable() {
                                public void run() {
                                    maskView.redo();
                                }
                            });
                            Thread.sleep(500);
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                        redoProgress.dismiss();
                    }
                }).start();
                return;
            case R.id.iv_Restore:
                tintIcons();
                hideSeekLayouts();
                restoreIcon.setColorFilter(getResources().getColor(R.color.custom_main));
                restoreLabel.setTextColor(getResources().getColor(R.color.custom_main));
                previewView.setVisibility(0);

                offsetSeekBar.setProgress(maskView.getOffset() + 300);
                offsetSeekLayout.setVisibility(0);
                aniSlide.setDuration(500);
                aniSlide.setFillAfter(true);
                bottomLayer.startAnimation(aniSlide);
                maskView.setEraseEnabled(true);
                mainRelative.setOnTouchListener(null);
                maskView.setMODE(4);
                maskView.invalidate();
                return;
            case R.id.iv_Undo:
                // Same sequence as redo, with undo posted to the UI thread instead.
                ProgressDialog undoProgress = ProgressDialog.show(this, "",
                        getString(R.string.undoing) + "...", true);
                undoProgress.setCancelable(false);
                new Thread(new Runnable() {
                    public void run() {
                        try {
                            runOnUiThread(new Runnable() {
                                public void run() {
                                    maskView.undo();
                                }
                            });
                            Thread.sleep(500);
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                        undoProgress.dismiss();
                    }
                }).start();
                return;
            case R.id.iv_Zoom:
                tintIcons();
                hideSeekLayouts();
                zoomIcon.setColorFilter(getResources().getColor(R.color.custom_main));
                zoomLabel.setTextColor(getResources().getColor(R.color.custom_main));

                previewView.setVisibility(8);
                maskView.setEraseEnabled(false);
                // Zoom turns erasing off and hands the container's touches to ImageTouchListener.
                mainRelative.setOnTouchListener(new ImageTouchListener());
                maskView.setMODE(0);
                maskView.invalidate();

                return;
            case R.id.iv_save:
                tintIcons();
                hideSeekLayouts();

                // The EraseView's output becomes the shared bitmap for the next screen; the lines
                // after finish still run, because finish only schedules the activity to close.
                savedBitmap = maskView.getFinalBitmap();
                ImageLoaderSetup.sharedBitmap = savedBitmap;
                finish();

                previewView.setVisibility(8);

                return;
            default:
                return;
        }
    }
}
