/*
 * Text view that loads the bundled icon font from assets and applies it whenever the view is
 * inflated with XML attributes; the code-only constructor passes null and keeps the default
 * typeface.
 */
package com.evtavia.photobackgrounderaser;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

public class MetaFont extends android.support.v7.widget.AppCompatTextView {

    /**
     * Size, text and colour attributes obtained from the XML in applyFont.
     */
    private static final int[] textAttrs = { android.R.attr.textSize,
            android.R.attr.text, android.R.attr.textColor };

    public MetaFont(Context context) {
        super(context);
        applyFont(null);
    }

    public MetaFont(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont(attrs);
    }

    public MetaFont(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyFont(attrs);
    }

    /**
     * A new Typeface is created from the asset file on each inflation, and the TypedArray is
     * recycled afterwards so its pooled storage is returned.
     */
    private void applyFont(AttributeSet attrs) {
        if(attrs != null) {
            final TypedArray typedArray = getContext().obtainStyledAttributes(attrs,
                    textAttrs);

            Typeface tf = Typeface.createFromAsset(getContext().getAssets(), "materialdesignicons-webfont.ttf");
            setTypeface(tf);
            typedArray.recycle();
        }
    }
}
