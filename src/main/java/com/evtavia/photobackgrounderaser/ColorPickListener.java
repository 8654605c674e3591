/*
 * Applies a color tapped in the add-text palette to both the text input and the preview TextView.
 * It also stores the color in the activity's selectedColor for later use.
 */
package com.evtavia.photobackgrounderaser;

import android.content.ActivityNotFoundException;
import android.content.res.Resources;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class ColorPickListener implements AdapterView.OnItemClickListener {

    final Add_Text_Activity addTextActivity;

    final TextView textView;

    ColorPickListener(Add_Text_Activity activity, TextView view) {
        this.addTextActivity = activity;
        this.textView = view;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        try {
            // The adapter's items must be Integer colors. A null item fails on unboxing and is
            // caught below, which leaves the previous selectedColor in place.
            this.addTextActivity.selectedColor = (Integer) parent.getItemAtPosition(position);
            // selectedColor is read again when the done button renders the text, so the stored
            // value, not this view, decides the final color.
            this.addTextActivity.textInput.setTextColor(this.addTextActivity.selectedColor);
            this.textView.setTextColor(this.addTextActivity.selectedColor);
        }catch(OutOfMemoryError e){
            e.printStackTrace();
        } catch (ArrayIndexOutOfBoundsException e){
            e.printStackTrace();
        } catch (ActivityNotFoundException e){
            e.printStackTrace();
        } catch (Resources.NotFoundException e){
            e.printStackTrace();
        } catch (NullPointerException e){
            e.printStackTrace();
        } catch (StackOverflowError e){
            e.printStackTrace();
        } catch (IllegalArgumentException e){
            e.printStackTrace();
        }
    }
}
