/*
 * Robolectric tests drive the home activity on a 960x540 landscape screen through its fragments,
 * event bus, broadcasts and timers, and one test covers the first-run set-up activity. Before each
 * test, setUp copies a catalogue database into the app's private songDB directory. startMain then
 * builds the activity, checks that onCreate finished it, clears that flag, sets the screen size,
 * calls init and brings it to visible. Tests post RxBus events or tap views, then poll with
 * waitFor, which runs queued main-looper work between checks, and read each fragment's adapter
 * list by reflection through data. Timed behaviour is stepped with an RxJava TestScheduler
 * installed as the computation scheduler and removed in a finally block.
 */
package com.galralor.lancy.ktv.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Fragment;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.os.UserHandle;
import android.os.storage.StorageManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galralor.commons.helper.DeviceManager;
import com.galralor.commons.helper.RxBus;
import com.galralor.commons.util.DeviceUtils;
import com.galralor.desktop.base.BaseRecyclerViewAdapter;
import com.galralor.iktv.R;
import com.galralor.iktv.config.ItemConstants;
import com.galralor.iktv.db.MediaDBManager;
import com.galralor.iktv.dialog.AboutDialog;
import com.galralor.iktv.dialog.ImprovedProgressDialog;
import com.galralor.iktv.dialog.MiniProgramDialog;
import com.galralor.iktv.entity.DemandMedia;
import com.galralor.iktv.entity.DownloadMedia;
import com.galralor.iktv.entity.Media;
import com.galralor.iktv.entity.Singer;
import com.galralor.iktv.entity.Song;
import com.galralor.iktv.event.CommonEvent;
import com.galralor.iktv.event.MediaEvent;
import com.galralor.iktv.fragment.GradingScoresFragment;
import com.galralor.iktv.fragment.MediasFragment;
import com.galralor.iktv.fragment.RecyclerViewFragment;
import com.galralor.iktv.fragment.ShortCutFragment;
import com.galralor.iktv.fragment.SingersFragment;
import com.galralor.iktv.fragment.VarietyFragment;
import com.galralor.iktv.helper.CommonManager;
import com.galralor.iktv.helper.DemandMediaManager;
import com.galralor.iktv.helper.DeviceHelperer;
import com.galralor.iktv.helper.MediaHelper;
import com.galralor.iktv.helper.MediaManager;
import com.galralor.iktv.helper.MediaUpdateManager;
import com.galralor.iktv.helper.SPManager;
import com.galralor.iktv.service.CommonService;
import com.galralor.iktv.ui.InputPanel;
import com.galralor.lancy.ktv.helper.StyleHelper;
import com.galralor.lancy.ktv.ui.DownloadSongMonitor;
import com.galralor.stub.server.KtvServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDisplayManager;
import org.robolectric.shadows.ShadowSystemProperties;
import org.robolectric.shadows.StorageVolumeBuilder;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

