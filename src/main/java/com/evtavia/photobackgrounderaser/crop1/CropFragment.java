/*
 * The crop screen's state lives in fields read across calls: sourceImage must be set before
 * onCreateView puts it in the view, and cropImage shows the progress dialog under a fixed tag that
 * dismissProgress later looks up. A single CropModeClickListener serves all fourteen buttons.
 * Images picked through pickImage come back in onActivityResult and load straight into the same
 * CropImageView, replacing what it showed. saveFormat decides both the compressed format and the
 * cache file's extension.
 */
package com.evtavia.photobackgrounderaser.crop1;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evtavia.photobackgrounderaser.R;
import com.isseiaoki.simplecropview.CropImageView;
import com.isseiaoki.simplecropview.callback.SaveCallback;

import java.io.File;

/**
 * Shows sourceImage in a CropImageView with the crop-mode buttons. Done crops it to the frame
 * (BitmapCropCallback), saves the result to createSaveUri() (UriCropCallback) and ChooseOption
 * opens it in CropView. Pick Image loads another image into the view.
 */
public class CropFragment extends Fragment {
    /**
     * onActivityResult acts only on results with this code; results with any other code just go to
     * super.
     */
    private static final int REQUEST_PICK_IMAGE = 10011;
    /**
     * Shared by cropImage and dismissProgress so the second can find the dialog the first showed.
     */
    private static final String PROGRESS_DIALOG = "ProgressDialog";

    /**
     * Static and read once in onCreateView, so it has to be assigned before the fragment's view is
     * built.
     */
    public static Bitmap sourceImage;
    CropImageView cropImageView;
    /**
     * createSaveUri takes its file extension from this, so PNG gives "cropped.png".
     */
    Bitmap.CompressFormat saveFormat = Bitmap.CompressFormat.PNG;
    final SaveCallback saveCallback = new UriCropCallback(this);

    public static CropFragment newInstance() {
        return new CropFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_crop, container, false);
        cropImageView = (CropImageView) view.findViewById(R.id.cropImageView);
        cropImageView.setImageBitmap(sourceImage);
        CropModeClickListener listener = new CropModeClickListener(this);
        int[] buttons = {R.id.buttonDone, R.id.buttonFitImage, R.id.button1_1, R.id.button3_4, R.id.button4_3,
                R.id.button9_16, R.id.button16_9, R.id.buttonCustom, R.id.buttonFree, R.id.buttonCircle,
                R.id.buttonShowCircleButCropAsSquare, R.id.buttonRotateLeft, R.id.buttonRotateRight, R.id.buttonPickImage};
        for (int id : buttons) view.findViewById(id).setOnClickListener(listener);
        return view;
    }

    /** The progress stays up until UriCropCallback dismisses it. */
    void cropImage() {
        ProgressDialogFragment.newInstance().show(getFragmentManager(), PROGRESS_DIALOG);
        cropImageView.crop(new BitmapCropCallback(this));
    }

    void dismissProgress() {
        ProgressDialogFragment f = (ProgressDialogFragment) getFragmentManager().findFragmentByTag(PROGRESS_DIALOG);
        // The dialog may already be gone, hence the null check; dismissAllowingStateLoss also
        // works after the activity's state has been saved.
        if (f != null) f.dismissAllowingStateLoss();
    }

    /** One file in the app's cache, overwritten by each crop; its extension follows saveFormat. */
    Uri createSaveUri() {
        return Uri.fromFile(new File(getActivity().getCacheDir(), "cropped." + saveFormat.name().toLowerCase()));
    }

    void pickImage() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        startActivityForResult(Intent.createChooser(intent, getString(R.string.crop_pick_image)), REQUEST_PICK_IMAGE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent result) {
        super.onActivityResult(requestCode, resultCode, result);
        // A cancelled pick or an empty result leaves the current image in the view.
        if (requestCode == REQUEST_PICK_IMAGE && resultCode == Activity.RESULT_OK && result != null) {
            cropImageView.load(result.getData(), new CropCallbackAdapter(this));
        }
    }
}
