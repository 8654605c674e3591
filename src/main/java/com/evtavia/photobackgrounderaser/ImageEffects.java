package com.evtavia.photobackgrounderaser;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.widget.ImageView;

/**
 * Colour effects for the layers and thumbnails of Change_Background_Activity. Each effect sets a
 * colour filter on the view, replacing the one before it, so the picture itself is kept and
 * original takes the effect off again.
 */
public class ImageEffects {

    private static void apply(ImageView view, float... m) {
        view.setColorFilter(new ColorMatrixColorFilter(new ColorMatrix(m)));
    }

    /** Scales the red, green and blue channels and adds offset to each. */
    private static void scale(ImageView view, float r, float g, float b, float offset) {
        apply(view, r, 0, 0, 0, offset, 0, g, 0, 0, offset, 0, 0, b, 0, offset, 0, 0, 0, 1, 0);
    }

    /** Grey from the channels' luminance, each channel then scaled and offset. */
    private static void grey(ImageView view, float r, float g, float b, float offset) {
        apply(view, .299f * r, .587f * r, .114f * r, 0, offset, .299f * g, .587f * g, .114f * g, 0, offset,
                .299f * b, .587f * b, .114f * b, 0, offset, 0, 0, 0, 1, 0);
    }

    /** Saturation s: 0 is grey, 1 unchanged, above 1 more vivid. */
    private static void saturate(ImageView view, float s) {
        ColorMatrix m = new ColorMatrix();
        m.setSaturation(s);
        view.setColorFilter(new ColorMatrixColorFilter(m));
    }

    public static void original(ImageView view) {
        view.clearColorFilter();
    }

    /** Black and white. */
    public static void effect1(ImageView view) {
        grey(view, 1, 1, 1, 0);
    }

    /** Sepia. */
    public static void effect2(ImageView view) {
        grey(view, 1.07f, .74f, .43f, 0);
    }

    /** Negative. */
    public static void effect3(ImageView view) {
        scale(view, -1, -1, -1, 255);
    }

    /** Vivid colours. */
    public static void effect4(ImageView view) {
        saturate(view, 2f);
    }

    /** Brighter. */
    public static void effect5(ImageView view) {
        scale(view, 1, 1, 1, 60);
    }

    /** Darker. */
    public static void effect6(ImageView view) {
        scale(view, .6f, .6f, .6f, 0);
    }

    /** More contrast. */
    public static void effect7(ImageView view) {
        scale(view, 1.5f, 1.5f, 1.5f, -64);
    }

    /** Red and blue swapped. */
    public static void effect9(ImageView view) {
        apply(view, 0, 0, 1, 0, 0, 0, 1, 0, 0, 0, 1, 0, 0, 0, 0, 0, 0, 0, 1, 0);
    }

    /** Warm. */
    public static void effect13(ImageView view) {
        scale(view, 1.2f, 1f, .7f, 10);
    }

    /** Cool. */
    public static void effect14(ImageView view) {
        scale(view, .7f, 1f, 1.2f, 10);
    }

    /** Red tint. */
    public static void effect15(ImageView view) {
        scale(view, 1f, .5f, .5f, 0);
    }

    /** Green tint. */
    public static void effect16(ImageView view) {
        scale(view, .5f, 1f, .5f, 0);
    }

    /** Blue tint. */
    public static void effect17(ImageView view) {
        scale(view, .5f, .5f, 1f, 0);
    }

    /** Channels turned round: red from green, green from blue, blue from red. */
    public static void effect18(ImageView view) {
        apply(view, 0, 1, 0, 0, 0, 0, 0, 1, 0, 0, 1, 0, 0, 0, 0, 0, 0, 0, 1, 0);
    }

    /** Faded. */
    public static void effect19(ImageView view) {
        saturate(view, .35f);
    }

    /** Hard black and white. */
    public static void effect20(ImageView view) {
        grey(view, 2, 2, 2, -128);
    }

    /** Golden. */
    public static void effect21(ImageView view) {
        scale(view, 1.1f, 1f, .3f, 20);
    }

    /** Cyan toned grey. */
    public static void effect22(ImageView view) {
        grey(view, .5f, 1f, 1.1f, 20);
    }
}
