/*
 * Click handler for the share icon that asks before sharing the row's file through the adapter.
 */
package com.evtavia.photobackgrounderaser.gallery;

import android.app.AlertDialog;
import android.view.View;

import com.evtavia.photobackgrounderaser.R;

class ShareClickListener implements android.view.View.OnClickListener {
    final ImageListAdapter adapter;
    final int position;

    ShareClickListener(ImageListAdapter imagelistadapter, int i)
    {
        adapter = imagelistadapter;
        position = i;
    }

    public void onClick(View view)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(adapter.activity);
        builder.setTitle("Share File...");
        builder.setMessage("Do you want to share this file?");
        builder.setIcon(R.drawable.ic_share);
        // YES reaches the row position through this listener.
        builder.setPositiveButton("YES", new ShareConfirmListener(this));
        builder.setNegativeButton("NO", new ShareNegativeListener(this));
        // Three buttons, but only YES acts; NO and Cancel have empty handlers, so both just let
        // the dialog close itself.
        builder.setNeutralButton("Cancel", new ShareNeutralListener(this));
        builder.show();
    }
}
