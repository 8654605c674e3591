/*
 * Click handler for a row's delete icon that asks for confirmation first; it keeps the adapter and
 * the row position so the YES handler can read them back.
 */
package com.evtavia.photobackgrounderaser.gallery;

import android.app.AlertDialog;
import android.view.View;

import com.evtavia.photobackgrounderaser.R;

class DeleteClickListener implements android.view.View.OnClickListener {
    final ImageListAdapter adapter;
    final int position;

    DeleteClickListener(ImageListAdapter imagelistadapter, int i)
    {
        adapter = imagelistadapter;
        position = i;
    }

    public void onClick(View view)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(adapter.activity);
        builder.setTitle("Confirm Delete...");
        builder.setMessage("Are you sure you want delete this?");
        builder.setIcon(R.drawable.ic_delete);
        // Deletion happens only in DeleteConfirmListener; NO just cancels the dialog.
        builder.setPositiveButton("YES", new DeleteConfirmListener(this));
        builder.setNegativeButton("NO", new DeleteCancelListener(this));
        builder.show();
    }
}
