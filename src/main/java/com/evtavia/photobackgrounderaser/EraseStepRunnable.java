/*
 * Runs one erase step on Erase_Photo_Activity's shared eraseBitmap: floodFill is called from the
 * stored touch point with that pixel's current color and 0. When hasChanges is set, the state is
 * saved, undo enabled and redo disabled. HideOverlayRunnable runs 100 ms later to hide the loading
 * view and accept touches again.
 */
package com.evtavia.photobackgrounderaser;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;

class EraseStepRunnable implements Runnable {
    final Erase_Photo_Activity activity;

    public class HideOverlayRunnable implements Runnable {
        public void run() {
            activity.loadingView.setVisibility(View.INVISIBLE);
            // Mode 4 is the only mode whose panel is shown again here.
            if (activity.currentMode == 4) {
                activity.modePanel.setVisibility(View.VISIBLE);
            }
            activity.actionButton.setEnabled(true);
            // Accept touches on the window again
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }

    EraseStepRunnable(Erase_Photo_Activity activity) {
        this.activity = activity;
    }

    public void run() {
        // Pending work is applied before the fill reads eraseBitmap.
        if (activity.pendingUpdate) {
            activity.applyPendingUpdate();
        }
        Bitmap bitmap = Erase_Photo_Activity.eraseBitmap;
        activity.floodFill(bitmap, new Point(activity.touchX, activity.touchY), Erase_Photo_Activity.eraseBitmap.getPixel(activity.touchX, activity.touchY), 0);
        if (activity.hasChanges) {
            try {
                activity.saveState();
                activity.updateState();
                activity.undoButton.setEnabled(true);
                activity.redoButton.setEnabled(false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Posted on this thread's looper, so the overlay stays up at least 100 ms after the fill.
        new Handler().postDelayed(new HideOverlayRunnable(), 100);
    }
}
