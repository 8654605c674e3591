package com.evtavia.photobackgrounderaser;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

/**
 * Hides the option panels and asks the gallery for an image; onActivityResult takes the pick
 * under request code 1 as the new background.
 */
class OpenGalleryClickListener implements View.OnClickListener {
    final Change_Background_Activity activity;

    OpenGalleryClickListener(Change_Background_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            Change_Background_Activity.stickerLayout.getPreview();
            activity.effectFrame.setVisibility(View.GONE);
            activity.backgroundContainer.setVisibility(View.GONE);
            activity.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
