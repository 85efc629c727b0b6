/*
 * Shows video on a secondary display as an Android Presentation, with a media state view, order
 * marquee, song panel, speech panel and applet code image over a video area. onCreate inflates the
 * layout and binds the views. initViews then picks the video surface for the detected dual-screen
 * kind, and subscribeEvents wires RxBus events to the panels. Playback calls go to mVideoView,
 * which exists only on the isDualScreenMouse branch and is released in onDisplayRemoved. dismiss
 * releases the panels and the RxBus subscriptions registered under this instance.
 */
package com.galralor.iktv.dialog;

import android.app.Presentation;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.galralor.commons.helper.RxBus;
import com.galralor.commons.helper.StyleManager;
import com.galralor.commons.util.LogUtils;
import com.galralor.commons.util.ViewUtils;
import com.galralor.desktop.helper.GlideApp;
import com.galralor.iktv.R;
import com.galralor.iktv.R2;
import com.galralor.iktv.event.SongEvent;
import com.galralor.iktv.event.VoiceEvent;
import com.galralor.iktv.helper.AppletManager;
import com.galralor.iktv.helper.CommonManager;
import com.galralor.iktv.helper.DeviceHelperer;
import com.galralor.iktv.ui.OrderMarquee;
import com.galralor.iktv.ui.MediaStateView;
import com.galralor.iktv.ui.PresentationVideoView;
import com.galralor.iktv.ui.SongsPanel;
import com.galralor.iktv.ui.SpeechMessagePanel;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class VideoPresentation extends Presentation {
    private static final String TAG = VideoPresentation.class.getSimpleName();
    private static final boolean DEBUG = false;

    /**
     * Keeps the outer context passed in, rather than the display context of the Presentation;
     * initViews creates the video views with it and uses it to reach the managers.
     */
    private final Context mContext;
    @BindView(R2.id.root_container)
    ViewGroup mRootConainer;
    @BindView(R2.id.video_container)
    ViewGroup mVideoConainer;
    /**
     * Created in code, not bound, and only on the isDualScreenCow or isDualScreenTiger branch;
     * otherwise it stays null, and getSurfaceView returns that null.
     */
    SurfaceView mSurfaceView;
    /**
     * Created in code only when isDualScreenMouse holds, and set back to null by onDisplayRemoved;
     * startPlay, start, pause and seekTo need it to be non-null.
     */
    PresentationVideoView mVideoView;
    @BindView(R2.id.media_state)
    MediaStateView mMediaStateView;
    @BindView(R2.id.order_marquee)
    OrderMarquee mOrderMarquee;
    @BindView(R2.id.songs_panel)
    SongsPanel mSongsPanel;
    @BindView(R2.id.speech_message_panel)
    SpeechMessagePanel mSpeechMessagePanel;
    @BindView(R2.id.applet_code_container)
    ViewGroup mAppletCodeContainer;
    @BindView(R2.id.iv_applet_code)
    ImageView mAppletCodeImage;
    @BindView(R2.id.tv_applet_code)
    TextView mAppletCodeText;

    public VideoPresentation(Context outerContext, Display display) {
        super(outerContext, display);
        mContext = outerContext;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must run before ButterKnife.bind, because binding looks the ids up in the
        // inflated layout. Binding must in turn precede initViews, which uses the bound fields.
        setContentView(R.layout.presentation_video);
        ButterKnife.bind(this);
        config();
        initViews();
        subscribeEvents();
    }

    private void config() {

    }

    private void initViews() {
        // When dual screen is unsupported, nothing is set up: no video view is created, the state
        // views are not enabled, and the applet code visibility stays as the layout defines it.
        if (DeviceHelperer.getInstance().isNotSupportDualScreen()) {
            return;
        }
        // Whichever video view is created fills the whole video container.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (DeviceHelperer.getInstance().isDualScreenMouse()) {
            mVideoView = new PresentationVideoView(mContext);
            mVideoView.setBaseVolume(0);
            mVideoConainer.addView(mVideoView, layoutParams);
        } else if (DeviceHelperer.getInstance().isDualScreenCow() || DeviceHelperer.getInstance().isDualScreenTiger()) {
            mSurfaceView = new SurfaceView(mContext);
            mVideoConainer.addView(mSurfaceView, layoutParams);
            // Only the Tiger kind gets a surface callback; the Cow kind gets a bare SurfaceView
            // that other code can reach through getSurfaceView.
            if (DeviceHelperer.getInstance().isDualScreenTiger()) {
                SurfaceHolder holder = mSurfaceView.getHolder();
                holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
                holder.addCallback(new SurfaceCallback());
            }
        }
        mMediaStateView.setEnable(true);
        mOrderMarquee.setEnable(true);
        mAppletCodeText.setTypeface(StyleManager.getInstance(mContext).getTypeface());
        // The stored full-screen setting decides the initial applet code visibility; callers can
        // change it later through the public setAppletCodeShown.
        boolean showAppletCodeInFullScreen = CommonManager.getInstance(mContext).showAppletCodeInFullScreen();
        setAppletCodeShown(showAppletCodeInFullScreen);
    }

    private void subscribeEvents() {
        subscribeVoiceMessageEvent();
        subscribeOrderSongEvent();
    }

    private void subscribeVoiceMessageEvent() {
        // The subscription is registered under this instance so that onDestroy can drop it with
        // unRegisterSubscribe(this); errors are only printed.
        RxBus.getInstance().addDisposable(this, RxBus.getInstance().registerSubscribe(VoiceEvent.ShowMessageEvent.class, item -> {
            String message = item.getMessage();
            LogUtils.debug(TAG, "tvui message : " + message);
            // Null or empty messages are ignored, so the panel keeps whatever it last showed.
            if (!TextUtils.isEmpty(message)) {
                mSpeechMessagePanel.show(message);
            }
        }, throwable -> throwable.printStackTrace()));
    }

    private void subscribeOrderSongEvent() {
        RxBus.getInstance().addDisposable(this, RxBus.getInstance().registerSubscribe(SongEvent.SearchSongEvent.class, item -> {
            String singerName = item.getSingerName();
            String songName = item.getSongName();
            LogUtils.debug(TAG, "singerName : " + singerName + ", name : " + songName);
            // The panel is shown when at least one name is non-empty: singer "" with song "A"
            // shows it, while both empty or null does not.
            if (!TextUtils.isEmpty(singerName) || !TextUtils.isEmpty(songName)) {
                mSongsPanel.show(singerName, songName);
            }
        }, throwable -> throwable.printStackTrace()));
    }

    public void startPlay(String mediaUri, boolean isPrompt) {
        // Forwards to mVideoView, with isPrompt passed through unchanged.
        mVideoView.startPlayback(mediaUri, isPrompt);
    }

    public void start() {
        mVideoView.start();
    }

    public void pause() {
        mVideoView.pause();
    }

    public void seekTo(int timeMill) {
        mVideoView.seekTo(timeMill);
    }

    /**
     * Returns null unless the Cow or Tiger branch ran in initViews.
     */
    public SurfaceView getSurfaceView() {
        return mSurfaceView;
    }

    @Override
    public void dismiss() {
        // The window is dismissed first, and then the child views and subscriptions are released.
        super.dismiss();
        LogUtils.verbose(TAG, "dismiss......");
        onDestroy();
    }

    /**
     * Public so that owners can call it directly; dismiss calls it as well.
     */
    public void onDestroy() {
        mMediaStateView.onDestroy();
        mOrderMarquee.onDestroy();
        mSongsPanel.onDestroy();
        mSpeechMessagePanel.onDestroy();
        RxBus.getInstance().unRegisterSubscribe(this);
    }

    private void setSidebandStream(Surface surface) {
        try {
            // Looks up a declared no-argument method named setSidebandStream on the surface's
            // runtime class and invokes it. If the lookup or the call fails, the error is logged
            // and the surface is left as it is.
            Method method = surface.getClass().getDeclaredMethod("setSidebandStream");
            method.invoke(surface);
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            LogUtils.error(TAG, "setSidebandStream error......");
            e.printStackTrace();
        }
    }

    @Override
    public void onDisplayRemoved() {
        super.onDisplayRemoved();
        LogUtils.verbose(TAG, "onDisplayRemoved......");
        // The null check is needed because mVideoView exists only on the mouse branch. Once it is
        // released here, the field is null, so the playback methods must not be called again.
        if (mVideoView != null) {
            mVideoView.onDestroy();
            mVideoView = null;
        }
    }

    /**
     * Used only for the Tiger kind. When the surface is created it calls setSidebandStream on it;
     * on creation and on every size change it fills the surface with solid red through a lock and
     * post canvas cycle.
     */
    private class SurfaceCallback implements SurfaceHolder.Callback {

        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            Surface surface = holder.getSurface();
            setSidebandStream(surface);

            Paint paint = new Paint();
            // lockCanvas and unlockCanvasAndPost must be paired, and the canvas is valid only
            // between the two calls.
            Canvas canvas = holder.lockCanvas();
            canvas.drawColor(Color.RED);
            holder.unlockCanvasAndPost(canvas);
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            Paint paint = new Paint();
            Canvas canvas = holder.lockCanvas();
            canvas.drawColor(Color.RED);
            holder.unlockCanvasAndPost(canvas);
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
        }
    }

    public void setAppletCodeShown(boolean shown) {
        LogUtils.debug(TAG, "setAppletCodeShown: shown: " + shown);
        // Showing needs both the flag and a bitmap from AppletManager: shown true with no bitmap
        // still hides the container.
        if (shown) {
            Bitmap appletImage = AppletManager.getInstance(mContext).getAppletImage();
            if (appletImage == null) {
                LogUtils.debug(TAG, "Hide applet code ......");
                ViewUtils.setViewShown(false, mAppletCodeContainer);
            } else {
                GlideApp.with(mContext)
                        .load(appletImage)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(mAppletCodeImage);
                LogUtils.debug(TAG, "Show applet code ......");
                ViewUtils.setViewShown(true, mAppletCodeContainer);
            }
        } else {
            LogUtils.debug(TAG, "Hide applet code ......");
            ViewUtils.setViewShown(false, mAppletCodeContainer);
        }
    }
}
