package com.evtavia.photobackgrounderaser;

/**
 * Sticker screen ad callback that triggers the reload handler.
 */
class StickerAdReloadListener extends com.google.android.gms.ads.b_2 {

    final Sticker_Main_Activity stickerActivity;

    StickerAdReloadListener(Sticker_Main_Activity activity) {
        this.stickerActivity = activity;
    }

    @Override
    public void a() {
        this.stickerActivity.onReloadAdCallback();
    }
}
