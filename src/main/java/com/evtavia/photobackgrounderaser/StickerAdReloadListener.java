/*
 * Sends the sticker screen's ad-close event to onReloadAdCallback instead of onAdListenerCallback.
 */
package com.evtavia.photobackgrounderaser;

class StickerAdReloadListener extends com.google.android.gms.ads.AdListener {

    final Sticker_Main_Activity stickerActivity;

    StickerAdReloadListener(Sticker_Main_Activity activity) {
        this.stickerActivity = activity;
    }

    @Override
    public void onAdClosed() {
        this.stickerActivity.onReloadAdCallback();
    }
}
