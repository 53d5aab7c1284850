/*
 * Tracks one gesture at a time: ACTION_DOWN resets to panning, a second finger switches to zooming
 * for the rest of the gesture, and ACTION_MOVE applies whichever mode is active.
 */
package lormevia.editor.christmasframe.myTouch;

import android.view.MotionEvent;
import android.view.View;

/**
 * Moves the view it is set on with one finger and scales it with two. Distances are taken in
 * screen pixels (the view's own coordinates times its scale), so the zoom does not feed back on
 * itself.
 */
public class ImageTouchListener implements View.OnTouchListener {
    private float lastX, lastY, startDistance, startScale;
    private boolean zooming;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getRawX();
                lastY = event.getRawY();
                zooming = false;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Baseline for the zoom; e.g. fingers 100 px apart at scale 1 give 100.
                startDistance = distance(event) * view.getScaleX();
                startScale = view.getScaleX();
                // A zero distance would divide by zero below, so zooming stays off then.
                zooming = startDistance > 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (zooming && event.getPointerCount() > 1) {
                    // Fingers moved to 200 px apart at scale 1 give 1 × 200 × 1 / 100 = 2.
                    float scale = startScale * distance(event) * view.getScaleX() / startDistance;
                    view.setScaleX(scale);
                    view.setScaleY(scale);
                } else if (!zooming) {
                    view.setTranslationX(view.getTranslationX() + event.getRawX() - lastX);
                    view.setTranslationY(view.getTranslationY() + event.getRawY() - lastY);
                    lastX = event.getRawX();
                    lastY = event.getRawY();
                }
                break;
        }
        return true;
    }

    private static float distance(MotionEvent event) {
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }
}
