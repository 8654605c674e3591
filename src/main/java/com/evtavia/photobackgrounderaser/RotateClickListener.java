package com.evtavia.photobackgrounderaser;

import android.view.View;
import android.widget.RelativeLayout;

/**
 * Turns the crop image a further 90 degrees on each click and rebuilds the drawing view.
 */
class RotateClickListener implements View.OnClickListener {
    final CropView cropView;

    RotateClickListener(CropView cropView) {
        this.cropView = cropView;
    }

    @Override
    public void onClick(View v) {

        cropView.rotationAngle = cropView.rotationAngle + 90;
        // Keeps the angle in 0, 90, 180 or 270; after 270 the next click gives 360, reset to 0.
        if (cropView.rotationAngle == 360) {
            try {
                cropView.rotationAngle = 0;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The angle counts the total turn; the image already holds the earlier turns, so it is
        // turned a further 90 degrees, and the result replaces the shared source image.
        CropView.sourceImage = CropView.rotateBitmap(CropView.sourceImage, 90);
        cropView.resultImage.setImageBitmap(null);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) cropView.cropLayout
                .getLayoutParams();
        // The crop layout takes the rotated size, so width and height swap after each 90 degree
        // turn.
        params.height = CropView.sourceImage.getHeight();
        params.width = CropView.sourceImage.getWidth();
        cropView.cropLayout.setLayoutParams(params);

        cropView.cropLayout.removeView(cropView.drawingView);
        cropView.drawingView = new DrawingView(cropView,
                CropView.sourceImage);
        // A new DrawingView replaces the old one on every rotation.
        cropView.cropLayout.addView(cropView.drawingView);
    }
}
