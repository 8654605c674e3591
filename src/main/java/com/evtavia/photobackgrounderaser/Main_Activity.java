/*
 * Home screen that attaches a click listener to each of five tiles, shows a banner ad and preloads
 * one interstitial. onCreate runs in a fixed order: window flags before the layout, then a
 * conditional permission request, the tile listeners and finally the ads. The interstitial field
 * is shared state: loadInterstitial fills it, and showInterstitialOrProceed either shows it or
 * calls proceedAfterAd. Storage access requested with code 0 is answered in
 * onRequestPermissionsResult, which opens the image picker when it is granted. Back presses open a
 * rate dialog, and static helpers open the store listing or a feedback email from any Context.
 */
package com.evtavia.photobackgrounderaser;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import android.support.v4.content.ContextCompat;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.evtavia.photobackgrounderaser.common.AppConfig;
import com.evtavia.photobackgrounderaser.gridgallery.PickerImageActivity;

public class Main_Activity extends AppCompatActivity {
   /**
    * Tiles from activity_main, each given its own listener bound to this activity in onCreate.
    */
   RelativeLayout selectPhotoLayout,myCreationLayout,rateAppsLayout,shareAppLayout,privacyLayout;
    /**
     * Created in onCreate and null before then, which is why showInterstitialOrProceed checks it
     * before use.
     */
    private InterstitialAd interstitialAd;
    /**
     * Banner found in onCreate; it only gets an ad request when the network check passes.
     */
    private AdView adView;
    String[] storagePermissions = null;

