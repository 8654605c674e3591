/*
 * Final step after a crop is saved: the progress dialog is dismissed either way, and on success
 * the saved URI goes to the host's startCrop, so the fragment must live inside ChooseOption.
 */
package com.evtavia.photobackgrounderaser.crop1;

import android.net.Uri;

import com.isseiaoki.simplecropview.callback.SaveCallback;

class UriCropCallback implements SaveCallback {
    final CropFragment cropFragment;

    UriCropCallback(CropFragment fragment) {
        cropFragment = fragment;
    }

    @Override
    public void onSuccess(Uri outputUri) {
        cropFragment.dismissProgress();
        ChooseOption act = (ChooseOption) cropFragment.getActivity();
        act.startCrop(outputUri);
    }

    @Override
    public void onError(Throwable e) {
        cropFragment.dismissProgress();
    }
}
