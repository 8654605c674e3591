/*
 * Swallows Back and Search key presses for the progress dialog by returning true for them, so
 * neither key can close it; other keys pass through.
 */
package com.evtavia.photobackgrounderaser.crop1;

import android.content.DialogInterface;
import android.view.KeyEvent;

class DialogKeyListener implements DialogInterface.OnKeyListener {
    final ProgressDialogFragment dialogFragment;
    DialogKeyListener(ProgressDialogFragment dialogFragment) {
        this.dialogFragment = dialogFragment;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK
                || keyCode == KeyEvent.KEYCODE_SEARCH;
    }
}
