/*
 * Finishes a crop. It saves the bitmap from captureScreenshot through saveImage and clears the
 * result image. Then it dismisses the progress dialog and opens the erase screen.
 */
package com.evtavia.photobackgrounderaser;

import android.content.Intent;

class SaveCropRunnable implements Runnable {
    final CropView cropView;

    SaveCropRunnable(CropView cropView) {
        this.cropView = cropView;
    }

    @Override
    public void run() {


        cropView.saveImage(cropView.captureScreenshot());

        cropView.resultImage.setImageBitmap(null);

        // The dialog closes only after saving has returned, so it stays up for the whole save.
        cropView.progressDialog.dismiss();
        Intent intent = new Intent(cropView.context, Erase_Photo_Activity.class);
        cropView.startActivity(intent);
    }
}
