// Stand-in for the SimpleCropView library's save request (com.isseiaoki:simplecropview, served by no
// registry here): own code, only what this app calls. Writes one bitmap to a Uri in the given format
// (PNG unless set), off the main thread, and reports through a SaveCallback.
package com.isseiaoki.simplecropview;

import android.graphics.Bitmap;
import android.net.Uri;

import com.isseiaoki.simplecropview.callback.SaveCallback;

import java.io.OutputStream;

public class SaveRequest {
    private final CropImageView view;
    private final Bitmap image;
    private Bitmap.CompressFormat format = Bitmap.CompressFormat.PNG;

    SaveRequest(CropImageView view, Bitmap image) {
        this.view = view;
        this.image = image;
    }

    public SaveRequest compressFormat(Bitmap.CompressFormat format) {
        this.format = format;
        return this;
    }

    public void execute(final Uri uri, final SaveCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    OutputStream out = view.getContext().getContentResolver().openOutputStream(uri);
                    image.compress(format, 100, out);
                    out.close();
                    view.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(uri);
                        }
                    });
                } catch (final Exception e) {
                    view.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onError(e);
                        }
                    });
                }
            }
        }).start();
    }
}
