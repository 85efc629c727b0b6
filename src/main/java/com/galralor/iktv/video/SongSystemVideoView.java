/*
 * Extends SystemVideoView so that video also appears on a second display through a
 * VideoPresentation. `init` picks one of three device-specific ways to do this from the first
 * DeviceHelperer check that matches. Way 1 follows DisplayManager add/remove events and forwards
 * transport calls to the presentation. Way 2 hands the presentation's surface to `openVideo`. Way
 * 3 follows MediaRouter changes and toggles a reflective `setMirror`. Completion, error, restart
 * and next are passed to SongVideoViewHelper, `setResume` shows or dismisses the presentation, and
 * `onDestroy` cancels timers and removes listeners.
 */
package com.galralor.iktv.video;

import android.content.Context;
import android.hardware.display.DisplayManager;
import android.media.MediaRouter;
import android.text.TextUtils;
import android.view.Display;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.galralor.commons.util.FileUtils;
import com.galralor.commons.util.LogUtils;
import com.galralor.iktv.dialog.VideoPresentation;
import com.galralor.iktv.helper.DeviceHelperer;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.lang.reflect.Method;
import java.util.concurrent.TimeUnit;

public class SongSystemVideoView extends SystemVideoView {
    private static final String TAG = SongSystemVideoView.class.getSimpleName();

    private static final boolean DEBUG = false;

    private static final boolean DEBUG_DUAL_SCREEN = false;

    private static final boolean DEBUG_DISPLAYMANAGER = false;
    private static final boolean DEBUG_PRESENTATION_SHCALLBACK = false;

    private static final boolean DEBUG_MEDIAROUTER_CALLBACK = false;
    private static final String MEDIA_ROUTER_HDMI = "HDMI";


    /**
     * May be null, and every use checks for that; it receives media-level requests such as initial
     * loading, next, replay and start.
     */
    private final SongVideoViewHelper mSongVideoViewHelper;

    /**
     * Holds the way-2 retry timer; `onDestroy` disposes it and sets it to null.
     */
    private CompositeDisposable mCompositeDisposable;

    private DisplayManager mDisplayManager;
    private VideoPresentation mVideoPresentation;

    /**
     * The second display in use: `displays[1]` in ways 1 and 2, or the display looked up from an
     * added display id in way 1.
     */
    private Display mHdmiDisplay;
    private Display[] mDisplays;
    /**
     * Pending 500 ms debounce timers for display events. A new event disposes the pending one, so
     * only the last event in a burst acts. For example, an add at 0 ms and another at 200 ms give
     * a single show at 700 ms.
     */
    private Disposable mShowPresentation1Disposable;
    private Disposable mDismissPresentation1Disposable;

    private final DisplayManager.DisplayListener mDisplayListener = new DisplayManager.DisplayListener() {
        @Override
        public void onDisplayAdded(int displayId) {
            if (mShowPresentation1Disposable != null && !mShowPresentation1Disposable.isDisposed()) {
                mShowPresentation1Disposable.dispose();
            }

            // Waits 500 ms, then runs the show on the main thread, which is where the presentation
            // must be built.
            mShowPresentation1Disposable = Observable.timer(500, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(next -> {
                        mIsDualScreen = true;
                        DeviceHelperer.getInstance().setDualScreenState(mIsDualScreen);
                        showPresentation1(displayId);
                    }, throwable -> LogUtils.error(TAG, "onDisplayAdded error.", throwable));
        }

        @Override
        public void onDisplayRemoved(int displayId) {
            if (mDismissPresentation1Disposable != null && !mDismissPresentation1Disposable.isDisposed()) {
                mDismissPresentation1Disposable.dispose();
            }

            mDismissPresentation1Disposable = Observable.timer(500, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(next -> {
                        mIsDualScreen = false;
                        DeviceHelperer.getInstance().setDualScreenState(mIsDualScreen);
                        dismissPresentation1(displayId);
                    }, throwable -> LogUtils.error(TAG, "onDisplayAdded error.", throwable));
        }

        @Override
        public void onDisplayChanged(int displayId) {
        }
    };

    /**
     * Records whether `setMirror(true)` has been invoked, so that show and dismiss each toggle
     * mirroring only once.
     */
    private boolean mMirrorEnable;
    /**
     * The `setMirror` method found on SurfaceView by name; when it is null, mirroring is skipped
     * silently.
     */
    private Method mSetMirrorMethod;
    /**
     * Pending delayed way-3 show; a newer request or a dismiss disposes it.
     */
    private Disposable mShowPresentation3Disposable;
    /**
     * Way-2 callback on the presentation's surface. It stores the second holder and calls
     * `openVideo` only once both holders exist. `mPresentation2Start` stops a repeated surface
     * creation from opening twice until `dismissPresentation2` clears it.
     */
    final SurfaceHolder.Callback mPresentation2SHCallback = new SurfaceHolder.Callback() {

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        }

        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            mSurfaceHolder2 = holder;
            // If the main holder is still null, nothing is opened here.
            if (mSurfaceHolder != null && !mPresentation2Start) {
                mPresentation2Start = true;
                openVideo();
            }
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            mSurfaceHolder2 = null;
        }

    };

