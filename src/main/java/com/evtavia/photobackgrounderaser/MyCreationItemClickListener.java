/*
 * Sends every tap on a creations list item through showInterstitialOrProceed, whichever item was
 * tapped.
 */
package com.evtavia.photobackgrounderaser;

import android.view.View;
import android.widget.AdapterView;

class MyCreationItemClickListener implements AdapterView.OnItemClickListener {

    final MyCreationActivity myCreationActivity;

    MyCreationItemClickListener(MyCreationActivity activity) {
        this.myCreationActivity = activity;
    }

    @Override
    public void onItemClick(
            AdapterView<?> parent,
            View view,
            int position,
            long id)
    {
        // position and id are unused, so this call cannot know which item was chosen.
        this.myCreationActivity.showInterstitialOrProceed();
    }

}
