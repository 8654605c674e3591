/*
 * Returns the tapped sticker's resource id to the screen that started the sticker picker, then
 * closes the picker.
 */
package com.evtavia.photobackgrounderaser;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Resources;
import android.view.View;
import android.widget.AdapterView;

class StickerSelectListener implements AdapterView.OnItemClickListener {

    final Sticker_Main_Activity stickerActivity;

    StickerSelectListener(Sticker_Main_Activity activity) {
        stickerActivity = activity;
    }

    @Override
    public void onItemClick(
            AdapterView<?> parent,
            View view,
            int position,
            long id)
    {
        // Items must be Integer resource ids. The cast and unboxing happen outside the try, so a
        // non-Integer or null item throws from here.
        int resourceId = (Integer) parent.getItemAtPosition(position);
        // Ids of zero or below are ignored. For example, an item of 0 leaves the picker open and
        // sends no result.
        if (resourceId > 0) {
            try {
                // The launching intent is reused as the result, so its original extras go back
                // too, with "res" added.
                Intent intent = stickerActivity.getIntent();
                intent.putExtra("res", resourceId);
                stickerActivity.setResult(
                        Activity.RESULT_OK,
                        intent);
                stickerActivity.finish();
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

}
