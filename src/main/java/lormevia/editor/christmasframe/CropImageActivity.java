package lormevia.editor.christmasframe;

import android.graphics.Bitmap;

import androidx.appcompat.app.AppCompatActivity;

public class CropImageActivity extends AppCompatActivity {
    public static Bitmap cropSource;
    public static boolean cropPending;
    public static boolean keepInside;
}
