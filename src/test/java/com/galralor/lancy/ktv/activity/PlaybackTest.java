/*
 * Drives MainActivity under Robolectric and checks its playback. setUp resets the singletons and
 * static fields that outlive a test, copies a catalogue database in, and creates song files and a
 * public video on external storage whose tracks and duration the shadow extractor and player
 * report. Each test calls start(), which lets onCreate be refused, clears the finishing flag and
 * runs init() by hand. The test then acts through RxBus events, clicks, key events and back
 * presses, and idles the main looper before checking. Playback state is read back from the
 * BaseVideoView in the video container, and the amplifier channel from the service registered in
 * setUp.
 */
package com.galralor.lancy.ktv.activity;

import static com.galralor.lancy.ktv.activity.MainActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.media.CustomAudioManager;
import android.media.CustomAudioService;
import android.media.MediaFormat;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Environment;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.KeyEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.galralor.commons.helper.RxBus;
import com.galralor.iktv.R;
import com.galralor.iktv.db.MediaDBManager;
import com.galralor.iktv.entity.DemandMedia;
import com.galralor.iktv.entity.FinishedMedia;
import com.galralor.iktv.event.CommonEvent;
import com.galralor.iktv.event.SongEvent;
import com.galralor.iktv.event.VideoViewEvent;
import com.galralor.iktv.helper.CommonManager;
import com.galralor.iktv.helper.DemandMediaManager;
import com.galralor.iktv.helper.MediaHelper;
import com.galralor.iktv.helper.MediaManager;
import com.galralor.iktv.video.BaseVideoView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Playback through MainActivity's own setup (behind the device check): the play queue, the control
 * vocabulary and the pitch, speed and A-B dialogs of the player panel. The host's MediaPlayer
 * (ShadowMediaPlayer) plays; the karaoke amplifier is the "custom_audio" stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi", shadows = PlaybackTest.ShadowParamsMediaPlayer.class)
public class PlaybackTest {

    /**
     * The host's player with the speed and pitch of a device player (ShadowMediaPlayer has none).
     */
    @Implements(MediaPlayer.class)
    public static class ShadowParamsMediaPlayer extends ShadowMediaPlayer {
        /**
         * Starts at speed 1 and pitch 1, so the video view reads neutral values until a dialog
         * sets others; the pitch and speed assertions read back through this field.
         */
        private PlaybackParams mParams = new PlaybackParams().setSpeed(1f).setPitch(1f);

        @Implementation
        protected PlaybackParams getPlaybackParams() {
            return mParams;
        }

        @Implementation
        protected void setPlaybackParams(PlaybackParams params) {
            // Keeps the object it is given, so a later getPlaybackParams returns exactly what the
            // video view last set; nothing here applies it to the simulated playback.
            mParams = params;
        }
    }

    /**
     * MainActivity on a box whose system context has the vendor "custom_audio" service.
     */
    public static class AudioMainActivity extends MainActivity {
        @Override
        public Object getSystemService(String name) {
            // Every lookup of this name builds a new CustomAudioManager over this activity, and
            // all other names go to the normal lookup. setUp clears the static mService so that
            // the manager looks up the service registered there rather than one kept from an
            // earlier test.
            return "custom_audio".equals(name) ? new CustomAudioManager(this) : super.getSystemService(name);
        }
    }

    private Context mContext;
    /**
     * Set by start(); tearDown tears the activity down only when it is set.
     */
    private ActivityController<AudioMainActivity> mController;
    private MainActivity mActivity;
    /**
     * Registered anew in every setUp; the voice-switch test reads its channel.
     */
    private CustomAudioService mAudioService;

