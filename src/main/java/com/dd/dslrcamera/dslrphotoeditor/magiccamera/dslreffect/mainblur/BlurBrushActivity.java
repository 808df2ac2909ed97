/*
 * Lets the user paint a blur onto a photo. The image named by the "image" intent extra is loaded
 * and blurred with a stack blur, then shown in a bottom view. A top view shows a mask bitmap that
 * starts as an unblurred copy of the photo. In paint mode, touch strokes clear mask pixels so the
 * bottom image shows through; in zoom mode, touches go to both views so they pan and zoom
 * together. Changing the blur level first flattens what is on screen into a fresh mask, so earlier
 * strokes survive, and processBitmap passes a finished bitmap to SaveImageTask.
 */
package com.dd.dslrcamera.dslrphotoeditor.magiccamera.dslreffect.mainblur;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.dd.dslrcamera.dslrphotoeditor.magiccamera.dslreffect.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.lib.mainblur2.BrushImageView;
import com.lib.mainblur2.DrawMode;
import com.lib.mainblur2.ZoomImageView;

@SuppressLint("ClickableViewAccessibility")
public class BlurBrushActivity
        extends Activity
        implements View.OnTouchListener, SeekBar.OnSeekBarChangeListener {
    AdView adView;
    /**
     * Size of the loaded original; every mask and composite bitmap is created at this size so it
     * lines up at (0,0) with the bottom image.
     */
    private int bitmapWidth = 0;
    private int bitmapHeight = 0;
    /**
     * Canvas and bitmap holding the bottom image with the mask drawn over it, rebuilt by
     * buildComposite, which recycles the old bitmap first.
     */
    private Canvas compositeCanvas = null;
    private Bitmap compositeBitmap = null;
    /**
     * Canvas over maskBitmap that strokes are drawn into; onTouch resets its matrix on every event
     * so view coordinates land on bitmap pixels.
     */
    private Canvas maskCanvas;
    /**
     * Bitmap shown by the top view; pixels the brush clears let the bottom view show through.
     */
    private Bitmap maskBitmap = null;
    private Context activityContext;
    String imagePath;
    InterstitialAd interstitialAd;
    private LinearLayout linearReset;
    private LinearLayout linearSave;
    private LinearLayout linearUndo;
    private LinearLayout blurLayout;
    private LinearLayout brushLayout;
    private LinearLayout zoomLayout;
    private int mode = 4;
    /**
     * When true, onTouch pans and zooms both views instead of painting.
     */
    boolean zoomEnabled = false;
    private ZoomImageView firstBlurView;
    private ZoomImageView secondBlurView;
    ImageView undoImage;

    LinearLayout brushSeekLayout;
    LinearLayout blurSeekLayout;
    private SeekBar blurSeekBar;
    private SeekBar brushSeekBar;
    DisplayMetrics displayMetrics;
    /**
     * Blur of originalBitmap at the current radius, shown under the mask when the type is 1.
     */
    private Bitmap blurredBitmap = null;
    private Bitmap resultBitmap = null;

    private Paint brushPaint;
    private Path strokePath;
    private float lastX;
    private float lastY;

    /**
     * Set by initBrush and consumed by the next switchMode call, which then only shows the bitmaps
     * instead of rebuilding the mask.
     */
    private boolean applyPending = false;
    /**
     * Last blur seek bar value, used as the blur radius once the user releases the bar.
     */
    private int progress = 0;

    /**
     * Static, so the size is shared by every instance in the process; startStroke reads it, so a
     * change applies from the next stroke on.
     */
    static int brushSize = 30;
    private final float scale = 1.0f;

    /**
     * Passed to switchMode as the type: 1 puts the blurred image under the mask, 2 the original.
     */
    private int blurType = 1;


    /**
     * Copies the 3x3 matrix into a new 9-element array that can be indexed with the
     * Matrix.MSCALE_X and MTRANS_X style constants.
     */
    public static float[] getMatrixValues(Matrix m) {
        float[] values = new float[9];
        m.getValues(values);
        return values;
    }

    /**
     * Begins a stroke at a point in bitmap coordinates; the width is read here, so a size change
     * made during a stroke waits for the next one.
     */
    private void startStroke(float x, float y) {
        strokePath.reset();
        strokePath.moveTo(x, y);
        lastX = x;
        lastY = y;
        brushPaint.setStrokeWidth(BlurBrushActivity.brushSize);
    }

    /**
     * Extends the stroke by one smoothed segment and paints that segment onto the mask straight
     * away.
     */
    private void continueStroke(float x, float y) {
        float dx = Math.abs(x - lastX);
        float dy = Math.abs(y - lastY);
        // Moves under one pixel on both axes are ignored, and lastX and lastY stay put, so tiny
        // jitter collects until the finger really moves.
        if (dx >= 1 || dy >= 1) {
            // The curve runs from the previous midpoint, with the last touch as control point, to
            // the midpoint of the last and new touch; from last (10,10) to new (20,14) the segment
            // ends at (15,12).
            strokePath.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
            // Only the new segment is drawn, so no part of the stroke is drawn twice.
            maskCanvas.drawPath(strokePath, brushPaint);
            strokePath.reset();
            // Restarting at the same midpoint keeps the next segment joined to this one.
            strokePath.moveTo((x + lastX) / 2, (y + lastY) / 2);
            lastX = x;
            lastY = y;
        }
    }

    ImageView zoomImage, blurImage, brushImage, resetImage, saveImage;

    /**
     * Hands the bitmap to SaveImageTask along with this activity.
     */
    private void saveAsync(Bitmap bitmap) {
        new SaveImageTask(BlurBrushActivity.this, this,bitmap).execute();
    }

    /**
     * Drops the path; every segment was already drawn onto the mask during the moves.
     */
    private void endStroke() {
        strokePath.reset();
    }

    /**
     * Shows the interstitial if one is ready; otherwise asks for a new one so a later call can
     * show it.
     */
    final void showAd() {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            loadAd();
        }
    }

    /**
     * Needs interstitialAd to exist already, as onCreate makes it before its first call; an ad
     * that is already loaded is not requested again.
     */
    final void loadAd() {
        if (!interstitialAd.isLoaded()) {
            AdRequest adRequest = new AdRequest.Builder()
                    .tagForChildDirectedTreatment(true).build();
            interstitialAd.loadAd(adRequest);
        }
    }

    // Stack blur: a horizontal pass into the channel arrays, then a vertical pass back into the pixels.
    public static Bitmap blurBitmap(Bitmap bitmap, int radius) {


        // The copy is made before the radius check, and any radius under 1 returns null;
        // onStopTrackingTouch raises a 0 to 1 for this reason.
        Bitmap bmpHasBlur = bitmap.copy(bitmap.getConfig(), true);
        if (radius < 1) {
            return (null);
        }
        int w = bmpHasBlur.getWidth();
        int h = bmpHasBlur.getHeight();
        int[] pix = new int[w * h];
        bmpHasBlur.getPixels(pix, 0, w, 0, 0, w, h);

        int wm = w - 1;
        int hm = h - 1;
        int wh = w * h;
        // Each output pixel averages a window of 2*radius+1 pixels along one axis.
        int div = radius + radius + 1;

        int[] r = new int[wh];
        int[] g = new int[wh];
        int[] b = new int[wh];
        int[] vmin = new int[Math.max(w, h)];

        // Weights rise from 1 at the window edges to radius+1 at the centre, and they add up to
        // (radius+1) squared; for radius 1 they are 1, 2, 1, which sum to 4.
        int divsum = (div + 1) >> 1;
        divsum *= divsum;
        // Lookup table from a weighted sum to its average: each channel sum is at most 255 times
        // divsum, so dv[sum] equals sum / divsum without a division per pixel.
        int[] dv = new int[256 * divsum];
        for (int i = 0; i < 256 * divsum; i++) {
            dv[i] = (i / divsum);
        }

        // Ring buffer of the pixels in the current window, one RGB triple per slot, reused by both
        // passes.
        int[][] stack = new int[div][3];
        int stackstart;
        int p;
        int rsum;
        int gsum;
        int bsum;
        int rinsum;
        int ginsum;
        int binsum;
        int yw = 0;
        int yi = 0;
        int stackpointer1;
        int rinsum1;
        int ginsum1;
        int binsum1;
        int i1;
        int div1 = radius + 1;

        for (int y = 0; y < h; y++) {
            // rinsum1 sums the left half of the window including the centre, whose weights fall by
            // one per step, and rinsum sums the right half, whose weights rise; this lets the
            // weighted total be updated in constant time.
            rinsum1 = ginsum1 = binsum1 = rinsum = ginsum = binsum = rsum = gsum = bsum = 0;
            for (i1 = -radius; i1 <= radius; i1++) {
                // Indices outside the row are clamped, so the first and last pixels repeat past
                // the edges.
                p = pix[yi + Math.min(wm, Math.max(i1, 0))];
                int[] sir = stack[i1 + radius];
                sir[0] = (p & 0xff0000) >> 16;
                sir[1] = (p & 0x00ff00) >> 8;
                sir[2] = (p & 0x0000ff);
                // Weight for offset i1 is radius+1-|i1|, so 1 at the window edges and radius+1 at
                // the centre.
                int rbs = div1 - Math.abs(i1);
                rsum += sir[0] * rbs;
                gsum += sir[1] * rbs;
                bsum += sir[2] * rbs;
                if (i1 > 0) {
                    rinsum += sir[0];
                    ginsum += sir[1];
                    binsum += sir[2];
                } else {
                    rinsum1 += sir[0];
                    ginsum1 += sir[1];
                    binsum1 += sir[2];
                }
            }
            stackpointer1 = radius;

            for (int x = 0; x < w; x++) {

                // Horizontal results go to the r, g and b arrays, not to pix, because the vertical
                // pass reads them.
                r[yi] = dv[rsum];
                g[yi] = dv[gsum];
                b[yi] = dv[bsum];

                // Removing the left-half sum lowers every left weight by one before the window
                // slides.
                rsum -= rinsum1;
                gsum -= ginsum1;
                bsum -= binsum1;

                // Slot of the oldest pixel, which leaves the window and is overwritten by the
                // entering one.
                stackstart = stackpointer1 - radius + div;
                int[] sir = stack[stackstart % div];

                rinsum1 -= sir[0];
                ginsum1 -= sir[1];
                binsum1 -= sir[2];

                // The entering column is the same for every row, so it is worked out on the first
                // row and reused.
                if (y == 0) {
                    vmin[x] = Math.min(x + radius + 1, wm);
                }
                p = pix[yw + vmin[x]];

                sir[0] = (p & 0xff0000) >> 16;
                sir[1] = (p & 0x00ff00) >> 8;
                sir[2] = (p & 0x0000ff);

                rinsum += sir[0];
                ginsum += sir[1];
                binsum += sir[2];

                // Adding the right-half sum, which now includes the entering pixel, raises every
                // right weight by one.
                rsum += rinsum;
                gsum += ginsum;
                bsum += binsum;

                // The pixel that becomes the new centre moves from the right-half sum to the
                // left-half sum.
                stackpointer1 = (stackpointer1 + 1) % div;
                sir = stack[stackpointer1 % div];

                rinsum1 += sir[0];
                ginsum1 += sir[1];
                binsum1 += sir[2];

                rinsum -= sir[0];
                ginsum -= sir[1];
                binsum -= sir[2];

                yi++;
            }
            yw += w;
        }
        // Vertical pass: the same sliding window runs down each column of the r, g and b arrays
        // and writes into pix.
        for (int x = 0; x < w; x++) {
            rinsum = ginsum = binsum = rinsum1 = ginsum1 = binsum1 = rsum = gsum = bsum = 0;
            // yp is a row offset starting radius rows above the top; Math.max clamps it to row 0.
            int yp = -radius * w;
            for (i1 = -radius; i1 <= radius; i1++) {
                yi = Math.max(0, yp) + x;

                int[] sir = stack[i1 + radius];

                sir[0] = r[yi];
                sir[1] = g[yi];
                sir[2] = b[yi];

                int rbs = div1 - Math.abs(i1);

                rsum += r[yi] * rbs;
                gsum += g[yi] * rbs;
                bsum += b[yi] * rbs;

                if (i1 > 0) {
                    rinsum += sir[0];
                    ginsum += sir[1];
                    binsum += sir[2];
                } else {
                    rinsum1 += sir[0];
                    ginsum1 += sir[1];
                    binsum1 += sir[2];
                }

                // yp stops advancing at the last row, so a bitmap shorter than the window repeats
                // its bottom row.
                if (i1 < hm) {
                    yp += w;
                }
            }
            yi = x;
            stackpointer1 = radius;
            for (int y = 0; y < h; y++) {
                // Only RGB is blurred; each pixel keeps its own alpha byte.
                pix[yi] = (0xff000000 & pix[yi]) | (dv[rsum] << 16) | (dv[gsum] << 8) | dv[bsum];

                rsum -= rinsum1;
                gsum -= ginsum1;
                bsum -= binsum1;

                stackstart = stackpointer1 - radius + div;
                int[] sir = stack[stackstart % div];

                rinsum1 -= sir[0];
                ginsum1 -= sir[1];
                binsum1 -= sir[2];

                if (x == 0) {
                    // The vmin array is reused here to hold row offsets (row times w), computed
                    // for the first column only.
                    vmin[y] = Math.min(y + div1, hm) * w;
                }
                p = x + vmin[y];

                sir[0] = r[p];
                sir[1] = g[p];
                sir[2] = b[p];

                rinsum += sir[0];
                ginsum += sir[1];
                binsum += sir[2];

                rsum += rinsum;
                gsum += ginsum;
                bsum += binsum;

                stackpointer1 = (stackpointer1 + 1) % div;
                sir = stack[stackpointer1];

                rinsum1 += sir[0];
                ginsum1 += sir[1];
                binsum1 += sir[2];

                rinsum -= sir[0];
                ginsum -= sir[1];
                binsum -= sir[2];

                yi += w;
            }
        }

        bmpHasBlur.setPixels(pix, 0, w, 0, 0, w, h);

        return bmpHasBlur;
    }

    /**
     * Loads the image at imagePath through BitmapLoader, passing the screen width in pixels;
     * onCreate checks the result for null.
     */
    public void loadOriginal() {
        originalBitmap = new BitmapLoader(getApplicationContext())
                .loadScaledBitmap(imagePath, displayMetrics.widthPixels);
    }


    /**
     * mode2 0 does nothing unless a display is pending; type picks the bottom bitmap as described
     * for blurType.
     */
    public void switchMode(int mode2, int type) {
        // First call after initBrush: the mask is new, so the bitmaps are only shown and nothing
        // is flattened.
        if (applyPending) {
            applyPending = false;
            switch (type) {
                case 1:
                    firstBlurView.displayBitmap(blurredBitmap, true, null);
                    secondBlurView.displayBitmap(maskBitmap, true, null);
                    break;
                case 2:
                    firstBlurView.displayBitmap(originalBitmap, true, null);
                    secondBlurView.displayBitmap(maskBitmap, true, null);
                    break;

                default:
                    break;
            }
        } else {
            if (mode2 != 0) {
                // Flattens the bitmaps the two views show now into a new mask, so strokes already
                // made stay visible after the bottom image changes.
                buildComposite(((BitmapDrawable) firstBlurView.getDrawable())
                        .getBitmap(), ((BitmapDrawable) secondBlurView.getDrawable())
                        .getBitmap());
                switch (type) {
                    case 1:
                        firstBlurView.setImageBitmap(blurredBitmap);
                        secondBlurView.setImageBitmap(maskBitmap);
                        // The top view's touch listener is attached again, so strokes keep going
                        // to onTouch after the swap.
                        secondBlurView.setOnTouchListener(BlurBrushActivity.this);
                        break;

                    case 2:
                        firstBlurView.setImageBitmap(originalBitmap);
                        secondBlurView.setImageBitmap(maskBitmap);
                        secondBlurView.setOnTouchListener(BlurBrushActivity.this);
                        break;

                    default:
                        break;

                }
            }
        }
    }

    /**
     * Saves a non-null bitmap and otherwise shows a toast; any exception from the save call is
     * dropped silently.
     */
    public void processBitmap(Bitmap bitmap) {
        try {
            if (bitmap != null) {
                saveAsync(bitmap);
            } else {
                Toast.makeText(this, "Please Add photo and create collage !!!", Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
        }
    }

    /**
     * The bottom bitmap is drawn first and the top second, so the top's cleared pixels show the
     * bottom in the composite.
     */
    protected void buildComposite(Bitmap bitmap, Bitmap bitmap2) {
        if (compositeBitmap != null) {
            compositeBitmap.recycle();
            compositeBitmap = null;
        }

        compositeBitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
        compositeCanvas = new Canvas();
        compositeCanvas.setBitmap(compositeBitmap);
        // The composite must be drawn before the mask is recycled below, because bitmap2 is
        // normally maskBitmap itself.
        compositeCanvas.drawBitmap(bitmap, 0.0f, 0.0f, null);
        compositeCanvas.drawBitmap(bitmap2, 0.0f, 0.0f, null);

        // The old mask is replaced by a blank bitmap of the same size, which receives the
        // composite so later strokes clear the flattened image.
        if (maskBitmap != null) {
            maskBitmap.recycle();
            maskBitmap = null;
            maskBitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
        }
        maskCanvas = new Canvas();
        maskCanvas.setBitmap(maskBitmap);
        maskCanvas.drawBitmap(compositeBitmap, 0.0f, 0.0f, null);

    }

    /**
     * Shows the shared yes/no dialog layout with the given message; Yes goes to
     * LoadImageClickListener and No to CancelResetClickListener, each holding the dialog.
     */
    @SuppressLint("InflateParams")
    public void showConfirmDialog(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogView = getLayoutInflater().inflate(R.layout.x001264, null, false);
        builder.setView(dialogView);
        TextView textView = dialogView.findViewById(R.id.textDialog);
        textView.setText(message);
        Button btnyes = dialogView.findViewById(R.id.btnYesDialog);
        Button btnno = dialogView.findViewById(R.id.btnNoDialog);

        AlertDialog dialog = builder.create();
        dialog.show();
        btnyes.setOnClickListener(new LoadImageClickListener(this, dialog));
        btnno.setOnClickListener(new CancelResetClickListener(this, dialog));
    }

    /**
     * Needs originalBitmap, its size, and for type 1 blurredBitmap, all of which onCreate sets
     * before the call.
     */
    public void initBrush() {
        brushPaint = new Paint();
        // With DST_IN and alpha 0, the mask's alpha under the stroke is multiplied by zero, so
        // painting clears mask pixels rather than adding colour.
        brushPaint.setAlpha(0);
        brushPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        brushPaint.setAntiAlias(true);
        brushPaint.setStyle(Paint.Style.STROKE);
        brushPaint.setStrokeWidth(brushSize);
        brushPaint.setStrokeJoin(Paint.Join.ROUND);
        brushPaint.setStrokeCap(Paint.Cap.ROUND);
        // The blur filter softens the stroke edge, so pixels near the edge are only partly cleared
        // and the blur fades in.
        brushPaint.setMaskFilter(new BlurMaskFilter(15, BlurMaskFilter.Blur.NORMAL));
        brushPaint.setFilterBitmap(false);
        strokePath = new Path();

        // The mask begins as a full copy of the original, so nothing looks blurred until the user
        // paints.
        maskBitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
        maskCanvas = new Canvas();
        maskCanvas.setBitmap(maskBitmap);
        maskCanvas.drawBitmap(originalBitmap, 0.0f, 0.0f, null);
        // Makes the switchMode call just below take its display-only branch.
        applyPending = true;
        switchMode(0, blurType);
    }

    /**
     * Recycles the previous result, then flattens the bottom view's bitmap and the mask into a new
     * bitmap the size of the original.
     */
    public Bitmap getResultBitmap() {
        if (resultBitmap != null && !resultBitmap.isRecycled()) {
            resultBitmap.recycle();
            resultBitmap = null;
            System.gc();
        }
        resultBitmap = Bitmap.createBitmap(originalBitmap.getWidth(), originalBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Bitmap srcBitmap = ((BitmapDrawable) firstBlurView.getDrawable()).getBitmap();
        Canvas canvas = new Canvas();
        canvas.setBitmap(resultBitmap);
        canvas.drawBitmap(srcBitmap, 0.0f, 0.0f, null);
        canvas.drawBitmap(maskBitmap, 0.0f, 0.0f, null);
        return resultBitmap;
    }

    /**
     * Puts the save icon back to its normal background when another activity returns.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        saveImage.setBackgroundResource(R.drawable.first_save1);
    }

    /**
     * Asks before leaving; ExitConfirmListener and DismissDialogListener are attached to the Yes
     * and No buttons.
     */
    @SuppressLint("InflateParams")
    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogView = getLayoutInflater().inflate(R.layout.x001264, null, false);
        builder.setView(dialogView);
        TextView textView = dialogView.findViewById(R.id.textDialog);
        textView.setText("Do you really want to leave this page?");
        Button btnyes = dialogView.findViewById(R.id.btnYesDialog);
        Button btnno = dialogView.findViewById(R.id.btnNoDialog);
        AlertDialog dialog = builder.create();
        dialog.show();
        btnyes.setOnClickListener(new ExitConfirmListener(this, dialog));
        btnno.setOnClickListener(new DismissDialogListener(this, dialog));
    }

    /**
     * If the image can't load, the activity finishes and none of the views or listeners below are
     * set up.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.x001623);

        // The banner is loaded only when the network is up; otherwise adView stays null, so the
        // lifecycle methods check it.
        if (AppGlobals.isNetworkAvailable(getApplicationContext())) {
            adView = findViewById(R.id.banner);
            adView.loadAd(new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).tagForChildDirectedTreatment(true).build());
        }

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ads_interstial));
        interstitialAd.setAdListener(new AdClosedListener(this));
        loadAd();


        activityContext = this;
        displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        imagePath = getIntent().getStringExtra("image");
        Toast.makeText(activityContext, "Please Wait..", Toast.LENGTH_SHORT).show();
        loadOriginal();
        if (originalBitmap == null) {
            Toast.makeText(activityContext, "Image not supported", Toast.LENGTH_SHORT).show();
            finish();
        } else {
            // These sizes must be set before initBrush, which makes the mask at this size.
            bitmapWidth = originalBitmap.getWidth();
            bitmapHeight = originalBitmap.getHeight();
            blurSeekLayout = (LinearLayout) findViewById(R.id.linearSeekBlur);
            brushSeekLayout = (LinearLayout) findViewById(R.id.linearSeekBrush);
            blurSeekLayout.setVisibility(View.INVISIBLE);
            brushSeekLayout.setVisibility(View.INVISIBLE);
            zoomLayout = findViewById(R.id.linear_zoom);
            blurLayout = (LinearLayout) findViewById(R.id.linear_blur);
            linearUndo = (LinearLayout) findViewById(R.id.linear_undo);
            firstBlurView = (BrushImageView) findViewById(R.id.mainBlurView1);
            secondBlurView = (BrushImageView) findViewById(R.id.mainBlurView2);
            linearSave = (LinearLayout) findViewById(R.id.linear_save);
            linearReset = (LinearLayout) findViewById(R.id.linear_reset);
            secondBlurView.setOnTouchListener(this);
            zoomImage = (ImageView) findViewById(R.id.imageview_zoom);
            blurImage = (ImageView) findViewById(R.id.imageview_blur);
            undoImage = (ImageView) findViewById(R.id.imageview_undo);
            brushImage = (ImageView) findViewById(R.id.imageview_brush);
            resetImage = (ImageView) findViewById(R.id.imageview_reset);
            saveImage = (ImageView) findViewById(R.id.imageview_save);

            Display display = getWindowManager().getDefaultDisplay();
            int screenHeight = display.getHeight();
            int screenWidth = display.getWidth();
            RelativeLayout mainRelative2 = (RelativeLayout) findViewById(R.id.mainBlurRelative2);
            // The drawing area is made a square as wide as the screen.
            mainRelative2.getLayoutParams().width = screenWidth;
            mainRelative2.getLayoutParams().height = screenWidth;
            LinearLayout linearBottom = (LinearLayout) findViewById(R.id.linearButton);
            // The bottom button bar gets a tenth of the screen height.
            linearBottom.getLayoutParams().height = screenHeight / 10;

            brushLayout = (LinearLayout) findViewById(R.id.linear_brush);
            brushLayout.setOnClickListener(new BrushModeClickListener(this));

            brushSeekBar = (SeekBar) findViewById(R.id.seekBar_Brush);
            // The progress is set before the max; the default max of 100 already allows 30, and
            // the new max of 70 keeps it.
            brushSeekBar.setProgress(30);
            brushSeekBar.setMax(70);
            brushSeekLayout.setVisibility(View.INVISIBLE);
            brushSeekBar.setOnSeekBarChangeListener(new BrushSizeChangeListener(this));
            blurSeekBar = (SeekBar) findViewById(R.id.seekBar_Blur);
            // This listener is attached before setProgress, so the change to 30 also reaches
            // onProgressChanged and sets progress to 30.
            blurSeekBar.setOnSeekBarChangeListener(this);
            blurSeekBar.setProgress(30);
            blurSeekBar.setMax(70);
            // The first blur uses radius 70 whatever the seek bar shows, and it must exist before
            // initBrush shows it.
            blurredBitmap = blurBitmap(originalBitmap, 70);
            initBrush();

            blurLayout.setOnClickListener(new BlurModeClickListener(this));
            linearUndo.setOnClickListener(new UndoClickListener(this));
            linearSave.setOnClickListener(new SaveClickListener(this));
            linearReset.setOnClickListener(new ResetClickListener(this));
            zoomLayout.setOnClickListener(new ZoomModeClickListener(this));
        }

    }

    /**
     * Each bitmap is recycled only if it is non-null and not already recycled, then the field is
     * cleared.
     */
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
        if (resultBitmap != null && !resultBitmap.isRecycled()) {
            resultBitmap.recycle();
            resultBitmap = null;
            System.gc();
        }
        if (maskBitmap != null && !maskBitmap.isRecycled()) {
            maskBitmap.recycle();
            maskBitmap = null;
            System.gc();
        }
        if (compositeBitmap != null && !compositeBitmap.isRecycled()) {
            compositeBitmap.recycle();
            compositeBitmap = null;
            System.gc();
        }
        if (blurredBitmap != null && !blurredBitmap.isRecycled()) {
            blurredBitmap.recycle();
            blurredBitmap = null;
            System.gc();
        }
        if (originalBitmap != null && !originalBitmap.isRecycled()) {
            originalBitmap.recycle();
            originalBitmap = null;
            System.gc();
        }
    }

    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }


    Bitmap originalBitmap = null;
    boolean brushSizeEnabled = false;

    /**
     * Stores the blur seek bar value for onStopTrackingTouch; the brush size changes here only
     * while brushSizeEnabled is set.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int value, boolean fromUser) {
        if (brushSizeEnabled) {
            // Values 0 to 70 give brush widths 10 to 80, so the brush is never thinner than 10.
            BlurBrushActivity.brushSize = value + 10;
        }
        progress = value;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    /**
     * The blur is run again only when the user lets go of the bar, not on every change, and
     * switchMode(1, 1) then flattens the current strokes and shows the new blur.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (progress == 0) {
            progress = 1;
        }
        blurredBitmap = blurBitmap(originalBitmap, progress).copy(Bitmap.Config.ARGB_8888, true);
        switchMode(1, 1);

    }

    /**
     * Touch events come from a BrushImageView, and both views are switched to MATRIX scaling so
     * their image matrices can be used and changed.
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {

        BrushImageView imageView = (BrushImageView) view;
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        firstBlurView.setScaleType(ImageView.ScaleType.MATRIX);

        // In zoom mode, both views get the same event, so the bottom image and the mask move
        // together and stay aligned.
        if (zoomEnabled) {
            boolean handled = false;
            try {
                ((BrushImageView) firstBlurView).setDrawMode(DrawMode.IMAGE);
                ((BrushImageView) secondBlurView).setDrawMode(DrawMode.IMAGE);

                firstBlurView.onTouchEvent(motionEvent);
                handled = imageView.onTouchEvent(motionEvent);
            } catch (IllegalArgumentException e) {
            }

            return handled;

        } else {

            // Map view coordinates onto the mask bitmap using the inverse of the view's image matrix
            Matrix matrixImage = new Matrix();
            Matrix mtrx = new Matrix(imageView.getImageMatrix());
            matrixImage.reset();
            float[] values = getMatrixValues(mtrx);
            mtrx.invert(mtrx);
            float[] inverseValues = getMatrixValues(mtrx);
            // Only the translation and scale parts are used: with scale 2 and translation
            // (100,50), a touch at (300,250) becomes (200,200) and then bitmap point (100,100).
            matrixImage.postTranslate(-values[Matrix.MTRANS_X], -values[Matrix.MTRANS_Y]);
            matrixImage.postScale(inverseValues[Matrix.MSCALE_X], inverseValues[Matrix.MSCALE_Y]);
            // With this matrix in place, the stroke methods take raw view coordinates.
            maskCanvas.setMatrix(matrixImage);

            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    startStroke(motionEvent.getX(), motionEvent.getY());
                    break;
                case MotionEvent.ACTION_MOVE:
                    continueStroke(motionEvent.getX(), motionEvent.getY());
                    break;
                case MotionEvent.ACTION_UP:
                    endStroke();
                    break;
                default:
                    break;

            }

            // Setting the mask again makes the view show the pixels just changed.
            imageView.setImageBitmap(maskBitmap);
            // Returning true keeps the move and up events of the stroke coming to this listener.
            return true;
        }
    }

}
