/*
 * Adapter for a gallery of saved image files, one row per path. Each row shows a Glide-loaded
 * preview with delete, share and set-as icons. Their click handlers hold this adapter and the row
 * position and come back to it for the list, the Activity, shareFile or setWallpaper. Sharing
 * first runs a media scan, and the share itself starts in the scan callback.
 */
package com.evtavia.photobackgrounderaser.gallery;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import com.evtavia.photobackgrounderaser.R;

import java.io.IOException;
import java.util.ArrayList;

public class ImageListAdapter extends BaseAdapter
{

    /**
     * This starting list is replaced in the constructor by the caller's list object itself, so
     * removals made here change the caller's list too.
     */
    ArrayList<String> items = new ArrayList<>();
    /**
     * Public because the row click handlers use it for dialogs, toasts, the window manager and
     * startActivity.
     */
    public Activity activity;
    /**
     * This adapter's own inflater, so no destroyed screen is held; getView inflates through
     * LayoutInflater.from instead.
     */
    private LayoutInflater inflater;

    public ImageListAdapter(Activity activity , ArrayList<String> items)
    {
        this.activity = activity;
        this.items = items;
        inflater = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Returns at once; VideoShareScanListener opens the chooser only when the scan of path
     * completes, using the URI the scan reports.
     */
    public void shareFile(String text, String path)
    {
        MediaScannerConnection.scanFile(activity, new String[] {
            path
        }, null, new VideoShareScanListener(this, text));
    }

    /**
     * Decodes the whole file at full resolution in ARGB_8888, four bytes per pixel, installs it,
     * then suggests half the screen size; a 1080x1920 screen gives 540x960.
     */
    void setWallpaper(String text, String path)
    {
        WallpaperManager wallpapermanager;
        DisplayMetrics displaymetrics;
        int height;
        int width;
        wallpapermanager = WallpaperManager.getInstance(activity);
        displaymetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        height = displaymetrics.heightPixels;
        width = displaymetrics.widthPixels;
        try
        {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            wallpapermanager.setBitmap(BitmapFactory.decodeFile(path, options));
            wallpapermanager.suggestDesiredDimensions(width / 2, height / 2);
            Toast.makeText(activity, "Wallpaper Set", Toast.LENGTH_LONG).show();
        }
        catch (IOException ioexception)
        {
            // An IOException from setBitmap is only printed, and the toast above is skipped.
            ioexception.printStackTrace();
        }
    }

    public int getCount()
    {
        return items.size();
    }

    public Object getItem(int i)
    {
        // Returns the boxed position rather than the path; callers that need the path read items
        // directly.
        return Integer.valueOf(i);
    }

    public long getItemId(int i)
    {
        return i;
    }

    public View getView(int position, View view, ViewGroup parent)
    {
        int width;
        ViewHolder viewholder;
        width = activity.getResources().getDisplayMetrics().widthPixels;


        // Rows are inflated once and then recycled, with the ViewHolder kept in the tag so reuse
        // skips findViewById.
        if (view == null)
        {
            view = LayoutInflater.from(activity).inflate(R.layout.details_list_img, parent, false);
            viewholder = new ViewHolder();
            // Each row is as wide as the screen and as tall as its content.
            view.setLayoutParams(new AbsListView.LayoutParams(width, AbsListView.LayoutParams.WRAP_CONTENT));
            view.setPadding(8, 8, 8, 8);
            viewholder.preview = (ImageView)view.findViewById(R.id.Iv_details_img);
            viewholder.deleteButton = (ImageView)view.findViewById(R.id.Iv_deledt_img_list);
            viewholder.shareButton = (ImageView)view.findViewById(R.id.Iv_share_img_list);
            viewholder.setAsButton = (ImageView)view.findViewById(R.id.Iv_set_as_img_list);
            view.setTag(viewholder);
        } else
        {
            viewholder = (ViewHolder)view.getTag();
        }
        // Listeners are replaced on every bind, because a recycled row may now show a different
        // position.
        viewholder.preview.setOnClickListener(new FullImageClickListener(this, position));
        viewholder.shareButton.setOnClickListener(new ShareClickListener(this, position));
        viewholder.setAsButton.setOnClickListener(new SetAsClickListener(this, position));
        viewholder.deleteButton.setOnClickListener(new DeleteClickListener(this, position));

        // Loads the row's path into the preview via Glide.
        Glide.with(activity).load(items.get(position)).into(viewholder.preview);
        System.gc();
        return view;
    }
}
