/*
 * Puts the add-text screen into typing mode. It prepares the text input through the activity,
 * raises the soft keyboard for it and hides both option panels.
 */
package com.evtavia.photobackgrounderaser;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class ShowTextInputListener implements View.OnClickListener {

    final Add_Text_Activity addTextActivity;

    ShowTextInputListener(Add_Text_Activity activity) {
        addTextActivity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            // Called first. If it throws, the keyboard and panel changes below are skipped.
            this.addTextActivity.prepareTextInput();
            InputMethodManager inputMethodManager = (InputMethodManager) addTextActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // SHOW_FORCED keeps the keyboard up until it is hidden explicitly, which
            // TextDoneListener, HideKeyboardListener and ShowPanelListener each do.
            inputMethodManager.showSoftInput(addTextActivity.textInput, InputMethodManager.SHOW_FORCED);

            this.addTextActivity.primaryPanel.setVisibility(View.GONE);
            // Both panels are hidden here, unlike the other panel listeners, which leave one
            // visible.
            this.addTextActivity.secondaryPanel.setVisibility(View.GONE);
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
