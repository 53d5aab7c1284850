package lormevia.editor.christmasframe;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import ixtatia.photosuit.photosuit2018.photoeditor.editor2018.pt;

public class TextActivity extends AppCompatActivity {
    static List<Integer> selectedFrameIds = new ArrayList<>();
    /** The confirmed text drawn in its font, read by ImageEditingActivity as a text layer. */
    public static Bitmap textLayer;
    TextView textView;
    pt interstitialAd;

    class FrameAdapter {
        TextActivity activity;

        class FrameViewHolder {
            View frameContainer;
        }
    }
}
