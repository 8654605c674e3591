/*
 * On YES, sets the row's image as wallpaper through the adapter and then refreshes the list so
 * every row rebinds.
 */
package com.evtavia.photobackgrounderaser.gallery;

import android.content.DialogInterface;

class WallpaperConfirmListener implements DialogInterface.OnClickListener {
    final SetAsClickListener listener;

    WallpaperConfirmListener(SetAsClickListener setasclicklistener)
    {
        listener = setasclicklistener;
    }

    public void onClick(DialogInterface dialoginterface, int i)
    {
        listener.adapter.setWallpaper("", listener.adapter.items.get(listener.position));
        listener.adapter.notifyDataSetChanged();
    }
}
