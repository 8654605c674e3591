package com.evtavia.photobackgrounderaser;

/**
 * Ad callback for the add-text screen; onAdClosed() is forwarded to the activity.
 */
class AddTextAdListener extends com.google.android.gms.ads.AdListener {

    final Add_Text_Activity addTextActivity;

    AddTextAdListener(Add_Text_Activity activity) {
        addTextActivity = activity;
    }

    @Override
    public void onAdClosed() {
        this.addTextActivity.onAdListenerCallback();
    }

}
