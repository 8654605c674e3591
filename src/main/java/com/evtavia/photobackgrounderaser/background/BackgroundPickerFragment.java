/*
 * Shows a grid of 25 image buttons and reports which one the user tapped to the host activity as a
 * number from 1 to 25. onCreateView inflates the layout, looks up each button by its view id, and
 * registers this fragment as the click listener on each one it finds. onClick then maps the tapped
 * view's id to its number and passes that number to the activity through
 * BackgroundSelectionListener. Taps are reported only after onCreateView has run, because no
 * listener is attached before then. Apart from those lookups, the fragment keeps no state: each
 * tap is resolved from the view id alone.
 */
package com.evtavia.photobackgrounderaser.background;

import android.content.ActivityNotFoundException;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import com.evtavia.photobackgrounderaser.R;

/**
 * The fragment acts as the single click listener for all 25 buttons, so onClick has to tell them
 * apart by view id rather than by which field holds the button.
 */
public class BackgroundPickerFragment extends Fragment implements View.OnClickListener {
    /**
     * The 25 button fields are declared in text order (1, 10, 11, …, 2, 20, …), not numeric order.
     * They are filled in onCreateView and read only there, to attach the listener.
     */
    ImageButton backgroundButton1;
    ImageButton backgroundButton10;
    ImageButton backgroundButton11;
    ImageButton backgroundButton12;
    ImageButton backgroundButton13;
    ImageButton backgroundButton14;
    ImageButton backgroundButton15;
    ImageButton backgroundButton16;
    ImageButton backgroundButton17;
    ImageButton backgroundButton18;
    ImageButton backgroundButton19;
    ImageButton backgroundButton2;
    ImageButton backgroundButton20;
    ImageButton backgroundButton21;
    ImageButton backgroundButton22;
    ImageButton backgroundButton23;
    ImageButton backgroundButton24;
    ImageButton backgroundButton25;
    ImageButton backgroundButton3;
    ImageButton backgroundButton4;
    ImageButton backgroundButton5;
    ImageButton backgroundButton6;
    ImageButton backgroundButton7;
    ImageButton backgroundButton8;
    ImageButton backgroundButton9;

    /** Receives the 1-based number of the background the user picked. */
    public interface BackgroundSelectionListener {
        /**
         * The number matches the numeric suffix of the tapped button's view id, so it is always
         * between 1 and 25. Android delivers click callbacks on the main thread, so an
         * implementation runs on the UI thread and blocks it while it works.
         */
        void onBackgroundSelected(int number);
    }