/**
 * The home screen's jobs, behind the device check: onCreate refuses the device and finishes, the
 * test then runs the setup a passed check would run (init) and drives the jobs through it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
public class MainActivityTest {

    /**
     * The Robolectric application context, used for files, preferences, broadcasts and the
     * singleton managers.
     */
    private Context mContext;
    /**
     * Stays null until a test starts the activity, so tearDown only drives a lifecycle that was
     * actually begun.
     */
    private ActivityController<MainActivity> mController;
    private MainActivity mActivity;

    @Before
    public void setUp() throws Exception {
        mContext = RuntimeEnvironment.getApplication();
        // REPLACE_EXISTING overwrites a catalogue left by an earlier test or by the first-run
        // test, so every test starts from the same file.
        Files.copy(Paths.get("stubs/song.db"),
                new File(mContext.getDir("songDB", Context.MODE_PRIVATE), "song.db").toPath(),
                StandardCopyOption.REPLACE_EXISTING);
        // Called only after the copy, so the manager checks the freshly placed file rather than an
        // old or missing one.
        MediaManager.getInstance().checkDatabase(mContext);
    }

    @After
    public void tearDown() {
        if (mController != null) {
            // The activity is taken down in the order Android requires: pause, then stop, then
            // destroy.
            mController.pause().stop().destroy();
        }
        // These managers are process-wide singletons that outlive a test, so their onDestroy runs
        // once the activity is gone.
        MediaDBManager.getInstance(mContext).onDestroy();
        DemandMediaManager.getInstance(mContext).onDestroy();
    }

    /**
     * Polls at most 250 times with a 20 ms sleep each, about five seconds in all. Each round first
     * runs pending main-looper work, so results posted by background threads are delivered before
     * the next check. Example: a condition that turns true after three rounds ends the loop at i =
     * 3.
     */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // One last idle and check after the loop, so a condition reached in the final round still
        // passes and an unreached one fails with a message.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("condition not reached", condition.getAsBoolean());
    }

    /**
     * onCreate with the refused device, then the setup of a passed check.
     */
    static ActivityController<MainActivity> startMain(Intent intent) {
        // create() runs onCreate, where the device check refuses this host.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).create();
        MainActivity activity = controller.get();
        // If a host ever passed the check, the test stops here instead of running the setup a
        // second time.
        assertTrue("the device check refuses this host", activity.isFinishing());
        // Clears the finishing flag left by onCreate; without this, later checks of isFinishing
        // (exit, freeze, back) would be true from the start.
        shadowOf(activity).resetIsFinishing();
        // Set before init to match the w960dp-h540dp mdpi qualifier, where one dp is one pixel.
        activity.mScreenWidth = 960;
        activity.mScreenHeight = 540;
        activity.init();
        // The rest of the lifecycle runs after init, and the idle delivers whatever init and
        // resume posted.
        controller.start().resume().visible();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    private void start() {
        // Keeps both the controller and the activity, so tearDown can destroy the instance this
        // test started.
        mController = startMain(new Intent(mContext, MainActivity.class));
        mActivity = mController.get();
    }

    private Fragment fragment(String tag) {
        // Returns null until a fragment with that tag has been added, so callers poll on it.
        return mActivity.getFragmentManager().findFragmentByTag(tag);
    }

    @SuppressWarnings("unchecked")
    static <T> List<T> data(Object fragment, String field) throws Exception {
        Class<?> clazz = fragment.getClass();
        Field f = null;
        // Climbs from the runtime class toward its superclasses until one declares the field,
        // because the adapter fields may be declared in a shared base fragment. If no class
        // declares the name, the search ends in an exception, which the polling lambdas catch as
        // not yet ready.
        while (f == null) {
            try {
                f = clazz.getDeclaredField(field);
            } catch (NoSuchFieldException e) {
                clazz = clazz.getSuperclass();
            }
        }
        f.setAccessible(true);
        BaseRecyclerViewAdapter<T> adapter = (BaseRecyclerViewAdapter<T>) f.get(fragment);
        // Returns null while the fragment has not yet created its adapter, which is why every
        // poller checks for null first.
        return adapter == null ? null : adapter.getDataList();
    }

    private static Object field(Object target, String name) throws Exception {
        // Unlike data, this looks only at fields declared on the runtime class itself, not on its
        // superclasses.
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(target);
    }

    /**
     * Writes a static field, passing a null target. It is used to drop a cached instance so that
     * the next lookup is built under the system properties the test has just overridden.
     */
    private static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    @Test
    public void homeTileOpensItsFragment() throws Exception {
        start();
        ViewGroup recycler = mActivity.mPageContainer.findViewById(R.id.recycler_view);
        // The tile exists only after the home page's recycler has laid it out, which can take
        // several looper rounds.
        waitFor(() -> recycler.findViewWithTag(0) != null);
        // the tiles take a tap as a touch DOWN/UP pair (their touch listener), not as a click
        View tile = recycler.findViewWithTag(0);
        tile.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        tile.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        // isVisible needs the fragment to be added, not hidden, and attached to a window, so this
        // checks more than being added.
        waitFor(() -> fragment("SingersFragment") != null && fragment("SingersFragment").isVisible());
    }

    @Test
    public void win01TileOpensItsList() throws Exception {
        // Overrides the UI-style property before start, so the activity builds the home layout for
        // style "1".
        ShadowSystemProperties.override("persist.sys.ktv.ui_style", "1");
        // Drops the cached style instance, which may have been built under the default property by
        // an earlier test.
        setStatic(StyleHelper.class, "mInstance", null);
        start();
        ViewGroup tile = mActivity.findViewById(R.id.item_05);
        // The label is trimmed before comparison, so padding spaces in the layout text do not
        // matter.
        assertEquals(mContext.getString(R.string.title_language), ((TextView) tile.findViewWithTag("label")).getText().toString().trim());
        tile.performClick();
        waitFor(() -> fragment("MediasFragment") != null);
        ViewGroup tabs = fragment("MediasFragment").getView().findViewById(R.id.tab_container);
        // The language list opens on its first tab, read here from the first child of the tab
        // strip.
        assertEquals("Mandarin", ((TextView) tabs.getChildAt(0)).getText().toString());
    }

    @Test
    public void singerOpensThatSingersSongs() throws Exception {
        start();
        // Event 0 asks the activity to show the singers list.
        RxBus.getInstance().post(new CommonEvent.ShowFragmentEvent(0));
        waitFor(() -> fragment("SingersFragment") != null);
        SingersFragment singers = (SingersFragment) fragment("SingersFragment");
        // Waits for the data and for laid-out rows, because findViewByPosition returns null for a
        // position that has no view.
        waitFor(() -> {
            try {
                List<Singer> list = data(singers, "mDataAdapter");
                return list != null && !list.isEmpty() && singers.getRecyclerView().getChildCount() > 0;
            } catch (Exception e) {
                return false;
            }
        });
        List<Singer> list = data(singers, "mDataAdapter");
        // The name is taken from the adapter data, not from the view, so the filter is checked
        // against the model.
        String name = list.get(0).getName();
        // the first singer's tile in the grid
        View tile = singers.getRecyclerView().getLayoutManager().findViewByPosition(0);
        assertNotNull(tile);
        tile.performClick();
        waitFor(() -> fragment("MediasFragment") != null);
        MediasFragment medias = (MediasFragment) fragment("MediasFragment");
        waitFor(() -> {
            try {
                List<Media> songs = data(medias, "mDataAdapter");
                return songs != null && !songs.isEmpty();
            } catch (Exception e) {
                return false;
            }
        });
        // Every listed song must name the chosen singer among its singers; contains matches the
        // name anywhere in that field.
        for (Media media : MainActivityTest.<Media>data(medias, "mDataAdapter")) {
            assertTrue(media.getName() + " is sung by " + name, media.getSingerNames().contains(name));
        }
        // Opening the songs hides the singers fragment instead of removing it, which is what lets
        // back return to it.
        assertTrue(singers.isHidden());
    }

    @Test
    public void lettersFilterTheSongList() throws Exception {
        start();
        // Event 3 opens the songs list.
        RxBus.getInstance().post(new CommonEvent.ShowFragmentEvent(3));
        waitFor(() -> fragment("MediasFragment") != null);
        MediasFragment medias = (MediasFragment) fragment("MediasFragment");
        waitFor(() -> {
            try {
                List<Media> songs = data(medias, "mDataAdapter");
                // More than two songs are needed so that a filtered list can be shown to be both
                // non-empty and smaller.
                return songs != null && songs.size() > 2;
            } catch (Exception e) {
                return false;
            }
        });
        // The unfiltered count, taken before any letter is pressed.
        int all = MainActivityTest.<Media>data(medias, "mDataAdapter").size();
        InputPanel panel = medias.getView().findViewById(R.id.input_panel);
        ViewGroup content = panel.findViewById(R.id.content_container);
        content.getChildAt(0).findViewById(1000 + 17).performClick(); // Q (青花瓷 qhc)
        waitFor(() -> {
            try {
                List<Media> songs = data(medias, "mDataAdapter");
                // A list that is smaller but not empty shows that the filter ran and that at least
                // one song matched.
                return songs.size() > 0 && songs.size() < all;
            } catch (Exception e) {
                return false;
            }
        });
        for (Media media : MainActivityTest.<Media>data(medias, "mDataAdapter")) {
            // The acronym is upper-cased, so a stored lower-case acronym still counts.
            assertTrue(media.getAcronym(), media.getAcronym().toUpperCase().startsWith("Q"));
        }
    }

    @Test
    public void demandedTabListsWhatWasDemanded() throws Exception {
        // the player drops a demanded song that has no media file
        File media = new File(android.os.Environment.getExternalStorageDirectory(), "IKTV/Medias/song0/10002");
        // The directory tree is created first; Files.write creates the file but not its missing
        // parents.
        media.getParentFile().mkdirs();
        // Sixteen zero bytes are enough for the file to exist before the activity starts.
        Files.write(media.toPath(), new byte[16]);
        start();
        // blockingFirst waits for the catalogue lookup, so the song is loaded before it is
        // demanded.
        Media song = MediaManager.getInstance().getSongByNumber(mContext, 10002).blockingFirst();
        // demandMedia reports whether the song was accepted; a false here would leave the tab
        // empty.
        assertTrue(MediaManager.getInstance().demandMedia(mContext, song));
        // Event 30 shows the shortcut fragment, whose demanded-songs adapter is read below.
        RxBus.getInstance().post(new CommonEvent.ShowFragmentEvent(30));
        waitFor(() -> fragment("ShortCutFragment") != null);
        ShortCutFragment shortCut = (ShortCutFragment) fragment("ShortCutFragment");
        waitFor(() -> {
            try {
                List<DemandMedia> demanded = data(shortCut, "mDemandMediaAdapter");
                return demanded != null && !demanded.isEmpty();
            } catch (Exception e) {
                return false;
            }
        });
        List<DemandMedia> demanded = data(shortCut, "mDemandMediaAdapter");
        // Exactly one entry shows that the song was queued only once.
        assertEquals(1, demanded.size());
        assertEquals(Integer.valueOf(10002), demanded.get(0).getNumber());
    }

    @Test
    @Config(qualifiers = "w800dp-h600dp-land-mdpi")
    public void downOnTheLastRowLoadsTheNextPage() throws Exception {
        // at 800x600 a variety page holds five rows; the category it opens on (crosstalk, type 2) has six songs
        start();
        RxBus.getInstance().post(new CommonEvent.ShowFragmentEvent(7));
        waitFor(() -> fragment("VarietyFragment") != null);
        VarietyFragment variety = (VarietyFragment) fragment("VarietyFragment");
        // Six songs in the category and five rows on screen mean the first page is full and one
        // song is left for the next page.
        waitFor(() -> variety.getCount() == 6 && variety.getRecyclerView().getChildCount() == 5);
        // A current count of 5 says that only the first page has been loaded.
        assertEquals(5, variety.getCurCount());
        // DPAD_DOWN on the focused last row with nothing focusable below it (the bars, the page
        // indicator and the home page behind are set aside) reaches the bottom listener: the next page
        View last = variety.getRecyclerView().getLayoutManager().findViewByPosition(4);
        for (View view : last.getRootView().getFocusables(View.FOCUS_DOWN)) {
            // Only direct children of the list stay focusable, so the focus search below the last
            // row finds nothing.
            view.setFocusable(view.getParent() == variety.getRecyclerView());
        }
        assertTrue(last.requestFocus());
        // The DOWN key is sent as a key-up to the focused last row, and the returned true shows
        // that something consumed it.
        assertTrue(last.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_DOWN)));
        // 5 + 1: the second page adds the sixth song.
        waitFor(() -> variety.getCurCount() == 6);
        List<Media> page = data(variety, "mDataAdapter");
        // The adapter holds only the current page, so after the turn it has the single remaining
        // song.
        assertEquals(1, page.size());
        assertEquals(Integer.valueOf(10015), page.get(0).getNumber());
    }

    @Test
    public void aSwipeAcrossTheRowsTurnsThePage() throws Exception {
        start();
        RxBus.getInstance().post(new CommonEvent.ShowFragmentEvent(3));
        waitFor(() -> fragment("MediasFragment") != null);
        MediasFragment medias = (MediasFragment) fragment("MediasFragment");
        // Ten rows mean the first page is full, which is the condition for the page indicator to
        // show.
        rows(medias, 10);
        waitFor(() -> medias.getPageIndicator().getVisibility() == View.VISIBLE);
        // a row takes the touch-down; the list takes the gesture over once it also moves down
        ViewGroup list = medias.getRecyclerView();
        View row = list.getChildAt(1);
        // The touch starts at 80% of the second row's width and half its height, so a leftward
        // drag has room inside the list.
        float x = row.getLeft() + row.getWidth() * 0.8f, y = row.getTop() + row.getHeight() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        // The first move also goes 60 px down, which is what lets the list take the gesture from
        // the row; the next move then carries it 200 px left.
        list.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, x - 20, y + 60, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_MOVE, x - 200, y + 60, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 30, MotionEvent.ACTION_UP, x - 200, y + 60, 0));
        // A count above ten shows that the next page was loaded by the swipe.
        waitFor(() -> medias.getCurCount() > 10);
    }

    @Test
    public void leavingTheLocalListWhileDeletingBringsBackTheBackButton() throws Exception {
        // a full disk opens the local list in delete mode
        start();
        // KEY_ITEM_SHAKING set to true opens the local list in its delete mode.
        Bundle args = new Bundle();
        args.putBoolean(ItemConstants.KEY_ITEM_SHAKING, true);
        RxBus.getInstance().post(new CommonEvent.ShowFragmentEvent(ItemConstants.ITEM_LOCAL_MEDIAS, args));
        waitFor(() -> fragment("MediasFragment") != null && fragment("MediasFragment").getView() != null);
        MediasFragment medias = (MediasFragment) fragment("MediasFragment");
        View back = (View) field(medias, "mBackButton");
        // In delete mode the back button is hidden.
        waitFor(() -> back.getVisibility() != View.VISIBLE);
        // Choosing the songs item leaves the local list; after ten rows load, the back button must
        // be visible again.
        click(medias, R.id.item_container, ItemConstants.ITEM_SONGS);
        rows(medias, 10);
        assertEquals(View.VISIBLE, back.getVisibility());
    }

    @Test
    public void backClosesTheFragment() throws Exception {
        start();
        RxBus.getInstance().post(new CommonEvent.ShowFragmentEvent(7));
        waitFor(() -> fragment("VarietyFragment") != null);
        // Back with a fragment open closes the fragment rather than the activity.
        mActivity.onBackPressed();
        waitFor(() -> fragment("VarietyFragment") == null);
        // The back stack is empty and the activity keeps running.
        assertEquals(0, mActivity.getFragmentManager().getBackStackEntryCount());
        assertFalse(mActivity.isFinishing());
    }

    @Test
    public void freeTipsInTheStatusBarOpenTheAboutDialog() throws Exception {
        // Stored before start, so the header reads the tips while it is being built.
        CommonManager.getInstance(mContext).setDeviceSplashTips("Free for 30 days");
        start();
        TextView tips = mActivity.mHeader.findViewById(R.id.tv_free_tips);
        // isShown needs the view and all its parents to be visible, and non-empty text shows that
        // the tips were written.
        assertTrue(tips.isShown() && tips.getText().length() > 0);
        tips.performClick();
        // ShadowDialog records the latest dialog shown, so this is the dialog opened by the tap.
        Dialog about = ShadowDialog.getLatestDialog();
        assertTrue(about instanceof AboutDialog && about.isShowing());
        // The dialog repeats the exact tips text stored above.
        assertEquals("Free for 30 days", ((TextView) about.findViewById(R.id.free_tips)).getText().toString());
    }

    @Test
    public void appExitEventFinishes() throws Exception {
        start();
        assertFalse(mActivity.isFinishing());
        // An exit event, here with an empty string, is enough to finish the activity.
        RxBus.getInstance().post(new CommonEvent.AppExitEvent(""));
        waitFor(() -> mActivity.isFinishing());
    }

    @Test
    public void freezeOpensDeviceFreezeActivityWithItsMessage() throws Exception {
        start();
        // Work mode 2 carries a message that must reach the next screen.
        RxBus.getInstance().post(new CommonEvent.UpdateDeviceWorkModeEvent(2, "frozen by the server"));
        waitFor(() -> mActivity.isFinishing());
        // The finished activity's next started intent holds the freeze screen and the message
        // under the "message" extra.
        Intent next = shadowOf(mActivity).getNextStartedActivity();
        assertEquals(DeviceFreezeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("frozen by the server", next.getStringExtra("message"));
    }

    @Test
    public void fastLaunchOpensTheIntentsItemType() throws Exception {
        // The itemType extra alone opens the singers list at launch, with no event posted.
        Intent intent = new Intent(mContext, MainActivity.class).putExtra("itemType", 0);
        mController = startMain(intent);
        mActivity = mController.get();
        waitFor(() -> fragment("SingersFragment") != null);
    }

    @Test
    public void updateConfirmedFromTheShortcutBarShowsItsProgressOnMainStartedAgainAndClosesIt() throws Exception {
        // Resets the local server so update checks start from its initial state.
        KtvServer.getInstance().reset();
        ShadowSystemProperties.override(DeviceUtils.PROPERTY_DEBUG_MODE, "true");
        // Debug mode together with the debug host sends the app's requests to the local server's
        // base URL.
        ShadowSystemProperties.override(DeviceUtils.PROPERTY_DEBUG_HOST, KtvServer.getInstance().getBaseUrl());
        start();
        // A first activity is started and destroyed before a second one, so the progress dialog
        // must be tied to the instance that is running now.
        mController.pause().stop().destroy();
        start();
        ((View) field(mActivity.mShortcutBar, "mUpdateSongItem")).performClick();
        // The latest dialog is the confirmation, and its OK button starts the update.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof ImprovedProgressDialog);
        // The dialog's context wraps the second activity itself, not the destroyed first one.
        assertSame(mActivity, ((ContextWrapper) progress.getContext()).getBaseContext());
        // Passes only when the dialog has closed and the update manager has also stopped updating.
        waitFor(() -> !progress.isShowing() && !MediaUpdateManager.getInstance(mContext).isUpdating());
    }

    @Test
    public void aMountedSticksBaseSongsAreCopiedAndMarkedLocal() throws Exception {
        File storage = Environment.getExternalStorageDirectory();
        // Registers a mounted primary volume at the external storage directory, where the copied
        // songs must land.
        shadowOf(mContext.getSystemService(StorageManager.class)).addStorageVolume(new StorageVolumeBuilder(
                "primary", storage, "Internal storage", UserHandle.getUserHandleForUid(0), Environment.MEDIA_MOUNTED).build());
        File stick = new File(mContext.getFilesDir(), "usb0");
        // The song file sits on the stick under BaseSongs, in a song0 subfolder named by its
        // number.
        File song = new File(stick, "BaseSongs/song0/10005");
        song.getParentFile().mkdirs();
        Files.write(song.toPath(), new byte[16]);
        start();
        // the service MainActivity starts (the host does not create it): it runs the media sync
        ServiceController<CommonService> service = Robolectric.buildService(CommonService.class).create();
        // Before the mount the song is not marked local, so the final check shows a change.
        assertFalse(MediaManager.getInstance().getSongByNumber(mContext, 10005).blockingFirst().isLocal());
        mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.fromFile(stick)));
        // Both the copy, at the full 16 bytes, and the local flag in the catalogue must be in
        // place.
        waitFor(() -> new File(storage, "IKTV/Medias/song0/10005").length() == 16
                && MediaManager.getInstance().getSongByNumber(mContext, 10005).blockingFirst().isLocal());
        // Destroys the service so it receives no broadcasts in later tests.
        service.destroy();
    }

    @Test
    public void withASecondScreenTheDownloadMonitorStaysHidden() throws Exception {
        ShadowSystemProperties.override(DeviceUtils.PROPERTY_DUAL_SCREEN, "true");
        ShadowSystemProperties.override(DeviceUtils.PROPERTY_DUAL_SCREEN_TYPE, "1");
        // A second display, together with the dual-screen properties, makes the device report two
        // screens.
        ShadowDisplayManager.addDisplay("w960dp-h540dp");
        // Cleared before start so the activity builds the helper under the dual-screen properties.
        setStatic(DeviceHelperer.class, "mInstance", null);
        try {
            start();
            // A download update at 10% that would show the monitor on a single-screen device.
            postDownloading(10);
            assertFalse(mActivity.mDownloadSongMonitor.isShown());
        } finally {
            // Cleared again in finally, so later tests do not reuse an instance built for two
            // screens.
            setStatic(DeviceHelperer.class, "mInstance", null);
        }
    }

    private static List<String> names(List<? extends Media> medias) {
        // Song names in list order, so callers can compare them as a string like "[name]".
        List<String> names = new ArrayList<>();
        for (Media media : medias) {
            names.add(media.getName());
        }
        return names;
    }

    /**
     * Waits for the adapter to hold exactly count rows, then returns their names; a list that
     * settles at any other size fails when waitFor runs out.
     */
    private List<String> rows(RecyclerViewFragment<?> fragment, int count) throws Exception {
        waitFor(() -> {
            try {
                List<Media> list = data(fragment, "mDataAdapter");
                return list != null && list.size() == count;
            } catch (Exception e) {
                return false;
            }
        });
        return names(MainActivityTest.<Media>data(fragment, "mDataAdapter"));
    }

    private static void click(Fragment fragment, int containerId, int tag) {
        ViewGroup container = fragment.getView().findViewById(containerId);
        // The int tag is boxed to an Integer, and findViewWithTag compares with equals, so it
        // matches views tagged with the same Integer.
        container.findViewWithTag(tag).performClick();
    }

    private static String tabLabels(Fragment fragment, int count) throws InterruptedException {
        ViewGroup tabs = fragment.getView().findViewById(R.id.tab_container);
        // Waits for exactly count tabs, so a strip still being built is not read.
        waitFor(() -> tabs.getChildCount() == count);
        StringBuilder labels = new StringBuilder();
        for (int i = 0; i < tabs.getChildCount(); i++) {
            // Joins the labels with commas and no leading comma. Example: the tabs "Pop" and
            // "Rock" give "Pop,Rock".
            labels.append(i == 0 ? "" : ",").append(((TextView) tabs.getChildAt(i)).getText());
        }
        return labels.toString();
    }

    private void addOperaSong() {
        // Saves one song of type 3 into the catalogue, so the opera and variety lists have a row
        // to show.
        Song song = new Song();
        song.setNumber(10016);
        song.setName("贵妃醉酒");
        song.setAcronym("GFZJ");
        song.setSingerNames("梅兰芳");
        song.setLanguage(1);
        song.setType(3); // Peking opera
        song.setStatus(1);
        song.setCopyRight(1);
        // saveSong must report success, or the rows counted later would be wrong.
        assertTrue(MediaManager.getInstance().saveSong(mContext, song));
    }

    @Test
    public void categoryListsOpenFromTheHeaderOnTheirFirstTab() throws Exception {
        addOperaSong();
        MediaHelper helper = MediaHelper.getInstance();
        // The current states are saved so the finally block can put them back for later tests.
        Integer opera = helper.getChineseOperaState(mContext);
        Integer music = helper.getMusicScoreState(mContext);
        Integer image = helper.getImageScoreState(mContext);
        // Opera is turned on before start, so its tile exists when the list is built.
        helper.setChineseOperaState(1);
        try {
            start();
            // the server turns the scores on after the start
            helper.setMusicScoreState(1);
            helper.setImageScoreState(1);
            RxBus.getInstance().post(new CommonEvent.ShowFragmentEvent(3));
            waitFor(() -> fragment("MediasFragment") != null);
            MediasFragment medias = (MediasFragment) fragment("MediasFragment");
            rows(medias, 10);

            // language: Mandarin (2) takes every language but 3..17, Cantonese (3) is Beyond's
            click(medias, R.id.item_container, 5);
            // Six language tabs, with Mandarin first.
            assertEquals("Mandarin,Cantonese,Hokkien,English,Japanese,Korean", tabLabels(medias, 6));
            // The Cantonese song is not on the Mandarin tab, which is the first one shown.
            assertFalse(rows(medias, 10).contains("海阔天空"));
            // Tab 1, Cantonese, lists that single song.
            click(medias, R.id.tab_container, 1);
            assertEquals("[海阔天空]", rows(medias, 1).toString());
            // topic: pop (type 1) leaves out the crosstalk and the opera
            click(medias, R.id.item_container, 6);
            assertEquals("Pop", tabLabels(medias, 5).split(",")[0]);
            // Nine of the ten songs are pop.
            List<String> pop = rows(medias, 9);
            assertFalse(pop.contains("扒马褂") || pop.contains("贵妃醉酒"));
            // opera: every opera type, then Peking opera
            click(medias, R.id.item_container, 9);
            // The opera list first shows every opera type, which includes the song added above.
            assertEquals("[贵妃醉酒]", rows(medias, 1).toString());
            // Thirteen tabs, with Peking as the second.
            assertEquals("Peking", tabLabels(medias, 13).split(",")[1]);
            click(medias, R.id.tab_container, 1);
            assertEquals("[贵妃醉酒]", rows(medias, 1).toString());
            // scores: all types, then one instrument
            click(medias, R.id.item_container, 100);
            // Three rows across all score types.
            rows(medias, 3);
            // Twelve tabs, with Piano as the third.
            assertEquals("Piano", tabLabels(medias, 12).split(",")[2]);
            // Tab 2, Piano, leaves one song.
            click(medias, R.id.tab_container, 2);
            assertEquals("[朋友]", rows(medias, 1).toString());
            click(medias, R.id.item_container, 101);
            // The second scores tile also has twelve tabs and two rows.
            tabLabels(medias, 12);
            rows(medias, 2);
        } finally {
            // Restored in finally, so a failed assertion does not leave the states changed for
            // later tests.
            helper.setChineseOperaState(opera);
            helper.setMusicScoreState(music);
            helper.setImageScoreState(image);
        }
    }

    @Test
    public void varietyCategoryListsItsType() throws Exception {
        addOperaSong();
        start();
        RxBus.getInstance().post(new CommonEvent.ShowFragmentEvent(7));
        waitFor(() -> fragment("VarietyFragment") != null);
        VarietyFragment variety = (VarietyFragment) fragment("VarietyFragment");
        // Six rows on the first category before another is chosen.
        rows(variety, 6);
        variety.getView().findViewById(2004).performClick(); // the fourth category, opera
        // The chosen category lists only the song added for this test.
        assertEquals("[贵妃醉酒]", rows(variety, 1).toString());
    }

    @Test
    public void singerTabsFilterByRegionAndForm() throws Exception {
        start();
        RxBus.getInstance().post(new CommonEvent.ShowFragmentEvent(0));
        waitFor(() -> fragment("SingersFragment") != null);
        SingersFragment singers = (SingersFragment) fragment("SingersFragment");
        // Four singers, each with region 2.
        click(singers, R.id.tab_container, 2); // HK & Taiwan: region 2, any form
        waitFor(() -> {
            try {
                List<Singer> list = data(singers, "mDataAdapter");
                return list != null && list.size() == 4;
            } catch (Exception e) {
                return false;
            }
        });
        for (Singer singer : MainActivityTest.<Singer>data(singers, "mDataAdapter")) {
            // Each singer must have region 2; the message names the one that fails.
            assertEquals(singer.getName(), Integer.valueOf(2), singer.getRegion());
        }
        // The groups tab leaves exactly one singer.
        click(singers, R.id.tab_container, 4); // groups: any region, form 2
        waitFor(() -> {
            try {
                List<Singer> list = data(singers, "mDataAdapter");
                return list.size() == 1 && "Beyond".equals(list.get(0).getName());
            } catch (Exception e) {
                return false;
            }
        });
    }

    @Test
    public void gradingTileAndGradeTabPickTheScores() throws Exception {
        // Saved and restored in finally, because the grading state is shared by later tests.
        Integer state = MediaHelper.getInstance().getGradingScoreState(mContext);
        MediaHelper.getInstance().setGradingScoreState(1);
        try {
            start();
            RxBus.getInstance().post(new CommonEvent.ShowFragmentEvent(3));
            waitFor(() -> fragment("MediasFragment") != null);
            // Tag 102 in the item container opens the grading list.
            click(fragment("MediasFragment"), R.id.item_container, 102);
            waitFor(() -> fragment("GradingScoresFragment") != null);
            GradingScoresFragment grading = (GradingScoresFragment) fragment("GradingScoresFragment");
            // The second child of view 3001 reads "Vocal", the tab the list opens on.
            assertEquals("Vocal", ((TextView) ((ViewGroup) grading.getView().findViewById(3001)).getChildAt(1)).getText().toString());
            // vocal (music score type 1), every grade
            List<String> vocal = rows(grading, 2);
            assertTrue(vocal.toString(), vocal.contains("月亮代表我的心") && vocal.contains("青花瓷"));
            click(grading, R.id.tab_container, 2);
            // Tab 2 narrows the list to one song.
            assertEquals("[青花瓷]", rows(grading, 1).toString());
        } finally {
            MediaHelper.getInstance().setGradingScoreState(state);
        }
    }

    @Test
    public void weatherBroadcastShowsItsIcon() throws Exception {
        start();
        // a broadcast whose extras hold no weather is passed over
        mContext.sendBroadcast(new Intent("com.galralor.receive.weather").putExtra("city", "Shenzhen"));
        // Only the state after both broadcasts is checked, so the first one has to leave nothing
        // that hides the icon.
        mContext.sendBroadcast(new Intent("com.galralor.receive.weather").putExtra("weather", "晴"));
        shadowOf(Looper.getMainLooper()).idle();
        // The idle above delivers both broadcasts before the visibility check.
        assertEquals(View.VISIBLE, mActivity.findViewById(R.id.iv_weather).getVisibility());
    }

    @Test
    public void anEmptyListGivesUpFocusWhileTheShortCutBarShowsAndTakesItBack() throws Exception {
        // the catalogue has no opera song, so the opera list has no rows
        start();
        // Event 9 opens the opera list.
        RxBus.getInstance().post(new CommonEvent.ShowFragmentEvent(9));
        waitFor(() -> fragment("MediasFragment") != null && fragment("MediasFragment").getView() != null);
        View back = (View) field(fragment("MediasFragment"), "mBackButton");
        // With the shortcut bar shown, the empty list's back button gives up focus; the idle
        // delivers the event before the check.
        RxBus.getInstance().post(new CommonEvent.ShortCutFragmentShownEvent(true));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(back.isFocusable());
        // When the bar hides, the button becomes focusable again.
        RxBus.getInstance().post(new CommonEvent.ShortCutFragmentShownEvent(false));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(back.isFocusable());
    }

    @Test
    public void chargingShowsTheBatteryAnimation() throws Exception {
        ShadowSystemProperties.override("persist.sys.ktv.subscribe_bs", "true");
        // Together with the property above, this makes DeviceManager.isV40 true, which the
        // assertion below confirms before the activity starts.
        ShadowSystemProperties.override("ro.board.platform", "sun8iw11");
        assertTrue(DeviceManager.isV40());
        start();
        // A battery update with state 0 and 4100 as voltage.
        mContext.sendBroadcast(new Intent("com.galralor.UPDATE_BATTERY_STATE")
                .putExtra("batteryState", 0).putExtra("batteryVoltage", 4100));
        shadowOf(Looper.getMainLooper()).idle();
        Drawable battery = mActivity.findViewById(R.id.iv_battery).getBackground();
        // The battery view's background is a running AnimationDrawable, not a still image.
        assertTrue(battery instanceof AnimationDrawable && ((AnimationDrawable) battery).isRunning());
    }

    /** 甜蜜蜜 downloading at the given progress, as the download service reports it. */
    private static void postDownloading(int progress) {
        DownloadMedia media = new DownloadMedia();
        media.setName("甜蜜蜜");
        media.setProgress(progress);
        // Status 102 is the value this update carries when the song is downloading.
        media.setStatus(102);
        RxBus.getInstance().post(new MediaEvent.UpdateDownloadMediaEvent(media));
        // Idles so the monitor handles the event before the caller checks it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of the monitor's two lines (the host's TextSwitcher does not always show the one set last). */
    private static String monitorText(DownloadSongMonitor monitor) {
        // Both lines are joined with "|", so a check passes whichever line holds the text.
        return ((TextView) monitor.getChildAt(0)).getText() + "|" + ((TextView) monitor.getChildAt(1)).getText();
    }

    @Test
    public void downloadMonitorTurnsNameProgressAndSpeed() throws Exception {
        start();
        TestScheduler scheduler = new TestScheduler();
        // Installed after start, so only schedulers requested from now on, such as the monitor's
        // timer, run on the test clock.
        RxJavaPlugins.setComputationSchedulerHandler(s -> scheduler);
        try {
            postDownloading(45);
            DownloadSongMonitor monitor = mActivity.mDownloadSongMonitor;
            // After one second the monitor shows the song's name.
            scheduler.advanceTimeBy(1, TimeUnit.SECONDS);
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(monitorText(monitor), monitorText(monitor).contains("Downloading 甜蜜蜜"));
            // Six seconds in, it shows the progress posted above, 45%.
            scheduler.advanceTimeBy(5, TimeUnit.SECONDS);
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(monitorText(monitor), monitorText(monitor).contains("Downloaded 45%"));
            // Eleven seconds in, it shows a speed: a number followed by KB/s or MB/s.
            scheduler.advanceTimeBy(5, TimeUnit.SECONDS);
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(monitorText(monitor), monitorText(monitor).matches(".*Download speed [0-9.]+[KM]B/s.*"));
        } finally {
            // Puts the default schedulers back for later tests, even if an assertion failed.
            RxJavaPlugins.reset();
        }
    }

    @Test
    public void orderByPhoneCodeStaysThirtySeconds() throws Exception {
        // The service is created before the activity starts, as on a real device.
        ServiceController<CommonService> service = Robolectric.buildService(CommonService.class).create();
        start();
        TestScheduler scheduler = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(s -> scheduler);
        try {
            // The second child of the shortcut bar is the phone item, which opens the mini-program
            // dialog.
            mActivity.mShortcutBar.getChildAt(1).performClick(); // the phone
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(ShadowDialog.getLatestDialog() instanceof MiniProgramDialog);
            // At 29 seconds the dialog is still showing.
            scheduler.advanceTimeBy(29, TimeUnit.SECONDS);
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
            // One more second, 30 in total, closes it.
            scheduler.advanceTimeBy(1, TimeUnit.SECONDS);
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        } finally {
            RxJavaPlugins.reset();
            service.destroy();
        }
    }

    @Test
    public void wallpaperChangesEveryFiveSeconds() throws Exception {
        TestScheduler scheduler = new TestScheduler();
        // Installed before start, so the activity's wallpaper timer is created on the test clock.
        RxJavaPlugins.setComputationSchedulerHandler(s -> scheduler);
        try {
            start();
            ImageView bg = mActivity.mBgView;
            // The drawable before any tick, compared by identity.
            Drawable before = bg.getDrawable();
            // Each five-second step must switch the image to a different drawable object.
            scheduler.advanceTimeBy(5, TimeUnit.SECONDS);
            waitFor(() -> bg.getDrawable() != null && bg.getDrawable() != before);
            Drawable first = bg.getDrawable();
            scheduler.advanceTimeBy(5, TimeUnit.SECONDS);
            waitFor(() -> bg.getDrawable() != null && bg.getDrawable() != first);
        } finally {
            RxJavaPlugins.reset();
        }
    }

    /**
     * First-run set-up with the stand-in catalogue in place of /system/media/song.db.
     */
    public static class TestInitActivity extends InitActivity {
        @Override
        protected File getBaseSongDB() {
            // A relative path resolved against the working directory, so it is the same file setUp
            // copies.
            return new File("stubs/song.db");
        }
    }

    @Test
    public void firstRunSetUpLeavesAWorkingCatalogueAndSetsItsFlag() throws Exception {
        // The database manager is closed before its file is deleted, and the delete must succeed.
        MediaDBManager.getInstance(mContext).onDestroy();
        File db = new File(mContext.getDir("songDB", Context.MODE_PRIVATE), "song.db");
        assertTrue(db.delete());
        // The initialized flag starts false, so the flag checked at the end is set by this run.
        assertFalse(SPManager.getInstance().getBoolean(mContext, InitActivity.KEY_SONG_DB_INITIALIZED, false));

        ActivityController<TestInitActivity> controller = Robolectric.buildActivity(TestInitActivity.class).create();
        TestInitActivity activity = controller.get();
        // As with the home screen, the device check finishes the activity in onCreate; the flag is
        // then reset and the set-up run by hand.
        assertTrue(activity.isFinishing());
        shadowOf(activity).resetIsFinishing();
        activity.init();
        // The activity finishes once the set-up is done.
        waitFor(activity::isFinishing);

        assertTrue(db.exists());
        assertTrue(SPManager.getInstance().getBoolean(mContext, InitActivity.KEY_SONG_DB_INITIALIZED, false));
        // A song can be read from the catalogue the set-up created.
        assertEquals("甜蜜蜜", MediaManager.getInstance().getSongByNumber(mContext, 10002).blockingFirst().getName());
        Intent next = shadowOf(activity).getNextStartedActivity();
        // After the set-up it starts the home screen.
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        controller.destroy();
    }
}
