/*
 * Handler for the NO button of the share dialog; it does nothing, and the AlertDialog closes
 * itself after the click.
 */
package com.evtavia.photobackgrounderaser.gallery;

import android.content.DialogInterface;

class ShareNegativeListener implements DialogInterface.OnClickListener {
    final ShareClickListener listener;

    ShareNegativeListener(ShareClickListener shareclicklistener)
    {
        listener = shareclicklistener;
    }

    public void onClick(DialogInterface dialoginterface, int i)
    {
    }
}
