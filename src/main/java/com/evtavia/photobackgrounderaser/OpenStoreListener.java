/*
 * Opens the app's listing from AppConfig.appUrl with an ACTION_VIEW intent and lets the system
 * pick the handler.
 */
package com.evtavia.photobackgrounderaser;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.evtavia.photobackgrounderaser.common.AppConfig;

class OpenStoreListener implements View.OnClickListener {

    final Main_Activity mainActivity;

    OpenStoreListener(Main_Activity activity) {
        mainActivity = activity;
    }

    @Override
    public void onClick(View v) {
        String link = AppConfig.appUrl;
        // Uri.parse does not validate the string, so a malformed value only fails at
        // startActivity.
        Uri uri = Uri.parse(link);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            // If no app can view the URI, a long toast is shown instead of a crash.
            this.mainActivity.startActivity(intent);
        } catch (ActivityNotFoundException activityClassNotFoundException) {
            Toast.makeText(this.mainActivity.getApplicationContext(), " unable to find market app", Toast.LENGTH_LONG).show();
        }

    }

}
