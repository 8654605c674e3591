/*
 * Passes the ad's close event on to the activity's own onAdClosed, so the activity decides what
 * happens once the ad is dismissed.
 */
package com.evtavia.photobackgrounderaser;

import com.google.android.gms.ads.AdListener;

class ChangeBackgroundAdListener extends AdListener {
    final Change_Background_Activity activity;

    ChangeBackgroundAdListener(Change_Background_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        activity.onAdClosed();
    }

}
