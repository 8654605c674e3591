/*
 * Click handler that forwards every click to onSecondActionClicked on the editing activity it was
 * constructed with.
 */
package com.evtavia.photobackgrounderaser;

import android.view.View;

class SecondActionClickListener implements  View.OnClickListener {
    final Erase_Photo_Activity activity;
    SecondActionClickListener(Erase_Photo_Activity activity){
        super();
        this.activity=activity;

    }
    @Override
    public void onClick(View v) {
        activity.onSecondActionClicked();
    }
}
