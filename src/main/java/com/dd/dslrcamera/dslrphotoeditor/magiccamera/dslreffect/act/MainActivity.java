/*
 * Home screen that routes each feature button through a shared image picker and then into an
 * editor. Each click handler refreshes the static screen size, recycles the previous static
 * selectedBitmap, records whether the PIP style was asked for, starts the picker with a request
 * code, and then shows or loads an interstitial. onActivityResult uses that code to decode the
 * picked file into selectedBitmap and open FrameEffectActivity with matching extras, or to pass
 * the path to BlurBrushActivity. The interstitial must be created in onCreate before any handler
 * runs, because loadInterstitialAd uses it directly.
 */
package com.dd.dslrcamera.dslrphotoeditor.magiccamera.dslreffect.act;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import com.dd.dslrcamera.dslrphotoeditor.magiccamera.dslreffect.R;
import com.dd.dslrcamera.dslrphotoeditor.magiccamera.dslreffect.mainblur.AppGlobals;
import com.dd.dslrcamera.dslrphotoeditor.magiccamera.dslreffect.mainblur.BlurBrushActivity;
import com.dd.dslrcamera.dslrphotoeditor.magiccamera.dslreffect.mainblur.ExitActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.lib.takeimage.ImagePickerActivity;
import com.lib.util.ImageUtils;
import com.lib.crypto.StringCipher;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

@SuppressWarnings("deprecation")
public class MainActivity extends Activity {

    /**
     * Static so that other screens can reach the decoded image. Each click handler here recycles
     * and clears it before a new pick starts.
     */
    public static Bitmap selectedBitmap;
    /**
     * Defaults used until onCreate measures the display; every click handler overwrites both
     * before picking.
     */
    public static int screenWidth = 1080;
    public static int screenHeight = 1920;

    private LinearLayout blurBrushLayout;
    private LinearLayout magicCameraLayout;
    private LinearLayout filterLayout;
    private LinearLayout pipStyleLayout;
    private LinearLayout myCreationLayout;
    private LinearLayout rateUsLayout;
    private LinearLayout moreAppLayout;
    private LinearLayout shareAppLayout;
    private InterstitialAd interstitialAd;
    private WebView adsWebView;

    /**
     * Carries the choice from the click handler to onActivityResult. Only onClickNewPIPStyle sets
     * it true, and it decides whether the isPIPStyle extra is sent.
     */
    boolean pipStyleRequested = false;

    /**
     * Decodes a content URI scaled near screen size and turned upright. A bounds-only pass reads
     * the dimensions, EXIF gives the rotation, a loop picks a power-of-two sample size, and a
     * second pass decodes the pixels with it.
     */
    private Bitmap loadBitmap(Uri uri) throws FileNotFoundException {
        int resizeSize = 1;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(getContentResolver().openInputStream(uri), null, options);
        int degree = 0;
        // If the path cannot be read for EXIF, the rotation stays 0 and the image is used as
        // stored.
        try {
            ExifInterface exif = new ExifInterface(getRealPathFromUri(uri));
            int orientation; 
            orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                degree = 90;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                degree = 180;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                degree = 270;
            } else {
                degree = 0;
            }
        } catch (IOException e) {
        }

        // Halves both sides while both halves stay at or above the smaller screen side. For a
        // 4000x3000 image on a 1080x1920 screen the limit is 1080: 2000x1500 passes, then 1000
        // falls below 1080, so the sample size ends at 2.
        int screen_dim = (MainActivity.screenWidth < MainActivity.screenHeight) ? MainActivity.screenWidth : MainActivity.screenHeight;
        int width_tmp = options.outWidth; int height_tmp = options.outHeight;
        while (true) {
            if (width_tmp / 2 < screen_dim || height_tmp / 2 < screen_dim) {
                break;
            }
            width_tmp /= 2;
            height_tmp /= 2;
            resizeSize *= 2;
        }

