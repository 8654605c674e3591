/*
 * Item-click handler for a sticker grid that reads the clicked item as a resource id. A positive
 * id goes back to the caller in the "res" extra with RESULT_OK, then the picker closes and shows
 * the first ad.
 */
package com.evtavia.photobackgrounderaser;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Resources;
import android.view.View;
import android.widget.AdapterView;

class StickerPickListenerFive implements AdapterView.OnItemClickListener {
    final Sticker_Main_Activity activity;

    StickerPickListenerFive(Sticker_Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        // The adapter item must be an Integer; another type throws ClassCastException and a null
        // item throws NullPointerException on unboxing, both outside the try.
        int res = (Integer) parent.getItemAtPosition(position);


        // Ids of zero or below are ignored and the picker stays open.
        if (res > 0) {
            try {

                Intent intent = activity.getIntent();
                intent.putExtra("res", res);
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
                // finish does not stop this method, so the ad call still runs after the result is
                // set.
                activity.showFirstAd();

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
}
