/*
 * Sets the activity's backgroundView to the pattern drawable on click, replacing any background it
 * showed.
 */
package com.evtavia.photobackgrounderaser;

import android.view.View;

class PatternClickListener implements View.OnClickListener {


    final Erase_Photo_Activity activity;

    PatternClickListener(Erase_Photo_Activity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        this.activity.backgroundView.setBackgroundResource( R.drawable.pattern);
    }
}
