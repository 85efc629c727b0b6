/*
 * Shows a non-cancelable dialog for browsing mounted external storage and picking a video file to
 * add. The list first shows each mounted device that is not the internal card. Tapping a device or
 * folder reloads the shared mFileItems list with that directory's entries, which the adapter
 * displays, and tapping a video file opens an AddMediaDialog for it. back, from the back icon or
 * the Back key, goes up one level and returns to the device list once the current directory is a
 * device root. The dialog also dismisses itself on a DismissDialogEvent from RxBus and unregisters
 * from the bus in dismiss.
 */
package com.galralor.iktv.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galralor.commons.helper.CustomToastManager;
import com.galralor.commons.helper.DeviceManager;
import com.galralor.commons.helper.RxBus;
import com.galralor.commons.util.CollectionUtils;
import com.galralor.commons.util.FileUtils;
import com.galralor.commons.util.LogUtils;
import com.galralor.iktv.R;
import com.galralor.iktv.adapter.FileAdapter;
import com.galralor.iktv.config.Constants;
import com.galralor.iktv.entity.FileItem;
import com.galralor.iktv.event.CommonEvent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FileSelectorDialog extends Dialog {
    private static final String TAG = FileSelectorDialog.class.getSimpleName();
    private static final boolean DEBUG = false;

    @BindView(R.id.lv_files)
    ListView mFilesListView;
    @BindView(R.id.tv_empty_view)
    TextView mEmptyView;
    @BindView(R.id.pb_loading)
    ProgressBar mProgressBar;

    private final Context mContext;
    View mRootView;

    private FileAdapter mFileAdapter;

    // 当前路径
    private String mCurDir;
    // 是否是根目录
    private boolean mIsRootDir;
    /**
     * Device paths found in initData, used to tell when the current directory is a device root.
     */
    private List<String> mDevices;
    /**
     * The same list object is handed to FileAdapter and then mutated in place with
     * notifyDataSetChanged, so it must not be reassigned after initView.
     */
    private List<FileItem> mFileItems;

    /**
     * Kept so a second tap while the add dialog is still showing opens no new one.
     */
    private Dialog mAddSongDialog;

    public FileSelectorDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
        mIsRootDir = true;
        mDevices = new ArrayList<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mRootView = LayoutInflater.from(mContext).inflate(R.layout.dialog_file_selector, null);
        setContentView(mRootView);

        // Must follow setContentView so that the bound views already exist.
        ButterKnife.bind(this);

        // initData must run before initView, because initView passes mFileItems and mDevices to
        // the adapter.
        config();
        initData();
        initView();
        subscribeEvents();
    }

    private void config() {
        final Window window = getWindow();
        if (window == null) return;

        window.getDecorView().setPadding(0, 0, 0, 0);
        final WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = mContext.getResources().getDimensionPixelSize(R.dimen.file_selector_dialog_width);
        int height =  mContext.getResources().getDimensionPixelSize(R.dimen.file_selector_dialog_header_height);
        // Fits the header plus exactly six list rows, e.g. a 60px header and 80px rows give 60 + 6
        // × 80 = 540px.
        lp.height = height + mContext.getResources().getDimensionPixelSize(R.dimen.file_list_item_height) * 6;
        window.setGravity(Gravity.CENTER);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN |
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // Because the dialog is not cancelable, Back does not close it; onKeyUp uses Back for
        // directory navigation instead.
        setCancelable(false);
    }

    private void initData() {
        mFileItems = new ArrayList<>();
        List<String> mountedDevices = DeviceManager.getMountedDevices(mContext);
        if (!CollectionUtils.isEmpty(mountedDevices)) {
            for (String device : mountedDevices) {
                if (!DeviceManager.isInternalCard(device)) {
                    // Each device is listed as a folder entry of unknown type whose path is the
                    // mount path.
                    mFileItems.add(new FileItem(false, Constants.FILE_TYPE_UNKNOW, device));
                    mDevices.add(device);
                }
            }
        }
    }

    private void initView() {
        mFileAdapter = new FileAdapter(mContext, mFileItems, mDevices);
        mFilesListView.setAdapter(mFileAdapter);
        mFilesListView.setEmptyView(mEmptyView);
        mFilesListView.setOnItemClickListener((parent, view, position, id) -> {
            // Indexing mFileItems directly works because the adapter displays this same list.
            FileItem item = mFileItems.get(position);
            if (item.isFile()) {
                LogUtils.debug(TAG, "Select file is " + item.getPath());
                // Only video files can be added; any other file gets a warning toast and nothing
                // opens.
                if (!FileUtils.isVideoFile(item.getPath())) {
                    CustomToastManager.getInstance(mContext).showWarnToast(R.string.msg_invalid_video_file);
                    return;
                }
                showAddSongDialog(item.getPath());
            } else {
                mCurDir = item.getPath();
                if (mDevices.contains(mCurDir)) {
                    // Entering a device leaves the device list; deeper folders keep mIsRootDir
                    // false.
                    mIsRootDir = false;
                }
                updateFileList();
            }
        });

    }

    private void subscribeEvents() {
        RxBus.getInstance().addDisposable(this, RxBus.getInstance().registerSubscribe(
                CommonEvent.DismissDialogEvent.class,
                (event) -> {
                    LogUtils.info(TAG, "Receive dismiss dialog event");
                    dismiss();
                },
                (throwable) -> LogUtils.error(TAG, "Failed to handle DismissDialogEvent", throwable)
        ));
    }

    /**
     * Checks the file name against picture, then music, then video, then app; the first match wins
     * and no match gives FILE_TYPE_UNKNOW.
     */
    private int getFileType(File file) {
        if (FileUtils.isPictureFile(file.getName())) {
            return Constants.FILE_TYPE_PICTURE;
        } else if (FileUtils.isMusicFile(file.getName())) {
            return Constants.FILE_TYPE_MUSIC;
        } else if (FileUtils.isVideoFile(file.getName())) {
            return Constants.FILE_TYPE_VIDEO;
        } else if (FileUtils.isAppFile(file.getName())) {
            return Constants.FILE_TYPE_APP;
        }

        return Constants.FILE_TYPE_UNKNOW;
    }

    private void updateFileList() {
        mFileItems.clear();
        // listFiles returns null when mCurDir is not a readable directory, which leaves the list
        // empty so the empty view shows. Otherwise entries appear in the order listFiles returns
        // them.
        final File dirFile = new File(mCurDir);
        // list all files of the current dir
        File[] fileArray = dirFile.listFiles();
        if(fileArray != null && fileArray.length > 0){
            for (File file : fileArray) {
                mFileItems.add(new FileItem(
                        file.isFile(),
                        getFileType(file),
                        file.getPath()
                ));
            }
        }
        mFileAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.iv_back)
    public void back() {
        LogUtils.debug(TAG,  "current dir: " + mCurDir);

        // At the device list there is nothing above to go back to.
        if (mIsRootDir) {
            LogUtils.warn(TAG,  "Already been root dir...");
            return;
        }

        // From a device root, the view goes back to the device list, rebuilt from the devices
        // mounted now.
        if (mDevices.contains(mCurDir)) {
            mFileItems.clear();
            List<String> mountedDevices = DeviceManager.getMountedDevices(mContext);
            if (!CollectionUtils.isEmpty(mountedDevices)) {
                for (String device : mountedDevices) {
                    if (!DeviceManager.isInternalCard(device)) {
                        mFileItems.add(new FileItem(false, Constants.FILE_TYPE_UNKNOW, device));
                    }
                }
            }
            mFileAdapter.notifyDataSetChanged();
            // Trims to the device's parent, e.g. /storage/usb0 becomes /storage; only mIsRootDir
            // matters while the device list is shown.
            mCurDir = mCurDir.substring(0, mCurDir.lastIndexOf("/"));
            mIsRootDir = true;
            return;
        }

        // Goes up one level, e.g. /storage/usb0/Movies becomes /storage/usb0. If that is a device,
        // the next back returns to the device list.
        mCurDir = mCurDir.substring(0, mCurDir.lastIndexOf("/"));
        updateFileList();
    }

    @OnClick(R.id.iv_cancel)
    public void cancelDialog() {
        dismiss();
    }

    private void showAddSongDialog(String path) {
        if (mAddSongDialog != null && mAddSongDialog.isShowing()) {
            return;
        }

        mAddSongDialog = new AddMediaDialog(mContext, R.style.AddSongDialogStyle, path);

        mAddSongDialog.show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Drops the subscription added in subscribeEvents. Every close path (cancel, the dismiss
        // event, or an outside dismiss call) comes through here.
        RxBus.getInstance().unRegisterSubscribe(this);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back navigates up instead of closing, and the key event is still passed on to super.
            back();
        }
        return super.onKeyUp(keyCode, event);
    }

}
