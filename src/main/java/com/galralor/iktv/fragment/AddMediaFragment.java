/*
 * Lets the user browse mounted storage devices and copy video files from them into the custom song
 * or music score collections, stored through CustomSongHelper, CustomMusicScoreHelper and
 * MediaManager. Browsing starts at a list of device roots. Opening a folder lists it on an IO
 * thread and puts the result in the adapter, and back() climbs one path segment at a time until
 * the device list returns. In single mode a clicked video opens AddMediaDialog; in batch mode,
 * select mode lets folders and videos be checked, and the add buttons ask DevicesDialog for a
 * target. Every add runs off the main thread: it checks free space, copies in chunks, renames a
 * temporary file, then saves to a config file and the database. The shared mStop flag ends copying
 * early after a double back press, a full device or onDestroy.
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
import com.galralor.iktv.adapter.FileItemAdapter;
import com.galralor.iktv.config.Constants;
import com.galralor.iktv.dialog.AddMediaDialog;
import com.galralor.iktv.dialog.DevicesDialog;
import com.galralor.iktv.dialog.ImprovedProgressDialog;
import com.galralor.iktv.entity.FileItem;
import com.galralor.iktv.entity.MusicScore;
import com.galralor.iktv.entity.Song;
import com.galralor.iktv.helper.CustomMusicScoreHelper;
import com.galralor.iktv.helper.CustomSongHelper;
import com.galralor.iktv.helper.DemandMediaManager;
import com.galralor.iktv.helper.MediaHelper;
import com.galralor.iktv.helper.MediaManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Main-thread UI code and the IO-thread add pipelines both read and write these fields. They hold
 * browsing state (mCurDir, mIsRootDir), mode state (mMode, mSelectMode) and add-run state (mStop,
 * mStopByUser, counters).
 */
public class AddMediaFragment extends Fragment
{
    private static final String TAG = "AddMediaFragment";
    private static final boolean DEBUG = false;

    /**
     * Message codes for mHandler. UPDATE_PROGRESS carries a percentage in arg1, UPDATE_SUB_MESSAGE
     * a String in obj, and UPDATE_ERROR_MSG an int code in obj.
     */
    private static final int UPDATE_PROGRESS = 100;
    private static final int UPDATE_SUB_MESSAGE = 101;
    private static final int UPDATE_ERROR_MSG = 102;

    /**
     * SINGLE_MODE adds one clicked video through AddMediaDialog. BATCH_MODE adds the checked items
     * to a device chosen in DevicesDialog.
     */
    private static final int SINGLE_MODE = 0;
    private static final int BATCH_MODE = 1;

    private Context mContext;

    @BindView(R.id.back_btn)
    ImageView mBackBtn;
    @BindView(R.id.single_btn)
    Button mSingleBtn;
    @BindView(R.id.batch_btn)
    Button mBatchBtn;
    @BindView(R.id.select_btn)
    Button mSelectBtn;
    @BindView(R.id.add_songs_btn)
    Button mAddSongsBtn;
    @BindView(R.id.add_music_scores_btn)
    Button mAddMusicScoresBtn;

    @BindView(R.id.operate_header)
    ViewGroup mOperateHeader;
    @BindView(R.id.select_all_btn)
    Button mSelectAllBtn;
    @BindView(R.id.unselect_all_btn)
    Button mUnselectAllBtn;

    @BindView(R.id.recycler_view)
    CustomRecyclerView mRecyclerView;

    /**
     * Starts in single mode, which matches the selected background that initView gives the single
     * button.
     */
    private int mMode = SINGLE_MODE;
    /**
     * Cooperative stop flag, read once per chunk by copyFile and once per item by the batch loops.
     * A full device, stopAddSongs and onDestroy set it, and the start of each add run clears it.
     */
    private boolean mStop;
    /**
     * Set only by stopAddSongs, so the batch result handlers can tell a user stop apart from other
     * failures and skip the "uncompleted" warning.
     */
    private boolean mStopByUser;
    /**
     * True while the device list shows instead of a folder listing; onStart, back and onItemClick
     * branch on it.
     */
    private boolean mIsRootDir;
    private boolean mSelectMode;

    private DevicesDialog mDevicesDialog;
    private ImprovedProgressDialog mProgressDialog;
    private AddMediaDialog mAddMediaDialog;

    /**
     * Set to 100 (songs) or 200 (music scores) by the add buttons before DevicesDialog opens; that
     * dialog's dismiss listener reads it to choose addSongs or addMusicScores.
     */
    private int mBatchAddMediasType;
    private boolean mShowMusicScore;

    /**
     * Filled once in initData. The same list instance goes to FileItemAdapter, and navigation
     * checks it to tell a device root apart from a folder inside one.
     */
    private List<String> mDevices;
    /**
     * Set by doAddSong or doAddMusicScore when the target lacks room; the result handlers use it
     * to pick the no-space toast.
     */
    private boolean mHasNoEnoughSpace;
    /**
     * Batch counters: mAddCount is every path collected, and mAddSuccessCount is the paths
     * actually added. Both appear in the completion toast.
     */
    private int mAddCount;
    private int mAddSuccessCount;

    /**
     * Bytes to keep free on the target, parsed from string resources. doAdd* uses the internal
     * value for devices under the external storage directory and the external value for all
     * others.
     */
    private long mInternalDeviceThresholdSpace;
    private long mExternalDeviceThresholdSpace;

    private Comparator<File> mFileComparator;
    private FileItemAdapter mFileItemAdapter;
    /**
     * Keyed by path, so checking and unchecking the same row leaves no entry, and a path never
     * appears twice.
     */
    private Map<String, FileItem> mSelectedFileItems;

    /**
     * Null until a device row is clicked; afterwards it is the absolute path of the folder being
     * shown.
     */
    private String mCurDir;

    private CompositeDisposable mCompositeDisposable;
    /**
     * Kept apart from mCompositeDisposable so that each new folder load can cancel only the
     * previous load.
     */
    private Disposable mLoadFilesDisposable;

    /**
     * Time of the last back press that showed the stop hint. Starting at 0 means the first press
     * always shows the hint.
     */
    private long mExitTime = 0;

