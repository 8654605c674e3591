/*
 * onCreate reads the media store once into two parallel lists, so the grid does not refresh when
 * images are added later. The adapter and the click handler both index these lists by grid
 * position. A tap sends the path and its orientation to ChooseOption as extras.
 */
package com.evtavia.photobackgrounderaser.gridgallery;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.evtavia.photobackgrounderaser.R;
import com.evtavia.photobackgrounderaser.crop1.ChooseOption;

import java.util.ArrayList;

/**
 * Grid of the device's images from the media store, newest first; a tap opens ChooseOption on
 * that image. With no images the grid's empty view says so.
 */
public class PickerImageActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {
    /**
     * Filled together in one loop, so index i in paths and index i in orientations always describe
     * the same image.
     */
    final ArrayList<String> paths = new ArrayList<>();
    final ArrayList<Integer> orientations = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picker_image);

        // The projection's order fixes the column indexes read below: 0 is the file path and 1 is
        // the orientation.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media.ORIENTATION},
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        // The query may return null, and then both lists stay empty and the grid shows its empty
        // view.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                paths.add(cursor.getString(0));
                // The media store gives orientation as rotation in degrees, for example 0 or 90.
                orientations.add(cursor.getInt(1));
            }
            cursor.close();
        }

        GridView grid = (GridView) findViewById(R.id.gridImages);
        grid.setEmptyView(findViewById(R.id.noImages));
        grid.setAdapter(new ImageGridAdapter());
        grid.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this, ChooseOption.class);
        intent.putExtra("path", paths.get(position));
        // Unboxed here so the extra is stored as an int and not as an Integer.
        intent.putExtra("orientation", orientations.get(position).intValue());
        startActivity(intent);
    }

    /**
     * Item ids are plain grid positions.
     */
    class ImageGridAdapter extends BaseAdapter {
        public int getCount() {
            return paths.size();
        }

        public Object getItem(int i) {
            return paths.get(i);
        }

        public long getItemId(int i) {
            return i;
        }

        public View getView(int i, View view, ViewGroup parent) {
            // A recycled cell is reused as it is; only a newly made cell gets its size and scale
            // type.
            ImageView image = (ImageView) view;
            if (image == null) {
                // Three square cells across the screen.
                int size = getResources().getDisplayMetrics().widthPixels / 3;
                image = new ImageView(PickerImageActivity.this);
                image.setLayoutParams(new AbsListView.LayoutParams(size, size));
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
            // Each load replaces whatever image a recycled cell was showing before.
            Glide.with(PickerImageActivity.this).load(paths.get(i)).into(image);
            return image;
        }
    }
}
