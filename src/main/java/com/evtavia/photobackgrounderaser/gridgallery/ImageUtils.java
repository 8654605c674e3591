package com.evtavia.photobackgrounderaser.gridgallery;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class ImageUtils {

    /**
     * Decodes the image file and turns it upright by the media store's orientation in degrees. A
     * file that cannot be decoded gives an IOException.
     */
    public static Bitmap loadImage(Context context, String path, int orientation) throws IOException {
        InputStream in = new FileInputStream(path);
        Bitmap bitmap = BitmapFactory.decodeStream(in);
        in.close();
        if (bitmap == null) throw new IOException("Cannot read image " + path);
        if (orientation == 0) return bitmap;
        Matrix matrix = new Matrix();
        matrix.postRotate(orientation);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
