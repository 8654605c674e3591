/*
 * One static Bitmap shared across screens, null until assigned.
 */
package com.evtavia.photobackgrounderaser.common;

import android.graphics.Bitmap;

public class BitmapHolder
{
    public static Bitmap image;
}
