/*
 * Draws a brush indicator over the view's image: a touch-point dot plus, depending on mode, a
 * ring, a crosshair or a traced outline. Callers move the indicator by writing the public
 * centerX/centerY fields, and they build the outline with startPath followed by lineTo. setMode
 * chooses what onDraw paints. The ring, the mode 3 crosshair and the outline are drawn offsetY
 * above the coordinates they are given, while the mode 2 crosshair uses secondOffsetY. All sizes
 * are pixels scaled by an integer display density.
 */
package com.evtavia.photobackgrounderaser;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.ImageView;

public class BrushView extends ImageView {
    /**
     * Opacity (0–255) of the yellow ring, the outline and both crosshairs; the red dot does not
     * use it and is drawn fully opaque.
     */
    int alpha;
    /**
     * Touch point in view pixels, written directly by callers; every indicator is placed relative
     * to it.
     */
    public float centerX;
    public float centerY;
    public float circleRadius;
    /**
     * The cast truncates, so a density of 2.75 becomes 2 and every derived size steps in whole
     * multiples. The constructors read this value before replacing it with the view's own density.
     */
    int density = (int) Resources.getSystem().getDisplayMetrics().density;
    DisplayMetrics displayMetrics;
    public Path path;
    public float radius;
    /**
     * Vertical lift for the mode 2 crosshair, fixed at construction: 66 per density unit, e.g. 132
     * px at density 2.
     */
    public final float secondOffsetY;
    public float crossSize;
    /**
     * Lift applied to path points, the ring and the mode 3 crosshair; while it is positive, the
     * red dot is also drawn in every nonzero mode.
     */
    public float offsetY;

    /**
     * Mode that shows the yellow ring, and the starting value of mode. Mode 0 draws no indicator;
     * any value other than 0 to 3 draws at most the dot.
     */
    private int defaultMode = 1;
    private int mode = defaultMode;


    /**
     * Sizes are computed from the system density read at field initialization. Example at density
     * 2: centerX 332, centerY 400, dot radius 6, offsetY 200, crossSize and circleRadius 66.
     */
    public BrushView(Context context) {
        super(context);
        this.alpha = 200;
        float f = (float) this.density;
        this.centerX = 166.0f * f;
        this.centerY = 200.0f * f;
        this.radius = f * 3.0f;
        this.displayMetrics = getResources().getDisplayMetrics();
        this.offsetY = (float) (this.density * 100);
        this.crossSize = (float) (this.density * 33);
        this.path = new Path();
        this.secondOffsetY = (float) (this.density * 66);
        this.circleRadius = (float) (this.density * 33);
        // Done last, so the sizes above keep the system density; from here on only the stroke
        // widths in onDraw use this value.
        this.density = (int) this.displayMetrics.density;
    }


