/*
 * Tests the background screen on an erased subject: a 20 by 20 blue square at 40 to 60 inside a
 * transparent 100 by 100 picture. A gallery background is taken both from a file path in the DATA
 * column and from a URI with no path. The tests then pick background 5, apply an effect, drag the
 * subject and save. A save is checked through four things: the toast, which carries the file path;
 * the folder name; the screen started next; and pixels decoded from the saved file. Saved colours
 * are compared within a tolerance rather than exactly.
 */
package com.evtavia.photobackgrounderaser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Change_Background_Activity: a background behind the erased subject, effects, dragging, saving. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChangeBackgroundJobTest {
    /**
     * Reference colours: the subject fill, the colour expected for background 5 in the saved
     * picture, and the fill of the picked gallery picture.
     */
    static final int SUBJECT = Color.rgb(30, 60, 200), B5 = 0xFFE0E051, PICKED = Color.rgb(20, 200, 40);
    /**
     * Static so that the provider, which Robolectric creates, can read the path the test sets
     * before the pick.
     */
    static String pickedPath;

    /** The gallery's answer: the picked image's file path in the DATA column. */
    public static class Gallery extends ContentProvider {
        public boolean onCreate() { return true; }
        /**
         * Each query returns one row whatever URI, projection or selection it gets, so any picked
         * URI resolves to pickedPath.
         */
        public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            c.addRow(new Object[]{pickedPath});
            return c;
        }
        public String getType(Uri u) { return "image/png"; }
        public Uri insert(Uri u, ContentValues v) { return null; }
        public int delete(Uri u, String s, String[] a) { return 0; }
        public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    /** Opens the screen on an erased picture: a blue square on transparent. */
    private Change_Background_Activity open() {
        // Only pixels 40 to 59 in each direction are filled; the rest stays transparent so the
        // background shows around the subject.
        Bitmap subject = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColor(SUBJECT);
        new Canvas(subject).drawRect(40, 40, 60, 60, paint);
        Erase_Photo_Activity.resultBitmap = subject;
        return Robolectric.buildActivity(Change_Background_Activity.class).setup().get();
    }

    private void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Background 5, then Effects and Both, ready for an effect thumbnail. */
    private void background5AndBoth(Activity a) {
        tap(a, R.id.selectButton);
        tap(a, R.id.background5);
        tap(a, R.id.effect);
        tap(a, R.id.bothimage);
    }

    /** Taps Save; checks the path shown and that My Creations opens; returns the saved JPEG. */
    private Bitmap save(Change_Background_Activity a) {
        tap(a, R.id.saveButton);
        // The toast is the fixed prefix followed by the path, so removing the prefix leaves the
        // saved file's path.
        File file = new File(ShadowToast.getTextOfLatestToast().toString().substring("Image Saved to".length()));
        assertEquals("Background Changer", file.getParentFile().getName());
        // Saving must start My Creations for a result and finish this screen.
        ShadowActivity.IntentForResult next = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(MyCreationActivity.class.getName(), next.intent.getComponent().getClassName());
        assertTrue(a.isFinishing());
        return BitmapFactory.decodeFile(file.getPath());
    }

    private static void assertNear(int expected, int actual) {
        // Sums the absolute red, green and blue differences and ignores alpha. A shift of 10 in
        // each channel gives exactly 30 and fails, because the sum must be below 30.
        int d = Math.abs(Color.red(expected) - Color.red(actual)) + Math.abs(Color.green(expected) - Color.green(actual))
                + Math.abs(Color.blue(expected) - Color.blue(actual));
        assertTrue(String.format("%08x vs %08x", expected, actual), d < 30);
    }

    @Test
    public void galleryBackgroundEffectOriginalDragAndSave() throws Exception {
        Change_Background_Activity a = open();
        // The picked picture is a solid 8 by 8 PNG in the cache directory, and its path is what
        // the provider reports.
        File picked = new File(a.getCacheDir(), "picked.png");
        Bitmap green = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        green.eraseColor(PICKED);
        try (FileOutputStream out = new FileOutputStream(picked)) { green.compress(Bitmap.CompressFormat.PNG, 100, out); }
        pickedPath = picked.getPath();
        // Registered under the authority "gallery", which matches the URI handed back as the pick
        // result below.
        Robolectric.setupContentProvider(Gallery.class, "gallery");
        tap(a, R.id.selectFromGalleryButton);
        ShadowActivity.IntentForResult ask = shadowOf(a).getNextStartedActivityForResult();
        // The gallery must be asked with request code 1. The result is delivered against that same
        // intent with RESULT_OK.
        assertEquals(1, ask.requestCode);
        shadowOf(a).receiveResult(ask.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://gallery/1")));
        ImageView behind = a.findViewById(R.id.collageBgView);
        // PNG keeps colours exactly, so the shown background must equal PICKED at (4,4).
        assertEquals(PICKED, ((BitmapDrawable) behind.getDrawable()).getBitmap().getPixel(4, 4));

        // Background 5 replaces the picked one. Effect ef1 is applied and then undone with
        // ef_original, so the saved colours should be the plain ones.
        background5AndBoth(a);
        tap(a, R.id.ef1);
        tap(a, R.id.ef_original);
        View subject = a.findViewById(R.id.collageView1);
        // The drag moves the subject right by a quarter of its width: down at the centre, then
        // move and up at the centre plus dx, 50 ms apart.
        int w = subject.getWidth(), h = subject.getHeight(), dx = w / 4;
        long t = SystemClock.uptimeMillis();
        subject.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, w / 2f, h / 2f, 0));
        subject.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, w / 2f + dx, h / 2f, 0));
        subject.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, w / 2f + dx, h / 2f, 0));

        Bitmap saved = save(a);
        // Saved pixels are read at view coordinates. After the drag, background 5 must show at the
        // corner and at the old centre, and the subject colour at the centre plus dx.
        assertNear(B5, saved.getPixel(5, 5));
        assertNear(B5, saved.getPixel(w / 2, h / 2));
        assertNear(SUBJECT, saved.getPixel(w / 2 + dx, h / 2));
    }

    /** A provider with no file path, as a cloud one: the picture is read from its URI, reduced. */
    @Test
    public void pickedBackgroundWithoutPathIsReadReducedFromItsUri() {
        Change_Background_Activity a = open();
        // The 2000 by 2000 PNG is served only as an input stream for the cloud URI. No provider is
        // registered for that authority here, so no DATA path exists.
        Bitmap big = Bitmap.createBitmap(2000, 2000, Bitmap.Config.ARGB_8888);
        big.eraseColor(PICKED);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        big.compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri uri = Uri.parse("content://cloud/1");
        shadowOf(a.getContentResolver()).registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(png.toByteArray()));
        tap(a, R.id.selectFromGalleryButton);
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(uri));
        Bitmap shown = ((BitmapDrawable) ((ImageView) a.findViewById(R.id.collageBgView)).getDrawable()).getBitmap();
        assertEquals(PICKED, shown.getPixel(4, 4));
        // The shown bitmap must be narrower than 2000 but at least the display width: the decode
        // is reduced, but not below the screen.
        assertTrue(shown.getWidth() < 2000 && shown.getWidth() >= a.getResources().getDisplayMetrics().widthPixels);
    }

    @Test
    public void effectChangesTheSavedColoursOfBothLayers() {
        Change_Background_Activity a = open();
        background5AndBoth(a);
        // Unlike the first test, ef1 is left in place when saving.
        tap(a, R.id.ef1);
        View subject = a.findViewById(R.id.collageView1);
        Bitmap saved = save(a);
        // Fixed reference results of ef1 on background 5 at the corner and on the subject at the
        // view centre, compared with assertNear.
        assertNear(Color.rgb(208, 208, 208), saved.getPixel(5, 5));
        assertNear(Color.rgb(67, 67, 67), saved.getPixel(subject.getWidth() / 2, subject.getHeight() / 2));
    }
}
