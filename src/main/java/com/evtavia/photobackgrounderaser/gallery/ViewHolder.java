/*
 * Caches one row's four ImageViews, kept in the row's tag for reuse.
 */
package com.evtavia.photobackgrounderaser.gallery;

import android.widget.ImageView;

class ViewHolder {
    ImageView deleteButton;
    ImageView preview;
    ImageView setAsButton;
    ImageView shareButton;

    ViewHolder()
    {
    }
}
