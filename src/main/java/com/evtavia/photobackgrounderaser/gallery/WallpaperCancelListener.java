/*
 * Handles the NO button of the set-as dialog by cancelling it, so the wallpaper stays as it is.
 */
package com.evtavia.photobackgrounderaser.gallery;

import android.content.DialogInterface;

class WallpaperCancelListener implements DialogInterface.OnClickListener {
    final SetAsClickListener listener;

    WallpaperCancelListener(SetAsClickListener setasclicklistener)
    {
        listener = setasclicklistener;
    }

    public void onClick(DialogInterface dialoginterface, int i)
    {
        dialoginterface.cancel();
    }
}
