/*
 * For this rate-dialog button, starts Main_Activity.sendFeedback and then stores false as the
 * app-rated preference, as the store-listing button does.
 */
package com.evtavia.photobackgrounderaser;

import android.content.DialogInterface;

class RateDismissListener implements DialogInterface.OnClickListener {

    final Main_Activity mainActivity;

    RateDismissListener(Main_Activity activity) {
        mainActivity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Main_Activity.sendFeedback(this.mainActivity);
        AppPrefs.getInstance(this.mainActivity.getApplicationContext()).setAppRated(false);
    }

}