    /**
     * Same setup as the one-argument constructor, used when the view is inflated from layout XML;
     * keep both in step when changing a default.
     */
    public BrushView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.alpha = 200;
        float f = (float) this.density;
        this.centerX = 166.0f * f;
        this.centerY = 200.0f * f;
        this.radius = f * 3.0f;
        this.displayMetrics = getResources().getDisplayMetrics();
        this.offsetY = (float) (this.density * 100);
        this.crossSize = (float) (this.density * 33);
        this.path = new Path();
        this.secondOffsetY = (float) (this.density * 66);
        this.circleRadius = (float) (this.density * 33);
        this.density = (int) this.displayMetrics.density;
    }

    /**
     * Extends the outline begun by startPath, with y shifted up by offsetY so the stroke matches
     * the lifted ring and crosshair rather than the finger. It is painted only in mode 3.
     */
    public void lineTo(float x, float y) {
        this.path.lineTo(x, y - this.offsetY);
    }

    /**
     * Clears any previous outline before the first point, so each stroke starts fresh. Call it
     * before lineTo, because a contour with no moveTo begins at the origin.
     */
    public void startPath(float x, float y) {
        this.path.reset();
        this.path.moveTo(x, y - this.offsetY);
    }

    /**
     * Paints the image through super, then layers indicators by mode. Each drawing step has its
     * own catch chain, so a failure logs a stack trace and skips only that step. The outer catches
     * handle anything that escapes the inner blocks.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        try {
            // The saved state is restored right after, before any indicator is drawn, so the
            // indicators use the canvas as super left it.
            canvas.save();
        } catch (OutOfMemoryError outOfMemoryError) {
            outOfMemoryError.printStackTrace();
        } catch (ArrayIndexOutOfBoundsException arrayIndexOutOfBoundsException) {
            arrayIndexOutOfBoundsException.printStackTrace();
        } catch (ActivityNotFoundException activityNotFoundException) {
            activityNotFoundException.printStackTrace();
        } catch (Resources.NotFoundException notFoundException) {
            notFoundException.printStackTrace();
        } catch (NullPointerException nullPointerException) {
            nullPointerException.printStackTrace();
        } catch (StackOverflowError stackOverflowError) {
            stackOverflowError.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        canvas.restore();
        // Mode 0 skips every indicator and falls through to drawColor at the end.
        if (this.mode != 0) {
            Paint paint;
            try {
                // Outline in translucent yellow, 3 density units wide; the path points are already
                // lifted by offsetY.
                if (this.mode == 3) {
                    try {
                        paint = new Paint();
                        paint.setColor(Color.argb(this.alpha, 255, 255, 0));
                        paint.setStrokeWidth((float) (this.density * 3));
                        paint.setStyle(Paint.Style.STROKE);
                        canvas.drawPath(this.path, paint);
                    } catch (OutOfMemoryError outOfMemoryError2) {
                        outOfMemoryError2.printStackTrace();
                    } catch (ArrayIndexOutOfBoundsException arrayIndexOutOfBoundsException2) {
                        arrayIndexOutOfBoundsException2.printStackTrace();
                    } catch (ActivityNotFoundException activityNotFoundException2) {
                        activityNotFoundException2.printStackTrace();
                    } catch (Resources.NotFoundException notFoundException2) {
                        notFoundException2.printStackTrace();
                    } catch (NullPointerException nullPointerException2) {
                        nullPointerException2.printStackTrace();
                    } catch (StackOverflowError stackOverflowError2) {
                        stackOverflowError2.printStackTrace();
                    }
                }
                // The red dot marks the real touch point with no lift. In mode 2 it is drawn even
                // when offsetY is not positive.
                if (this.offsetY > 0.0f || this.mode == 2) {
                    try {
                        paint = new Paint();
                        paint.setColor(Color.argb(255, 255, 0, 0));
                        paint.setAntiAlias(true);
                        canvas.drawCircle(this.centerX, this.centerY, this.radius, paint);
                    } catch (OutOfMemoryError outOfMemoryError3) {
                        outOfMemoryError3.printStackTrace();
                    } catch (ArrayIndexOutOfBoundsException arrayIndexOutOfBoundsException3) {
                        arrayIndexOutOfBoundsException3.printStackTrace();
                    } catch (ActivityNotFoundException activityNotFoundException3) {
                        activityNotFoundException3.printStackTrace();
                    } catch (Resources.NotFoundException notFoundException3) {
                        notFoundException3.printStackTrace();
                    } catch (NullPointerException nullPointerException3) {
                        nullPointerException3.printStackTrace();
                    } catch (StackOverflowError stackOverflowError3) {
                        stackOverflowError3.printStackTrace();
                    }
                }
                try {
                    // At most one branch below draws, and each one returns: the ring for
                    // defaultMode, the crosshair at offsetY for 3, and the crosshair at
                    // secondOffsetY for 2. Other modes return with nothing more drawn.
                    if (this.mode != this.defaultMode) {
                        if (this.mode != 3) {
                            if (this.mode != 2) {
                                return;
                            }
                            try {
                                paint = new Paint();
                                paint.setColor(Color.argb(this.alpha, 255, 0, 0));
                                paint.setStyle(Paint.Style.STROKE);
                                // This width is replaced two lines later, so the crosshair is
                                // stroked one density unit wide.
                                paint.setStrokeWidth(4.0f * this.density);
                                paint.setAntiAlias(true);
                                paint.setStrokeWidth(this.density);
                                // Horizontal arm spanning centerX±crossSize at
                                // centerY−secondOffsetY; at density 2 with center (332,400) it
                                // runs from x 266 to 398 at y 268.
                                canvas.drawLine(this.centerX - this.crossSize, this.centerY - this.secondOffsetY, this.centerX + this.crossSize, this.centerY - this.secondOffsetY, paint);
                                // Vertical arm through centerX, crossSize above and below the same
                                // lifted height.
                                canvas.drawLine(this.centerX, (this.centerY - this.crossSize) - this.secondOffsetY, this.centerX, (this.centerY + this.crossSize) - this.secondOffsetY, paint);
                                return;
                            } catch (OutOfMemoryError outOfMemoryError4) {
                                outOfMemoryError4.printStackTrace();
                            } catch (ArrayIndexOutOfBoundsException arrayIndexOutOfBoundsException4) {
                                arrayIndexOutOfBoundsException4.printStackTrace();
                            } catch (ActivityNotFoundException activityNotFoundException4) {
                                activityNotFoundException4.printStackTrace();
                            } catch (Resources.NotFoundException notFoundException4) {
                                notFoundException4.printStackTrace();
                            } catch (NullPointerException nullPointerException4) {
                                nullPointerException4.printStackTrace();
                            } catch (StackOverflowError stackOverflowError4) {
                                stackOverflowError4.printStackTrace();
                            }
                        } else {
                            try {
                                paint = new Paint();
                                paint.setColor(Color.argb(this.alpha, 255, 0, 0));
                                paint.setStyle(Paint.Style.STROKE);
                                paint.setStrokeWidth(4.0f * this.density);
                                paint.setAntiAlias(true);
                                paint.setStrokeWidth(this.density);
                                // Same cross lifted by offsetY instead, placing it at the height
                                // where mode 3 outline points are drawn.
                                canvas.drawLine(this.centerX - this.crossSize, this.centerY - this.offsetY, this.centerX + this.crossSize, this.centerY - this.offsetY, paint);
                                canvas.drawLine(this.centerX, (this.centerY - this.crossSize) - this.offsetY, this.centerX, (this.centerY + this.crossSize) - this.offsetY, paint);
                                return;
                            } catch (OutOfMemoryError outOfMemoryError5) {
                                outOfMemoryError5.printStackTrace();
                            } catch (ArrayIndexOutOfBoundsException arrayIndexOutOfBoundsException5) {
                                arrayIndexOutOfBoundsException5.printStackTrace();
                            } catch (ActivityNotFoundException activityNotFoundException5) {
                                activityNotFoundException5.printStackTrace();
                            } catch (Resources.NotFoundException notFoundException5) {
                                notFoundException5.printStackTrace();
                            } catch (NullPointerException nullPointerException5) {
                                nullPointerException5.printStackTrace();
                            } catch (StackOverflowError stackOverflowError5) {
                                stackOverflowError5.printStackTrace();
                            }
                        }
                    } else {
                        // Ring of circleRadius around the lifted center, e.g. radius 66 at y 200
                        // for center y 400 at density 2.
                        paint = new Paint();
                        paint.setColor(Color.argb(this.alpha, 255, 255, 0));
                        paint.setAntiAlias(true);
                        paint.setStrokeWidth((float) (this.density * 3));
                        paint.setStyle(Paint.Style.STROKE);
                        canvas.drawCircle(this.centerX, this.centerY - this.offsetY, this.circleRadius, paint);
                        return;
                    }
                } catch (OutOfMemoryError outOfMemoryError6) {
                    outOfMemoryError6.printStackTrace();
                } catch (ArrayIndexOutOfBoundsException arrayIndexOutOfBoundsException6) {
                    arrayIndexOutOfBoundsException6.printStackTrace();
                } catch (ActivityNotFoundException activityNotFoundException6) {
                    activityNotFoundException6.printStackTrace();
                } catch (Resources.NotFoundException notFoundException6) {
                    notFoundException6.printStackTrace();
                } catch (NullPointerException nullPointerException6) {
                    nullPointerException6.printStackTrace();
                } catch (StackOverflowError stackOverflowError6) {
                    stackOverflowError6.printStackTrace();
                }
            } catch (OutOfMemoryError outOfMemoryError7) {
                outOfMemoryError7.printStackTrace();
            } catch (ArrayIndexOutOfBoundsException arrayIndexOutOfBoundsException7) {
                arrayIndexOutOfBoundsException7.printStackTrace();
            } catch (ActivityNotFoundException activityNotFoundException7) {
                activityNotFoundException7.printStackTrace();
            } catch (Resources.NotFoundException notFoundException7) {
                notFoundException7.printStackTrace();
            } catch (NullPointerException nullPointerException7) {
                nullPointerException7.printStackTrace();
            } catch (StackOverflowError stackOverflowError7) {
                stackOverflowError7.printStackTrace();
            }
        }
        // Reached only in mode 0 or after a caught failure, since every indicator branch that
        // finishes returns first.
        canvas.drawColor(0);
    }

    /**
     * Stores any int without checking it or requesting a redraw; the new mode appears on the next
     * draw.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }
}
