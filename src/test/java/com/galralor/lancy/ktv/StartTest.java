/*
 * Starts the app's launcher activity under Robolectric, follows each activity it starts on its
 * own, and renders the last one to a PNG. The only assertion is that a launcher intent exists; the
 * screen reached and whether it is finishing are printed for reading, not checked.
 */
package com.galralor.lancy.ktv;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start: the launcher intent resolved from the manifest, started the way the TV's launcher
 * does; prints which screen it reached and whether it finished, and writes target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
public class StartTest {

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertNotNull("no launcher activity in the manifest", launch);
        // The launch intent's component names the class, which is loaded so Robolectric can build
        // that exact activity with the intent.
        Class<? extends Activity> clazz = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(clazz, launch).setup();
        // Idling runs work posted during setup, which may start the next activity.
        shadowOf(Looper.getMainLooper()).idle();
        Activity activity = controller.get();

        // Follow the screens the start opens on its own (splash → init/sync → main).
        Intent next;
        // Each pass reads the activity the current one started and builds it. The loop stops when
        // nothing was started or the intent names no component, since only an explicit class can
        // be built. Starts delayed past the current clock are not followed, because idle does not
        // advance time.
        while ((next = shadowOf(activity).getNextStartedActivity()) != null && next.getComponent() != null) {
            Class<? extends Activity> nextClass = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            activity = Robolectric.buildActivity(nextClass, next).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
        }

        System.out.println("START: reached " + activity.getClass().getName()
                + ", finished: " + activity.isFinishing());

        // The decor view is measured and laid out at exactly 960 by 540 px before drawing, so the
        // picture has the test's size.
        View decor = activity.getWindow().getDecorView();
        int width = 960, height = 540;
        decor.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, width, height);
        // In native graphics mode, drawing produces real pixels in this bitmap.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and opening the stream throws if target
        // does not exist. PNG is lossless, so the quality of 100 is ignored.
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("START: window written to " + png.getAbsolutePath());
    }
}
