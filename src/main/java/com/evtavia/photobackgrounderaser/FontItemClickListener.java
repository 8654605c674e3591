/*
 * Loads the tapped font from app assets by its index into fontPaths and applies it to the text
 * input and the preview. The font is kept in selectedTypeface for the final render.
 */
package com.evtavia.photobackgrounderaser;

import android.graphics.Typeface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class FontItemClickListener implements AdapterView.OnItemClickListener {

    final Add_Text_Activity addTextActivity;

    final TextView textView;

    FontItemClickListener(Add_Text_Activity activity, TextView view) {
        addTextActivity = activity;
        textView = view;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // A new Typeface is read on every tap. There is no try/catch here, so a bad path or
        // position propagates.
        this.addTextActivity.selectedTypeface = Typeface.createFromAsset(addTextActivity.getAssets(),
                addTextActivity.fontPaths[position]);
        addTextActivity.textInput.setTypeface(this.addTextActivity.selectedTypeface);
        this.textView.setTypeface(this.addTextActivity.selectedTypeface);
    }

}
