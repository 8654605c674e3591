/*
 * Tests the crop screen, where an outline is traced over a picked picture and cut out. A missing
 * file must show a toast and close the screen. A 200 by 150 red PNG is loaded, fitted to the
 * screen, rotated, traced, reset and traced again. Done must then hand the cut to the erase screen
 * through BitmapHolder.image and a temp file, with pixels outside the traced circle made
 * transparent. State sits in static fields (CropView.sourceImage, DrawingView.points,
 * BitmapHolder.image), so the order of steps within the test matters.
 */
package com.evtavia.photobackgrounderaser;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.*;
import android.net.Uri;
import android.os.*;
import android.view.MotionEvent;

import com.evtavia.photobackgrounderaser.common.BitmapHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.*;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CropViewJobTest {

    /** Traces a circle of radius 30 round (x,y) in 10-degree steps; 36 steps close it at the start. */
    private static void trace(DrawingView view, int x, int y, int steps) {
        // Each step adds PI/18. With 36 steps, step 0 is the down at (x+30,y), steps 1 to 35 are
        // moves and step 36 is the up back at the start. With 11 steps the arc stops at 110
        // degrees and stays open.
        for (int k = 0; k <= steps; k++) {
            int action = k == 0 ? MotionEvent.ACTION_DOWN : k == steps ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action,
                    (float) (x + 30 * Math.cos(k * Math.PI / 18)), (float) (y + 30 * Math.sin(k * Math.PI / 18)), 0));
        }
    }

    /**
     * Counts the tracing views among the crop layout's children, so a rotation can be shown not to
     * add a second one.
     */
    private static int drawingViews(CropView crop) {
        int count = 0;
        for (int i = 0; i < crop.cropLayout.getChildCount(); i++) {
            if (crop.cropLayout.getChildAt(i) instanceof DrawingView) count++;
        }
        return count;
    }

    @Test
    public void unreadablePictureIsReportedAndTheScreenCloses() {
        CropView crop = Robolectric.buildActivity(CropView.class, new Intent(RuntimeEnvironment.getApplication(),
                CropView.class).setData(Uri.fromFile(new File("/missing.png")))).setup().get();
        assertEquals("Sorry! Failed to load image", ShadowToast.getTextOfLatestToast());
        assertTrue(crop.isFinishing());
    }

    @Test
    public void tracedOutlineIsCutOutAndHandedToTheEraseScreen() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pick.png");
        Bitmap red = Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(file)) {
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Cleared so the empty Done below can be shown to leave it unset.
        BitmapHolder.image = null;
        CropView crop = Robolectric.buildActivity(CropView.class, new Intent(RuntimeEnvironment.getApplication(),
                CropView.class).setData(Uri.fromFile(file))).setup().get();

        // Done with nothing traced must show a toast, start nothing, set no image and keep the
        // screen open.
        crop.findViewById(R.id.done2).performClick();
        assertEquals("plase Crop it", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(crop).getNextStartedActivity());
        assertNull(BitmapHolder.image);
        assertFalse(crop.isFinishing());

        // Grown in 10% steps, the picture still fits the screen width less 1dp; one tracing view.
        int width = CropView.sourceImage.getWidth(), height = CropView.sourceImage.getHeight();
        assertTrue(width <= crop.screenWidth - (int) crop.getResources().getDisplayMetrics().density);
        assertEquals(1, drawingViews(crop));
        crop.findViewById(R.id.rotate2).performClick();
        // Width and height swap, so rotation is a quarter turn, and there is still one tracing
        // view afterwards.
        assertEquals(height, CropView.sourceImage.getWidth());
        assertEquals(width, CropView.sourceImage.getHeight());
        assertEquals(1, drawingViews(crop));

        trace(crop.drawingView, 50, 50, 36);
        crop.findViewById(R.id.reset2).performClick();
        // Reset must empty the static point list that the trace filled.
        assertTrue(DrawingView.points.isEmpty());

        trace(crop.drawingView, 50, 50, 36);
        crop.findViewById(R.id.done2).performClick();
        // idleFor runs main-looper tasks due within one second, after which the erase screen must
        // have been started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent next = shadowOf(crop).getNextStartedActivity();
        assertEquals(Erase_Photo_Activity.class.getName(), next.getComponent().getClassName());
        // The cut is also written as a non-empty PNG under Temp in external storage.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "Temp/temp.png").length() > 0);

        // The erase screen built from that intent holds the cut as originalBitmap. Inside the
        // circle it is red; (200,300) and (2,300) are transparent.
        Bitmap cut = Robolectric.buildActivity(Erase_Photo_Activity.class, next).setup().get().originalBitmap;
        assertEquals(Color.RED, cut.getPixel(50, 50));
        assertEquals(0, Color.alpha(cut.getPixel(200, 300)));
        assertEquals(0, Color.alpha(cut.getPixel(2, 300)));

        // An open trace is filled as traced, with no wedge from the corner (0,0).
        crop.findViewById(R.id.reset2).performClick();
        trace(crop.drawingView, 180, 260, 11);
        crop.findViewById(R.id.done2).performClick();
        // (34,49) lies far from the arc, nearer the origin, and must be transparent in the cut.
        assertEquals(0, Color.alpha(BitmapHolder.image.getPixel(34, 49)));

        // The close button finishes the crop screen.
        crop.findViewById(R.id.closeView).performClick();
        assertTrue(crop.isFinishing());
    }
}
