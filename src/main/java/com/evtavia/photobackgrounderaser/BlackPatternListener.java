/*
 * Click handler that sets the editing activity's background view to the black pattern drawable
 * each time it is clicked.
 */
package com.evtavia.photobackgrounderaser;

import android.view.View;

class BlackPatternListener implements  View.OnClickListener {
    final Erase_Photo_Activity activity;
    BlackPatternListener(Erase_Photo_Activity activity){
        super();
        this.activity=activity;

    }
    @Override
    public void onClick(View v) {
        activity.backgroundView.setBackgroundResource(R.drawable.black_pattern);
    }
}
