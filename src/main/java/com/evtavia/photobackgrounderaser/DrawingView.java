/*
 * Displays a bitmap and lets the user trace a closed dashed outline over it, then pinch-zoom the
 * view. While isDrawing is true, onTouch records in-bounds touch positions into the static points
 * list and keeps the first touch as startPoint. The outline closes by appending startPoint again,
 * either when a touch comes back near it or when the finger lifts after more than 12 points.
 * onDraw rebuilds the path from points on each invalidate. Once the outline is closed, touches go
 * to the ScaleGestureDetector, whose listener updates zoomScale.
 */
package com.evtavia.photobackgrounderaser;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class DrawingView  extends View implements View.OnTouchListener {
    /**
     * Static and shared by every instance; each constructor replaces it with an empty list.
     */
    public static List<Point> points;
    int touchSlop = 2;
    boolean hasStarted = false;
    boolean hasStartPoint = false;
    boolean isDrawing = true;
    private ScaleGestureDetector scaleDetector;
    /**
     * Canvas scale applied in onDraw, kept between 0.1 and 5 by ScaleListener.
     */
    private float zoomScale = 1.0f;

    Point startPoint = null;
    Point endPoint = null;

    /**
     * Static, so every instance draws the bitmap given to the most recent constructor.
     */
    static Bitmap image;
    Paint paint = new Paint();

    int imageWidth, imageHeight, screenWidth, screenHeight, horizontalPadding, verticalPadding;

    ViewGroup.LayoutParams layoutParams;
    Context context;
    private Paint dashPaint;

    public DrawingView(Context context,Bitmap bm) {
        super(context);

        image = bm;

        imageWidth = image.getWidth();
        imageHeight = image.getHeight();


        System.out.println("img_width" + imageWidth + "img_height" + imageHeight);


        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;


        // Padding stays 0 on an axis where the image exceeds the screen; a 720 px wide screen and
        // a 600 px wide image give 120.
        if (imageWidth <= screenWidth)
            horizontalPadding = screenWidth - imageWidth;


        if (imageHeight <= screenHeight)
            verticalPadding = screenHeight - imageHeight;




        this.context = context;
        setFocusable(true);
        setFocusableInTouchMode(true);


        dashPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dashPaint.setStyle(Paint.Style.STROKE);
        dashPaint.setPathEffect(new DashPathEffect(new float[]{10, 20}, 5));
        dashPaint.setStrokeWidth(5);
        dashPaint.setColor(Color.WHITE);
        if (Build.VERSION.SDK_INT >= 11) {
            setLayerType(View.LAYER_TYPE_SOFTWARE, dashPaint);
        }
        dashPaint.setShadowLayer(5.5f, 6.0f, 6.0f, Color.TRANSPARENT);

        layoutParams = new ViewGroup.LayoutParams(image.getWidth(), image.getHeight());
        setOnTouchListener(this);


        points = new ArrayList<>();
        hasStartPoint = false;

        scaleDetector=new ScaleGestureDetector(context,new ScaleListener());

    }



    /**
     * True only if p1 is strictly within 3 px of p2 on both axes and at least 10 points are
     * recorded; with p2 at (100,50), p1 at (102,48) counts as near, but (103,50) does not.
     */
    private boolean isNearPoint(Point p1, Point p2) {

        int x1_left = p2.y - 3, x1_right = p2.y + 3;
        int y1_left = p2.x - 3, y1_right = p2.x + 3;

        if (y1_left < p1.x && p1.x < y1_right && x1_left < p1.y && p1.y < x1_right) { // we have a collision!
            if (points.size() >= 10) {

                return true;

            }
        }

        return false;
    }


    public static boolean isReady() {
            return true;

    }

    @Override
    public void onDraw(Canvas canvas) {

        // Scaling first applies the zoom to both the bitmap and the outline, anchored at the
        // top-left corner.
        canvas.scale(zoomScale, zoomScale);
        canvas.drawBitmap(image, 0, 0, null);

        Path path = new Path();
        boolean isFirst = true;

        // Walks even indices only: the first starts the path, later ones are quad control points
        // ending at the next point, and a last even index gets a straight line; 5 points give
        // moveTo p0, quadTo p2 to p3, lineTo p4.
        for (int i = 0; i < points.size(); i += 2) {
            Point p = points.get(i);
            boolean isLast = (i < points.size() - 1) ? false : true;

            if (isFirst) {
                isFirst = !isFirst;
                path.moveTo(p.x, p.y);
            } else if (!isLast) {
                Point np = points.get(i + 1);
                path.quadTo(p.x, p.y, np.x, np.y);
            } else {
                endPoint = points.get(i);
                path.lineTo(p.x, p.y);

            }
        }

        canvas.drawPath(path, dashPaint);

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        Point point = new Point();
        point.x = (int) event.getX();
        point.y = (int) event.getY();
        if (isDrawing) {
            if (hasStartPoint) {
                // returning to the starting point closes the polygon
                if (isNearPoint(startPoint, point)) {
                    points.add(startPoint);
                    isDrawing = false;
                    isReady();
                }// points outside the image area are skipped
                else if (point.x >= 0 && point.y >= 0 && point.x <= imageWidth && point.y <= imageHeight) {
                    points.add(point);
                }
            }// points outside the image area are skipped
            else if (point.x >= 0 && point.y >= 0 && point.x <= imageWidth && point.y <= imageHeight) {
                points.add(point);
            }
            // The first event becomes startPoint even if it lay outside the image and so was not
            // added to points.
            if (!hasStartPoint) {
                startPoint = point;
                hasStartPoint = true;
            }
        } else {
            scaleDetector.onTouchEvent(event);

        }
        invalidate();
        Log.e("Hi  ==>", "Size: " + point.x + " " + point.y);

        if (event.getAction() == MotionEvent.ACTION_UP) {

            Log.d("Action up*******~~~~~~~>>>>", "called");

            endPoint = point;
            // Lifting closes the outline only while still drawing, past 12 points, and only when
            // the lift spot is not near the start.
            if (isDrawing && points.size() > 12 && !isNearPoint(startPoint, endPoint)) {
                // close the polygon back to the starting point
                isDrawing = false;
                points.add(startPoint);
                isReady();

            }
        }

        return true;
    }


    private class ScaleListener
            extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            // A running scale of 4.0 times a factor of 1.5 gives 6.0, which the clamp stores as
            // 5.0.
            zoomScale *= detector.getScaleFactor();
            zoomScale = Math.max(0.1f, Math.min(zoomScale, 5.0f));
            invalidate();
            return true;
        }
    }
}
