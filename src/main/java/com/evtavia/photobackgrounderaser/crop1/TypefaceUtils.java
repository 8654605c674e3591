/*
 * Holds one shared static typeface and applies it to a view only when that view is a TextView;
 * other views, including containers, are left unchanged and their children are not visited.
 */
package com.evtavia.photobackgrounderaser.crop1;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

public class TypefaceUtils {
    // ================================================================================
    // Fields
    // ================================================================================

    public static Typeface typeface;

    // ================================================================================
    // Methods
    // ================================================================================

    public static void applyTypeface(View v) {
        if (v instanceof TextView) ((TextView) v).setTypeface(typeface);
    }
}
