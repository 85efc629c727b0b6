/*
 * Lets the user browse mounted storage devices other than the internal card, and copy chosen video
 * files onto a target device as numbered custom songs. In single mode, tapping a video opens
 * AddSongDialog for its metadata and addSong copies that one file. In batch mode, select mode
 * collects files and folders in mSelectedFileItems, DevicesDialog picks the target, and addSongs
 * expands folders and copies every video. Copying runs on an RxJava io thread and posts progress
 * through mHandler to the progress dialog on the main thread. The flags mStop, mStopByUser and
 * mHasNoEnoughSpace are shared between that worker and the UI. Each song goes to the config file
 * first and then to the database.
 */
package com.galralor.iktv.fragment;

import android.app.Fragment;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.StatFs;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galralor.commons.helper.CustomToastManager;
import com.galralor.commons.helper.DeviceManager;
import com.galralor.commons.helper.StyleManager;
import com.galralor.commons.util.CollectionUtils;
import com.galralor.commons.util.FileUtils;
import com.galralor.commons.util.LogUtils;
import com.galralor.commons.util.ViewUtils;
import com.galralor.commons.widget.recycler.CustomRecyclerView;
import com.galralor.commons.widget.recycler.CustomRecyclerViewAdapter;
import com.galralor.commons.widget.recycler.decoration.DividerDecoration;
import com.galralor.iktv.R;
import com.galralor.iktv.R2;
import com.galralor.iktv.adapter.FileItemAdapter;
import com.galralor.iktv.config.Constants;
import com.galralor.iktv.dialog.AddSongDialog;
import com.galralor.iktv.dialog.DevicesDialog;
import com.galralor.iktv.dialog.ImprovedProgressDialog;
import com.galralor.iktv.entity.FileItem;
import com.galralor.iktv.entity.Song;
import com.galralor.iktv.helper.CustomSongHelper;
import com.galralor.iktv.helper.OrderSongManager;
import com.galralor.iktv.helper.SongManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds the browsing position (mCurDir, mIsRootDir), the add mode and select state, and the
 * counters and flags of the add job that is running. The view-bound fields are only valid after
 * onCreateView has bound them.
 */
public class AddSongFragment extends Fragment {

    private static final String TAG = AddSongFragment.class.getSimpleName();
    private static final boolean DEBUG = false;

    /**
     * Add modes kept in mMode. SINGLE_MODE is the default and matches the button highlighted in
     * initView; BATCH_MODE is the only mode that shows the select button.
     */
    private static final int SINGLE_MODE = 0;
    private static final int BATCH_MODE = 1;
    /**
     * Message codes handled by mHandler. UPDATE_PROGRESS carries a 0 to 100 percent in arg1,
     * UPDATE_SUB_MESSAGE carries a String in obj, and UPDATE_ERROR_MSG carries a string resource
     * id as an Integer in obj.
     */
    private static final int UPDATE_PROGRESS = 100;
    private static final int UPDATE_SUB_MESSAGE = 101;
    private static final int UPDATE_ERROR_MSG = 102;

    @BindView(R2.id.rv)
    CustomRecyclerView mRecyclerView;

    @BindView(R2.id.operate_header)
    ViewGroup mOperateHeader;
    @BindView(R2.id.btn_back)
    ImageView mBackBtn;
    @BindView(R2.id.btn_navigation_single)
    Button mSingleBtn;
    @BindView(R2.id.btn_navigation_batch)
    Button mBatchBtn;
    @BindView(R2.id.btn_select)
    Button mSelectBtn;
    @BindView(R2.id.btn_select_all)
    Button mSelectAllBtn;
    @BindView(R2.id.btn_unselect_all)
    Button mUnselectAllBtn;
    @BindView(R2.id.btn_add)
    Button mAddBtn;

    /**
     * Set from getActivity() in onCreate and used for resources, toasts and dialogs for the life
     * of the fragment.
     */
    private Context mContext;
    private CompositeDisposable mCompositeDisposable;
    private Comparator<File> mFileComparator;
    private FileItemAdapter mFileItemAdapter;
    /**
     * Directory currently listed by loadFiles; null until the user opens a device.
     */
    private String mCurDir;
    /**
     * Mounted devices minus the internal card, filled once in initData. They are the root entries
     * and are also given to FileItemAdapter.
     */
    private List<String> mDevices;
    private ImprovedProgressDialog mProgressDialog;
    private AddSongDialog mAddSongDialog;
    private DevicesDialog mDevicesDialog;

    /**
     * True while the device list is shown. It turns false only when a device path itself is
     * opened, and true again when back() leaves a device root.
     */
    private boolean mIsRootDir;
    private boolean mSelectMode;
    private int mMode = SINGLE_MODE;

