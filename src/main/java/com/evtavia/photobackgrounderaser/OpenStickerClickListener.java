/*
 * Click handler that calls getPreview on the static sticker layout, hides the effect and
 * background panels, and opens the sticker picker expecting a result.
 */
package com.evtavia.photobackgrounderaser;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Resources;
import android.view.View;

class OpenStickerClickListener implements View.OnClickListener {
    final Change_Background_Activity activity;

    OpenStickerClickListener(Change_Background_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            Change_Background_Activity.stickerLayout.getPreview();
            activity.effectFrame.setVisibility(View.GONE);
            activity.backgroundContainer.setVisibility(View.GONE);
            // Request code 200 tags the reply, so the activity's result handler must check for it.
            // The picker's item listeners answer with RESULT_OK and the chosen resource id in the
            // "res" extra.
            activity.startActivityForResult(new Intent(activity.getApplicationContext(), Sticker_Main_Activity.class), 200);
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
