/*
 * Edits a mutable ARGB copy of the bitmap by touch and leaves the original as it is. The original
 * serves as the restore source and as the base for undo. Each touch-down opens a Stroke that
 * records the mode, radius and threshold at that moment; moves extend the stroke and apply only
 * the new segment. Callers set mode, offset, radius and threshold, enable editing, and read the
 * result with getFinalBitmap.
 */
package lormevia.editor.christmasframe;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * Shows a working copy of the bitmap it is given and edits it by touch. Modes: 0 zoom (no
 * editing), 1 manual erase, 2 auto erase, 4 restore, 5 preview layer (shows only). Each stroke is
 * kept, so undo rebuilds the copy from the original and redo applies the stroke again.
 */
public class EraseView extends ImageView {
    private Bitmap original, work;
    private boolean eraseEnabled;
    /**
     * Brush radius in pixels and color tolerance per channel (0 to 255). New strokes copy these
     * values, so a change affects only later strokes.
     */
    private int mode, offset, radius = 28, threshold = 30;
    /**
     * strokes is the history that undo replays. undone holds strokes for redo, newest last, and
     * any new stroke empties it.
     */
    private final ArrayList<Stroke> strokes = new ArrayList<>(), undone = new ArrayList<>();
    private Stroke current;
    private float lastX, lastY;
    private final Paint cursorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private static class Stroke {
        /**
         * Settings copied at touch-down, so a replay draws the stroke as it was made; x and y are
         * the auto erase point.
         */
        int mode, radius, threshold, x, y;
        Path path = new Path();
    }

    public EraseView(Context context) {
        super(context);
        cursorPaint.setStyle(Paint.Style.STROKE);
        cursorPaint.setStrokeWidth(3);
        cursorPaint.setColor(Color.RED);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        original = bm;
        // Works on a mutable ARGB_8888 copy; this class never draws on the bitmap passed in. A new
        // bitmap also drops the history, because the old strokes belong to the old image.
        work = bm.copy(Bitmap.Config.ARGB_8888, true);
        strokes.clear();
        undone.clear();
        super.setImageBitmap(work);
    }

    public void setEraseEnabled(boolean enabled) {
        eraseEnabled = enabled;
    }

