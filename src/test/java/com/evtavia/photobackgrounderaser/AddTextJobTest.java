/*
 * Runs the text flow from start to finish with drawn pixels. The background screen opens on an
 * empty 60 by 60 picture, and its text button starts the text screen. That screen's editor dialog
 * first refuses an empty text, then takes typed text, a font, a colour and two alignment presses.
 * Done then adds one sticker to the static sticker layer. The layer is drawn into a bitmap and red
 * pixels are counted, so the test checks what is actually shown and not only that a child was
 * added. The erased result and the sticker layer are static fields shared between the screens.
 */
package com.evtavia.photobackgrounderaser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AddTextJobTest {

    /**
     * Picks a row of a list or grid in the dialog through performItemClick, which runs the item
     * listener as a tap would. The child at that position must already be laid out, which is why
     * the looper is idled after each list is opened.
     */
    private static void clickItem(Dialog editor, int id, int position) {
        AdapterView<?> list = (AdapterView<?>) editor.findViewById(id);
        list.performItemClick(list.getChildAt(position), position, list.getItemIdAtPosition(position));
    }

    @Test
    public void typedRedTextBecomesAStickerOnTheBackgroundScreen() {
        Erase_Photo_Activity.resultBitmap = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888);
        Change_Background_Activity background = Robolectric.setupActivity(Change_Background_Activity.class);
        background.findViewById(R.id.textstyle).performClick();
        // The click only records the intent, so the text screen is built from that intent and
        // receives whatever the background screen put in it.
        Intent started = shadowOf(background).getNextStartedActivity();
        Add_Text_Activity text = Robolectric.buildActivity(Add_Text_Activity.class, started).setup().get();
        // Idling the main looper runs posted work, after which the editor dialog is expected to be
        // the latest dialog.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog editor = ShadowDialog.getLatestDialog();
        EditText input = (EditText) editor.findViewById(R.id.text_input);
        // The count is taken beforehand, so the later check does not depend on stickers already on
        // the layer.
        int stickers = Change_Background_Activity.stickerLayout.getChildCount();

        // Done with an empty input must show the toast, keep the dialog open and keep the text
        // screen running.
        editor.findViewById(R.id.done_button).performClick();
        assertEquals("text empty", ShadowToast.getTextOfLatestToast());
        assertTrue(editor.isShowing());
        assertFalse(text.isFinishing());

        input.setText("Hello");
        editor.findViewById(R.id.font_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Picks the second font and the third colour. The looper is idled after each button so the
        // list exists before its item is clicked.
        clickItem(editor, R.id.font_list, 1);
        editor.findViewById(R.id.color_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        clickItem(editor, R.id.color_grid, 2);
        // Compared by identity: the preview must use the same typeface object the activity holds
        // as selected.
        assertSame(text.selectedTypeface, ((TextView) editor.findViewById(R.id.text_preview)).getTypeface());
        editor.findViewById(R.id.align_button).performClick();
        // The mask removes vertical gravity bits. The first press must give right, and the second
        // press left.
        assertEquals(Gravity.RIGHT, input.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        editor.findViewById(R.id.align_button).performClick();
        assertEquals(Gravity.LEFT, input.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        editor.findViewById(R.id.done_button).performClick();

        assertFalse(editor.isShowing());
        assertTrue(text.isFinishing());
        // Done must close the dialog, finish the text screen and add exactly one child to the
        // static layer.
        assertEquals(stickers + 1, Change_Background_Activity.stickerLayout.getChildCount());
        // Idling lets layout run, so the layer has a non-zero size before a bitmap of that size is
        // made.
        shadowOf(Looper.getMainLooper()).idle();
        View layer = Change_Background_Activity.stickerLayout;
        Bitmap shown = Bitmap.createBitmap(layer.getWidth(), layer.getHeight(), Bitmap.Config.ARGB_8888);
        layer.draw(new Canvas(shown));
        int red = 0;
        for (int x = 0; x < shown.getWidth(); x++) {
            for (int y = 0; y < shown.getHeight(); y++) {
                if (shown.getPixel(x, y) == Color.RED) red++;
            }
        }
        // More than 50 pixels exactly equal to Color.RED show that the colour at grid position 2
        // reached the drawn sticker.
        assertTrue("red text shown on the sticker layer", red > 50);
        // The picture is cut to the text, narrower than the preview it was drawn from.
        assertTrue(Add_Text_Activity.textBitmap.getWidth() < editor.findViewById(R.id.text_preview).getWidth());
    }
}