    private MediaRouter mMediaRouter;
    private MediaRouterCallback mMediaRouterCallback;

    public SongSystemVideoView(Context context, SongVideoViewHelper helper) {
        super(context);

        mSongVideoViewHelper = helper;

        mCompositeDisposable = new CompositeDisposable();
    }

    @Override
    public void init() {
        super.init();

        if (DeviceHelperer.getInstance().isDualScreenMouse()) {
            LogUtils.info(TAG, "* Dual screen by way 1");

            mDisplayManager = (DisplayManager) mContext.getSystemService(Context.DISPLAY_SERVICE);
            if (mDisplayManager != null) {
                // A null handler makes DisplayManager deliver the callbacks on the calling
                // thread's looper.
                mDisplayManager.registerDisplayListener(mDisplayListener, null);

                mDisplays = mDisplayManager.getDisplays();
                if (mDisplays != null) {
                    for (Display display: mDisplays) {
                        LogUtils.debug(TAG, "[[[[[[[ display, name : " + display.getName()
                                + ", id = " + display.getDisplayId());
                    }
                }
            }

            // Counts as dual-screen only with exactly two displays, although `initDualScreen1`
            // accepts two or more. With one display this is false and no presentation is created.
            mIsDualScreen = mDisplays != null && mDisplays.length == 2;
            DeviceHelperer.getInstance().setDualScreenState(mIsDualScreen);
            initDualScreen1(mDisplayManager, mDisplays);
        } else if (DeviceHelperer.getInstance().isDualScreenCow()) {
            LogUtils.info(TAG, "* Dual screen by way 2");

            mDisplayManager = (DisplayManager) mContext.getSystemService(Context.DISPLAY_SERVICE);
            // Way 2 sets the dual-screen state without checking how many displays exist.
            mIsDualScreen = true;
            DeviceHelperer.getInstance().setDualScreenState(mIsDualScreen);
            initDualScreen2(mDisplayManager);
        } else if (DeviceHelperer.getInstance().isDualScreenTiger()) {
            LogUtils.info(TAG, "* Dual screen by way 3");

            mMediaRouter = (MediaRouter) mContext.getSystemService(Context.MEDIA_ROUTER_SERVICE);
            mMediaRouterCallback = new MediaRouterCallback();
            // Route changes reported to MediaRouterCallback then show or dismiss the way-3
            // presentation.
            mMediaRouter.addCallback(MediaRouter.ROUTE_TYPE_LIVE_AUDIO, mMediaRouterCallback);

            mIsDualScreen = mMediaRouter.getSelectedRoute(MediaRouter.ROUTE_TYPE_LIVE_VIDEO)
                    .getPresentationDisplay() != null;
            DeviceHelperer.getInstance().setDualScreenState(mIsDualScreen);

            initDualScreen3();
        } else {
            LogUtils.info(TAG, "* Does not support Dual screen");
            if (mSongVideoViewHelper != null) {
                mSongVideoViewHelper.initMedias();
            }
        }
    }

