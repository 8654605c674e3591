/*
 * Click handler for the set-as icon that shows a YES/NO dialog and hands itself to both buttons,
 * so the YES handler can pass this row's path to setWallpaper.
 */
package com.evtavia.photobackgrounderaser.gallery;

import android.app.AlertDialog;
import android.view.View;

import com.evtavia.photobackgrounderaser.R;

class SetAsClickListener implements android.view.View.OnClickListener {
    final ImageListAdapter adapter;
    final int position;

    SetAsClickListener(ImageListAdapter imagelistadapter, int i)
    {
        adapter = imagelistadapter;
        position = i;
    }

    public void onClick(View view)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(adapter.activity);
        builder.setTitle("Set As...");
        builder.setMessage("Do you want to set this as wallpaper?");
        builder.setIcon(R.drawable.ic_share);
        // YES sets the wallpaper; NO only cancels the dialog.
        builder.setPositiveButton("YES", new WallpaperConfirmListener(this));
        builder.setNegativeButton("NO", new WallpaperCancelListener(this));
        builder.show();
    }
}
