/*
 * Builds a status-bar view showing date, weekday and time, plus network, weather, USB, card and
 * battery icons, and keeps them current from timers and broadcasts. The constructor runs initData,
 * initView, startDateTimer and registerReceivers in that order, so the disposable container and
 * charging animation exist before views are bound and timers start. Receivers for media mounts,
 * weather replies and battery state update the bound views. onNetworkChange starts or stops a
 * weather polling timer whose ticks send a request that the weather receiver answers. The owner
 * must call onDestroy to clear the timers and unregister the receivers held on mContext.
 */
package com.galralor.lancy.ktv.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galralor.commons.app.CustomAlertDialog;
import com.galralor.commons.helper.DeviceManager;
import com.galralor.commons.helper.RxBus;
import com.galralor.commons.helper.StyleManager;
import com.galralor.commons.util.ApplicationUtils;
import com.galralor.commons.util.CollectionUtils;
import com.galralor.commons.util.DateUtils;
import com.galralor.commons.util.DeviceUtils;
import com.galralor.commons.util.LogUtils;
import com.galralor.commons.util.SystemPropertiesUtils;
import com.galralor.commons.util.ViewUtils;
import com.galralor.iktv.dialog.AboutDialog;
import com.galralor.iktv.event.MediaEvent;
import com.galralor.iktv.helper.CommonManager;
import com.galralor.iktv.helper.MediaHelper;
import com.galralor.lancy.ktv.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.StringUtils;

public class StatusBar extends FrameLayout {

    private final static String TAG = StatusBar.class.getSimpleName();

    private static final boolean DEBUG_UI = false;
    private static final boolean DEBUG_BATTERY = false;

    /**
     * Static, so every instance shares it; initData overwrites it from DeviceUtils.isDebugMode on
     * each construction, and it decides whether the battery debug text is shown and filled.
     */
    private static boolean mDebugMode = DEBUG_UI;

