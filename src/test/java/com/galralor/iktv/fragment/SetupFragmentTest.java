/*
 * Robolectric tests that build a bare Activity, attach SetupFragment or AboutDialog to it, click
 * through their views, and check the results in CommonManager, on RxBus and on the KtvServer.
 * Views are found by their visible text through a depth-first search, and each setup item is found
 * by climbing from its title up to the RecyclerView's direct child. Main-looper tasks run only
 * when idle() or await() drains them, so every click that posts work is followed by one of these
 * before anything is asserted. Any RxBus subscription a test makes is keyed on the test instance
 * and dropped in tearDown.
 */
package com.galralor.iktv.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.galralor.commons.app.CustomAlertDialog;
import com.galralor.commons.helper.RxBus;
import com.galralor.commons.util.DeviceUtils;
import com.galralor.iktv.R;
import com.galralor.iktv.dialog.AboutDialog;
import com.galralor.iktv.enums.PreferredMediaType;
import com.galralor.iktv.event.CommonEvent;
import com.galralor.iktv.helper.CommonManager;
import com.galralor.iktv.helper.MediaHelper;
import com.galralor.stub.server.InstallServiceModule;
import com.galralor.stub.server.KtvServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemProperties;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * The settings page: a switch keeps its value and tells its listener; the preferred media type
 * changes only when its dialog is confirmed; the about dialog's update
 * button finds a newer version on the (replacement) update server and offers it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
public class SetupFragmentTest {

