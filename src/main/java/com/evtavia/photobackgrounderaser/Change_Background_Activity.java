/*
 * Places the bitmap held in Erase_Photo_Activity.resultBitmap over a chosen background, lets the
 * user apply colour effects to either layer, add stickers and save the result as a JPEG. onCreate
 * binds the layout, wires every tool button to a listener object and starts loading an
 * interstitial ad. Effect thumbnails route clicks through onClick, which passes an effect number
 * and three target flags to applyEffect. New backgrounds arrive through onBackgroundSelected or a
 * gallery result in onActivityResult. saveBitmap writes the file, registers it with the media
 * scanner, opens MyCreationActivity with request code 200 and then offers the ad.
 */
package com.evtavia.photobackgrounderaser;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.evtavia.photobackgrounderaser.background.BackgroundPickerFragment;
import com.evtavia.photobackgrounderaser.background.CollageView;
import com.evtavia.photobackgrounderaser.common.AppConfig;
import com.evtavia.photobackgrounderaser.multitouch.MultiTouchListener;
import com.evtavia.photobackgrounderaser.sticker.StickerLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Calendar;

/**
 * Acts as its own BackgroundSelectionListener, so a picker fragment reports choices through
 * onBackgroundSelected. It is also the single click listener for the three target buttons and
 * every effect thumbnail.
 */
