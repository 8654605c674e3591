/*
 * Load callback for the crop view that ignores both success and failure; the fragment reference it
 * keeps is never read.
 */
package com.evtavia.photobackgrounderaser.crop1;

import com.isseiaoki.simplecropview.callback.LoadCallback;

class CropCallbackAdapter implements LoadCallback {
    final CropFragment cropFragment;

    CropCallbackAdapter(CropFragment fragment) {
        cropFragment = fragment;
    }

    @Override
    public void onSuccess() {
    	
    }

    @Override
    public void onError(Throwable throwable) {
    	
    }
}
