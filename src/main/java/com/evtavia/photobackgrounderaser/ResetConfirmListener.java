/*
 * Confirms a full reset of the erase work. The history is cleared, the original image is painted
 * back onto drawCanvas, and workingBitmap is replaced by a fresh copy of originalBitmap. Undo and
 * redo are then disabled and hasChanges is cleared.
 */
package com.evtavia.photobackgrounderaser;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Bitmap;

class ResetConfirmListener implements DialogInterface.OnClickListener {
    final Erase_Photo_Activity activity;

    ResetConfirmListener(Erase_Photo_Activity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int id) {
        this.activity.resetHistory();
        this.activity.drawCanvas.drawBitmap(this.activity.originalBitmap, 0.0f, 0.0f, null);
        Bitmap workingBitmap = this.activity.workingBitmap;
        if (workingBitmap != null) {
            try {
                // The old bitmap is recycled before the field is cleared and replaced, so nothing
                // may still draw from it afterwards.
                workingBitmap.recycle();
                this.activity.workingBitmap = null;
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            } catch (ArrayIndexOutOfBoundsException e2) {
                e2.printStackTrace();
            } catch (ActivityNotFoundException e3) {
                e3.printStackTrace();
            } catch (Resources.NotFoundException e4) {
                e4.printStackTrace();
            } catch (NullPointerException e5) {
                e5.printStackTrace();
            } catch (StackOverflowError e6) {
                e6.printStackTrace();
            } catch (IllegalArgumentException e7) {
                e7.printStackTrace();
            }
        }
        // A mutable copy, so later edits change workingBitmap and never originalBitmap.
        this.activity.workingBitmap = this.activity.originalBitmap.copy(this.activity.originalBitmap.getConfig(), true);
        // Redraws drawView so the restored image shows at once.
        this.activity.drawView.invalidate();
        this.activity.undoButton.setEnabled(false);
        this.activity.redoButton.setEnabled(false);
        this.activity.hasChanges = false;
    }
}
