/*
 * A single callback that the frame adapter calls on each non-promo tap.
 */
package ixtatia.photosuit.photosuit2018.photoeditor.editor2018;

import android.widget.RelativeLayout;

/** Told which frame cell was tapped: the adapter's own position and the cell's lock layout. */
public interface FrameSelectionListener {
    void onFrameSelected(int position, RelativeLayout lockLayout);
}
