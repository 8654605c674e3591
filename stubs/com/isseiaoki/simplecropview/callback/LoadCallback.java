// Stand-in for the SimpleCropView library's load callback (com.isseiaoki:simplecropview, served by no
// registry here): own code, only what this app calls. Told on the main thread once an image is shown.
package com.isseiaoki.simplecropview.callback;

public interface LoadCallback {
    void onSuccess();

    void onError(Throwable e);
}
