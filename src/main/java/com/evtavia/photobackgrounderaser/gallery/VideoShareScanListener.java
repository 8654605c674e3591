/*
 * After the media scan of a file finishes, opens a share chooser that sends the scanned URI as a
 * stream, with the stored caption as text.
 */
package com.evtavia.photobackgrounderaser.gallery;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;

class VideoShareScanListener implements android.media.MediaScannerConnection.OnScanCompletedListener {
    final ImageListAdapter adapter;
    final String shareText;

    VideoShareScanListener(ImageListAdapter imagelistadapter, String text)
    {
        adapter = imagelistadapter;
        shareText = text;
    }

    public void onScanCompleted(String path, Uri uri)
    {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("video/*");
        intent.putExtra(Intent.EXTRA_TEXT, shareText);
        // uri is what the scanner reported, and it is null if the scan failed.
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // Asks for the receiving activity to open as a new document rather than inside this task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        adapter.activity.startActivity(Intent.createChooser(intent, "Share Video"));
    }
}