    /**
     * Shows a presentation on the second entry of the display list when there are at least two,
     * then loads media whether or not one was shown.
     */
    private void initDualScreen1(DisplayManager displayManager, Display[] displays) {
        mDisplayManager = displayManager;

        if (displays != null && displays.length >= 2) {
            mHdmiDisplay = displays[1];
            mVideoPresentation = new VideoPresentation(mContext, mHdmiDisplay);
            mVideoPresentation.show();
        }

        if (mSongVideoViewHelper != null) {
            //初始化媒体资源
            mSongVideoViewHelper.initMedias();
        }
    }



    /**
     * A null `displayId` (from `setResume`) reuses the stored display; a real id looks it up, and
     * a null lookup shows nothing. Any showing presentation is replaced by a fresh one, and the
     * helper is then asked to play the demanded media.
     */
    public void showPresentation1(Integer displayId) {
        LogUtils.debug(TAG, "showPresentation1, displayId = " + displayId);

        if (DeviceHelperer.getInstance().isNotSupportDualScreen()) {
            return;
        }

        if (displayId != null) {
            mHdmiDisplay = mDisplayManager.getDisplay(displayId);
        }

        if (mHdmiDisplay != null) {
            if (mVideoPresentation != null && mVideoPresentation.isShowing()) {
                mVideoPresentation.dismiss();
                mVideoPresentation = null;
            }

            mVideoPresentation = new VideoPresentation(mContext, mHdmiDisplay);
            mVideoPresentation.show();

            if (mSongVideoViewHelper != null) {
                mSongVideoViewHelper.playDemandMedia();
            }
        }
    }

    /**
     * A non-null id means the display was actually removed, so it is forgotten. A null id comes
     * from pausing, so the display is kept for the next resume.
     */
    public void dismissPresentation1(Integer displayId) {
        LogUtils.debug(TAG, "dismissPresentation1, displayId = " + displayId);

        if (DeviceHelperer.getInstance().isNotSupportDualScreen()) {
            return;
        }

        printDisplays();

        if (displayId != null) {
            mHdmiDisplay = null;
        }

        if (mVideoPresentation != null) {
            if (mVideoPresentation.isShowing()) {
                mVideoPresentation.dismiss();
            }

            mVideoPresentation = null;
        }
    }

    /**
     * Logging only; it reads the live display list rather than the cached `mDisplays`.
     */
    private void printDisplays() {
        Display[] displays = mDisplayManager.getDisplays();
        if (displays != null) {
            for (Display display: displays) {
                LogUtils.debug(TAG, ">>>>>>>>>>>>>>>>>>>>>> display, name : " + display.getName()
                        + ", id = " + display.getDisplayId());
            }
        }
    }

