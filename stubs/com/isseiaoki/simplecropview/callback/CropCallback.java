// Stand-in for the SimpleCropView library's crop callback (com.isseiaoki:simplecropview, served by no
// registry here): own code, only what this app calls. Receives the cropped bitmap on the main thread.
package com.isseiaoki.simplecropview.callback;

import android.graphics.Bitmap;

public interface CropCallback {
    void onSuccess(Bitmap cropped);

    void onError(Throwable e);
}
