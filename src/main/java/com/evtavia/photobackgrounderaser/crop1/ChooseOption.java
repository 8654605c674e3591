/*
 * Hosts the crop screen: onCreate adds a CropFragment on a fresh start, loads the image named by
 * the "path" and "orientation" extras into the fragment's static sourceImage, and sets up a
 * toolbar whose title uses the app font. After a crop is saved, startCrop opens the screen built
 * by CropView.createIntent with the saved URI. The options menu shares a text link, or opens the
 * developer page or the app's page through ACTION_VIEW intents.
 */
package com.evtavia.photobackgrounderaser.crop1;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import com.evtavia.photobackgrounderaser.CropView;
import com.evtavia.photobackgrounderaser.R;
import com.evtavia.photobackgrounderaser.common.AppConfig;
import com.evtavia.photobackgrounderaser.gridgallery.ImageUtils;

import java.io.IOException;

public class ChooseOption extends AppCompatActivity {


    public ChooseOption() {
        super();
    }

    private String path;
    // ================================================================================
    // Methods
    // ================================================================================

    public void startCrop(Uri uri) {
        // Skips the launch if the activity is already closing, for example when the save callback
        // arrives after the user has left.
        if (isFinishing()) return;
        Intent intent = CropView.createIntent(this, uri);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Closes the activity even when the default Back handling only popped a fragment.
        finish();
    }

    // ================================================================================
    // Overrides
    // ================================================================================

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_basic);
        // Only on a fresh start; after recreation the fragment manager restores the existing
        // CropFragment, and adding again would stack a second one.
        if (savedInstanceState == null) {
            FragmentTransaction tx = getSupportFragmentManager().beginTransaction();
            CropFragment fragment = CropFragment.newInstance();
            tx.add(R.id.container, fragment);
            tx.commit();
        }
        // applyTypeface does not walk children, so this sets the font only when root_layout is
        // itself a TextView.
        TypefaceUtils.applyTypeface(findViewById(R.id.root_layout));

        Bundle extras = getIntent().getExtras();
        // Callers must start this activity with "path" and "orientation" extras; with no extras at
        // all getExtras() returns null and this line throws.
        path = extras.getString("path");
        try {
            // The loaded image is handed over through a static field; on IOException the screen
            // says so and closes rather than show an earlier image.
            CropFragment.sourceImage = ImageUtils.loadImage(this, path, extras.getInt("orientation"));
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(getApplicationContext(), "Sorry! Failed to load image", Toast.LENGTH_SHORT).show();
            // finish() does not return from onCreate, so the toolbar setup below still runs before
            // the activity closes.
            finish();
        }


        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.app_name);

        TextView mTitle= (TextView) toolbar.findViewById(R.id.toolbar_title);
        mTitle.setTypeface(Typeface.createFromAsset(getAssets(), AppConfig.fontFileName));
        setSupportActionBar(toolbar);
        // The default title is cleared so only the custom toolbar_title view, drawn in the app
        // font, shows text.
        getSupportActionBar().setTitle((CharSequence) null);

        ActionBar ab = getSupportActionBar();
        ab.setDisplayHomeAsUpEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            ab.setElevation(25.0F);


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int id = item.getItemId();

        if (id == R.id.share_app) {
            // The share text is the share message followed directly by the app URL, with no
            // separator added here.
            String shareBody = AppConfig.shareText + AppConfig.appUrl;
            Intent sharingIntent = new Intent();
            sharingIntent.setAction(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
            startActivity(sharingIntent);
        } else if (id == R.id.moreapp) {
            Uri uri = Uri.parse(AppConfig.developerUrl);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // Without an app that can open the URL, startActivity throws
            // ActivityNotFoundException, which is caught and shown as a toast instead of crashing.
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(getApplicationContext(), " unable to find market app", Toast.LENGTH_LONG).show();
            }
        } else if (id == R.id.rate_us) {
            Uri uri = Uri.parse(AppConfig.appUrl);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(getApplicationContext(), " unable to find market app", Toast.LENGTH_LONG).show();
            }
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow behaves like Back, so it finishes the activity before the
        // superclass result is returned.
        onBackPressed();
        return super.onSupportNavigateUp();
    }


}
