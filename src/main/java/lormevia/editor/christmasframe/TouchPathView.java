/*
 * Lets the user trace an outline with a finger. Each touch event adds its position to the static
 * points list, and onDraw renders that list as a white dashed path. The first point becomes
 * startPoint. The outline closes when a later point comes within 2 pixels of startPoint on both
 * axes once at least 10 points exist, or when the finger lifts with more than 12 points. Either
 * way startPoint is appended again and no more points are added. points is reset by each
 * constructor, so the most recently created view starts it empty.
 */
package lormevia.editor.christmasframe;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class TouchPathView extends View implements View.OnTouchListener {
    /**
     * Public and static, so all instances share one list; each constructor replaces it with a new
     * empty list.
     */
    public static List<Point> points;
    /**
     * These defaults hold only until the constructor replaces them with cropSource's size or with
     * 800x800.
     */
    int bitmapHeight = 500;
    int bitmapWidth = 700;
    /**
     * Cleared once the outline closes. While it is false, onTouch still redraws, logs and consumes
     * events but adds no points.
     */
    boolean enabled = true;
    /**
     * Set by onDraw to the last point when that point sits at an even index, and by onTouch to the
     * position of each lift.
     */
    Point endPoint = null;
    Point startPoint = null;
    private Paint strokePaint;
    boolean started;

    public TouchPathView(Context context) {
        super(context);
        setFocusable(true);
        setFocusableInTouchMode(true);
        Bitmap bg = CropImageActivity.cropSource;
        // If CropImageActivity.cropSource is null, getHeight throws and the size falls back to 800x800.
        try {
            this.bitmapHeight = bg.getHeight();
            this.bitmapWidth = bg.getWidth();
        } catch (Exception e) {
            this.bitmapWidth = 800;
            this.bitmapHeight = 800;
        }
        if (bg != null) {
            Bitmap.createScaledBitmap(bg, this.bitmapWidth, this.bitmapHeight, true);
        }
        // Flag 1 is Paint.ANTI_ALIAS_FLAG. The stroke is white (-1 is 0xFFFFFFFF), 5 pixels wide,
        // and dashed with 10 pixels drawn and 20 skipped.
        this.strokePaint = new Paint(1);
        this.strokePaint.setStyle(Paint.Style.STROKE);
        this.strokePaint.setPathEffect(new DashPathEffect(new float[]{10.0f, 20.0f}, 0.0f));
        this.strokePaint.setStrokeWidth(5.0f);
        this.strokePaint.setColor(-1);
        setOnTouchListener(this);
        points = new ArrayList();
        this.started = false;
    }

    private boolean isClosingPoint(Point tempPoint, Point targetPoint) {
        int range = 3;
        // Both bounds are strict, so a point counts only when each offset is at most 2. With start
        // (100,100), the point (102,98) closes the outline and (103,100) does not; with fewer than
        // 10 recorded points nothing closes.
        if (targetPoint.x - 3 < tempPoint.x && tempPoint.x < targetPoint.x + 3) {
            int i = targetPoint.y;
            int i2 = tempPoint.y;
            if (i - range < i2 && i2 < i + range && points.size() >= 10) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onDraw(Canvas canvas) {
        int i = 0;
        Path path = new Path();
        Point p = null;
        boolean startFirst = true;
        // Steps through the list by two. Index 0 starts the path, each later even index i that is
        // not last adds a quadratic curve with control point points[i] ending at points[i+1], and
        // an even final index adds a straight line. With five points this gives moveTo p0, then
        // quadTo p2 ending at p3, then lineTo p4.
        while (i < points.size()) {
            p = points.get(i);
            if (startFirst) {
                path.moveTo((float) p.x, (float) p.y);
                startFirst = false;
            } else {
                if (i < points.size() - 1) {
                    Point next = points.get(i + 1);
                    path.quadTo((float) p.x, (float) p.y, (float) next.x, (float) next.y);
                } else {
                    this.endPoint = points.get(i);
                    path.lineTo((float) p.x, (float) p.y);
                }
            }
            i += 2;
        }
        canvas.drawPath(path, this.strokePaint);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        Point p = new Point();
        p.x = (int) event.getX();
        p.y = (int) event.getY();
        if (this.enabled) {
            // The started check comes first because startPoint is still null before the first
            // event, and isClosingPoint would dereference it.
            if (!this.started) {
                points.add(p);
            } else if (isClosingPoint(this.startPoint, p)) {
                points.add(this.startPoint);
                this.enabled = false;
                onPathClosed();
            } else {
                points.add(p);
            }
            if (!this.started) {
                this.startPoint = p;
                this.started = true;
            }
        }
        invalidate();
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("Size: ");
        stringBuilder.append(p.x);
        stringBuilder.append(" ");
        stringBuilder.append(p.y);
        Log.e("Hi  ==>", stringBuilder.toString());
        // 1 is MotionEvent.ACTION_UP. The lift position was already added above, so the size test
        // counts it, and startPoint is appended to close an outline the finger left open.
        if (event.getAction() == 1) {
            Log.d("Action up*******>>>>", "called");
            this.endPoint = p;
            if (this.enabled && points.size() > 12 && !isClosingPoint(this.startPoint, this.endPoint)) {
                this.enabled = false;
                points.add(this.startPoint);
                onPathClosed();
            }
        }
        return true;
    }

    private void onPathClosed() {
    }
}
