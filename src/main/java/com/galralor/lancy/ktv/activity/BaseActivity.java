/*
 * Base activity for the app's screens. It checks the device once in onCreate and only sets up
 * fullscreen when the check passes. Subclasses read the result through isDeviceValid and should
 * finish early when it is false. System bars are hidden again on every resume, and the screen is
 * kept on only while the activity is in the foreground. The class also tracks which of its
 * fragments are currently resumed, using callbacks from BaseFragment.
 */
package com.galralor.lancy.ktv.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.galralor.commons.event.CommonEvent;
import com.galralor.commons.helper.RxBus;
import com.galralor.commons.util.LogUtils;
import com.galralor.iktv.fragment.BaseFragment;
import com.galralor.iktv.util.CustomApplicationUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class BaseActivity extends Activity implements BaseFragment.OnFragmentTransactionListener {
    private static final String TAG = BaseActivity.class.getSimpleName();
    private static final boolean DEBUG = false;

    /**
     * Holds the fragments between their resume and pause. A fragment that resumes twice without
     * pausing appears twice, and each remove drops only one entry.
     */
    private final List<BaseFragment> mFragmentList = new ArrayList<>();
    private boolean mDeviceValid;
    /**
     * These stay 0 when the device check fails, because initScreenParams is skipped then.
     */
    protected int mScreenWidth, mScreenHeight;

    @Override
    public void onFragmentResume(BaseFragment fragment) {
        mFragmentList.add(fragment);
    }

    @Override
    public void onFragmentPause(BaseFragment fragment) {
        mFragmentList.remove(fragment);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mDeviceValid = CustomApplicationUtils.checkDevice(this);
        LogUtils.info(TAG, "Device is valid: " + mDeviceValid);
        // On an invalid device the window keeps its default look. The subclass decides whether to
        // show anything.
        if (mDeviceValid) {
            initScreenParams();
            // setupFullscreen calls requestWindowFeature, which Android rejects after
            // setContentView. Subclasses must therefore call super.onCreate before setting their
            // layout.
            setupFullscreen();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reapplied on each resume because the system clears the hide-navigation flag after user
        // interaction or when another window takes focus.
        hideNavigationBar();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with the flag added in onResume, so the screen may sleep while the activity is in
        // the background.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Records the display size in pixels for subclasses. The density values are only logged.
     */
    private void initScreenParams() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        mScreenWidth = dm.widthPixels;
        mScreenHeight = dm.heightPixels;
        LogUtils.debug(TAG, "density = " + dm.density
                + ", densityDpi = " + dm.densityDpi
                + ", scaledDensity = " + dm.scaledDensity);
        LogUtils.debug(TAG, "widthPixels = " + mScreenWidth
                + ", heightPixels = " + mScreenHeight);
    }

    protected void setupFullscreen() {
        // Hide title bar
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        if (window != null) {
            // Hide status bar
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);

            // Translucent status bar and navigation bar
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            // Hide navigation bar
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide navigation bar
                            | View.SYSTEM_UI_FLAG_FULLSCREEN  // hide status bar
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_IMMERSIVE);
        }
    }

    /**
     * Uses the same window and system UI flags as setupFullscreen but skips requestWindowFeature,
     * so it can run after the content is set.
     */
    protected void hideNavigationBar() {
        Window window = getWindow();
        if (window != null) {
            // Hide status bar
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);

            // Translucent status bar and navigation bar
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            // Hide navigation bar
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide navigation bar
                            | View.SYSTEM_UI_FLAG_FULLSCREEN  // hide status bar
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_IMMERSIVE);
        }
    }

    /**
     * Lets any part of the app send a HideNavigationBarEvent through RxBus to re-hide the bars on
     * this activity. Errors are swallowed. The subscription is stored in RxBus under this
     * activity.
     */
    protected void subscribeHideNavigationBarEvent() {
        Disposable disposable = RxBus.getInstance().registerSubscribe(
                CommonEvent.HideNavigationBarEvent.class,
                event -> hideNavigationBar(),
                error -> {
                });
        RxBus.getInstance().addDisposable(this, disposable);
    }

    /**
     * Passes through unchanged so that subclasses can override key handling. SyncActivity does
     * this to block all keys.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    protected boolean isDeviceValid() {
        return mDeviceValid;
    }

}
