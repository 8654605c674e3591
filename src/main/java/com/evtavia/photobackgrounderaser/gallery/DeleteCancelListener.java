/*
 * Handles the NO button of the delete dialog by cancelling the dialog, which leaves the file and
 * the list untouched.
 */
package com.evtavia.photobackgrounderaser.gallery;

import android.content.DialogInterface;

class DeleteCancelListener implements DialogInterface.OnClickListener {
    final DeleteClickListener listener;

    DeleteCancelListener(DeleteClickListener deleteclicklistener)
    {
        listener = deleteclicklistener;
    }

    public void onClick(DialogInterface dialoginterface, int i)
    {
        dialoginterface.cancel();
    }
}
