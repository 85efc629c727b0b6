/*
 * Shows a settings panel as a full-height dialog on the end edge of the screen, where each list
 * row either toggles a stored setting or opens another dialog. The constructor checks which voice
 * apps are installed. onCreate sizes the window and then builds the list, and those app checks
 * decide whether the voice rows appear. Switch rows take their start state from SongManager or
 * CommonManager and write back on every change, and most of them also post an RxBus event. Rows
 * that open a sub-dialog show it and then dismiss this panel, keeping a reference so repeated taps
 * cannot stack copies.
 */
package com.galralor.iktv.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galralor.commons.base.BaseDialog;
import com.galralor.commons.helper.RxBus;
import com.galralor.commons.helper.StyleManager;
import com.galralor.commons.util.ApplicationUtils;
import com.galralor.commons.util.LogUtils;
import com.galralor.commons.util.ResourceUtils;
import com.galralor.desktop.adapter.MenuItemAdapter;
import com.galralor.desktop.ui.MenuItem;
import com.galralor.iktv.R;
import com.galralor.iktv.event.CommonEvent;
import com.galralor.iktv.helper.CommonManager;
import com.galralor.iktv.helper.SongManager;
import com.galralor.iktv.helper.SongUpdateManager;

import java.util.ArrayList;
import java.util.List;

public class SetupDialog extends BaseDialog {
    private static final String TAG = SetupDialog.class.getSimpleName();

    @BindView(R.id.tv_title)
    TextView mTitleText;
    @BindView(R.id.lv_setup)
    ListView mSetupListView;

    private final Context mContext;

    /**
     * Both flags are computed once in the constructor from the installed-app check. If either is
     * true, the voice ordering, TTS and speech-instructions rows are added, so an app installed
     * later has no effect until a new SetupDialog is built.
     */
    private final boolean mSupportTvui;
    private final boolean mSupportLaiui;

    /**
     * Each sub-dialog is kept so its show method can skip creating a second copy while one is
     * still showing. Otherwise it is replaced with a new instance on every call.
     */
    private DevicesDialog mSelectDeviceDialog;
    private Dialog mSpeechInstrucationsDialog;
    private Dialog mRemoteUsersDialog;

    public SetupDialog(Context context, int themeResId) {
        super(context, themeResId);

        mContext = context;

        mSupportTvui = ApplicationUtils.isAppInstalled(context, context.getString(R.string.config_tvuiPackageName));
        mSupportLaiui = ApplicationUtils.isAppInstalled(context, context.getString(R.string.config_aiuiPackageName));
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.dialog_setup);
        ButterKnife.bind(this);

        config();

