/*
 * Handles the exit dialog's confirm button. It dismisses the dialog, broadcasts "ACTION_CLOSE" to
 * any receivers registered for it, then finishes the main screen.
 */
package com.evtavia.photobackgrounderaser;

import android.content.DialogInterface;
import android.content.Intent;

class ExitDialogListener implements DialogInterface.OnClickListener {

    final Main_Activity mainActivity;

    ExitDialogListener(Main_Activity activity) {
        mainActivity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        this.mainActivity.sendBroadcast(new Intent("ACTION_CLOSE"));
        this.mainActivity.finish();
    }
}
