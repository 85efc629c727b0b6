/*
 * Speaks text through whichever speech backend is installed, gated by a user setting. The
 * constructor reads the initial enabled flag from CommonManager and checks once which backend
 * packages are installed. It also subscribes to PlayTTSStateChangedEvent on RxBus, so later
 * changes to the setting update the flag. playTTS prefers the Tvui backend over the Aiui one, and
 * onDestroy removes the subscription and clears the singleton.
 */
package com.galralor.iktv.helper;

import android.content.Context;

import com.galralor.commons.helper.RxBus;
import com.galralor.commons.util.ApplicationUtils;
import com.galralor.commons.util.LogUtils;
import com.galralor.iktv.R;
import com.galralor.iktv.aiui.LAiuiManager;
import com.galralor.iktv.event.CommonEvent;
import com.galralor.iktv.tvui.TvuiManager;

public class TTSManager {

    private static final String TAG = "TTSManager";

    private static TTSManager mInstance;

    private final Context mContext;

    /**
     * Not final because the RxBus subscription rewrites it whenever the setting changes.
     */
    private boolean mPlayTTSEnabled;
    private final boolean mSupportTvui;
    private final boolean mSupportAiui;

    public TTSManager(Context context) {
        mContext = context;

        mPlayTTSEnabled = CommonManager.getInstance(context).playTTSEnabled();
        // Installation is checked only here, so a backend installed or removed later is not
        // noticed until a new instance is created.
        mSupportTvui = ApplicationUtils.isAppInstalled(context, context.getString(R.string.config_tvuiPackageName));
        mSupportAiui = ApplicationUtils.isAppInstalled(context, context.getString(R.string.config_galralorAssistantPackageName));

        subscribePlayTTSStateChangedEvent();
    }

    public static TTSManager getInstance(Context context) {
        if (mInstance == null) {
            synchronized (TTSManager.class) {
                if (mInstance == null) {
                    mInstance = new TTSManager(context);
                }
            }
        }
        return mInstance;
    }

    private void subscribePlayTTSStateChangedEvent() {
        // The subscription is registered with this instance as its key, which is the key onDestroy
        // uses to unregister it.
        RxBus.getInstance().addDisposable(
                TTSManager.this,
                RxBus.getInstance().registerSubscribe(
                        CommonEvent.PlayTTSStateChangedEvent.class,
                        event -> mPlayTTSEnabled = event.isEnabled(),
                        throwable -> LogUtils.error(TAG, "Failed to handle PlayTTSStateChangedEvent", throwable)
                ));
    }

    public void playTTS(String text) {
        LogUtils.debug(TAG, "TTS text: " + text);

        if (!mPlayTTSEnabled) {
            return;
        }

        // If neither backend is installed, the text is logged but not spoken.
        if (mSupportTvui) {
            TvuiManager.getInstance().playTTS(text);
        } else if (mSupportAiui) {
            LAiuiManager.getInstance(mContext).playTTS(text);
        }
    }

    public void onDestroy() {
        if (mInstance != null) {
            RxBus.getInstance().unRegisterSubscribe(TTSManager.this);
            mInstance = null;
        }
    }
}
