/*
 * Backs a list or grid with one row per entry in fontPaths, each showing a label drawn in the font
 * loaded from that asset path. Rows are inflated once from listitem_fontstyle and their TextView
 * is cached in a ViewHolder tag for reuse. getItem and getItemId carry no per-position data, so
 * callers must index fontPaths themselves.
 */
package com.evtavia.photobackgrounderaser.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evtavia.photobackgrounderaser.R;

/**
 * Adapter that shows one item per font asset, rendered in that font.
 */
public class FontStyleAdapter extends BaseAdapter {

    private final String[] fontPaths;
    private Context context;


    public FontStyleAdapter(Context context, String[] fontPaths) {
        this.context = context;
        this.fontPaths = fontPaths;
    }

    @Override
    public int getCount() {       
        return fontPaths.length;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    static class ViewHolder {

        TextView label;
        Typeface typeface;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View rowView = convertView;       
        ViewHolder viewHolder = null;

        if (rowView == null) {
            // The context is cast to Activity to get its inflater, so the adapter must be built
            // with an Activity; any other Context throws ClassCastException here.
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            rowView = inflater.inflate(R.layout.listitem_fontstyle, parent, false);

            viewHolder = new ViewHolder();
            viewHolder.label = (TextView) rowView.findViewById(R.id.img_grid_item);
            rowView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) rowView.getTag();
        }

        // A fresh Typeface is read from assets on every bind, including recycled rows.
        viewHolder.typeface = Typeface.createFromAsset(context.getAssets(), fontPaths[position]);
        viewHolder.label.setTypeface(viewHolder.typeface);
        return rowView;
    }
}
