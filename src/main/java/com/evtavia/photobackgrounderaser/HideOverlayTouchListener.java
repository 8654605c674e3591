/*
 * On any touch, calls getPreview on the static sticker layout, then hides the effect panel and the
 * background container of the change-background activity.
 */
package com.evtavia.photobackgrounderaser;

import android.content.ActivityNotFoundException;
import android.content.res.Resources;
import android.view.MotionEvent;
import android.view.View;

class HideOverlayTouchListener implements View.OnTouchListener {
    final Change_Background_Activity activity;

    HideOverlayTouchListener(Change_Background_Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        try {
            Change_Background_Activity.stickerLayout.getPreview();
            activity.effectFrame.setVisibility(View.GONE);
            activity.backgroundContainer.setVisibility(View.GONE);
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
        // Returning true consumes every touch event, including moves and lifts, so the touched
        // view's own touch handling does not run; true is returned even after one of the caught
        // errors.
        return true;
    }


}
