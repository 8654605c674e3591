/*
 * Opens the saved-creations screen from the main screen. Launch failures of the caught types are
 * printed, and the tap is otherwise ignored.
 */
package com.evtavia.photobackgrounderaser;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Resources;
import android.view.View;

class MyCreationButtonListener implements View.OnClickListener {

    final Main_Activity mainActivity;

    MyCreationButtonListener(Main_Activity activity) {
        mainActivity = activity;
    }

    @Override
    public void onClick(View v) {
        try{
            // The explicit intent names MyCreationActivity in this app, so no chooser or outside
            // app is involved.
            Intent myCreation = new Intent(this.mainActivity, MyCreationActivity.class);
            // An existing creations screen in the task is reused and anything above it is closed.
            myCreation.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // An ActivityNotFoundException here would mean the activity is not declared in the
            // manifest. It is caught below.
            this.mainActivity.startActivity(myCreation);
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