    /**
     * If no second display is found at once, it retries a single time after 3 seconds. If the
     * display is still absent, no presentation is shown and `initMedias` is not called from here.
     */
    private void initDualScreen2(DisplayManager displayManager) {
        mDisplayManager = displayManager;

        if (mDisplayManager != null) {
            initDisplays();
            if (mHdmiDisplay == null) {
                //未取到 HDMI 显示时，3 秒后再尝试一次
                mCompositeDisposable.add(Observable.timer(3000, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(next -> {
                            initDisplays();
                            if (mHdmiDisplay != null) {
                                doShowPresentation2();

                                if (mSongVideoViewHelper != null) {
                                    //初始化媒体资源
                                    mSongVideoViewHelper.initMedias();
                                }
                            }
                        }, throwable -> LogUtils.error(TAG, "init dispalys......", throwable)));
            } else {
                doShowPresentation2();
                if (mSongVideoViewHelper != null) {
                    //初始化媒体资源
                    mSongVideoViewHelper.initMedias();
                }
            }
        }
    }

    /**
     * Sets `mHdmiDisplay` only when at least two displays exist and never clears it. With one
     * display, any earlier value is kept, and the first time that value is null.
     */
    private void initDisplays() {
        Display[] displays = mDisplayManager.getDisplays();
        if (displays != null) {
            for (Display display: displays) {
                LogUtils.debug(TAG, "[[[[[[[ display, name : "
                        + display.getName() + ", id = " + display.getDisplayId() + " ]]]]]]]]]]");
            }
        }

        if (displays != null && displays.length >= 2) {
            mHdmiDisplay = displays[1];
        }
    }

    /**
     * Resume path for way 2; it does nothing without a known second display.
     */
    private void showPresentation2() {
        LogUtils.debug(TAG, "showPresentation2, HdmiDisplay: " + mHdmiDisplay);

        if (DeviceHelperer.getInstance().isNotSupportDualScreen()) {
            return;
        }

        if (mHdmiDisplay != null) {
            doShowPresentation2();
        }
    }

    /**
     * Returning when a presentation already exists keeps repeated resumes from stacking windows.
     * The surface callback is added after `show` so that its `surfaceCreated` can reach
     * `openVideo`. On failure the field is reset so that a later call can try again.
     */
    private void doShowPresentation2() {
        LogUtils.verbose(TAG, "doShowPresentation2，" + " mVideoPresentation：" + mVideoPresentation);

        if (mVideoPresentation != null) {
            return;
        }

        try {
            mVideoPresentation = new VideoPresentation(mContext, mHdmiDisplay);
            mVideoPresentation.show();

            mVideoPresentation.getSurfaceView().getHolder().addCallback(mPresentation2SHCallback);
        } catch (Exception e) {
            e.printStackTrace();
            mVideoPresentation = null;
        }
    }

    /**
     * Clearing `mPresentation2Start` lets the next `surfaceCreated` open the video again after a
     * resume.
     */
    private void dismissPresentation2() {
        LogUtils.verbose(TAG, "dismissPresentation2...");

        if (DeviceHelperer.getInstance().isNotSupportDualScreen()) {
            return;
        }

        if (mVideoPresentation != null) {
            mVideoPresentation.dismiss();
            mVideoPresentation = null;
        }

        mPresentation2Start = false;
    }

    /**
     * Only looks up `setMirror` and loads media; the presentation itself appears later, from
     * `onVideoRenderingStart` or a route change.
     */
    private void initDualScreen3() {
        mSetMirrorMethod = getSurfaceViewMethod("setMirror");

        if (mSongVideoViewHelper != null) {
            //初始化媒体资源
            mSongVideoViewHelper.initMedias();
        }
    }

    /**
     * The method is invoked on this view; any reflection failure is caught and printed, so
     * playback continues.
     */
    private void setMirrorEnable(boolean enable) {
        if (DeviceHelperer.getInstance().isNotSupportDualScreen()) {
            return;
        }
        if (mSetMirrorMethod != null) {
            try {
                mSetMirrorMethod.invoke(this, enable);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Runs only while resumed. A pending show is replaced, so the last request wins. For example,
     * a route change with 3000 followed within that time by a render start with 100 shows the
     * presentation after 100 ms. When the timer fires it does nothing if a presentation exists,
     * and it enables mirroring before showing.
     */
    public void showPresentation3(int delayMills) {
        LogUtils.debug(TAG, "showPresentation3, delay = " + delayMills);

        if (DeviceHelperer.getInstance().isNotSupportDualScreen()) {
            return;
        }

        if (!isResume()) {
            return;
        }

        if (mShowPresentation3Disposable != null
                && !mShowPresentation3Disposable.isDisposed()) {
            mShowPresentation3Disposable.dispose();
        }

        mShowPresentation3Disposable = Observable.timer(delayMills, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(next -> {
                    MediaRouter.RouteInfo selectedRoute =
                            mMediaRouter.getSelectedRoute(MediaRouter.ROUTE_TYPE_LIVE_VIDEO);
                    Display presentationDisplay = null;
                    if (selectedRoute != null) {
                        presentationDisplay = selectedRoute.getPresentationDisplay();
                    }
                    LogUtils.debug(TAG, "presentationDisplay: " + presentationDisplay);

                    if (mVideoPresentation != null) {
                        return;
                    }

                    if (presentationDisplay != null) {
                        if (!mMirrorEnable) {
                            mMirrorEnable = true;
                            setMirrorEnable(true);
                        }

                        try {
                            LogUtils.verbose(TAG, "do showPresentation3()...");
                            mVideoPresentation = new VideoPresentation(mContext, presentationDisplay);
                            mVideoPresentation.show();
                        } catch (Exception e) {
                            LogUtils.error(TAG, "show VideoPresentation error", e);
                            mVideoPresentation = null;
                        }
                    }
                }, throwable -> LogUtils.error(TAG, "showPresentation3 error.", throwable));
    }

    /**
     * Cancels any pending show first, so that a delayed timer cannot recreate the presentation
     * after dismissal.
     */
    public void dismissPresentation3() {
        LogUtils.verbose(TAG, "dismissPresentation3...");

        if (DeviceHelperer.getInstance().isNotSupportDualScreen()) {
            return;
        }

        if (mShowPresentation3Disposable != null
                && !mShowPresentation3Disposable.isDisposed()) {
            mShowPresentation3Disposable.dispose();
        }

        if (mMirrorEnable) {
            mMirrorEnable = false;
            setMirrorEnable(false);
        }

        if (mVideoPresentation != null) {
            mVideoPresentation.dismiss();
            mVideoPresentation = null;
        }
    }

    /**
     * `getDeclaredMethods` covers only methods declared directly on SurfaceView, of any
     * visibility. The first method with a matching name is returned, without telling overloads
     * apart.
     */
    private Method getSurfaceViewMethod(String methodName) {
        if (TextUtils.isEmpty(methodName)) {
            return null;
        }

        java.lang.reflect.Method[] methods = SurfaceView.class.getDeclaredMethods();
        for (java.lang.reflect.Method method: methods) {
            if (methodName.equals(method.getName())) {
                return method;
            }
        }

        return null;
    }

    /**
     * In way 3 the first rendered frame triggers the show after 100 ms, since `setResume(true)`
     * only logs for that way.
     */
    @Override
    protected void onVideoRenderingStart() {
        super.onVideoRenderingStart();

        if (DeviceHelperer.getInstance().isDualScreenTiger()) {
            showPresentation3(100);
        }
    }

    /**
     * Single-cycle mode replays the same media; otherwise the helper moves to the next one.
     */
    @Override
    public void onCompletion() {
        super.onCompletion();

        if (mSongVideoViewHelper != null) {
            if (isSingleCyclePlayMode()) {
                mSongVideoViewHelper.replayMedia();
            } else {
                mSongVideoViewHelper.playNextMedia();
            }
        }
    }

    /**
     * A playback error skips to the next media instead of retrying the current one.
     */
    @Override
    public void onError(int what, int extra) {
        super.onError(what, extra);

        if (mSongVideoViewHelper != null) {
            mSongVideoViewHelper.playNextMedia();
        }
    }

    @Override
    public void restart() {
        super.restart();

        if (mSongVideoViewHelper != null) {
            mSongVideoViewHelper.replayMedia();
        }
    }

    /**
     * Only way 1 forwards transport calls, because its presentation runs its own player and must
     * be kept in step with this view. The helper is then told about the start through `startSong`.
     */
    @Override
    public void start() {
        super.start();

        if (DeviceHelperer.getInstance().isDualScreenMouse()) {
            if (mVideoPresentation != null) {
                mVideoPresentation.start();
            }
        }

        if (mSongVideoViewHelper != null) {
            mSongVideoViewHelper.startSong();
        }
    }

    @Override
    public void pause() {
        super.pause();

        if (DeviceHelperer.getInstance().isDualScreenMouse()) {
            if (mVideoPresentation != null) {
                mVideoPresentation.pause();
            }
        }
    }

    @Override
    public void startPlay(String path, boolean encrypted) {
        super.startPlay(path, encrypted);

        if (DeviceHelperer.getInstance().isDualScreenMouse()) {
            if (mVideoPresentation != null) {
                mVideoPresentation.startPlay(path, encrypted);
            }
        }
    }

    @Override
    public void seekTo(int position) {
        super.seekTo(position);

        if (DeviceHelperer.getInstance().isDualScreenMouse()) {
            if (mVideoPresentation != null) {
                mVideoPresentation.seekTo(position);
            }
        }
    }

    @Override
    public void playNext() {
        super.playNext();

        if (mSongVideoViewHelper != null) {
            mSongVideoViewHelper.playNextMedia();
        }
    }

    /**
     * Maps resume to show and pause to dismiss for each way; way 3 shows on its own from rendering
     * or route events.
     */
    @Override
    public void setResume(boolean resume) {
        super.setResume(resume);

        if (DeviceHelperer.getInstance().isNotSupportDualScreen()) {
            return;
        }

        if (DeviceHelperer.getInstance().isDualScreenMouse()) {
            if (resume) {
                showPresentation1(null);
            } else {
                dismissPresentation1(null);
            }
        } else if (DeviceHelperer.getInstance().isDualScreenCow()) {
            if (resume) {
                showPresentation2();
            } else {
                dismissPresentation2();
            }
        } else if (DeviceHelperer.getInstance().isDualScreenTiger()) {
            if (resume) {
                LogUtils.debug(TAG, "Show presentation by itslef...");
            } else {
                dismissPresentation3();
            }
        }
    }

    /**
     * Prefers the file name taken from `mPath` when a path is set.
     */
    @Override
    public String getMediaName() {
        if (!TextUtils.isEmpty(mPath)) {
            return FileUtils.getName(mPath);
        }

        return super.getMediaName();
    }

    /**
     * QR code visibility reaches the presentation only while it is showing.
     */
    @Override
    public void setPresentationQRCodeShown(boolean show) {
        super.setPresentationQRCodeShown(show);
        if (mVideoPresentation != null && mVideoPresentation.isShowing()) {
            mVideoPresentation.setAppletCodeShown(show);
        }
    }

    /**
     * Cancels the owned timers and closes the presentation, then does teardown specific to the way
     * in use. For way 2 that means switching the HDMI always-on setting off through
     * DeviceHelperer.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mCompositeDisposable != null && !mCompositeDisposable.isDisposed()) {
            mCompositeDisposable.dispose();
            mCompositeDisposable = null;
        }
        if (mShowPresentation1Disposable != null
                && !mShowPresentation1Disposable.isDisposed()) {
            mShowPresentation1Disposable.dispose();
        }
        if (mDismissPresentation1Disposable != null
                && !mDismissPresentation1Disposable.isDisposed()) {
            mDismissPresentation1Disposable.dispose();
        }

        if (mVideoPresentation != null && mVideoPresentation.isShowing()) {
            mVideoPresentation.dismiss();
        }

        if (DeviceHelperer.getInstance().isNotSupportDualScreen()) {
            return;
        }

        if (DeviceHelperer.getInstance().isDualScreenMouse()) {
            if (mDisplayManager != null) {
                mDisplayManager.unregisterDisplayListener(mDisplayListener);
            }
        } else if (DeviceHelperer.getInstance().isDualScreenCow()) {
            DeviceHelperer.getInstance().setHDMIAlwaysOn(mContext, false);
        } else if (DeviceHelperer.getInstance().isDualScreenTiger()) {
            if (mMediaRouter != null && mMediaRouterCallback != null) {
                mMediaRouter.removeCallback(mMediaRouterCallback);
                mMediaRouter = null;
            }
        }
    }

    /**
     * A route named "HDMI" counts as connected and shows the presentation after 3000 ms. Any other
     * route name counts as disconnected, so the dual-screen state is cleared and the presentation
     * is dismissed.
     */
    private class MediaRouterCallback extends MediaRouter.SimpleCallback {

        @Override
        public void onRouteChanged(MediaRouter router, MediaRouter.RouteInfo info) {
            super.onRouteChanged(router, info);

            // `getName` returns a CharSequence, so `contentEquals` compares its characters rather
            // than using `equals`.
            if (MEDIA_ROUTER_HDMI.contentEquals(info.getName())) {
                LogUtils.info(TAG, "HDMI IN ******************");

                mIsDualScreen = true;
                DeviceHelperer.getInstance().setDualScreenState(mIsDualScreen);

                showPresentation3(3000);
            } else {
                LogUtils.info(TAG, "HDMI OUT ******************");

                mIsDualScreen = false;
                DeviceHelperer.getInstance().setDualScreenState(mIsDualScreen);

                dismissPresentation3();
            }
        }
    }
}
