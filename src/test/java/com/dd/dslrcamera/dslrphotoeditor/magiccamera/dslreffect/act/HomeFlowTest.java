/*
 * Exercises the home screen and the screens around it under Robolectric: the way in from the start
 * screen, the picker round trip for each photo tile and the screen it leads to,
 * ImagePickerActivity on its own, the storage-permission warning, the rate, more-apps, share and
 * creations links, and back handling both online and offline. Started activities are never run;
 * each check reads the intent Robolectric recorded for the next start and looks at its target
 * class and extras.
 */
package com.dd.dslrcamera.dslrphotoeditor.magiccamera.dslreffect.act;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.TextView;

import com.dd.dslrcamera.dslrphotoeditor.magiccamera.dslreffect.R;
import com.dd.dslrcamera.dslrphotoeditor.magiccamera.dslreffect.mainblur.AppGlobals;
import com.dd.dslrcamera.dslrphotoeditor.magiccamera.dslreffect.mainblur.BlurBrushActivity;
import com.dd.dslrcamera.dslrphotoeditor.magiccamera.dslreffect.mainblur.ExitActivity;
import com.dd.dslrcamera.dslrphotoeditor.magiccamera.dslreffect.mainblur.SavedImagesActivity;
import com.lib.takeimage.ImagePickerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import static com.dd.dslrcamera.dslrphotoeditor.magiccamera.dslreffect.TestSupport.photo;
import static com.dd.dslrcamera.dslrphotoeditor.magiccamera.dslreffect.TestSupport.savePng;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeFlowTest {

    private static MainActivity openHome() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static void assertStarted(Activity from, Class<?> screen) {
        // Each call consumes one recorded start, so the calls must follow the order of the
        // launches.
        assertEquals(screen.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theStartButtonAndBackOpenTheHomeScreen() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        start.findViewById(R.id.startBtn).performClick();
        assertStarted(start, MainActivity.class);
        // A fresh activity, so the back key is tested without the first click's recorded start in
        // the queue.
        start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // Back on the start screen also leads home instead of leaving, and finishes the start
        // screen.
        start.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertStarted(start, MainActivity.class);
        assertTrue(start.isFinishing());
    }

    /** Clicks the tile, checks the picker request and answers it with a picked photo. */
    private static Intent pick(MainActivity home, int tile, int requestCode) throws Exception {
        home.findViewById(tile).performClick();
        // The tile starts the picker for a result; the request code tells the home screen which
        // tile asked.
        ShadowActivity.IntentForResult request = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(ImagePickerActivity.class.getName(), request.intent.getComponent().getClassName());
        assertEquals("image/*", request.intent.getType());
        assertEquals(requestCode, request.requestCode);
        // A 60 x 40 photo, red in columns 0 to 29, saved in the app's files as the picked image.
        File picked = savePng(photo(60, 40, 30), new File(home.getFilesDir(), "picked.png"));
        // Answers as ImagePickerActivity does, with the copy's path in the "path" extra; the home
        // screen then starts the tile's screen.
        shadowOf(home).receiveResult(request.intent, Activity.RESULT_OK, new Intent().putExtra("path", picked.getPath()));
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void eachTileOpensThePickerAndItsPhotoOpensTheTilesScreen() throws Exception {
        MainActivity home = openHome();
        // First tile, request code 101: the blur brush screen receives the picked file's path as
        // "image".
        Intent blur = pick(home, R.id.lin_first, 101);
        assertEquals(BlurBrushActivity.class.getName(), blur.getComponent().getClassName());
        assertTrue(blur.getStringExtra("image").endsWith("picked.png"));

        // The second and fourth tiles share request code 1 and both open the frame screen;
        // isPIPStyle tells them apart, false here and true for the fourth.
        Intent frames = pick(home, R.id.lin_second, 1);
        assertEquals(FrameEffectActivity.class.getName(), frames.getComponent().getClassName());
        assertFalse(frames.getBooleanExtra("isPIPStyle", false));
        assertEquals(0, frames.getIntExtra("pipView", -1));
        // The home screen also decodes the picked photo into the static selectedBitmap; pixel (0,
        // 0) lies in the red half.
        assertEquals(Color.RED, MainActivity.selectedBitmap.getPixel(0, 0));

        Intent pip = pick(home, R.id.lin_fourth, 1);
        assertTrue(pip.getBooleanExtra("isPIPStyle", false));

        // Third tile, code 100: the same frame screen, with pipView 1 instead of 0.
        Intent masks = pick(home, R.id.lin_third, 100);
        assertEquals(FrameEffectActivity.class.getName(), masks.getComponent().getClassName());
        assertEquals(1, masks.getIntExtra("pipView", -1));
    }

    @Test
    public void thePickerReturnsACopyOfThePickedImageAndCancelsOnCancel() throws Exception {
        // One start intent serves both runs below; its type is what the picker forwards to the
        // system picker.
        Intent start = new Intent().setType("image/*");
        ImagePickerActivity picker = Robolectric.buildActivity(ImagePickerActivity.class, start).setup().get();
        ShadowActivity.IntentForResult request = shadowOf(picker).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.getAction());
        assertEquals("image/*", request.intent.getType());
        File picked = savePng(photo(8, 8, 4), new File(picker.getFilesDir(), "gallery/photo.png"));
        // The result carries a file URI, which the picker opens through the content resolver.
        shadowOf(picker).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        File copy = new File(shadowOf(picker).getResultIntent().getStringExtra("path"));
        // The copy matches the source file byte for byte.
        assertArrayEquals(Files.readAllBytes(picked.toPath()), Files.readAllBytes(copy.toPath()));
        // The copy is written under the files directory, not the cache directory.
        assertFalse(copy.getPath().startsWith(picker.getCacheDir().getPath()));
        assertTrue(picker.isFinishing());

        picker = Robolectric.buildActivity(ImagePickerActivity.class, start).setup().get();
        request = shadowOf(picker).getNextStartedActivityForResult();
        // A cancel with no data must finish cancelled, with no path returned.
        shadowOf(picker).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(picker).getResultCode());
        assertTrue(picker.isFinishing());
    }

    @Test
    public void aRefusedStoragePermissionShowsTheWarningThatEitherButtonCloses() {
        // Each button is tried on a fresh home screen, because the first click dismisses the
        // dialog.
        for (int button : new int[] { R.id.warning_later, R.id.warning_dos }) {
            MainActivity home = openHome();
            // Opening the home screen requests the write-storage permission by itself.
            assertArrayEquals(new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE },
                    shadowOf(home).getLastRequestedPermission().requestedPermissions);
            // The test answers request code 1 with a denial; the warning is then the latest dialog
            // shown.
            home.onRequestPermissionsResult(1, new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE },
                    new int[] { PackageManager.PERMISSION_DENIED });
            Dialog warning = ShadowDialog.getLatestDialog();
            assertTrue(warning.isShowing());
            warning.findViewById(button).performClick();
            assertFalse(warning.isShowing());
        }
    }

    @Test
    public void rateMoreAppsShareAndCreationsStartTheirIntents() {
        MainActivity home = openHome();
        home.findViewById(R.id.linRateus).performClick();
        // Rate Us opens the store page for this app's own package id.
        assertEquals(Uri.parse("market://details?id=" + home.getPackageName()), shadowOf(home).getNextStartedActivity().getData());
        home.findViewById(R.id.linMoreapp).performClick();
        assertEquals(Uri.parse(AppGlobals.marketUrl), shadowOf(home).getNextStartedActivity().getData());
        home.findViewById(R.id.linShareapp).performClick();
        Intent share = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The share text names the app and links to its package id.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(home.getString(R.string.app_name)));
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("id=" + home.getPackageName()));
        home.findViewById(R.id.linMycreation).performClick();
        assertStarted(home, SavedImagesActivity.class);
    }

    @Test
    public void backOnHomeOpensTheExitScreenOnlineAndAsksOffline() {
        MainActivity home = openHome();
        // Under Robolectric's default network state, back opens the exit screen and finishes the
        // home screen.
        home.onBackPressed();
        assertStarted(home, ExitActivity.class);
        assertTrue(home.isFinishing());

        ExitActivity exit = Robolectric.buildActivity(ExitActivity.class).setup().get();
        // The exit screen's editAds3 button leads back home and finishes the exit screen.
        exit.findViewById(R.id.editAds3).performClick();
        assertStarted(exit, MainActivity.class);
        assertTrue(exit.isFinishing());

        home = openHome();
        // With no active network, back asks for confirmation instead of opening the exit screen.
        shadowOf((ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        home.onBackPressed();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Are you sure want to Exit ?", ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs any work the dialog click posted to the main looper before checking that home is
        // finishing.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.isFinishing());
    }
}
