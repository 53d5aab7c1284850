package lormevia.editor.christmasframe;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

public class EraseView extends ImageView {
    public EraseView(Context context) {
        super(context);
    }

    public void setEraseEnabled(boolean enabled) {
    }

    public void setMODE(int mode) {
    }

    public void setOffset(int offset) {
    }

    public int getOffset() {
        return 0;
    }

    public void setRadius(int radius) {
    }

    public void setThreshold(int threshold) {
    }

    public void undo() {
    }

    public void redo() {
    }

    public Bitmap getFinalBitmap() {
        return null;
    }
}
