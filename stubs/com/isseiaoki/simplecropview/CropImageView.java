// Stand-in for the SimpleCropView library's CropImageView (com.isseiaoki:simplecropview, served by no
// registry here): own code, only the members this app calls. An ImageView that shows a bitmap with
// the frame of its crop mode drawn over it: the largest centred frame of the mode's ratio (SQUARE,
// CIRCLE and CIRCLE_SQUARE 1:1, the RATIO_ modes as named, setCustomRatio's x:y), the whole image for
// FIT_IMAGE and FREE. It turns the bitmap by quarter turns, crops it to the frame (CIRCLE also masks
// the corners out), saves a bitmap through SaveRequest and loads an image from a Uri. Crop and load
// run off the main thread and report on it through CropCallback and LoadCallback.
package com.isseiaoki.simplecropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.isseiaoki.simplecropview.callback.CropCallback;
import com.isseiaoki.simplecropview.callback.LoadCallback;

import java.io.IOException;
import java.io.InputStream;

public class CropImageView extends ImageView {

    public enum CropMode { FIT_IMAGE, SQUARE, RATIO_3_4, RATIO_4_3, RATIO_9_16, RATIO_16_9, FREE, CIRCLE, CIRCLE_SQUARE, CUSTOM }

    public enum RotateDegrees {
        ROTATE_90D(90), ROTATE_M90D(-90);

        final int degrees;

        RotateDegrees(int degrees) {
            this.degrees = degrees;
        }
    }

    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap bitmap;
    private CropMode cropMode = CropMode.FIT_IMAGE;
    private int customX = 1, customY = 1;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        framePaint.setColor(Color.WHITE);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        bitmap = bm;
        super.setImageBitmap(bm);
    }

    public void setCropMode(CropMode mode) {
        cropMode = mode;
        invalidate();
    }

    public void setCustomRatio(int x, int y) {
        customX = x;
        customY = y;
        setCropMode(CropMode.CUSTOM);
    }

    public void rotateImage(RotateDegrees rotation) {
        Matrix matrix = new Matrix();
        matrix.postRotate(rotation.degrees);
        setImageBitmap(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true));
    }

    /** The frame in bitmap pixels. */
    private Rect frame() {
        int w = bitmap.getWidth(), h = bitmap.getHeight(), x, y;
        switch (cropMode) {
            case SQUARE: case CIRCLE: case CIRCLE_SQUARE: x = 1; y = 1; break;
            case RATIO_3_4: x = 3; y = 4; break;
            case RATIO_4_3: x = 4; y = 3; break;
            case RATIO_9_16: x = 9; y = 16; break;
            case RATIO_16_9: x = 16; y = 9; break;
            case CUSTOM: x = customX; y = customY; break;
            default: return new Rect(0, 0, w, h);
        }
        // Nothing here handles touch, so the frame cannot be dragged or resized as it can in the
        // library's view; it is always recomputed as the centred frame.
        int fw = Math.min(w, h * x / y), fh = fw * y / x;
        return new Rect((w - fw) / 2, (h - fh) / 2, (w - fw) / 2 + fw, (h - fh) / 2 + fh);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) return;
        RectF f = new RectF(frame());
        getImageMatrix().mapRect(f);
        f.offset(getPaddingLeft(), getPaddingTop());
        if (cropMode == CropMode.CIRCLE || cropMode == CropMode.CIRCLE_SQUARE) canvas.drawOval(f, framePaint);
        else canvas.drawRect(f, framePaint);
    }

    public void crop(final CropCallback callback) {
        final Bitmap source = bitmap;
        final Rect frame = frame();
        final boolean circle = cropMode == CropMode.CIRCLE;
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap cropped = Bitmap.createBitmap(source, frame.left, frame.top, frame.width(), frame.height());
                if (circle) {
                    Bitmap round = Bitmap.createBitmap(frame.width(), frame.height(), Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(round);
                    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    canvas.drawOval(new RectF(0, 0, frame.width(), frame.height()), paint);
                    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                    canvas.drawBitmap(cropped, 0, 0, paint);
                    cropped = round;
                }
                final Bitmap result = cropped;
                post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onSuccess(result);
                    }
                });
            }
        }).start();
    }

    public SaveRequest save(Bitmap image) {
        return new SaveRequest(this, image);
    }

    public void load(final Uri uri, final LoadCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    InputStream in = getContext().getContentResolver().openInputStream(uri);
                    final Bitmap image = BitmapFactory.decodeStream(in);
                    in.close();
                    if (image == null) throw new IOException("Not an image: " + uri);
                    post(new Runnable() {
                        @Override
                        public void run() {
                            setImageBitmap(image);
                            callback.onSuccess();
                        }
                    });
                } catch (final Exception e) {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onError(e);
                        }
                    });
                }
            }
        }).start();
    }
}
