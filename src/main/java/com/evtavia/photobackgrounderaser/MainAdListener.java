package com.evtavia.photobackgrounderaser;

/**
 * Ad callback for the main screen; forwards onAdClosed() to the activity.
 */
class MainAdListener extends com.google.android.gms.ads.AdListener {

    final Main_Activity mainActivity;

    MainAdListener(Main_Activity activity) {
        mainActivity = activity;
    }

    @Override
    public void onAdClosed() {
        this.mainActivity.proceedAfterAd();
    }
}
