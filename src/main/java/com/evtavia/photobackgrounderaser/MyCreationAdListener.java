package com.evtavia.photobackgrounderaser;

class MyCreationAdListener extends com.google.android.gms.ads.b_2 {

    final MyCreationActivity myCreationActivity;

    MyCreationAdListener(MyCreationActivity activity) {
        myCreationActivity = activity;
    }

    @Override
    public void a() {
        this.myCreationActivity.onAdListenerCallback();
    }
}
