package com.evtavia.photobackgrounderaser.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * Sticker layer of the background screen. Each sticker is a child frame holding its picture and
 * three control icons: dragging the picture moves the sticker, dragging the zoom icon scales it
 * about its centre, dragging the rotate icon turns it and tapping the remove icon deletes it. Only
 * the sticker touched last shows its controls; getPreview hides them all, so a picture taken of
 * the screen shows the stickers alone.
 */
public class StickerLayout extends FrameLayout {
    private int zoomRes, removeRes, rotateRes;

    public StickerLayout(Context context) {
        super(context);
    }

    public StickerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setZoomRes(int zoomRes) {
        this.zoomRes = zoomRes;
    }

    public void setRemoveRes(int removeRes) {
        this.removeRes = removeRes;
    }

    public void setRotateRes(int rotateRes) {
        this.rotateRes = rotateRes;
    }

    public void addBitmapSticker(Bitmap bitmap) {
        ImageView image = new ImageView(getContext());
        image.setImageBitmap(bitmap);
        addSticker(image);
    }

    public void addResourceSticker(int drawableId) {
        ImageView image = new ImageView(getContext());
        image.setImageResource(drawableId);
        addSticker(image);
    }

    private void addSticker(ImageView image) {
        Sticker sticker = new Sticker(image);
        addView(sticker);
        select(sticker);
    }

    /**
     * Hides the controls of every sticker before the screen is captured or a tool is used.
     */
    public void getPreview() {
        select(null);
    }

    /**
     * Shows the controls of the given sticker only; null hides all.
     */
    void select(View sticker) {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof Sticker) {
                ((Sticker) getChildAt(i)).showControls(getChildAt(i) == sticker);
            }
        }
    }

    /**
     * One sticker, centred in the layer when added; it is moved, scaled and turned through its
     * translation, scale and rotation, taken from the raw (screen) touch positions.
     */
    class Sticker extends FrameLayout implements View.OnTouchListener, View.OnClickListener {
        private final View zoom, rotate, remove;
        private float downX, downY, startX, startY, startScale, startRotation, startDistance, startAngle;

        Sticker(ImageView image) {
            super(StickerLayout.this.getContext());
            setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            int control = (int) (24 * getResources().getDisplayMetrics().density);
            image.setAdjustViewBounds(true);
            image.setMaxWidth(control * 8);
            image.setMaxHeight(control * 8);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.setMargins(control / 2, control / 2, control / 2, control / 2);
            addView(image, params);
            remove = addControl(removeRes, "Remove", Gravity.TOP | Gravity.LEFT, control);
            rotate = addControl(rotateRes, "Rotate", Gravity.TOP | Gravity.RIGHT, control);
            zoom = addControl(zoomRes, "Resize", Gravity.BOTTOM | Gravity.RIGHT, control);
            image.setOnTouchListener(this);
            rotate.setOnTouchListener(this);
            zoom.setOnTouchListener(this);
            remove.setOnClickListener(this);
        }

        private View addControl(int res, String name, int gravity, int size) {
            ImageView view = new ImageView(getContext());
            view.setImageResource(res);
            view.setContentDescription(name);
            addView(view, new FrameLayout.LayoutParams(size, size, gravity));
            return view;
        }

        void showControls(boolean show) {
            int visibility = show ? View.VISIBLE : View.GONE;
            zoom.setVisibility(visibility);
            rotate.setVisibility(visibility);
            remove.setVisibility(visibility);
        }

        @Override
        public void onClick(View v) {
            StickerLayout.this.removeView(this);
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            int[] layer = new int[2];
            StickerLayout.this.getLocationOnScreen(layer);
            float dx = event.getRawX() - (layer[0] + getLeft() + getPivotX() + getTranslationX());
            float dy = event.getRawY() - (layer[1] + getTop() + getPivotY() + getTranslationY());
            float distance = (float) Math.hypot(dx, dy);
            float angle = (float) Math.toDegrees(Math.atan2(dy, dx));
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                select(this);
                downX = event.getRawX();
                downY = event.getRawY();
                startX = getTranslationX();
                startY = getTranslationY();
                startScale = getScaleX();
                startRotation = getRotation();
                startDistance = distance;
                startAngle = angle;
            } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
                if (v == zoom) {
                    if (startDistance > 0) {
                        setScaleX(startScale * distance / startDistance);
                        setScaleY(startScale * distance / startDistance);
                    }
                } else if (v == rotate) {
                    setRotation(startRotation + angle - startAngle);
                } else {
                    setTranslationX(startX + event.getRawX() - downX);
                    setTranslationY(startY + event.getRawY() - downY);
                }
            }
            return true;
        }
    }
}
