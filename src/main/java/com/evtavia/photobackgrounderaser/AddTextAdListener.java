package com.evtavia.photobackgrounderaser;

/**
 * Ad callback for the add-text screen; the inherited a() is forwarded to the activity.
 */
class AddTextAdListener extends com.google.android.gms.ads.b_2 {

    final Add_Text_Activity addTextActivity;

    AddTextAdListener(Add_Text_Activity activity) {
        addTextActivity = activity;
    }

    @Override
    public void a() {
        this.addTextActivity.onAdListenerCallback();
    }

}
