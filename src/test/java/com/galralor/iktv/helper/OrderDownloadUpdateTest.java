/*
 * Drives demanding songs, downloading a song file, updating the catalogue, sending song feedback
 * and adding a folder of custom videos. Each test runs against a fresh copy of stubs/song.db and
 * an in-process KtvServer reached through the debug system properties. Tests act through the app's
 * managers, services, dialogs and fragments, then check the queue, the catalogue, the files on
 * storage and the server's request log. Storage volumes are built by reflection and registered on
 * the shadow StorageManager, and StatFs figures are registered for the same path. Asynchronous
 * results are polled with an await that keeps the main looper turning. tearDown shuts down the
 * database and queue singletons, so one test's queue and open database do not carry over to the
 * next.
 */
package com.galralor.iktv.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.Looper;
import android.os.UserHandle;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;
import android.widget.EditText;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.galralor.commons.util.DeviceUtils;
import com.galralor.iktv.R;
import com.galralor.iktv.db.MediaDBManager;
import com.galralor.iktv.dialog.SongFeedBackDialog;
import com.galralor.iktv.entity.DemandMedia;
import com.galralor.iktv.entity.Singer;
import com.galralor.iktv.entity.Song;
import com.galralor.iktv.service.CommonService;
import com.galralor.iktv.fragment.AddMediaFragment;
import com.galralor.iktv.service.MediaDownloadService;
import com.galralor.iktv.ui.OrderMarquee;
import com.galralor.lancy.ktv.test.activity.DownloadSongActivity;
import com.galralor.stub.server.KtvServer;
import com.galralor.stub.server.SongServiceModule;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowSystemProperties;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

