/*
 * ImageView that pads itself by 2 pixels on every side when built through the one- or two-argument
 * constructor.
 */
package com.evtavia.photobackgrounderaser.background;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CollageView extends ImageView {
    public CollageView(Context context) {
        this(context, null);
    }

    public CollageView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
        // Set after the chained call returns, so calling the three-argument constructor directly
        // leaves the padding untouched.
        setPadding(2, 2, 2, 2);
    }

    public CollageView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }
}
