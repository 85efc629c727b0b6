/*
 * Robolectric tests that point the app at the KtvServer through debug system properties, give the
 * device a ZVT brand and serial, and drive AppHelper, LogService and InstallAppManager as network
 * and package broadcasts would. Each test first registers on the server the device record, log
 * file or install listing it needs, then checks RxBus events collected in mEvents, the uploads and
 * requests the server recorded, and the intents Robolectric saw started. Results arrive after an
 * unknown number of posted steps, so await idles the main looper and tests its condition
 * repeatedly until a 20-second deadline. setUp subscribes and tearDown unsubscribes and calls
 * onDestroy on both manager singletons.
 */
package com.galralor.iktv.helper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.StrictMode;
import android.provider.OpenableColumns;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.galralor.commons.helper.RxBus;
import com.galralor.commons.util.DeviceUtils;
import com.galralor.commons.zvt.ZvtConstants;
import com.galralor.iktv.enums.DeviceWorkMode;
import com.galralor.iktv.event.CommonEvent;
import com.galralor.iktv.service.LogService;
import com.galralor.lancy.ktv.R;
import com.galralor.lancy.ktv.activity.DeviceFreezeActivity;
import com.galralor.stub.server.InstallServiceModule;
import com.galralor.stub.server.KtvServer;
import com.galralor.stub.server.UserServiceModule;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemProperties;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * Device maintenance against the replacement servers in stubs/ (debug mode, debug host): the device
 * configuration from the user server, the log upload and the companion-app install.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceMaintenanceTest {

    /** A ZVT box's serial number as the user server knows it (not one the licence check accepts). */
    private static final String SN = "TEST-SN-0001";

    private final Context mContext = RuntimeEnvironment.getApplication();
    private KtvServer mServer;
    /**
     * A synchronized list; awaitEvent iterates over a copy, so an event added during a scan does
     * not break the loop.
     */
    private final List<Object> mEvents = Collections.synchronizedList(new ArrayList<>());

    @Before
    public void setUp() {
        mServer = KtvServer.getInstance();
        // The server is shared by the whole process, so it is reset before each test registers its
        // data.
        mServer.reset();
        ShadowSystemProperties.override(DeviceUtils.PROPERTY_DEBUG_MODE, "true");
        ShadowSystemProperties.override(DeviceUtils.PROPERTY_DEBUG_HOST, mServer.getBaseUrl());
        // Brand and serial are set so the app identifies itself as the ZVT box with serial SN, the
        // key under which each test stores its device record.
        ShadowSystemProperties.override(ZvtConstants.ZVT_BRADN_PROP, ZvtConstants.ZVT_BRADN_VALUE);
        ShadowSystemProperties.override(ZvtConstants.PROPERTY_SERIAL_NUMBER, SN);
        // All three event types go into the single mEvents list in the order they arrive, and
        // awaitEvent picks them out by class.
        for (Class<?> clazz : new Class<?>[] {CommonEvent.UpdateDeviceWorkModeEvent.class,
                CommonEvent.AppExitEvent.class, CommonEvent.ForceUpdateAppEvent.class}) {
            RxBus.getInstance().addDisposable(this, RxBus.getInstance().registerSubscribe(clazz,
                    event -> mEvents.add(event), error -> { }));
        }
    }

    @After
    public void tearDown() {
        RxBus.getInstance().unRegisterSubscribe(this);
        // Both managers are singletons, so onDestroy is called on them after every test.
        AppHelper.getInstance().onDestroy();
        InstallAppManager.getInstance(mContext).onDestroy();
    }

    @Test
    public void deviceFromServerFreezesAndAppliesItsSettings() {
        JsonObject device = new JsonObject();
        device.addProperty("workMode", DeviceWorkMode.FREEZE.getMode());
        device.addProperty("message", "Rent overdue, please call the operator");
        device.addProperty("songCopyRightLevel", 3);
        device.addProperty("scoreCopyRightLevel", 2);
        device.addProperty("musicScoreState", 1);
        device.addProperty("chineseOperaState", 0);
        device.addProperty("splashTips", "Free songs until June");
        // Set high enough that the app's version is below it; the test expects a
        // ForceUpdateAppEvent as a result.
        device.addProperty("minVersionCode", 99999);
        UserServiceModule.on(mServer).putDevice(SN, device);

        // Handing the current network to onNetworkChange is what starts the device fetch from the
        // user server.
        AppHelper.getInstance().onNetworkChange(mContext, network());
        CommonEvent.UpdateDeviceWorkModeEvent freeze = awaitEvent(CommonEvent.UpdateDeviceWorkModeEvent.class);
        assertEquals(DeviceWorkMode.FREEZE.getMode(), freeze.getMode());
        awaitEvent(CommonEvent.ForceUpdateAppEvent.class);

        CommonManager common = CommonManager.getInstance(mContext);
        assertEquals(3, common.getDeviceSongCopyRightLevel());
        assertEquals(2, common.getDeviceScoreCopyRightLevel());
        // MediaManager returns an Integer, which is unboxed here; it must match the song level of
        // 3 set on the device.
        assertEquals(3, (int) MediaManager.getInstance().getSongCopyRightLevel(mContext));
        assertEquals(1, common.getDeviceMusicScoreState());
        assertEquals(0, common.getDeviceChineseOperaState());
        assertEquals("Free songs until June", common.getDeviceSplashTips());

        // what MainActivity does with the event: the freeze screen shows the server's message
        Intent intent = new Intent(mContext, DeviceFreezeActivity.class).putExtra("message", freeze.getMessage());
        Activity frozen = Robolectric.buildActivity(DeviceFreezeActivity.class, intent).setup().get();
        assertEquals("Rent overdue, please call the operator",
                ((TextView) frozen.findViewById(R.id.tv_msg)).getText().toString());
    }

    @Test
    public void debugWorkModeRecordsLogsAndRestarts() {
        // Recording is switched off first, so the final check shows that the DEBUG work mode
        // turned it on.
        AppHelper.getInstance().setRecordable(mContext, false);
        JsonObject device = new JsonObject();
        device.addProperty("workMode", DeviceWorkMode.DEBUG.getMode());
        UserServiceModule.on(mServer).putDevice(SN, device);

        AppHelper.getInstance().onNetworkChange(mContext, network());
        // DEBUG mode must end in a restart rather than a plain exit.
        CommonEvent.AppExitEvent exit = awaitEvent(CommonEvent.AppExitEvent.class);
        assertEquals(CommonEvent.AppExitEvent.Mode.RESTART, exit.getMode());
        assertTrue(AppHelper.getInstance().recordable(mContext));
    }

    @Test
    public void recordedLogIsUploaded() throws Exception {
        UserServiceModule users = UserServiceModule.on(mServer);
        // The log file that LogService looks for in the app's files folder; the test writes two
        // lines into it beforehand.
        File log = new File(mContext.getFilesDir(), "GalralorIKTV.log");
        byte[] content = "I/IKTV: first line\nE/IKTV: second line\n".getBytes(StandardCharsets.UTF_8);
        Files.write(log.toPath(), content);

        // the recorder (logcat is not there on this machine, so it stops at once) uploads what it has
        Robolectric.buildService(LogService.class,
                new Intent(LogService.ACTION_START_RECORD_LOG).setPackage(mContext.getPackageName()))
                .create().startCommand(0, 1);
        // Waits until the server has recorded at least one log upload.
        await(() -> !users.getUploadedLogs().isEmpty());

        UserServiceModule.UploadedLog uploaded = users.getUploadedLogs().get(0);
        // The actual file name is used as the failure message, so a wrong name shows in the
        // report.
        assertTrue(uploaded.fileName, uploaded.fileName.endsWith("GalralorIKTV.log"));
        assertArrayEquals(content, uploaded.content);
        // After the upload, the local log file must be deleted.
        await(() -> !log.exists());
    }

    @Test
    public void listedAppIsDownloadedAndInstalled() throws Exception {
        byte[] apk = "companion app package".getBytes(StandardCharsets.UTF_8);
        // Lists one app on the install server: the file name, the package, 3, and the bytes to
        // download.
        InstallServiceModule.on(mServer).putInstallApp("GalralorCompanion.apk", "com.galralor.companion", 3, apk);
        // as Android does for an app that targets 7 or later: a file URI may not leave the app
        StrictMode.class.getMethod("enableDeathOnFileUriExposure").invoke(null);
        // the provider keeps its roots for the process, and each test has its own storage folder
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();

        // A network change makes InstallAppManager fetch the listing and download the package.
        InstallAppManager.getInstance(mContext).onNetworkChange(network());
        final Intent[] install = new Intent[1];
        // The next started activity is the installer intent; it is stored in an array slot because
        // a lambda cannot assign a local variable.
        await(() -> (install[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        // Switched back off so the strict policy does not reach later tests in the same process.
        StrictMode.class.getMethod("disableDeathOnFileUriExposure").invoke(null);

        // The package is expected in the root of external storage under the listed file name.
        File file = new File(Environment.getExternalStorageDirectory(), "GalralorCompanion.apk");
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        // The installer receives a read grant, which it needs to open the content URI.
        assertTrue((install[0].getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // Queries the provider behind the URI: its name and size must match the downloaded file,
        // which shows a content URI was sent and not a file URI.
        try (Cursor cursor = mContext.getContentResolver().query(install[0].getData(), null, null, null, null)) {
            assertTrue(cursor.moveToFirst());
            assertEquals(file.getName(), cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
            assertEquals(apk.length, cursor.getLong(cursor.getColumnIndex(OpenableColumns.SIZE)));
        }
        assertArrayEquals(apk, Files.readAllBytes(file.toPath()));

        // PACKAGE_ADDED for it: the package is no longer needed
        InstallAppManager.getInstance(mContext).onPackageInstalled(
                new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.galralor.companion")));
        // After PACKAGE_ADDED for the listed package, the downloaded file must be deleted.
        await(() -> !file.exists());
        assertFalse(file.exists());
    }

    private NetworkInfo network() {
        return ((ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
    }

    /**
     * Returns the first collected event of the class, in arrival order, waiting as long as await
     * allows; earlier events of other classes are skipped, not removed.
     */
    private <T> T awaitEvent(Class<T> clazz) {
        final Object[] found = new Object[1];
        await(() -> {
            for (Object event : new ArrayList<>(mEvents)) {
                if (clazz.isInstance(event)) {
                    found[0] = event;
                    return true;
                }
            }
            return false;
        });
        return clazz.cast(found[0]);
    }

    private static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            // Idles before every check, so a condition met by queued main-looper work passes
            // without any sleep.
            shadowOf(Looper.getMainLooper()).idle();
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
