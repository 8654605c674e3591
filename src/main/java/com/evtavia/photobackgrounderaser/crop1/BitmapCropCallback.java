/*
 * Carries the crop result from the fragment's crop view into a save: on success the bitmap is
 * saved in the fragment's saveFormat to the URI from createSaveUri, with saveCallback told the
 * outcome; on failure the progress dialog is closed and a toast shown.
 */
package com.evtavia.photobackgrounderaser.crop1;

import android.graphics.Bitmap;
import android.widget.Toast;

import com.isseiaoki.simplecropview.SaveRequest;
import com.isseiaoki.simplecropview.callback.CropCallback;

class BitmapCropCallback implements CropCallback {
    final CropFragment cropFragment;

    BitmapCropCallback(CropFragment fragment) {
        cropFragment = fragment;
    }

    @Override
    public void onSuccess(Bitmap cropped) {
        SaveRequest builder = cropFragment.cropImageView.save(cropped);
        builder.compressFormat(cropFragment.saveFormat);
        builder.execute(cropFragment.createSaveUri(), cropFragment.saveCallback);
    }

    @Override
    public void onError(Throwable e) {
        cropFragment.dismissProgress();
        Toast.makeText(cropFragment.getActivity(), "Sorry! Failed to crop image", Toast.LENGTH_SHORT).show();
    }
}