    @Before
    public void setUp() throws Exception {
        // The catalogue file is copied into the app's private songDB directory before
        // checkDatabase runs, replacing any file an earlier test left, so every test begins from
        // the same catalogue.
        mContext = RuntimeEnvironment.getApplication();
        Files.copy(Paths.get("stubs/song.db"),
                new File(mContext.getDir("songDB", Context.MODE_PRIVATE), "song.db").toPath(),
                StandardCopyOption.REPLACE_EXISTING);
        MediaManager.getInstance().checkDatabase(mContext);
        // state earlier tests leave in statics: the demand queue in memory, the copyright level the
        // catalogue is read with, the amplifier service CustomAudioManager looked up, ButterKnife's
        // click debounce
        DemandMediaManager.getInstance(mContext).onDestroy();
        MediaManager.getInstance().setSongCopyRightLevel(10000);
        Field service = CustomAudioManager.class.getDeclaredField("mService");
        service.setAccessible(true);
        // The field is static, so set takes null as its target. Clearing it makes the next
        // CustomAudioManager look the service up again and find the one registered below.
        service.set(null, null);
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        // Re-enabled so that the first click of a test is not dropped because an earlier test's
        // click left the debounce closed.
        enabled.set(null, true);
        // Registered after mService is cleared, so the activity's managers reach this instance.
        mAudioService = CustomAudioService.register(mContext);
        // the downloaded songs of the catalogue (10001, 10002, 10007; 10004 has no file), and the public video
        for (int number : new int[]{10001, 10002, 10007}) {
            media(number);
        }
        File publicFile = new File(Environment.getExternalStorageDirectory(), "public.mkv");
        // Sixteen zero bytes are enough, because the file only has to exist; the shadow player
        // takes its 200000 ms duration from the media info provider, which answers for every
        // source, this video included.
        Files.write(publicFile.toPath(), new byte[16]);
        // every file plays 200 s, prepared at once, with a stereo audio track
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200000, 0));
    }

    @After
    public void tearDown() {
        if (mController != null) {
            // Runs the lifecycle calls in Android's order, so the activity's pause, stop and
            // destroy handlers run before the next test.
            mController.pause().stop().destroy();
        }
        MediaDBManager.getInstance(mContext).onDestroy();
        // Closing these singletons lets the next test reopen the freshly copied database and start
        // with an empty demand queue.
        DemandMediaManager.getInstance(mContext).onDestroy();
    }

    private File media(int number) throws Exception {
        // Files are named by the bare song number, which is what playing() returns, for example
        // "10007" for song 10007.
        File file = new File(Environment.getExternalStorageDirectory(), "IKTV/Medias/song0/" + number);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), new byte[16]);
        MediaFormat format = MediaFormat.createAudioFormat("audio/mp4a-latm", 44100, 2);
        // Registers a stereo AAC track (44100 Hz, 2 channels) for this exact path with the shadow
        // extractor. The CMD_SWITCH_VOICE checks rely on these 2 channels.
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(file.getPath()), format, new byte[0]);
        return file;
    }

    private void start() {
        // create() runs onCreate, which finishes the activity because the device check refuses
        // this host.
        mController = Robolectric.buildActivity(AudioMainActivity.class).create();
        mActivity = mController.get();
        assertTrue("the device check refuses this host", mActivity.isFinishing());
        // Clears the finishing flag so that init() and the later lifecycle steps go on with the
        // activity.
        shadowOf(mActivity).resetIsFinishing();
        // The qualifiers give 960x540 dp at mdpi, where 1 dp is 1 px, so these values match the
        // screen in pixels.
        mActivity.mScreenWidth = 960;
        mActivity.mScreenHeight = 540;
        mActivity.init();
        mController.start().resume().visible();
        // Runs whatever init and the lifecycle posted to the main looper before a test acts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private BaseVideoView videoView() {
        // The video view is taken as the first child of the container, and the cast fails if
        // anything else sits there.
        return (BaseVideoView) mActivity.mVideoViewContainer.getChildAt(0);
    }

    private String playing() {
        String path = videoView().getPath();
        // Gives null until a path is set, which the waitFor(playing() != null) calls rely on;
        // otherwise it gives only the file name, such as public.mkv.
        return path == null ? null : new File(path).getName();
    }

    /**
     * The surface of the video view comes up, so the player opens the media; play starts it.
     */
    private void showSurface() throws InterruptedException {
        // Robolectric never creates a surface on its own, so surfaceCreated is called by hand on
        // every callback registered with the fake holder.
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf((SurfaceView) videoView()).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        // the host's player reports no picture size, so playback waits for play
        waitFor(() -> videoView().getDuration() > 0);
        // Play is sent only once the duration is above 0 (200000 ms from the provider), that is,
        // once the media has been prepared.
        control(BaseVideoView.CMD_PLAY);
        assertTrue(videoView().isPlaying());
    }

    /**
     * A click, then the main looper runs (ButterKnife drops a second click before that).
     */
    private static void click(android.view.View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void control(int command) {
        RxBus.getInstance().post(new VideoViewEvent.ControlEvent(command));
        // Idling the main looper lets the handling of the event run before the caller asserts; the
        // full-screen tests use the same post-then-idle pair.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void queuePlaysTheDemandedItemThenLocalMediaThenThePublicVideo() throws Exception {
        // Created before start, so that the demanded song 10003 has a file to play.
        media(10003);
        start();
        // nothing demanded: the local songs by heat
        waitFor(() -> "10007".equals(playing()));

        // a demanded song comes first
        assertTrue(MediaManager.getInstance().demandMedia(mContext,
                MediaManager.getInstance().getSongByNumber(mContext, 10003).blockingFirst()));
        waitFor(() -> "10003".equals(playing()));

        // next: it is sung (finished list), the local songs go on
        control(BaseVideoView.CMD_NEXT);
        // Next moves past the demanded song, which is still written to the finished list whose
        // first entry is checked below.
        waitFor(() -> "10001".equals(playing()));
        List<FinishedMedia> finished = MediaManager.getInstance().getFinishedMedias(mContext).blockingFirst();
        assertEquals(Integer.valueOf(10003), finished.get(0).getNumber());
        // With the one demanded song gone, the top demand entry carries a null id.
        assertEquals(null, DemandMediaManager.getInstance(mContext).getTopDemandMedia().getId());

        // auto-play of local media off: the public video
        RxBus.getInstance().post(new CommonEvent.AutoPlayLocalMediaChangedEvent(false));
        // public.mkv sits at the root of external storage, where setUp created it.
        waitFor(() -> "public.mkv".equals(playing()));
    }

    @Test
    public void controlEventsChangeThePlayersState() throws Exception {
        start();
        // Playback needs a queue choice first, and then the surface, before play can start it.
        waitFor(() -> playing() != null);
        showSurface();
        String first = playing();

        // Play/pause toggles, so two posts bring the player back to playing.
        control(BaseVideoView.CMD_PLAY_PAUSE);
        assertFalse(videoView().isPlaying());
        control(BaseVideoView.CMD_PLAY_PAUSE);
        assertTrue(videoView().isPlaying());

        // vocal: the stereo media switches the amplifier's channel (2 with the voice, 0 without)
        control(BaseVideoView.CMD_SWITCH_VOICE);
        assertEquals(0, mAudioService.getChannel());
        control(BaseVideoView.CMD_SWITCH_VOICE_ON);
        assertEquals(2, mAudioService.getChannel());

        // 60000 ms is 60 s into the 200 s file. Restart only counts once the position is back
        // below that while playing, and the file must still be the same.
        videoView().seekTo(60000);
        control(BaseVideoView.CMD_RESTART);
        waitFor(() -> videoView().isPlaying() && videoView().getCurrentPosition() < 60000);
        assertEquals(first, playing());

        control(BaseVideoView.CMD_NEXT);
        // Any other file counts here; which one follows depends on the local order.
        waitFor(() -> !first.equals(playing()));
    }

    @Test
    public void pitchSpeedAndAbDialogsSetThePlayer() throws Exception {
        start();
        waitFor(() -> playing() != null);
        showSurface();
        // Kept once, because the dialogs below must act on this same view.
        BaseVideoView videoView = videoView();

        // pitch: from C (1) to D (3) is two steps of 0.05 up; reset goes back to 1
        click(mActivity.mPlayerPanel.findViewById(R.id.setup_pitch));
        Dialog pitch = ShadowDialog.getLatestDialog();
        // Keys are searched by Integer tag inside their own row's container, so the same tag can
        // exist in both the original and the new row.
        click(pitch.findViewById(R.id.original_pitch_container).findViewWithTag(1));
        assertEquals(1f, videoView.getPitch(), 0.001f);
        click(pitch.findViewById(R.id.new_pitch_container).findViewWithTag(3));
        assertEquals(1.1f, videoView.getPitch(), 0.001f);
        assertEquals(1, videoView.getOriginalPitchIndex());
        assertEquals(3, videoView.getNewPitchIndex());
        // Reset brings the pitch back to 1; the indexes are not checked after it.
        click(pitch.findViewById(R.id.iv_reset));
        assertEquals(1f, videoView.getPitch(), 0.001f);
        pitch.dismiss();

        // speed: the 11th item is 0.8 + 10 * 0.04
        click(mActivity.mPlayerPanel.findViewById(R.id.setup_speed));
        Dialog speed = ShadowDialog.getLatestDialog();
        // The speed items are searched by tag across the whole window, not inside one container.
        click(speed.getWindow().getDecorView().findViewWithTag(11));
        assertEquals(1.2f, videoView.getPlaybackSpeed(), 0.001f);
        speed.dismiss();

        // A-B: the chosen part loops; reset cancels it
        click(mActivity.mPlayerPanel.findViewById(R.id.setup_ab));
        Dialog ab = ShadowDialog.getLatestDialog();
        // OK, with no points chosen by the test, still starts practice and closes the dialog.
        click(ab.findViewById(R.id.btn_ok));
        assertTrue(videoView.isInABPractice());
        assertFalse(ab.isShowing());
        click(mActivity.mPlayerPanel.findViewById(R.id.setup_ab));
        // The dialog is opened again, and the latest dialog is that new one, whose reset ends the
        // loop.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_reset));
        assertFalse(videoView.isInABPractice());
    }

    @Test
    public void panelsPlayModeLabelFollowsTheMode() throws Exception {
        start();
        TextView label = mActivity.mPlayerPanel.findViewById(R.id.tv_play_mode);
        // Cycle is the starting mode, and the panel's label already shows it before any click.
        assertEquals(BaseVideoView.PLAY_MODE_CYCLE, videoView().getPlayMode());
        assertEquals(mContext.getString(R.string.song_operate_play_mode_cycle), label.getText().toString());
        // One click moves the mode from cycle to single cycle, and the label follows.
        click(mActivity.mPlayerPanel.findViewById(R.id.setup_play_mode));
        assertEquals(BaseVideoView.PLAY_MODE_SINGLE_CYCLE, videoView().getPlayMode());
        assertEquals(mContext.getString(R.string.song_operate_play_mode_single_cycle), label.getText().toString());
    }

    @Test
    public void fullScreenHidesThePagesAndAKeyShowsThePanel() throws Exception {
        start();
        RxBus.getInstance().post(new CommonEvent.VideoFullScreenEvent(true));
        shadowOf(Looper.getMainLooper()).idle();
        // Full screen sets the container width to MATCH_PARENT (-1); in windowed mode the width is
        // a positive pixel value instead.
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, mActivity.mVideoContainer.getLayoutParams().width);
        assertFalse(mActivity.mHeader.isShown() || mActivity.mPageContainer.isShown());

        // the first key brings up the player panel; Back hides it, a second Back leaves full screen
        mActivity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
        assertTrue(mActivity.mPlayerPanel.isShowing());
        mActivity.onBackPressed();
        assertFalse(mActivity.mPlayerPanel.isShowing());
        // Hiding the panel keeps full screen; the header stays hidden until the second Back.
        assertFalse(mActivity.mHeader.isShown());
        mActivity.onBackPressed();
        assertTrue(mActivity.mHeader.isShown() && mActivity.mPageContainer.isShown());
        assertTrue(mActivity.mVideoContainer.getLayoutParams().width > 0);

        // The toggle event takes no argument and brings windowed mode back to full screen.
        RxBus.getInstance().post(new CommonEvent.ToggleVideoFullScreenEvent());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(mActivity.mHeader.isShown());
    }

    @Test
    public void withMusicScoresShownThePlayerPanelSwitchesThePlayMode() throws Exception {
        // the server's answer musicScoreState=1, read afresh (MediaHelper keeps it once read)
        CommonManager.getInstance(mContext).setDeviceMusicScoreState(1);
        // Both values are set before start(), so the activity sees state 1 from its first read.
        MediaHelper.getInstance().setMusicScoreState(null);
        try {
            start();
            RxBus.getInstance().post(new CommonEvent.VideoFullScreenEvent(true));
            shadowOf(Looper.getMainLooper()).idle();
            mActivity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
            assertTrue(mActivity.mPlayerPanel.isShowing());
            // In full screen the play mode button lives in the shown panel, and its label is a
            // child TextView tagged "label".
            View playMode = mActivity.mPlayerPanel.findViewById(R.id.setup_play_mode);
            assertTrue(playMode.isShown());
            playMode.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(BaseVideoView.PLAY_MODE_SINGLE_CYCLE, videoView().getPlayMode());
            assertEquals(mContext.getString(R.string.song_operate_play_mode_single_cycle),
                    ((TextView) playMode.findViewWithTag("label")).getText().toString());
        } finally {
            // Cleared again even when an assertion fails, so later tests read the state afresh
            // instead of the 1 kept here.
            MediaHelper.getInstance().setMusicScoreState(null);
        }
    }

    /**
     * Reads DemandMediaManager's in-memory queue in row order, as song numbers.
     */
    private List<Integer> demandedNumbers() {
        List<Integer> numbers = new ArrayList<>();
        for (DemandMedia demandMedia : DemandMediaManager.getInstance(mContext).getDemandMedias()) {
            numbers.add(demandMedia.getNumber());
        }
        return numbers;
    }

    @Test
    public void voiceRowCommandsTopAndDeleteDemandedItems() throws Exception {
        start();
        // Demanded in this order, the rows are 1: 10001, 2: 10002, 3: 10007.
        for (int number : new int[]{10001, 10002, 10007}) {
            assertTrue(MediaManager.getInstance().demandMedia(mContext,
                    MediaManager.getInstance().getSongByNumber(mContext, number).blockingFirst()));
        }
        // row 1 plays; the third row goes up to the second
        RxBus.getInstance().post(new SongEvent.ControlSongEvent(SongEvent.ControlSongEvent.COMMAND_ORDER, 3));
        // Moving row 3 (10007) up to row 2 pushes 10002 down, so [10001, 10002, 10007] becomes
        // [10001, 10007, 10002].
        waitFor(() -> Arrays.asList(10001, 10007, 10002).equals(demandedNumbers()));
        RxBus.getInstance().post(new SongEvent.ControlSongEvent(SongEvent.ControlSongEvent.COMMAND_DELETE, 2));
        // Deleting row 2 removes 10007, leaving [10001, 10002].
        waitFor(() -> Arrays.asList(10001, 10002).equals(demandedNumbers()));
        // The stored queue read through MediaManager has shrunk too, not only the in-memory one.
        assertEquals(2, MediaManager.getInstance().getDemandMedias(mContext).blockingFirst().size());
        // no fourth row
        RxBus.getInstance().post(new SongEvent.ControlSongEvent(SongEvent.ControlSongEvent.COMMAND_DELETE, 4));
        RxBus.getInstance().post(new SongEvent.ControlSongEvent(SongEvent.ControlSongEvent.COMMAND_FAVORITE, 2));
        // The queue is compared only once this later favourite of row 2 (song 10002) shows in the
        // catalogue, and it must still be [10001, 10002] despite the delete of row 4.
        waitFor(() -> MediaManager.getInstance().getSongByNumber(mContext, 10002).blockingFirst().isFavorite());
        assertEquals(Arrays.asList(10001, 10002), demandedNumbers());
    }
}
