/*
 * Draws each palette entry as a blank square cell filled with its color, reusing ArrayAdapter's
 * TextView-based cell creation.
 */
package com.evtavia.photobackgrounderaser;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

class ColorSwatchAdapter extends ArrayAdapter<Integer> {

    final Add_Text_Activity addTextActivity;

    /**
     * Raw list read by position in getView. It must be at least as long as the adapter's item
     * list, or getView throws.
     */
    final ArrayList colors;


    ColorSwatchAdapter(Add_Text_Activity activity,Context context, int resource, List<Integer> objects,ArrayList colors) {
        super(context, resource,objects);
        this.addTextActivity = activity;
        this.colors = colors;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // ArrayAdapter builds or recycles the cell from the given layout resource, which must
        // produce a TextView for this cast.
        TextView colorChoice = (TextView) super.getView(position, convertView, parent);
        int color = (Integer) this.colors.get(position);
        colorChoice.setBackgroundColor(color);
        // Without this, ArrayAdapter's item text, the integer itself, would print over the swatch.
        colorChoice.setText("");
        colorChoice.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT));
        AbsListView.LayoutParams layoutParams = (AbsListView.LayoutParams) colorChoice.getLayoutParams();
        // Width and height both become colorCellSize, which makes the cells square whatever the
        // parent's size.
        layoutParams.width = Add_Text_Activity.colorCellSize;
        layoutParams.height = Add_Text_Activity.colorCellSize;
        colorChoice.setLayoutParams(layoutParams);
        colorChoice.requestLayout();
        return colorChoice;
    }


}
