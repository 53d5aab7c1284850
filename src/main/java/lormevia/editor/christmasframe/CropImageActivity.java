/*
 * Sits between the editor and the erase screen. The editor stores the photo in cropSource before
 * starting this screen. onCreate lays out the photo and the tracing view at full bitmap size, then
 * a posted step scales both down together once the layout has a size. The chosen side is left in
 * the static flags for the erase screen.
 */
package lormevia.editor.christmasframe;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows cropSource with a TouchPathView over it at the bitmap's own pixel size, so the traced
 * points are bitmap coordinates; the pair is scaled as a whole to fit the screen. Either
 * button hands the outline to EraseData_Activity and closes this screen, so Erase's Save returns
 * to the editor.
 */
public class CropImageActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Must be set before this activity starts, because onCreate reads its size at once.
     */
    public static Bitmap cropSource;
    public static boolean cropPending;
    public static boolean keepInside;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop);
        final FrameLayout cropArea = findViewById(R.id.crop_area);
        final FrameLayout stage = new FrameLayout(this);
        final int w = cropSource.getWidth(), h = cropSource.getHeight();
        ImageView image = new ImageView(this);
        image.setScaleType(ImageView.ScaleType.FIT_XY);
        image.setImageBitmap(cropSource);
        stage.addView(image, new FrameLayout.LayoutParams(w, h));
        stage.addView(new TouchPathView(this), new FrameLayout.LayoutParams(w, h));
        cropArea.addView(stage, new FrameLayout.LayoutParams(w, h));
        // Posted so it runs after layout, when cropArea has its measured size; in onCreate that
        // size is still 0.
        cropArea.post(new Runnable() {
            @Override
            public void run() {
                // min keeps the aspect ratio and fits both sides. A 2160 by 1500 bitmap in a 1080
                // by 1500 area scales by min(0.5, 1.0) = 0.5, giving 1080 by 750.
                float scale = Math.min(cropArea.getWidth() / (float) w, cropArea.getHeight() / (float) h);
                // A top-left pivot keeps the scaled stage anchored to the area's corner; with the
                // default center pivot it would shrink toward its middle instead.
                stage.setPivotX(0);
                stage.setPivotY(0);
                stage.setScaleX(scale);
                stage.setScaleY(scale);
            }
        });
        findViewById(R.id.btn_crop_inside).setOnClickListener(this);
        findViewById(R.id.btn_crop_outside).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the inside button sets keepInside; the other button clears it.
        keepInside = v.getId() == R.id.btn_crop_inside;
        // Set before the erase screen starts, so the flag is in place when that screen opens.
        cropPending = true;
        startActivity(new Intent(this, EraseData_Activity.class));
        finish();
    }
}
