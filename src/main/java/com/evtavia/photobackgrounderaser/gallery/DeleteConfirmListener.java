/*
 * On YES, deletes the row's file from storage if it exists and drops its path from the adapter's
 * list.
 */
package com.evtavia.photobackgrounderaser.gallery;

import android.content.DialogInterface;
import android.widget.Toast;

import java.io.File;

class DeleteConfirmListener implements DialogInterface.OnClickListener {
    final DeleteClickListener listener;

    DeleteConfirmListener(DeleteClickListener deleteclicklistener)
    {
        listener = deleteclicklistener;
    }

    public void onClick(DialogInterface dialoginterface, int i)
    {
        File file = new File(listener.adapter.items.get(listener.position));
        if (file.exists())
        {
            file.delete();
        }
        // Removed even if no file existed or delete failed.
        listener.adapter.items.remove(listener.position);
        // Makes the list rebind every row, so the remaining rows' listeners get their shifted
        // positions.
        listener.adapter.notifyDataSetChanged();
        if (listener.adapter.items.size() == 0)
        {
            Toast.makeText(listener.adapter.activity, "No Image Found..", Toast.LENGTH_LONG).show();
        }
    }
}
