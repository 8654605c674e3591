/*
 * Returns the add-text screen to its primary panel: it shows primaryPanel, hides secondaryPanel
 * and dismisses the soft keyboard. ShowPanelListener does the reverse panel swap.
 */
package com.evtavia.photobackgrounderaser;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class HideKeyboardListener implements View.OnClickListener {

    final Add_Text_Activity addTextActivity;

    HideKeyboardListener(Add_Text_Activity activity) {
        addTextActivity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            // Panels are switched before the keyboard call, so they still change even if hiding
            // the keyboard throws.
            this.addTextActivity.primaryPanel.setVisibility(View.VISIBLE);
            this.addTextActivity.secondaryPanel.setVisibility(View.GONE);
            InputMethodManager inputMethodManager = (InputMethodManager) addTextActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // The text input's window token identifies the window whose keyboard is hidden. Flag 0
            // sets no special hide conditions.
            inputMethodManager.hideSoftInputFromWindow(addTextActivity.textInput.getWindowToken(), 0);
        }catch (OutOfMemoryError e){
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
        }
    }

}
