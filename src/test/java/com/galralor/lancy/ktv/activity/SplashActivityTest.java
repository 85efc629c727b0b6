/*
 * Checks SplashActivity's buttons and its move to MainActivity. Each test builds the activity
 * under Robolectric and, once onCreate has been refused, sets the layout, calls the private
 * initView through reflection and sets the private mCheckDBCompleted flag before starting and
 * resuming it. The first test pauses the Choreographer so that the endlessly looping letters do
 * not keep the looper busy, then opens and cancels the device-info and clear-data dialogs. The
 * second test polls, mixing real sleeps with looper time, until the activity has started
 * MainActivity and is finishing.
 */
package com.galralor.lancy.ktv.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galralor.commons.util.ApplicationUtils;
import com.galralor.iktv.dialog.ClearDataDialog;
import com.galralor.iktv.dialog.DeviceInfoDialog;
import com.galralor.lancy.ktv.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;

/**
 * The splash screen's buttons, behind the device check: onCreate refuses the device and finishes,
 * the test then runs the set-up a passed check runs (the layout and initView).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
public class SplashActivityTest {

    @Test
    public void buttonsShowDeviceInfoAndClearData() throws Exception {
        // the splash letters loop for ever: their frames wait for the clock instead of running in idle()
        ShadowChoreographer.setPaused(true);
        // Passes false here, while the other test passes true and waits for the move to
        // MainActivity.
        ActivityController<SplashActivity> controller = startBehindTheCheck(false);
        SplashActivity activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();

        activity.findViewById(R.id.device_info).performClick();
        Dialog info = ShadowDialog.getLatestDialog();
        // getLatestDialog gives the dialog the click just showed, and the instanceof check makes
        // sure it is the device-info one.
        assertTrue(info instanceof DeviceInfoDialog && info.isShowing());
        // The version name may sit deep in the layout, so hasText walks the whole content tree.
        assertTrue("the app version row", hasText((ViewGroup) info.findViewById(android.R.id.content),
                ApplicationUtils.getVersionName(activity)));
        info.findViewById(R.id.iv_cancel).performClick();
        assertFalse(info.isShowing());

        activity.findViewById(R.id.clear_data).performClick();
        Dialog clear = ShadowDialog.getLatestDialog();
        assertTrue(clear instanceof ClearDataDialog && clear.isShowing());
        clear.findViewById(R.id.btn_cancel).performClick();
        assertFalse(clear.isShowing());
        controller.pause().stop().destroy();
    }

    @Test
    public void letterLoopMovesOnToTheMainScreen() throws Exception {
        ActivityController<SplashActivity> controller = startBehindTheCheck(true);
        SplashActivity activity = controller.get();
        Intent next = null;
        // Allows at most 100 rounds of 20 ms real sleep and 100 ms of looper time, that is about 2
        // s of real time and 10 s of main-looper time.
        for (int i = 0; i < 100 && next == null; i++) {
            // each letter's animation is loaded on a background thread, in real time
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // Gives null while nothing has been started yet, which keeps the loop going.
            next = shadowOf(activity).getNextStartedActivity();
        }
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    /**
     * onCreate with the refused device, then the set-up a passed check runs (the layout and
     * initView), with the database check done or not.
     */
    private static ActivityController<SplashActivity> startBehindTheCheck(boolean dbChecked) throws Exception {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).create();
        SplashActivity activity = controller.get();
        assertTrue("the device check refuses this host", activity.isFinishing());
        // Clears the flag set by the refused onCreate, so that the layout and lifecycle steps
        // below act on an activity that is not finishing.
        shadowOf(activity).resetIsFinishing();
        activity.setContentView(R.layout.activity_splash);
        Method initView = SplashActivity.class.getDeclaredMethod("initView");
        // initView is private, hence the reflection; it runs after setContentView, once the splash
        // layout is in place.
        initView.setAccessible(true);
        initView.invoke(activity);
        Field checked = SplashActivity.class.getDeclaredField("mCheckDBCompleted");
        checked.setAccessible(true);
        // Set before start and resume, so the flag is in place when onStart and onResume run.
        checked.setBoolean(activity, dbChecked);
        return controller.start().resume().visible();
    }

    private static boolean hasText(ViewGroup group, String text) {
        for (int i = 0; i < group.getChildCount(); i++) {
            // Searches depth first for a TextView whose text equals the string, or a nested group
            // holding one; contentEquals compares the CharSequence, so styled text matches too.
            if (group.getChildAt(i) instanceof TextView && text.contentEquals(((TextView) group.getChildAt(i)).getText())
                    || group.getChildAt(i) instanceof ViewGroup && hasText((ViewGroup) group.getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }
}
