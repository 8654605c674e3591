/*
 * Gallery screen listing the images saved in the app's folder on external storage, with a banner
 * ad and a preloaded interstitial. onCreate clears the static imagePaths list, fills it through
 * scanImageFiles and binds the grid, whose taps go to MyCreationItemClickListener. The toolbar
 * shows its title in a custom TextView set in the configured font, with an up arrow that leads to
 * onBackPressed. Ads follow the home screen's pattern: loadInterstitial guards against duplicate
 * requests, and showInterstitialOrProceed falls back to proceedAfterAd.
 */
package com.evtavia.photobackgrounderaser;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.evtavia.photobackgrounderaser.common.AppConfig;
import com.evtavia.photobackgrounderaser.gallery.ShareStrings;

import java.io.File;
import java.util.ArrayList;

public class MyCreationActivity extends AppCompatActivity {

    /**
     * Static, so the list outlives each instance and other classes can see it; onCreate clears it
     * before every rescan.
     */
    public static ArrayList<String> imagePaths = new ArrayList<String>();

    private GridView gridView;
    com.evtavia.photobackgrounderaser.gallery.ImageListAdapter adapter;

    private InterstitialAd interstitialAd;
    private AdView adView;
    public static int selectedPosition;

    /**
     * Walks the folder's entries from last to first in listFiles order and adds each path that
     * contains .jpg, .png or .jpeg and whose size is over 1024 bytes; for example, a 900-byte
     * a.png is skipped and a 50 KB b.jpg is added. Subfolders are not entered.
     */
    private void scanImageFiles(File dir) {
        File[] listFile = dir.listFiles();
        // listFiles returns null when the folder is missing or unreadable, and then only Empty
        // Folder is printed.
        if (listFile != null) {
            try {
                for (int i = listFile.length - 1; i >= 0; i--) {
                    String file_path = listFile[i].toString();
                    File files = new File(file_path);

                    long kbytes=files.length();
                    Log.d(kbytes + "", kbytes + "");

                    if(kbytes<=1024) {
                        // files of 1 KB or less are not treated as valid images
                        Log.e("Invalid Image","Delete Image");
                    }else if (files.toString().contains(".jpg") || files.toString().contains(".png") || files.toString().contains(".jpeg") ) {

                        imagePaths.add(file_path);
                    }

                    System.out.println(file_path);

                }

                // Returning here skips the Empty Folder message, so it prints only when listing
                // failed or a caught error stopped the loop, leaving the entries added so far in
                // the list.
                return;
            } catch (OutOfMemoryError err) {

                err.printStackTrace();
            } catch (ArrayIndexOutOfBoundsException err) {

                err.printStackTrace();
            } catch (ActivityNotFoundException err) {

                err.printStackTrace();
            } catch (Resources.NotFoundException err) {

                err.printStackTrace();
            } catch (NullPointerException err) {

                err.printStackTrace();
            } catch (StackOverflowError err) {

                err.printStackTrace();
            } catch (IllegalArgumentException err) {

                err.printStackTrace();
            }
        }
        System.out.println("Empty Folder");
    }
    /**
     * Requests a new interstitial only while none is loading or loaded, so repeated calls don't
     * pile up requests.
     */
    private  void loadInterstitial() {
        if ((!interstitialAd.isLoading()) && (!interstitialAd.isLoaded())) {
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest);
        }
    }
    final void proceedAfterAd() {
    }
    private void loadBannerAd()
    {
        // Load an ad into the AdMob banner view.
        AdRequest adRequest =  new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }
    /**
     * Shows the ad only after it has loaded; otherwise proceedAfterAd runs straight away.
     */
    final void showInterstitialOrProceed() {
        if ( (interstitialAd != null) && (interstitialAd.isLoaded()) ) {
            interstitialAd.show();
        } else {
            proceedAfterAd();
        }
    }
    /**
     * Closes the screen; the listed errors are printed instead of propagated, so they cannot crash
     * the back press.
     */
    @Override
    public void onBackPressed() {
        try {
            super.onBackPressed();
            finish();
        } catch (OutOfMemoryError err) {

            err.printStackTrace();
        } catch (ArrayIndexOutOfBoundsException err) {

            err.printStackTrace();
        } catch (ActivityNotFoundException err) {

            err.printStackTrace();
        } catch (Resources.NotFoundException err) {

            err.printStackTrace();
        } catch (NullPointerException err) {

            err.printStackTrace();
        } catch (StackOverflowError err) {

            err.printStackTrace();
        } catch (IllegalArgumentException err) {

            err.printStackTrace();
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_creation);

        gridView = (GridView) findViewById(R.id.lv_my_creation);
        adapter = new com.evtavia.photobackgrounderaser.gallery.ImageListAdapter(this, imagePaths);
        // Cleared before scanning because the static list would otherwise still hold paths from an
        // earlier visit and show them twice.
        imagePaths.clear();

        // scanning saved images
        File file = new File(Environment.getExternalStorageDirectory().getPath() + "/"
                + ShareStrings.appName + "/");
        // Scanning finishes before setAdapter, so the grid is bound only after the list has been
        // filled.
        scanImageFiles(file);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new MyCreationItemClickListener(this));

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.app_name);
        TextView textViewToolbarTitle = (TextView)toolbar.findViewById(R.id.toolbar_title);


        // applying the font to the Toolbar
        Typeface tf = Typeface.createFromAsset(this.getAssets(), AppConfig.fontFileName);
        textViewToolbarTitle.setTypeface(tf);


        setSupportActionBar(toolbar);
        // The action bar's own title is cleared, so only the toolbar_title TextView in the custom
        // font shows text.
        getSupportActionBar().setTitle((CharSequence) null);
        ActionBar actionBar =  getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        // Action bar elevation only applies from Lollipop, hence the version check.
        if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            actionBar.setElevation(25.0f);
        }

        adView = (AdView) findViewById(R.id.ad_view);
        if (isNetworkAvailable()) {
            try {
                loadBannerAd();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // When offline the banner is hidden, so it takes no layout space instead of staying
            // empty.
            adView.setVisibility(View.GONE);
        }

        // Load interstitial ad
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ad_id_interstitial));
        // The listener is set before the first load, so its callbacks cover that load.
        interstitialAd.setAdListener(new MyCreationAdListener(this));
        loadInterstitial();
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        this.getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        if (item.getItemId() == android.R.id.home) {
            try {
                onBackPressed();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        } else if (item.getItemId() == R.id.share_app) {
            String shareBody = AppConfig.shareText + AppConfig.appUrl;
            Intent sharingIntent = new Intent();
            sharingIntent.setAction(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
            startActivity(sharingIntent);
        } else if (item.getItemId() == R.id.moreapp) {
            Uri uri2 = Uri.parse(AppConfig.developerUrl);
            Intent mIntent = new Intent(Intent.ACTION_VIEW, uri2);

            // If no store or browser app can handle the link, a toast appears instead of a crash.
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
        }

        // The share, more-apps and rate items reach this call after starting their intent.
        return super.onOptionsItemSelected(item);
    }
    /**
     * Returns false when no network is active; otherwise returns whether it is connected or
     * connecting.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        return connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnectedOrConnecting();
    }
}
