package com.evtavia.photobackgrounderaser;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.evtavia.photobackgrounderaser.adapter.FontStyleAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Text screen: a full-screen dialog holds the editor (text field, preview, alignment button, font
 * list, colour grid and Done); Done hands the preview, drawn as a bitmap, to the background screen.
 */
public class Add_Text_Activity extends AppCompatActivity {

    /**
     * 0 centre, 1 right, 2 left, as AlignToggleListener cycles it.
     */
    int alignState = 0;

    ImageView alignButton;

    EditText textInput;

    InputMethodManager inputMethodManager;

    Typeface selectedTypeface;

    int selectedColor = Color.BLACK;

    /**
     * Font assets in list order; FontItemClickListener indexes this array by the tapped position.
     */
    String[] fontPaths = {"fonts/DejaVuSans-ExtraLight.ttf", "fonts/DejaVuSerif.ttf",
            "fonts/DejaVuSerif-Italic.ttf", "fonts/DejaVuSansMono-Bold.ttf"};

    /**
     * The font list (shown by HideKeyboardListener) and the colour grid (shown by ShowPanelListener).
     */
    View primaryPanel, secondaryPanel;

    /**
     * Side of one colour cell in pixels: a sixth of the screen width, the grid having six columns.
     */
    static int colorCellSize;

    /**
     * The last picture made by Done.
     */
    static Bitmap textBitmap;

    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        colorCellSize = getResources().getDisplayMetrics().widthPixels / 6;

        Dialog dialog = new Dialog(this, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
        dialog.setContentView(R.layout.activity_add_text);
        // Backing out of the editor closes the screen as well.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                finish();
            }
        });
        textInput = (EditText) dialog.findViewById(R.id.text_input);
        TextView preview = (TextView) dialog.findViewById(R.id.text_preview);
        alignButton = (ImageView) dialog.findViewById(R.id.align_button);
        alignButton.setOnClickListener(new AlignToggleListener(this, preview));
        dialog.findViewById(R.id.keyboard_button).setOnClickListener(new ShowTextInputListener(this));
        dialog.findViewById(R.id.font_button).setOnClickListener(new HideKeyboardListener(this));
        dialog.findViewById(R.id.color_button).setOnClickListener(new ShowPanelListener(this));
        dialog.findViewById(R.id.done_button).setOnClickListener(new TextDoneListener(this, preview, dialog));

        ListView fontList = (ListView) dialog.findViewById(R.id.font_list);
        fontList.setAdapter(new FontStyleAdapter(this, fontPaths));
        fontList.setOnItemClickListener(new FontItemClickListener(this, preview));
        primaryPanel = fontList;

        ArrayList<Integer> colors = new ArrayList<>(Arrays.asList(Color.BLACK, Color.WHITE, Color.RED,
                Color.GREEN, Color.BLUE, Color.YELLOW, Color.CYAN, Color.MAGENTA, Color.GRAY,
                0xFFFF9800, 0xFF9C27B0, 0xFF795548));
        GridView colorGrid = (GridView) dialog.findViewById(R.id.color_grid);
        colorGrid.setAdapter(new ColorSwatchAdapter(this, this, android.R.layout.simple_list_item_1, colors, colors));
        colorGrid.setOnItemClickListener(new ColorPickListener(this, preview));
        secondaryPanel = colorGrid;

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ad_id_interstitial));
        interstitialAd.setAdListener(new AddTextAdListener(this));
        loadAd();
        dialog.show();
    }

    private void loadAd() {
        if (!interstitialAd.isLoading() && !interstitialAd.isLoaded()) {
            interstitialAd.loadAd(new AdRequest.Builder().build());
        }
    }

    /**
     * Ad closed: a fresh ad is requested.
     */
    final void onAdListenerCallback() {
        loadAd();
    }

    /**
     * Makes the text field take the keyboard's input.
     */
    final void prepareTextInput() {
        textInput.setFocusableInTouchMode(true);
        textInput.requestFocus();
    }

    /**
     * Measures and lays out a view that was never attached, at its own size, and draws it.
     */
    static Bitmap bitmapFromView(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Cuts the transparent margin around the text away; a picture with nothing drawn is kept as it is.
     */
    Bitmap adjustBitmap(Bitmap bitmap) {
        int width = bitmap.getWidth(), height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        int left = width, top = height, right = -1, bottom = -1;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                if (Color.alpha(pixels[y * width + x]) != 0) {
                    left = Math.min(left, x);
                    right = Math.max(right, x);
                    top = Math.min(top, y);
                    bottom = Math.max(bottom, y);
                }
            }
        }
        if (right < 0) {
            return bitmap;
        }
        return Bitmap.createBitmap(bitmap, left, top, right - left + 1, bottom - top + 1);
    }
}