/**
 * Demanding, downloading and updating the catalogue against the replacement server in stubs/,
 * reached through the debug mode and debug host properties.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderDownloadUpdateTest {

    private Context mContext;
    private KtvServer mServer;

    @Before
    public void setUp() throws Exception {
        mContext = RuntimeEnvironment.getApplication();
        // song.db: the stand-in for the device image, copied where the first-run job puts it
        File db = new File(mContext.getDir("songDB", Context.MODE_PRIVATE), "song.db");
        java.nio.file.Files.copy(java.nio.file.Paths.get("stubs/song.db"), db.toPath(),
                java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        // Runs after the copy, so MediaManager opens the file just placed there.
        MediaManager.getInstance().checkDatabase(mContext);
        mServer = KtvServer.getInstance();
        // Clears songs, files, reports, request history and availability left by earlier tests on
        // the shared server.
        mServer.reset();
        ShadowSystemProperties.override(DeviceUtils.PROPERTY_DEBUG_MODE, "true");
        ShadowSystemProperties.override(DeviceUtils.PROPERTY_DEBUG_HOST, mServer.getBaseUrl());
    }

    @After
    public void tearDown() {
        // Both hold state across tests; ending them lets the next test's getInstance start with an
        // empty queue and a newly opened database.
        MediaDBManager.getInstance(mContext).onDestroy();
        DemandMediaManager.getInstance(mContext).onDestroy();
    }

    // ----- demanding -----

    @Test
    public void demandAddsToQueueAndMarquee_limitRefusesOneMore() throws Exception {
        // The marquee is built before anything is demanded, so it sees the queue changes;
        // setEnable(true) lets it put them into its text.
        OrderMarquee marquee = new OrderMarquee(mContext);
        marquee.setEnable(true);

        // demandMedia returns true when the song is accepted into the queue.
        assertTrue(MediaManager.getInstance().demandMedia(mContext, song(60000001, "First")));
        assertTrue(MediaManager.getInstance().demandMedia(mContext, song(60000002, "Second")));
        // Queue changes reach the marquee through main-looper tasks, so they have to run before
        // mText is read.
        idle();

        DemandMediaManager manager = DemandMediaManager.getInstance(mContext);
        assertEquals(2, manager.getDemandMediaCount());
        assertEquals("First", manager.getTopDemandMedia().getName());
        // getDemandMediaCount is an Observable; blockingFirst waits for its first value.
        assertEquals(2, (int) MediaManager.getInstance().getDemandMediaCount(mContext).blockingFirst());
        // mText is private, so it is read through reflection with the exact field name.
        String text = (String) field(marquee, "mText");
        assertTrue(text, text.contains("First") && text.contains("Second"));

        int max = mContext.getResources().getInteger(com.galralor.iktv.R.integer.config_maxOrderSongs);
        // The loop starts at 2 because two songs are already queued. With a max of 50 it adds 48
        // more, numbered 60000102 to 60000149. checkDemandMediasCount stays true below the max and
        // is false once the queue is full.
        for (int i = 2; i < max; i++) {
            assertTrue(manager.checkDemandMediasCount());
            MediaManager.getInstance().demandMedia(mContext, song(60000100 + i, "Song " + i));
        }
        assertEquals(max, manager.getDemandMediaCount());
        assertFalse(manager.checkDemandMediasCount());
    }

    @Test
    public void topAndDeleteReorderTheQueue() {
        for (int i = 1; i <= 4; i++) {
            MediaManager.getInstance().demandMedia(mContext, song(60000000 + i, "Song " + i));
        }
        DemandMediaManager manager = DemandMediaManager.getInstance(mContext);
        DemandMedia fourth = manager.getDemandMedias().get(3);
        // The expected order shows that topping puts the song just behind the head of the queue,
        // and the head keeps first place.
        assertTrue(MediaManager.getInstance().topDemandMedia(mContext, fourth, null, true));
        assertEquals(names(manager.getDemandMedias()), "Song 1,Song 4,Song 2,Song 3");

        // After the reorder, index 2 holds Song 2, so deleting it leaves Song 1, Song 4, Song 3.
        assertTrue(MediaManager.getInstance().deleteDemandMedia(mContext, manager.getDemandMedias().get(2), true));
        assertEquals(names(manager.getDemandMedias()), "Song 1,Song 4,Song 3");
        assertEquals(3, (int) MediaManager.getInstance().getDemandMediaCount(mContext).blockingFirst());
    }

    // ----- downloading -----

    @Test
    public void downloadEndsWithTheFileOnStorageAndTheMediaLocal() throws Exception {
        File storage = Environment.getExternalStorageDirectory();
        // The directory must exist before it is mounted and before StatFs figures are registered
        // for it.
        storage.mkdirs();
        mountStorage(storage, true);
        // Registers 1,000,000 total, free and available blocks for the storage path, so space
        // queries on it report room for the download.
        ShadowStatFs.registerStats(storage, 1_000_000, 1_000_000, 1_000_000);

        Song song = song(60000001, "Downloaded");
        // The format and number together give the server path songs/60000001.mp4 that the file is
        // placed at.
        song.setFormat("mp4");
        song.setStatus(1);
        song.setEncrypted(false);
        // The song must be in the catalogue first, because the test later reads its local flag
        // through getSongByNumber.
        assertTrue(MediaManager.getInstance().saveSong(mContext, song));
        byte[] content = "video bytes of song 60000001".getBytes(StandardCharsets.UTF_8);
        mServer.mediaFiles().putFile("songs/60000001.mp4", content);

        Intent intent = new Intent("com.galralor.action.DOWNLOAD_SONG").putExtra("song", song);
        // Creating and starting the service with the download intent starts the download; the rest
        // happens off the test thread.
        Robolectric.buildService(MediaDownloadService.class, intent).create().startCommand(0, 1);

        // the download's target less its ".temp" suffix, which the service drops when it is done
        File target = MediaHelper.getInstance().getDownloadMediaTargetFile(mContext, song.convertDownloadMedia());
        // Removes ".temp" anywhere in the name, so a target named N.temp becomes N.
        File file = new File(target.getParent(), target.getName().replace(".temp", ""));
        // Checks that the download went to the mounted primary storage and not to some other
        // directory.
        assertTrue(file.getPath(), file.getPath().startsWith(storage.getPath() + File.separator));
        // The test waits for both the file and the catalogue's local flag, because the flag may be
        // set after the file appears.
        await(() -> file.exists() && MediaManager.getInstance().getSongByNumber(mContext, 60000001)
                .blockingFirst().isLocal());
        assertEquals(new String(content, StandardCharsets.UTF_8),
                new String(java.nio.file.Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        // The server logs each request as its method, a space and its path.
        assertTrue(mServer.getRequests().contains("GET songs/60000001.mp4"));
        // where the queue looks for it
        assertEquals(file, MediaHelper.getInstance().getVideoMediaFile(mContext, 60000001));
    }

    // ----- updating the catalogue -----

    @Test
    public void updateAppliesIncrementsAndTimestamp_failedRequestLeavesCatalogue() throws Exception {
        Song a = song(60000011, "Server song A");
        a.setStatus(1);
        Song b = song(60000012, "Server song B");
        b.setStatus(1);
        mServer.songService().put(SongServiceModule.SONGS, a);
        mServer.songService().put(SongServiceModule.SONGS, b);
        Singer singer = new Singer();
        singer.setId(7);
        singer.setName("Server singer");
        mServer.songService().put(SongServiceModule.SINGERS, singer);
        // Cut down to whole seconds, for example 1712345678912 becomes 1712345678000. The stored
        // time string has second precision, so the parsed stamp can be below the raw current time.
        long before = System.currentTimeMillis() / 1000 * 1000;

        // Runs one update and waits until the manager reports it is no longer updating.
        update();

        assertEquals("Server song A", MediaManager.getInstance().getSongByNumber(mContext, 60000011).blockingFirst().getName());
        assertEquals("Server song B", MediaManager.getInstance().getSongByNumber(mContext, 60000012).blockingFirst().getName());
        // The default is returned only when no update has stored a song time yet.
        String songTime = SPManager.getInstance().getString(mContext, "songUpdateTime", "1970-01-01 00:00:01");
        long stamp = KtvServer.parseTime(songTime).getTime();
        assertTrue(songTime, stamp >= before && stamp <= System.currentTimeMillis());
        assertTrue(mServer.getRequests().contains("POST client/thirty/singer/query"));
        assertNotEquals("1970-01-01 00:00:01",
                SPManager.getInstance().getString(mContext, "singerUpdateTime", "1970-01-01 00:00:01"));

        // The server is down: nothing changes
        Thread.sleep(1100);
        Song c = song(60000013, "Never arrives");
        c.setStatus(1);
        mServer.songService().put(SongServiceModule.SONGS, c);
        // From here the server fails its requests, so the update cannot fetch song C.
        mServer.setAvailable(false);
        update();
        // An invalid result means the number is not in the catalogue.
        assertFalse(MediaManager.getInstance().getSongByNumber(mContext, 60000013).blockingFirst().isValid());
        assertEquals(songTime, SPManager.getInstance().getString(mContext, "songUpdateTime", ""));
    }

    // ----- song feedback -----

    @Test
    public void songReportReachesTheServer() throws Exception {
        // The service is created before the dialog and destroyed at the end; the test expects the
        // report to reach the server while it is running.
        ServiceController<CommonService> service = Robolectric.buildService(CommonService.class).create();
        Song song = song(10002, "甜蜜蜜");
        song.setSingerNames("邓丽君");
        SongFeedBackDialog dialog = new SongFeedBackDialog(mContext, R.style.SongFeedBackDialogStyle, song);
        dialog.show();
        ((EditText) dialog.findViewById(R.id.et_contact)).setText("13800000000");
        // The first submit has no problem ticked.
        dialog.findViewById(R.id.btn_submit).performClick();
        // no problem ticked: the form stays and nothing is sent (ButterKnife takes the next click after the looper runs)
        idle();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.cb_blurry_video).performClick();
        dialog.findViewById(R.id.btn_submit).performClick();
        // With a box ticked the dialog closes right away, but sending is asynchronous, hence the
        // poll on the server's reports.
        assertFalse(dialog.isShowing());
        await(() -> !mServer.songService().getReports().isEmpty());
        JsonObject report = mServer.songService().getReports().get(0);
        // The report carries the song number as a string, not as an int.
        assertEquals("10002", report.get("number").getAsString());
        assertEquals("邓丽君", report.get("singerName").getAsString());
        service.destroy();
    }

    // ----- custom media -----

    @Test
    public void customFolderAddsItsSongs() throws Exception {
        File storage = Environment.getExternalStorageDirectory();
        storage.mkdirs();
        mountStorage(storage, true);
        // As in the download test, the internal card needs a mount and StatFs figures so it can be
        // chosen as the copy target.
        ShadowStatFs.registerStats(storage, 1_000_000, 1_000_000, 1_000_000);
        // a USB disk with a folder of two videos
        File usb = new File(mContext.getFilesDir(), "usb0");
        File folder = new File(usb, "My songs");
        folder.mkdirs();
        // The two files have different lengths, 64 and 32 bytes, so the final length check proves
        // each copy came from the file with the matching name.
        java.nio.file.Files.write(new File(folder, "Alpha.mp4").toPath(), new byte[64]);
        java.nio.file.Files.write(new File(folder, "Beta.mp4").toPath(), new byte[32]);
        // Mounted as a non-primary volume, so mountStorage labels it "USB disk", the row label
        // searched for below.
        mountStorage(usb, false);

        // the fragment on an activity of its own, driven through its buttons and list rows
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AddMediaFragment fragment = new AddMediaFragment();
        // commitNow attaches the fragment at once, so getView is already non-null on the next
        // line.
        activity.getFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        View view = fragment.getView();
        ViewGroup list = view.findViewById(R.id.recycler_view);
        // Rows are filled in asynchronously, so every step that needs a row waits for it to
        // appear.
        view.findViewById(R.id.batch_btn).performClick();
        await(() -> row(list, "USB disk") != null);
        row(list, "USB disk").performClick();
        await(() -> row(list, "My songs") != null);
        // Switches the list into selection before the folder row is tapped; add_songs_btn then
        // opens the devices dialog read below.
        view.findViewById(R.id.select_btn).performClick();
        row(list, "My songs").performClick();
        view.findViewById(R.id.add_songs_btn).performClick();

        // the devices dialog: the internal card is the target
        Dialog devices = ShadowDialog.getLatestDialog();
        RadioGroup group = devices.findViewById(R.id.radio_group);
        for (int i = 0; i < group.getChildCount(); i++) {
            // Each radio button's hint holds a volume path, and the one matching the primary
            // storage path is clicked.
            if (storage.getPath().equals(String.valueOf(((TextView) group.getChildAt(i)).getHint()))) {
                group.getChildAt(i).performClick();
            }
        }
        devices.findViewById(R.id.btn_ok).performClick();
        // The test expects the two files to become numbers 300000001 and 300000002. Waiting for
        // the second one and for the fragment to stop means both copies are done.
        await(() -> !fragment.isRunning() && MediaManager.getInstance()
                .getSongByNumber(mContext, 300000002).blockingFirst().isValid());

        Set<String> names = new HashSet<>();
        for (int number : new int[]{300000001, 300000002}) {
            Song song = MediaManager.getInstance().getSongByNumber(mContext, number).blockingFirst();
            // Added videos are expected to be stored with type 100, unlike the type 1 that song()
            // sets.
            assertEquals(Integer.valueOf(100), song.getType());
            names.add(song.getName());
            // The copy sits under IKTV/Medias, in the media directory for its number, named by the
            // number with no extension.
            File file = new File(storage, "IKTV/Medias/" + MediaHelper.getInstance().getMediaDir(number) + "/" + number);
            assertEquals(new File(folder, song.getName() + ".mp4").length(), file.length());
            assertTrue(CustomSongHelper.getInstance().getSongNumbers().contains(String.valueOf(number)));
        }
        // Compared as a set, because the test does not fix which name gets which number.
        assertEquals(new HashSet<>(Arrays.asList("Alpha", "Beta")), names);
    }

    // ----- helpers -----

    private void update() {
        MediaUpdateManager manager = MediaUpdateManager.getInstance(mContext);
        // The false argument is passed as is; the test only needs an update to start and then
        // polls isUpdating until it ends.
        manager.onNetworkChange(((ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo(), false);
        await(() -> !manager.isUpdating());
    }

    private static Song song(int number, String name) {
        Song song = new Song();
        song.setNumber(number);
        song.setName(name);
        // Every song built here has type 1 and no status, so tests set status, format and
        // encryption themselves where they matter.
        song.setType(1);
        return song;
    }

    private static String names(List<DemandMedia> medias) {
        StringBuilder builder = new StringBuilder();
        for (DemandMedia media : medias) {
            // No comma before the first name, so the result reads like "Song 1,Song 4,Song 3".
            builder.append(builder.length() == 0 ? "" : ",").append(media.getName());
        }
        return builder.toString();
    }

    private void mountStorage(File path, boolean primary) throws Exception {
        // StorageVolume's constructors are hidden and differ between platform levels, so the one
        // with the most parameters is chosen.
        Constructor<?> constructor = StorageVolume.class.getDeclaredConstructors()[0];
        for (Constructor<?> c : StorageVolume.class.getDeclaredConstructors()) {
            if (c.getParameterCount() > constructor.getParameterCount()) {
                constructor = c;
            }
        }
        Class<?>[] types = constructor.getParameterTypes();
        Object[] args = new Object[types.length];
        // String parameters take these values in order: id, description, null, mounted state. Any
        // further String gets null. For a primary volume the id is "primary" and the description
        // "Internal storage"; otherwise the directory name and "USB disk".
        String[] strings = {primary ? "primary" : path.getName(), primary ? "Internal storage" : "USB disk", null, Environment.MEDIA_MOUNTED};
        int s = 0;
        // Only the first boolean parameter gets the primary flag; every later boolean gets false.
        boolean first = primary;
        for (int i = 0; i < types.length; i++) {
            if (types[i] == String.class) {
                // Any parameter type not matched below stays null in args.
                args[i] = s < strings.length ? strings[s++] : null;
            } else if (types[i] == File.class) {
                args[i] = path;
            } else if (types[i] == boolean.class) {
                args[i] = first;
                first = false;
            } else if (types[i] == long.class) {
                args[i] = 0L;
            } else if (types[i] == UserHandle.class) {
                // User 0 owns the volume.
                args[i] = UserHandle.getUserHandleForUid(0);
            }
        }
        // Needed because the chosen constructor is not public.
        constructor.setAccessible(true);
        StorageVolume volume = (StorageVolume) constructor.newInstance(args);
        // The shadow StorageManager then lists this volume along with any added before it, so the
        // second call adds the USB disk next to the internal card.
        shadowOf((StorageManager) mContext.getSystemService(Context.STORAGE_SERVICE)).addStorageVolume(volume);
    }

    /** The list row labelled so, or null. */
    private static View row(ViewGroup list, String label) {
        // Only rows currently attached to the list are searched; a row scrolled out of view is not
        // found.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.tv_label);
            if (text != null && label.equals(text.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void downloadSongActivityDownloadsFromTheReplacementServer() throws Exception {
        // the list of numbers the activity reads (a blank line is passed over), and the song on the server
        File list = new File(Environment.getExternalStorageDirectory(), "song_spilt/song_sy_34");
        // The list file lives under external storage in song_spilt, a directory that must be
        // created before the file is written.
        list.getParentFile().mkdirs();
        java.nio.file.Files.write(list.toPath(), "\n10004\n".getBytes(StandardCharsets.UTF_8));
        byte[] content = "video bytes of song 10004".getBytes(StandardCharsets.UTF_8);
        // The server file has the mkv extension here, and the request check below expects that
        // path.
        mServer.mediaFiles().putFile("songs/10004.mkv", content);

        // setup() starts the activity, which reads the list file and downloads each number in it.
        Activity activity = Robolectric.buildActivity(DownloadSongActivity.class).setup().get();
        File file = SongManager.getInstance(mContext).getDownloadFile(10004);
        // Waits until the file on disk holds all the bytes the server serves.
        await(() -> file.length() == content.length);
        assertTrue(mServer.getRequests().contains("GET songs/10004.mkv"));
        // The name view shows the number in brackets followed by the song's name from the
        // catalogue.
        assertEquals("[10004]稻香", ((TextView) activity.findViewById(R.id.tv_name)).getText().toString());
    }

    private static Object field(Object target, String name) throws Exception {
        // getDeclaredField looks only at the object's own class, not its superclasses.
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(target);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The same loop as in the other helper: idle the main looper, check, then sleep 50 ms, for up
     * to 20 seconds.
     */
    private static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("Timed out");
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
