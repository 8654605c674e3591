/*
 * Drives MultiTouchListener on a 100x100 child in the top left of a 400x400 FrameLayout, with
 * hand-built events sent to the parent, which passes them down. One finger translates the view by
 * its movement. A second finger then scales and rotates it by the change in the pair's span and
 * angle. After that finger lifts, the remaining finger carries on from where it is, with no jump.
 */
package com.evtavia.photobackgrounderaser.multitouch;

import static org.junit.Assert.assertEquals;

import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MultiTouchListenerTest {
    private FrameLayout parent;

    /** Sends an event to the parent, with one x, y pair per finger in the parent's space. */
    private void send(int action, float... xy) {
        // Two floats per finger; an odd trailing value is dropped.
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        // Down and event times are 0, precisions are 1, and meta, button, device, edge, source and
        // flags are all 0; only action, pointers and coordinates vary.
        parent.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    @Test
    public void oneFingerMovesTwoFingersScaleAndTurnAndALiftedFingerLeavesNoJump() {
        parent = new FrameLayout(RuntimeEnvironment.getApplication());
        View view = new View(parent.getContext());
        view.setOnTouchListener(new MultiTouchListener());
        parent.addView(view, new FrameLayout.LayoutParams(100, 100));
        parent.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        parent.layout(0, 0, 400, 400);

        send(MotionEvent.ACTION_DOWN, 50, 50);
        // Moving from (50, 50) to (80, 70) shifts the view by (30, 20).
        send(MotionEvent.ACTION_MOVE, 80, 70);
        assertEquals(30, view.getTranslationX(), 0.01);
        assertEquals(20, view.getTranslationY(), 0.01);

        // a second finger: the pair, 40 apart and level, turns upright and 80 apart about (100, 70)
        send(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 80, 70, 120, 70);
        // Span 80 over span 40 gives scale 2; the midpoint is (100, 70) both before and after, so
        // translation keeps its earlier (30, 20).
        send(MotionEvent.ACTION_MOVE, 100, 30, 100, 110);
        assertEquals(2, view.getScaleX(), 0.01);
        assertEquals(90, view.getRotation(), 0.01);
        assertEquals(30, view.getTranslationX(), 0.01);
        assertEquals(20, view.getTranslationY(), 0.01);

        send(MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 30, 100, 110);
        // Finger 0 was last at (100, 30), so moving it to (110, 30) adds only 10 to x: 30 becomes
        // 40, and y and scale are untouched.
        send(MotionEvent.ACTION_MOVE, 110, 30);
        assertEquals(40, view.getTranslationX(), 0.01);
        assertEquals(20, view.getTranslationY(), 0.01);
        assertEquals(2, view.getScaleX(), 0.01);
    }
}
