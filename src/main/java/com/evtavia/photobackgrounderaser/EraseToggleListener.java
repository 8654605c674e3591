/*
 * Flips the activity's toggleOn flag on each click, dimming toggleView to 55% alpha when it turns
 * off and restoring full alpha when it turns on.
 */
package com.evtavia.photobackgrounderaser;

import android.content.ActivityNotFoundException;
import android.content.res.Resources;
import android.view.View;

class EraseToggleListener implements View.OnClickListener {
    final Erase_Photo_Activity activity;

    EraseToggleListener(Erase_Photo_Activity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        // When on, it turns off and returns early; the catches only print errors, so if one is
        // caught, control falls through and the toggle is turned back on.
        if (activity.toggleOn) {
            try {
                activity.toggleOn = false;
                activity.toggleView.setAlpha(0.55f);
                return;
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
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        activity.toggleOn = true;
        activity.toggleView.setAlpha(1.0f);
    }
}
