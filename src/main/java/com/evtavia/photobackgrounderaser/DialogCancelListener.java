/*
 * Dialog button handler that only cancels its dialog, closing it without changing anything in
 * Erase_Photo_Activity.
 */
package com.evtavia.photobackgrounderaser;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnClickListener {
    final Erase_Photo_Activity activity;

    DialogCancelListener(Erase_Photo_Activity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
    }
}