    /**
     * Checked items keyed by path, so toggling the same item twice removes it and duplicates
     * collapse into one entry.
     */
    private Map<String, FileItem> mSelectedFileItems;
    /**
     * Space in bytes that must stay free on the target after a copy; doAddSong compares it with
     * StatFs bytes and the file length.
     */
    private long mExternalDeviceThresholdSpace;
    private long mInternalDeviceThresholdSpace;
    /**
     * Time of the last back press on the progress dialog, used for the press-twice-to-stop check.
     */
    private long mExitTime = 0;
    /**
     * Batch totals written on the worker thread and read in the main-thread subscriber to build
     * the summary toast.
     */
    private int mAddCount;
    private int mAddSuccessCount;
    /**
     * Set by doAddSong when space runs out, by stopAddSongs and by onDestroy. It is checked
     * between copy chunks and between batch files.
     */
    private boolean mStop;
    /**
     * Marks a stop asked for by the user, so the batch result shows no "uncompleted" warning.
     */
    private boolean mStopByUser;
    private boolean mHasNoEnoughSpace;

    /**
     * Created with the no-argument constructor on the thread that builds the fragment, so messages
     * posted from the io worker are handled on that thread, where the dialog can be touched.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case UPDATE_PROGRESS:
                    updateProgress(msg.arg1);
                    break;

                case UPDATE_SUB_MESSAGE:
                    updateSubMessage((String) msg.obj);
                    break;

                case UPDATE_ERROR_MSG:
                    CustomToastManager.getInstance(mContext).showErrorToast((Integer) msg.obj);
                    break;
            }
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be set before initData, which reads resources through it.
        mContext = getActivity();
        mIsRootDir = true;
        mSelectMode = false;
        mDevices = new ArrayList<String>();

        // Runs before the view exists; mDevices must be filled before initRecyclerView passes it
        // to the adapter.
        initData();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_song, container, false);
        // Fills the @BindView fields; initView depends on them.
        ButterKnife.bind(this, view);

        initView();

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Reloads the current level on every start so that files changed while the fragment was
        // stopped are shown.
        if (mIsRootDir) {
            loadDevices();
        } else {
            loadFiles();
        }
    }

    private void initData() {
        mCompositeDisposable = new CompositeDisposable();

        // Thresholds come from string resources and are parsed as longs; a non-numeric value
        // throws NumberFormatException during onCreate.
        mInternalDeviceThresholdSpace = Long.parseLong(mContext.getResources().getString(R.string.config_internalSongDownloadThresholdSpace));
        mExternalDeviceThresholdSpace = Long.parseLong(mContext.getResources().getString(R.string.config_externalSongDownloadThresholdSpace));

        // Directories sort before files, and otherwise names compare with String.compareTo, which
        // is case-sensitive. For example, the directories "Pop" and "jazz" and the file "a.mp4"
        // sort as "Pop", "jazz", "a.mp4", because uppercase comes first.
        mFileComparator = (o1, o2) -> {
            if (o1.isFile() && o2.isDirectory()) {
                return 1;

            } else if (o1.isDirectory() && o2.isFile()) {
                return -1;
            }

            return o1.getName().compareTo(o2.getName());
        };

        mSelectedFileItems = new HashMap<>();
        List<String> allDevices = DeviceManager.getMountedDevices(mContext);
        // Only non-internal devices become roots, so an empty or null mount list leaves the list
        // empty and the empty view appears.
        if (!CollectionUtils.isEmpty(allDevices)) {
            for (String device : allDevices) {
                if (!DeviceManager.isInternalCard(device)) {
                    mDevices.add(device);
                }
            }
        }
    }

    private void initView() {
        final Typeface tf = StyleManager.getInstance(mContext).getTypeface();
        mSingleBtn.setTypeface(tf);
        mBatchBtn.setTypeface(tf);
        mSelectBtn.setTypeface(tf);
        mSelectAllBtn.setTypeface(tf);
        mUnselectAllBtn.setTypeface(tf);
        mAddBtn.setTypeface(tf);

        mSingleBtn.setBackgroundResource(R.color.add_song_fragment_navigation_bar_btn_selected);

        // Both navigation buttons go through setAddMode, which ignores a tap on the mode already
        // active.
        mSingleBtn.setOnClickListener(v -> setAddMode(SINGLE_MODE));
        mBatchBtn.setOnClickListener(v -> setAddMode(BATCH_MODE));
        mBackBtn.setOnClickListener(v -> back());
        mSelectBtn.setOnClickListener(v -> toggleSelectMode(!mSelectMode));
        // Adding in batch needs at least one checked item; otherwise a warning is shown and no
        // device dialog opens.
        mAddBtn.setOnClickListener(v -> {
            if (mSelectedFileItems.isEmpty()) {
                CustomToastManager.getInstance(mContext).showWarnToast(R.string.msg_unselected_files);
                return;
            }

            showDevicesDialog();
        });

        initRecyclerView();
    }

    private void initRecyclerView() {
        // Refresh and paging are off because loadFiles and loadDevices fill the whole list at
        // once.
        mRecyclerView.setPullRefreshable(false);
        mRecyclerView.setPageable(false);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.addItemDecoration(
                new DividerDecoration.Builder(mContext)
                        .setHeight(R.dimen.add_song_fragment_operate_panel_file_item_decoration_height)
                        .setPadding(R.dimen.add_song_fragment_operate_panel_file_item_decoration_padding)
                        .setColorResource(R.color.add_song_fragment_operate_panel_file_item_decoration)
                        .build());

        mFileItemAdapter = new FileItemAdapter(mContext, mDevices);
        mRecyclerView.setAdapter(new CustomRecyclerViewAdapter(mFileItemAdapter));

        // initialize EmptyView
        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.empty_view, null);
        emptyView.setVisibility(View.GONE);
        TextView emptyTextView = emptyView.findViewById(R.id.tv_text);
        emptyTextView.setText(R.string.msg_no_valid_files);
        emptyTextView.setTypeface(StyleManager.getInstance(mContext).getTypeface(), Typeface.BOLD);
        ((ViewGroup) mRecyclerView.getParent()).addView(emptyView, mRecyclerView.getLayoutParams());
        mRecyclerView.setEmptyView(emptyView);

        mRecyclerView.setOnItemClickListener(this::onItemClick);
    }

    /**
     * Classifies by file name only, and the first match wins in the order picture, music, video,
     * app; anything else is FILE_TYPE_UNKNOW.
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

        } else {
            return Constants.FILE_TYPE_UNKNOW;
        }
    }

    /**
     * Lists mCurDir synchronously on the calling thread. listFiles returns null for a path that is
     * not a readable directory, which gives an empty list and the empty view.
     */
    private void loadFiles() {
        mRecyclerView.setRefreshing(true);
        List<FileItem> fileList = new ArrayList<>();

        File file = new File(mCurDir);
        File[] files = file.listFiles();
        if (files != null && files.length > 0) {
            Arrays.sort(files, mFileComparator);

            for (File f : files) {
                FileItem item = new FileItem(
                                    f.isFile(),          //isFile
                                    getFileType(f),
                                    f.getPath());        //path

                fileList.add(item);
            }
        }

        mFileItemAdapter.setData(fileList);
        mRecyclerView.loadComplete();

        // Inside a device there is always a level to return to, so the back button is shown.
        if (!ViewUtils.isVisible(mBackBtn)) {
            ViewUtils.setViewShown(true, mBackBtn);
        }
    }