        // initView uses the fields bound just above, so it must run after ButterKnife.bind or it
        // would hit null views.
        initView();
    }

    private void config() {
        Window window = getWindow();
        // getWindow can return null, in which case the dialog keeps its theme's default size,
        // animation and gravity.
        if(window == null) {
            return;
        }

        window.setWindowAnimations(R.style.SetupDialogAnimationStyle);

        View view = window.getDecorView();
        // Zeroing the decor padding makes the content fill exactly lp.width instead of losing the
        // theme's inset.
        view.setPadding(0, 0, 0, 0);

        WindowManager.LayoutParams lp = window.getAttributes();
        // The width is the sum of three dimensions, the last one looked up by resource name at
        // runtime. For example, 400 + 20 + 30 px gives a 450 px panel.
        lp.width = mContext.getResources().getDimensionPixelSize(R.dimen.content_fragment_input_panel_width)
                + mContext.getResources().getDimensionPixelSize(R.dimen.content_fragment_input_panel_margin_start)
                + mContext.getResources().getDimensionPixelSize(ResourceUtils.getDimensionIdByName(mContext, "category_margin_se"));
        LogUtils.debug(TAG, ">>>>>>>>>>>>>> = lp.width = " + lp.width);
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        // With full height and END gravity the panel hugs the trailing edge, which is the right
        // side in left-to-right layouts.
        window.setGravity(Gravity.END);
    }

    private void initView() {
        mTitleText.setTypeface(StyleManager.getInstance(mContext).getTypeface(), Typeface.BOLD);

        List<MenuItem> menuItems = new ArrayList<>();
        // Text rows carry only a click listener, which runs when the list's item click calls
        // performClick at the end of initView.
        menuItems.add(MenuItem.createTextItem(mContext.getString(R.string.setup_item_select_device),
                R.drawable.ic_device).setOnClickListener(v -> {
            showSelectDeviceDialog();
            dismiss();
        }));

        // Switch rows start from the stored setting and write the new state straight back on each
        // toggle. These two sync switches post no RxBus event, unlike most of the switches below.
        menuItems.add(MenuItem.createSwitchMenuItem(mContext.getString(R.string.setup_item_sync_songs_by_launch),
                R.drawable.ic_sync).setChecked(SongManager.getInstance(mContext).syncSongsOnLaunch())
                .setOnStateChangeListener((menuItem, state) -> SongManager.getInstance(mContext).setSyncSongsOnLaunchEnabled(state)));

        menuItems.add(MenuItem.createSwitchMenuItem(mContext.getString(R.string.setup_item_sync_songs_by_device),
                R.drawable.ic_sync).setChecked(SongManager.getInstance(mContext).syncSongsOnMediaStateChanged())
                .setOnStateChangeListener((menuItem, state) -> SongManager.getInstance(mContext).setSyncSongsOnMediaStateChangedEnabled(state)));

        menuItems.add(MenuItem.createSwitchMenuItem(mContext.getString(R.string.setup_item_video_auto_full_screen),
                R.drawable.ic_full_screen).setChecked(CommonManager.getInstance(mContext).isVideoFullScreenAutomatically())
                .setOnStateChangeListener((menuItem, state) -> {
                    CommonManager.getInstance(mContext).setVideoFullScreenAutomaticallyEnabled(state);
                    // This event is posted after the setting is saved and carries no state, so a
                    // receiver gets the new value only by reading CommonManager.
                    RxBus.getInstance().post(new CommonEvent.VideoFullScreenAutomaticallyStateChangedEvent());
                }));
        // Both voice rows share this condition: they appear only when at least one of the two apps
        // was found at construction.
        if(mSupportTvui || mSupportLaiui) {
            menuItems.add(MenuItem.createSwitchMenuItem(mContext.getString(R.string.setup_item_order_song_by_voice),
                    R.drawable.ic_speech).setChecked(CommonManager.getInstance(mContext).orderSongByVoice())
                    .setOnStateChangeListener((menuItem, state) -> {
                        CommonManager.getInstance(mContext).setOrderSongByVoiceEnabled(state);
                        RxBus.getInstance().post(new CommonEvent.OrderSongByVoiceStateChangedEvent(state));
                    }));
        }
        if(mSupportTvui || mSupportLaiui) {
            menuItems.add(MenuItem.createSwitchMenuItem(mContext.getString(R.string.setup_item_play_tts),
                    R.drawable.ic_woman).setChecked(CommonManager.getInstance(mContext).playTTSEnabled())
                    .setOnStateChangeListener((menuItem, state) -> {
                        CommonManager.getInstance(mContext).setPlayTTSEnabled(state);
                        RxBus.getInstance().post(new CommonEvent.PlayTTSStateChangedEvent(state));
                    }));
        }
        menuItems.add(MenuItem.createSwitchMenuItem(mContext.getString(R.string.setup_item_show_download_song_monitor),
                R.drawable.ic_download).setChecked(CommonManager.getInstance(mContext).showDownloadSongMonitorEnabled())
                .setOnStateChangeListener((menuItem, state) -> {
                    CommonManager.getInstance(mContext).setShowDownloadSongMonitorEnabled(state);
                    RxBus.getInstance().post(new CommonEvent.ShowDownloadSongMonitorStateChangedEvent(state));
                }));
        menuItems.add(MenuItem.createSwitchMenuItem(mContext.getString(R.string.setup_item_exit_by_back),
                R.drawable.ic_back).setChecked(CommonManager.getInstance(mContext).exitAppByBack())
                .setOnStateChangeListener((menuItem, state) -> {
                    CommonManager.getInstance(mContext).setExitAppByBackEnabled(state);
                    RxBus.getInstance().post(new CommonEvent.ExitAppByBackStateChangedEvent(state));
                }));

        menuItems.add(MenuItem.createSwitchMenuItem(mContext.getString(R.string.setup_item_audo_update_songs),
                R.drawable.ic_sync).setChecked(CommonManager.getInstance(mContext).updateSongsAutomaticallyEnabled())
                .setOnStateChangeListener((menuItem, state) -> CommonManager.getInstance(mContext).setUpdateSongsAutomaticallyEnabled(state)));
        menuItems.add(MenuItem.createTextItem(mContext.getString(R.string.setup_item_update_songs),
                R.drawable.ic_sync).setOnClickListener(v -> {
            // The panel closes right after calling update.
            SongUpdateManager.getInstance(mContext).update();
            dismiss();
        }));

        // The remote-users row depends on a boolean resource, so it can be left out per build
        // through resources alone.
        if(mContext.getResources().getBoolean(R.bool.config_supportMDNS)) {
            menuItems.add(MenuItem.createTextItem(mContext.getString(R.string.setup_item_remote_users),
                    R.drawable.ic_user).setOnClickListener(v -> {
                        showRemoteUserDialog();
                        dismiss();
            }));
        }
        if(mSupportTvui || mSupportLaiui) {
            menuItems.add(MenuItem.createTextItem(mContext.getString(R.string.setup_item_speech_instructions),
                    R.drawable.ic_speech).setOnClickListener(v -> {
                        showSpeechInstrucationsDialog();
                        dismiss();
            }));
        }

        // The about row shows the version name as its extra text and has no click listener
        // attached.
        menuItems.add(MenuItem.createTextItem(mContext.getString(R.string.setup_item_about_app),
                R.drawable.ic_mic, ApplicationUtils.getVersionName(mContext)));

        mSetupListView.setAdapter(new MenuItemAdapter(menuItems));
        // ListView clicks are forwarded to the row's own listener, and a null item at the clicked
        // position is ignored.
        mSetupListView.setOnItemClickListener((parent, view, position, id) -> {
            MenuItem menuItem = (MenuItem) mSetupListView.getItemAtPosition(position);
            if(menuItem != null) {
                menuItem.performClick();
            }
        });
    }

    private void showSelectDeviceDialog() {
        // Returns early while a previous device dialog is still showing, so repeated clicks do not
        // stack dialogs.
        if(mSelectDeviceDialog != null && mSelectDeviceDialog.isShowing()) {
            return;
        }

        // The current download device is passed in as the starting selection.
        mSelectDeviceDialog = new DevicesDialog(mContext, R.style.DevicesDialogStyle,
                mContext.getString(R.string.title_select_device_dialog), SongManager.getInstance(mContext).getDownloadDevice());
        // The choice is read whenever the device dialog closes, however it closes. An empty or
        // null selection leaves the stored device unchanged.
        mSelectDeviceDialog.setOnDismissListener(dialog -> {
            String device = mSelectDeviceDialog.getSelectedDevice();
            LogUtils.debug(TAG, "Selected Device is: " + device);
            if (!TextUtils.isEmpty(device)) {
                SongManager.getInstance(mContext).setDownloadDevice(device);
            }
        });
        mSelectDeviceDialog.show();
    }

    private void showSpeechInstrucationsDialog() {
        if(mSpeechInstrucationsDialog != null && mSpeechInstrucationsDialog.isShowing()) {
            return;
        }

        mSpeechInstrucationsDialog = new SpeechInstructionsDialog(mContext,
                R.style.SpeechInstrucationsDialogStyle);
        mSpeechInstrucationsDialog.show();
    }

    private void showRemoteUserDialog() {
        if(mRemoteUsersDialog != null && mRemoteUsersDialog.isShowing()) {
            return;
        }

        mRemoteUsersDialog = new RemoteUsersDialog(mContext,
                R.style.RemoteUserDialogStyle);
        mRemoteUsersDialog.show();
    }
}