    /**
     * Starts a request only when none is in flight and none is already waiting to be shown, so
     * repeated calls don't queue duplicate requests.
     */
    final void loadInterstitial() {
        if ((!interstitialAd.isLoading()) && (!interstitialAd.isLoaded())) {
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest);
        }
    }
    final void proceedAfterAd() {
    }
    /**
     * True on API 16 or later while write access to external storage is not granted; below API 16
     * it is always false, so no request is needed.
     */
    final boolean needsStoragePermission() {
        return Build.VERSION.SDK_INT >= 16 && ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED;
    }
    /**
     * Uses request code 0, the code onRequestPermissionsResult matches to open the picker after a
     * grant.
     */
    @TargetApi(16)
    final void requestStoragePermission() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
            return;
        }

        ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
    }
    /**
     * The only caller wraps this in a try block, so a failing ad request leaves the screen usable.
     */
    private void loadBannerAd()
    {
        // Load an ad into the AdMob banner view.
        AdRequest adRequest =  new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Shows the interstitial only once it has finished loading; otherwise proceedAfterAd runs at
     * once, so the flow never waits on the network.
     */
    final void showInterstitialOrProceed() {
        if ( (interstitialAd != null) && (interstitialAd.isLoaded()) ) {
            interstitialAd.show();
        } else {
            proceedAfterAd();
        }
    }

    /**
     * Builds the dialog from the app name and the rate message, then shows it immediately.
     */
    private void showRateDialog() {
        final AlertDialog dialog = this.createRateDialog(getString(R.string.app_name), getString(R.string.rate_app_message));
        dialog.show();

    }
    /**
     * The positive, negative and neutral buttons carry the rate, feedback and ask-later labels,
     * each with its own listener bound to this activity.
     */
    private AlertDialog createRateDialog(String title, String message) {
        AlertDialog.Builder aboutBox = new AlertDialog.Builder(this)
                .setPositiveButton(this.getString(R.string.dialog_app_rate),
                        new RateDialogCancelListener(this))
                .setNegativeButton(this.getString(R.string.dialog_your_feedback),
                        new RateDismissListener(this))
                .setNeutralButton(this.getString(R.string.dialog_ask_later),
                        new ExitDialogListener(this))
                .setMessage(message).setTitle(title);
        return aboutBox.create();
    }
    /**
     * No catch here, so when no app can handle AppConfig.appUrl the ActivityNotFoundException
     * reaches the caller.
     */
    public static void openStoreListing(Context context){
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.appUrl)));
    }
    /**
     * The email body puts the OS release, app version, brand, model and manufacturer below a
     * separator line, and the message/rfc822 type steers the chooser toward email clients.
     */
    public static void sendFeedback(Context context) {
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[] { "feedback@support.example" });
        emailIntent.putExtra(Intent.EXTRA_CC, "");
        // getPackageInfo throws if the package name is not found; that or any exception from
        // startActivity is logged, and no email is sent.
        try {
            String versionname = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Feedback for Background Remover");
            emailIntent.putExtra(Intent.EXTRA_TEXT,
                    "\n\n----------------------------------\n Device OS: Android \n Device OS version: "
                            + Build.VERSION.RELEASE + "\n App Version: " + versionname + "\n Device Brand: " + Build.BRAND + "\n Device Model: "
                            + Build.MODEL + "\n Device Manufacturer: " + Build.MANUFACTURER);
            emailIntent.setType("message/rfc822");
            context.startActivity(Intent.createChooser(emailIntent, "Choose an Email client :"));
        } catch (Exception e) {
            Log.d("OpenFeedback", e.getMessage());
        }
    }
    /**
     * Back does not close this screen directly; it only shows the rate dialog.
     */
    @Override
    public void onBackPressed() {
        showRateDialog();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestWindowFeature must run before setContentView, because Android throws once content
        // has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);
         selectPhotoLayout = (RelativeLayout) findViewById(R.id.selectphoto);
         myCreationLayout = (RelativeLayout) findViewById(R.id.mycreation);
         rateAppsLayout = (RelativeLayout) findViewById(R.id.rateapps);
         shareAppLayout = (RelativeLayout) findViewById(R.id.shareapp);
         privacyLayout = (RelativeLayout) findViewById(R.id.privacy);
        // Only the camera grant is checked: on API 23 or later with the camera denied, camera,
        // read storage and write storage are requested together under code 101, which
        // onRequestPermissionsResult hands to super.
        if (android.os.Build.VERSION.SDK_INT >= 23 && ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED){
            requestPermissions(new String[]{android.Manifest.permission.CAMERA, android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 101);
        }
        selectPhotoLayout.setOnClickListener(new PickerButtonListener(this));
        myCreationLayout.setOnClickListener(new MyCreationButtonListener(this));
        rateAppsLayout.setOnClickListener(new OpenStoreListener(this));
        privacyLayout.setOnClickListener(new PrivacyPolicyListener(this));
        shareAppLayout.setOnClickListener(new ShareAppListener(this));
        // Find the AdView as defined in your layout.
        adView = (AdView) findViewById(R.id.ad_view);
        // The banner is requested only when a network is active or connecting; any exception is
        // printed, so onCreate still reaches the interstitial setup.
        if (isNetworkAvailable()) {
            try {
                loadBannerAd();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        // Load interstitial ad
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ad_id_interstitial));

        // The listener is set before loadInterstitial, so events from that first load are
        // delivered to it.
        interstitialAd.setAdListener(new MainAdListener(this));

        loadInterstitial();

    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        this.getMenuInflater().inflate(R.menu.menu_main, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        if (item.getItemId() == R.id.share_app) {
            // The share text is the configured message with the store URL appended.
            String shareBody = AppConfig.shareText + AppConfig.appUrl;
            Intent sharingIntent = new Intent();
            sharingIntent.setAction(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
            startActivity(sharingIntent);
        } else if (item.getItemId() == R.id.moreapp) {
            Uri uri2 = Uri.parse(AppConfig.developerUrl);
            Intent mIntent = new Intent(Intent.ACTION_VIEW, uri2);
                    // If no market or browser app can handle the link, a toast appears instead of
                    // a crash.
                    try {
                        startActivity(mIntent);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(getApplicationContext(), " unable to find market app", Toast.LENGTH_LONG).show();
                    }
        } else if (item.getItemId() == R.id.rate_us) {
            Uri uri = Uri.parse(AppConfig.appUrl);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(getApplicationContext(), " unable to find market app", Toast.LENGTH_LONG).show();
            }
        } return super.onOptionsItemSelected(item);
    }

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Code 0 comes from requestStoragePermission; every other code, including 101 from
        // onCreate, takes the default branch.
        switch (requestCode) {
            case 0: {
                // Exactly one granted result is required, matching the single permission
                // requested; an empty array from a cancelled prompt goes to the toast.
                if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startActivity(new Intent(Main_Activity.this, PickerImageActivity.class));
                } else {
                    Toast.makeText(this, "Sheet is useless without access to external storage :/", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            default: {
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }
    /**
     * Returns false when there is no active network; otherwise returns whether that network is
     * connected or connecting.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        return connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnectedOrConnecting();
    }
}
