package lormevia.editor.christmasframe;

import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.List;

import ixtatia.photosuit.photosuit2018.photoeditor.editor2018.pt;

public class ImageEditingActivity extends AppCompatActivity {
    public static ImageView frameImageView;
    public static int[] frameResIds;
    public static int screenHeight;
    int selectedBackgroundRes;
    List<Integer> backgroundIds;
    ImageView backFrameImageView;
    pt interstitialAd;
}
