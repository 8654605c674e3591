/*
 * Forwards every click on the view it is set on to onEraseButtonClicked of the activity given at
 * construction.
 */
package com.evtavia.photobackgrounderaser;

import android.view.View;

class EraseButtonListener implements View.OnClickListener {
    final Erase_Photo_Activity activity;

    EraseButtonListener(Erase_Photo_Activity erase_photo_activity)
    {
        activity=erase_photo_activity;
    }

    @Override
    public void onClick(View v) {
        activity.onEraseButtonClicked();
    }
}