    /**
     * A no-argument Handler uses the looper of the thread that builds the fragment, and
     * handleMessage runs there. Background add code touches the progress dialog and toasts only by
     * posting here.
     */
    Handler mHandler = new Handler()
    {
        @Override
        public void handleMessage(final Message msg)
        {
            switch (msg.what)
            {
                case UPDATE_PROGRESS:
                    updateProgress(msg.arg1);
                    break;

                case UPDATE_SUB_MESSAGE:
                    updateSubMessage((String) msg.obj);
                    break;

                case UPDATE_ERROR_MSG:
                    // obj must be a boxed Integer; any other type fails this cast with
                    // ClassCastException.
                    int errorCode = (int) msg.obj;
                    CustomToastManager.getInstance(mContext).showErrorToast(errorCode);
                    break;

                default:
                    break;
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        mContext = getActivity();
        mIsRootDir = true;
        mSelectMode = false;
        // mDevices must exist before initData runs, because initData adds the device paths to it.
        mDevices = new ArrayList<>();
        mShowMusicScore = MediaHelper.getInstance().showMusicScore(mContext);
        initData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View contentView = inflater.inflate(R.layout.fragment_add_media, container, false);
        // Views must be bound before initView, which sets typefaces and listeners on them.
        ButterKnife.bind(this, contentView);

        initView();
        return contentView;
    }

    @Override
    public void onStart()
    {
        super.onStart();
        // A start shows the device list, or the folder that was open, as mIsRootDir says.
        if (mIsRootDir)
        {
            loadDevices();
        }
        else
        {
            loadFiles();
        }
    }

    private void initData()
    {
        mCompositeDisposable = new CompositeDisposable();

        String internalDeviceDownloadThresholdSpace =
                mContext.getResources().getString(R.string.config_internalDownloadMediaThresholdSpace);
        // Long.parseLong throws NumberFormatException unless the resource holds a plain decimal
        // integer, so both config strings must be numeric.
        mInternalDeviceThresholdSpace = Long.parseLong(internalDeviceDownloadThresholdSpace);
        String externalDeviceDownloadThresholdSpace =
                mContext.getResources().getString(R.string.config_externalDownloadMediaThresholdSpace);
        mExternalDeviceThresholdSpace = Long.parseLong(externalDeviceDownloadThresholdSpace);

        // Puts directories before files, then orders by name with String.compareTo, which is
        // case-sensitive. For example [b.mp4, A (dir), a.mp4] becomes [A, a.mp4, b.mp4], and "Zoo"
        // sorts before "abc" because 'Z' is 90 and 'a' is 97.
        mFileComparator = (o1, o2) -> {
            if (o1.isFile() && o2.isDirectory())
            {
                return 1;
            }
            else if (o1.isDirectory() && o2.isFile())
            {
                return -1;
            }

            return o1.getName().compareTo(o2.getName());
        };
        mSelectedFileItems = new HashMap<>();

        // Devices that DeviceManager reports as internal cards are left out. If nothing else is
        // mounted, mDevices stays empty and the root list shows the empty view.
        List<String> devices = DeviceManager.getMountedDevices(mContext);
        if (!CollectionUtils.isEmpty(devices))
        {
            for (String item : devices)
            {
                if (!DeviceManager.isInternalCard(item))
                {
                    mDevices.add(item);
                }
            }
        }
    }

    private void initView()
    {
        Typeface typeface = StyleManager.getInstance(mContext).getTypeface();
        mSingleBtn.setTypeface(typeface);
        mBatchBtn.setTypeface(typeface);
        mSelectBtn.setTypeface(typeface);
        mSelectAllBtn.setTypeface(typeface);
        mUnselectAllBtn.setTypeface(typeface);
        mAddSongsBtn.setTypeface(typeface);

        // Initial highlight for SINGLE_MODE; setAddMode swaps the two backgrounds when the mode
        // changes.
        mSingleBtn.setBackgroundResource(R.drawable.bg_button_add_song_navigation_select);
        mBatchBtn.setBackgroundResource(R.drawable.bg_button_add_song_navigation);

        mSingleBtn.setOnClickListener(v -> setAddMode(SINGLE_MODE));
        mBatchBtn.setOnClickListener(v -> setAddMode(BATCH_MODE));

        mBackBtn.setFocusable(true);
        mBackBtn.setOnClickListener(v -> back());
        mSelectBtn.setOnClickListener(v -> toggleSelectMode(!mSelectMode));

        // Media type 100: songs, 200: music scores
        mAddSongsBtn.setOnClickListener(v -> {
            // The warning guards a click that arrives with nothing selected; onItemClick and
            // selectAll hide this button while the selection is empty.
            if (CollectionUtils.isEmpty(mSelectedFileItems))
            {
                CustomToastManager.getInstance(mContext).showWarnToast(R.string.msg_unselected_files);
                return;
            }

            mBatchAddMediasType = 100;
            showDevicesDialog();
        });

        // When music scores are disabled, the score button gets neither a typeface nor a listener,
        // and every later show/hide of it is also guarded by mShowMusicScore.
        if (mShowMusicScore)
        {
            mAddMusicScoresBtn.setTypeface(typeface);
            mAddMusicScoresBtn.setOnClickListener(v -> {
                if (CollectionUtils.isEmpty(mSelectedFileItems))
                {
                    CustomToastManager.getInstance(mContext).showWarnToast(R.string.msg_unselected_files);
                    return;
                }

                mBatchAddMediasType = 200;
                showDevicesDialog();
            });
        }

        initRecyclerView();
    }

    private void initRecyclerView()
    {
        // The list is a plain directory listing, so pull-to-refresh and paging are off.
        // setRefreshing/loadComplete still mark each load.
        mRecyclerView.setPullRefreshable(false);
        mRecyclerView.setPageable(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setHasFixedSize(true);

        mRecyclerView.addItemDecoration(
            new DividerDecoration.Builder(mContext)
                .setHeight(R.dimen.add_song_fragment_operate_panel_file_item_decoration_height)
                .setPadding(R.dimen.add_song_fragment_operate_panel_file_item_decoration_padding)
                .setColorResource(R.color.add_song_fragment_operate_panel_file_item_decoration)
                .build()
        );

        // FileItemAdapter receives mDevices as its initial data; loadDevices later replaces that
        // with FileItem rows.
        mFileItemAdapter = new FileItemAdapter(mContext, mDevices);
        mRecyclerView.setAdapter(new CustomRecyclerViewAdapter(mFileItemAdapter));

        // The empty view goes into the recycler's parent with the recycler's own layout params, so
        // it takes the same place, and setEmptyView hands it to CustomRecyclerView.
        final View emptyView = LayoutInflater.from(mContext).inflate(R.layout.empty_view, null);
        emptyView.setVisibility(View.GONE);
        TextView emptyTextView = emptyView.findViewById(R.id.tv_text);
        emptyTextView.setText(R.string.msg_no_valid_files);
        emptyTextView.setTypeface(StyleManager.getInstance(mContext).getTypeface(), Typeface.BOLD);
        ((ViewGroup) mRecyclerView.getParent()).addView(emptyView, mRecyclerView.getLayoutParams());
        mRecyclerView.setEmptyView(emptyView);

        mRecyclerView.setOnItemClickListener(this::onItemClick);
        mRecyclerView.setFocusable(false);
    }

    // 1: picture, 2: music, 3: video, 4: app, 0: other
    private int getFileType(final File file)
    {
        // Checks run on the file name in a fixed order and the first match wins. A name matching
        // no check gets FILE_TYPE_UNKNOW.
        if (FileUtils.isPictureFile(file.getName()))
        {
            return Constants.FILE_TYPE_PICTURE;
        }
        else if (FileUtils.isMusicFile(file.getName()))
        {
            return Constants.FILE_TYPE_MUSIC;
        }
        else if (FileUtils.isVideoFile(file.getName()))
        {
            return Constants.FILE_TYPE_VIDEO;
        }
        else if (FileUtils.isAppFile(file.getName()))
        {
            return Constants.FILE_TYPE_APP;
        }

        return Constants.FILE_TYPE_UNKNOW;
    }

    private void loadFiles()
    {
        mRecyclerView.setRefreshing(true);
        // Cancelling the previous load stops a slow listing of the old folder from arriving after,
        // and overwriting, the new one.
        if (mLoadFilesDisposable != null && !mLoadFilesDisposable.isDisposed())
        {
            mLoadFilesDisposable.dispose();
        }

        mLoadFilesDisposable = Observable.create(emitter -> {
            final List<FileItem> fileItems = new ArrayList<>();
            // listFiles returns null for an unreadable path or one that is not a directory; that
            // case, like an empty folder, emits an empty list.
            File[] files = (new File(mCurDir)).listFiles();
            if (files != null && files.length > 0)
            {
                Arrays.sort(files, mFileComparator);
                for (File file : files)
                {
                    fileItems.add(new FileItem(file.isFile(), getFileType(file), file.getPath()));
                }
            }

            // Emits one list per load and never completes; the subscription handles that single
            // value.
            emitter.onNext(fileItems);
        })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                o -> onFilesLoaded((List<FileItem>) o),
                e -> {
                    // An error still calls onFilesLoaded with an empty list, so loadComplete runs
                    // and the empty view appears.
                    onFilesLoaded(Collections.emptyList());
                    LogUtils.error(TAG, "Load files error", e);
                });
    }

    /**
     * Runs synchronously on the calling thread. Each device becomes a non-file row, so clicking it
     * takes the directory branch of onItemClick and navigates into it.
     */
    private void loadDevices()
    {
        mRecyclerView.setRefreshing(true);
        List<FileItem> fileItems = new ArrayList<>();
        for (String device : mDevices)
        {
            fileItems.add(new FileItem(false, Constants.FILE_TYPE_UNKNOW, device));
        }

        mFileItemAdapter.setData(fileItems);
        mRecyclerView.loadComplete();

        // Hidden at the root because back() does nothing while mIsRootDir is true and select mode
        // is off.
        if (ViewUtils.isVisible(mBackBtn))
        {
            ViewUtils.setViewShown(false, mBackBtn);
        }
    }

    private void onFilesLoaded(final List<FileItem> fileItems)
    {
        mFileItemAdapter.setData(fileItems);
        mRecyclerView.loadComplete();

        if (!ViewUtils.isVisible(mBackBtn))
        {
            ViewUtils.setViewShown(true, mBackBtn);
        }

        // With no rows to focus, focus moves to the back button so the user can leave the empty
        // folder.
        if (mFileItemAdapter.getItemCount() == 0)
        {
            mBackBtn.requestFocus();
        }
    }

    private void onItemClick(final View view, final int position)
    {
        // Positions at or beyond the data list size are ignored, so the get below stays in range.
        if (position >= mFileItemAdapter.getDataList().size())
        {
            return;
        }

        FileItem fileItem = mFileItemAdapter.getDataList().get(position);
        if (fileItem == null)
        {
            return;
        }

        // Any valid click shows the back button, since every branch either stays in a folder or
        // enters one.
        ViewUtils.setViewShown(true, mBackBtn);
        if (isSingleMode())
        {
            if (fileItem.isFile())
            {
                LogUtils.debug(TAG, "Select file is " + fileItem.getPath());
                // Single mode accepts only video files; other files raise a warning and open no
                // dialog.
                if (!FileUtils.isVideoFile(fileItem.getPath()))
                {
                    CustomToastManager.getInstance(mContext).showWarnToast(R.string.msg_invalid_video_file);
                    return;
                }

                showAddMediaDialog(fileItem.getPath());
            }
            else
            {
                // mIsRootDir is cleared only when the clicked path is a device root, which happens
                // when leaving the device list. Deeper folders are already in non-root state.
                mCurDir = fileItem.getPath();
                if (mDevices.contains(mCurDir))
                {
                    mIsRootDir = false;
                }

                loadFiles();
            }
        }
        else if (isSelectMode())
        {
            // In select mode directories can always be checked, but a file must be a video.
            if ((fileItem.isFile() && !fileItem.isVideoFile()))
            {
                CustomToastManager.getInstance(mContext).showWarnToast(R.string.msg_invalid_selected_media_files);
                return;
            }

            fileItem.setChecked(!fileItem.isChecked());
            // The payload lets the adapter redraw only the checkbox of that row.
            mFileItemAdapter.notifyItemChanged(position, FileItemAdapter.PAYLOAD_UPDATE_CHECK_BOX_STATE);

            if (fileItem.isChecked())
            {
                mSelectedFileItems.put(fileItem.getPath(), fileItem);
            }
            else
            {
                mSelectedFileItems.remove(fileItem.getPath());
            }

            // The add buttons are visible only while at least one item is selected, so the click
            // guards in initView normally do not fire.
            ViewUtils.setViewShown(!mSelectedFileItems.isEmpty(), mAddSongsBtn);
            if (mShowMusicScore)
            {
                ViewUtils.setViewShown(!mSelectedFileItems.isEmpty(), mAddMusicScoresBtn);
            }
        }
        else
        {
            // Batch mode outside select mode only navigates; file clicks do nothing.
            if (!fileItem.isFile())
            {
                mCurDir = fileItem.getPath();
                if (mDevices.contains(mCurDir))
                {
                    mIsRootDir = false;
                }

                loadFiles();
            }
        }
    }

    /**
     * Checks the rows through setFileItemsState, then rebuilds the selection from the current
     * listing only, adding each directory and video file by path.
     */
    @OnClick(R.id.select_all_btn)
    public void selectAll()
    {
        LogUtils.verbose(TAG, "****** selectAll");
        if (!CollectionUtils.isEmpty(mFileItemAdapter.getDataList()))
        {
            setFileItemsState(true);
            mFileItemAdapter.notifyItemRangeChanged(0, mFileItemAdapter.getDataList().size(), FileItemAdapter.PAYLOAD_UPDATE_CHECK_BOX_STATE);
        }

        // Clearing first drops paths from an earlier partial selection before the full set is put
        // back.
        mSelectedFileItems.clear();
        for (FileItem item : mFileItemAdapter.getDataList())
        {
            if (item.isDir() || item.isVideoFile())
            {
                mSelectedFileItems.put(item.getPath(), item);
            }
        }

        ViewUtils.setViewShown(!CollectionUtils.isEmpty(mSelectedFileItems), mAddSongsBtn);
        if (mShowMusicScore)
        {
            ViewUtils.setViewShown(!CollectionUtils.isEmpty(mSelectedFileItems), mAddMusicScoresBtn);
        }
    }

    /**
     * Unchecks every row and empties the selection, which also hides the add buttons.
     */
    @OnClick(R.id.unselect_all_btn)
    public void unselectAll()
    {
        LogUtils.verbose(TAG, "****** unselectAll");
        if (!CollectionUtils.isEmpty(mFileItemAdapter.getDataList()))
        {
            setFileItemsState(false);
            mFileItemAdapter.notifyItemRangeChanged(0, mFileItemAdapter.getDataList().size(), FileItemAdapter.PAYLOAD_UPDATE_CHECK_BOX_STATE);
        }

        mSelectedFileItems.clear();
        ViewUtils.setViewShown(false, mAddSongsBtn);
        if (mShowMusicScore)
        {
            ViewUtils.setViewShown(false, mAddMusicScoresBtn);
        }
    }

    /**
     * Back order: leave select mode first, do nothing at the root, otherwise strip the last path
     * segment. For example "/storage/usb0/Music/Pop" becomes "/storage/usb0/Music" and is listed
     * again. When mCurDir is itself a device root such as "/storage/usb0", it becomes "/storage",
     * mIsRootDir turns true and the device list returns.
     */
    public void back()
    {
        LogUtils.debug(TAG, "current dir: " + mCurDir);
        if (isSelectMode())
        {
            toggleSelectMode(false);
            return;
        }
        else if (mIsRootDir)
        {
            LogUtils.warn(TAG, "Already been root dir...");
            return;
        }

        if (mDevices.contains(mCurDir))
        {
            mCurDir = mCurDir.substring(0, mCurDir.lastIndexOf("/"));
            mIsRootDir = true;
            loadDevices();
        }
        else
        {
            mCurDir = mCurDir.substring(0, mCurDir.lastIndexOf("/"));
            loadFiles();
        }
    }

    /**
     * Lets the host tell whether back() would do nothing outside select mode.
     */
    public boolean isRootDir()
    {
        return mIsRootDir;
    }

    /**
     * Repeating the current mode returns early. Otherwise both button backgrounds update, select
     * mode ends, and the select button shows only in batch mode.
     */
    private void setAddMode(final int mode)
    {
        if (mMode == mode)
        {
            return;
        }

        mMode = mode;
        mSingleBtn.setBackgroundResource(
            isSingleMode() ? R.drawable.bg_button_add_song_navigation_select : R.drawable.bg_button_add_song_navigation);
        mBatchBtn.setBackgroundResource(
            isBatchMode() ? R.drawable.bg_button_add_song_navigation_select : R.drawable.bg_button_add_song_navigation);

        if (isSelectMode())
        {
            toggleSelectMode(false);
        }

        ViewUtils.setViewShown(isBatchMode(), mSelectBtn);

        // Single mode has no selection, so every batch control is hidden.
        if (isSingleMode())
        {
            ViewUtils.setViewShown(false, mSelectAllBtn);
            ViewUtils.setViewShown(false, mUnselectAllBtn);
            ViewUtils.setViewShown(false, mAddSongsBtn);
            if (mShowMusicScore)
            {
                ViewUtils.setViewShown(false, mAddMusicScoresBtn);
            }
        }
    }

    private boolean isSingleMode()
    {
        return mMode == SINGLE_MODE;
    }

    private boolean isBatchMode()
    {
        return mMode == BATCH_MODE;
    }

    /**
     * Both entering and leaving clear the checks and the selection map, so each select session
     * starts empty. Every add run also ends by calling this with false.
     */
    public void toggleSelectMode(final boolean selectMode)
    {
        mSelectMode = selectMode;
        LogUtils.debug(TAG, "****** SelectMode = " + mSelectMode);
        mSelectBtn.setText(mSelectMode ? R.string.cancel : R.string.select_song);

        ViewUtils.setViewShown(mSelectMode, mSelectAllBtn);
        ViewUtils.setViewShown(mSelectMode, mUnselectAllBtn);
        mFileItemAdapter.setSelectMode(mSelectMode);

        if (!CollectionUtils.isEmpty(mFileItemAdapter.getDataList()))
        {
            setFileItemsState(false);
            // This payload only changes checkbox visibility for each row; the check states were
            // reset just above.
            mFileItemAdapter.notifyItemRangeChanged(0, mFileItemAdapter.getDataList().size(), FileItemAdapter.PAYLOAD_UPDATE_CHECK_BOX_VISIBILITY);
        }

        mSelectedFileItems.clear();
        ViewUtils.setViewShown(false, mAddSongsBtn);
        if (mShowMusicScore)
        {
            ViewUtils.setViewShown(false, mAddMusicScoresBtn);
        }
    }

    public boolean isSelectMode()
    {
        return mSelectMode;
    }

    /**
     * When isCheckAll is true, only directories and video files are checked and all other rows are
     * unchecked. When it is false, every row is unchecked.
     */
    private void setFileItemsState(final boolean isCheckAll)
    {
        for (FileItem item : mFileItemAdapter.getDataList())
        {
            if (isCheckAll && (!item.isFile() || item.isVideoFile()))
            {
                item.setChecked(isCheckAll);
            }
            else
            {
                item.setChecked(false);
            }
        }
    }

    private boolean isAddMediaDialogShowing()
    {
        return mAddMediaDialog != null && mAddMediaDialog.isShowing();
    }

    /**
     * Only one AddMediaDialog at a time. The dismiss listener reads the user's choices from the
     * dialog after it closes.
     */
    private void showAddMediaDialog(final String mediaPath)
    {
        if (isAddMediaDialogShowing())
        {
            return;
        }

        mAddMediaDialog = new AddMediaDialog(mContext, R.style.AddSongDialogStyle, mediaPath);
        mAddMediaDialog.setOnDismissListener(dialogInterface -> {
            Integer mediaType = mAddMediaDialog.getMediaType();
            String device = mAddMediaDialog.getDevice();
            String name = mAddMediaDialog.getMediaName();
            String acronym = mAddMediaDialog.getMediaAcronym();
            String singerName = mAddMediaDialog.getSingerName();
            LogUtils.debug(TAG, "***********************************************************************");
            LogUtils.debug(TAG, "media type: " + mediaType);
            LogUtils.debug(TAG, "device: " + device);
            LogUtils.debug(TAG, "name: " + name);
            LogUtils.debug(TAG, "acronym: " + acronym);
            LogUtils.debug(TAG, "singerName: " + singerName);
            LogUtils.debug(TAG, "***********************************************************************");
            LogUtils.debug(TAG, "       ");

            // acronym may be empty but not null, while device, name, singer and type must be
            // non-empty. Closing the dialog without valid input only logs the error and adds
            // nothing.
            if (TextUtils.isEmpty(device) || TextUtils.isEmpty(name) || acronym == null || TextUtils.isEmpty(singerName) || mediaType == null)
            {
                LogUtils.error(TAG, "Add media error, Invalid params");
                return;
            }

            // Type 100 adds a song and 200 a music score; any other value is logged and dropped.
            if (100 == mediaType)
            {
                addSong(mediaPath, name, acronym, singerName, device);
            }
            else if (200 == mediaType)
            {
                addMusicScore(mediaPath, name, acronym, singerName, device);
            }
            else
            {
                LogUtils.error(TAG, "Add media error, invalid media type");
            }
        });
        mAddMediaDialog.show();
    }

    private boolean isDevicesDialogShowing()
    {
        return mDevicesDialog != null && mDevicesDialog.isShowing();
    }

    /**
     * One DevicesDialog at a time. setCancelable(false) below blocks back-key dismissal.
     */
    private void showDevicesDialog()
    {
        if (isDevicesDialogShowing())
        {
            return;
        }

        mDevicesDialog = new DevicesDialog(mContext, R.style.AddSongDevicesDialogStyle,
            getString(R.string.title_select_add_song_device), "");
        mDevicesDialog.setOnDismissListener(dialogInterface -> {
            String selectedDevice = mDevicesDialog.getSelectedDevice();
            LogUtils.debug(TAG, "Selected Device is: " + selectedDevice + ", and medias type = " + mBatchAddMediasType);

            // An empty selection ends without adding anything.
            if (TextUtils.isEmpty(selectedDevice))
            {
                return;
            }
            if (100 == mBatchAddMediasType)
            {
                addSongs(selectedDevice);
            }
            else if (200 == mBatchAddMediasType)
            {
                addMusicScores(selectedDevice);
            }

        });
        mDevicesDialog.setCancelable(false);
        mDevicesDialog.show();
    }

    private void dismissDevicesDialog()
    {
        if (isDevicesDialogShowing())
        {
            mDevicesDialog.dismiss();
        }
    }

    private void addSong(final String mediaPath, final String name, final String acronym, final String singerName,
        final String device)
    {
        showProgressDialog();
        // getMaxCustomSongNumber supplies the highest existing custom song number, and the new
        // song takes the next one; for example 57 gives 58. The flags are reset inside map, on the
        // IO thread, just before the copy.
        mCompositeDisposable.add(MediaManager.getInstance().getMaxCustomSongNumber(mContext).map(number -> {
            mStop = false;
            mHasNoEnoughSpace = false;

            LogUtils.debug(TAG, "*** addMedia, number = " + number);
            boolean result = doAddSong(mediaPath, number + 1, name, acronym, singerName, device);
            LogUtils.info(TAG, "add song[" + mediaPath + "] result: " + result);
            return result;
        })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
        result -> {
            LogUtils.debug(TAG, "addMedia result: " + result + ", HasNoEnoughSpace: " + mHasNoEnoughSpace);
            // A true result means fully added. False with mHasNoEnoughSpace means the space check
            // failed. Any other false is a copy, rename or save failure.
            if (result)
            {
                CustomToastManager.getInstance(mContext).showInfoToast(R.string.msg_manual_add_media_completed);
            }
            else if (mHasNoEnoughSpace)
            {
                CustomToastManager.getInstance(mContext).showWarnToast(mContext.getString(R.string.msg_manual_add_media_error_no_enough_space));
            }
            else
            {
                CustomToastManager.getInstance(mContext).showErrorToast(mContext.getString(R.string.msg_manual_add_medias_error));
            }

            dismissProgressDialog();
            // Every outcome, including the error path, ends by dismissing the progress dialog and
            // resetting select mode.
            toggleSelectMode(false);
        },
        throwable -> {
            CustomToastManager.getInstance(mContext).showErrorToast(R.string.msg_manual_add_medias_error);
            LogUtils.error(TAG, "addSongs error", throwable);
            dismissProgressDialog();
            toggleSelectMode(false);
        }));
    }

    /**
     * Runs the whole batch inside one map on the IO thread, posting sub-messages to mHandler while
     * the progress dialog shows.
     */
    private void addSongs(final String device)
    {
        showProgressDialog();
        mCompositeDisposable.add(MediaManager.getInstance().getMaxCustomSongNumber(mContext).map(number -> {
            LogUtils.debug(TAG, "*** addSongs, number = " + number);
            mStopByUser = false;
            mStop = false;
            mHasNoEnoughSpace = false;

            if (isProgressDialogShowing())
            {
                mHandler.obtainMessage(UPDATE_SUB_MESSAGE,
                    mContext.getString(R.string.msg_preparing_songs)).sendToTarget();
            }

            // Selected files are taken as they are; selected folders are expanded recursively by
            // filterFiles into every video file under them.
            List<String> songPaths = new ArrayList<>();
            for (FileItem item : mSelectedFileItems.values())
            {
                if (item.isFile())
                {
                    songPaths.add(item.getPath());
                }
                else
                {
                    filterFiles(new File(item.getPath()), songPaths);
                }
            }

            LogUtils.debugCollections(TAG, "Selected videos", songPaths);
            // No videos found returns false. Neither mHasNoEnoughSpace nor mStopByUser is set
            // then, so the "uncompleted" warning shows.
            if (CollectionUtils.isEmpty(songPaths))
            {
                return false;
            }

            mAddSuccessCount = 0;
            mAddCount = songPaths.size();
            for (int i = 0; i < songPaths.size(); i++)
            {
                // mStop is checked before each item. After a failed space check or a user stop,
                // the loop ends here and returns false.
                if (mStop)
                {
                    LogUtils.debug(TAG, "Something wrong happend.......");
                    return false;
                }

                if (isProgressDialogShowing())
                {
                    mHandler.obtainMessage(UPDATE_SUB_MESSAGE,
                        mContext.getString(R.string.msg_manual_adding_song, i + 1, songPaths.size())).sendToTarget();
                }

                // The name from FileUtils.getName serves both as the duplicate key and as the
                // stored song name. The acronym is left empty and the singer is set to the
                // unknown-singer string.
                String songName = FileUtils.getName(songPaths.get(i), false);
                // A path whose name already exists is skipped but still uses up its index, because
                // numbers are number+i+1. With max 40 and three paths whose second exists, numbers
                // 41 and 43 are used.
                if (!CustomSongHelper.getInstance().isSongExists(songName))
                {
                    boolean result = doAddSong(songPaths.get(i), number + i + 1, songName, "",
                        mContext.getString(R.string.unknow_singer), device);
                    if (result)
                    {
                        mAddSuccessCount++;
                    }

                    LogUtils.info(TAG, "add song[" + songPaths.get(i) + "] result: " + result);
                }
            }

            // True even when some items failed or were skipped; the counters carry the detail.
            return true;
        })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
        result -> {
            LogUtils.debug(TAG, "addSongs result: " + result + ", HasNoEnoughSpace: " + mHasNoEnoughSpace + ", stop: " + mStop);
            // Skipped and failed items both count as not added. For example 5 paths, 1 existing
            // and 3 added give the values 5, 3 and 2.
            if (result)
            {
                CustomToastManager.getInstance(mContext).showInfoToast(
                    mContext.getString(R.string.msg_manual_add_medias_completed, mAddCount, mAddSuccessCount, (mAddCount - mAddSuccessCount)));
            }
            else if (mHasNoEnoughSpace)
            {
                CustomToastManager.getInstance(mContext).showWarnToast(
                    mContext.getString(R.string.msg_manual_add_medias_error_no_enough_space, mAddCount, mAddSuccessCount, (mAddCount - mAddSuccessCount)));
            }
            else if (!mStopByUser)
            {
                CustomToastManager.getInstance(mContext).showWarnToast(mContext.getString(R.string.msg_manual_add_medias_uncompleted));
            }

            dismissProgressDialog();
            toggleSelectMode(false);
        },
        throwable -> {
            CustomToastManager.getInstance(mContext).showErrorToast(R.string.msg_manual_add_medias_error);
            LogUtils.error(TAG, "addSongs error", throwable);
            dismissProgressDialog();
            toggleSelectMode(false);
        }));
    }

