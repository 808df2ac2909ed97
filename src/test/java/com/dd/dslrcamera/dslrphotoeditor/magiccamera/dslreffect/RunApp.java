/*
 * Drives the app's first two screens under Robolectric with native graphics, so views render real
 * pixels. start builds the launcher activity and captures it, clicks its start button, then builds
 * whichever activity that click asked for, passing the same intent, and captures that as well.
 */
package com.dd.dslrcamera.dslrphotoeditor.magiccamera.dslreffect;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.dd.dslrcamera.dslrphotoeditor.magiccamera.dslreffect.act.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part, run by the README's start command: launches the launcher activity under
 * Robolectric, presses start, and writes a screenshot of each window opened to target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunApp {

    @Test
    public void start() throws Exception {
        Activity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        screenshot(start, "1-start");
        start.findViewById(R.id.startBtn).performClick();
        // The click only records the intent; nothing runs until the next step builds the named
        // class from it.
        Intent next = shadowOf(start).getNextStartedActivity();
        Activity home = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                .asSubclass(Activity.class), next).setup().get();
        screenshot(home, "2-home");
    }

    private static void screenshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // setup() has laid out the window, so the decor view has a size; createBitmap rejects a
        // zero width or height.
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        // Relative to the test's working directory; each run overwrites screenshots of the same
        // name.
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + new File(dir, name + ".png").getAbsolutePath());
    }
}