    /**
     * Each device becomes a non-file item, so tapping it takes the directory branch of onItemClick
     * and opens it.
     */
    private void loadDevices() {
        mRecyclerView.setRefreshing(true);
        List<FileItem> list = new ArrayList<>();
        for (String device : mDevices) {
            list.add(new FileItem(false, Constants.FILE_TYPE_UNKNOW, device));
        }
        mFileItemAdapter.setData(list);
        mRecyclerView.loadComplete();

        if (ViewUtils.isVisible(mBackBtn)) {
            ViewUtils.setViewShown(false, mBackBtn);
        }
    }

    /**
     * Handles three cases: single mode opens videos or enters folders; batch mode with select on
     * toggles checks; batch mode with select off only enters folders and ignores file taps.
     */
    private void onItemClick(View view, int position) {
        // The item at position is read from the adapter's current list, so it must be called after
        // setData for that list.
        FileItem item = mFileItemAdapter.getDataList().get(position);
        if (item == null) {
            return;
        }

        ViewUtils.setViewShown(true, mBackBtn);

        if (isSingleMode()) {
            if (item.isFile()) {
                LogUtils.debug(TAG, "Select file is " + item.getPath());

                if (!FileUtils.isVideoFile(item.getPath())) {
                    CustomToastManager.getInstance(mContext).showWarnToast(R.string.msg_invalid_video_file);
                    return;
                }

                showAddSongDialog(item.getPath());

            } else {
                mCurDir = item.getPath();

                // mIsRootDir changes only on the first step from the device list into a device;
                // deeper folders leave it false.
                if (mDevices.contains(mCurDir)) {
                    mIsRootDir = false;
                }

                loadFiles();
            }

        } else if (isSelectMode()) {
            if (item.isFile()) {
                // Non-video files cannot be checked, while directories can; their videos are
                // collected later by filterFiles.
                if (!item.isVideoFile()) {
                    CustomToastManager.getInstance(mContext).showWarnToast(R.string.msg_invalid_selected_song_files);
                    return;
                }
            }

            item.setChecked(!item.isChecked());
            // The payload lets the adapter refresh just the checkbox instead of rebinding the
            // whole row.
            mFileItemAdapter.notifyItemChanged(position, FileItemAdapter.PAYLOAD_UPDATE_CHECK_BOX_STATE);

            if (item.isChecked()) {
                mSelectedFileItems.put(item.getPath(), item);

            } else {
                mSelectedFileItems.remove(item.getPath());
            }

            ViewUtils.setViewShown(!mSelectedFileItems.isEmpty(), mAddBtn);

        } else {
            if (!item.isFile()) {
                mCurDir = item.getPath();

                if (mDevices.contains(mCurDir)) {
                    mIsRootDir = false;
                }

                loadFiles();
            }
        }
    }

