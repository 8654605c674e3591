/*
 * Writes three files into the Background Changer folder on external storage, two real 64x64 JPEGs
 * and one 100-byte file, then opens MyCreationActivity and takes its first grid row through
 * full-size view, share, set as wallpaper and delete. The helper confirm clicks a row control,
 * presses YES on the newest dialog and drains the main looper, so each effect can be seen before
 * the next assertion. The two shadows in @Config make the media scan answer at once and keep the
 * wallpaper bitmap in a static field that the test reads back.
 */
package com.evtavia.photobackgrounderaser;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.graphics.*;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.*;
import org.robolectric.shadows.*;

import java.io.*;
import java.util.Random;

/**
 * Native graphics makes Bitmap encoding and decoding real, so the saved JPEGs have real size and
 * content and the wallpaper keeps its 64-pixel width.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {MyCreationJobTest.ScannerShadow.class, MyCreationJobTest.WallpaperShadow.class})
public class MyCreationJobTest {

    /** Robolectric's scanner never answers; this one answers at once with the file's Uri. */
    @Implements(MediaScannerConnection.class)
    public static class ScannerShadow {
        @Implementation
        protected static void scanFile(Context context, String[] paths, String[] types,
                MediaScannerConnection.OnScanCompletedListener listener) {
            // Only the first path is reported, and synchronously, so a caller that scans several
            // paths at once hears back about just one.
            listener.onScanCompleted(paths[0], Uri.fromFile(new File(paths[0])));
        }
    }

    /** Robolectric's own needs a class SDK 35 lacks (android.app.wallpaper.WallpaperDescription). */
    @Implements(WallpaperManager.class)
    public static class WallpaperShadow {
        /**
         * Static because Robolectric, not the test, creates the shadow instance; it holds the last
         * bitmap passed to setBitmap and nothing clears it.
         */
        static Bitmap wallpaper;

        @Implementation
        protected int setBitmap(Bitmap bitmap, Rect crop, boolean allowBackup, int which) {
            wallpaper = bitmap;
            return 1;
        }
    }

    /** Clicks the row's control, then YES in the dialog it opens. */
    private static void confirm(View row, int id) {
        row.findViewById(id).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void savedPicturesAreListedSharedSetAndDeleted() throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "Background Changer");
        dir.mkdirs();
        // Seeded random pixels with the alpha byte forced opaque keep the JPEGs large, so both
        // clear the 1 KB floor that c.jpg falls under.
        int[] noise = new Random(1).ints(64 * 64).map(c -> c | 0xFF000000).toArray();
        for (String name : new String[]{"a.jpg", "b.jpg", "c.jpg"}) {
            try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
                if (name.equals("c.jpg")) out.write(new byte[100]); // under 1 KB: not listed
                else Bitmap.createBitmap(noise, 64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
        }

        MyCreationActivity activity = Robolectric.buildActivity(MyCreationActivity.class).setup().get();
        GridView grid = activity.findViewById(R.id.lv_my_creation);
        assertEquals(2, grid.getAdapter().getCount());
        String path = MyCreationActivity.imagePaths.get(0);
        View row = grid.getChildAt(0);

        row.findViewById(R.id.Iv_details_img).performClick();
        Dialog full = ShadowDialog.getLatestDialog();
        assertNotNull(((ImageView) full.findViewById(R.id.iv_image)).getDrawable());
        full.dismiss();

        confirm(row, R.id.Iv_share_img_list);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Background Changer Created By :  ,,..", send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(Uri.fromFile(new File(path)), send.getParcelableExtra(Intent.EXTRA_STREAM));

        confirm(row, R.id.Iv_set_as_img_list);
        assertEquals("Wallpaper Set", ShadowToast.getTextOfLatestToast());
        assertEquals(64, WallpaperShadow.wallpaper.getWidth());

        // Row 0 is fetched again on each pass because the grid can rebind its rows after a delete:
        // the count goes from 2 to 1, then from 1 to 0, which removes the picture at path and ends
        // on the empty-list toast.
        for (int left = 1; left >= 0; left--) {
            confirm(grid.getChildAt(0), R.id.Iv_deledt_img_list);
            assertEquals(left, grid.getAdapter().getCount());
        }
        assertFalse(new File(path).exists());
        assertEquals("No Image Found..", ShadowToast.getTextOfLatestToast());
    }
}