    public void setMODE(int mode) {
        this.mode = mode;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public int getOffset() {
        return offset;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public void setThreshold(int threshold) {
        this.threshold = threshold;
    }

    public void undo() {
        if (strokes.isEmpty()) {
            return;
        }
        // The removed stroke cannot be taken back off the pixels. Instead the copy is reset to the
        // original and every remaining stroke is drawn again in order; an auto erase replays its
        // fill at its saved point, on the pixels as they are at that step.
        undone.add(strokes.remove(strokes.size() - 1));
        work.eraseColor(Color.TRANSPARENT);
        new Canvas(work).drawBitmap(original, 0, 0, null);
        for (Stroke s : strokes) {
            apply(s, s.path);
        }
        invalidate();
    }

    public void redo() {
        if (undone.isEmpty()) {
            return;
        }
        Stroke s = undone.remove(undone.size() - 1);
        strokes.add(s);
        // Redo draws only this stroke on top, because it is the newest entry in the history.
        apply(s, s.path);
        invalidate();
    }

    /**
     * Returns the live working bitmap, not a copy; later strokes or an undo keep changing it.
     */
    public Bitmap getFinalBitmap() {
        return work;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false when editing is off or the mode does not edit lets the parent handle the
        // touch, as zoom mode needs.
        if (!eraseEnabled || work == null || (mode != 1 && mode != 2 && mode != 4)) {
            return false;
        }
        // The brush works above the finger by the offset, so the finger does not hide it.
        float x = event.getX(), y = event.getY() - offset;
        Path segment = new Path();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                current = new Stroke();
                current.mode = mode;
                current.radius = radius;
                current.threshold = threshold;
                current.x = (int) x;
                current.y = (int) y;
                current.path.moveTo(x, y);
                // A zero-length segment at the touch point, so a tap without movement still leaves
                // a segment in the saved path for replays.
                current.path.lineTo(x, y);
                strokes.add(current);
                // A new stroke makes the redo list stale, so it is emptied.
                undone.clear();
                segment.moveTo(x, y);
                segment.lineTo(x, y);
                apply(current, segment);
                break;
            case MotionEvent.ACTION_MOVE:
                // Auto erase acts once, at touch-down, so its moves are ignored; current is null
                // when no touch-down started a stroke.
                if (current == null || current.mode == 2) {
                    break;
                }
                current.path.lineTo(x, y);
                // Only the piece from the last point is drawn, so each move costs one short
                // segment instead of the whole path.
                segment.moveTo(lastX, lastY);
                segment.lineTo(x, y);
                apply(current, segment);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Clearing current ends the stroke and hides the brush circle in onDraw.
                current = null;
                break;
        }
        // Saved as the start of the next move's segment and as the position of the cursor.
        lastX = x;
        lastY = y;
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (current != null && current.mode != 2) {
            // The circle marks where the brush acts, which is the offset point above the finger.
            canvas.drawCircle(lastX, lastY, radius, cursorPaint);
        }
    }

    // Manual clears along the path and restore copies the original back along it; both use a
    // round brush of the stroke's radius. Auto erases once, at the stroke's point.
    private void apply(Stroke s, Path path) {
        if (s.mode == 2) {
            autoErase(s.x, s.y, s.threshold);
            return;
        }
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        // The width is the diameter, so radius 28 covers a band 56 pixels wide.
        paint.setStrokeWidth(s.radius * 2);
        if (s.mode == 1) {
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        } else {
            // The shader paints the original's pixel at the same coordinates, and SRC replaces
            // instead of blending, so restore brings back the original's pixels, alpha included.
            paint.setShader(new BitmapShader(original, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
        }
        new Canvas(work).drawPath(path, paint);
    }

    // Clears the pixels connected to (x, y) whose red, green and blue each differ from the touched
    // pixel's by at most the threshold. Pixels already transparent stop the fill.
    private void autoErase(int x, int y, int limit) {
        int w = work.getWidth(), h = work.getHeight();
        if (x < 0 || y < 0 || x >= w || y >= h) {
            return;
        }
        // Works on an int copy of all pixels and writes them back once at the end; three arrays of
        // w * h entries are held during the fill.
        int[] pixels = new int[w * h];
        work.getPixels(pixels, 0, w, 0, 0, w, h);
        // The seed is read before any change, so every pixel is compared with the touched color,
        // not with its neighbor.
        int seed = pixels[y * w + x];
        boolean[] seen = new boolean[w * h];
        // Each pixel is pushed at most once because seen is set on push, so a stack of w * h
        // entries cannot overflow.
        int[] stack = new int[w * h];
        int top = 0;
        stack[top++] = y * w + x;
        seen[y * w + x] = true;
        while (top > 0) {
            int i = stack[--top];
            // A pixel that fails the test keeps its color and is not expanded, so it bounds the
            // region. A transparent seed fails at once and nothing is cleared.
            if (!isNear(pixels[i], seed, limit)) {
                continue;
            }
            pixels[i] = Color.TRANSPARENT;
            // Left and right are skipped at the row's edges, where i - 1 or i + 1 would wrap to
            // another row; up and down are checked against the array bounds below.
            int[] next = {i % w > 0 ? i - 1 : -1, i % w < w - 1 ? i + 1 : -1, i - w, i + w};
            for (int n : next) {
                if (n >= 0 && n < w * h && !seen[n]) {
                    seen[n] = true;
                    stack[top++] = n;
                }
            }
        }
        work.setPixels(pixels, 0, w, 0, 0, w, h);
    }

    private static boolean isNear(int c, int seed, int limit) {
        // Example with limit 30 and seed (200, 100, 50): (225, 80, 70) differs by 25, 20 and 20
        // and counts as near; (235, 100, 50) differs by 35 in red and does not.
        return Color.alpha(c) != 0
                && Math.abs(Color.red(c) - Color.red(seed)) <= limit
                && Math.abs(Color.green(c) - Color.green(seed)) <= limit
                && Math.abs(Color.blue(c) - Color.blue(seed)) <= limit;
    }
}
