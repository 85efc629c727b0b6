/*
 * Base RecyclerView adapter that binds Media rows and routes each row's clicks to ordering,
 * downloading, image-score viewing, favoriting or an operations menu, leaving per-row visuals to
 * subclasses through bindItemViewHolder. Work that touches MediaManager runs on the RxJava io
 * scheduler, and its results come back on the main thread. The subscriptions are held in one
 * CompositeDisposable that onDestroy disposes. A shaking multi-select mode shares mIsShaking and
 * mSelDeleteMedias: row clicks add or remove items from the set, each shake toggle clears it, and
 * deleteMedias confirms and then deletes it. Dialog fields are reused, and each show method
 * returns early while its dialog is already showing.
 */
package com.galralor.iktv.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import com.galralor.commons.helper.CustomToastManager;
import com.galralor.commons.helper.RxBus;
import com.galralor.commons.helper.StyleManager;
import com.galralor.commons.util.CollectionUtils;
import com.galralor.commons.util.DeviceUtils;
import com.galralor.commons.util.LogUtils;
import com.galralor.commons.util.ResourceUtils;
import com.galralor.commons.widget.CustomToast;
import com.galralor.commons.widget.recycler.IRecyclerViewOnBottomListener;
import com.galralor.desktop.base.BaseRecyclerViewAdapter;
import com.galralor.desktop.base.SuperViewHolder;
import com.galralor.iktv.R;
import com.galralor.iktv.config.ItemConstants;
import com.galralor.iktv.dialog.ConfirmDialog;
import com.galralor.iktv.dialog.ImageScoreViewPagerDialog;
import com.galralor.iktv.dialog.MediaOperateDialog;
import com.galralor.iktv.dialog.ProgressDialog;
import com.galralor.iktv.dialog.SongFeedBackDialog;
import com.galralor.iktv.entity.ImageScore;
import com.galralor.iktv.entity.Media;
import com.galralor.iktv.entity.Song;
import com.galralor.iktv.event.MediaEvent;
import com.galralor.iktv.event.VideoViewEvent;
import com.galralor.iktv.helper.CommonManager;
import com.galralor.iktv.helper.DemandMediaManager;
import com.galralor.iktv.helper.DeviceHelperer;
import com.galralor.iktv.helper.MediaDownloadManager;
import com.galralor.iktv.helper.MediaHelper;
import com.galralor.iktv.helper.MediaManager;
import com.galralor.iktv.ui.BeizerHolderView;
import com.galralor.iktv.video.BaseVideoView;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Subclasses must implement bindItemViewHolder, which runs after the shared click and key
 * listeners are attached.
 */
public abstract class BaseMediaAdapter extends BaseRecyclerViewAdapter<Media> {

    private static final String TAG = BaseMediaAdapter.class.getSimpleName();

    private static final boolean DEBUG = false;
    private static final boolean DEBUG_DELETE_SONG = false;

    /**
     * Must be an Activity, because showOrderSongAnimation casts it to reach the window's decor
     * view.
     */
    protected Context mContext;

    /**
     * The first parent passed to onCreateItemViewHolder, later walked by setItemsFocusable.
     */
    private ViewGroup mParent;

    private LayoutInflater mLayoutInflater;

    private CompositeDisposable mCompositeDisposable;

    /**
     * Chooses what the operate icon does and whether row clicks toggle selection while shaking;
     * compared against ItemConstants values.
     */
    private int mItemType;

    /**
     * Window coordinates of the order-animation target, with x at index 0 and y at index 1, read
     * from dimension resources in initData.
     */
    private int[] mEndPosition;

    /**
     * One animation instance shared by every shaking view; shake() resets it before each start.
     */
    private Animation mRotateAnimation;
    protected boolean mIsShaking;