        options = new BitmapFactory.Options();
        options.inSampleSize = resizeSize;
        // The stream is opened again because the bounds pass already read the first one.
        Bitmap bitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(uri), null, options);
        if (degree != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(degree);
            // Rotating through a matrix yields a new bitmap, so the unrotated one is recycled at
            // once to free its memory.
            Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            bitmap.recycle();
            bitmap = rotated;
        }
        return bitmap;
    }

    /**
     * Fixed scratch file under external storage, which request code 0 reads back. Its folder is
     * created on first use.
     */
    private File getTempImageFile(Context context) {
        File dir = new File(Environment.getExternalStorageDirectory(), "drawonphoto");
        if (!dir.exists()) {
            dir.mkdir();
        }
        return new File(dir, "image.tmp");
    }

    /**
     * Resolves a content URI to a file path through the media DATA column of the first row. When
     * the resolver returns no cursor, the URI's own path is used instead.
     */
    private String getRealPathFromUri(Uri contentUri) {
        Cursor cursor = getContentResolver().query(contentUri, null, null, null, null);
        if (cursor == null) {
            return contentUri.getPath();
        } else {
            cursor.moveToFirst();
            int columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            return cursor.getString(columnIndex);
        }
    }

    /**
     * Full-screen dialog with a transparent background that a touch outside cannot dismiss, so the
     * user must press one of its two buttons.
     */
    private void showWarningDialog() {
        final Dialog dialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.x001126);

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);

        Button laterBtn = (Button)dialog.findViewById(R.id.warning_later);
        Button dontShowBtn = (Button)dialog.findViewById(R.id.warning_dos);

        laterBtn.setOnClickListener(new DismissClickListener(this, dialog));
        dontShowBtn.setOnClickListener(new NeverShowClickListener(this, dialog));

        dialog.show();
    }


    /**
     * Called after each picker launch. If no ad is ready yet, it starts a load so one may be ready
     * next time.
     */
    final void showInterstitialOrLoad() {

        if (interstitialAd != null && interstitialAd.isLoaded()) {

            interstitialAd.show();
        } else {
            loadInterstitialAd();

        }
    }

    /**
     * Skips a new request while an ad is already loaded, so a loaded ad is not replaced.
     */
    final void loadInterstitialAd() {
        if (!interstitialAd.isLoaded()) {
            AdRequest adRequest = new AdRequest.Builder().tagForChildDirectedTreatment(true).build();
            interstitialAd.loadAd(adRequest);

        }

    }

    // Storage permission check for Marshmallow and later

    @SuppressLint("NewApi")
    public boolean checkStoragePermission() {
        // Before Android 6 the manifest grant is enough, so true is returned at once. From Android
        // 6 on, a missing grant starts the system prompt and returns false, and the answer arrives
        // in onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            int storageRequest = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);

            if (storageRequest != PackageManager.PERMISSION_GRANTED) {

                ActivityCompat.requestPermissions(this, new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE }, 1);

                return false;

            } else {

                return true;

            }
        }

        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request codes 0 and 1 open FrameEffectActivity with frames, 100 opens it with masks, and
        // 101 sends the path to BlurBrushActivity. A cancelled pick does nothing.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1 || requestCode == 0) {

                if (requestCode == 1) {
                    try {

                        String path = data.getStringExtra("path");

                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inJustDecodeBounds = true;

                        BitmapFactory.decodeFile(path,options);
                        int screen_width = MainActivity.screenWidth;
                        int screen_height = MainActivity.screenHeight;

                        // Large pictures get half the screen size as the target. On a 1080x1920
                        // screen, a picture with either side above 1000 pixels is asked for at
                        // 540x960.
                        if (options.outWidth > 1000 || options.outHeight > 1000){
                            screen_width=screen_width/2;
                            screen_height=screen_height/2;

                        }

                        selectedBitmap = ImageUtils.decodeSampledBitmap(this, screen_width, screen_height, true, null, path);

                    } catch (Exception e) {
                        // A failed decode returns before any editor opens.
                        e.printStackTrace();

                        return;

                    }

                } else if (requestCode == 0) {
                    try {
                        selectedBitmap = loadBitmap(Uri.fromFile(getTempImageFile(this)));
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                }

                // Without the PIP flag the isPIPStyle extra is left out, and FrameEffectActivity
                // then reads it as false.
                if (pipStyleRequested) {
                    startActivity(new Intent(MainActivity.this, FrameEffectActivity.class).putExtra("isPIPStyle", pipStyleRequested).putExtra("pipView", 0));
                } else {
                    startActivity(new Intent(MainActivity.this, FrameEffectActivity.class).putExtra("pipView", 0));

                }


            } else if (requestCode == 100) {

                if (resultCode == RESULT_OK) {
                    if (data != null) {

                        try {
                            String path = data.getStringExtra("path");

                            BitmapFactory.Options options = new BitmapFactory.Options();
                            options.inJustDecodeBounds = true;

                            BitmapFactory.decodeFile(path,options);
                            int screen_width = MainActivity.screenWidth;
                            int screen_height = MainActivity.screenHeight;

                            if (options.outWidth > 1000 || options.outHeight > 1000){
                                screen_width=screen_width/2;
                                screen_height=screen_height/2;

                            }

                            selectedBitmap = ImageUtils.decodeSampledBitmap(this, screen_width, screen_height, true, null, path);

                        }

                        catch (Exception e) {
                            e.printStackTrace();
                            return;
                        }


                        // pipView 1 with isPIPStyle false makes FrameEffectActivity show masks
                        // instead of frames.
                        startActivity(new Intent(MainActivity.this, FrameEffectActivity.class).putExtra("isPIPStyle", false).putExtra("pipView", 1));

                    }
                }

            } else if (requestCode == 101) {

                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        String path = data.getStringExtra("path");
                        // The blur editor gets only the file path; selectedBitmap is not set on
                        // this route.
                        Intent iBlur = new Intent(MainActivity.this,BlurBrushActivity.class);
                        iBlur.putExtra("image", path);
                        startActivity(iBlur);
                    }
                }
            }
        }
    }


    @Override
    @SuppressLint("InlinedApi")
    public void onBackPressed() {
        try {
            // With a network, the exit screen is started and this activity finishes; offline, a
            // yes/no dialog confirms before finish. Exceptions are swallowed, so back can then do
            // nothing.
            if(AppGlobals.isNetworkAvailable(getApplicationContext()))
            {
                Intent exit = new Intent(this, ExitActivity.class);
                exit.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                exit.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                startActivity(exit);
                finish();
            }else
            {
                final AlertDialog.Builder dialog = new AlertDialog.Builder(this);
                dialog.setMessage("Are you sure want to Exit ?");
                dialog.setCancelable(true);
                dialog.setPositiveButton("Yes",
                        new DialogInterface.OnClickListener() {
                            public void onClick(final DialogInterface dialog,
                                                final int buttonId) {


                                finish();

                            }
                        });

                dialog.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        dialog.cancel();
                    }
                });


                final AlertDialog alert = dialog.create();
                alert.show();

            }
        } catch (Exception localException) {
        }

    }

    /**
     * Blur route, with request code 101. Like the other handlers, it refreshes the screen size and
     * frees the previous bitmap before the picker starts.
     */
    public void onBitEffectClick(View v) {

        final Display display = getWindowManager().getDefaultDisplay();
        MainActivity.screenWidth = display.getWidth();
        MainActivity.screenHeight = display.getHeight();

        if (selectedBitmap != null) {
            selectedBitmap.recycle();
            selectedBitmap = null;
        }

        pipStyleRequested = false;

        Intent i = new Intent(this, ImagePickerActivity.class);
        i.setType("image/*");
        startActivityForResult(i, 101);

        showInterstitialOrLoad();
    }

    /**
     * Same flow as onMagicCamera with code 1, except that the PIP flag is set, so the frame screen
     * gets isPIPStyle true.
     */
    @SuppressWarnings("deprecation")
    public void onClickNewPIPStyle(View v) {

        final Display display = getWindowManager().getDefaultDisplay();
        MainActivity.screenWidth = display.getWidth();
        MainActivity.screenHeight = display.getHeight();

        if (selectedBitmap != null) {
            selectedBitmap.recycle();
            selectedBitmap = null;
        }

        pipStyleRequested = true;

        Intent i = new Intent(this, ImagePickerActivity.class);
        i.setType("image/*");
        startActivityForResult(i, 1);

        showInterstitialOrLoad();
    }

    @SuppressLint({ "SetJavaScriptEnabled", "NewApi" })
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.x001213);

        // Seeds the shared last-saved value with the app name string.
        AppGlobals.lastSavedPath = getResources().getString(R.string.app_name);

        final Display display = getWindowManager().getDefaultDisplay();
        // Reads the display size once at start; the click handlers read it again before each pick.
        Point point = new Point();
        display.getSize(point);
        MainActivity.screenWidth = point.x;
        MainActivity.screenHeight = point.y;


        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ads_interstial));
        interstitialAd.setAdListener(new AdCloseListener(this));
        // The first interstitial load starts here. On first launch without storage access, the
        // permission prompt appears at once.
        loadInterstitialAd();
        checkStoragePermission();

        try {
            adsWebView = (WebView) findViewById(R.id.adsWebView);
            // The web banner loads only with a network. Its URL is the decrypted base from
            // AppGlobals followed by "Start/", the package name and ".html". Offline the view is
            // hidden.
            if (AppGlobals.isNetworkAvailable(getApplicationContext())) {
                adsWebView.getSettings().setJavaScriptEnabled(true);
                adsWebView.getSettings().setLoadWithOverviewMode(true);
                adsWebView.getSettings().setUseWideViewPort(true);
                adsWebView.getSettings().setDomStorageEnabled(true);
                adsWebView.loadUrl(StringCipher.decrypt(AppGlobals.primaryKey) + "Start/"
                        + getPackageName() + ".html");
                // Color.alpha of TRANSPARENT is 0, so the view background becomes fully
                // transparent.
                adsWebView.setBackgroundColor(Color.alpha(Color.TRANSPARENT));
                adsWebView.setVisibility(View.VISIBLE);
            } else {
                adsWebView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }

        blurBrushLayout = (LinearLayout)findViewById(R.id.lin_first);
        magicCameraLayout = (LinearLayout)findViewById(R.id.lin_second);
        filterLayout = (LinearLayout)findViewById(R.id.lin_third);
        pipStyleLayout = (LinearLayout)findViewById(R.id.lin_fourth);
        myCreationLayout = (LinearLayout)findViewById(R.id.linMycreation);
        rateUsLayout = (LinearLayout)findViewById(R.id.linRateus);
        moreAppLayout = (LinearLayout)findViewById(R.id.linMoreapp);
        shareAppLayout = (LinearLayout)findViewById(R.id.linShareapp);

        // Each menu row gets its own listener object that holds this activity.
        blurBrushLayout.setOnClickListener(new BitEffectClickListener(this));
        magicCameraLayout.setOnClickListener(new MagicCameraClickListener(this));
        filterLayout.setOnClickListener(new FilterClickListener(MainActivity.this));
        pipStyleLayout.setOnClickListener(new NewPipStyleClickListener(MainActivity.this));
        myCreationLayout.setOnClickListener(new SavedItemsClickListener(MainActivity.this));
        rateUsLayout.setOnClickListener(new RateAppClickListener(MainActivity.this));
        moreAppLayout.setOnClickListener(new StoreLinkClickListener(MainActivity.this));
        shareAppLayout.setOnClickListener(new ShareAppClickListener(MainActivity.this));

    }

    /**
     * Filter route: the picker runs with code 100, which leads to the mask mode of
     * FrameEffectActivity.
     */
    public void onFilter(View v) {
        final Display display = getWindowManager().getDefaultDisplay();
        MainActivity.screenWidth = display.getWidth();
        MainActivity.screenHeight = display.getHeight();
        if (selectedBitmap != null) {
            selectedBitmap.recycle();
            selectedBitmap = null;
        }

        pipStyleRequested = false;

        Intent i = new Intent(this, ImagePickerActivity.class);
        i.setType("image/*");
        startActivityForResult(i, 100);

        showInterstitialOrLoad();
    }

    /**
     * Frame route: the picker runs with code 1 and the PIP flag cleared.
     */
    public void onMagicCamera(View v) {
        final Display display = getWindowManager().getDefaultDisplay();
        MainActivity.screenWidth = display.getWidth();
        MainActivity.screenHeight = display.getHeight();

        if (selectedBitmap != null) {
            selectedBitmap.recycle();
            selectedBitmap = null;
        }

        pipStyleRequested = false;

        Intent i = new Intent(this, ImagePickerActivity.class);
        i.setType("image/*");
        startActivityForResult(i, 1);

        showInterstitialOrLoad();
    }

    @Override
    @SuppressLint("NewApi")
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An interrupted request delivers empty results
        if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {

            // A denial in the first result shows the warning, whatever the request code.
            showWarningDialog();

        }


    }

}
