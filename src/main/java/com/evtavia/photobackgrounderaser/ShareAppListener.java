package com.evtavia.photobackgrounderaser;

import android.content.Intent;
import android.view.View;

import com.evtavia.photobackgrounderaser.common.AppConfig;

/**
 * Home screen share tile: offers the share text followed by the store URL, as the share menu item
 * does.
 */
class ShareAppListener implements View.OnClickListener {

    final Main_Activity mainActivity;

    ShareAppListener(Main_Activity activity) {
        mainActivity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_TEXT, AppConfig.shareText + AppConfig.appUrl);
        this.mainActivity.startActivity(sharingIntent);
    }
}