    private final Context mContext = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        // Drops every subscription added with this instance as key, so a later test's events never
        // reach a list from an earlier test.
        RxBus.getInstance().unRegisterSubscribe(this);
    }

    @Test
    public void switchIsKeptAndReachesItsListener() {
        // The current value is read rather than assumed because CommonManager keeps it between
        // tests; the test then expects exactly its inverse, whichever it was.
        final boolean before = CommonManager.getInstance(mContext).exitAppByBack();
        final List<Boolean> received = new ArrayList<>();
        // Subscribes before the page is shown, so the event from the click is caught; each event's
        // isEnabled value is added to received.
        RxBus.getInstance().addDisposable(this, RxBus.getInstance().registerSubscribe(
                CommonEvent.ExitAppByBackStateChangedEvent.class, event -> received.add(event.isEnabled()),
                error -> { }));

        ViewGroup page = showSetupFragment();
        assertEquals(before, findSwitch(page, R.string.setup_item_title_exit_by_back).isChecked());
        // The click goes to the whole item row, not to the switch, and that row click must toggle
        // the setting.
        findItemView(page, R.string.setup_item_title_exit_by_back).performClick();
        // Runs the main looper's queued tasks so that the work posted by the click has finished
        // before the checks.
        idle();

        assertEquals(!before, CommonManager.getInstance(mContext).exitAppByBack());
        // Exactly one event: a single click must not report the change twice.
        assertEquals(1, received.size());
        assertEquals(!before, received.get(0));
        // a new settings page shows the kept value
        assertEquals(!before, findSwitch(showSetupFragment(), R.string.setup_item_title_exit_by_back).isChecked());
    }

    @Test
    public void preferredMediaTypeChangesOnlyWhenConfirmed() {
        // the music score state and the stored type are kept by singletons across tests
        Integer state = MediaHelper.getInstance().getMusicScoreState(mContext);
        final int before = CommonManager.getInstance(mContext).getPreferredMediaType();
        // The score state is forced to 1 for this test; the finally block puts back both it and
        // the stored type, so the singletons leave the test as they entered it, even when an
        // assertion fails.
        MediaHelper.getInstance().setMusicScoreState(1);
        try {
            assertPreferredMediaTypeChangesOnlyWhenConfirmed(before);
        } finally {
            MediaHelper.getInstance().setMusicScoreState(state);
            CommonManager.getInstance(mContext).setPreferredMediaType(before);
        }
    }

    private void assertPreferredMediaTypeChangesOnlyWhenConfirmed(int before) {
        // Picks the label of the type that is not stored now: music score when SONG is stored,
        // song otherwise, so clicking it is always a change.
        final String other = mContext.getString(before == PreferredMediaType.SONG.getType() ? R.string.music_score : R.string.song);
        ViewGroup page = showSetupFragment();

        // ticked, then left with Back: the stored type stays
        findItemView(page, R.string.setup_item_title_preferred_media_type).performClick();
        // The latest dialog is the one that the item click has just opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        findText(dialog.getWindow().getDecorView(), other).performClick();
        // Back after ticking must discard the choice; idle() runs any deferred store before the
        // check.
        dialog.onBackPressed();
        idle();
        assertEquals(before, CommonManager.getInstance(mContext).getPreferredMediaType());

        // ticked and confirmed: kept
        findItemView(page, R.string.setup_item_title_preferred_media_type).performClick();
        dialog = ShadowDialog.getLatestDialog();
        findText(dialog.getWindow().getDecorView(), other).performClick();
        // Confirming with btn_ok is the only path on which the new choice should be stored.
        dialog.findViewById(R.id.btn_ok).performClick();
        idle();
        // Checked only as different from before, which holds whichever of the two types was
        // stored.
        assertTrue(before != CommonManager.getInstance(mContext).getPreferredMediaType());
    }

    @Test
    public void aboutDialogOffersANewerVersion() throws Exception {
        // The server is a process-wide instance, so it is reset before this test registers its
        // update.
        KtvServer server = KtvServer.getInstance();
        server.reset();
        // Debug mode together with the debug host sends the app's server requests to
        // server.getBaseUrl().
        ShadowSystemProperties.override(DeviceUtils.PROPERTY_DEBUG_MODE, "true");
        ShadowSystemProperties.override(DeviceUtils.PROPERTY_DEBUG_HOST, server.getBaseUrl());
        byte[] apk = "new version of the app".getBytes(StandardCharsets.UTF_8);
        // Offers version code 30300 named "30.3.0"; the final assertion expects the package to be
        // fetched as apps/<package>-30300.apk.
        InstallServiceModule.on(server).putUpdate(mContext.getPackageName(), 30300, "30.3.0", apk);
        // the install provider keeps its roots for the process, and each test has its own folders
        Field roots = FileProvider.class.getDeclaredField("sCache");
        // The field is private, so access has to be opened before it can be read.
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();

        // A fresh Activity owns the dialog; the dialog is shown and its update button clicked with
        // no idle in between.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AboutDialog about = new AboutDialog(activity, R.style.AboutDialogStyle);
        about.show();
        about.findViewById(R.id.btn_update).performClick();

        // The offer does not appear within a single idle, so await keeps idling the looper until
        // the latest dialog is a CustomAlertDialog, failing after 20 seconds.
        await(() -> ShadowDialog.getLatestDialog() instanceof CustomAlertDialog);
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing());
        // The offer's text must contain the version name that the server reported.
        TextView message = findText(offer.getWindow().getDecorView(), "30.3.0");
        assertNotNull(message);

        // accepted: downloaded, checked and handed to the installer
        Button ok = (Button) findText(offer.getWindow().getDecorView(), mContext.getString(R.string.c_ok));
        ok.performClick();
        final Intent[] install = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so the lambda stores it in an
        // array slot, since a lambda cannot assign a local variable.
        await(() -> (install[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        // The MIME type Android uses for an application package.
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        // Shows that the package was downloaded from the server, named by package and version
        // code.
        assertTrue(server.getRequests().contains("GET apps/" + mContext.getPackageName() + "-30300.apk"));
    }

    /**
     * Each call builds a new Activity and a new fragment, so a second call shows the value as read
     * again from storage.
     */
    private ViewGroup showSetupFragment() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SetupFragment fragment = new SetupFragment();
        // commitNow adds the fragment synchronously, so getView() is set once the looper has
        // idled.
        activity.getFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idle();
        return (ViewGroup) fragment.getView();
    }

    private View findItemView(ViewGroup root, int titleRes) {
        View title = findText(root, mContext.getString(titleRes));
        assertNotNull("no item " + mContext.getString(titleRes), title);
        // the setup item is the RecyclerView's child holding the title
        View view = title;
        // Requires the title to sit somewhere beneath a RecyclerView; the loop climbs one parent
        // at a time until that parent is the RecyclerView.
        while (!(view.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    private Switch findSwitch(ViewGroup root, int titleRes) {
        return findItemView(root, titleRes).findViewById(R.id.switch_view);
    }

    private static TextView findText(View view, String text) {
        // Matches on contains, not equality, so a value inside a longer message (such as "30.3.0")
        // is found; the first match in depth-first order wins, and null means no match.
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void await(BooleanSupplier condition) {
        // Tests the condition before the first idle, then sleeps 50 ms and idles until it holds;
        // after 20 seconds it fails with "Timed out".
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("Timed out");
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            idle();
        }
    }
}
