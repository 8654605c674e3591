/*
 * Switches the add-text screen to its secondary panel after hiding the soft keyboard. This is the
 * inverse of HideKeyboardListener's panel swap.
 */
package com.evtavia.photobackgrounderaser;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class ShowPanelListener implements View.OnClickListener {

    final Add_Text_Activity addTextActivity;

    ShowPanelListener(Add_Text_Activity activity) {
        addTextActivity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            InputMethodManager inputMethodManager = (InputMethodManager) addTextActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // The keyboard is hidden first. If that throws, the panels are left unchanged and the
            // error is only printed.
            inputMethodManager.hideSoftInputFromWindow(addTextActivity.textInput.getWindowToken(), 0);

            this.addTextActivity.secondaryPanel.setVisibility(View.VISIBLE);
            // Exactly one of the two panels is visible after this, matching the state
            // HideKeyboardListener restores.
            this.addTextActivity.primaryPanel.setVisibility(View.GONE);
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
        }
    }

}
