/*
 * Lets the user trace an outline over a picture and cut it out. onCreate decodes the image from
 * the Intent's URI, scales it to fit above a 60 dp banner, sizes the crop layout to the bitmap and
 * places a DrawingView on it; rotate and reset swap in a new DrawingView over the current image.
 * Done shows a loaded interstitial or calls finishCrop, which masks sourceImage with
 * DrawingView.points, stores the result in BitmapHolder.image and shows a blocking dialog before
 * posting SaveCropRunnable. sourceImage and the traced points are static, so they are shared with
 * anything else that reads them.
 */
package com.evtavia.photobackgrounderaser;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.evtavia.photobackgrounderaser.common.AppConfig;
import com.evtavia.photobackgrounderaser.common.BitmapHolder;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CropView  extends AppCompatActivity {

    /**
     * File URI of the PNG path used by saveImage; it is set whether or not the write succeeded.
     */
    Uri savedUri;
    DrawingView drawingView;
    /**
     * Static, so the decoded, scaled and rotated image outlives this instance and is shared; each
     * rotation reassigns it to a new bitmap.
     */
    static Bitmap sourceImage;
    LinearLayout rotateButton, doneButton, resetButton;
    RelativeLayout rootLayout, closeLayout, cropLayout;
    /**
     * Sum of the 90° turns applied, kept at 0, 90, 180 or 270; the reset button sets it back to 0.
     */
    int rotationAngle = 0;
    Context context;
    ImageView showImage, resultImage;
    int screenWidth, screenHeight;
    /**
     * Start at the decoded size and then follow the fitting steps in onCreate; if scaling throws
     * they can differ from sourceImage's real size.
     */
    int imageWidth, imageHeight;
    AppConfig appConfig;
    String manufacturer;
    private AlertDialog.Builder dialogBuilder;
    AlertDialog progressDialog;
    private ExecutorService executor;

    /**
     * onCreate reads the image from getData(), so any Intent that starts this screen must carry
     * the image URI there, as this one does.
     */
    public static Intent createIntent(Activity activity, Uri uri) {
        Intent intent = new Intent(activity, CropView.class);
        intent.setData(uri);
        return intent;
    }

    /**
     * Renders rootRelative into a new ARGB bitmap of its measured size, after making its
     * background transparent, which it stays. Returns null if anything throws, for example when
     * the view is not measured yet and a 0 width makes createBitmap fail.
     */
    public Bitmap captureScreenshot() {
        Bitmap returnedBitmap = null;
        try {
            RelativeLayout v = (RelativeLayout) findViewById(R.id.rootRelative);
            v.setBackgroundColor(Color.TRANSPARENT);

            int w = v.getMeasuredWidth();
            int h = v.getMeasuredHeight();
            returnedBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(returnedBitmap);
            v.draw(c);

        } catch (Exception e) {
            Log.d("ScreenShotActivity", "Failed to capture screenshot because:" + e.getMessage());
        }
        return returnedBitmap;
    }

    /**
     * Returns a new, filtered bitmap turned by angle degrees and leaves the source as it is; for
     * 90 the sides swap, so 800x600 becomes 600x800.
     */
    public static Bitmap rotateBitmap(Bitmap source, float angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    private void loadBannerAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * With no traced points it only shows a toast. Otherwise DrawingView.isReady() decides whether
     * the inside or the outside of the outline is kept, the masked bitmap is stored in
     * BitmapHolder.image and the loading dialog schedules the next step. Exceptions are printed
     * and the screen stays as it is.
     */
    final void finishCrop() {
        try {
            if (!(DrawingView.points.size() == 0)) {
                BitmapHolder.image = buildMaskedBitmap(DrawingView.isReady());
                showLoadingDialog();

            } else {
                Toast.makeText(CropView.this, "plase Crop it", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        appConfig = new AppConfig(context);
        dialogBuilder = new AlertDialog.Builder(CropView.this);
        setContentView(R.layout.activity_crop_view);

        manufacturer = android.os.Build.MANUFACTURER;
        System.out.println("manufacturer" + manufacturer);

        cropLayout = (RelativeLayout) findViewById(R.id.crop_it);
        resetButton = (LinearLayout) findViewById(R.id.reset2);
        doneButton = (LinearLayout) findViewById(R.id.done2);
        closeLayout = (RelativeLayout) findViewById(R.id.closeView);
        showImage = (ImageView) findViewById(R.id.show);
        resultImage = (ImageView) findViewById(R.id.our_image);
        rotateButton = (LinearLayout) findViewById(R.id.rotate2);
        rootLayout = (RelativeLayout) findViewById(R.id.rootRelative);
        rootLayout.setVisibility(View.INVISIBLE);

        // Single worker thread; it is created before the early return below, so onDestroy finds it
        // set even when the image failed to load.
        executor = Executors.newSingleThreadExecutor();

        InputStream is = null;
        Uri uri = getIntent().getData();
        // If the stream cannot be opened, is stays null and decodeStream returns null; the screen
        // then says so and closes.
        try {
            is = getContentResolver().openInputStream(uri);

        } catch (FileNotFoundException e1) {
            e1.printStackTrace();
        }

        sourceImage = BitmapFactory.decodeStream(is);
        try {
            if (is != null) is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (sourceImage == null) {
            Toast.makeText(CropView.this, "Sorry! Failed to load image", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        // Exact, case-sensitive match on Build.MANUFACTURER; only these two values get the
        // rotation hint.
        if (manufacturer.equals("samsung") || manufacturer.equals("Sony")) {
            Toast.makeText(CropView.this, "Check now Rotation Required or not", Toast.LENGTH_SHORT).show();
        }

        imageWidth = sourceImage.getWidth();
        imageHeight = sourceImage.getHeight();
        System.out.println("mImageWidth" + imageWidth + "mImageHeight" + imageHeight);

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;

        float n = getResources().getDisplayMetrics().density;
        System.out.println("************" + n);
        // Usable area is the screen width less 1 dp and the height less 60 dp for the banner; at
        // density 3 on a 1080x1920 screen that is 1077x1740.
        int banner = (int) (60 * n);

        int finalScreenWidth = screenWidth - ((int) (1 * n));
        int finalScreenHeight = screenHeight - (banner);

        // Grow or shrink the image in 10% steps until it fits the area above the banner
        try {
            // Growing stops once the width is within 20px of the limit or the height reaches it.
            // Each step adds at least one pixel. The last 10% step can overshoot: on a 1080x1920
            // screen at density 3, a 1000x500 image grows once to 1100x550, so it is then scaled
            // back to the 1077px limit.
            if (imageWidth < finalScreenWidth && imageHeight < finalScreenHeight) {
                while (imageWidth < (finalScreenWidth - 20) && imageHeight < finalScreenHeight) {
                    imageWidth = Math.max(imageWidth + 1, (int) (imageWidth * 1.1));
                    imageHeight = Math.max(imageHeight + 1, (int) (imageHeight * 1.1));
                    System.out.println("mImageWidth" + imageWidth + "mImageHeight" + imageHeight);
                }
                float fit = Math.min(1f, Math.min((float) finalScreenWidth / imageWidth, (float) finalScreenHeight / imageHeight));
                imageWidth = (int) (imageWidth * fit);
                imageHeight = (int) (imageHeight * fit);
                sourceImage = Bitmap.createScaledBitmap(sourceImage, imageWidth, imageHeight, true);
                System.out.println("mImageWidth" + imageWidth + "mImageHeight" + imageHeight);
            } else {
                while (imageWidth > finalScreenWidth || imageHeight > finalScreenHeight) {
                    imageWidth = (int) (imageWidth * 0.9);
                    imageHeight = (int) (imageHeight * 0.9);
                    System.out.println("mImageWidth" + imageWidth + "mImageHeight" + imageHeight);
                }
                sourceImage = Bitmap.createScaledBitmap(sourceImage, imageWidth, imageHeight, true);
                System.out.println("mImageWidth" + imageWidth + "mImageHeight" + imageHeight);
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

        // The crop area takes the bitmap's exact size so the DrawingView inside it covers the same
        // pixels as the image, which buildMaskedBitmap relies on when it draws the image at 0,0.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) cropLayout.getLayoutParams();
        params.height = sourceImage.getHeight();
        params.width = sourceImage.getWidth();
        cropLayout.setLayoutParams(params);
        drawingView = new DrawingView(CropView.this, sourceImage);
        cropLayout.addView(drawingView);

        rotateButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The modulo keeps the angle below 360: 270 + 90 gives 0.
                rotationAngle = (rotationAngle + 90) % 360;
                sourceImage = rotateBitmap(sourceImage, 90);

                // Each rotation replaces the DrawingView with a new one over the turned image.
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) cropLayout.getLayoutParams();
                // A 90° turn swaps width and height, so the crop area is resized to the turned
                // bitmap.
                params.height = sourceImage.getHeight();
                params.width = sourceImage.getWidth();
                cropLayout.setLayoutParams(params);
                cropLayout.removeView(drawingView);
                drawingView = new DrawingView(CropView.this, sourceImage);
                cropLayout.addView(drawingView);

            }
        });

        resetButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The view is already removed here, so resetCrop only has to add a fresh one.
                cropLayout.removeView(drawingView);
                drawingView = null;
                // Only the counter goes back to 0; sourceImage keeps the rotation it already has.
                rotationAngle = 0;
                resetCrop();
            }
        });

        closeLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });

        closeLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });

        doneButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    // Done goes through the interstitial first; any exception is printed and
                    // ignored.
                    showInterstitialOrFinish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Replaces the DrawingView added above with a fresh one and clears resultImage.
        resetCrop();
        adView = (AdView) findViewById(R.id.ad_view);
        // The banner is requested only while a network is connected or connecting; adView is
        // assigned just before because loadBannerAd reads it.
        if (isNetworkAvailable()) {
            try {
                loadBannerAd();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        Toolbar cropToolbar = (Toolbar) findViewById(R.id.toolbar);
        cropToolbar.setTitle(R.string.app_name);
        TextView mTitle = (TextView) cropToolbar.findViewById(R.id.toolbar_title);
        Typeface mFontRegular = Typeface.createFromAsset(getAssets(), AppConfig.fontFileName);
        mTitle.setTypeface(mFontRegular);
        setSupportActionBar(cropToolbar);
        // Clears the action bar's own title so only the custom toolbar_title TextView, set in the
        // asset font, shows the name.
        getSupportActionBar().setTitle((CharSequence) null);

        ActionBar ab = getSupportActionBar();
        ab.setDisplayHomeAsUpEnabled(true);
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            ab.setElevation(25);
        }


        // The interstitial is requested at start so it may be loaded by the time Done is pressed;
        // CropAdListener receives its events.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ad_id_interstitial));
        interstitialAd.setAdListener(new CropAdListener(this));
        requestInterstitial();
    }


    /**
     * Always writes to the same Temp/temp.png file, overwriting it, as PNG so the cut keeps its
     * transparency. The random number is never used.
     */
    public void saveImage(Bitmap imagex) {
        if (imagex != null && !imagex.isRecycled()) {
            Random random = new Random();
            int number = random.nextInt(1000);
            OutputStream fOutputStream = null;
            File folder = new File(Environment.getExternalStorageDirectory() + "/Temp");
            // If the folder cannot be created, opening the stream throws and the catch below takes
            // over.
            folder.mkdirs();
            File saveFile = new File(folder, "/temp" + ".png");
            Log.d("PATHH", "" + saveFile);

            try {
                fOutputStream = new FileOutputStream(saveFile);
                // The quality value has no effect for PNG, which is lossless.
                imagex.compress(Bitmap.CompressFormat.PNG, 100, fOutputStream);
                fOutputStream.close();

            } catch (Exception e) {
                ContentValues values = new ContentValues(3);
                values.put("mime_type", "image/png");
                values.put(MediaStore.Images.Media.DATA, saveFile.getAbsolutePath());
                savedUri = Uri.fromFile(saveFile.getAbsoluteFile());
                this.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } catch (Throwable e) {
            }
            // Runs whether or not the write succeeded: the path is registered with MediaStore and
            // savedUri points at the file.
            ContentValues values = new ContentValues(3);
            values.put("mime_type", "image/png");
            values.put(MediaStore.Images.Media.DATA, saveFile.getAbsolutePath());
            savedUri = Uri.fromFile(saveFile.getAbsoluteFile());
            try {
                this.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } catch (IllegalArgumentException e) {
                // Android 10+ refuses a file path (_data) from apps targeting it; the file is saved anyway.
                e.printStackTrace();
            }
        }
    }

    /**
     * Cuts sourceImage along the outline in DrawingView.points: the filled path is drawn first as
     * a mask, then the image is composited over it. keepInside true keeps pixels under the path
     * (SRC_IN), false keeps those outside it (SRC_OUT). The result is shown in resultImage and
     * returned. At least one point is required, as finishCrop checks, or get(0) throws.
     */
    public Bitmap buildMaskedBitmap(boolean keepInside) {
        System.out.println("ImageCrop=-=-=-=-=-");
        // Sized to the screen, not the image; the image is later drawn at 0,0, the same origin as
        // the traced points in the image-sized crop area.
        Bitmap maskedBitmap = Bitmap.createBitmap(screenWidth, screenHeight, sourceImage.getConfig());
        Canvas canvas = new Canvas(maskedBitmap);

        Paint maskPaint = new Paint();
        // The SOLID blur keeps the inside of the shape opaque and adds a soft fade up to 100 px
        // past the outline, which gives the cut a feathered edge.
        maskPaint.setMaskFilter(new BlurMaskFilter(100, BlurMaskFilter.Blur.SOLID));
        maskPaint.setAntiAlias(true);

        Path maskPath = new Path();

        // The path starts at the first traced point and is filled as a closed shape.
        maskPath.moveTo(DrawingView.points.get(0).x, DrawingView.points.get(0).y);
        for (int i = 0; i < DrawingView.points.size(); i++) {
            maskPath.lineTo(DrawingView.points.get(i).x, DrawingView.points.get(i).y);
        }
        System.out.println("points" + DrawingView.points.size());

        canvas.drawPath(maskPath, maskPaint);

        // From here the mask's alpha decides which image pixels survive: SRC_IN keeps them where
        // the mask was drawn, SRC_OUT where it was not.
        if (keepInside) {
            maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        } else {
            maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
        }

        canvas.drawBitmap(sourceImage, 0, 0, maskPaint);
        resultImage.setImageBitmap(maskedBitmap);

        return maskedBitmap;
    }

    /**
     * Clears the last result and replaces the DrawingView with a fresh one over the current
     * sourceImage, including any rotation already applied.
     */
    public void resetCrop() {
        resultImage.setImageBitmap(null);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) cropLayout.getLayoutParams();
        params.height = sourceImage.getHeight();
        params.width = sourceImage.getWidth();
        cropLayout.setLayoutParams(params);
        cropLayout.removeView(drawingView);
        drawingView = new DrawingView(CropView.this, sourceImage);
        cropLayout.addView(drawingView);
    }

    /**
     * True only when there is an active network that is connected or connecting; the active
     * network is looked up twice.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        return connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnectedOrConnecting();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up navigation returns to Main_Activity, clearing the activities above it, and closes
        // this screen.
        if (item.getItemId() == android.R.id.home) {
            try {
                Intent intent = new Intent(this, Main_Activity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        } else if (item.getItemId() == R.id.share_app) {
            // Shares the share text followed by the app link as plain text through ACTION_SEND.
            String share = AppConfig.shareText + AppConfig.appUrl;
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, share);
            startActivity(intent);
            return super.onOptionsItemSelected(item);
        } else if (item.getItemId() == R.id.moreapp) {
            final String appPackageNamedev = AppConfig.developerUrl;
            Uri uri = Uri.parse(appPackageNamedev);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // With no app able to open the link, a toast is shown instead of letting the exception
            // escape.
            try {
                startActivity(intent);
            } catch (android.content.ActivityNotFoundException anfe) {
                Toast.makeText(getApplicationContext(), " unable to find market app", Toast.LENGTH_LONG).show();
            }
            return super.onOptionsItemSelected(item);
        } else if (item.getItemId() == R.id.rate_us) {
            final String applicationpackagename = AppConfig.appUrl;
            Uri uri = Uri.parse(applicationpackagename);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            try {
                startActivity(intent);
            } catch (android.content.ActivityNotFoundException anfe) {
                Toast.makeText(getApplicationContext(), " unable to find market app", Toast.LENGTH_LONG).show();
            }

            return super.onOptionsItemSelected(item);

        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        executor.shutdown();
        super.onDestroy();
    }

    /**
     * Shows a non-cancelable dialog built from custom_dialog, so the user cannot dismiss it, then
     * posts SaveCropRunnable to run a second later on this thread's looper. The shared builder is
     * reused, so each call creates a new dialog and progressDialog holds the latest.
     */
    public void showLoadingDialog() {
        View view;
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.custom_dialog, null);
        dialogBuilder.setView(view);
        dialogBuilder.setCancelable(false);
        progressDialog = dialogBuilder.create();
        progressDialog.show();

        new Handler().postDelayed(new SaveCropRunnable(this), 1000);
    }

    private void requestInterstitial() {
        // Skips the request while one is in flight or an ad is already waiting, so repeated calls
        // do not stack loads.
        if (!interstitialAd.isLoading() && !interstitialAd.isLoaded()) {

            AdRequest adRequest = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest);
        }
    }

    /**
     * With a loaded ad, the ad is shown and finishCrop is not called from here; with no ad object
     * or none loaded, the crop finishes at once.
     */
    final void showInterstitialOrFinish() {
        if (interstitialAd != null) {
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            } else {
                finishCrop();
            }
        } else {
            finishCrop();
        }
    }

    /**
     * Declared last but assigned in onCreate, before any click or menu event can reach the code
     * that reads them.
     */
    private InterstitialAd interstitialAd;
    private AdView adView;
}
