/*
 * Covers the Select Photo flow from start to end, plus two edge cases. A fake provider registered
 * under MediaStore's authority returns whatever cursor sits in Media.rows, so the picker grid
 * lists exactly the rows the test adds. Its click starts ChooseOption, which the test builds from
 * the recorded intent. Cropping and saving finish on other threads and report through the main
 * looper, so the test polls. The other tests check that a missing file gives an error rather than
 * a leftover CropFragment.sourceImage, and that with no provider the empty-state view shows.
 */
package com.evtavia.photobackgrounderaser.crop1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;

import com.evtavia.photobackgrounderaser.CropView;
import com.evtavia.photobackgrounderaser.R;
import com.evtavia.photobackgrounderaser.gridgallery.PickerImageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** Select Photo's job: pick an image in the grid, 16:9, rotate right, Done, CropView opens on the cut. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CropJobTest {

    /** The device's media store, listing the images the test wrote (path, orientation). */
    public static class Media extends ContentProvider {
        /**
         * Every query gets this same cursor, whatever its URI, projection or selection, so it must
         * be filled before the picker queries.
         */
        static MatrixCursor rows;
        public boolean onCreate() { return true; }
        public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return rows; }
        public String getType(Uri u) { return null; }
        public Uri insert(Uri u, ContentValues v) { return null; }
        public int delete(Uri u, String s, String[] a) { return 0; }
        public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void pickedPhotoIsCroppedToRotated16by9AndOpenedInCropView() throws Exception {
        // A 320x200 photo stored sideways: the media store says 90 degrees, so upright it is 200x320.
        File file = new File(Environment.getExternalStorageDirectory(), "DCIM/photo.png");
        file.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(file);
        Bitmap.createBitmap(320, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        // MediaStore's content authority is media, so the app's image queries land on this
        // provider.
        Robolectric.setupContentProvider(Media.class, "media");
        // _data and orientation are MediaStore's column names for the file path and its rotation
        // in degrees.
        Media.rows = new MatrixCursor(new String[]{"_data", "orientation"});
        Media.rows.addRow(new Object[]{file.getPath(), 90});

        PickerImageActivity picker = Robolectric.setupActivity(PickerImageActivity.class);
        GridView grid = (GridView) picker.findViewById(R.id.gridImages);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        Intent chosen = shadowOf(picker).getNextStartedActivity();

        ChooseOption choose = Robolectric.buildActivity(ChooseOption.class, chosen).setup().get();
        choose.findViewById(R.id.button16_9).performClick();
        choose.findViewById(R.id.buttonRotateRight).performClick();
        choose.findViewById(R.id.buttonDone).performClick();

        Intent crop = null;
        // Up to 200 passes of 20 ms, about 4 seconds: the crop thread posts its result to the main
        // looper, which only runs when it is idled here.
        for (int i = 0; i < 200 && crop == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            crop = shadowOf(choose).getNextStartedActivity();
        }
        assertNotNull(crop);
        assertEquals(CropView.class.getName(), crop.getComponent().getClassName());
        // Rotated right the photo is 320x200 again; its 16:9 frame is 320x180.
        Bitmap saved = BitmapFactory.decodeStream(choose.getContentResolver().openInputStream(crop.getData()));
        // Largest centred 16:9 frame in 320x200: width min(320, 200 * 16 / 9 = 355) = 320, height
        // 320 * 9 / 16 = 180.
        assertEquals(320, saved.getWidth());
        assertEquals(180, saved.getHeight());
        // A second idle runs work posted after the save, so the progress dialog fragment is
        // checked only after that work has run.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, choose.getSupportFragmentManager().findFragmentByTag("ProgressDialog"));
    }

    @Test
    public void unreadablePhotoIsReportedInsteadOfAnEarlierOne() {
        // A leftover 10x10 picture in the shared static: a screen that showed it instead of
        // failing on the missing file would raise no toast.
        CropFragment.sourceImage = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        Intent chosen = new Intent(RuntimeEnvironment.getApplication(), ChooseOption.class)
                .putExtra("path", "/missing.png").putExtra("orientation", 0);
        ChooseOption choose = Robolectric.buildActivity(ChooseOption.class, chosen).setup().get();
        assertEquals("Sorry! Failed to load image", ShadowToast.getTextOfLatestToast());
        assertTrue(choose.isFinishing());
    }

    @Test
    public void emptyMediaStoreSaysNoImages() {
        // Media is not registered in this test, since Robolectric sets up a fresh application for
        // each one, and the picker shows its empty-state view.
        PickerImageActivity picker = Robolectric.setupActivity(PickerImageActivity.class);
        assertEquals(View.VISIBLE, picker.findViewById(R.id.noImages).getVisibility());
    }
}
