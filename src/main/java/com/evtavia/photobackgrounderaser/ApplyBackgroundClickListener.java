/*
 * Flattens the edited picture and closes the screen: it hides the effect and background panels,
 * removes the background container from the final layout, then captures and saves that layout.
 */
package com.evtavia.photobackgrounderaser;

import android.content.ActivityNotFoundException;
import android.content.res.Resources;
import android.view.View;

class ApplyBackgroundClickListener implements View.OnClickListener {
    final Change_Background_Activity activity;

    ApplyBackgroundClickListener(Change_Background_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            Change_Background_Activity.stickerLayout.getPreview();
            activity.effectFrame.setVisibility(View.GONE);
            activity.backgroundContainer.setVisibility(View.GONE);
            // The container is hidden and detached before captureView runs, so the saved bitmap
            // holds only what is left in finalImageLayout.
            activity.finalImageLayout.removeView(activity.backgroundContainer);
            activity.saveBitmap(activity.captureView(activity.finalImageLayout));
            // finish is reached only after saveBitmap returns; any error caught below is just
            // printed and the activity stays open.
            activity.finish();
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