    /**
     * Each step returns false on failure before the next one runs: argument checks, space check,
     * copy, rename, config save, database save. A failed copy or rename therefore leaves no config
     * or database entry.
     */
    private boolean doAddSong(final String mediaPath, final int number, final String name, final String acronym,
        final String singerName, final String device)
    {
        if (TextUtils.isEmpty(mediaPath))
        {
            LogUtils.error(TAG, "doAddSong error, empty file path.");
            return false;
        }
        else if (TextUtils.isEmpty(name))
        {
            LogUtils.error(TAG, "doAddSong error, empty file name.");
            return false;
        }

        File srcFile = new File(mediaPath);
        // The target file comes from MediaHelper for this number on the chosen device; its path
        // may end in ".temp", which is handled after the copy.
        File targetFile = MediaHelper.getInstance().getDownloadVideoTargetFile(mContext, number, device);
        long requestSpace = srcFile.length();
        long availableSpace = new StatFs(device).getAvailableBytes();
        LogUtils.debug(TAG, "requestSpace: " + requestSpace + ", availableSpace: " + availableSpace);
        boolean hasEnoughSpace;
        // Devices under the external storage directory use the internal threshold, and every other
        // device uses the external one.
        if (device.startsWith(Environment.getExternalStorageDirectory().getPath()))
        {
            // The comparison is strict. With 3,000,000,000 bytes free and a 1,000,000,000
            // threshold, a 2,500,000,000-byte file fails because it is not below 2,000,000,000.
            hasEnoughSpace = requestSpace < (availableSpace - mInternalDeviceThresholdSpace);
        }
        else
        {
            hasEnoughSpace = requestSpace < (availableSpace - mExternalDeviceThresholdSpace);
        }

        if (!hasEnoughSpace)
        {
            LogUtils.error(TAG, "doAddSong error, Target device has no enough space.");
            // Setting mStop as well makes a batch loop stop at its next item instead of trying the
            // remaining files.
            mHasNoEnoughSpace = true;
            mStop = true;
            return false;
        }

        boolean result = copyFile(srcFile, targetFile);
        if (!result)
        {
            // A failed or stopped copy removes the partial target file.
            FileUtils.deleteFile(targetFile);
            LogUtils.error(TAG, "doAddSong error, Copy song error.");
            return false;
        }

        String targetFilePath = targetFile.getPath();
        // Strips the suffix from its first occurrence, so "x.mp4.temp" is renamed to "x.mp4". A
        // failed rename returns false before anything is saved.
        if (!TextUtils.isEmpty(targetFilePath) && targetFilePath.endsWith(".temp"))
        {
            File realFile = new File(targetFilePath.substring(0, targetFilePath.indexOf(".temp")));
            result = targetFile.renameTo(realFile);
            LogUtils.debug(TAG, "Rename [" + targetFile.getPath() + "] to [" + realFile.getPath() + "] result: " + result);
            if (!result)
            {
                return false;
            }
        }

        // The config-file entry is written before the database row, and a config failure stops
        // before the database is touched.
        result = CustomSongHelper.getInstance().saveSong(String.valueOf(number), name, acronym, singerName);
        LogUtils.debug(TAG, "Save[" + number + "] to config file: " + result);
        if (!result)
        {
            LogUtils.error(TAG, "doAddSong error, Persist to config file error.");
            return false;
        }

        Song customSong = CustomSongHelper.getInstance().packageCustomSong(String.valueOf(number), name, acronym, singerName);
        LogUtils.debug(TAG, "Package[" + number + "]: " + customSong);
        // The method returns this database result.
        result = MediaManager.getInstance().saveSong(mContext, customSong);
        LogUtils.debug(TAG, "Save song[" + number + "] to DB result: " + result);

        // Only single mode demands the new song, and only when DemandMediaManager's count check
        // allows it; batch adds never demand.
        if ((isSingleMode()) && DemandMediaManager.getInstance(mContext).checkDemandMediasCount())
        {
            demandSong(customSong);
        }

        return result;
    }

