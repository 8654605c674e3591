package com.evtavia.photobackgrounderaser;

import android.view.View;

import com.evtavia.photobackgrounderaser.background.BackgroundPickerFragment;

/**
 * Shows or hides the background picker panel; the preview is fetched first each time.
 */
class BackgroundPanelToggleListener implements View.OnClickListener {

    final Change_Background_Activity changeBackgroundActivity;

    BackgroundPanelToggleListener(Change_Background_Activity activity) {
        changeBackgroundActivity = activity;
    }

    @Override
    public void onClick(View v) {
        Change_Background_Activity.previewHolder.getPreview();

        if (this.changeBackgroundActivity.isBackgroundPanelVisible) {
            this.changeBackgroundActivity.backgroundPanel.startAnimation(this.changeBackgroundActivity.hideAnimation);
            this.changeBackgroundActivity.isBackgroundPanelVisible = false;
            // Visibility is set right after the hide animation starts, so the panel disappears at
            // once.
            this.changeBackgroundActivity.backgroundPanel.setVisibility(View.GONE);
            this.changeBackgroundActivity.overlayPanel.setVisibility(View.GONE);
        } else {

            this.changeBackgroundActivity.backgroundPanel.startAnimation(this.changeBackgroundActivity.showAnimation);
            this.changeBackgroundActivity.isBackgroundPanelVisible = true;
            this.changeBackgroundActivity.backgroundPanel.setVisibility(View.VISIBLE);
            this.changeBackgroundActivity.overlayPanel.setVisibility(View.GONE);

            // Each open replaces the container with a new picker fragment and adds the change to
            // the back stack.
            android.support.v4.app.FragmentTransaction createFragment = this.changeBackgroundActivity.getSupportFragmentManager().beginTransaction();
            createFragment.replace(R.id.backgroudnContainer, new BackgroundPickerFragment());
            createFragment.addToBackStack(null);
            createFragment.commit();
        }
    }
}
