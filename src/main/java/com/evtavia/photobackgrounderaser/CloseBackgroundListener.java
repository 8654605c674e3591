/*
 * Closes the change-background screen. It calls the sticker layout's getPreview(), hides the
 * effect frame and background container, then finishes the activity.
 */
package com.evtavia.photobackgrounderaser;

import android.content.ActivityNotFoundException;
import android.content.res.Resources;
import android.view.View;

class CloseBackgroundListener implements View.OnClickListener {

    final Change_Background_Activity changeBackgroundActivity;

    CloseBackgroundListener(Change_Background_Activity activity) {
        changeBackgroundActivity = activity;
    }

    /**
     * Listed errors are only printed, and the user gets no feedback.
     */
    @Override
    public void onClick(View v) {
        try{
            Change_Background_Activity.stickerLayout.getPreview();
            this.changeBackgroundActivity.effectFrame.setVisibility(View.GONE);
            this.changeBackgroundActivity.backgroundContainer.setVisibility(View.GONE);
            // finish() comes last. If an earlier step throws one of the caught types, the screen
            // stays open.
            this.changeBackgroundActivity.finish();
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
