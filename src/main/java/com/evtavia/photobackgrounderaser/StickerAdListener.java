package com.evtavia.photobackgrounderaser;

/**
 * Sticker screen ad callback forwarding a().
 */
class StickerAdListener extends com.google.android.gms.ads.b_2 {

    final Sticker_Main_Activity stickerActivity;

    StickerAdListener(Sticker_Main_Activity activity) {
        stickerActivity = activity;
    }

    @Override
    public void a() {
        this.stickerActivity.onAdListenerCallback();
    }

}
