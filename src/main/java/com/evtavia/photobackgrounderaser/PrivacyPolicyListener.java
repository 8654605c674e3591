/*
 * Opens the privacy policy page in whatever app handles ACTION_VIEW for its URL.
 */
package com.evtavia.photobackgrounderaser;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

class PrivacyPolicyListener implements View.OnClickListener {

    final Main_Activity mainActivity;

    PrivacyPolicyListener(Main_Activity activity) {
        mainActivity = activity;
    }

    @Override
    public void onClick(View v) {
        String link = "https://policy.example/privacy-policy";
        Uri uri = Uri.parse(link);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            // If no app can view the link, a long toast is shown. Its text is the same one the
            // store listener uses.
            this.mainActivity.startActivity(intent);
        } catch (ActivityNotFoundException activityClassNotFoundException) {
            Toast.makeText(this.mainActivity.getApplicationContext(), " unable to find market app", Toast.LENGTH_LONG).show();
        }

    }

}
