/*
 * Lets the sticker screen run onAdListenerCallback once an ad is dismissed.
 * StickerAdReloadListener routes the same event elsewhere.
 */
package com.evtavia.photobackgrounderaser;

/**
 * Sticker screen ad callback forwarding onAdClosed().
 */
class StickerAdListener extends com.google.android.gms.ads.AdListener {

    final Sticker_Main_Activity stickerActivity;

    StickerAdListener(Sticker_Main_Activity activity) {
        stickerActivity = activity;
    }

    @Override
    public void onAdClosed() {
        this.stickerActivity.onAdListenerCallback();
    }

}