    private final Context mContext;
    private ViewGroup mView;

    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_weekDay)
    TextView tv_weekDay;
    /**
     * Bound to R.id.tv_month, but updateDate fills it with the time.
     */
    @BindView(R.id.tv_month)
    TextView tv_time;
    @BindView(R.id.iv_weather) // 天气icon
    ImageView iv_weather;
    @BindView(R.id.iv_netWork)
    ImageView iv_netWork;
    @BindView(R.id.iv_usb)
    ImageView iv_usb;
    @BindView(R.id.iv_card)
    ImageView iv_card;
    @BindView(R.id.iv_battery)
    ImageView iv_battery;
    @BindView(R.id.tv_debug_battery) // 电量
    TextView mDebugBatteryText;
    @BindView(R.id.tv_free_tips)
    TextView mFreeTipsText;

    private WeatherBroadcastReceiver mWeatherBroadcastReceiver;
    private MediaBroadcastReceiver mMediaBroadcastReceiver;
    private BatteryBroadcastReceiver mBatteryBroadcastReceiver;
    /**
     * Fixed at construction; each flag gates both registering and unregistering its receiver, so
     * unregisterReceivers only touches receivers that registerReceivers could have created.
     */
    private final boolean mWeatherEnable;
    private final boolean mMediaEnable;
    private final boolean mBatteryEnable;

    /**
     * Holds the date timer and is cleared in onDestroy; the weather timer is kept apart in
     * mWeatherDisposable so it can be restarted on each network change without touching the date
     * timer.
     */
    private CompositeDisposable mCompositeDisposable;
    private Disposable mWeatherDisposable; // 天气订阅

    private AnimationDrawable mBatteryChargingDrawable; // 充电动画

    private CustomAlertDialog mLowBatteryDialog; // 低电量提示框
    /**
     * Highest battery state index treated as valid; initData sets it to 4, so the update methods
     * hide the icon for states above 5, and the charging-animation branch runs only while it
     * equals 4.
     */
    private int mBatteryLevel;

    /**
     * Defaults: media sync and weather on, battery monitoring off.
     */
    public StatusBar(Context context) {
        this(context, true, true, false);
    }

    public StatusBar(Context context, boolean mediaSync, boolean weather, boolean battery) {
        super(context);
        this.mContext = context;
        this.mWeatherEnable = weather;
        this.mMediaEnable = mediaSync;
        // Battery monitoring needs both the caller's flag and the system property
        // persist.sys.ktv.subscribe_bs set to true; otherwise no battery receiver is registered
        // and no charging drawable is loaded.
        this.mBatteryEnable = battery && SystemPropertiesUtils.getBoolean("persist.sys.ktv.subscribe_bs", false);

        // Order matters: initData creates mCompositeDisposable, which startDateTimer adds to, and
        // initView binds the views that the timer and receivers write to.
        initData();
        initView();
        startDateTimer();
        registerReceivers();
    }

    private void initData() {
        mDebugMode = DeviceUtils.isDebugMode();
        mCompositeDisposable = new CompositeDisposable();

        mBatteryLevel = 4;
        LogUtils.debug(TAG, "mBatteryLevel  = " + mBatteryLevel);

        if (mBatteryEnable) {
            // Loaded only when battery monitoring is on; the battery update methods check it for
            // null before animating.
            mBatteryChargingDrawable = (AnimationDrawable) getResources().getDrawable(R.drawable.bg_battery);
        }
    }

    private void initView() {
        // Inflated without a parent and then added, so the layout root becomes the single child of
        // this FrameLayout, and setVisible walks that root's children.
        mView = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.status_bar, null);
        addView(mView);
        // Bindings must exist before any view field is touched below.
        ButterKnife.bind(this, mView);
        Typeface typeface = StyleManager.getInstance(mContext).getTypeface();
        tv_date.setTypeface(typeface);
        tv_time.setTypeface(typeface);
        tv_weekDay.setTypeface(typeface);

        // Shows the USB or card icon for storage already mounted at start-up, since the media
        // receiver only sees later changes; each device is tested as USB first, so a path matching
        // both shows only the USB icon.
        List<String> mountedDevices = DeviceManager.getMountedDevices(mContext);
        if (!CollectionUtils.isEmpty(mountedDevices)) {
            for (String device : mountedDevices) {
                if (DeviceManager.isUsb(mContext, device)) {
                    ViewUtils.setViewShown(true, iv_usb);
                } else if (DeviceManager.isExternalCard(device)) {
                    ViewUtils.setViewShown(true, iv_card);
                }
            }
        }

        // Both icons open the package named by config_multiMediaPackage; a failure is rethrown
        // unchecked on the UI thread.
        iv_usb.setOnClickListener(v -> {
            try {
                ApplicationUtils.openApplication(mContext, mContext.getString(R.string.config_multiMediaPackage));
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });

        iv_card.setOnClickListener(v -> {
            try {
                ApplicationUtils.openApplication(mContext, mContext.getString(R.string.config_multiMediaPackage));
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });

        ViewUtils.setViewShown(mDebugMode, mDebugBatteryText);

        // The tips text, its typeface and its about-dialog click handler are set up only when the
        // device splash tips are non-empty; otherwise the view keeps its layout visibility.
        if (!TextUtils.isEmpty(CommonManager.getInstance(mContext).getDeviceSplashTips())) {
            mFreeTipsText.setTypeface(StyleManager.getInstance(mContext).getTypeface());
            mFreeTipsText.setOnClickListener(v -> {
                AboutDialog aboutDialog = new AboutDialog(mContext, R.style.AboutDialogStyle);
                aboutDialog.show();
            });
            mFreeTipsText.setVisibility(VISIBLE);
        }
    }

    private void startDateTimer() {
        // refresh the date and time at the configured interval (seconds)
        int interval = mContext.getResources().getInteger(R.integer.config_updateTimeInterval);
        // An initial delay of 0 gives an immediate first update; ticks arrive off the main thread
        // and are moved to it before touching views. With an interval of 30 the text refreshes at
        // 0 s, 30 s, 60 s and so on.
        mCompositeDisposable.add(Observable.interval(0, interval, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(interval1 -> updateDate()));
    }

    /**
     * Public, and each call creates new receiver objects and overwrites the stored references to
     * them.
     */
    public void registerReceivers() {
        if (mWeatherEnable) {
            IntentFilter weatherFilter = new IntentFilter();
            // Weather replies arrive on this action; the request sent by startWeatherTimer uses a
            // different action.
            weatherFilter.addAction("com.galralor.receive.weather");
            mWeatherBroadcastReceiver = new WeatherBroadcastReceiver();
            mContext.registerReceiver(mWeatherBroadcastReceiver, weatherFilter);
        }

        if (mMediaEnable) {
            IntentFilter mediaIntentFilter = new IntentFilter();
            mediaIntentFilter.addAction(Intent.ACTION_MEDIA_MOUNTED);
            mediaIntentFilter.addAction(Intent.ACTION_MEDIA_REMOVED);
            mediaIntentFilter.addAction(Intent.ACTION_MEDIA_EJECT);
            // Media broadcasts carry a file URI, so without the file scheme the filter would match
            // none of them.
            mediaIntentFilter.addDataScheme("file");
            mMediaBroadcastReceiver = new MediaBroadcastReceiver();
            mContext.registerReceiver(mMediaBroadcastReceiver, mediaIntentFilter);
        }

        if (mBatteryEnable) {
            IntentFilter batteryStateFilter = new IntentFilter();
            batteryStateFilter.addAction("com.galralor.UPDATE_BATTERY_STATE");
            mBatteryBroadcastReceiver = new BatteryBroadcastReceiver();
            mContext.registerReceiver(mBatteryBroadcastReceiver, batteryStateFilter);
        }
    }

    /**
     * The null checks let this run even when registration never happened; the flags mirror the
     * conditions in registerReceivers.
     */
    public void unregisterReceivers() {
        if (mWeatherEnable && mWeatherBroadcastReceiver != null) {
            mContext.unregisterReceiver(mWeatherBroadcastReceiver);
        }
        if (mMediaEnable && mMediaBroadcastReceiver != null) {
            mContext.unregisterReceiver(mMediaBroadcastReceiver);
        }

        if (mBatteryEnable && mBatteryBroadcastReceiver != null) {
            mContext.unregisterReceiver(mBatteryBroadcastReceiver);
        }
    }

    /**
     * Toggles the USB or card icon as storage is mounted or removed and, when MediaHelper asks for
     * it, posts a sync event on RxBus.
     */
    private final class MediaBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            String data = intent.getDataString();
            LogUtils.debug(TAG, "action : " + action + ", data : " + data);

            // Broadcasts without an action or data URI are dropped before any sync or icon work.
            if (StringUtils.isEmpty(action) || StringUtils.isEmpty(data)) {
                return;
            }

            // Called before the icon update for every broadcast that passes the check above; its
            // result only decides whether the sync event is posted afterwards.
            boolean syncMedias = MediaHelper.getInstance().syncMediasOnMediaStateChanged(mContext);

            String path = data.substring(data.indexOf(":///") + 3).trim();
            switch (action) {
                case Intent.ACTION_MEDIA_MOUNTED:
                    // On this board any /storage path outside emulated and self storage counts as
                    // USB; elsewhere DeviceManager decides between USB and external card.
                    if (DeviceManager.isRK3229() && path.startsWith("/storage") && !path.startsWith("/storage/emulated") && !path.startsWith("/storage/self")) {
                        ViewUtils.setViewShown(true, iv_usb);
                    } else {
                        if (DeviceManager.isUsb(mContext, path)) {
                            ViewUtils.setViewShown(true, iv_usb);
                        } else if (DeviceManager.isExternalCard(path)) {
                            ViewUtils.setViewShown(true, iv_card);
                        }
                    }
                    break;
                case Intent.ACTION_MEDIA_REMOVED:
                case Intent.ACTION_MEDIA_EJECT:
                    if (DeviceManager.isRK3229() && path.startsWith("/storage") && !path.startsWith("/storage/emulated") && !path.startsWith("/storage/self")) {
                        ViewUtils.setViewShown(false, iv_usb);
                    } else {
                        // On removal any path that is not USB hides the card icon, without the
                        // external-card check the mount branch uses.
                        if (DeviceManager.isUsb(mContext, path)) {
                            ViewUtils.setViewShown(false, iv_usb);
                        } else {
                            ViewUtils.setViewShown(false, iv_card);
                        }
                    }
                    break;
                default:
                    break;
            }

            // Posted only after the icons are updated, and only for the three media actions.
            if (syncMedias) {
                switch (action) {
                    case Intent.ACTION_MEDIA_MOUNTED:
                    case Intent.ACTION_MEDIA_REMOVED:
                    case Intent.ACTION_MEDIA_EJECT:
                        RxBus.getInstance().post(new MediaEvent.SyncMediaEvent());
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Called by the date timer and on each network change. Weekday names come from string
     * resources keyed by DateUtils.getDayOfWeek, 1 being Monday through 7 Sunday; any other value
     * leaves the weekday text empty.
     */
    private void updateDate() {
        tv_date.setText(DateUtils.getDateOfToday("/"));
        tv_time.setText(DateUtils.getTiem());

        int weekIndex = DateUtils.getDayOfWeek(DateUtils.getDateOfToday());
        String weekDay = "";
        switch (weekIndex) {
            case 1:
                weekDay = mContext.getString(R.string.monday);
                break;
            case 2:
                weekDay = mContext.getString(R.string.tuesday);
                break;
            case 3:
                weekDay = mContext.getString(R.string.wednesday);
                break;
            case 4:
                weekDay = mContext.getString(R.string.thurday);
                break;
            case 5:
                weekDay = mContext.getString(R.string.friday);
                break;
            case 6:
                weekDay = mContext.getString(R.string.saturday);
                break;
            case 7:
                weekDay = mContext.getString(R.string.sunday);
                break;
            default:
                break;
        }
        tv_weekDay.setText(weekDay);
    }

    /**
     * Handles the reply to the weather request; only a non-null weather extra updates the icon, so
     * a missing bundle or extra leaves the current icon unchanged.
     */
    private final class WeatherBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtils.verbose(TAG, "WeatherBroadcastReceiver->onReceive()");
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                String weatherState = bundle.getString("weather");
                LogUtils.debug(TAG, "getMarqueeInfo weather, weatherState = "
                        + weatherState);
                if (weatherState != null) {
                    updateWeather(weatherState);
                }
            }
        }
    }

    /**
     * Stops any running weather timer first, so repeated network-up calls keep a single
     * subscription. Ticks from time 0 every config_updateWeatherInterval minutes, each sending the
     * request broadcast whose answer reaches WeatherBroadcastReceiver; no main-thread hop is used
     * because the tick only sends a broadcast.
     */
    private void startWeatherTimer() {
        if (!mWeatherEnable) {
            return;
        }
        stopWeatherTimer();
        mWeatherDisposable = Observable.interval(0, mContext.getResources().getInteger(R.integer.config_updateWeatherInterval), TimeUnit.MINUTES)
                .subscribe(interval -> mContext.sendBroadcast(new Intent("com.galralor.keily.getweather")));
    }

    /**
     * Guarded by mWeatherEnable like startWeatherTimer, so with weather off both do nothing.
     */
    private void stopWeatherTimer() {
        if (!mWeatherEnable) {
            return;
        }
        if (mWeatherDisposable != null && !mWeatherDisposable.isDisposed()) {
            mWeatherDisposable.dispose();
        }
    }

    // 更新天气
    private void updateWeather(String weatherState) {
        // The icon stays hidden until the first weather reply arrives.
        ViewUtils.setViewShown(true, iv_weather);
        iv_weather.setBackgroundResource(getWeatherIcon(weatherState));
    }

    /**
     * Tests the end of the weather text against each suffix in turn and returns the first hit, so
     * the order decides between overlapping suffixes; text matching none gets the sunny-to-cloudy
     * icon. For example, text ending in 小雨 passes the six earlier checks and returns the sprinkle
     * icon.
     */
    private int getWeatherIcon(String weatherState) {
        int result;
        if (weatherState.endsWith("晴")) { // 晴
            result = R.drawable.ic_weather_sunshine;
        } else if (weatherState.endsWith("多云")) {
            result = R.drawable.ic_weather_sunny_to_cloudy;
        } else if (weatherState.endsWith("阴")) {
            result = R.drawable.ic_weather_cloudy;
        } else if (weatherState.endsWith("雾")) {
            result = R.drawable.ic_weather_fog;
        } else if (weatherState.endsWith("沙尘暴")) {
            result = R.drawable.ic_weather_storm;
        } else if (weatherState.endsWith("阵雨")) {
            result = R.drawable.ic_weather_shower;
        } else if (weatherState.endsWith("小雨")) {
            result = R.drawable.ic_weather_sprinkle;
        } else if (weatherState.endsWith("中雨")) {
            result = R.drawable.ic_weather_moderate_rain;
        } else if (weatherState.endsWith("大雨")) {
            result = R.drawable.ic_weather_heavy_rain;
        } else if (weatherState.endsWith("雷阵雨")) {
            result = R.drawable.ic_weather_thundershower;
        } else if (weatherState.endsWith("小雪")) {
            result = R.drawable.ic_weather_scouther;
        } else if (weatherState.endsWith("大雪")) {
            result = R.drawable.ic_weather_heavy_snow;
        } else if (weatherState.endsWith("雨夹雪")) {
            result = R.drawable.ic_weather_sleet;
        } else {
            result = R.drawable.ic_weather_sunny_to_cloudy;
        }
        return result;
    }

    /**
     * Needs both the batteryState and batteryVoltage extras; -1 marks a missing value, so either
     * one absent skips the update. The voltage is only shown in debug mode, and the state goes to
     * the update method for the detected board; on other boards nothing changes.
     */
    private final class BatteryBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle data = intent.getExtras();
            if (data != null) {
                int state = data.getInt("batteryState", -1);
                int value = data.getInt("batteryVoltage", -1);
                if (state != -1 && value != -1) {
                    if (mDebugMode) {
                        mDebugBatteryText.setText(value + "");
                    }

                    if (DeviceManager.isV40()) {
                        updateBatteryForV40(data.getInt("batteryState"));
                    } else if (DeviceManager.isRK3128()) {
                        updateBatteryForRK3128(data.getInt("batteryState"));
                    }
                }
            }
        }
    }

    // for V40
    private void updateBatteryForV40(int state) {
        // With mBatteryLevel at 4, states 0 through 5 pass and anything else hides the icon.
        // Mapping: 4 gives ic_battery_03, 3 gives 02, 2 gives 01, 1 gives the low icon, and 5
        // falls to the default ic_battery_04.
        if (state < 0 || state > mBatteryLevel + 1) {
            ViewUtils.setViewShown(false, iv_battery);
        } else {
            // State 0 starts the charging animation and returns before the switch, so case 0 below
            // is reached only when no charging drawable was loaded; any other state stops a
            // running animation before a static icon replaces it.
            if (mBatteryLevel == 4 && mBatteryChargingDrawable != null) {
                if (state == 0) {
                    // Skipped when already running, so repeated state-0 broadcasts do not restart
                    // the animation.
                    if (!mBatteryChargingDrawable.isRunning()) {
                        if (!ViewUtils.isVisible(iv_battery)) {
                            ViewUtils.setViewShown(true, iv_battery);
                        } // 充电动画
                        iv_battery.setBackground(mBatteryChargingDrawable);
                        mBatteryChargingDrawable.start();
                    }
                    return;
                } else if (mBatteryChargingDrawable.isRunning()) {
                    mBatteryChargingDrawable.stop();
                }
            }
            switch (state) {
                case 4:
                    iv_battery.setBackgroundResource(R.drawable.ic_battery_03);
                    break;
                case 3:
                    iv_battery.setBackgroundResource(R.drawable.ic_battery_02);
                    break;
                case 2:
                    iv_battery.setBackgroundResource(R.drawable.ic_battery_01);
                    break;
                case 1:
                    iv_battery.setBackgroundResource(R.drawable.ic_battery_low);
                    break;
                case 0:
                    iv_battery.setBackgroundResource(R.drawable.ic_battery_charge_light);
                    break;
                default:
                    iv_battery.setBackgroundResource(R.drawable.ic_battery_04);
                    break;
            }
            if (!ViewUtils.isVisible(iv_battery)) {
                ViewUtils.setViewShown(true, iv_battery);
            }
        }
    }

    // for RK3128
    private void updateBatteryForRK3128(int state) {
        // Same range check as the V40 variant, but the mapping runs the other way: 5 gives the low
        // icon, 4 gives ic_battery_01, 2 gives ic_battery_03, and 1 falls to the default
        // ic_battery_04.
        if (state < 0 || state > mBatteryLevel + 1) {
            ViewUtils.setViewShown(false, iv_battery);
        } else {
            // Charging is handled as in the V40 variant: state 0 animates and returns early.
            if (mBatteryLevel == 4 && mBatteryChargingDrawable != null) {
                if (state == 0) {
                    if (!mBatteryChargingDrawable.isRunning()) {
                        if (!ViewUtils.isVisible(iv_battery)) {
                            ViewUtils.setViewShown(true, iv_battery);
                        }
                        // 充电动画
                        iv_battery.setBackground(mBatteryChargingDrawable);
                        mBatteryChargingDrawable.start();
                    }
                    return;
                } else if (mBatteryChargingDrawable.isRunning()) {
                    mBatteryChargingDrawable.stop();
                }
            }
            switch (state) {
                case 5:
                    iv_battery.setBackgroundResource(R.drawable.ic_battery_low);
                    break;
                case 4:
                    iv_battery.setBackgroundResource(R.drawable.ic_battery_01);
                    break;
                case 3:
                    iv_battery.setBackgroundResource(R.drawable.ic_battery_02);
                    break;
                case 2:
                    iv_battery.setBackgroundResource(R.drawable.ic_battery_03);
                    break;
                case 0:
                    iv_battery.setBackgroundResource(R.drawable.ic_battery_charge_light);
                    break;
                default:
                    iv_battery.setBackgroundResource(R.drawable.ic_battery_04);
                    break;
            }
            if (!ViewUtils.isVisible(iv_battery)) {
                ViewUtils.setViewShown(true, iv_battery);
            }
        }
    }

    // 低电量提示框
    private void showLowBatteryDialog() {
        // Only one dialog at a time: while one is still showing, no new one is created. The dialog
        // is built on the application context rather than on mContext.
        if (mLowBatteryDialog != null && mLowBatteryDialog.isShowing()) {
            return;
        }
        mLowBatteryDialog = new CustomAlertDialog(mContext.getApplicationContext(), R.style.DarkDialogStyle, mContext.getString(R.string.msg_low_battery));
        mLowBatteryDialog.show();
    }

    /**
     * Shared by the disconnected and Wi-Fi cases; the ethernet case clears the click handler
     * instead.
     */
    private final View.OnClickListener mWifiIconClickListener = v -> ApplicationUtils.openWifiSettings(getContext());

    /**
     * A null NetworkInfo is taken as disconnected: the off icon is shown and weather polling
     * stops. Any connected type refreshes the date and restarts weather polling; types other than
     * Wi-Fi and ethernet keep the previous icon and click handler but still make the icon visible.
     */
    public void onNetworkChange(NetworkInfo networkInfo) {
        if (networkInfo == null) {
            LogUtils.warn(TAG, "network disconnected ......");
            iv_netWork.setImageResource(R.drawable.ic_wifi_off);
            iv_netWork.setOnClickListener(mWifiIconClickListener);
            ViewUtils.setViewShown(true, iv_netWork);
            stopWeatherTimer();
        } else {
            LogUtils.debug(TAG, "network Type = " + networkInfo.getType() + ", name = " + networkInfo.getTypeName());
            if (ConnectivityManager.TYPE_WIFI == networkInfo.getType()) {
                iv_netWork.setImageResource(R.drawable.ic_wifi_on);
                iv_netWork.setOnClickListener(mWifiIconClickListener);
            } else if (ConnectivityManager.TYPE_ETHERNET == networkInfo.getType()) {
                iv_netWork.setImageResource(R.drawable.ic_ethernet);
                iv_netWork.setOnClickListener(null);
            }
            ViewUtils.setViewShown(true, iv_netWork);
            updateDate(); // 更新时间
            startWeatherTimer(); // 启动天气
        }
    }

    /**
     * Toggles the children of the inflated layout, not this view, and uses INVISIBLE so the bar
     * keeps its size.
     */
    public void setVisible(boolean isVisible) {
        int childCount = mView.getChildCount();
        if (childCount <= 0) {
            return;
        }
        for (int i = 0; i < childCount; i++) {
            mView.getChildAt(i).setVisibility(isVisible ? VISIBLE : INVISIBLE);
        }
    }

    /**
     * Stops both timers and unregisters the receivers; clear rather than dispose leaves the
     * container usable.
     */
    public void onDestroy() {
        if (mCompositeDisposable != null && !mCompositeDisposable.isDisposed()) {
            mCompositeDisposable.clear();
        }
        stopWeatherTimer();
        // Drops any RxBus subscription registered under this object.
        RxBus.getInstance().unRegisterSubscribe(this);
        unregisterReceivers();
    }
}
