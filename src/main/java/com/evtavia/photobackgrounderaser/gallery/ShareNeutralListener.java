/*
 * Handler for the Cancel button of the share dialog; its empty body leaves closing to the
 * AlertDialog's own dismissal.
 */
package com.evtavia.photobackgrounderaser.gallery;

import android.content.DialogInterface;

class ShareNeutralListener implements DialogInterface.OnClickListener {
    final ShareClickListener listener;

    ShareNeutralListener(ShareClickListener shareclicklistener)
    {
        listener = shareclicklistener;
    }

    public void onClick(DialogInterface dialoginterface, int i)
    {
    }
}