public class Change_Background_Activity extends AppCompatActivity implements BackgroundPickerFragment.BackgroundSelectionListener,
        View.OnClickListener {
    /**
     * The three target buttons; onClick sets the selected state of all three on every target
     * click, so exactly one shows as selected after the first tap.
     */
    private Button foregroundButton;
    private Button backgroundButton;
    private Button bothImageButton;
    /**
     * All three flags are false until a target button is tapped, after which exactly one is true.
     * applyEffect reads them this way: bothSelectedFlag changes both collageBackground and
     * collageView, foregroundSelectedFlag changes only collageView, and backgroundSelectedFlag
     * changes only collageBackground.
     */
    private boolean bothSelectedFlag = false;
    private boolean foregroundSelectedFlag = false;
    private boolean backgroundSelectedFlag = false;
    /**
     * Foreground layer, filled in onCreate and given a MultiTouchListener; every effect target
     * except the background-only one changes this view.
     */
    CollageView collageView;
    /**
     * Background layer under the foreground, replaced by onBackgroundSelected and by gallery picks
     * handled in onActivityResult.
     */
    ImageView collageBackground;
    ImageView saveButton;
    ImageView selectButton;
    ImageView galleryButton;
    /**
     * Each name carries the effect number it passes to applyEffect; numbers 8, 10, 11 and 12 have
     * no thumbnail, no onClick branch and no applyEffect case.
     */
    ImageView originalEffectView, effectView1, effectView2, effectView3,
            effectView4, effectView5, effectView6, effectView7,effectView9, effectView13,
            effectView14, effectView15, effectView16, effectView17,
            effectView18, effectView19, effectView20, effectView21,effectView22;

    FrameLayout backgroundContainer;

    private ImageView eraserButton,stickerButton,effectButton, textStyleButton;

    Animation rightAnimation, leftAnimation;
    LinearLayout leftMenuOptions;
    RelativeLayout optionLayout1, optionLayout2, optionLayout3, optionLayout4,
            optionLayout5, optionLayout6,optionLayout7;
    FrameLayout effectFrame;
    boolean optionsVisible = false, isBackgroundPanelVisible = false;
    private LinearLayout buttonLayout;
    boolean pendingSave = false;
    boolean pendingLoad = false;
    /**
     * Set to this activity in onCreate; the toasts in onActivityResult use it.
     */
    private Context context;
    /**
     * Created and given its ad unit id and listener in onCreate; requestAd and showAdOrContinue
     * both read its state.
     */
    private InterstitialAd interstitialAd;
    private AppConfig appInfo;
    RelativeLayout finalImageLayout;
    private AlertDialog.Builder dialogBuilder;
    /**
     * Static so addSticker can reach it without an instance. It refers to the layout found by the
     * most recent onCreate and stays null until the first onCreate runs.
     */
    static StickerLayout stickerLayout;


    /**
     * Applies effect number effectNumber to the views picked by the flags, checked in the order
     * isbgAndfrontImage, isFrontImage, isbgImage, so the first true flag decides. Each case calls
     * the ImageEffects method with the same number and breaks. Any listed exception or error is
     * printed and the switch ends, so no other effect runs. Numbers with no case, such as 8 or
     * 10, reach default and change nothing.
     */
    private void applyEffect(int effectNumber, boolean isbgAndfrontImage,
                             boolean isFrontImage, boolean isbgImage) {

        switch (effectNumber) {
            // With all three flags false, as before any target button is tapped, the try body does
            // nothing and reaches break.
            case 0:
                try {
                    if (isbgAndfrontImage) {
                        // For isbgAndfrontImage the background is processed before the foreground. If the
                        // first call throws, the second is skipped.
                        ImageEffects.original(collageBackground);
                        ImageEffects.original(collageView);
                    } else if (isFrontImage) {
                        ImageEffects.original(collageView);
                    } else if (isbgImage) {
                        ImageEffects.original(collageBackground);
                    }
                    break;
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                } catch (ArrayIndexOutOfBoundsException e) {
                    e.printStackTrace();
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                } catch (StackOverflowError e) {
                    e.printStackTrace();
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
                break;
            case 1:
                try {
                    if (isbgAndfrontImage) {
                        ImageEffects.effect1(collageBackground);
                        ImageEffects.effect1(collageView);
                    } else if (isFrontImage) {
                        ImageEffects.effect1(collageView);
                    } else if (isbgImage) {
                        ImageEffects.effect1(collageBackground);
                    }
                    break;
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                } catch (ArrayIndexOutOfBoundsException e) {
                    e.printStackTrace();
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                } catch (StackOverflowError e) {
                    e.printStackTrace();
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
                break;
            case 2:
                try {
                    if (isbgAndfrontImage) {
                        ImageEffects.effect2(collageBackground);
                        ImageEffects.effect2(collageView);
                    } else if (isFrontImage) {
                        ImageEffects.effect2(collageView);
                    } else if (isbgImage) {
                        ImageEffects.effect2(collageBackground);
                    }
                    break;
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                } catch (ArrayIndexOutOfBoundsException e) {
                    e.printStackTrace();
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                } catch (StackOverflowError e) {
                    e.printStackTrace();
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
                break;
            case 3:
                try {
                    if (isbgAndfrontImage) {
                        ImageEffects.effect3(collageBackground);
                        ImageEffects.effect3(collageView);
                    } else if (isFrontImage) {
                        ImageEffects.effect3(collageView);
                    } else if (isbgImage) {
                        ImageEffects.effect3(collageBackground);
                    }
                    break;
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                } catch (ArrayIndexOutOfBoundsException e) {
                    e.printStackTrace();
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                } catch (StackOverflowError e) {
                    e.printStackTrace();
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
                break;
            case 4:
                try {
                    if (isbgAndfrontImage) {
                        ImageEffects.effect4(collageBackground);
                        ImageEffects.effect4(collageView);
                    } else if (isFrontImage) {
                        ImageEffects.effect4(collageView);
                    } else if (isbgImage) {
                        ImageEffects.effect4(collageBackground);
                    }
                    break;
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                } catch (ArrayIndexOutOfBoundsException e) {
                    e.printStackTrace();
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                } catch (StackOverflowError e) {
                    e.printStackTrace();
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
                break;
            case 5:
                try {
                    if (isbgAndfrontImage) {
                        ImageEffects.effect5(collageBackground);
                        ImageEffects.effect5(collageView);
                    } else if (isFrontImage) {
                        ImageEffects.effect5(collageView);
                    } else if (isbgImage) {
                        ImageEffects.effect5(collageBackground);
                    }
                    break;
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                } catch (ArrayIndexOutOfBoundsException e) {
                    e.printStackTrace();
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                } catch (StackOverflowError e) {
                    e.printStackTrace();
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
                break;
            case 6:
                try {
                    if (isbgAndfrontImage) {
                        ImageEffects.effect6(collageBackground);
                        ImageEffects.effect6(collageView);
                    } else if (isFrontImage) {
                        ImageEffects.effect6(collageView);
                    } else if (isbgImage) {
                        ImageEffects.effect6(collageBackground);
                    }
                    break;
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                } catch (ArrayIndexOutOfBoundsException e) {
                    e.printStackTrace();
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                } catch (StackOverflowError e) {
                    e.printStackTrace();
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
                break;
            case 7:
                try {
                    if (isbgAndfrontImage) {
                        ImageEffects.effect7(collageBackground);
                        ImageEffects.effect7(collageView);
                    } else if (isFrontImage) {
                        ImageEffects.effect7(collageView);
                    } else if (isbgImage) {
                        ImageEffects.effect7(collageBackground);
                    }
                    break;
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                } catch (ArrayIndexOutOfBoundsException e) {
                    e.printStackTrace();
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                } catch (StackOverflowError e) {
                    e.printStackTrace();
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
                break;

            // Numbers 8 and 10 to 12 have no case and go to default.
            case 9:
                try {
                    if (isbgAndfrontImage) {
                        ImageEffects.effect9(collageBackground);
                        ImageEffects.effect9(collageView);
                    } else if (isFrontImage) {
                        ImageEffects.effect9(collageView);
                    } else if (isbgImage) {
                        ImageEffects.effect9(collageBackground);
                    }
                    break;
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                } catch (ArrayIndexOutOfBoundsException e) {
                    e.printStackTrace();
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                } catch (StackOverflowError e) {
                    e.printStackTrace();
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
                break;
            case 13:
                try {
                    if (isbgAndfrontImage) {
                        ImageEffects.effect13(collageBackground);
                        ImageEffects.effect13(collageView);
                    } else if (isFrontImage) {
                        ImageEffects.effect13(collageView);
                    } else if (isbgImage) {
                        ImageEffects.effect13(collageBackground);
                    }
                    break;
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                } catch (ArrayIndexOutOfBoundsException e) {
                    e.printStackTrace();
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                } catch (StackOverflowError e) {
                    e.printStackTrace();
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
                break;
            case 14:
                try {
                    if (isbgAndfrontImage) {
                        ImageEffects.effect14(collageBackground);
                        ImageEffects.effect14(collageView);
                    } else if (isFrontImage) {
                        ImageEffects.effect14(collageView);
                    } else if (isbgImage) {
                        ImageEffects.effect14(collageBackground);
                    }
                    break;
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                } catch (ArrayIndexOutOfBoundsException e) {
                    e.printStackTrace();
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                } catch (StackOverflowError e) {
                    e.printStackTrace();
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
                break;
            case 15:
                try {
                    if (isbgAndfrontImage) {
                        ImageEffects.effect15(collageBackground);
                        ImageEffects.effect15(collageView);
                    } else if (isFrontImage) {
                        ImageEffects.effect15(collageView);
                    } else if (isbgImage) {
                        ImageEffects.effect15(collageBackground);
                    }
                    break;
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                } catch (ArrayIndexOutOfBoundsException e) {
                    e.printStackTrace();
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                } catch (StackOverflowError e) {
                    e.printStackTrace();
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
                break;
            case 16:
                try {
                    if (isbgAndfrontImage) {
                        ImageEffects.effect16(collageBackground);
                        ImageEffects.effect16(collageView);
                    } else if (isFrontImage) {
                        ImageEffects.effect16(collageView);
                    } else if (isbgImage) {
                        ImageEffects.effect16(collageBackground);
                    }
                    break;
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                } catch (ArrayIndexOutOfBoundsException e) {
                    e.printStackTrace();
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                } catch (StackOverflowError e) {
                    e.printStackTrace();
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
                break;
            case 17:
                try {
                    if (isbgAndfrontImage) {
                        ImageEffects.effect17(collageBackground);
                        ImageEffects.effect17(collageView);
                    } else if (isFrontImage) {
                        ImageEffects.effect17(collageView);
                    } else if (isbgImage) {
                        ImageEffects.effect17(collageBackground);
                    }
                    break;
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                } catch (ArrayIndexOutOfBoundsException e) {
                    e.printStackTrace();
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                } catch (StackOverflowError e) {
                    e.printStackTrace();
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
                break;
            case 18:
                try {
                    if (isbgAndfrontImage) {
                        ImageEffects.effect18(collageBackground);
                        ImageEffects.effect18(collageView);
                    } else if (isFrontImage) {
                        ImageEffects.effect18(collageView);
                    } else if (isbgImage) {
                        ImageEffects.effect18(collageBackground);
                    }
                    break;
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                } catch (ArrayIndexOutOfBoundsException e) {
                    e.printStackTrace();
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                } catch (StackOverflowError e) {
                    e.printStackTrace();
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
                break;
            case 19:
                try {
                    if (isbgAndfrontImage) {
                        ImageEffects.effect19(collageBackground);
                        ImageEffects.effect19(collageView);
                    } else if (isFrontImage) {
                        ImageEffects.effect19(collageView);
                    } else if (isbgImage) {
                        ImageEffects.effect19(collageBackground);
                    }
                    break;
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                } catch (ArrayIndexOutOfBoundsException e) {
                    e.printStackTrace();
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                } catch (StackOverflowError e) {
                    e.printStackTrace();
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
                break;
            case 20:
                try {
                    if (isbgAndfrontImage) {
                        ImageEffects.effect20(collageBackground);
                        ImageEffects.effect20(collageView);
                    } else if (isFrontImage) {
                        ImageEffects.effect20(collageView);
                    } else if (isbgImage) {
                        ImageEffects.effect20(collageBackground);
                    }
                    break;
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                } catch (ArrayIndexOutOfBoundsException e) {
                    e.printStackTrace();
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                } catch (StackOverflowError e) {
                    e.printStackTrace();
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
                break;
            case 21:
                try {
                    if (isbgAndfrontImage) {
                        ImageEffects.effect21(collageBackground);
                        ImageEffects.effect21(collageView);
                    } else if (isFrontImage) {
                        ImageEffects.effect21(collageView);
                    } else if (isbgImage) {
                        ImageEffects.effect21(collageBackground);
                    }
                    break;
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                } catch (ArrayIndexOutOfBoundsException e) {
                    e.printStackTrace();
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                } catch (StackOverflowError e) {
                    e.printStackTrace();
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
                break;
            case 22:
                try {
                    if (isbgAndfrontImage) {
                        ImageEffects.effect22(collageBackground);
                        ImageEffects.effect22(collageView);
                    } else if (isFrontImage) {
                        ImageEffects.effect22(collageView);
                    } else if (isbgImage) {
                        ImageEffects.effect22(collageBackground);
                    }
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                } catch (ArrayIndexOutOfBoundsException e) {
                    e.printStackTrace();
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                } catch (StackOverflowError e) {
                    e.printStackTrace();
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
                break;

            // Unknown numbers, including negative ones, leave both views unchanged.
            default:

                break;
        }
    }

    /**
     * Adds bitmap to the shared stickerLayout. Because the method is static, callers outside this
     * activity can use it, but an onCreate must have assigned stickerLayout first.
     */
    public static void addSticker(Bitmap bitmap) {
        stickerLayout.addBitmapSticker(bitmap);
    }

    /**
     * Makes the time-stamped name built in saveBitmap usable as one file name. Slashes and colons
     * become dashes, spaces become underscores and ampersands become dashes, so the slash no
     * longer splits the name into a directory. A null name is returned unchanged. Example: "a
     * b/c:d&e" becomes "a_b-c-d-e".
     */
    public static String sanitizeFileName(String name) {
        return (name != null) ? name.replace("/", "-").replace(" ", "_")
                .replace(":", "-").replace("&", "-") : name;
    }

    /**
     * Called once at the end of onCreate. Loading early gives showAdOrContinue a chance to find an
     * ad ready when a save finishes; a fresh AdRequest is built on every call that gets past the
     * guard.
     */
    private void requestAd() {
        // if ad is already loaded or loading in progress, do nothing
        if (interstitialAd.isLoading() || interstitialAd.isLoaded()) {
            return;
        }

        // request ad
        final AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    /**
     * Empty, so the path in showAdOrContinue where no ad is shown ends with no further action.
     * saveBitmap has already started MyCreationActivity by the time this runs.
     */
    final void onAdClosed() {
    }

    /**
     * Finds each effect thumbnail and registers this activity as its click listener, so onClick
     * can map the view id to an effect number. It must run after setContentView, because
     * findViewById returns null before the layout is set. Adding an effect means changing this
     * method, onClick and applyEffect together.
     */
    private void bindViews() {

        originalEffectView = (ImageView)
                findViewById(R.id.ef_original);
        originalEffectView.setOnClickListener(this);

        effectView1 = (ImageView)
                findViewById(R.id.ef1);
        effectView1.setOnClickListener(this);

        effectView2 = (ImageView)
                findViewById(R.id.ef2);
        effectView2.setOnClickListener(this);

        effectView3 = (ImageView)
                findViewById(R.id.ef3);
        effectView3.setOnClickListener(this);

        effectView4 = (ImageView)
                findViewById(R.id.ef4);
        effectView4.setOnClickListener(this);

        effectView5 = (ImageView)
                findViewById(R.id.ef5);
        effectView5.setOnClickListener(this);

        effectView6 = (ImageView)
                findViewById(R.id.ef6);
        effectView6.setOnClickListener(this);

        effectView7 = (ImageView)
                findViewById(R.id.ef7);
        effectView7.setOnClickListener(this);


        effectView9 = (ImageView)
                findViewById(R.id.ef9);
        effectView9.setOnClickListener(this);

        effectView13 = (ImageView)
                findViewById(R.id.ef13);
        effectView13.setOnClickListener(this);

        effectView14 = (ImageView)
                findViewById(R.id.ef14);
        effectView14.setOnClickListener(this);

        effectView15 = (ImageView)
                findViewById(R.id.ef15);
        effectView15.setOnClickListener(this);

        effectView16 = (ImageView)
                findViewById(R.id.ef16);
        effectView16.setOnClickListener(this);

        effectView17 = (ImageView)
                findViewById(R.id.ef17);
        effectView17.setOnClickListener(this);

        effectView18 = (ImageView)
                findViewById(R.id.ef18);
        effectView18.setOnClickListener(this);

        effectView19 = (ImageView)
                findViewById(R.id.ef19);
        effectView19.setOnClickListener(this);

        effectView20 = (ImageView)
                findViewById(R.id.ef20);
        effectView20.setOnClickListener(this);

        effectView21 = (ImageView)
                findViewById(R.id.ef21);
        effectView21.setOnClickListener(this);

        effectView22 = (ImageView)
                findViewById(R.id.ef22);
        effectView22.setOnClickListener(this);


        // Each thumbnail gets its own effect applied once, so it displays that effect on the image
        // it already holds. Unlike in applyEffect, these calls are not wrapped in try blocks, so
        // any exception they throw is not caught here.
        ImageEffects.original(originalEffectView);

        ImageEffects.effect1(effectView1);

        ImageEffects.effect2(effectView2);

        ImageEffects.effect3(effectView3);

        ImageEffects.effect4(effectView4);

        ImageEffects.effect5(effectView5);

        ImageEffects.effect6(effectView6);

        ImageEffects.effect7(effectView7);

        ImageEffects.effect9(effectView9);

        ImageEffects.effect13(effectView13);

        ImageEffects.effect14(effectView14);

        ImageEffects.effect15(effectView15);

        ImageEffects.effect16(effectView16);

        ImageEffects.effect17(effectView17);

        ImageEffects.effect18(effectView18);

        ImageEffects.effect19(effectView19);

        ImageEffects.effect20(effectView20);

        ImageEffects.effect21(effectView21);

        ImageEffects.effect22(effectView22);



    }

    /**
     * Called at the end of a save. The ad is shown only when the instance exists and its isLoaded()
     * check returns true; otherwise control goes straight to onAdClosed.
     */
    private void showAdOrContinue() {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            // ad has not yet loaded, continue as usual
            onAdClosed();
        }
    }

    /**
     * Renders the view's current content into a new ARGB_8888 bitmap of the same size, at four
     * bytes per pixel, so a 1080 by 1920 view needs about 8.3 MB. Call it only after layout: a
     * view with zero width or height makes createBitmap throw IllegalArgumentException.
     */
    protected Bitmap captureView(View view) {
        Bitmap v = Bitmap.createBitmap(view.getWidth(),
                view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(v);
        view.draw(c);

        return v;
    }

    /**
     * Maps a picker position from 1 to 25 to a bundled drawable, reusing resId to hold the
     * drawable id, then decodes that drawable and shows it as the background. Positions 23 and 24
     * both give R.drawable.b23, so picking 24 shows the same image as 23. Any other value,
     * including 0, returns before decoding and leaves the background as it was.
     */
    @Override
    public void onBackgroundSelected(int resId) {
        // res stays null only on the default path, which returns before res is used.
        Resources res = null;
        Bitmap decodeResource;

        switch (resId) {
            case 1:
                res = getResources();
                resId = R.drawable.b1;
                break;

            case 2:
                res = getResources();
                resId = R.drawable.b2;
                break;

            case 3:
                res = getResources();
                resId = R.drawable.b3;
                break;

            case 4:
                res = getResources();
                resId = R.drawable.b4;
                break;

            case 5:
                res = getResources();
                resId = R.drawable.b5;
                break;

            case 6:
                res = getResources();
                resId = R.drawable.b6;
                break;

            case 7:
                res = getResources();
                resId = R.drawable.b7;
                break;

            case 8:
                res = getResources();
                resId = R.drawable.b8;
                break;

            case 9:
                res = getResources();
                resId = R.drawable.b9;
                break;

            case 10:
                res = getResources();
                resId = R.drawable.b10;
                break;

            case 11:
                res = getResources();
                resId = R.drawable.b11;
                break;

            case 12:
                res = getResources();
                resId = R.drawable.b12;
                break;

            case 13:
                res = getResources();
                resId = R.drawable.b13;
                break;

            case 14:
                res = getResources();
                resId = R.drawable.b14;
                break;

            case 15:
                res = getResources();
                resId = R.drawable.b15;
                break;

            case 16:
                res = getResources();
                resId = R.drawable.b16;
                break;
            case 17:
                res = getResources();
                resId = R.drawable.b17;
                break;

            case 18:
                res = getResources();
                resId = R.drawable.b18;
                break;

            case 19:
                res = getResources();
                resId = R.drawable.b19;
                break;

            case 20:
                res = getResources();
                resId = R.drawable.b20;
                break;
            case 21:
                res = getResources();
                resId = R.drawable.b21;
                break;

            case 22:
                res = getResources();
                resId = R.drawable.b22;
                break;
            case 23:
            case 24:
                res = getResources();
                resId = R.drawable.b23;
                break;
            case 25:
                res = getResources();
                resId = R.drawable.b25;
                break;


            default:
                return;
        }
        // Decodes at full resolution with no sampling, on the calling thread.
        decodeResource = BitmapFactory.decodeResource(res, resId);
        // Replaces the previous background bitmap; the foreground in collageView is untouched.
        collageBackground.setImageBitmap(decodeResource);
    }

    /**
     * Writes b as a JPEG at quality 90 into a Background Changer folder on external storage,
     * naming the file from the current time. After writing, it shows the path, asks the media
     * scanner to index the file, opens MyCreationActivity with request code 200 and then calls
     * showAdOrContinue. Any exception during writing or the later steps is printed and reported in
     * a toast, and the rest of the sequence is skipped.
     */
    public void saveBitmap(Bitmap b) {

        File dest = new File(Environment.getExternalStorageDirectory(),
                File.separator + "Background Changer");
        // mkdirs returns false when the folder already exists, and that result is ignored. If the
        // folder is still missing, opening the stream below throws and the catch handles it.
        dest.mkdirs();

        Calendar cal = Calendar.getInstance();
        // Calendar months count from 0, hence the plus one.
        int month = cal.get(Calendar.MONTH) + 1;
        int date = cal.get(Calendar.DATE);
        int year = cal.get(Calendar.YEAR);
        int hour = cal.get(Calendar.HOUR_OF_DAY);
        int min = cal.get(Calendar.MINUTE);

        int seconds1 = cal.get(Calendar.SECOND);
        int seconds;
        if (seconds1 < 10)
            seconds = Integer.parseInt("0" + seconds1);
        else
            seconds = seconds1;


        // The raw name joins the time with colons and a slash, which sanitizeFileName turns into
        // dashes. At 14:05:07 the name starts bg_p-14-5-7- with no zero padding, followed by
        // month, day and year separated by dashes. Two saves in the same second produce the same
        // name.
        File dest2 = new File(dest, sanitizeFileName("bg_p-" + hour + ":" + min+":"+seconds + "/" + month + "-"
                + date + "-" + year + ".jpg"));

        // An existing file with the same name is removed first, so the newest save replaces it.
        if (dest2.exists())
            dest2.delete();

        try {
            FileOutputStream out = new FileOutputStream(dest2);
            // Quality 90 on the 0 to 100 JPEG scale; the whole image is written before flush and
            // close, and the stream is closed even when writing fails.
            try {
                b.compress(Bitmap.CompressFormat.JPEG, 90, out);
                out.flush();
            } finally {
                out.close();
            }

            String[] paths = new String[1];
            paths[0] = dest2.toString();
            String[] mimeType = new String[1];
            mimeType[0] = "image/jpeg";
            // let the media scanner pick up the new file
            Toast.makeText(getApplicationContext(),"Image Saved to"+paths[0].toString(),Toast.LENGTH_LONG).show();
            // A null callback means nothing here is notified when the scan finishes.
            MediaScannerConnection.scanFile(this, paths, mimeType, null);

            // Request code 200 sends the result of this screen to the sticker branch or the cancel
            // toast in onActivityResult.
            Intent n = new Intent(getApplicationContext(),MyCreationActivity.class);
            startActivityForResult(n,200);
            // Runs only after the next screen has been requested.
            showAdOrContinue();

        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getApplicationContext(), "Sorry! Failed to save image", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Handles two request codes. For 200 with RESULT_OK and data, the int extra res is added as a
     * resource sticker; for 200 with any other result code, a toast reports a cancel or failure.
     * For 1 with RESULT_OK and data, the picked image's file path is read from MediaStore and
     * decoded as the new background. Results for other codes go only to super.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null && resultCode == RESULT_OK ) {


            if ( requestCode == 200) {
                // getIntExtra returns 0 when the extra is missing, and that 0 is passed on as the
                // resource id.
                stickerLayout.addResourceSticker(data.getIntExtra("res", 0));
            }

        }


        if (requestCode == 1 && resultCode == Change_Background_Activity.RESULT_OK && data != null) {
            Uri imageUri = data.getData();
            String[] filePathColumn = new String[]{MediaStore.Images.Media.DATA};
            // Queries only the DATA column for the returned content URI and reads the first row to
            // get a file path. Document and cloud providers may give no cursor or no such column.
            Cursor cursor = getContentResolver().query(imageUri, filePathColumn, null, null, null);
            String imgDecodableString = null;
            if (cursor != null) {
                try {
                    int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                    if (cursor.moveToFirst() && columnIndex >= 0) imgDecodableString = cursor.getString(columnIndex);
                } finally {
                    cursor.close();
                }
            }
            // A null result clears the background view.
            this.collageBackground.setImageBitmap(decodePicked(imageUri, imgDecodableString));
        }

        // A 200 result with RESULT_OK but no data matches neither this branch nor the sticker
        // branch, so it is ignored.
        if (requestCode == 200 && resultCode!= RESULT_OK){
            try {
                Toast toast;
                // RESULT_CANCELED gives the cancel message; any other result code that is not OK
                // gives the failure message.
                if (resultCode == RESULT_CANCELED) {
                    toast = Toast.makeText(context, "Cancelled image load", Toast.LENGTH_SHORT);

                } else {
                    toast = Toast.makeText(context, "Sorry! Failed to load image", Toast.LENGTH_SHORT);
                }
                toast.show();

            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            } catch (ArrayIndexOutOfBoundsException e) {
                e.printStackTrace();
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (StackOverflowError e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reads the picked image from its file path, or from the URI when the path is missing or
     * unreadable, halving it while the result still covers the screen, so a large camera photo
     * is not decoded at full size. Returns null when the image cannot be read.
     */
    private Bitmap decodePicked(Uri uri, String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        decodePicked(uri, path, options);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        options.inSampleSize = 1;
        while (options.outWidth / (2 * options.inSampleSize) >= metrics.widthPixels
                && options.outHeight / (2 * options.inSampleSize) >= metrics.heightPixels) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        return decodePicked(uri, path, options);
    }

    private Bitmap decodePicked(Uri uri, String path, BitmapFactory.Options options) {
        if (path != null && new File(path).canRead()) {
            return BitmapFactory.decodeFile(path, options);
        }
        try {
            InputStream in = getContentResolver().openInputStream(uri);
            try {
                return BitmapFactory.decodeStream(in, null, options);
            } finally {
                in.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Only delegates, so the home arrow handled in onOptionsItemSelected gets the default back
     * behaviour.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Single handler for the three target buttons and all effect thumbnails. Target clicks set the
     * buttons' selected state and exactly one flag; effect clicks pass their number with the
     * current flags to applyEffect. Example: after tapping bothimage, bothSelectedFlag is
     * true, so tapping ef5 runs effect5 on collageBackground and then on collageView. Ids that
     * match no branch are ignored.
     */
    @Override
    public void onClick(View v) {

        int id = v.getId();

        // Tapping foreground shows foregroundButton as selected and sets foregroundSelectedFlag,
        // which makes applyEffect change collageView only.
        if (id == R.id.foreground) {
            foregroundButton.setSelected(true);
            backgroundButton.setSelected(false);
            bothImageButton.setSelected(false);
            foregroundSelectedFlag = true;
            bothSelectedFlag = false;
            backgroundSelectedFlag = false;
        } else if (id == R.id.background) {
            foregroundButton.setSelected(false);
            backgroundButton.setSelected(true);
            bothImageButton.setSelected(false);
            foregroundSelectedFlag = false;
            bothSelectedFlag = false;
            backgroundSelectedFlag = true;
        } else if (id == R.id.bothimage) {
            foregroundButton.setSelected(false);
            backgroundButton.setSelected(false);
            bothImageButton.setSelected(true);
            foregroundSelectedFlag = false;
            bothSelectedFlag = true;
            backgroundSelectedFlag = false;
        } else if (id == R.id.ef1) {
            applyEffect(1, bothSelectedFlag,
                    foregroundSelectedFlag, backgroundSelectedFlag);

        } else if (id == R.id.ef2) {
            applyEffect(2, bothSelectedFlag,
                    foregroundSelectedFlag, backgroundSelectedFlag);

        } else if (id == R.id.ef3) {
            applyEffect(3, bothSelectedFlag,
                    foregroundSelectedFlag, backgroundSelectedFlag);

        } else if (id == R.id.ef4) {
            applyEffect(4, bothSelectedFlag,
                    foregroundSelectedFlag, backgroundSelectedFlag);

        } else if (id == R.id.ef5) {
            applyEffect(5, bothSelectedFlag,
                    foregroundSelectedFlag, backgroundSelectedFlag);

        } else if (id == R.id.ef6) {
            applyEffect(6, bothSelectedFlag,
                    foregroundSelectedFlag, backgroundSelectedFlag);

        } else if (id == R.id.ef7) {
            applyEffect(7, bothSelectedFlag,
                    foregroundSelectedFlag, backgroundSelectedFlag);

        }else if (id == R.id.ef9) {
            applyEffect(9, bothSelectedFlag,
                    foregroundSelectedFlag, backgroundSelectedFlag);

        } else if (id == R.id.ef13) {
            applyEffect(13, bothSelectedFlag,
                    foregroundSelectedFlag, backgroundSelectedFlag);

        } else if (id == R.id.ef14) {
            applyEffect(14, bothSelectedFlag,
                    foregroundSelectedFlag, backgroundSelectedFlag);

        } else if (id == R.id.ef15) {
            applyEffect(15, bothSelectedFlag,
                    foregroundSelectedFlag, backgroundSelectedFlag);

        } else if (id == R.id.ef16) {
            applyEffect(16, bothSelectedFlag,
                    foregroundSelectedFlag, backgroundSelectedFlag);

        } else if (id == R.id.ef17) {
            applyEffect(17, bothSelectedFlag,
                    foregroundSelectedFlag, backgroundSelectedFlag);

        } else if (id == R.id.ef18) {
            applyEffect(18, bothSelectedFlag,
                    foregroundSelectedFlag, backgroundSelectedFlag);

        } else if (id == R.id.ef19) {
            applyEffect(19, bothSelectedFlag,
                    foregroundSelectedFlag, backgroundSelectedFlag);

        } else if (id == R.id.ef20) {
            applyEffect(20, bothSelectedFlag,
                    foregroundSelectedFlag, backgroundSelectedFlag);

        } else if (id == R.id.ef21) {
            applyEffect(21, bothSelectedFlag,
                    foregroundSelectedFlag, backgroundSelectedFlag);

        } else if (id == R.id.ef22) {
            applyEffect(22, bothSelectedFlag,
                    foregroundSelectedFlag, backgroundSelectedFlag);

        } else if (id == R.id.ef_original) {
            // The ef_original thumbnail is effect number 0.
            applyEffect(0, bothSelectedFlag,
                    foregroundSelectedFlag, backgroundSelectedFlag);
        }

    }

    /**
     * Order matters here: setContentView must come before any findViewById, and bindViews runs
     * after the other fields are bound. The ad is created last, and its first load starts at the
     * very end.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_background);

        foregroundButton = (Button) findViewById(R.id.foreground);
        foregroundButton.setOnClickListener(this);

        backgroundButton = (Button) findViewById(R.id.background);
        backgroundButton.setOnClickListener(this);

        bothImageButton = (Button) findViewById(R.id.bothimage);
        bothImageButton.setOnClickListener(this);
        collageView = (CollageView) findViewById(R.id.collageView1);
        this.selectButton = (ImageView) findViewById(R.id.selectButton);
        // Shows whatever bitmap Erase_Photo_Activity.resultBitmap holds at this moment;
        // reassigning that field later does not reach this view.
        collageView.setImageBitmap(Erase_Photo_Activity.resultBitmap);
        this.galleryButton = (ImageView) findViewById(R.id.selectFromGalleryButton);
        this.saveButton = (ImageView) findViewById(R.id.saveButton);
        collageBackground = (ImageView) findViewById(R.id.collageBgView);
        textStyleButton = (ImageView) findViewById(R.id.textstyle);

        finalImageLayout = (RelativeLayout) findViewById(R.id.finalImage);
        backgroundContainer = (FrameLayout) findViewById(R.id.backgroudnContainer);
        effectFrame = (FrameLayout) findViewById(R.id.effectfl);
        eraserButton = (ImageView) findViewById(R.id.eraser2);
        buttonLayout = (LinearLayout) findViewById(R.id.buttonll);
        stickerButton = (ImageView) findViewById(R.id.sticker);
        leftMenuOptions = (LinearLayout) findViewById(R.id.leftMenuOptions2);
        optionLayout1 = (RelativeLayout) findViewById(R.id.rl1);
        optionLayout2 = (RelativeLayout) findViewById(R.id.rl2);
        optionLayout3 = (RelativeLayout) findViewById(R.id.rl3);
        optionLayout4 = (RelativeLayout) findViewById(R.id.rl4);
        optionLayout5 = (RelativeLayout) findViewById(R.id.rl5);
        optionLayout6 = (RelativeLayout) findViewById(R.id.rl6);
        optionLayout7 = (RelativeLayout) findViewById(R.id.rl7);

        // Assigns the static field used by addSticker. The three setters that follow pass the
        // mipmap icons for the sticker zoom, remove and rotate controls.
        stickerLayout = (StickerLayout) findViewById(R.id.sticker_layout);
        effectButton = (ImageView) findViewById(R.id.effect);
        stickerLayout.setZoomRes(R.mipmap.ic_resize);
        stickerLayout.setRemoveRes(R.mipmap.ic_sticker_delete);
        stickerLayout.setRotateRes(R.mipmap.ic_sticker_control);

        rightAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.side_right);
        leftAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.side_left);

        // Assigned before AppConfig and the dialog builder are created, because AppConfig is
        // constructed with it.
        context = this;

        appInfo = new AppConfig(context);
        dialogBuilder = new AlertDialog.Builder(this);

        // Inflated with a null parent because the view is handed to the dialog builder rather than
        // attached here.
        View layoutView = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.custom_dialog, null);
        dialogBuilder.setView(layoutView);

        bindViews();

        // Each tool listener is constructed with this activity.
        selectButton.setOnClickListener(new BackgroundPanelToggleListener(this));
        eraserButton.setOnClickListener(new CloseBackgroundListener(this));
        effectButton.setOnClickListener(new ToggleOptionsClickListener(this));
        stickerButton.setOnClickListener(new OpenStickerClickListener(this));
        galleryButton.setOnClickListener(new OpenGalleryClickListener(this));
        textStyleButton.setOnClickListener(new OpenAddTextClickListener(this));
        saveButton.setOnClickListener(new ApplyBackgroundClickListener(this));


        // The background view gets its own touch listener, and the foreground gets a
        // MultiTouchListener, so touches on each layer are handled separately.
        findViewById(R.id.collageBgView).setOnTouchListener(new HideOverlayTouchListener(this));
        collageView.setOnTouchListener(new MultiTouchListener());

        // The title text view inside the toolbar gets the font file from the app assets named by
        // AppConfig.fontFileName.
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.app_name);
        ((TextView)toolbar.findViewById(R.id.toolbar_title)).setTypeface(Typeface.createFromAsset(getAssets(),AppConfig.fontFileName));

        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle((CharSequence) null);
        final ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            actionBar.setElevation(25f);
        }

        // The ad unit id comes from a string resource and is set before any load request;
        // requestAd is called only after that.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ad_id_interstitial));
        interstitialAd.setAdListener(new ChangeBackgroundAdListener(this));

        // Starts the first load right away, so it can proceed while the user edits.
        requestAd();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    /**
     * Both onCreateView overloads only delegate to the superclass.
     */
    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        return super.onCreateView(parent, name, context, attrs);
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        return super.onCreateView(name, context, attrs);
    }

    /**
     * The home arrow triggers onBackPressed and returns true at once. The share, more-apps and
     * rate items start their intents and then still return the superclass result. If no app can
     * handle the more-apps or rate link, a toast is shown instead.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {
            try {
                onBackPressed();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return true;
        }


        if (item.getItemId() == R.id.share_app) {
            // The share body is AppConfig.shareText followed directly by AppConfig.appUrl, with no
            // separator added here.
            String shareBody = AppConfig.shareText + AppConfig.appUrl;
            Intent sharingIntent = new Intent();
            sharingIntent.setAction(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
            startActivity(sharingIntent);
        } else if (item.getItemId() == R.id.moreapp) {
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.developerUrl));
            try {
                startActivity(i);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(getApplicationContext(), " unable to find market app", Toast.LENGTH_LONG).show();
            }
        } else if (item.getItemId() == R.id.rate_us) {
            Intent appStoreIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.appUrl));
            try {
                startActivity(appStoreIntent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(getApplicationContext(), " unable to find market app", Toast.LENGTH_LONG).show();
            }

        }
        // Reached for every item except home, including the three handled above.
        return super.onOptionsItemSelected(item);
    }
}
