package com.evtavia.photobackgrounderaser;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.evtavia.photobackgrounderaser.common.BitmapHolder;

import java.util.ArrayList;

/**
 * The erase screen: shows the image CropView handed on (BitmapHolder.image) over a backdrop and
 * erases it with a brush (mode 1) or by a tap that flood-fills the touched colour (mode 4). Each
 * erase step is kept for undo and redo; Done hands the result on through resultBitmap.
 */
public class Erase_Photo_Activity extends AppCompatActivity {

    /**
     * The flood-fill target, drawn into by drawCanvas; it catches up with workingBitmap's brush
     * strokes in applyPendingUpdate.
     */
    static Bitmap eraseBitmap;
    /**
     * The erased image that Change_Background_Activity shows; set by proceedAfterAd.
     */
    static Bitmap resultBitmap;
    Bitmap originalBitmap;
    /**
     * What drawView shows and the brush erases; drawView reads the field on every draw, so it
     * may be replaced.
     */
    Bitmap workingBitmap;
    Canvas drawCanvas;
    View drawView;
    View loadingView, mainPanel, modePanel, optionsPanel;
    FrameLayout backgroundView;
    View actionButton, undoButton, redoButton, toggleView;
    /**
     * On: the brush erases at BrushView's ring, lifted above the finger; off: under the finger.
     */
    boolean toggleOn = true;
    /**
     * 0 until a mode is picked, 1 brush, 4 tap to erase.
     */
    int currentMode = 0;
    int touchX, touchY;
    /**
     * Set by floodFill: whether the last fill changed any pixel.
     */
    boolean hasChanges = false;
    /**
     * True while workingBitmap holds brush strokes that eraseBitmap does not have yet.
     */
    boolean pendingUpdate = false;
    BrushView brushView;
    private float lift, lastX, lastY;
    private Paint erasePaint;
    private final ArrayList<Bitmap> history = new ArrayList<>();
    private int historyIndex;
    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_erase_photo);

        backgroundView = (FrameLayout) findViewById(R.id.eraseBackground);
        brushView = (BrushView) findViewById(R.id.eraseBrushView);
        loadingView = findViewById(R.id.eraseLoading);
        mainPanel = findViewById(R.id.eraseMainPanel);
        modePanel = findViewById(R.id.eraseModePanel);
        optionsPanel = findViewById(R.id.eraseOptionsPanel);
        actionButton = findViewById(R.id.eraseDone);
        undoButton = findViewById(R.id.eraseUndo);
        redoButton = findViewById(R.id.eraseRedo);
        toggleView = findViewById(R.id.eraseLift);
        lift = brushView.offsetY;

        // The same steps as ResetConfirmListener: history first, then the original into the canvas.
        originalBitmap = BitmapHolder.image.copy(Bitmap.Config.ARGB_8888, false);
        eraseBitmap = Bitmap.createBitmap(originalBitmap.getWidth(), originalBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        drawCanvas = new Canvas(eraseBitmap);
        resetHistory();
        drawCanvas.drawBitmap(originalBitmap, 0.0f, 0.0f, null);
        workingBitmap = originalBitmap.copy(originalBitmap.getConfig(), true);

        drawView = new View(this) {
            @Override
            protected void onDraw(Canvas canvas) {
                canvas.scale(viewScale(), viewScale());
                canvas.drawBitmap(workingBitmap, 0.0f, 0.0f, null);
            }
        };
        backgroundView.addView(drawView, 0);

        erasePaint = new Paint();
        erasePaint.setAntiAlias(true);
        erasePaint.setStyle(Paint.Style.STROKE);
        erasePaint.setStrokeCap(Paint.Cap.ROUND);
        erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

        brushView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                onImageTouched(event);
                return true;
            }
        });
        findViewById(R.id.eraseErase).setOnClickListener(new EraseButtonListener(this));
        findViewById(R.id.eraseBrush).setOnClickListener(new FirstActionClickListener(this));
        findViewById(R.id.eraseTap).setOnClickListener(new SecondActionClickListener(this));
        findViewById(R.id.eraseBack).setOnClickListener(new PanelShowListener(this));
        toggleView.setOnClickListener(new EraseToggleListener(this));
        findViewById(R.id.erasePattern).setOnClickListener(new PatternClickListener(this));
        findViewById(R.id.eraseBlack).setOnClickListener(new BlackPatternListener(this));
        findViewById(R.id.eraseWhite).setOnClickListener(new WhitePatternListener(this));

        undoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (historyIndex > 0) {
                    showStep(historyIndex - 1);
                }
            }
        });
        redoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (historyIndex < history.size() - 1) {
                    showStep(historyIndex + 1);
                }
            }
        });
        findViewById(R.id.eraseReset).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(Erase_Photo_Activity.this)
                        .setMessage(R.string.erase_reset_message)
                        .setPositiveButton(R.string.erase_yes, new ResetConfirmListener(Erase_Photo_Activity.this))
                        .setNegativeButton(R.string.erase_no, new DialogCancelListener(Erase_Photo_Activity.this))
                        .show();
            }
        });
        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                } else {
                    proceedAfterAd();
                }
            }
        });

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ad_id_interstitial));
        interstitialAd.setAdListener(new EraseAdListener(this));
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /**
     * The image is drawn from the top left, shrunk to fit the view but never enlarged.
     */
    float viewScale() {
        return Math.min(1.0f, Math.min((float) drawView.getWidth() / workingBitmap.getWidth(),
                (float) drawView.getHeight() / workingBitmap.getHeight()));
    }

    /**
     * Mode 4: a touch inside the image starts one EraseStepRunnable, with the screen blocked until
     * it is done. Mode 1: the stroke erases round spots under BrushView's ring; lifting the finger
     * records the step.
     */
    final void onImageTouched(MotionEvent event) {
        float scale = viewScale();
        float x = event.getX() / scale;
        if (currentMode == 4) {
            float y = event.getY() / scale;
            if (event.getAction() == MotionEvent.ACTION_DOWN && x < eraseBitmap.getWidth() && y < eraseBitmap.getHeight()) {
                touchX = (int) x;
                touchY = (int) y;
                loadingView.setVisibility(View.VISIBLE);
                modePanel.setVisibility(View.INVISIBLE);
                actionButton.setEnabled(false);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                new Handler().postDelayed(new EraseStepRunnable(this), 100);
            }
        } else if (currentMode == 1) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                brushView.offsetY = toggleOn ? lift : 0.0f;
                lastX = x;
                lastY = (event.getY() - brushView.offsetY) / scale;
            }
            float y = (event.getY() - brushView.offsetY) / scale;
            erasePaint.setStrokeWidth(2 * brushView.circleRadius / scale);
            new Canvas(workingBitmap).drawLine(lastX, lastY, x, y, erasePaint);
            lastX = x;
            lastY = y;
            pendingUpdate = true;
            brushView.centerX = event.getX();
            brushView.centerY = event.getY();
            if (event.getAction() == MotionEvent.ACTION_UP) {
                applyPendingUpdate();
                saveState();
                undoButton.setEnabled(true);
                redoButton.setEnabled(false);
            }
            drawView.invalidate();
            brushView.invalidate();
        }
    }

    /**
     * Turns every pixel of colour target that connects to point (left, right, up or down) into
     * replacement. Nothing changes, and hasChanges stays false, when the touched pixel is not
     * target or target equals replacement.
     */
    void floodFill(Bitmap bitmap, Point point, int target, int replacement) {
        hasChanges = false;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        int start = point.y * width + point.x;
        if (target == replacement || pixels[start] != target) {
            return;
        }
        // Each pixel is replaced as it is pushed, so it is pushed once at most.
        int[] stack = new int[pixels.length];
        int size = 0;
        pixels[start] = replacement;
        stack[size++] = start;
        while (size > 0) {
            int i = stack[--size];
            int x = i % width;
            if (x > 0 && pixels[i - 1] == target) {
                pixels[i - 1] = replacement;
                stack[size++] = i - 1;
            }
            if (x < width - 1 && pixels[i + 1] == target) {
                pixels[i + 1] = replacement;
                stack[size++] = i + 1;
            }
            if (i >= width && pixels[i - width] == target) {
                pixels[i - width] = replacement;
                stack[size++] = i - width;
            }
            if (i + width < pixels.length && pixels[i + width] == target) {
                pixels[i + width] = replacement;
                stack[size++] = i + width;
            }
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        hasChanges = true;
    }

    /**
     * Copies workingBitmap's brush strokes into eraseBitmap.
     */
    void applyPendingUpdate() {
        eraseBitmap.eraseColor(0);
        drawCanvas.drawBitmap(workingBitmap, 0.0f, 0.0f, null);
        pendingUpdate = false;
    }

    /**
     * Records eraseBitmap as the newest step; steps undone before it are dropped.
     */
    void saveState() {
        history.subList(historyIndex + 1, history.size()).clear();
        history.add(eraseBitmap.copy(Bitmap.Config.ARGB_8888, false));
        historyIndex = history.size() - 1;
    }

    /**
     * Shows eraseBitmap: copies it into workingBitmap and redraws.
     */
    void updateState() {
        workingBitmap.eraseColor(0);
        new Canvas(workingBitmap).drawBitmap(eraseBitmap, 0.0f, 0.0f, null);
        drawView.invalidate();
    }

    /**
     * Leaves the original as the only step and clears eraseBitmap, into which the caller then
     * draws the original.
     */
    void resetHistory() {
        history.clear();
        history.add(originalBitmap);
        historyIndex = 0;
        eraseBitmap.eraseColor(0);
        pendingUpdate = false;
    }

    private void showStep(int index) {
        historyIndex = index;
        eraseBitmap.eraseColor(0);
        drawCanvas.drawBitmap(history.get(index), 0.0f, 0.0f, null);
        updateState();
        undoButton.setEnabled(historyIndex > 0);
        redoButton.setEnabled(historyIndex < history.size() - 1);
    }

    /**
     * Erase: swaps the main panel for the mode panel.
     */
    void onEraseButtonClicked() {
        mainPanel.setVisibility(View.INVISIBLE);
        modePanel.setVisibility(View.VISIBLE);
    }

    /**
     * Brush: mode 1, with BrushView's ring and the options panel (the lift toggle).
     */
    void onFirstActionClicked() {
        currentMode = 1;
        brushView.setMode(1);
        brushView.invalidate();
        optionsPanel.setVisibility(View.VISIBLE);
    }

    /**
     * Tap: mode 4, no ring.
     */
    void onSecondActionClicked() {
        currentMode = 4;
        brushView.setMode(0);
        brushView.invalidate();
        optionsPanel.setVisibility(View.INVISIBLE);
    }

    /**
     * Done, after the ad if one was shown: hands the erased image on and opens the background
     * screen.
     */
    void proceedAfterAd() {
        resultBitmap = workingBitmap.copy(Bitmap.Config.ARGB_8888, true);
        startActivity(new Intent(this, Change_Background_Activity.class));
    }
}
