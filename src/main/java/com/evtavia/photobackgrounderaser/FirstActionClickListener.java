/*
 * Click handler that forwards every click to onFirstActionClicked on the editing activity it was
 * constructed with.
 */
package com.evtavia.photobackgrounderaser;

import android.view.View;

class FirstActionClickListener implements  View.OnClickListener {
    final Erase_Photo_Activity activity;
    FirstActionClickListener(Erase_Photo_Activity activity){
        super();
        this.activity=activity;

    }
    @Override
    public void onClick(View v) {
        activity.onFirstActionClicked();
    }
}
