/*
 * Click handler that sets the editing activity's background view to the white pattern drawable
 * each time it is clicked.
 */
package com.evtavia.photobackgrounderaser;

import android.view.View;

class WhitePatternListener implements  View.OnClickListener {
    final Erase_Photo_Activity activity;
    WhitePatternListener(Erase_Photo_Activity activity){
        super();
        this.activity=activity;

    }
    @Override
    public void onClick(View v) {
        activity.backgroundView.setBackgroundResource(R.drawable.white_pattern);
    }
}
