/*
 * Toggles the background picker panel on the change-background screen and tracks its state in the
 * activity's isBackgroundPanelVisible flag. Opening slides the container in and loads a fresh
 * picker fragment. Closing slides it out and hides it.
 */
package com.evtavia.photobackgrounderaser;

import android.view.View;

import com.evtavia.photobackgrounderaser.background.BackgroundPickerFragment;

class BackgroundPanelToggleListener implements View.OnClickListener {

    final Change_Background_Activity changeBackgroundActivity;

    BackgroundPanelToggleListener(Change_Background_Activity activity) {
        changeBackgroundActivity = activity;
    }

    @Override
    public void onClick(View v) {
        // Runs on every tap, before the panel state is checked.
        Change_Background_Activity.stickerLayout.getPreview();

        if (this.changeBackgroundActivity.isBackgroundPanelVisible) {
            this.changeBackgroundActivity.backgroundContainer.startAnimation(this.changeBackgroundActivity.leftAnimation);
            this.changeBackgroundActivity.isBackgroundPanelVisible = false;
            this.changeBackgroundActivity.backgroundContainer.setVisibility(View.GONE);
            // The effect frame is hidden in both branches, so the two panels never show together.
            this.changeBackgroundActivity.effectFrame.setVisibility(View.GONE);
        } else {

            this.changeBackgroundActivity.backgroundContainer.startAnimation(this.changeBackgroundActivity.rightAnimation);
            this.changeBackgroundActivity.isBackgroundPanelVisible = true;
            this.changeBackgroundActivity.backgroundContainer.setVisibility(View.VISIBLE);
            this.changeBackgroundActivity.effectFrame.setVisibility(View.GONE);

            android.support.v4.app.FragmentTransaction createFragment = this.changeBackgroundActivity.getSupportFragmentManager().beginTransaction();
            // Each opening adds a new picker fragment and a back-stack entry, so the Back key
            // undoes this replacement first.
            createFragment.replace(R.id.backgroudnContainer, new BackgroundPickerFragment());
            createFragment.addToBackStack(null);
            createFragment.commit();
        }
    }
}
