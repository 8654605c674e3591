/*
 * When the ad is closed, control goes back to the crop view through its finishCrop.
 */
package com.evtavia.photobackgrounderaser;

import com.google.android.gms.ads.AdListener;

class CropAdListener extends AdListener {
    final CropView cropView;

    CropAdListener(CropView cropView) {
        this.cropView = cropView;
    }

    @Override
    public void onAdClosed() {
        cropView.finishCrop();
    }

}
