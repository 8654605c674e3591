/*
 * Forwards the creations screen's ad-close event to proceedAfterAd, so work waiting behind the ad
 * continues.
 */
package com.evtavia.photobackgrounderaser;

class MyCreationAdListener extends com.google.android.gms.ads.AdListener {

    final MyCreationActivity myCreationActivity;

    MyCreationAdListener(MyCreationActivity activity) {
        myCreationActivity = activity;
    }

    @Override
    public void onAdClosed() {
        this.myCreationActivity.proceedAfterAd();
    }
}