    private OnShakeListener mOnShakeListener;
    /**
     * A HashSet, so a media added twice is stored once and membership follows Media's
     * equals/hashCode.
     */
    protected Set<Media> mSelDeleteMedias;
    /**
     * Confirmation dialogs; both the batch and single-item confirm paths store into
     * mDeleteMediasConfirmDialog.
     */
    private ConfirmDialog mDeleteMediasConfirmDialog;
    private ConfirmDialog mDeleteMediaConfirmDialog;
    private ProgressDialog mProgressDialog;
    private Dialog mSelectDeviceDialog;

    private MediaOperateDialog mMediaOperateDialog;
    private Dialog mImageScoreDialog;
    private SongFeedBackDialog mSongFeedBackDialog;

    /**
     * Read once in the constructor, so later changes to the setting are not seen by this adapter.
     */
    protected boolean mShowScore;

    private IRecyclerViewOnBottomListener mOnBottomListener;

    // Notifies the bottom listener when DPAD_DOWN is released and no view lies below
    private final View.OnKeyListener mHolderItemOnKeyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Only the key-up of DPAD_DOWN is checked, so key-down still moves focus normally; the
            // up event is consumed only when onBottom fires.
            if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                View nextView = v.focusSearch(View.FOCUS_DOWN);
                LogUtils.debug(TAG, "HolderItemOnKeyListener[" + v.getTag() + "][" + nextView + "] >>>>>>>>>>>>>>>>>>>>");
                if (nextView == null && mOnBottomListener != null) {
                    mOnBottomListener.onBottom();
                    return true;
                }
            }
            return false;
        }
    };

    /**
     * Maps an integer score key to an icon string parsed from a string-array resource; filled in
     * initData.
     */
    protected SparseArray<String> mMusicScoreIcons;
    protected SparseArray<String> mImageScoreIcons;
    protected boolean mIsChinese;

    /**
     * The markable flag goes to the base class, and onBindItemViewHolder checks it through
     * isMarkable() before calling mark.
     */
    public BaseMediaAdapter(Context context, boolean markable, int itemType, IRecyclerViewOnBottomListener listener) {
        super(markable);
        mContext = context;
        mItemType = itemType;
        mOnBottomListener = listener;
        mShowScore = MediaHelper.getInstance().showScore(context);
        // The language check is taken once here, like mShowScore, and kept for the adapter's
        // lifetime.
        mIsChinese = DeviceHelperer.getInstance().isChinese(mContext);

        initData();
    }

    private void initData() {
        mSelDeleteMedias = new HashSet<>();

        mLayoutInflater = LayoutInflater.from(mContext);
        mCompositeDisposable = new CompositeDisposable();

        mEndPosition = new int[2];
        // The dimension resources are found by name at runtime rather than by generated id.
        mEndPosition[0] = mContext.getResources().getDimensionPixelSize(ResourceUtils.getDimensionIdByName(mContext, "order_song_beizer_holder_view_endpoint_x"));
        mEndPosition[1] = mContext.getResources().getDimensionPixelSize(ResourceUtils.getDimensionIdByName(mContext, "order_song_beizer_holder_view_endpoint_y"));

        mRotateAnimation = AnimationUtils.loadAnimation(mContext, R.anim.song_item_rotate);

        mMusicScoreIcons = new SparseArray<>();
        // Each entry has the form key__value, and the text before the first "__" must parse as an
        // int; for example, "3__a" maps key 3 to "a". An entry without "__" throws
        // ArrayIndexOutOfBoundsException, a non-numeric key throws NumberFormatException, and a
        // repeated key keeps the later value.
        String[] iconItems = mContext.getResources().getStringArray(R.array.music_score_item_icons);
        if (iconItems.length != 0) {
            for (String item : iconItems) {
                String[] energyIcon = item.split("__");
                mMusicScoreIcons.put(Integer.parseInt(energyIcon[0]), energyIcon[1]);
            }
        }

        mImageScoreIcons = new SparseArray<>();
        // Parsed with the same key__value format and the same failure cases as the music score
        // icons.
        String[] imageIconItems = mContext.getResources().getStringArray(R.array.image_score_item_icons);
        if (imageIconItems.length != 0) {
            for (String item : imageIconItems) {
                String[] energyIcon = item.split("__");
                mImageScoreIcons.put(Integer.parseInt(energyIcon[0]), energyIcon[1]);
            }
        }
    }

    @Override
    protected SuperViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // Only the first parent is kept. setItemsFocusable walks its children, so it only reaches
        // them once at least one holder has been created.
        if (mParent == null) {
            mParent = parent;
        }

        // Every row uses the same layout whatever the viewType; the five text views all get the
        // style manager's typeface.
        View view = mLayoutInflater.inflate(R.layout.list_item_song, parent, false);
        ((TextView) view.findViewById(R.id.tv_index)).setTypeface(StyleManager.getInstance(mContext).getTypeface());
        ((TextView) view.findViewById(R.id.tv_name)).setTypeface(StyleManager.getInstance(mContext).getTypeface());
        ((TextView) view.findViewById(R.id.tv_singer_names)).setTypeface(StyleManager.getInstance(mContext).getTypeface());
        ((TextView) view.findViewById(R.id.tv_edition)).setTypeface(StyleManager.getInstance(mContext).getTypeface());
        ((TextView) view.findViewById(R.id.tv_type)).setTypeface(StyleManager.getInstance(mContext).getTypeface());
        return new SuperViewHolder(view);
    }

    @Override
    protected void onBindItemViewHolder(SuperViewHolder holder, int position) {
        Media media = getDataList().get(position);
        // Null or invalid entries skip all binding, so neither the listeners below nor the
        // subclass binding run for that position.
        if (media == null || !media.isValid()) {
            return;
        }

        if (isMarkable()) {
            mark(media.getNumber(), position);
        }

        // For local items the icon opens the operations menu, for favorite items it toggles
        // favorite directly, and for other item types it does nothing.
        holder.getView(R.id.iv_operate).setOnClickListener(v -> {
            if (ItemConstants.ITEM_LOCAL_MEDIAS == mItemType) {
                showMediaOperateDialog(media);
            } else if (ItemConstants.ITEM_FAVORITE_MEDIAS == mItemType) {
                favoriteMedia(media);
            }
        });

        holder.itemView.setFocusable(true);
        holder.itemView.setClickable(true);
        // The position tag is read only by the key listener's debug log.
        holder.itemView.setTag(position);
        holder.itemView.setOnKeyListener(mHolderItemOnKeyListener);

        // Selection toggling applies only to the local-media list in shake mode. The checkbox
        // state is mirrored into mSelDeleteMedias. Otherwise, a local image score opens the
        // viewer, any other local media is ordered, and non-local media is downloaded.
        holder.itemView.setOnClickListener(v -> {
            if (ItemConstants.ITEM_LOCAL_MEDIAS == getItemType() && isShaking()) {
                CheckBox delCB = holder.getView(R.id.cb_state);
                delCB.setChecked(!delCB.isChecked());
                if (delCB.isChecked()) {
                    mSelDeleteMedias.add(media);
                } else {
                    mSelDeleteMedias.remove(media);
                }
            } else {
                if (media.isLocal()) {
                    if (media.isImageScore()) {
                        showImageScoreDialog((ImageScore) media);
                    } else {
                        demandMedia(media, v);
                    }
                } else {
                    downloadMedia(media, v);
                }
            }
        });

        bindItemViewHolder(holder, position, media);
    }

    @Override
    protected void onBindItemViewHolder(SuperViewHolder holder, int position, List<Object> payloads) {
        super.onBindItemViewHolder(holder, position, payloads);
    }

    protected abstract void bindItemViewHolder(SuperViewHolder holder, int position, Media media);

    /**
     * The count limit is checked before anything else. The fly-in animation starts before the
     * background order finishes, so it plays even if the order later fails. A false result shows
     * an error toast, while an exception is only logged.
     */
    public void demandMedia(Media media, View startView) {
        if (!DemandMediaManager.getInstance(mContext).checkDemandMediasCount()) {
            CustomToastManager.getInstance(mContext).showWarnToast(R.string.msg_order_songs_limit);
            return;
        }

        showOrderSongAnimation(startView);

        mCompositeDisposable.add(Observable.create((ObservableEmitter<Boolean> emitter) -> {
            boolean result = MediaManager.getInstance().demandMedia(mContext, media);
            emitter.onNext(result);
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (!result) {
                        CustomToastManager.getInstance(mContext).showErrorToast(R.string.msg_order_song_error);
                    }

                }, throwable -> LogUtils.error(TAG, "Demand song error.", throwable)
                ));
    }

    /**
     * The current favorite flag is captured before the background call, the opposite state is
     * requested, and the toast text is chosen from the captured flag. For example, with isFavorite
     * true it requests false and, on success, shows the cancel-favorite message with the media
     * name.
     */
    public void favoriteMedia(final Media media) {
        if (media == null || !media.isValid()) {
            return;
        }

        final boolean isFavorite = media.isFavorite();

        LogUtils.debug(TAG, "Media[" + media.getName() + "] favorite: " + isFavorite);

        mCompositeDisposable.add(Observable.create((ObservableEmitter<Boolean> emitter) -> {
            boolean result = MediaManager.getInstance().favoriteMedia(mContext, media, !isFavorite);
            emitter.onNext(result);
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        result -> {
                            if (result) {
                                CustomToastManager.getInstance(mContext).showInfoToast(String.format(mContext.getString(isFavorite ? R.string.msg_cancel_favorite_song_success
                                        : R.string.msg_favorite_song_success), media.getName()));
                            } else {
                                CustomToastManager.getInstance(mContext).showInfoToast(mContext.getString(isFavorite ? R.string.msg_cancel_favorite_song_error
                                        : R.string.msg_favorite_song_error));
                            }
                        },

                        throwable -> LogUtils.error(TAG, "Failed to favoriteMedia", throwable)
                ));
    }

    /**
     * Already-local media only get a warning toast; otherwise the animation plays and the download
     * starts on the calling thread.
     */
    public void downloadMedia(Media media, View startView) {
        if (media.isLocal()) {
            CustomToast.makeText(mContext, R.string.msg_song_downloaded, Toast.LENGTH_SHORT, CustomToast.MessageType.WARN).show();
            return;
        }

        showOrderSongAnimation(startView);

        MediaDownloadManager.getInstance().startDownload(mContext, media);
    }

    private void showSongFeedBackDialog(Song song) {
        // Feedback needs a network connection, and only one feedback dialog is shown at a time.
        if (!DeviceUtils.isNetworkConnected(mContext)) {
            CustomToastManager.getInstance(mContext).showErrorToast(R.string.c_msg_network_unconnected);
            return;
        }

        if (mSongFeedBackDialog != null && mSongFeedBackDialog.isShowing()) return;

        mSongFeedBackDialog = new SongFeedBackDialog(mContext, R.style.SongFeedBackDialogStyle, song);
        mSongFeedBackDialog.show();
    }

    /**
     * Without a start view there is no start point, so no animation is built.
     */
    private void showOrderSongAnimation(View startView) {
        if (startView == null) {
            LogUtils.error(TAG, "startView or OrderView is null......");
            return;
        }

        // The start point is the view's window position, which matches the coordinate space of the
        // window-relative end point.
        int[] itemViewStartPosition = new int[2];
        startView.getLocationInWindow(itemViewStartPosition);
        BeizerHolderView beizerHolderView = new BeizerHolderView.Builder(mContext)
                .setStartPosition(new Point(itemViewStartPosition[0], itemViewStartPosition[1]))
                .setEndPosition(new Point(mEndPosition[0], mEndPosition[1]))
                .setSize(mContext.getResources().getDimensionPixelSize(R.dimen.order_song_beizer_holder_view_size))
                .setDuration(400)
                .build();

        // The animated view is added to the activity's decor view so it draws above the list; this
        // throws ClassCastException if mContext is not an Activity.
        ViewGroup decorView = (ViewGroup) ((Activity) mContext).getWindow().getDecorView();
        decorView.addView(beizerHolderView);
        beizerHolderView.startBeizerAnimation();
    }

    public int getItemType() {
        return mItemType;
    }

    public void setItemType(int itemType) {
        this.mItemType = itemType;
    }

    /**
     * While shaking, the shared animation is restarted on v, and fillAfter keeps its final
     * transform; otherwise any animation on v is cleared.
     */
    public void shake(View v) {
        if (mIsShaking) {
            mRotateAnimation.reset();
            mRotateAnimation.setFillAfter(true);
            v.startAnimation(mRotateAnimation);
        } else {
            v.clearAnimation();
        }
    }

    /**
     * Flips the mode, tells the listener, and requests a full rebind. The selection is cleared
     * right after; because RecyclerView rebinds in a later layout pass, the rebound rows see the
     * empty set.
     */
    public void startOrStopShake() {
        LogUtils.verbose(TAG, "startOrStopShake......");
        mIsShaking = !mIsShaking;
        if (mOnShakeListener != null) {
            mOnShakeListener.onShake(mIsShaking);
        }
        notifyDataSetChanged();
        mSelDeleteMedias.clear();
    }

    /**
     * Does nothing when not shaking, so the listener is told only about a real change.
     */
    public void stopShake() {
        LogUtils.verbose(TAG, "stopShake......");
        if (mIsShaking) {
            mIsShaking = false;
            if (mOnShakeListener != null) {
                mOnShakeListener.onShake(mIsShaking);
            }
            notifyDataSetChanged();
            mSelDeleteMedias.clear();
        }
    }

    public boolean isShaking() {
        return mIsShaking;
    }

    /**
     * Unlike the toggle methods, this does not call notifyDataSetChanged, so the caller must
     * refresh the rows; the listener is notified even if the state did not change.
     */
    public void setShakeState(boolean isShake) {
        mIsShaking = isShake;
        if (mOnShakeListener != null) {
            mOnShakeListener.onShake(mIsShaking);
        }
        mSelDeleteMedias.clear();
    }

    public void selectAll() {
        LogUtils.verbose(TAG, "selectAll......");
        // Because the set ignores duplicates, calling this twice leaves the same selection.
        mSelDeleteMedias.addAll(getDataList());
        notifyDataSetChanged();
    }

    public void unselectAll() {
        LogUtils.verbose(TAG, "unselectAll......");
        // Removes only items currently in the data list; any selected media no longer in the list
        // stay in the set.
        mSelDeleteMedias.removeAll(getDataList());
        notifyDataSetChanged();
    }

    /**
     * An empty selection gives a warning and no dialog. Otherwise deletion runs only after the
     * user confirms, and mediaType is passed through unchanged to MediaManager.
     */
    public void deleteMedias(int mediaType) {
        LogUtils.verbose(TAG, "deleteMedias......");
        if (CollectionUtils.isEmpty(mSelDeleteMedias)) {
            CustomToastManager.getInstance(mContext).showWarnToast(R.string.msg_select_no_medias);
            return;
        }

        showDeleteMediasConfirmDialog(mediaType);
    }

    /**
     * Both the success and error paths leave shake mode, which also clears the selection. They
     * post LocalMediaBatchDeletedEvent even when deletion failed, dismiss the progress dialog, and
     * show an error toast on a false result or an exception.
     */
    private void doDeleteMedias(int mediaType) {
        LogUtils.debug(TAG, "doDeleteMedias, mediaType: " + mediaType);

        showProgressDialog();
        mCompositeDisposable.add(Observable.create((ObservableEmitter<Boolean> emitter) -> {
            // The selection is passed as a new ArrayList built from the set rather than as the set
            // itself.
            boolean result = MediaManager.getInstance().deleteLocalMedias(mContext, new ArrayList<>(mSelDeleteMedias), mediaType);
            emitter.onNext(result);
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        result -> {
                            LogUtils.info(TAG, "Delete medias result: " + result);
                            stopShake();

                            RxBus.getInstance().post(new MediaEvent.LocalMediaBatchDeletedEvent());

                            dismissProgressDialog();

                            if (!result) {
                                CustomToastManager.getInstance(mContext).showErrorToast(R.string.msg_delete_medias_error);
                            }
                        },

                        throwable -> {
                            LogUtils.error(TAG, "Failed to doDeleteMedias", throwable);
                            stopShake();

                            RxBus.getInstance().post(new MediaEvent.LocalMediaBatchDeletedEvent());

                            dismissProgressDialog();

                            CustomToastManager.getInstance(mContext).showErrorToast(R.string.msg_delete_medias_error);
                        }
                ));
    }

    /**
     * Single-item deletion leaves shake mode and the selection untouched and posts no batch event;
     * it only manages the progress dialog and reports failure.
     */
    private void doDeleteMedia(Media media) {
        LogUtils.debug(TAG, "doDeleteMedia, media: " + media);

        showProgressDialog();
        mCompositeDisposable.add(Observable.create((ObservableEmitter<Boolean> emitter) -> {
            boolean result = MediaManager.getInstance().deleteLocalMedia(mContext, media);
            emitter.onNext(result);
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        result -> {
                            LogUtils.info(TAG, "Delete media result: " + result);

                            dismissProgressDialog();

                            if (!result) {
                                CustomToastManager.getInstance(mContext).showErrorToast(R.string.msg_delete_medias_error);
                            }
                        },

                        throwable -> {
                            LogUtils.error(TAG, "Failed to doDeleteMedia", throwable);

                            dismissProgressDialog();

                            CustomToastManager.getInstance(mContext).showErrorToast(R.string.msg_delete_medias_error);
                        }
                ));
    }

    private void showDeleteMediasConfirmDialog(int mediaType) {
        // While a confirmation is showing, a second request is ignored and the first dialog keeps
        // its own mediaType.
        if (mDeleteMediasConfirmDialog != null && mDeleteMediasConfirmDialog.isShowing()) {
            return;
        }

        mDeleteMediasConfirmDialog = new ConfirmDialog(mContext, R.style.ConfirmDialogLightStyle, ConfirmDialog.Theme.LIGHT, ConfirmDialog.MessageType.WARN,
                mContext.getString(R.string.title_delete_medias),
                mContext.getString(R.string.msg_delete_medias));
        mDeleteMediasConfirmDialog.setPositiveClickListener(v -> doDeleteMedias(mediaType));
        mDeleteMediasConfirmDialog.show();
    }

    private void showDeleteMediaConfirmDialog(Media media) {
        // This shares the batch dialog's field and guard, so a single-item confirm cannot open
        // while a batch confirm is showing, and the reverse also holds.
        if (mDeleteMediasConfirmDialog != null && mDeleteMediasConfirmDialog.isShowing()) {
            return;
        }

        mDeleteMediasConfirmDialog = new ConfirmDialog(mContext, R.style.ConfirmDialogLightStyle, ConfirmDialog.Theme.LIGHT, ConfirmDialog.MessageType.WARN,
                mContext.getString(R.string.title_delete_medias),
                mContext.getString(R.string.msg_delete_media, TextUtils.isEmpty(media.getName()) ? mContext.getString(R.string.media) : media.getName()));
        mDeleteMediasConfirmDialog.setPositiveClickListener(v -> doDeleteMedia(media));
        mDeleteMediasConfirmDialog.show();
    }

    private boolean isProgressDialogShowing() {
        return mProgressDialog != null && mProgressDialog.isShowing();
    }

    private void showProgressDialog() {
        // A second delete started while the dialog is still up reuses the visible dialog.
        if (isProgressDialogShowing()) return;

        mProgressDialog = new ProgressDialog(mContext, R.style.DeleteSongsProgressDialogStyle, mContext.getString(R.string.msg_deleting_medias));
        // The dialog cannot be cancelled, so it stays until dismissProgressDialog runs from a
        // delete result.
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();
    }

    private void dismissProgressDialog() {
        if (isProgressDialogShowing()) {
            mProgressDialog.dismiss();
        }
    }

    private void showMediaOperateDialog(final Media media) {
        if (mMediaOperateDialog != null && mMediaOperateDialog.isShowing()) return;

        mMediaOperateDialog = new MediaOperateDialog(mContext, R.style.DarkDialogStyle, mItemType, media);
        // The chosen action is read when the menu dismisses, and null means it was closed without
        // a choice. Each case starts its own follow-up: feedback for songs only, toggling the
        // favorite, confirming deletion, or setting the custom public media.
        mMediaOperateDialog.setOnDismissListener(dialog -> {
            LogUtils.debug(TAG, ">>>>>>>>>>>>>>> Operate: " + mMediaOperateDialog.getSongOperate());
            if (mMediaOperateDialog.getSongOperate() == null) return;

            switch (mMediaOperateDialog.getSongOperate()) {
                case FEEDBACK:
                    if (media.isSong()) {
                        showSongFeedBackDialog((Song) media);
                    }
                    break;

                case FAVORITE:
                    favoriteMedia(media);
                    break;

                case DELETE:
                    showDeleteMediaConfirmDialog(media);
                    break;

                case SETUP_CUSTOM_PUBLIC:
                    // Only numbers that MediaHelper recognises as songs can be set; for anything
                    // else the listener returns after an error toast.
                    if (!MediaHelper.getInstance().isSong(media.getNumber())) {
                        CustomToastManager.getInstance(mContext).showErrorToast(R.string.msg_setup_custom_public_media_invalid_media);
                        return;
                    }

                    MediaHelper.getInstance().setCustomPublicMedia(mContext, media.getNumber());
                    CustomToastManager.getInstance(mContext).showInfoToast(mContext.getString(R.string.msg_setup_custom_public_media_success, media.getName()));

                    // Setting a custom public media turns off local-song autoplay before the
                    // change event is posted.
                    CommonManager.getInstance(mContext).setAutoPlayLocalSongsEnabled(false);

                    RxBus.getInstance().post(new MediaEvent.CustomPublicMediaChangedEvent());
                    break;
            }
        });
        mMediaOperateDialog.show();
    }


    private void showImageScoreDialog(ImageScore imageScore) {
        if (mImageScoreDialog != null && mImageScoreDialog.isShowing()) return;

        // Opening the viewer also posts a pause command to the video view over RxBus.
        mImageScoreDialog = new ImageScoreViewPagerDialog(mContext, R.style.ImageScoreDialogStyle, imageScore);
        mImageScoreDialog.show();

        // Pauses the video when the score viewer opens.
        RxBus.getInstance().post(new VideoViewEvent.ControlEvent(BaseVideoView.CMD_PAUSE));
    }

    @Override
    public void setItemsFocusable(boolean focusable) {
        super.setItemsFocusable(focusable);

        // Before any holder has been created there is no parent, so only the base class state
        // changes.
        if (mParent == null) {
            return;
        }
        // Only children attached at this moment change; rows bound later are set focusable by
        // onBindItemViewHolder whatever flag was passed.
        final int count = mParent.getChildCount();
        for (int i = 0; i < count; i++) {
            mParent.getChildAt(i).setFocusable(focusable);
        }
    }

    public void setOnShakeListener(OnShakeListener onShakeListener) {
        this.mOnShakeListener = onShakeListener;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing cancels pending background calls so their callbacks do not show toasts or
        // dialogs afterwards; any disposable added to the composite later is disposed right away.
        if (mCompositeDisposable != null) {
            if (!mCompositeDisposable.isDisposed()) {
                mCompositeDisposable.dispose();
            }
        }
    }

    /**
     * Called with the new state by startOrStopShake, by stopShake only when the mode actually
     * ends, and by setShakeState.
     */
    public interface OnShakeListener {
        void onShake(boolean isShake);
    }
}
