// Stand-in for the SimpleCropView library's save callback (com.isseiaoki:simplecropview, served by no
// registry here): own code, only what this app calls. Receives the Uri written, on the main thread.
package com.isseiaoki.simplecropview.callback;

import android.net.Uri;

public interface SaveCallback {
    void onSuccess(Uri uri);

    void onError(Throwable e);
}
