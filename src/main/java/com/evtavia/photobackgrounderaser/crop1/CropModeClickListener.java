/*
 * Single click handler shared by the crop screen's buttons, dispatching on the clicked view's id.
 * Done calls the fragment's cropImage, Pick Image calls its pickImage, the two rotate buttons turn
 * the image by 90 degrees, and every other listed button changes the crop frame's shape or ratio
 * on the fragment's crop view. Clicks from ids not listed here do nothing.
 */
package com.evtavia.photobackgrounderaser.crop1;

import android.view.View;

import com.isseiaoki.simplecropview.CropImageView;
import com.evtavia.photobackgrounderaser.R;

class CropModeClickListener implements View.OnClickListener {
    final CropFragment cropFragment;
    CropModeClickListener(CropFragment fragment) {
        cropFragment = fragment;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.buttonDone:
                cropFragment.cropImage();
                break;
            case R.id.buttonFitImage:
                cropFragment.cropImageView.setCropMode(CropImageView.CropMode.FIT_IMAGE);
                break;
            case R.id.button1_1:
                cropFragment.cropImageView.setCropMode(CropImageView.CropMode.SQUARE);
                break;
            case R.id.button3_4:
                cropFragment.cropImageView.setCropMode(CropImageView.CropMode.RATIO_3_4);
                break;
            case R.id.button4_3:
                cropFragment.cropImageView.setCropMode(CropImageView.CropMode.RATIO_4_3);
                break;
            case R.id.button9_16:
                cropFragment.cropImageView.setCropMode(CropImageView.CropMode.RATIO_9_16);
                break;
            case R.id.button16_9:
                cropFragment.cropImageView.setCropMode(CropImageView.CropMode.RATIO_16_9);
                break;
            case R.id.buttonCustom:
                // Custom uses a fixed 7 by 5 ratio set directly rather than a CropMode constant.
                cropFragment.cropImageView.setCustomRatio(7, 5);
                break;
            case R.id.buttonFree:
                cropFragment.cropImageView.setCropMode(CropImageView.CropMode.FREE);
                break;
            case R.id.buttonCircle:
                cropFragment.cropImageView.setCropMode(CropImageView.CropMode.CIRCLE);
                break;
            case R.id.buttonShowCircleButCropAsSquare:
                cropFragment.cropImageView.setCropMode(CropImageView.CropMode.CIRCLE_SQUARE);
                break;
            case R.id.buttonRotateLeft:
                // ROTATE_M90D turns the image 90 degrees counter-clockwise, ROTATE_90D below turns
                // it clockwise.
                cropFragment.cropImageView.rotateImage(CropImageView.RotateDegrees.ROTATE_M90D);
                break;
            case R.id.buttonRotateRight:
                cropFragment.cropImageView.rotateImage(CropImageView.RotateDegrees.ROTATE_90D);
                break;
            case R.id.buttonPickImage:
                cropFragment.pickImage();
                break;
        }
    }
}