    /**
     * Creates the fragment's view, looks up the 25 buttons, and attaches this fragment as their
     * click listener. It returns the inflated root so the fragment framework can place it in the
     * container.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null parent, the inflated root is not attached to anything here. The fragment
        // framework adds the returned view to the container itself.
        View background_select_fragment = inflater.inflate(R.layout.background_container, null);
        // findViewById returns null when the layout has no view with that id. A null stays in the
        // field, and the matching setOnClickListener call below then throws NullPointerException.
        this.backgroundButton1 = (ImageButton) background_select_fragment.findViewById(R.id.background1);
        this.backgroundButton2 = (ImageButton) background_select_fragment.findViewById(R.id.background2);
        this.backgroundButton3 = (ImageButton) background_select_fragment.findViewById(R.id.background3);
        this.backgroundButton4 = (ImageButton) background_select_fragment.findViewById(R.id.background4);
        this.backgroundButton5 = (ImageButton) background_select_fragment.findViewById(R.id.background5);
        this.backgroundButton6 = (ImageButton) background_select_fragment.findViewById(R.id.background6);
        this.backgroundButton7 = (ImageButton) background_select_fragment.findViewById(R.id.background7);
        this.backgroundButton8 = (ImageButton) background_select_fragment.findViewById(R.id.background8);
        this.backgroundButton9 = (ImageButton) background_select_fragment.findViewById(R.id.background9);
        this.backgroundButton10 = (ImageButton) background_select_fragment.findViewById(R.id.background10);
        this.backgroundButton11 = (ImageButton) background_select_fragment.findViewById(R.id.background11);
        this.backgroundButton12 = (ImageButton) background_select_fragment.findViewById(R.id.background12);
        this.backgroundButton13 = (ImageButton) background_select_fragment.findViewById(R.id.background13);
        this.backgroundButton14 = (ImageButton) background_select_fragment.findViewById(R.id.background14);
        this.backgroundButton15 = (ImageButton) background_select_fragment.findViewById(R.id.background15);
        this.backgroundButton16 = (ImageButton) background_select_fragment.findViewById(R.id.background16);
        this.backgroundButton17 = (ImageButton) background_select_fragment.findViewById(R.id.background17);
        this.backgroundButton18 = (ImageButton) background_select_fragment.findViewById(R.id.background18);
        this.backgroundButton19 = (ImageButton) background_select_fragment.findViewById(R.id.background19);
        this.backgroundButton20 = (ImageButton) background_select_fragment.findViewById(R.id.background20);
        this.backgroundButton21 = (ImageButton) background_select_fragment.findViewById(R.id.background21);
        this.backgroundButton22 = (ImageButton) background_select_fragment.findViewById(R.id.background22);
        this.backgroundButton23 = (ImageButton) background_select_fragment.findViewById(R.id.background23);
        this.backgroundButton24 = (ImageButton) background_select_fragment.findViewById(R.id.background24);
        this.backgroundButton25 = (ImageButton) background_select_fragment.findViewById(R.id.background25);
        // Buttons 1 through 7 each get their own try block. A failure on one of them, such as a
        // null button, is printed and skipped, and the remaining buttons still get their listener.
        // A button whose call failed simply never reports taps.
        try {
            this.backgroundButton1.setOnClickListener(this);
        } catch (OutOfMemoryError ex) {
            ex.printStackTrace();
        } catch (ArrayIndexOutOfBoundsException ex2) {
            ex2.printStackTrace();
        } catch (ActivityNotFoundException ex3) {
            ex3.printStackTrace();
        } catch (Resources.NotFoundException ex4) {
            ex4.printStackTrace();
        } catch (NullPointerException ex5) {
            ex5.printStackTrace();
        } catch (StackOverflowError err) {
            err.printStackTrace();
        }
        try {
            this.backgroundButton2.setOnClickListener(this);
        } catch (OutOfMemoryError ex) {
            ex.printStackTrace();
        } catch (ArrayIndexOutOfBoundsException ex2) {
            ex2.printStackTrace();
        } catch (ActivityNotFoundException ex3) {
            ex3.printStackTrace();
        } catch (Resources.NotFoundException ex4) {
            ex4.printStackTrace();
        } catch (NullPointerException ex5) {
            ex5.printStackTrace();
        } catch (StackOverflowError err) {
            err.printStackTrace();
        }
        try {
            this.backgroundButton3.setOnClickListener(this);
        } catch (OutOfMemoryError ex) {
            ex.printStackTrace();
        } catch (ArrayIndexOutOfBoundsException ex2) {
            ex2.printStackTrace();
        } catch (ActivityNotFoundException ex3) {
            ex3.printStackTrace();
        } catch (Resources.NotFoundException ex4) {
            ex4.printStackTrace();
        } catch (NullPointerException ex5) {
            ex5.printStackTrace();
        } catch (StackOverflowError err) {
            err.printStackTrace();
        }
        try {
            this.backgroundButton4.setOnClickListener(this);
        } catch (OutOfMemoryError ex) {
            ex.printStackTrace();
        } catch (ArrayIndexOutOfBoundsException ex2) {
            ex2.printStackTrace();
        } catch (ActivityNotFoundException ex3) {
            ex3.printStackTrace();
        } catch (Resources.NotFoundException ex4) {
            ex4.printStackTrace();
        } catch (NullPointerException ex5) {
            ex5.printStackTrace();
        } catch (StackOverflowError err) {
            err.printStackTrace();
        }
        try {
            this.backgroundButton5.setOnClickListener(this);
        } catch (OutOfMemoryError ex) {
            ex.printStackTrace();
        } catch (ArrayIndexOutOfBoundsException ex2) {
            ex2.printStackTrace();
        } catch (ActivityNotFoundException ex3) {
            ex3.printStackTrace();
        } catch (Resources.NotFoundException ex4) {
            ex4.printStackTrace();
        } catch (NullPointerException ex5) {
            ex5.printStackTrace();
        } catch (StackOverflowError err) {
            err.printStackTrace();
        }
        try {
            this.backgroundButton6.setOnClickListener(this);
        } catch (OutOfMemoryError ex) {
            ex.printStackTrace();
        } catch (ArrayIndexOutOfBoundsException ex2) {
            ex2.printStackTrace();
        } catch (ActivityNotFoundException ex3) {
            ex3.printStackTrace();
        } catch (Resources.NotFoundException ex4) {
            ex4.printStackTrace();
        } catch (NullPointerException ex5) {
            ex5.printStackTrace();
        } catch (StackOverflowError err) {
            err.printStackTrace();
        }
        try {
            this.backgroundButton7.setOnClickListener(this);
        } catch (OutOfMemoryError ex) {
            ex.printStackTrace();
        } catch (ArrayIndexOutOfBoundsException ex2) {
            ex2.printStackTrace();
        } catch (ActivityNotFoundException ex3) {
            ex3.printStackTrace();
        } catch (Resources.NotFoundException ex4) {
            ex4.printStackTrace();
        } catch (NullPointerException ex5) {
            ex5.printStackTrace();
        } catch (StackOverflowError err) {
            err.printStackTrace();
        }
        // Buttons 8 through 25 share one try block, so the first failure ends it. For example, if
        // background12 were missing from the layout, buttons 8 to 11 would be wired, but the
        // NullPointerException on 12 would leave 12 through 25 without a listener. Those buttons
        // would stay visible but never trigger onClick.
        try {
            this.backgroundButton8.setOnClickListener(this);
            this.backgroundButton9.setOnClickListener(this);
            this.backgroundButton10.setOnClickListener(this);
            this.backgroundButton11.setOnClickListener(this);
            this.backgroundButton12.setOnClickListener(this);
            this.backgroundButton13.setOnClickListener(this);
            this.backgroundButton14.setOnClickListener(this);
            this.backgroundButton15.setOnClickListener(this);
            this.backgroundButton16.setOnClickListener(this);
            this.backgroundButton17.setOnClickListener(this);
            this.backgroundButton18.setOnClickListener(this);
            this.backgroundButton19.setOnClickListener(this);
            this.backgroundButton20.setOnClickListener(this);
            this.backgroundButton21.setOnClickListener(this);
            this.backgroundButton22.setOnClickListener(this);
            this.backgroundButton23.setOnClickListener(this);
            this.backgroundButton24.setOnClickListener(this);
            this.backgroundButton25.setOnClickListener(this);
        } catch (OutOfMemoryError ex) {
            ex.printStackTrace();
        } catch (ArrayIndexOutOfBoundsException ex2) {
            ex2.printStackTrace();
        } catch (ActivityNotFoundException ex3) {
            ex3.printStackTrace();
        } catch (Resources.NotFoundException ex4) {
            ex4.printStackTrace();
        } catch (NullPointerException ex5) {
            ex5.printStackTrace();
        } catch (StackOverflowError err) {
            err.printStackTrace();
        }
        // All the buttons looked up above are inside this returned view, so their ids are the only
        // ones onClick can receive.
        return background_select_fragment;
    }

    /**
     * Turns a tap into a number: the clicked view's id selects one case, and that case sends its
     * fixed number to the host activity.
     */
    @Override
    public void onClick(View view) {
        // The cases are listed in text order of the id names, so background10 comes right after
        // background1. A match is decided by the id value, and the order in which cases are
        // written does not change the result.
        switch (view.getId()) {
            // getActivity() is cast on every tap rather than once, so the host is checked only when a button
            // is pressed; a host that does not implement the listener fails on the first tap, not
            // when the fragment is attached.
            case R.id.background1:
                ((BackgroundSelectionListener) getActivity()).onBackgroundSelected(1);
                return;
            // For example, a tap on the button with id background10 lands here and sends 10, even
            // though it is the second case in the list.
            case R.id.background10:
                ((BackgroundSelectionListener) getActivity()).onBackgroundSelected(10);
                return;
            case R.id.background11:
                ((BackgroundSelectionListener) getActivity()).onBackgroundSelected(11);
                return;
            case R.id.background12:
                ((BackgroundSelectionListener) getActivity()).onBackgroundSelected(12);
                return;
            case R.id.background13:
                ((BackgroundSelectionListener) getActivity()).onBackgroundSelected(13);
                return;
            case R.id.background14:
                ((BackgroundSelectionListener) getActivity()).onBackgroundSelected(14);
                return;
            case R.id.background15:
                ((BackgroundSelectionListener) getActivity()).onBackgroundSelected(15);
                return;
            case R.id.background16:
                ((BackgroundSelectionListener) getActivity()).onBackgroundSelected(16);
                return;
            case R.id.background17:
                ((BackgroundSelectionListener) getActivity()).onBackgroundSelected(17);
                return;
            case R.id.background18:
                ((BackgroundSelectionListener) getActivity()).onBackgroundSelected(18);
                return;
            case R.id.background19:
                ((BackgroundSelectionListener) getActivity()).onBackgroundSelected(19);
                return;
            // background2 sits after background19 in the text ordering of the cases, but it still
            // sends 2.
            case R.id.background2:
                ((BackgroundSelectionListener) getActivity()).onBackgroundSelected(2);
                return;
            case R.id.background20:
                ((BackgroundSelectionListener) getActivity()).onBackgroundSelected(20);
                return;
            case R.id.background21:
                ((BackgroundSelectionListener) getActivity()).onBackgroundSelected(21);
                return;
            case R.id.background22:
                ((BackgroundSelectionListener) getActivity()).onBackgroundSelected(22);
                return;
            case R.id.background23:
                ((BackgroundSelectionListener) getActivity()).onBackgroundSelected(23);
                return;
            case R.id.background24:
                ((BackgroundSelectionListener) getActivity()).onBackgroundSelected(24);
                return;
            // background25 is the highest number sent. No case produces a value outside 1 to 25.
            case R.id.background25:
                ((BackgroundSelectionListener) getActivity()).onBackgroundSelected(25);
                return;
            // Cases 3 through 9 follow the same pattern: each sends the digit in its id and
            // returns at once, so exactly one callback fires per tap.
            case R.id.background3:
                ((BackgroundSelectionListener) getActivity()).onBackgroundSelected(3);
                return;
            case R.id.background4:
                ((BackgroundSelectionListener) getActivity()).onBackgroundSelected(4);
                return;
            case R.id.background5:
                ((BackgroundSelectionListener) getActivity()).onBackgroundSelected(5);
                return;
            case R.id.background6:
                ((BackgroundSelectionListener) getActivity()).onBackgroundSelected(6);
                return;
            case R.id.background7:
                ((BackgroundSelectionListener) getActivity()).onBackgroundSelected(7);
                return;
            case R.id.background8:
                ((BackgroundSelectionListener) getActivity()).onBackgroundSelected(8);
                return;
            case R.id.background9:
                ((BackgroundSelectionListener) getActivity()).onBackgroundSelected(9);
                return;
            // Any view id other than the 25 button ids ends here and is ignored without calling
            // the activity. Because listeners are attached only to those 25 buttons, this branch
            // is reached only if this fragment is registered as the listener elsewhere.
            default:
                return;
        }
    }
}