    /**
     * setFileItemsState(true) skips non-video files, and the map is rebuilt from scratch with
     * directories and videos, so it matches exactly what is shown as checked.
     */
    @OnClick(R2.id.btn_select_all)
    public void selectAll() {
        LogUtils.verbose(TAG, "****** selectAll");

        if (!CollectionUtils.isEmpty(mFileItemAdapter.getDataList())) {
            setFileItemsState(true);
            mFileItemAdapter.notifyItemRangeChanged(0, mFileItemAdapter.getDataList().size(), FileItemAdapter.PAYLOAD_UPDATE_CHECK_BOX_STATE);
        }

        mSelectedFileItems.clear();
        for (FileItem item : mFileItemAdapter.getDataList()) {
            if (item.isDir() || item.isVideoFile()) {
                mSelectedFileItems.put(item.getPath(), item);
            }
        }

        ViewUtils.setViewShown(!mSelectedFileItems.isEmpty(), mAddBtn);
    }

    /**
     * Unchecks every row and empties the selection, which hides the add button.
     */
    @OnClick(R2.id.btn_unselect_all)
    public void unselectAll() {
        LogUtils.verbose(TAG, "****** unselectAll");

        if (!CollectionUtils.isEmpty(mFileItemAdapter.getDataList())) {
            setFileItemsState(false);
            mFileItemAdapter.notifyItemRangeChanged(0, mFileItemAdapter.getDataList().size(), FileItemAdapter.PAYLOAD_UPDATE_CHECK_BOX_STATE);
        }

        mSelectedFileItems.clear();

        ViewUtils.setViewShown(false, mAddBtn);
    }

    /**
     * The first back press leaves select mode. At the root it does nothing. From a device root it
     * returns to the device list, and otherwise it moves to the parent folder.
     */
    public void back() {
        LogUtils.debug(TAG, "current dir: " + mCurDir);

        if (isSelectMode()) {
            toggleSelectMode(false);
            return;
        }

        if (mIsRootDir) {
            LogUtils.warn(TAG, "Already been root dir...");
            return;
        }

        if (mDevices.contains(mCurDir)) {
            // Cuts the path at the last "/"; for example "/mnt/usb/music/pop" becomes
            // "/mnt/usb/music". loadDevices does not read mCurDir.
            mCurDir = mCurDir.substring(0, mCurDir.lastIndexOf("/"));
            mIsRootDir = true;
            loadDevices();

        } else {
            mCurDir = mCurDir.substring(0, mCurDir.lastIndexOf("/"));

            loadFiles();
        }
    }

    public boolean isRootDir() {
        return mIsRootDir;
    }

    /**
     * Repaints both navigation buttons, leaves select mode (which clears the selection), and shows
     * the select button only in batch mode. Single mode also hides the select-all, unselect-all
     * and add buttons.
     */
    private void setAddMode(int mode) {
        if (mMode == mode) {
            return;
        }

        mMode = mode;

        mSingleBtn.setBackgroundResource(isSingleMode() ? R.color.add_song_fragment_navigation_bar_btn_selected : R.color.add_song_fragment_navigation_bar_btn_bg);
        mBatchBtn.setBackgroundResource(isBatchMode() ? R.color.add_song_fragment_navigation_bar_btn_selected : R.color.add_song_fragment_navigation_bar_btn_bg);

        // recover initial state
        if (isSelectMode()) {
            toggleSelectMode(false);
        }

        ViewUtils.setViewShown(isBatchMode(), mSelectBtn);

        if (isSingleMode()) {
            ViewUtils.setViewShown(false, mSelectAllBtn);
            ViewUtils.setViewShown(false, mUnselectAllBtn);
            ViewUtils.setViewShown(false, mAddBtn);
        }
    }

    private boolean isSingleMode() {
        return mMode == SINGLE_MODE;
    }

    private boolean isBatchMode() {
        return mMode == BATCH_MODE;
    }

    /**
     * Entering or leaving select mode unchecks every item and empties the selection. It is also
     * called after each add job to reset the list.
     */
    public void toggleSelectMode(boolean select) {
        mSelectMode = select;
        LogUtils.debug(TAG, "****** SelectMode = " + mSelectMode);

        mSelectBtn.setText(mSelectMode ? R.string.cancel : R.string.select_song);

        ViewUtils.setViewShown(mSelectMode, mSelectAllBtn);
        ViewUtils.setViewShown(mSelectMode, mUnselectAllBtn);

        mFileItemAdapter.setSelectMode(mSelectMode);

        if (!CollectionUtils.isEmpty(mFileItemAdapter.getDataList())) {
            setFileItemsState(false);
            // This payload tells the adapter to show or hide the checkboxes to match
            // setSelectMode.
            mFileItemAdapter.notifyItemRangeChanged(0, mFileItemAdapter.getDataList().size(), FileItemAdapter.PAYLOAD_UPDATE_CHECK_BOX_VISIBILITY);
        }

        mSelectedFileItems.clear();

        ViewUtils.setViewShown(false, mAddBtn);
    }

    public boolean isSelectMode() {
        return mSelectMode;
    }

    /**
     * When checking, a file that is not a video is forced unchecked; directories and videos take
     * the requested state. When unchecking, every item is unchecked.
     */
    private void setFileItemsState(boolean checked) {
        for (FileItem item : mFileItemAdapter.getDataList()) {
            if (checked) {
                if (item.isFile() && !item.isVideoFile()) {
                    // non-video files are never checked
                    item.setChecked(false);
                    continue;
                }

            }

            item.setChecked(checked);
        }
    }

