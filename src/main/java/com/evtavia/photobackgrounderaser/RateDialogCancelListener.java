/*
 * For this rate-dialog button, opens the store listing through Main_Activity.openStoreListing and
 * then stores false as the app-rated preference.
 */
package com.evtavia.photobackgrounderaser;

import android.content.DialogInterface;

class RateDialogCancelListener implements DialogInterface.OnClickListener {

    final Main_Activity mainActivity;

    RateDialogCancelListener(Main_Activity activity) {
        mainActivity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Main_Activity.openStoreListing(this.mainActivity);
        AppPrefs.getInstance(this.mainActivity.getApplicationContext()).setAppRated(false);
    }

}
