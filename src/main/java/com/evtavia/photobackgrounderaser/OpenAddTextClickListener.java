/*
 * Click handler that calls getPreview on the static sticker layout, hides the effect and
 * background panels, and then opens the add-text screen.
 */
package com.evtavia.photobackgrounderaser;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Resources;
import android.view.View;

class OpenAddTextClickListener implements View.OnClickListener {
    final Change_Background_Activity activity;

    OpenAddTextClickListener(Change_Background_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            Change_Background_Activity.stickerLayout.getPreview();
            activity.effectFrame.setVisibility(View.GONE);
            activity.backgroundContainer.setVisibility(View.GONE);
            // The Intent is built from the application context and started without asking for a
            // result; if the screen cannot be found, ActivityNotFoundException is printed and the
            // panels simply stay hidden.
            activity.startActivity(new Intent(activity.getApplicationContext(), Add_Text_Activity.class));
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        } catch (ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (StackOverflowError e) {
            e.printStackTrace();
        }
    }


}