    private boolean isAddSongDialogShowing() {
        return mAddSongDialog != null && mAddSongDialog.isShowing();
    }

    /**
     * Opens only one metadata dialog at a time. The dismiss listener reads the fields back and
     * starts addSong only when the device, song name and singer are non-empty and the acronym is
     * non-null; an empty acronym is accepted.
     */
    private void showAddSongDialog(final String filePath) {
        if (isAddSongDialogShowing()) {
            return;
        }

        mAddSongDialog = new AddSongDialog(mContext, R.style.AddSongDialogStyle, filePath);
        mAddSongDialog.setOnDismissListener(dialog -> {
            // The field still refers to this dialog at dismiss time, because no new one is created
            // while it is showing.
            String device = mAddSongDialog.getDevice();
            String songName = mAddSongDialog.getSongName();
            String songAcronym = mAddSongDialog.getSongAcronym();
            String singerName = mAddSongDialog.getSingerName();

            LogUtils.debug(TAG, "***********************************************************************");
            LogUtils.debug(TAG, "device: "       + device);
            LogUtils.debug(TAG, "songName: "     + songName);
            LogUtils.debug(TAG, "songAcronym: "  + songAcronym);
            LogUtils.debug(TAG, "singerName: "   + singerName);
            LogUtils.debug(TAG, "***********************************************************************");
            LogUtils.debug(TAG, "       ");

            if (TextUtils.isEmpty(device) ||
                    TextUtils.isEmpty(songName) || songAcronym == null || TextUtils.isEmpty(singerName)) {
                LogUtils.error(TAG, "Add song error, Invalid params");
                return;
            }

            addSong(filePath, songName, songAcronym, singerName, device);
        });

        mAddSongDialog.show();
    }

    private boolean isDevicesDialogShowing() {
        return mDevicesDialog != null && mDevicesDialog.isShowing();
    }

    /**
     * The dialog cannot be cancelled, so it closes only through a choice. An empty selected device
     * starts nothing, and any other value starts addSongs on that device.
     */
    private void showDevicesDialog() {
        if (isDevicesDialogShowing()) {
            return;
        }

        mDevicesDialog = new DevicesDialog(
                mContext,
                R.style.AddSongDevicesDialogStyle,
                getString(R.string.title_select_add_song_device),
                "");
        mDevicesDialog.setOnDismissListener(dialog -> {
            String device = mDevicesDialog.getSelectedDevice();
            LogUtils.debug(TAG, "Selected Device is: " + device);

            if (!TextUtils.isEmpty(device)) {
                addSongs(device);
            }
        });
        mDevicesDialog.setCancelable(false);

        mDevicesDialog.show();
    }

    private void dismissDevicesDialog() {
        if (isDevicesDialogShowing()) {
            mDevicesDialog.dismiss();
        }
    }

