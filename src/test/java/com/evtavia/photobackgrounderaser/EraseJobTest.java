/*
 * Tests the erase screen on a cut picture passed in through BitmapHolder.image. A tap fill erases
 * the white around a red square, and undo and redo switch it back and forth. A brush stroke erases
 * under a ring lifted above the finger. Done starts the background screen with the result in
 * Erase_Photo_Activity.resultBitmap, and a confirmed Reset restores the picture. A second test
 * calls floodFill directly on a small bitmap to show that it reaches the border, stops at a
 * different colour and records in hasChanges whether anything changed.
 */
package com.evtavia.photobackgrounderaser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.os.Looper;
import android.view.MotionEvent;

import com.evtavia.photobackgrounderaser.common.BitmapHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EraseJobTest {

    private static Erase_Photo_Activity open(Bitmap cut) {
        BitmapHolder.image = cut;
        Erase_Photo_Activity activity = Robolectric.buildActivity(Erase_Photo_Activity.class).setup().get();
        // Idled so posted setup work has run before touches are sent.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void touch(Erase_Photo_Activity a, int action, float x, float y) {
        // Positions are given in picture pixels and multiplied by viewScale to get view
        // coordinates. At scale 2, picture point (5,5) is sent as (10,10).
        float s = a.viewScale();
        a.brushView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x * s, y * s, 0));
    }

    @Test
    public void tapAndBrushEraseUndoRedoResetAndDoneHandsOn() {
        Bitmap cut = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        cut.eraseColor(Color.WHITE);
        Paint red = new Paint();
        red.setColor(Color.RED);
        new Canvas(cut).drawRect(50, 50, 150, 150, red);
        Erase_Photo_Activity a = open(cut);

        a.findViewById(R.id.eraseErase).performClick();
        a.findViewById(R.id.eraseTap).performClick();
        // In tap mode a down on white at (5,5) clears the connected white as far as (199,199) but
        // leaves the red square. 300 ms of idling lets the fill finish.
        touch(a, MotionEvent.ACTION_DOWN, 5, 5);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(0, a.workingBitmap.getPixel(5, 5));
        assertEquals(0, a.workingBitmap.getPixel(199, 199));
        assertEquals(Color.RED, a.workingBitmap.getPixel(100, 100));

        // Undo must bring the erased white back, and redo must erase it again.
        a.undoButton.performClick();
        assertEquals(Color.WHITE, a.workingBitmap.getPixel(5, 5));
        a.redoButton.performClick();
        assertEquals(0, a.workingBitmap.getPixel(5, 5));

        // The stroke erases at the ring, lifted offsetY above the finger.
        a.findViewById(R.id.eraseBrush).performClick();
        // offsetY is in view units, so dividing by viewScale gives it in picture pixels. The
        // finger is then placed that far below row 100 so the ring runs along row 100.
        float lift = a.brushView.offsetY / a.viewScale();
        assertTrue(lift > 0);
        touch(a, MotionEvent.ACTION_DOWN, 60, 100 + lift);
        touch(a, MotionEvent.ACTION_MOVE, 80, 100 + lift);
        touch(a, MotionEvent.ACTION_UP, 80, 100 + lift);
        // (70,100) lies on the stroke from x 60 to 80 and must be cleared; (140,140) is away from
        // it and stays red.
        assertEquals(0, a.workingBitmap.getPixel(70, 100));
        assertEquals(Color.RED, a.workingBitmap.getPixel(140, 140));

        a.actionButton.performClick();
        assertEquals(Change_Background_Activity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // The result passed on must have the same pixels as the working picture.
        assertEquals(0, Erase_Photo_Activity.resultBitmap.getPixel(70, 100));
        assertEquals(Color.RED, Erase_Photo_Activity.resultBitmap.getPixel(140, 140));

        a.findViewById(R.id.eraseReset).performClick();
        // Reset asks for confirmation first. After the positive button, both the tap erasure and
        // the brush erasure are undone.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Color.WHITE, a.workingBitmap.getPixel(5, 5));
        assertEquals(Color.RED, a.workingBitmap.getPixel(70, 100));
    }

    @Test
    public void floodFillReachesTheBorderAndSkipsAnEqualReplacement() {
        // The 1 by 1 picture only serves to open the activity; floodFill runs on a separate
        // bitmap.
        Erase_Photo_Activity a = open(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        Bitmap b = Bitmap.createBitmap(5, 3, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.WHITE);
        for (int y = 0; y < 3; y++) {
            b.setPixel(2, y, Color.BLUE);
        }
        // The bitmap is white, 5 wide and 3 high, with a blue column at x 2. Filling white with 0
        // from (0,2) clears columns 0 and 1, cannot cross the blue, and leaves columns 3 and 4
        // white.
        a.floodFill(b, new Point(0, 2), Color.WHITE, 0);
        assertTrue(a.hasChanges);
        assertEquals(0, b.getPixel(0, 0));
        assertEquals(0, b.getPixel(1, 2));
        assertEquals(Color.BLUE, b.getPixel(2, 1));
        assertEquals(Color.WHITE, b.getPixel(4, 0));

        // Filling from a pixel that is already 0 with 0 changes nothing, so hasChanges must be
        // false.
        a.floodFill(b, new Point(0, 0), 0, 0);
        assertFalse(a.hasChanges);
        assertEquals(0, b.getPixel(0, 0));
        assertEquals(Color.WHITE, b.getPixel(4, 2));
    }
}
