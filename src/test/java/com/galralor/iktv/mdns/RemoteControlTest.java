/*
 * Drives the ways a phone or voice front end controls the player and checks each through the bus
 * events it posts. A phone sends JSON commands over UDP on loopback to MDNSService. MPVoiceManager
 * parses spoken text, and the assistant and TVUI services are bound through shadowed bindService.
 * Search and image-score results appear in dialogs. setUp copies the song database and subscribes
 * to the event types the tests count. count and first then read mEvents by type and arrival order.
 * waitFor and receive keep the main looper turning while they wait, because MDNSService receives
 * on its own thread and the app posts its events and dialogs to the main thread.
 */
package com.galralor.iktv.mdns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Environment;
import android.os.Looper;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.galralor.commons.helper.RxBus;
import com.galralor.commons.util.LogUtils;
import com.galralor.iktv.R;
import com.galralor.iktv.aiui.LAiuiManager;
import com.galralor.iktv.dialog.AuthorizeDialog;
import com.galralor.iktv.dialog.MediasDialog;
import com.galralor.iktv.dialog.SimpleImageScoreDialog;
import com.galralor.iktv.entity.Media;
import com.galralor.iktv.event.CommonEvent;
import com.galralor.iktv.event.DemandMediaEvent;
import com.galralor.iktv.event.MediaEvent;
import com.galralor.iktv.event.ScoreEvent;
import com.galralor.iktv.event.SongEvent;
import com.galralor.iktv.event.VideoViewEvent;
import com.galralor.iktv.helper.DemandMediaManager;
import com.galralor.iktv.helper.MediaHelper;
import com.galralor.iktv.service.CommonService;
import com.galralor.iktv.tvui.TvuiManager;
import com.galralor.lancy.ai.dto.MPCommandDTO;
import com.galralor.lancy.assistant.AssistantService;
import com.quavador.tvui.server.TvuiService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