    /**
     * Numbers the new song one above the highest custom song number; for example, with a maximum
     * of 57 the file becomes song 58. The copy runs on an io thread and the result is reported on
     * the main thread.
     */
    private void addSong(final String filePath, final String songName, final String songAcronym, final String singerName, final String device) {
        showProgressDialog();

        mCompositeDisposable.add(
                SongManager.getInstance(mContext).getMaxCustomSongNumber()
                    .map(number -> {
                        // Resets the flags left by a previous job before copying; mStopByUser is
                        // not used by the single-song result.
                        mStop = false;
                        mHasNoEnoughSpace = false;

                        LogUtils.debug(TAG, "*** addSong, number = " + number);

                        boolean result = doAddSong(filePath, number + 1, songName, songAcronym, singerName, device);
                        LogUtils.info(TAG, "add song[" + filePath + "] result: " + result);

                        return result;
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result -> {
                        LogUtils.debug(TAG, "addSong result: " + result + ", HasNoEnoughSpace: " + mHasNoEnoughSpace);
                        // Success is checked first, then the space flag set by doAddSong; any
                        // other failure gets the generic error toast.
                        if (result) {
                            CustomToastManager.getInstance(mContext).showInfoToast(R.string.msg_manual_add_song_completed);

                        } else if (mHasNoEnoughSpace) {
                            // show error msg of no enough space.
                            CustomToastManager.getInstance(mContext).showWarnToast(mContext.getString(R.string.msg_manual_add_song_error_no_enough_space));

                        } else {
                            CustomToastManager.getInstance(mContext).showErrorToast(mContext.getString(R.string.msg_manual_add_songs_error));
                        }

                        dismissProgressDialog();
                        // Both outcomes close the progress dialog and reset the selection state.
                        toggleSelectMode(false);
                    },
                    throwable -> {
                        CustomToastManager.getInstance(mContext).showErrorToast(R.string.msg_manual_add_songs_error);
                        LogUtils.error(TAG, "addSongs error", throwable);

                        dismissProgressDialog();
                        toggleSelectMode(false);
                    }));
    }

    /**
     * Gathers every video under the selected items and copies each one onto device. Each video is
     * named after its file, the acronym is empty and the singer is the unknown-singer string.
     * Numbers follow the maximum custom number plus the loop index.
     */
    private void addSongs(final String device) {
        showProgressDialog();

        mCompositeDisposable.add(
                SongManager.getInstance(mContext).getMaxCustomSongNumber()
                    .map(number -> {
                        LogUtils.debug(TAG, "*** addSongs, number = " + number);

                        // All three flags are reset before work starts, so a stop from an earlier
                        // job does not end this one.
                        mStopByUser = false;
                        mStop = false;
                        mHasNoEnoughSpace = false;

                        if (isProgressDialogShowing()) {
                            mHandler.obtainMessage(UPDATE_SUB_MESSAGE, mContext.getString(R.string.msg_preparing_songs)).sendToTarget();
                        }

                        List<String> videos = new ArrayList<>();
                        // Order follows HashMap iteration, not the on-screen order, and a folder
                        // adds its videos recursively.
                        for (FileItem item : mSelectedFileItems.values()) {
                            if (item.isFile()) {
                                videos.add(item.getPath());

                            } else {
                                filterFiles(new File(item.getPath()), videos);
                            }
                        }
                        LogUtils.debugCollections(TAG, "Selected videos", videos);

                        if (CollectionUtils.isEmpty(videos)) {
                            // No videos at all yields false; with neither stop flag set, the
                            // subscriber then shows the "uncompleted" warning.
                            return false;
                        }

                        mAddSuccessCount = 0;
                        mAddCount = videos.size();
                        for (int i = 0; i < videos.size(); i++) {
                            // Checked before each file so that running out of space or a user stop
                            // ends the batch at the next file.
                            if (mStop) {
                                LogUtils.debug(TAG, "Something wrong happend.......");
                                return false;
                            }

                            if (isProgressDialogShowing()) {
                                mHandler.obtainMessage(UPDATE_SUB_MESSAGE, mContext.getString(R.string.msg_manual_adding_song, i + 1, videos.size())).sendToTarget();
                            }

                            String songName = FileUtils.getName(videos.get(i), false);
                            // A name already present is skipped but still uses up its index. For
                            // example, with a maximum of 57 and three videos where the second
                            // exists, songs 58 and 60 are written.
                            if (!CustomSongHelper.getInstance().isSongExists(songName)) {
                                boolean result = doAddSong(videos.get(i), number + i + 1, songName, "", mContext.getString(R.string.unknow_singer), device);
                                if (result) {
                                    mAddSuccessCount++;
                                }

                                LogUtils.info(TAG, "add song[" + videos.get(i) + "] result: " + result);
                            }
                        }

                        // True means the loop finished; individual failures are reported only
                        // through mAddSuccessCount.
                        return true;
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result -> {
                        LogUtils.debug(TAG, "addSongs result: " + result + ", HasNoEnoughSpace: " + mHasNoEnoughSpace + ", stop: " + mStop);

                        // The summary gives total, added and the rest. For example, 5 videos with
                        // 3 added show 5, 3 and 2, and the 2 include skipped duplicates.
                        if (result) {
                            CustomToastManager.getInstance(mContext).showInfoToast(mContext.getString(
                                                                                        R.string.msg_manual_add_songs_completed,
                                                                                        mAddCount,
                                                                                        mAddSuccessCount,
                                                                                        mAddCount - mAddSuccessCount));
                        } else if (mHasNoEnoughSpace) {
                            // show error msg of no enough space.
                            CustomToastManager.getInstance(mContext).showWarnToast(mContext.getString(
                                                                                        R.string.msg_manual_add_songs_error_no_enough_space,
                                                                                        mAddCount,
                                                                                        mAddSuccessCount,
                                                                                        mAddCount - mAddSuccessCount));
                        } else {
                            // A user stop already changed the dialog text in stopAddSongs, so no
                            // further warning is shown.
                            if (!mStopByUser) {
                                CustomToastManager.getInstance(mContext).showWarnToast(mContext.getString(R.string.msg_manual_add_songs_uncompleted));
                            }
                        }

                        dismissProgressDialog();
                        toggleSelectMode(false);
                    },
                    throwable -> {
                        CustomToastManager.getInstance(mContext).showErrorToast(R.string.msg_manual_add_songs_error);
                        LogUtils.error(TAG, "addSongs error", throwable);

                        dismissProgressDialog();
                        toggleSelectMode(false);
                    }));
    }

    /**
     * Copies one file to the target path for number on device, then records the song in the config
     * file and the database. It returns false on empty input, too little space, a failed copy,
     * rename or config save; otherwise it returns the database result.
     */
    private boolean doAddSong(final String originalFilePath, int number, String songName, String songAcronym, String singerName, String device) {
        if (TextUtils.isEmpty(originalFilePath)) {
            LogUtils.error(TAG, "doAddSong error, empty file path.");
            return false;
        }

        if (TextUtils.isEmpty(songName)) {
            LogUtils.error(TAG, "doAddSong error, empty file name.");
            return false;
        }

        File srcFile = new File(originalFilePath);

        File targetFile = SongManager.getInstance(mContext).getDownloadFile(number, device);

        long requestSpace = srcFile.length();
        StatFs statFs = new StatFs(device);
        long availableSpace = statFs.getAvailableBytes();

        LogUtils.debug(TAG, "requestSpace: " + requestSpace + ", availableSpace: " + availableSpace);
        boolean hasEnoughSpace = true;
        // A device under the primary external storage path uses the internal threshold, and any
        // other device uses the external one.
        if (device.startsWith(Environment.getExternalStorageDirectory().getPath())) {
            // Fails when the file would not leave the threshold free. For example, with 500 MB
            // available and a 200 MB threshold, a 300 MB file fails because 300 >= 300.
            if (requestSpace >= (availableSpace - mInternalDeviceThresholdSpace)) {
                hasEnoughSpace = false;
            }

        } else {
            if (requestSpace >= (availableSpace - mExternalDeviceThresholdSpace)) {
                hasEnoughSpace = false;
            }
        }

        if (!hasEnoughSpace) {
            LogUtils.error(TAG, "doAddSong error, Target device has no enough space.");
            // Setting mStop as well makes the batch loop in addSongs end at its next check instead
            // of trying further files.
            mHasNoEnoughSpace = true;
            mStop = true;
            return false;
        }

        boolean result = copyFile(srcFile, targetFile);
        if (result) {
            String targetFilePath = targetFile.getPath();
            // A target ending in ".temp" is renamed to the name before the first ".temp" once the
            // copy is complete; a failed rename fails the add.
            if (!TextUtils.isEmpty(targetFilePath) && targetFilePath.endsWith(".temp")) {
                File saveFile = new File(targetFilePath.substring(0, targetFilePath.indexOf(".temp")));
                boolean ret = targetFile.renameTo(saveFile);
                LogUtils.debug(TAG, "Rename [" + targetFile.getPath() + "] to [" + saveFile.getPath() + "] result: " + ret);

                if (!ret) {
                    return false;
                }
            }

            // save config file
            boolean ret = CustomSongHelper.getInstance().saveSong(String.valueOf(number), songName, songAcronym, singerName);
            LogUtils.debug(TAG, "Save[" + number + "] to config file: " + ret);

            if (!ret) {
                LogUtils.error(TAG, "doAddSong error, Persist to config file error.");
                return false;
            }

            // save db, after persisting the config file.
            Song song = CustomSongHelper.getInstance().packageCustomSong(String.valueOf(number), songName, songAcronym, singerName);
            LogUtils.debug(TAG, "Package[" + number + "]: " + song);

            boolean saveResult = SongManager.getInstance(mContext).saveSong(song);
            LogUtils.debug(TAG, "Save song[" + number + "] to DB result: " + saveResult);

            // Only a single-mode add is ordered automatically, and only when OrderSongManager's
            // count check passes; batch adds are never ordered.
            if (isSingleMode() && OrderSongManager.getInstance(mContext).checkSongsCount()) {
                orderSong(song);
            }

            return saveResult;
        }

        // Reached when copyFile returns false, including after a stop, so a partly written target
        // is removed.
        FileUtils.deleteFile(targetFile);
        LogUtils.error(TAG, "doAddSong error, Copy song error.");

        return false;
    }

    /**
     * Depth-first walk that appends the path of every video file under file to videos. A missing
     * path or a plain file adds nothing, and the order is whatever listFiles returns.
     */
    private void filterFiles(File file, List<String> videos) {
        if (file.exists() && file.isDirectory()) {
            File[] files = file.listFiles();
            if (files != null && files.length > 0) {
                for (File f : files) {
                    if (f.isDirectory()) {
                        filterFiles(f, videos);

                    } else {
                        if (FileUtils.isVideoFile(f.getPath())) {
                            videos.add(f.getPath());
                        }
                    }
                }
            }
        }
    }

    /**
     * @param srcFile: source file to copy
     * @param targetFile: dest file path
     * @return copy result
     */
    private boolean copyFile(File srcFile, File targetFile) {
        LogUtils.debug(TAG, "===============================================================================");
        LogUtils.debug(TAG, "copyFile, src file: "      + srcFile.getPath());
        LogUtils.debug(TAG, "copyFile, target file: "   + targetFile.getPath());
        LogUtils.debug(TAG, "===============================================================================");
        LogUtils.debug(TAG, "       ");

        // Declared outside the try so the finally block can close whichever stream is still open.
        FileInputStream fis = null;
        FileOutputStream fos = null;
        try {
            // delete target file if exists
            if (targetFile.exists()) {
                boolean deleted = targetFile.delete();
                LogUtils.debug(TAG, "Target file exist, so delete firstly. delete result: " + deleted);
            }

            long fileSize = srcFile.length();
            long copiedBytes = 0;
            long lastProgress = 0;
            long progress;
            fis = new FileInputStream(srcFile);
            fos = new FileOutputStream(targetFile);
            byte[] buffer = new byte[2048];
            int len;
            // A zero-length source returns -1 on the first read, so the percent division below
            // never runs with fileSize 0.
            while ((len = fis.read(buffer)) != -1) {
                // Checked between 2048-byte chunks, so a stop takes effect within one chunk; the
                // finally block still closes both streams.
                if (mStop) {
                    LogUtils.info(TAG, "Stop copy......................");
                    return false;
                }

                fos.write(buffer, 0, len);
                copiedBytes += len;

                // Progress is computed only while the dialog shows. A message is posted only when
                // the percent changes, so a file posts at most about 100 updates.
                if (isProgressDialogShowing()) {
                    // Percent of bytes copied so far, computed with integer arithmetic so it runs
                    // 0 to 100; for example 3 MB copied of a 12 MB file gives (100 * 3145728) /
                    // 12582912 = 25. Multiplying before dividing keeps the fraction that plain
                    // copiedBytes / fileSize would truncate to 0.
                    progress = (100 * copiedBytes) / fileSize;
                    if (lastProgress != progress) {
                        mHandler.obtainMessage(UPDATE_PROGRESS, (int) progress, 0).sendToTarget();
                        lastProgress = progress;
                    }
                }
            }
            fos.close();
            fis.close();
            // Nulled after a normal close so the finally block does not close them again.
            fos = null;
            fis = null;

            return true;

        } catch (IOException e) {
            e.printStackTrace();

        } finally {
            LogUtils.verbose(TAG, "copyFile finally......................");

            if (fos != null) {
                try {
                    fos.close();

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (fis != null) {
                try {
                    fis.close();

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // Reached after an IOException, which is printed and turned into a false result.
        return false;
    }

    /**
     * Subscribes with no subscribeOn or observeOn, and is reached from doAddSong on the io worker.
     * A false result shows an error toast, and an error is only logged.
     */
    private void orderSong(Song song) {
        mCompositeDisposable.add(
                SongManager.getInstance(mContext).orderSong(song)
                    .subscribe(result -> {
                        if (!result) {
                            CustomToastManager.getInstance(mContext).showErrorToast(R.string.msg_order_song_error);
                        }
                    }, throwable -> LogUtils.error(TAG, "Order song error.", throwable)));
    }

    /**
     * Changes the dialog to its normal style with a stop message, then sets both flags. The copy
     * loop and the batch loop end at their next check, and the result toast is skipped.
     */
    private void stopAddSongs() {
        if (isProgressDialogShowing()) {
            mProgressDialog.switchProgressStyle(ImprovedProgressDialog.ProgressStyle.NORMAL);
            mProgressDialog.setSubMessage("");
            mProgressDialog.setMessage(mContext.getString(R.string.msg_manual_stop_adding_songs));
        }

        mStopByUser = true;
        mStop = true;
    }

    private boolean isProgressDialogShowing() {
        return mProgressDialog != null && mProgressDialog.isShowing();
    }

    /**
     * Creates the dialog only when none is showing, and it cannot be cancelled. Back presses
     * matter only in batch mode: the first shows a hint, and a second within 3000 ms stops the
     * job. For example, presses 2 s apart stop the job, while presses 4 s apart show the hint
     * again.
     */
    private void showProgressDialog() {
        if (isProgressDialogShowing()) {
            return;
        }

        mProgressDialog = new ImprovedProgressDialog(mContext,
                                                                     R.style.RingProgressDialogStyle,
                                                                     getString(R.string.msg_manual_adding_songs),
                                                                     "");
        mProgressDialog.setCancelable(false);
        mProgressDialog.setOnBackPressedListener(() -> {
            if (isProgressDialogShowing() && isBatchMode()) {
                if ((System.currentTimeMillis() - mExitTime) > 3000) {
                    CustomToastManager.getInstance(mContext).showInfoToast(R.string.msg_stop_add_songs);
                    mExitTime = System.currentTimeMillis();

                } else {
                    stopAddSongs();
                }
            }
        });

        mProgressDialog.show();
    }

    private void dismissProgressDialog() {
        if (isProgressDialogShowing()) {
            mProgressDialog.dismiss();
        }
    }

    /**
     * Progress and sub-message updates arrive through mHandler and are dropped once the dialog is
     * gone.
     */
    private void updateProgress(int progress) {
        if (isProgressDialogShowing()) {
            mProgressDialog.setProgress(progress);
        }
    }

    private void updateSubMessage(String subMessage) {
        if (isProgressDialogShowing()) {
            mProgressDialog.setSubMessage(subMessage);
        }
    }

    /**
     * True while any of the three dialogs is open, meaning the user is choosing or an add is in
     * progress.
     */
    public boolean isRunning() {
        return isDevicesDialogShowing()
                    || isAddSongDialogShowing()
                    || isProgressDialogShowing();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        LogUtils.verbose(TAG, "onDestroy......");
        // Stops a copy or batch loop that is running at its next check, since disposing alone does
        // not reset these loops.
        mStop = true;

        if (mCompositeDisposable != null && !mCompositeDisposable.isDisposed()) {
            // Disposing drops the pending subscribers, so result callbacks do not touch the
            // destroyed fragment's views.
            mCompositeDisposable.dispose();
        }

        dismissDevicesDialog();
        dismissProgressDialog();
    }
}
