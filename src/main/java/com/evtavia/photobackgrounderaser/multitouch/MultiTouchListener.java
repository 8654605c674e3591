package com.evtavia.photobackgrounderaser.multitouch;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener that moves the view it is set on with one finger and, with two fingers, also
 * scales and turns it by the change in their distance and angle. Positions are taken in the
 * parent's space (the view's matrix maps them), so the view's own movement does not disturb them.
 */
public class MultiTouchListener implements View.OnTouchListener {
    private float lastX, lastY, lastDistance, lastAngle;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        int action = event.getActionMasked();
        // A lifted pointer is left out, so the fingers that stay become the new base.
        int skip = action == MotionEvent.ACTION_POINTER_UP ? event.getActionIndex() : -1;
        int count = 0;
        float[] points = new float[event.getPointerCount() * 2];
        for (int i = 0; i < event.getPointerCount(); i++) {
            if (i != skip) {
                points[count * 2] = event.getX(i);
                points[count * 2 + 1] = event.getY(i);
                count++;
            }
        }
        view.getMatrix().mapPoints(points);
        float x = count > 1 ? (points[0] + points[2]) / 2 : points[0];
        float y = count > 1 ? (points[1] + points[3]) / 2 : points[1];
        float distance = count > 1 ? (float) Math.hypot(points[2] - points[0], points[3] - points[1]) : 0;
        float angle = count > 1 ? (float) Math.toDegrees(Math.atan2(points[3] - points[1], points[2] - points[0])) : 0;
        if (action == MotionEvent.ACTION_MOVE) {
            view.setTranslationX(view.getTranslationX() + x - lastX);
            view.setTranslationY(view.getTranslationY() + y - lastY);
            if (count > 1 && lastDistance > 0) {
                view.setScaleX(view.getScaleX() * distance / lastDistance);
                view.setScaleY(view.getScaleY() * distance / lastDistance);
                view.setRotation(view.getRotation() + angle - lastAngle);
            }
        }
        lastX = x;
        lastY = y;
        lastDistance = distance;
        lastAngle = angle;
        return true;
    }
}
