/*
 * Cycles the add-text screen's alignment on each tap, using the activity's shared alignState field
 * (0, 1 or 2) to pick the next step. Each step swaps the alignment button's icon and gives the
 * activity's text input and the preview TextView held here the same gravity, so both always show
 * the same alignment. Failures inside a step are caught and printed, so a tap never crashes the
 * screen.
 */
package com.evtavia.photobackgrounderaser;

import android.content.ActivityNotFoundException;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

class AlignToggleListener implements View.OnClickListener {

    final Add_Text_Activity addTextActivity;

    /**
     * Preview view that gets the same gravity as the text input. It is supplied by whoever builds
     * the listener.
     */
    final TextView textView;

    AlignToggleListener(Add_Text_Activity activity, TextView view) {
        addTextActivity = activity;
        textView = view;
    }

    // Cycles the text alignment: center -> right -> left -> center.
    @Override
    public void onClick(View v) {
        // Only 0, 1 and 2 are handled. Any other alignState value makes the tap do nothing.
        if (this.addTextActivity.alignState == 0) {
            try {
                // The state advances before the icon is loaded. If loading fails, the next tap
                // still moves on to left alignment.
                this.addTextActivity.alignState = 1;
                this.addTextActivity.alignButton.
                        setImageDrawable(
                                this.addTextActivity.getResources().
                                    getDrawable(R.drawable.alignright));
                this.addTextActivity.textInput.setGravity(Gravity.RIGHT);
                textView.setGravity(Gravity.RIGHT);
            } catch (OutOfMemoryError e) {
                // Each step catches the same set of errors and only prints them, so the views may
                // be left partly updated.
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
            }

        }else if (this.addTextActivity.alignState == 1) {
            try {
                this.addTextActivity.alignButton.
                        setImageDrawable(
                                this.addTextActivity.getResources().
                                        getDrawable(R.drawable.alignleft));
                this.addTextActivity.textInput.setGravity(Gravity.LEFT);
                textView.setGravity(Gravity.LEFT);
                // Here the state changes last. A failure in any earlier line leaves it at 1, and
                // the next tap retries the switch to left.
                this.addTextActivity.alignState = 2;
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
            }

        }else if (this.addTextActivity.alignState == 2) {
            try {
                // Back to 0, the centered state, which the next tap turns into right alignment
                // again.
                this.addTextActivity.alignState = 0;
                this.addTextActivity.alignButton.
                        setImageDrawable(
                                this.addTextActivity.getResources().
                                        getDrawable(R.drawable.aligncenter));
                this.addTextActivity.textInput.setGravity(Gravity.CENTER);
                textView.setGravity(Gravity.CENTER);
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
            }

        }
    }

}
