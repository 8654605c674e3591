/*
 * On YES, hands the row's path and a caption joining the two ShareStrings values to shareFile,
 * which scans the file before sharing.
 */
package com.evtavia.photobackgrounderaser.gallery;

import android.content.DialogInterface;

class ShareConfirmListener implements DialogInterface.OnClickListener {
    final ShareClickListener listener;

    ShareConfirmListener(ShareClickListener shareclicklistener)
    {
        listener = shareclicklistener;
    }

    public void onClick(DialogInterface dialoginterface, int i)
    {
        listener.adapter.shareFile(ShareStrings.appName + " Created By : " + ShareStrings.authorName, listener.adapter.items.get(listener.position));
    }
}