/**
 * The phone remote (UDP on loopback to MDNSService), spoken text (MPVoiceManager), the assistant
 * and TVUI stand-ins, and the search results pop-up; each checked by the events it posts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // until IKTVApp is in the build
public class RemoteControlTest {

    private Application mApp;
    /**
     * Events are appended as they arrive; count and first always iterate a copy.
     */
    private final List<Object> mEvents = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        mApp = RuntimeEnvironment.getApplication();
        // Gives list and search queries a catalogue; the file is replaced on every run.
        Files.copy(Paths.get("stubs/song.db"), new File(mApp.getDir("songDB", Context.MODE_PRIVATE), "song.db").toPath(),
                StandardCopyOption.REPLACE_EXISTING);
        for (Class<?> type : new Class<?>[]{VideoViewEvent.ControlEvent.class, CommonEvent.AdjustVolumeEvent.class,
                DemandMediaEvent.DemandEvent.class, MediaEvent.DemandMediaEvent.class, CommonEvent.NumberSelectEvent.class,
                SongEvent.SearchSongEvent.class, CommonEvent.ShowFragmentEvent.class}) {
            // Subscriptions are keyed on this, so tearDown's single unRegisterSubscribe removes
            // all seven; errors are printed and otherwise ignored.
            RxBus.getInstance().addDisposable(this, RxBus.getInstance().registerSubscribe(type, mEvents::add, Throwable::printStackTrace));
        }
    }

    @After
    public void tearDown() {
        RxBus.getInstance().unRegisterSubscribe(this);
    }

    // ---- phone remote over UDP

    @Test
    public void udpPeerShakesHandsIsAuthorisedAndCommands() throws Exception {
        // create() starts the UDP listener on its own thread; the private mUdpRunning flag turns
        // true once it is listening.
        ServiceController<MDNSService> controller = Robolectric.buildService(MDNSService.class).create();
        waitFor(() -> field(controller.get(), "mUdpRunning"));
        int port = mApp.getResources().getInteger(R.integer.config_mDNSServicePort);

        // An ephemeral loopback port. The 100 ms timeout makes receive return often enough to idle
        // the main looper between tries.
        try (DatagramSocket phone = new DatagramSocket(0, InetAddress.getLoopbackAddress())) {
            phone.setSoTimeout(100);
            send(phone, port, "{\"type\":\"global\",\"func\":\"handShake\",\"value\":{\"nickName\":\"Phone\"}}");
            // The handshake from an unknown peer opens an authorisation dialog. Its reply comes
            // only after OK is pressed, so the receive follows the click.
            waitFor(() -> ShadowDialog.getLatestDialog() instanceof AuthorizeDialog);
            ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
            assertEquals("handShake", receive(phone).getFunc());
            // a packet that is no JSON is dropped; the commands after it still arrive
            send(phone, port, "not a command");

            // volume works before the KTV screen is resumed; media and ktv commands wait for it
            send(phone, port, "{\"type\":\"volume\",\"func\":\"adjust\",\"key\":\"up\"}");
            send(phone, port, "{\"type\":\"media\",\"func\":\"control\",\"key\":\"playPause\"}");
            waitFor(() -> count(CommonEvent.AdjustVolumeEvent.class) == 1);
            assertEquals(CommonEvent.AdjustVolumeEvent.AdjustType.ADJUST_RAISE,
                    first(CommonEvent.AdjustVolumeEvent.class).getAdjustType());
            // The play-pause sent before the resume is not acted on, so no ControlEvent is
            // recorded.
            assertEquals(0, count(VideoViewEvent.ControlEvent.class));

            // Tells the service the KTV screen has resumed, so media and ktv commands from now on
            // are acted on.
            controller.withIntent(new Intent(MDNSService.ACTION_SET_KTV_STATUS).putExtra("resume", true)).startCommand(0, 1);
            send(phone, port, "{\"type\":\"media\",\"func\":\"control\",\"key\":\"playPause\"}");
            waitFor(() -> count(VideoViewEvent.ControlEvent.class) == 1);
            // Play-pause maps to control command 2.
            assertEquals(2, first(VideoViewEvent.ControlEvent.class).getCommand());

            send(phone, port, "{\"type\":\"ktv\",\"func\":\"order\",\"value\":10003}");
            waitFor(() -> count(DemandMediaEvent.DemandEvent.class) == 1);
            assertEquals(Integer.valueOf(10003), first(DemandMediaEvent.DemandEvent.class).getNumber());

            // A list request is answered with a datagram to the sender holding the matching songs;
            // limit "0,10" is passed as a string.
            send(phone, port, "{\"type\":\"ktv\",\"func\":\"list\",\"key\":\"songs\",\"value\":{\"singerNames\":\"周杰伦\",\"limit\":\"0,10\"}}");
            MPCommandDTO reply = receive(phone);
            assertEquals("songs", reply.getKey());
            assertTrue(reply.getValue().toString(), reply.getValue().toString().contains("青花瓷"));

            // stopped after commands: the listen thread ends on its closed socket and handles none again
            send(phone, port, "{\"type\":\"ktv\",\"func\":\"order\",\"value\":10004}");
            // Waiting for the second order proves the listener handled commands up to this point
            // before the service is stopped.
            waitFor(() -> count(DemandMediaEvent.DemandEvent.class) == 2);
            Field thread = MDNSService.class.getDeclaredField("mUdpListenThread");
            thread.setAccessible(true);
            // The listen thread is private, so it is read through reflection and given a handler
            // that collects any throwable it dies with.
            Thread listener = (Thread) thread.get(controller.get());
            List<Throwable> failures = new ArrayList<>();
            listener.setUncaughtExceptionHandler((t, e) -> failures.add(e));
            // the main thread logs slowly (debug log on), between closing the socket and dropping its packet
            LogUtils.setLogLevel(LogUtils.LEVEL_DEBUG);
            Thread main = Thread.currentThread();
            // Every log line printed on the main thread parks it for 50 ms. This widens the gap
            // between the socket closing and destroy finishing, so the listener gets to run in
            // between.
            ShadowLog.stream = new PrintStream(System.out) {
                @Override
                public void println(String line) {
                    super.println(line);
                    LockSupport.parkNanos(Thread.currentThread() == main ? 50_000_000 : 0);
                }
            };
            controller.destroy();
            // The log stream and level go back to their defaults right after destroy, so later
            // tests log normally.
            ShadowLog.stream = null;
            LogUtils.setLogLevel(LogUtils.LEVEL_INFO);
            // Waits up to 5 seconds for the listen thread to end.
            listener.join(5000);
            shadowOf(Looper.getMainLooper()).idle();
            // An empty list means the listener ended without throwing, and the count of 2 means it
            // handled no packet after the stop.
            assertEquals(new ArrayList<Throwable>(), failures);
            assertEquals(2, count(DemandMediaEvent.DemandEvent.class));
        } finally {
            // Also runs when an assertion fails, so the service is stopped before the next test
            // creates another.
            controller.destroy();
        }
    }

    @Test
    public void commandsFromUnknownPhonesAreIgnored() throws Exception {
        ServiceController<MDNSService> controller = Robolectric.buildService(MDNSService.class).create();
        waitFor(() -> field(controller.get(), "mUdpRunning"));
        // The screen is marked resumed, so a dropped command can only be due to the peer never
        // shaking hands.
        controller.withIntent(new Intent(MDNSService.ACTION_SET_KTV_STATUS).putExtra("resume", true)).startCommand(0, 1);
        try (DatagramSocket phone = new DatagramSocket(0, InetAddress.getLoopbackAddress())) {
            send(phone, mApp.getResources().getInteger(R.integer.config_mDNSServicePort),
                    "{\"type\":\"media\",\"func\":\"control\",\"key\":\"playPause\"}");
            // The test cannot wait on an event that must never come, so it gives the listener 300
            // ms and then idles the looper once.
            Thread.sleep(300);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(0, count(VideoViewEvent.ControlEvent.class));
        } finally {
            controller.destroy();
        }
    }

    // ---- spoken text

    @Test
    public void spokenTextMapsToItsAction() throws Exception {
        // both singletons keep the first test's application
        clearStatic(MPVoiceManager.class, "mInstance");
        // Nulling the static instance makes the next getInstance build a new one.
        clearStatic(com.galralor.iktv.helper.SystemManager.class, "mInstance");
        MPVoiceManager voice = MPVoiceManager.getInstance(mApp);
        voice.init();
        // Each command has type "voice", func "speak", no key and the spoken text as its value.
        voice.handleCommand(new MPCommandDTO("voice", "speak", null, "暂停"));
        voice.handleCommand(new MPCommandDTO("voice", "speak", null, "第三首"));
        voice.handleCommand(new MPCommandDTO("voice", "speak", null, "我想听周杰伦的歌"));
        voice.handleCommand(new MPCommandDTO("voice", "speak", null, "已点歌曲"));
        voice.handleCommand(new MPCommandDTO("voice", "speak", null, "声音调到十二"));
        // The parsed commands post their events through the main looper, so they must run before
        // the assertions.
        shadowOf(Looper.getMainLooper()).idle();

        // The assertions pin the expected results: control command 1, a zero-based selection of 2,
        // a search by singer, fragment type 30, and a music volume of 12.
        assertEquals(1, first(VideoViewEvent.ControlEvent.class).getCommand());
        assertEquals(Integer.valueOf(2), first(CommonEvent.NumberSelectEvent.class).getNumber());
        assertEquals("周杰伦", first(SongEvent.SearchSongEvent.class).getSingerName());
        assertEquals(Integer.valueOf(30), first(CommonEvent.ShowFragmentEvent.class).getType());
        android.media.AudioManager audio = (android.media.AudioManager) mApp.getSystemService(Context.AUDIO_SERVICE);
        assertEquals(12, audio.getStreamVolume(android.media.AudioManager.STREAM_MUSIC));
    }

    // ---- assistant and TVUI stand-ins

    @Test
    public void assistantCommandsReachThePlayerAndTheLists() throws Exception {
        AssistantService assistant = Robolectric.buildService(AssistantService.class).create().get();
        Intent bind = new Intent("com.galralor.action.LAIUI_CLIENT_BIND").setPackage("com.galralor.lancy.assistant");
        // Any bindService with this intent gets the created service's binder, so LAiuiManager
        // connects without a real package.
        shadowOf(mApp).setComponentNameAndServiceForBindServiceForIntent(bind,
                new ComponentName("com.galralor.lancy.assistant", AssistantService.class.getName()), assistant.onBind(bind));

        LAiuiManager manager = LAiuiManager.getInstance(mApp);
        manager.init();
        // The manager is marked resumed and voice ordering is switched on before any command is
        // sent.
        manager.setResume(true);
        RxBus.getInstance().post(new CommonEvent.OrderSongByVoiceStateChangedEvent(true));
        shadowOf(Looper.getMainLooper()).idle();

        assistant.sendCommand("media.control.pause", null);
        assistant.sendCommand("list.show.orderSong", null);
        assistant.sendMPCommand("{\"type\":\"media\",\"func\":\"control\",\"key\":\"next\"}");
        // Pause and next each post a ControlEvent, so the wait ends at two; the list command posts
        // a ShowFragmentEvent instead.
        waitFor(() -> count(VideoViewEvent.ControlEvent.class) == 2);
        assertEquals(1, first(VideoViewEvent.ControlEvent.class).getCommand());
        assertEquals(Integer.valueOf(30), first(CommonEvent.ShowFragmentEvent.class).getType());

        // The service keeps every text passed to playTTS, in order.
        manager.playTTS("你好");
        assertEquals("你好", assistant.getPlayedTTS().get(0));
    }

    @Test
    public void tvuiCommandsReachTheSearchAndTheLists() throws Exception {
        TvuiService tvui = Robolectric.buildService(TvuiService.class).create().get();
        Intent bind = new Intent("quavador.intent.action.TVUICLIENT_CONNECT").setPackage("com.quavador.tvui");
        ComponentName component = new ComponentName("com.quavador.tvui", TvuiService.class.getName());
        // The component and an intent filter for the bind action are registered, so the intent
        // resolves to this service before the bind is answered.
        shadowOf(mApp.getPackageManager()).addServiceIfNotPresent(component);
        shadowOf(mApp.getPackageManager()).addIntentFilterForService(component, new IntentFilter(bind.getAction()));
        shadowOf(mApp).setComponentNameAndServiceForBindServiceForIntent(bind, component, tvui.onBind(bind));

        TvuiManager.getInstance().init(mApp);
        TvuiManager.getInstance().connect();
        shadowOf(Looper.getMainLooper()).idle();

        // Both calls return true when the command or message was delivered to the connected
        // client.
        assertTrue(tvui.sendCommand("kmusic.x.search", "{\"singerName\":\"周杰伦\"}"));
        assertTrue(tvui.sendMessage("music.x.positionthree", "{\"action\":\"music.x.positionthree\"}"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("周杰伦", first(SongEvent.SearchSongEvent.class).getSingerName());
        // The position message becomes a zero-based selection of 2.
        assertEquals(Integer.valueOf(2), first(CommonEvent.NumberSelectEvent.class).getNumber());
    }

    // ---- search results pop-up

    @Test
    public void searchShowsResultsAndANumberDemandsIt() throws Exception {
        // CommonService answers search events by showing a MediasDialog with the results.
        ServiceController<CommonService> service = Robolectric.buildService(CommonService.class).create();
        RxBus.getInstance().post(new SongEvent.SearchSongEvent("邓丽君", null));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof MediasDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = dialog.findViewById(R.id.list_view);
        // The adapter is filled after the dialog appears, so the test waits for its first row.
        waitFor(() -> list.getAdapter().getCount() > 0);
        Media picked = (Media) list.getAdapter().getItem(0);
        assertEquals("邓丽君", picked.getSingerNames());

        // Selecting index 0 demands the first result, which becomes the only entry in the queue.
        RxBus.getInstance().post(new CommonEvent.NumberSelectEvent(0));
        waitFor(() -> !DemandMediaManager.getInstance(mApp).getDemandMedias().isEmpty());
        assertEquals(picked.getNumber(), DemandMediaManager.getInstance(mApp).getDemandMedias().get(0).getNumber());
        dialog.dismiss();
        service.destroy();
    }

    @Test
    public void demandedImageScorePagesWithItsButtons() throws Exception {
        // the score's pages as its download leaves them
        File dir = new File(Environment.getExternalStorageDirectory(), mApp.getString(R.string.config_imageScoreDownloadDir)
                + "/" + MediaHelper.getInstance().getMediaDir(700000001) + "/700000001");
        // mkdirs returns false if the directory already exists, so this also checks that no
        // earlier run left it behind.
        assertTrue(dir.mkdirs());
        // Two page files, so the score dialog is expected to build two page buttons.
        Files.write(new File(dir, "01.jpg").toPath(), new byte[]{1});
        Files.write(new File(dir, "02.jpg").toPath(), new byte[]{2});
        ServiceController<CommonService> service = Robolectric.buildService(CommonService.class).create();
        RxBus.getInstance().post(new ScoreEvent.SearchImageScoreEvent("甜蜜蜜"));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof MediasDialog);
        Dialog results = ShadowDialog.getLatestDialog();
        ListView list = results.findViewById(R.id.list_view);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);

        // Selecting the first result opens the image score viewer for it.
        RxBus.getInstance().post(new CommonEvent.NumberSelectEvent(0));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof SimpleImageScoreDialog);
        Dialog score = ShadowDialog.getLatestDialog();
        RadioGroup pages = score.findViewById(R.id.radio_group);
        assertEquals(2, pages.getChildCount());
        // Next moves the check from page one to page two, and previous moves it back.
        score.findViewById(R.id.iv_next).performClick();
        assertTrue(((RadioButton) pages.getChildAt(1)).isChecked());
        score.findViewById(R.id.iv_prev).performClick();
        assertTrue(((RadioButton) pages.getChildAt(0)).isChecked());
        score.dismiss();
        results.dismiss();
        service.destroy();
    }

    // ---- helpers

    private static void send(DatagramSocket socket, int port, String json) throws Exception {
        byte[] data = json.getBytes(StandardCharsets.UTF_8);
        socket.send(new DatagramPacket(data, data.length, InetAddress.getLoopbackAddress(), port));
    }

    private static MPCommandDTO receive(DatagramSocket socket) throws Exception {
        // 64 KB holds any UDP payload. The caller must have set a socket timeout, or receive would
        // block and the looper would stop turning.
        byte[] buf = new byte[64 * 1024];
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            DatagramPacket packet = new DatagramPacket(buf, buf.length);
            try {
                socket.receive(packet);
                // Only the bytes received are decoded; the rest of the reused buffer is ignored.
                return JSON.parseObject(new String(packet.getData(), 0, packet.getLength(), StandardCharsets.UTF_8), MPCommandDTO.class);
            } catch (SocketTimeoutException e) {
                // keep the main looper turning
            }
        }
        // fail throws, so the return below is never reached.
        fail("no reply");
        return null;
    }

    /**
     * The condition is checked before the first idle; after that it idles and sleeps 20 ms per
     * pass, failing after 5 seconds.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private static boolean field(Object target, String name) {
        try {
            Field field = target.getClass().getDeclaredField(name);
            field.setAccessible(true);
            // The field must be a boolean; any other type fails with a ClassCastException, not an
            // AssertionError.
            return (boolean) field.get(target);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static void clearStatic(Class<?> type, String name) throws ReflectiveOperationException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        // The null target works because the field is static.
        field.set(null, null);
    }

    private int count(Class<?> type) {
        int n = 0;
        for (Object event : new ArrayList<>(mEvents)) {
            if (type.isInstance(event)) {
                n++;
            }
        }
        return n;
    }

    private <T> T first(Class<T> type) {
        for (Object event : new ArrayList<>(mEvents)) {
            if (type.isInstance(event)) {
                return type.cast(event);
            }
        }
        // The message lists every recorded event, so a failure shows what did arrive.
        throw new AssertionError("no " + type.getSimpleName() + " in " + mEvents);
    }
}
