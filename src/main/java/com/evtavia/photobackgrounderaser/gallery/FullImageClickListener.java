/*
 * Opens a full-screen translucent dialog that shows the tapped row's image and closes when the
 * user touches outside it.
 */
package com.evtavia.photobackgrounderaser.gallery;

import android.app.Dialog;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.evtavia.photobackgrounderaser.MyCreationActivity;
import com.evtavia.photobackgrounderaser.R;

class FullImageClickListener implements View.OnClickListener {
    final ImageListAdapter adapter;
    final int position;

    FullImageClickListener(ImageListAdapter imagelistadapter, int i)
    {
        adapter = imagelistadapter;
        position = i;
    }

    public void onClick(View view)
    {
        // Stored in a static on MyCreationActivity and read back below, so the image comes from
        // MyCreationActivity.imagePaths, not from this adapter's items; the two lists must match
        // by index.
        MyCreationActivity.selectedPosition = position;
        Dialog dialog = new Dialog(adapter.activity, android.R.style.Theme_Translucent);
        DisplayMetrics displaymetrics = new DisplayMetrics();
        // Fills displaymetrics with the default display's width and height in pixels.
        adapter.activity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        // No title and fullscreen must both be set before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // This layout must contain an ImageView with id iv_image, or the lookup below returns
        // null.
        dialog.setContentView(R.layout.activity_full_image_view);
        // The dialog takes exactly the screen size.
        dialog.getWindow().setLayout(displaymetrics.widthPixels, displaymetrics.heightPixels);
        dialog.setCanceledOnTouchOutside(true);
        ((ImageView)dialog.findViewById(R.id.iv_image)).setImageURI(Uri.parse(MyCreationActivity.imagePaths.get(MyCreationActivity.selectedPosition)));
        // Nothing keeps a reference, so the dialog ends by back press or outside touch.
        dialog.show();
    }
}
