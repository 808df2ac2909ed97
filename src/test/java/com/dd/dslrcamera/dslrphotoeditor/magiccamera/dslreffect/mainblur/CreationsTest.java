/*
 * Covers the creations gallery, the preview with its delete, and the share screen, all working on
 * PNGs in DCIM under the app's name. setUp builds the home screen first, then writes two photos
 * with fixed timestamps and a PNG under a .jpg name. The gallery lists two of these three files,
 * newest first. The share screen is driven by AppGlobals statics or by an intent from the preview,
 * and sends a file URI through a chooser or to a package-targeted send.
 */
package com.dd.dslrcamera.dslrphotoeditor.magiccamera.dslreffect.mainblur;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.StrictMode;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.dd.dslrcamera.dslrphotoeditor.magiccamera.dslreffect.R;
import com.dd.dslrcamera.dslrphotoeditor.magiccamera.dslreffect.act.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static com.dd.dslrcamera.dslrphotoeditor.magiccamera.dslreffect.TestSupport.photo;
import static com.dd.dslrcamera.dslrphotoeditor.magiccamera.dslreffect.TestSupport.savePng;
import static com.dd.dslrcamera.dslrphotoeditor.magiccamera.dslreffect.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CreationsTest {
    private File older, newer;

    @Before
    public void setUp() throws Exception {
        // The home screen records the app's name, which names the creations folder.
        Robolectric.buildActivity(MainActivity.class).setup();
        File dir = new File(Environment.getExternalStorageDirectory(), "DCIM/" + RuntimeEnvironment.getApplication().getString(R.string.app_name));
        older = savePng(photo(60, 40, 30), new File(dir, "older.png"));
        newer = savePng(photo(60, 40, 10), new File(dir, "newer.png"));
        // Explicit timestamps fix the order: newer was modified later, so it lists first.
        older.setLastModified(1_000_000L);
        newer.setLastModified(2_000_000L);
        // PNG content under a .jpg name; the count of two below shows that it is left out of the
        // listing.
        savePng(photo(4, 4, 2), new File(dir, "notes.jpg"));
    }

    @Test
    public void creationsAreListedNewestFirstAndATapOpensThePreview() {
        SavedImagesActivity creations = Robolectric.buildActivity(SavedImagesActivity.class).setup().get();
        assertEquals(2, creations.imageItems.size());
        assertEquals(newer.getAbsolutePath(), ((ImageItem) creations.imageItems.get(0)).getPath());
        assertEquals(older.getAbsolutePath(), ((ImageItem) creations.imageItems.get(1)).getPath());
        GridView grid = creations.findViewById(R.id.gv_viewcreation);
        // Position 1 in the newest-first list is the older file.
        grid.performItemClick(null, 1, 0);
        Intent preview = shadowOf(creations).getNextStartedActivity();
        assertEquals(ImagePreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(older.getAbsolutePath(), preview.getStringExtra("imgPath"));
    }

    @Test
    public void aConfirmedDeleteRemovesTheCreation() {
        ImagePreviewActivity preview = Robolectric.buildActivity(ImagePreviewActivity.class,
                new Intent().putExtra("imgPath", older.getAbsolutePath())).setup().get();
        preview.findViewById(R.id.imageView_share_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.btnYesDialog).performClick();
        assertFalse(older.exists());
        assertTrue(newer.exists());
        // The preview closes after deleting, because its image no longer exists.
        assertTrue(preview.isFinishing());
    }

    @Test
    public void theShareScreenShowsAndSendsTheSavedImage() throws Exception {
        // The share screen takes its file from these statics, here set to show newer.png.
        AppGlobals.saveState = 2;
        AppGlobals.creationName = "newer";
        final ShareActivity share = Robolectric.buildActivity(ShareActivity.class).setup().get();
        final ImageView shown = share.findViewById(R.id.share_image_bitmaps);
        // The image loads after setup, so this waits until the 60 px-wide saved bitmap is showing.
        waitFor(() -> shown.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) shown.getDrawable()).getBitmap().getWidth() == 60);
        // Column 5 is left of the split at 30, so it is red.
        assertEquals(Color.RED, ((BitmapDrawable) shown.getDrawable()).getBitmap().getPixel(5, 20));

        share.findViewById(R.id.share_image_shareall).performClick();
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual SEND intent, which carries the file as EXTRA_STREAM.
        Intent sent = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals(Uri.fromFile(newer), sent.getParcelableExtra(Intent.EXTRA_STREAM));

        share.findViewById(R.id.share_image_whatsapp).performClick();
        Intent whatsapp = shadowOf(share).getNextStartedActivity();
        assertEquals("com.whatsapp", whatsapp.getPackage());
        assertEquals(Uri.fromFile(newer), whatsapp.getParcelableExtra(Intent.EXTRA_STREAM));
        // With activity checks on, Robolectric throws when no activity resolves an intent, so the
        // missing package produces the not-installed toast; the checks are turned off again
        // afterwards.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        share.findViewById(R.id.share_image_whatsapp).performClick();
        assertEquals("WhatsApp is not installed", ShadowToast.getTextOfLatestToast());
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);

        // Android refuses a file: URI that leaves an app targeting SDK 24 or more.
        if (RuntimeEnvironment.getApplication().getApplicationInfo().targetSdkVersion >= 24)
            StrictMode.class.getMethod("enableDeathOnFileUriExposure").invoke(null);
        try {
            share.findViewById(R.id.share_image_shareall).performClick();
            assertEquals(Intent.ACTION_CHOOSER, shadowOf(share).getNextStartedActivity().getAction());
            share.findViewById(R.id.share_image_whatsapp).performClick();
            assertEquals("com.whatsapp", shadowOf(share).getNextStartedActivity().getPackage());
            // Both sends still start their intents under the policy, and the failure toast never
            // appears.
            assertFalse(ShadowToast.showedToast("Sharing failed"));
        } finally {
            // The policy is process-wide, so it is reset in finally to keep it from leaking into
            // later tests.
            StrictMode.class.getMethod("disableDeathOnFileUriExposure").invoke(null);
        }

        // From a creation's preview, the share screen sends that creation.
        ImagePreviewActivity preview = Robolectric.buildActivity(ImagePreviewActivity.class,
                new Intent().putExtra("imgPath", older.getAbsolutePath())).setup().get();
        preview.findViewById(R.id.imageView_share_btn).performClick();
        // The share screen is built from the preview's intent, so it takes its file from that
        // intent rather than from the statics.
        ShareActivity shareOlder = Robolectric.buildActivity(ShareActivity.class, shadowOf(preview).getNextStartedActivity()).setup().get();
        shareOlder.findViewById(R.id.share_image_shareall).performClick();
        sent = shadowOf(shareOlder).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Uri.fromFile(older), sent.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void aCreationSavedAfterAnEmptyVisitShowsInTheGrid() throws Exception {
        older.delete();
        newer.delete();
        ActivityController<SavedImagesActivity> creations = Robolectric.buildActivity(SavedImagesActivity.class).setup();
        GridView grid = creations.get().findViewById(R.id.gv_viewcreation);
        // With no creations, the grid is hidden.
        assertEquals(View.GONE, grid.getVisibility());
        savePng(photo(60, 40, 30), older);
        // Pausing and resuming rescans the folder, so a file saved meanwhile appears without
        // recreating the screen.
        creations.pause().resume();
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals(1, grid.getAdapter().getCount());
    }
}
