package com.evtavia.photobackgrounderaser.gallery;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;

/**
 * Starts the share chooser once the media scanner returns a content URI for the file.
 */
class VideoShareScanListener implements android.media.MediaScannerConnection.OnScanCompletedListener {
    final ImageListAdapter adapter;
    final String videoPath;

    VideoShareScanListener(ImageListAdapter imagelistadapter, String text)
    {
        adapter = imagelistadapter;
        videoPath = text;
    }

    public void onScanCompleted(String path, Uri uri)
    {
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("video/*");
        intent.putExtra("android.intent.extra.TEXT", videoPath);
        intent.putExtra("android.intent.extra.STREAM", uri);
        // This flag value is Intent.FLAG_ACTIVITY_NEW_DOCUMENT.
        intent.addFlags(0x80000);
        adapter.activity.startActivity(Intent.createChooser(intent, "Share Video"));
    }
}
