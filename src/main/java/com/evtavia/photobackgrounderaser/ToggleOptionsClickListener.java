/*
 * Toggles the effect panel. The activity's optionsVisible flag records whether the panel is shown,
 * and each click flips it, plays the matching slide animation and sets the panel's visibility. The
 * background container is hidden on both paths.
 */
package com.evtavia.photobackgrounderaser;

import android.content.ActivityNotFoundException;
import android.content.res.Resources;
import android.view.View;

class ToggleOptionsClickListener implements View.OnClickListener {
    final Change_Background_Activity activity;

    ToggleOptionsClickListener(Change_Background_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // getPreview runs outside the try, so an error it throws is not caught by the handlers
        // below.
        Change_Background_Activity.stickerLayout.getPreview();

        try {
            if (activity.optionsVisible) {
                // Hiding path: the left animation starts before the panel is set to GONE, and the
                // flag becomes false so the next click takes the showing path.
                activity.effectFrame.startAnimation(activity.leftAnimation);
                activity.optionsVisible = false;
                activity.effectFrame.setVisibility(View.GONE);
                activity.backgroundContainer.setVisibility(View.GONE);
            } else {
                // Showing path: the right animation plays on the panel as it becomes VISIBLE, and
                // the flag becomes true.
                activity.effectFrame.startAnimation(activity.rightAnimation);
                activity.optionsVisible = true;
                activity.effectFrame.setVisibility(View.VISIBLE);
                activity.backgroundContainer.setVisibility(View.GONE);
            }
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
