/*
 * Non-cancellable progress indicator: onCreateDialog builds a title-less dialog with a transparent
 * window that ignores outside touches, cancel, and the Back and Search keys, and onCreateView
 * fills it with a spinner tinted in the accent color.
 */
package com.evtavia.photobackgrounderaser.crop1;

import android.app.Dialog;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ProgressBar;

import com.evtavia.photobackgrounderaser.R;

public class ProgressDialogFragment extends DialogFragment {
    // ================================================================================
    // Constructor
    // ================================================================================

    public ProgressDialogFragment() {
        // The framework recreates the fragment through this no-argument constructor, so state must
        // go through arguments, not constructor parameters.
        super();
    }

    // ================================================================================
    // Methods
    // ================================================================================

    public static ProgressDialogFragment newInstance(){
        ProgressDialogFragment f = new ProgressDialogFragment();
        Bundle args = new Bundle();
        f.setArguments(args);
        return f;
    }

    

    // ================================================================================
    // Overrides
    // ================================================================================

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {

        // Inflated with a null parent, so the layout_ attributes on the XML root are not applied.
        View rootView = inflater.inflate(R.layout.fragment_progress_dialog, null, false);
        ProgressBar progressBar = (ProgressBar) rootView.findViewById(R.id.progress);
        // SRC_IN replaces the spinner's own colors with the accent color while keeping its shape.
        progressBar.getIndeterminateDrawable().setColorFilter(
                getActivity().getResources().getColor(R.color.colorAccent),
                      		PorterDuff.Mode.SRC_IN);
        return rootView;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // requestFeature must run before any content is set on the window, which is why it is done
        // here rather than after onCreateView.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Color 0 is fully transparent, so only the spinner layout shows, not a dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // setCancelable(false) already stops Back from cancelling; the key listener also consumes
        // Search.
        dialog.setOnKeyListener(new DialogKeyListener(this));
        return dialog;
    }
}
