/*
 * Runs the sticker job across two activities. The background screen starts the sticker screen for
 * result, and the test builds that screen from the captured intent. It then taps a grid cell,
 * hands the result back with receiveResult and checks that the background's sticker layer gained
 * one child. The screens share static state, the input picture in Erase_Photo_Activity and the
 * layer in Change_Background_Activity, so counts are taken relative to before. The job runs twice,
 * once after choosing the smiley card and once on the default love grid.
 */
package com.evtavia.photobackgrounderaser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** Add a sticker: background screen, Sticker button, pick on the sticker screen, sticker on the layer. */
@RunWith(RobolectricTestRunner.class)
public class StickerJobTest {

    @Test
    public void pickedStickerIsAddedToTheStickerLayer() {
        Erase_Photo_Activity.resultBitmap = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888);
        Change_Background_Activity background = Robolectric.setupActivity(Change_Background_Activity.class);
        int before = Change_Background_Activity.stickerLayout.getChildCount();

        Sticker_Main_Activity stickers = openStickerScreen(background);
        stickers.findViewById(R.id.cd_stick_smielycard).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The five grids and their star marks are listed in the same card order, so index 1 is the
        // smiley pair and every other one must be GONE.
        int[] grids = {R.id.cd_gridview_sticker_love, R.id.cd_gridview_sticker_smiely,
                R.id.cd_gridview_sticker_magic, R.id.cd_gridview_sticker_cool, R.id.cd_gridview_sticker_comic};
        int[] stars = {R.id.start1, R.id.start2, R.id.start3, R.id.start4, R.id.start5};
        for (int i = 0; i < 5; i++) {
            int shown = i == 1 ? View.VISIBLE : View.GONE;
            assertEquals(shown, stickers.findViewById(grids[i]).getVisibility());
            assertEquals(shown, stickers.findViewById(stars[i]).getVisibility());
        }
        assertEquals("Smiely", ((TextView) stickers.findViewById(R.id.textsticker_name)).getText().toString());
        // Position 2 is the third cell of the smiley grid, which must return the s3 drawable.
        pickAndReturn(background, stickers, R.id.cd_gridview_sticker_smiely, 2, R.drawable.s3);
        assertEquals(before + 1, Change_Background_Activity.stickerLayout.getChildCount());

        // Before any card is tapped the love grid is shown and its first listener returns the pick.
        stickers = openStickerScreen(background);
        pickAndReturn(background, stickers, R.id.cd_gridview_sticker_love, 0, R.drawable.love1);
        assertEquals(before + 2, Change_Background_Activity.stickerLayout.getChildCount());
    }

    private static Sticker_Main_Activity openStickerScreen(Change_Background_Activity background) {
        background.findViewById(R.id.sticker).performClick();
        // This consumes the recorded start, so the second call sees the newer one; Robolectric
        // does not launch it, hence the explicit build below.
        ShadowActivity.IntentForResult started = shadowOf(background).getNextStartedActivityForResult();
        assertEquals(200, started.requestCode);
        Sticker_Main_Activity stickers = Robolectric.buildActivity(Sticker_Main_Activity.class, started.intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return stickers;
    }

    private static void pickAndReturn(Change_Background_Activity background, Sticker_Main_Activity stickers,
                                      int gridId, int position, int expectedSticker) {
        GridView grid = (GridView) stickers.findViewById(gridId);
        // The cell must exist as a laid-out child, so position has to fall within the cells the
        // grid has drawn.
        assertNotNull(grid.getChildAt(position));
        grid.performItemClick(grid.getChildAt(position), position, grid.getItemIdAtPosition(position));
        assertTrue(stickers.isFinishing());
        ShadowActivity shadow = shadowOf(stickers);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals(expectedSticker, shadow.getResultIntent().getIntExtra("res", 0));
        // receiveResult looks up the request code recorded for this intent, 200, and delivers the
        // result to the background screen's onActivityResult.
        shadowOf(background).receiveResult(stickers.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
    }
}
