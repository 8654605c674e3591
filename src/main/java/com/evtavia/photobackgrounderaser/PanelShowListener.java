/*
 * Shows mainPanel and hides modePanel and optionsPanel, so a click brings back the main tool
 * panel.
 */
package com.evtavia.photobackgrounderaser;

import android.view.View;

class PanelShowListener implements View.OnClickListener {
    final Erase_Photo_Activity activity;

    PanelShowListener(Erase_Photo_Activity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        this.activity.mainPanel.setVisibility(View.VISIBLE);
        this.activity.modePanel.setVisibility(View.INVISIBLE);
        this.activity.optionsPanel.setVisibility(View.INVISIBLE);
    }
}
