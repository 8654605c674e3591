/*
 * Starts the image picker from the main screen, then runs the activity's three ad steps.
 */
package com.evtavia.photobackgrounderaser;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Resources;
import android.view.View;

import com.evtavia.photobackgrounderaser.gridgallery.PickerImageActivity;

class PickerButtonListener implements View.OnClickListener {

    final Main_Activity mainActivity;

    PickerButtonListener(Main_Activity activity) {
        mainActivity = activity;
    }

    @Override
    public void onClick(View v) {

        try {
            Intent intent = new Intent(this.mainActivity, PickerImageActivity.class);
            // The picker is launched before any ad call, so a failure in those calls, caught
            // below, cannot stop it from opening.
            this.mainActivity.startActivity(intent);
            // These three run back to back on every tap. An exception in one skips those after it.
            this.mainActivity.showInterstitialOrProceed();
            this.mainActivity.loadInterstitial();
            this.mainActivity.proceedAfterAd();
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        } catch (ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (StackOverflowError e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }

    }

}
