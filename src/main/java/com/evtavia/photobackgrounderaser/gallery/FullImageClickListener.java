package com.evtavia.photobackgrounderaser.gallery;

import android.app.Dialog;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;

import com.evtavia.photobackgrounderaser.MyCreationActivity;
import com.evtavia.photobackgrounderaser.R;

/**
 * Opens the tapped image full screen in a translucent dialog sized to the display.
 */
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
        adapter.getItemId(position);
        // Stores the position in a shared static before reading the path back through it, so the
        // path comes from the activity's list, not the adapter's.
        MyCreationActivity.selectedPosition = position;
        Dialog dialog = new Dialog(adapter.activity, android.R.style.Theme_Translucent);
        DisplayMetrics displaymetrics = new DisplayMetrics();
        adapter.activity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        double d = displaymetrics.heightPixels;
        Double.isNaN(d);
        double d1 = displaymetrics.widthPixels;
        Double.isNaN(d1);
        // Feature 1 is the no-title feature, and flag 1024 is the fullscreen window flag; both
        // must be set before setContentView.
        dialog.requestWindowFeature(1);
        dialog.getWindow().setFlags(1024, 1024);
        dialog.setContentView(R.layout.activity_full_image_view);
        // The factor 1.0 keeps the dialog at exactly the screen size, for example 1080 by 2340
        // pixels.
        dialog.getWindow().setLayout((int)(d1 * 1.0D), (int)(d * 1.0D));
        dialog.setCanceledOnTouchOutside(true);
        ((ImageView)dialog.findViewById(R.id.iv_image)).setImageURI(Uri.parse(MyCreationActivity.imagePaths.get(MyCreationActivity.selectedPosition)));
        dialog.show();
    }
}