    private void addMusicScore(final String mediaPath, final String name, final String acronym, final String singerName,
        final String device)
    {
        showProgressDialog();
        // Follows addSong but numbers from the highest existing custom music score number and
        // saves through doAddMusicScore.
        mCompositeDisposable.add(MediaManager.getInstance().getMaxCustomMusicScoreNumber(mContext).map(number -> {
            mStop = false;
            mHasNoEnoughSpace = false;

            LogUtils.debug(TAG, "*** Add music score, number = " + number);
            boolean result = doAddMusicScore(mediaPath, number + 1, name, acronym, singerName, device);
            LogUtils.info(TAG, "Add music score[" + mediaPath + "] result: " + result);
            return result;
        })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                result -> {
                    LogUtils.debug(TAG, "Add music score result: " + result + ", HasNoEnoughSpace: " + mHasNoEnoughSpace);
                    if (result)
                    {
                        CustomToastManager.getInstance(mContext).showInfoToast(R.string.msg_manual_add_media_completed);
                    }
                    else if (mHasNoEnoughSpace)
                    {
                        CustomToastManager.getInstance(mContext).showWarnToast(mContext.getString(R.string.msg_manual_add_media_error_no_enough_space));
                    }
                    else
                    {
                        CustomToastManager.getInstance(mContext).showErrorToast(mContext.getString(R.string.msg_manual_add_medias_error));
                    }

                    dismissProgressDialog();
                    toggleSelectMode(false);
                },
                throwable -> {
                    CustomToastManager.getInstance(mContext).showErrorToast(R.string.msg_manual_add_medias_error);
                    LogUtils.error(TAG, "addSongs error", throwable);
                    dismissProgressDialog();
                    toggleSelectMode(false);
                }));
    }

    private void addMusicScores(final String device)
    {
        showProgressDialog();
        // Follows addSongs step for step (collect, skip existing names, number by index, stop on
        // mStop), but checks and saves music scores. The dialog texts are shared with songs.
        mCompositeDisposable.add(MediaManager.getInstance().getMaxCustomMusicScoreNumber(mContext).map(number -> {
            LogUtils.debug(TAG, "*** Add music scores, number = " + number);
            mStopByUser = false;
            mStop = false;
            mHasNoEnoughSpace = false;

            if (isProgressDialogShowing())
            {
                mHandler.obtainMessage(UPDATE_SUB_MESSAGE,
                    mContext.getString(R.string.msg_preparing_songs)).sendToTarget();
            }

            List<String> mediaPaths = new ArrayList<>();
            for (FileItem item : mSelectedFileItems.values())
            {
                if (item.isFile())
                {
                    mediaPaths.add(item.getPath());
                }
                else
                {
                    filterFiles(new File(item.getPath()), mediaPaths);
                }
            }

            LogUtils.debugCollections(TAG, "Selected videos", mediaPaths);
            if (CollectionUtils.isEmpty(mediaPaths))
            {
                return false;
            }

            mAddSuccessCount = 0;
            mAddCount = mediaPaths.size();
            for (int i = 0; i < mediaPaths.size(); i++)
            {
                if (mStop)
                {
                    LogUtils.debug(TAG, "Something wrong happend.......");
                    return false;
                }

                if (isProgressDialogShowing())
                {
                    mHandler.obtainMessage(UPDATE_SUB_MESSAGE,
                        mContext.getString(R.string.msg_manual_adding_song, i + 1, mediaPaths.size())).sendToTarget();
                }

                String mediaName = FileUtils.getName(mediaPaths.get(i), false);
                // Duplicate check against existing music scores; as in addSongs, a skipped path
                // still uses up its number+i+1.
                if (!CustomMusicScoreHelper.getInstance().isMusicScoreExists(mediaName))
                {
                    boolean result = doAddMusicScore(mediaPaths.get(i), number + i + 1, mediaName, "",
                        mContext.getString(R.string.unknow_singer), device);
                    if (result)
                    {
                        mAddSuccessCount++;
                    }

                    LogUtils.info(TAG, "Add music scores[" + mediaPaths.get(i) + "] result: " + result);
                }
            }

            return true;
        })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                result -> {
                    LogUtils.debug(TAG, "addSongs result: " + result + ", HasNoEnoughSpace: " + mHasNoEnoughSpace + ", stop: " + mStop);
                    if (result)
                    {
                        CustomToastManager.getInstance(mContext).showInfoToast(
                            mContext.getString(R.string.msg_manual_add_medias_completed, mAddCount, mAddSuccessCount, (mAddCount - mAddSuccessCount)));
                    }
                    else if (mHasNoEnoughSpace)
                    {
                        CustomToastManager.getInstance(mContext).showWarnToast(
                            mContext.getString(R.string.msg_manual_add_medias_error_no_enough_space, mAddCount, mAddSuccessCount, (mAddCount - mAddSuccessCount)));
                    }
                    else if (!mStopByUser)
                    {
                        CustomToastManager.getInstance(mContext).showWarnToast(mContext.getString(R.string.msg_manual_add_medias_uncompleted));
                    }

                    dismissProgressDialog();
                    toggleSelectMode(false);
                },
                throwable -> {
                    CustomToastManager.getInstance(mContext).showErrorToast(R.string.msg_manual_add_medias_error);
                    LogUtils.error(TAG, "addSongs error", throwable);
                    dismissProgressDialog();
                    toggleSelectMode(false);
                }));
    }

    /**
     * Follows doAddSong, including the same target file helper, space rule and ".temp" rename, but
     * saves through CustomMusicScoreHelper and MediaManager.saveMusicScore and never demands.
     */
    private boolean doAddMusicScore(final String mediaPath, final int number, final String name, final String acronym,
        final String singerName, final String device)
    {
        if (TextUtils.isEmpty(mediaPath))
        {
            LogUtils.error(TAG, "Add music score error, empty file path.");
            return false;
        }
        else if (TextUtils.isEmpty(name))
        {
            LogUtils.error(TAG, "Add music score error, empty file name.");
            return false;
        }

        File srcFile = new File(mediaPath);
        File targetFile = MediaHelper.getInstance().getDownloadVideoTargetFile(mContext, number, device);
        long requestSpace = srcFile.length();
        long availableSpace = new StatFs(device).getAvailableBytes();
        LogUtils.debug(TAG, "requestSpace: " + requestSpace + ", availableSpace: " + availableSpace);
        boolean hasEnoughSpace;
        if (device.startsWith(Environment.getExternalStorageDirectory().getPath()))
        {
            hasEnoughSpace = requestSpace < (availableSpace - mInternalDeviceThresholdSpace);
        }
        else
        {
            hasEnoughSpace = requestSpace < (availableSpace - mExternalDeviceThresholdSpace);
        }

        if (!hasEnoughSpace)
        {
            LogUtils.error(TAG, "Add music score error, Target device has no enough space.");
            mHasNoEnoughSpace = true;
            mStop = true;
            return false;
        }

        boolean result = copyFile(srcFile, targetFile);
        if (!result)
        {
            FileUtils.deleteFile(targetFile);
            LogUtils.error(TAG, "Add music score error, Copy song error.");
            return false;
        }

        String targetFilePath = targetFile.getPath();
        if (!TextUtils.isEmpty(targetFilePath) && targetFilePath.endsWith(".temp"))
        {
            File realFile = new File(targetFilePath.substring(0, targetFilePath.indexOf(".temp")));
            result = targetFile.renameTo(realFile);
            LogUtils.debug(TAG, "Rename [" + targetFile.getPath() + "] to [" + realFile.getPath() + "] result: " + result);
            if (!result)
            {
                return false;
            }
        }

        result = CustomMusicScoreHelper.getInstance().saveMusicScore(String.valueOf(number), name, acronym, singerName);
        LogUtils.debug(TAG, "Save[" + number + "] to config file: " + result);
        if (!result)
        {
            LogUtils.error(TAG, "Add music score error, Persist to config file error.");
            return false;
        }

        MusicScore customMusicScore = CustomMusicScoreHelper.getInstance().packageCustomMusicScore(String.valueOf(number), name, acronym, singerName);
        LogUtils.debug(TAG, "Package[" + number + "]: " + customMusicScore);
        result = MediaManager.getInstance().saveMusicScore(mContext, customMusicScore);
        LogUtils.debug(TAG, "Save music score[" + number + "] to DB result: " + result);

        return result;
    }

    /**
     * Depth-first walk that appends the path of every video file under root to files. Entries keep
     * listFiles order with no sorting; a missing root, a non-directory or an unreadable folder
     * adds nothing.
     */
    private void filterFiles(final File root, final List<String> files)
    {
        if (!root.exists() || !root.isDirectory())
        {
            return;
        }

        File[] subFiles = root.listFiles();
        if (subFiles == null)
        {
            return;
        }

        for (File file : subFiles)
        {
            if (file.isDirectory())
            {
                filterFiles(file, files);
            }
            else if (FileUtils.isVideoFile(file.getPath()))
            {
                files.add(file.getPath());
            }
        }
    }

    private boolean copyFile(final File srcFile, final File targetFile)
    {
        LogUtils.debug(TAG, "===============================================================================");
        LogUtils.debug(TAG, "copyFile, src file: " + srcFile.getPath());
        LogUtils.debug(TAG, "copyFile, target file: " + targetFile.getPath());
        LogUtils.debug(TAG, "===============================================================================");
        LogUtils.debug(TAG, "       ");

        // Any old target file is removed before copying so the new copy starts from nothing.
        if (targetFile.exists())
        {
            LogUtils.debug(TAG, "Target file exist, so delete firstly. delete result: " + targetFile.delete());
        }

        boolean suc = false;
        FileOutputStream fos = null;
        FileInputStream fis = null;
        try
        {
            long fileSize = srcFile.length();
            long total = 0;
            long lastProgress = 0;
            fis = new FileInputStream(srcFile);
            fos = new FileOutputStream(targetFile);
            // Copies in 2048-byte chunks, checking mStop before each write so a stop takes effect
            // within one chunk.
            byte[] b = new byte[2048];
            int n;
            while ((n = fis.read(b)) != -1)
            {
                if (mStop)
                {
                    LogUtils.info(TAG, "Stop copy......................");
                    // Returning here still runs the finally block, so both streams are closed; the
                    // caller then deletes the partial target.
                    return false;
                }

                fos.write(b, 0, n);
                total += n;

                if (isProgressDialogShowing())
                {
                    // Percent of bytes written so far, posted only when it changes. For a
                    // 10,000-byte file, 6,144 bytes after three chunks gives 61. An empty file
                    // never enters the loop, so fileSize 0 is never divided by.
                    int progress = (int) (total * 100 / fileSize);
                    if (lastProgress != progress)
                    {
                        mHandler.obtainMessage(UPDATE_PROGRESS, progress, 0).sendToTarget();
                        lastProgress = progress;
                    }
                }
            }

            // Reached only after the whole source has been read without a stop or an exception.
            suc = true;
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        finally
        {
            LogUtils.verbose(TAG, "copyFile finally......................");
            if (fos != null)
            {
                try
                {
                    fos.close();
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                }
            }

            if (fis != null)
            {
                try
                {
                    fis.close();
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                }
            }
        }

        return suc;
    }

    /**
     * Demands the song on an IO thread. A false result shows an error toast, while an exception is
     * only logged.
     */
    private void demandSong(final Song song)
    {
        mCompositeDisposable.add(Observable.create(emitter -> emitter.onNext(
            MediaManager.getInstance().demandMedia(mContext, song)))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                o -> {
                    if (!(boolean) o)
                    {
                        CustomToastManager.getInstance(mContext).showErrorToast(R.string.msg_order_song_error);
                    }
                },
                e -> LogUtils.error(TAG, "Demand song error.", e)));
    }

    /**
     * Changes the dialog to a plain stop message and raises both flags; the running copy and batch
     * loop notice mStop at their next check.
     */
    private void stopAddSongs()
    {
        if (isProgressDialogShowing())
        {
            mProgressDialog.switchProgressStyle(ImprovedProgressDialog.ProgressStyle.NORMAL);
            mProgressDialog.setSubMessage("");
            mProgressDialog.setMessage(mContext.getString(R.string.msg_manual_stop_adding_songs));
        }

        mStopByUser = true;
        mStop = true;
    }

    private boolean isProgressDialogShowing()
    {
        return mProgressDialog != null && mProgressDialog.isShowing();
    }

    /**
     * Reuses a dialog that is already showing, so the batch sub-messages and progress land in the
     * same dialog.
     */
    private void showProgressDialog()
    {
        if (isProgressDialogShowing())
        {
            return;
        }

        mProgressDialog = new ImprovedProgressDialog(mContext, R.style.RingProgressDialogStyle,
            getString(R.string.msg_manual_adding_songs), "");
        mProgressDialog.setCancelable(false);
        // In batch mode a second back press within 3 seconds stops adding
        mProgressDialog.setOnBackPressedListener(() -> {
            if (!isProgressDialogShowing()
                || !isBatchMode())
            {
                return;
            }

            // First press shows a hint and records the time; a second press within 3000 ms stops.
            // For example presses at 10,000 and 11,500 ms are 1,500 ms apart and stop, while a
            // press at 14,000 ms only shows the hint again.
            if (System.currentTimeMillis() - mExitTime > 3000L)
            {
                CustomToastManager.getInstance(mContext).showInfoToast(R.string.msg_stop_add_medias);
                mExitTime = System.currentTimeMillis();
            }
            else
            {
                stopAddSongs();
            }
        });
        mProgressDialog.show();
    }

    private void dismissProgressDialog()
    {
        if (isProgressDialogShowing())
        {
            mProgressDialog.dismiss();
        }
    }

    private void updateProgress(int progress)
    {
        if (isProgressDialogShowing())
        {
            mProgressDialog.setProgress(progress);
        }
    }

    private void updateSubMessage(String msg)
    {
        if (isProgressDialogShowing())
        {
            mProgressDialog.setSubMessage(msg);
        }
    }

    /**
     * True while any of the three dialogs shows, meaning a choice or an add is still pending.
     */
    public boolean isRunning()
    {
        return isDevicesDialogShowing() || isAddMediaDialogShowing() || isProgressDialogShowing();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        LogUtils.verbose(TAG, "onDestroy......");
        // mStop is raised before disposing, so a copy loop already running on an IO thread leaves
        // at its next chunk.
        mStop = true;

        if (mLoadFilesDisposable != null && !mLoadFilesDisposable.isDisposed())
        {
            mLoadFilesDisposable.dispose();
        }

        if (mCompositeDisposable != null && !mCompositeDisposable.isDisposed())
        {
            mCompositeDisposable.dispose();
        }

        // Both dialogs are closed here; their dismiss listeners read fields that are still set,
        // and the subscriptions they would start join a composite that is already disposed.
        dismissDevicesDialog();
        dismissProgressDialog();
    }
}
