/*
 * Finishes the add-text flow. It checks the typed text, renders it into the preview TextView with
 * the chosen typeface, color and centered gravity, and turns that view into a bitmap. The bitmap
 * is stored in Add_Text_Activity.textBitmap and adjusted. It is then handed to
 * Change_Background_Activity.addSticker before the dialog and screen close with RESULT_OK.
 */
package com.evtavia.photobackgrounderaser;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

class TextDoneListener implements View.OnClickListener {

    final Add_Text_Activity addTextActivity;

    final TextView textView;

    final Dialog dialog;

    TextDoneListener(Add_Text_Activity activity, TextView view, Dialog dialogBox) {
        addTextActivity = activity;
        textView = view;
        dialog = dialogBox;
    }

    @Override
    public void onClick(View v) {
        // Uses the tapped button's window token, so the keyboard is hidden even when the text
        // turns out to be empty.
        this.addTextActivity.inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
        String textValue = addTextActivity.textInput.getText().toString();
        // Only a zero-length string is rejected. Text made only of spaces passes and is rendered.
        if (textValue.isEmpty()) {
            Toast.makeText(this.addTextActivity, "text empty", Toast.LENGTH_SHORT).show();
        } else {
            try {
                this.textView.setText(textValue);
                // These are the values left by the font and color listeners. A null typeface falls
                // back to the default.
                this.textView.setTypeface(this.addTextActivity.selectedTypeface);
                this.textView.setTextColor(this.addTextActivity.selectedColor);
                this.textView.setGravity(Gravity.CENTER);
                ImageView stickerImageView = new ImageView(this.addTextActivity);
                // The cache holds the view as it is drawn now, so the text, typeface and color
                // must be set first.
                this.textView.buildDrawingCache();
                stickerImageView.setImageBitmap(this.textView.getDrawingCache());
                Add_Text_Activity.textBitmap = Add_Text_Activity.bitmapFromView(stickerImageView);
                Add_Text_Activity.textBitmap = this.addTextActivity.adjustBitmap(Add_Text_Activity.textBitmap);
                // Turning the cache off discards it, so this comes only after bitmapFromView has
                // used the cached bitmap.
                this.textView.setDrawingCacheEnabled(false);
                InputMethodManager inputMethodManager = (InputMethodManager) this.addTextActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(this.addTextActivity.textInput.getWindowToken(), 0);
                this.dialog.dismiss();
                this.addTextActivity.setResult(Activity.RESULT_OK);
                // addSticker is static and gets the adjusted bitmap from the static textBitmap
                // field before finish() closes this screen.
                Change_Background_Activity.addSticker(Add_Text_Activity.textBitmap);
                this.addTextActivity.finish();
            } catch(OutOfMemoryError e){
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


}
