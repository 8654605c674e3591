/*
 * Puts a 400x400 StickerLayout into a bare activity with one 100x100 bitmap sticker. It then
 * measures, in screen coordinates, that sticker's centre and the offset from it to its zoom
 * control. Each gesture is a single down, move and up sent through the window's decor view, so
 * hit-testing runs as it does in the app. The topmost sticker is the layout's last child, and
 * inside a sticker children 1 to 3 are its controls.
 */
package com.evtavia.photobackgrounderaser.sticker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.evtavia.photobackgrounderaser.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StickerLayoutTest {
    private Activity activity;
    private StickerLayout layer;
    private float centreX, centreY, cornerX, cornerY;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        layer = new StickerLayout(activity);
        layer.setZoomRes(R.mipmap.ic_resize);
        layer.setRemoveRes(R.mipmap.ic_sticker_delete);
        layer.setRotateRes(R.mipmap.ic_sticker_control);
        activity.setContentView(layer, new ViewGroup.LayoutParams(400, 400));
        layer.addBitmapSticker(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
        // Runs the pending layout so that the on-screen positions and sizes read below are real.
        shadowOf(Looper.getMainLooper()).idle();
        centreX = centre(sticker())[0];
        centreY = centre(sticker())[1];
        // offset from the sticker's centre to a corner control's centre (the zoom one, bottom right)
        cornerX = centre(sticker().getChildAt(3))[0] - centreX;
        cornerY = centre(sticker().getChildAt(3))[1] - centreY;
    }

    private static float[] centre(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        // getWidth ignores scale, so this gives a true centre only for untransformed views, which
        // is how it is used here.
        return new float[] {at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f};
    }

    private ViewGroup sticker() {
        return (ViewGroup) layer.getChildAt(layer.getChildCount() - 1);
    }

    private void gesture(float x0, float y0, float x1, float y1) {
        View root = activity.getWindow().getDecorView();
        root.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x0, y0, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, x1, y1, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, x1, y1, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void assertControls(ViewGroup sticker, int visibility) {
        for (int i = 1; i <= 3; i++) assertEquals(visibility, sticker.getChildAt(i).getVisibility());
    }

    @Test
    public void pictureDragMovesTheSticker() {
        gesture(centreX, centreY, centreX + 50, centreY + 30);
        assertEquals(50, sticker().getTranslationX(), 0.01);
        assertEquals(30, sticker().getTranslationY(), 0.01);
    }

    @Test
    public void zoomControlScalesAndRotateControlTurnsAboutTheCentre() {
        // Dragging the zoom control from offset c to 2c doubles its distance from the centre, so
        // scale 1 becomes 2, and the sticker grows about its centre, so translation stays 0.
        gesture(centreX + cornerX, centreY + cornerY, centreX + 2 * cornerX, centreY + 2 * cornerY);
        assertEquals(2, sticker().getScaleX(), 0.01);
        assertEquals(0, sticker().getTranslationX(), 0.01);
        // the rotate control (top right), now twice as far out, is dragged a quarter turn round
        gesture(centreX + 2 * cornerX, centreY - 2 * cornerY, centreX + 2 * cornerX, centreY + 2 * cornerY);
        // For a square sticker the two offsets are equal, so the control moves from (+a, -a) to
        // (+a, +a) about the centre: a 90 degree turn at the same distance, which leaves scale at
        // 2.
        assertEquals(90, sticker().getRotation(), 0.01);
        assertEquals(2, sticker().getScaleX(), 0.01);
    }

    @Test
    public void previewHidesControlsAndRemoveDeletesOnlyItsSticker() {
        ViewGroup first = sticker();
        layer.getPreview();
        assertControls(first, View.GONE);
        // A tap in place, a move of zero, selects the sticker again and brings its controls back.
        gesture(centreX, centreY, centreX, centreY);
        assertControls(first, View.VISIBLE);

        layer.addResourceSticker(R.mipmap.ic_resize);
        shadowOf(Looper.getMainLooper()).idle();
        assertControls(first, View.GONE);
        // the remove control (top left) of the new sticker, which lies on top
        float[] remove = centre(sticker().getChildAt(1));
        gesture(remove[0], remove[1], remove[0], remove[1]);
        // Only the top sticker was hit, so one child remains, and it is the first.
        assertEquals(1, layer.getChildCount());
        assertEquals(first, layer.getChildAt(0));
    }
}
