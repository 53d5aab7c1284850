/*
 * One static slot, read and replaced across activities; whoever writes last wins.
 */
package lormevia.editor.christmasframe;

import android.graphics.Bitmap;

/** The editor's photo, handed to EraseData_Activity and back. */
public class ImageLoaderSetup {
    public static Bitmap sharedBitmap;
}
