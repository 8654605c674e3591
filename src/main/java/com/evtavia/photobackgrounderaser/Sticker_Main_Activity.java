/*
 * Shows five sticker categories, each a GridView backed by a StickerAdapter over a list of
 * drawable ids, and lets the user switch between them by tapping cards. onCreate inflates the
 * layout, then calls initViews to look up views, set up the toolbar and start loading two
 * interstitial ads, and only then builds one id list per grid. onClick makes exactly one grid and
 * one star marker visible, sets the title and attaches a pick listener for that grid. The options
 * menu closes the screen, shares a text, or opens a store link.
 */
package com.evtavia.photobackgrounderaser;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.evtavia.photobackgrounderaser.common.AppConfig;

import java.util.ArrayList;
import java.util.List;

public class Sticker_Main_Activity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Header text that onClick sets to the selected category's name.
     */
    private TextView titleView;

    /**
     * One grid per category; onClick keeps exactly one of them visible.
     */
    private GridView loveGrid, smileyGrid, magicGrid, coolGrid, comicGrid;

    /**
     * Markers beside the cards; onClick shows only the one matching the tapped card.
     */
    private ImageView star1, star2, star3, star4, star5;

    private CardView loveCard, smileyCard, magicCard, coolCard, comicCard;
    /**
     * Reused while building: onCreate assigns a new list for each grid, so each adapter keeps its
     * own list and the field ends up holding the last one.
     */
    private List<Integer> stickerIds;

    /**
     * Two interstitials created in initViews from the same ad unit id string resource.
     */
    private InterstitialAd firstAd, secondAd;


    /**
     * Adapts a list of drawable resource ids to grid cells; getItem returns the id itself and
     * getItemId is simply the position.
     */
    private static class StickerAdapter extends BaseAdapter {
        private Context context;
        private List<Integer> stickers;

        public StickerAdapter(Context context, List<Integer> stickers) {
            this.context = context;
            this.stickers = stickers;
        }

        @Override
        public int getCount() {
            // The count comes straight from the list, so the grid shows one cell per id,
            // duplicates included.
            return stickers.size();
        }

        @Override
        public Integer getItem(int position) {
            return stickers.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Inflates sticker_item only when no recycled view is passed in; a recycled view is reused
         * as it is, and in both cases the image is then set to the id at this position.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {

                try {

                    // Inflating with a null parent means layout attributes on the item's root are
                    // not applied to the grid cell.
                    convertView = LayoutInflater.from(context).inflate(R.layout.sticker_item, null);

                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                } catch (ArrayIndexOutOfBoundsException e) {
                    e.printStackTrace();
                } catch (android.content.ActivityNotFoundException e) {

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
            ((ImageView) convertView.findViewById(R.id.cvTextureItem)).setImageResource(getItem(position));
            return convertView;

        }
    }



    /**
     * Starts a request only when the ad is neither loading nor already loaded, so repeated calls
     * do not stack requests.
     */
    private void loadFirstAd() {
        if (!firstAd.isLoading() && !firstAd.isLoaded()) {
            AdRequest adRequest = new AdRequest.Builder()
                    .build();
            firstAd.loadAd(adRequest);
        }
    }

    /**
     * Same guard as loadFirstAd, applied to secondAd.
     */
    private void loadSecondAd() {
        if (!secondAd.isLoading() && !secondAd.isLoaded()) {
            AdRequest adRequest = new AdRequest.Builder()
                    .build();
            secondAd.loadAd(adRequest);
        }
    }

    /**
     * Runs when showFirstAd cannot show an ad; like onSecondAdSkipped, its body is empty.
     */
    final void onFirstAdSkipped()
    {   }

    final void onSecondAdSkipped()
    {   }

    /**
     * Ad-closed callbacks: each requests a fresh ad for the interstitial its listener belongs to.
     */
    final void onAdListenerCallback() {
        loadFirstAd();
    }

    final void onReloadAdCallback() {
        loadSecondAd();
    }
    /**
     * Must run after setContentView, since every lookup here reads the inflated layout.
     */
    private void initViews() {
        titleView = (TextView) findViewById(R.id.textsticker_name);
        loveGrid = (GridView) findViewById(R.id.cd_gridview_sticker_love);
        // Only loveGrid gets an item listener here; the other grids get theirs the first time
        // their card is tapped, and tapping the love card replaces this one.
        loveGrid.setOnItemClickListener(new StickerSelectListener(this));


        smileyGrid = (GridView) findViewById(R.id.cd_gridview_sticker_smiely);

        magicGrid = (GridView) findViewById(R.id.cd_gridview_sticker_magic);
        coolGrid = (GridView) findViewById(R.id.cd_gridview_sticker_cool);
        comicGrid = (GridView) findViewById(R.id.cd_gridview_sticker_comic);
        star1 = (ImageView) findViewById(R.id.start1);
        star2 = (ImageView) findViewById(R.id.start2);
        star3 = (ImageView) findViewById(R.id.start3);
        star4 = (ImageView) findViewById(R.id.start4);
        star5 = (ImageView) findViewById(R.id.start5);
        loveCard = (CardView) findViewById(R.id.cd_stick_lovecard);
        smileyCard = (CardView) findViewById(R.id.cd_stick_smielycard);
        magicCard = (CardView) findViewById(R.id.cd_stick_magiccard);
        coolCard = (CardView) findViewById(R.id.cd_stick_coolcard);
        comicCard = (CardView) findViewById(R.id.cd_stick_comiccard);
        loveCard.setOnClickListener(this);
        smileyCard.setOnClickListener(this);
        magicCard.setOnClickListener(this);
        coolCard.setOnClickListener(this);
        comicCard.setOnClickListener(this);

        // The toolbar becomes the action bar with its built-in title cleared, so the custom
        // toolbar_title view, given the font from AppConfig, is the title that shows; the
        // home-as-up arrow arrives in onOptionsItemSelected as android.R.id.home.
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.app_name);
        ((TextView) toolbar.findViewById(R.id.toolbar_title)).setTypeface(Typeface.createFromAsset(this.getAssets(), AppConfig.fontFileName));
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle((CharSequence) null);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            actionBar.setElevation(25f);

        // Each interstitial is created, given the ad unit and its own listener, and asked to load
        // at once, so it may be ready by the time showFirstAd or showSecondAd runs.
        firstAd = new InterstitialAd(this);
        firstAd.setAdUnitId(getString(R.string.ad_id_interstitial));
        firstAd.setAdListener(new StickerAdListener(this));
        loadFirstAd();

        secondAd = new InterstitialAd(this);
        secondAd.setAdUnitId(getString(R.string.ad_id_interstitial));
        secondAd.setAdListener(new StickerAdReloadListener(this));
        // Both load requests are issued during onCreate, before any sticker list is built.
        loadSecondAd();

    }

    /**
     * Shows the first interstitial only if it is non-null and loaded; in every other case
     * onFirstAdSkipped runs instead.
     */
    final void showFirstAd() {
        if (firstAd != null) {
            if (firstAd.isLoaded())
                firstAd.show();
            else
                onFirstAdSkipped();
        } else
            onFirstAdSkipped();
    }

    /**
     * Same checks as showFirstAd, for secondAd and onSecondAdSkipped.
     */
    final void showSecondAd() {
        if (secondAd != null) {
            if (secondAd.isLoaded())
                secondAd.show();
            else
                onSecondAdSkipped();
        } else
            onSecondAdSkipped();
    }

    @Override
   public void onBackPressed(){

        super.onBackPressed();
        finish();
    }

    /**
     * Each card id selects one category: its star and grid become visible, the other four of each
     * are hidden, the title text changes and a fresh pick listener of that grid's own class is
     * attached; an unknown id changes nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cd_stick_lovecard:
                star1.setVisibility(View.VISIBLE);
                star2.setVisibility(View.GONE);
                star3.setVisibility(View.GONE);
                star4.setVisibility(View.GONE);
                star5.setVisibility(View.GONE);
                titleView.setText("Love");
                loveGrid.setVisibility(View.VISIBLE);
                // A new listener object is created on every tap, replacing any listener the grid
                // had before.
                loveGrid.setOnItemClickListener(new StickerPickListenerOne(this));
                smileyGrid.setVisibility(View.GONE);
                magicGrid.setVisibility(View.GONE);
                coolGrid.setVisibility(View.GONE);
                comicGrid.setVisibility(View.GONE);
                break;
            case R.id.cd_stick_smielycard:
                star1.setVisibility(View.GONE);
                star2.setVisibility(View.VISIBLE);
                star3.setVisibility(View.GONE);
                star4.setVisibility(View.GONE);
                star5.setVisibility(View.GONE);
                titleView.setText("Smiely");
                smileyGrid.setVisibility(View.VISIBLE);
                smileyGrid.setOnItemClickListener(new StickerPickListenerTwo(this));
                loveGrid.setVisibility(View.GONE);
                magicGrid.setVisibility(View.GONE);
                coolGrid.setVisibility(View.GONE);
                comicGrid.setVisibility(View.GONE);
                break;
            case R.id.cd_stick_magiccard:
                star1.setVisibility(View.GONE);
                star2.setVisibility(View.GONE);
                star3.setVisibility(View.VISIBLE);
                star4.setVisibility(View.GONE);
                star5.setVisibility(View.GONE);
                titleView.setText("Magic");
                magicGrid.setVisibility(View.VISIBLE);
                magicGrid.setOnItemClickListener(new StickerPickListenerThree(this));
                loveGrid.setVisibility(View.GONE);
                smileyGrid.setVisibility(View.GONE);
                coolGrid.setVisibility(View.GONE);
                comicGrid.setVisibility(View.GONE);
                break;
            case R.id.cd_stick_coolcard:
                star1.setVisibility(View.GONE);
                star2.setVisibility(View.GONE);
                star3.setVisibility(View.GONE);
                star4.setVisibility(View.VISIBLE);
                star5.setVisibility(View.GONE);
                titleView.setText("Cool");
                coolGrid.setVisibility(View.VISIBLE);
                coolGrid.setOnItemClickListener(new StickerPickListenerFour(this));
                loveGrid.setVisibility(View.GONE);
                magicGrid.setVisibility(View.GONE);
                smileyGrid.setVisibility(View.GONE);
                comicGrid.setVisibility(View.GONE);
                break;

            case R.id.cd_stick_comiccard:
                star1.setVisibility(View.GONE);
                star2.setVisibility(View.GONE);
                star3.setVisibility(View.GONE);
                star4.setVisibility(View.GONE);
                star5.setVisibility(View.VISIBLE);
                titleView.setText("Comic");
                comicGrid.setVisibility(View.VISIBLE);
                comicGrid.setOnItemClickListener(new StickerPickListenerFive(this));

                loveGrid.setVisibility(View.GONE);
                magicGrid.setVisibility(View.GONE);
                coolGrid.setVisibility(View.GONE);
                smileyGrid.setVisibility(View.GONE);
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stickermain_activity);
        // initViews must run before the adapters below are set, because it is what assigns the
        // grid fields; calling setAdapter first would hit null fields.
        initViews();
        // Drawable ids in display order for the love grid, 14 of them.
        stickerIds = new ArrayList<>();

        stickerIds.add(R.drawable.love1);
        stickerIds.add(R.drawable.love5);
        stickerIds.add(R.drawable.love6);
        stickerIds.add(R.drawable.love7);
        stickerIds.add(R.drawable.love8);
        stickerIds.add(R.drawable.love9);
        stickerIds.add(R.drawable.love10);
        stickerIds.add(R.drawable.love13);
        stickerIds.add(R.drawable.love14);
        stickerIds.add(R.drawable.love15);
        stickerIds.add(R.drawable.love16);
        stickerIds.add(R.drawable.love17);
        stickerIds.add(R.drawable.love19);
        stickerIds.add(R.drawable.love20);

        loveGrid.setAdapter(new StickerAdapter(this, stickerIds));

        // A new list rather than a cleared one, because the love adapter still holds the previous
        // list and clearing it would empty that grid; 40 smiley ids follow.
        stickerIds = new ArrayList<>();
        stickerIds.add(R.drawable.s1);
        stickerIds.add(R.drawable.s2);
        stickerIds.add(R.drawable.s3);
        stickerIds.add(R.drawable.s4);
        stickerIds.add(R.drawable.s5);
        stickerIds.add(R.drawable.s6);
        stickerIds.add(R.drawable.s7);
        stickerIds.add(R.drawable.s8);
        stickerIds.add(R.drawable.s9);
        stickerIds.add(R.drawable.s10);
        stickerIds.add(R.drawable.s11);
        stickerIds.add(R.drawable.s12);
        stickerIds.add(R.drawable.s13);
        stickerIds.add(R.drawable.s14);
        stickerIds.add(R.drawable.s15);
        stickerIds.add(R.drawable.s16);
        stickerIds.add(R.drawable.s17);
        stickerIds.add(R.drawable.s18);
        stickerIds.add(R.drawable.s19);
        stickerIds.add(R.drawable.s20);
        stickerIds.add(R.drawable.s21);
        stickerIds.add(R.drawable.s22);
        stickerIds.add(R.drawable.s23);
        stickerIds.add(R.drawable.s24);
        stickerIds.add(R.drawable.s25);
        stickerIds.add(R.drawable.s26);
        stickerIds.add(R.drawable.s27);
        stickerIds.add(R.drawable.s28);
        stickerIds.add(R.drawable.s29);
        stickerIds.add(R.drawable.s30);
        stickerIds.add(R.drawable.s31);
        stickerIds.add(R.drawable.s32);
        stickerIds.add(R.drawable.s33);
        stickerIds.add(R.drawable.s34);
        stickerIds.add(R.drawable.s35);
        stickerIds.add(R.drawable.s36);
        stickerIds.add(R.drawable.s37);
        stickerIds.add(R.drawable.s38);
        stickerIds.add(R.drawable.s39);
        stickerIds.add(R.drawable.s40);

        smileyGrid.setAdapter(new StickerAdapter(this, stickerIds));

        // 30 ids for the magic grid, magic_1 through magic_30.
        stickerIds = new ArrayList<>();
        stickerIds.add(R.drawable.magic_1);
        stickerIds.add(R.drawable.magic_2);
        stickerIds.add(R.drawable.magic_3);
        stickerIds.add(R.drawable.magic_4);
        stickerIds.add(R.drawable.magic_5);
        stickerIds.add(R.drawable.magic_6);
        stickerIds.add(R.drawable.magic_7);
        stickerIds.add(R.drawable.magic_8);
        stickerIds.add(R.drawable.magic_9);
        stickerIds.add(R.drawable.magic_10);
        stickerIds.add(R.drawable.magic_11);
        stickerIds.add(R.drawable.magic_12);
        stickerIds.add(R.drawable.magic_13);
        stickerIds.add(R.drawable.magic_14);
        stickerIds.add(R.drawable.magic_15);
        stickerIds.add(R.drawable.magic_16);
        stickerIds.add(R.drawable.magic_17);
        stickerIds.add(R.drawable.magic_18);
        stickerIds.add(R.drawable.magic_19);
        stickerIds.add(R.drawable.magic_20);
        stickerIds.add(R.drawable.magic_21);
        stickerIds.add(R.drawable.magic_22);
        stickerIds.add(R.drawable.magic_23);
        stickerIds.add(R.drawable.magic_24);
        stickerIds.add(R.drawable.magic_25);
        stickerIds.add(R.drawable.magic_26);
        stickerIds.add(R.drawable.magic_27);
        stickerIds.add(R.drawable.magic_28);
        stickerIds.add(R.drawable.magic_29);
        stickerIds.add(R.drawable.magic_30);

        magicGrid.setAdapter(new StickerAdapter(this, stickerIds));

        // The cool grid draws from the magic_ series too, magic_72 through magic_100, 29 ids.
        stickerIds = new ArrayList<>();
        stickerIds.add(R.drawable.magic_72);
        stickerIds.add(R.drawable.magic_73);
        stickerIds.add(R.drawable.magic_74);
        stickerIds.add(R.drawable.magic_75);
        stickerIds.add(R.drawable.magic_76);
        stickerIds.add(R.drawable.magic_77);
        stickerIds.add(R.drawable.magic_78);
        stickerIds.add(R.drawable.magic_79);
        stickerIds.add(R.drawable.magic_80);
        stickerIds.add(R.drawable.magic_81);
        stickerIds.add(R.drawable.magic_82);
        stickerIds.add(R.drawable.magic_83);
        stickerIds.add(R.drawable.magic_84);
        stickerIds.add(R.drawable.magic_85);
        stickerIds.add(R.drawable.magic_86);
        stickerIds.add(R.drawable.magic_87);
        stickerIds.add(R.drawable.magic_88);
        stickerIds.add(R.drawable.magic_89);
        stickerIds.add(R.drawable.magic_90);
        stickerIds.add(R.drawable.magic_91);
        stickerIds.add(R.drawable.magic_92);
        stickerIds.add(R.drawable.magic_93);
        stickerIds.add(R.drawable.magic_94);
        stickerIds.add(R.drawable.magic_95);
        stickerIds.add(R.drawable.magic_96);
        stickerIds.add(R.drawable.magic_97);
        stickerIds.add(R.drawable.magic_98);
        stickerIds.add(R.drawable.magic_99);
        stickerIds.add(R.drawable.magic_100);

        coolGrid.setAdapter(new StickerAdapter(this, stickerIds));

        // 28 ids for the comic grid: comic_10 to comic_27, then x_11 to x_20.
        stickerIds = new ArrayList<>();
        stickerIds.add(R.drawable.comic_10);
        stickerIds.add(R.drawable.comic_11);
        stickerIds.add(R.drawable.comic_12);
        stickerIds.add(R.drawable.comic_13);
        stickerIds.add(R.drawable.comic_14);
        stickerIds.add(R.drawable.comic_15);
        stickerIds.add(R.drawable.comic_16);
        stickerIds.add(R.drawable.comic_17);
        stickerIds.add(R.drawable.comic_18);
        stickerIds.add(R.drawable.comic_19);
        stickerIds.add(R.drawable.comic_20);
        stickerIds.add(R.drawable.comic_21);
        stickerIds.add(R.drawable.comic_22);
        stickerIds.add(R.drawable.comic_23);
        stickerIds.add(R.drawable.comic_24);
        stickerIds.add(R.drawable.comic_25);
        stickerIds.add(R.drawable.comic_26);
        stickerIds.add(R.drawable.comic_27);
        stickerIds.add(R.drawable.x_11);
        stickerIds.add(R.drawable.x_12);
        stickerIds.add(R.drawable.x_13);
        stickerIds.add(R.drawable.x_14);
        stickerIds.add(R.drawable.x_15);
        stickerIds.add(R.drawable.x_16);
        stickerIds.add(R.drawable.x_17);
        stickerIds.add(R.drawable.x_18);
        stickerIds.add(R.drawable.x_19);
        stickerIds.add(R.drawable.x_20);

        comicGrid.setAdapter(new StickerAdapter(this, stickerIds));


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Returning true makes the inflated menu show.
        return true;
    }


    /**
     * Home finishes the screen and returns true at once; the share, more-apps and rate items start
     * intents and then break out, so super decides the value returned for them.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intent intent;
        switch (item.getItemId()) {
            case android.R.id.home:
                try {
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;

            case R.id.share_app:
                // The shared text is AppConfig.shareText followed directly by AppConfig.appUrl,
                // with no separator added.
                String shareBody = AppConfig.shareText + AppConfig.appUrl;
                intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, shareBody);
                startActivity(intent);
                break;

            case R.id.moreapp:
                Uri uri = Uri.parse(AppConfig.developerUrl);
                intent = new Intent(Intent.ACTION_VIEW, uri);
                // Opening the link fails when no installed app handles the URI; the exception is
                // caught and a toast is shown instead.
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(getApplicationContext(), " unable to find market app", Toast.LENGTH_LONG).show();
                }
                break;

            case R.id.rate_us:
                // Reuses the uri and intent variables declared in earlier cases of the same
                // switch.
                uri = Uri.parse(AppConfig.appUrl);
                intent = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(getApplicationContext(), " unable to find market app", Toast.LENGTH_LONG).show();
                }
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
