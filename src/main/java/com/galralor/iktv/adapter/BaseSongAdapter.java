/*
 * Binds a list of songs to focusable rows and turns row clicks into song actions: order, download,
 * favorite, delete or feedback. Which action runs depends on the item type and on a shared
 * "shaking" edit mode. In edit mode, clicks on local-song rows build a set of songs selected for
 * deletion, and deleteSongs removes that set in bulk after a confirmation. Each asynchronous
 * SongManager call is tracked in one CompositeDisposable, which onDestroy disposes. Subclasses
 * supply the rest of each row through bindItemViewHolder, which runs after the common binding.
 */
package com.galralor.iktv.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.galralor.commons.helper.CustomToastManager;
import com.galralor.commons.helper.RxBus;
import com.galralor.commons.helper.StyleManager;
import com.galralor.commons.util.CollectionUtils;
import com.galralor.commons.util.DeviceUtils;
import com.galralor.commons.util.LogUtils;
import com.galralor.commons.util.ResourceUtils;
import com.galralor.commons.util.ViewUtils;
import com.galralor.commons.widget.CustomToast;
import com.galralor.commons.widget.recycler.IRecyclerViewOnBottomListener;
import com.galralor.desktop.base.BaseRecyclerViewAdapter;
import com.galralor.desktop.base.SuperViewHolder;
import com.galralor.iktv.R;
import com.galralor.iktv.dialog.ConfirmDialog;
import com.galralor.iktv.dialog.ProgressDialog;
import com.galralor.iktv.dialog.SongFeedBackDialog;
import com.galralor.iktv.entity.Song;
import com.galralor.iktv.event.SongEvent;
import com.galralor.iktv.helper.OrderSongManager;
import com.galralor.iktv.helper.SongManager;
import com.galralor.iktv.ui.BeizerHolderView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class BaseSongAdapter extends BaseRecyclerViewAdapter<Song> {

    private static final String                                TAG                         = BaseSongAdapter.class.getSimpleName();

    private static final boolean                               DEBUG_DELETE_SONG           = true;
    private static final boolean                               DEBUG                       = false;

    // item type of locally stored songs, which can be deleted
    private static final int                                   ITEM_TYPE_LOCAL             = 2;

    protected Context                                          mContext;

    private CompositeDisposable                                mCompositeDisposable;
    private SongFeedBackDialog                                 mSongFeedBackDialog;
    /**
     * Target point of the fly-to animation, as x then y in pixels, read from dimension resources
     * in initData.
     */
    private int[]                                              mEndPosition;

    /**
     * Stays zero unless set through the item-type constructor or setItemType, so other adapters
     * never count as local.
     */
    private int mItemType;
    protected boolean                                          mIsShaking;

    private Animation                                          mRotateAnimation;
    private OnShakeListener                                    mOnShakeListener;

    private IRecyclerViewOnBottomListener                      mOnBottomListener;
    /**
     * Songs picked for deletion while shaking; every change of shake state empties it.
     */
    protected Set<Song>                                        mSelDeleteSongs;

    private LayoutInflater mLayoutInflater;
    private ViewGroup                       mParent;
    private ConfirmDialog                   mDeleteSongsConfirmDialog;
    private Dialog                          mSelectDeviceDialog;
    private ProgressDialog                  mProgressDialog;

    /**
     * Shared by the favorite and remove icons of each row when a bottom listener is set. It
     * handles only a released D-pad down key. When no view can take focus below, it reports the
     * list bottom and consumes the key so focus stays put. Any other key or action returns false
     * and keeps the default handling.
     */
    private final View.OnKeyListener           mHolderItemOnKeyListener    = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            if(event.getAction() == KeyEvent.ACTION_UP) {
                final int direction;
                switch (keyCode) {
                    case KeyEvent.KEYCODE_DPAD_DOWN:
                        direction = View.FOCUS_DOWN;
                        break;
                    default:
                        return false;
                }

                View nextView = v.focusSearch(direction);
                LogUtils.debug(TAG, "HolderItemOnKeyListener[" + v.getTag() + "][" + nextView + "] >>>>>>>>>>>>>>>>>>>>");
                if(nextView == null && mOnBottomListener != null) {
                    mOnBottomListener.onBottom();

                    return true;
                }
            }

            return false;
        }
    };

    public BaseSongAdapter(Context context, boolean markable) {
        this(context, markable, (IRecyclerViewOnBottomListener)null);
    }

    /**
     * Adapters built this way keep item type zero, so rows never act as local songs.
     */
    public BaseSongAdapter(Context context, boolean markable, IRecyclerViewOnBottomListener l) {
        super(markable);
        mContext = context;
        mOnBottomListener = l;
        initData();
    }

    /**
     * Adapters built this way have no bottom listener, so the key listener and position tags are
     * never attached.
     */
    public BaseSongAdapter(Context context, boolean markable, int itemType) {
        super(markable);
        mContext = context;
        mItemType = itemType;
        initData();
    }

    private void initData() {
        mSelDeleteSongs = new HashSet<>();
        mLayoutInflater = LayoutInflater.from(mContext);

        mCompositeDisposable = new CompositeDisposable();

        mEndPosition = new int[2];
        // The end point's dimension ids are looked up by resource name, not by R constants.
        mEndPosition[0] = mContext.getResources().getDimensionPixelSize(
                ResourceUtils.getDimensionIdByName(mContext, "order_song_beizer_holder_view_endpoint_x"));
        mEndPosition[1] = mContext.getResources().getDimensionPixelSize(
                ResourceUtils.getDimensionIdByName(mContext, "order_song_beizer_holder_view_endpoint_y"));

        mRotateAnimation = AnimationUtils.loadAnimation(mContext, R.anim.song_item_rotate);
    }

    @Override
    protected SuperViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // Keeps the first parent seen; later calls do not replace it.
        if(mParent == null) {
            mParent = parent;
        }
        View itemView = mLayoutInflater.inflate(R.layout.list_item_song, parent, false);

        ((TextView)itemView.findViewById(R.id.tv_index)).setTypeface(StyleManager.getInstance(mContext).getTypeface());
        ((TextView)itemView.findViewById(R.id.tv_name)).setTypeface(StyleManager.getInstance(mContext).getTypeface());
        ((TextView)itemView.findViewById(R.id.tv_singer_names)).setTypeface(StyleManager.getInstance(mContext).getTypeface());
        ((TextView)itemView.findViewById(R.id.tv_edition)).setTypeface(StyleManager.getInstance(mContext).getTypeface());

        return new SuperViewHolder(itemView);
    }

    @Override
    protected void onBindItemViewHolder(SuperViewHolder holder, int position) {
        final Song song = getDataList().get(position);
        if(isMarkable()) {
            mark(song.getNumber(), position);
        }

        TextView indexTv = holder.getView(R.id.tv_index);
        TextView nameTv = holder.getView(R.id.tv_name);
        TextView singerNamesTv = holder.getView(R.id.tv_singer_names);
        TextView editionTv = holder.getView(R.id.tv_edition);
        // Row numbers are one-based, e.g. position 0 shows "1".
        indexTv.setText(String.valueOf(position + 1));
        nameTv.setText(song.getName());
        String singerNames = song.getSingerNames();
        if(!TextUtils.isEmpty(singerNames)) {
            // Joined singer names are shown with slashes, e.g. "A+B" becomes "A/B"; null or empty
            // names are passed through unchanged.
            singerNames = singerNames.replace("+", "/");
        }
        singerNamesTv.setText(singerNames);
        // The edition label is hidden when empty, otherwise shown upper-cased after a separator,
        // e.g. "live" becomes " | LIVE".
        if(TextUtils.isEmpty(song.getEdition())) {
            ViewUtils.setViewShown(false, editionTv);
        } else {
            ViewUtils.setViewShown(true, editionTv);
            editionTv.setText(" | " + song.getEdition().toUpperCase());
        }

        ImageView favoriteIv = holder.getView(R.id.iv_favorite);
        favoriteIv.setOnClickListener(v -> favoriteSong(song));
        if(mOnBottomListener != null) {
            favoriteIv.setTag(position);
            favoriteIv.setOnKeyListener(mHolderItemOnKeyListener);
        }

        ImageView removeIv = holder.getView(R.id.iv_remove);
        removeIv.setOnClickListener(v -> {
            // For local songs the remove icon deletes the file; for other item types it toggles
            // the favorite flag, the same as the favorite icon.
            if(ITEM_TYPE_LOCAL == getItemType()) {
                deleteLocalSong(song);
            } else {
                favoriteSong(song);
            }
        });

        ImageView ivFeedback = holder.getView(R.id.iv_feedback);
        ivFeedback.setOnClickListener(view -> showSongFeedBackDialog(song));

        if(mOnBottomListener != null) {
            removeIv.setTag(position);
            removeIv.setOnKeyListener(mHolderItemOnKeyListener);
        }

        holder.itemView.setFocusable(true);
        holder.itemView.setClickable(true);
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(v -> {
            // In edit mode on local songs a click only flips the row's checkbox and keeps the
            // selection set in step with it. In every other case a downloaded song is ordered and
            // any other song is downloaded; a null download flag counts as not downloaded.
            if(ITEM_TYPE_LOCAL == getItemType() && isShaking()) {
                CheckBox cb = holder.getView(R.id.cb_state);
                cb.setChecked(!cb.isChecked());
                LogUtils.debugCollections(TAG, "Before Selected delete songs", mSelDeleteSongs);
                if (cb.isChecked()) {
                    mSelDeleteSongs.add(song);
                } else {
                    mSelDeleteSongs.remove(song);
                }
                LogUtils.warnCollections(TAG, "After  Selected delete songs", mSelDeleteSongs);
            } else {
                if(Boolean.TRUE.equals(song.getDownload())) {
                    orderSong(song, v);
                } else {
                    downloadSong(song, v);
                }
            }
        });

        // Runs last, so subclasses can override any view state set above.
        bindItemViewHolder(holder, position, song);
    }

    protected abstract void bindItemViewHolder(SuperViewHolder holder, int position, Song song);

    @Override
    protected void onBindItemViewHolder(SuperViewHolder holder, int position, List<Object> payloads) {
        super.onBindItemViewHolder(holder, position, payloads);
    }

    /**
     * When OrderSongManager reports the order limit is reached, the method warns and returns
     * without animating. Otherwise the animation starts at once, before the asynchronous result is
     * known. A false result shows an error toast, and a thrown error is only printed.
     */
    public void orderSong(Song song, View view) {
        if(!OrderSongManager.getInstance(mContext).checkSongsCount()) {
            CustomToastManager.getInstance(mContext).showWarnToast(R.string.msg_order_songs_limit);
            return;
        }
        showOrderSongAnimation(view);
        Disposable disposable = SongManager.getInstance(mContext).orderSong(song).subscribe(added -> {
            if(!added) {
                CustomToastManager.getInstance(mContext).showErrorToast(R.string.msg_order_song_error);
            }
        }, Throwable::printStackTrace);
        mCompositeDisposable.add(disposable);
    }

    public void favoriteSong(Song song) {
        // The old flag is captured first so both toasts describe the requested change, e.g. a
        // non-favorite song asks for true and on success shows the "favorite" message with the
        // song name.
        boolean favorite = song.getFavorite();
        Disposable disposable =
                SongManager.getInstance(mContext).favoriteSong(song, !song.getFavorite()).subscribe(result -> {
            if (result) {
                CustomToastManager.getInstance(mContext).showInfoToast(String.format(mContext.getString(
                        !favorite ? R.string.msg_favorite_song_success : R.string.msg_cancel_favorite_song_success), song.getName()));
            } else {
                CustomToastManager.getInstance(mContext).showInfoToast(
                        mContext.getString(!favorite ? R.string.msg_favorite_song_error : R.string.msg_cancel_favorite_song_error));
            }
        }, error -> LogUtils.error(TAG, "Failed to handleKtvFavoriteSongCommand", error));
        mCompositeDisposable.add(disposable);
    }

    public void deleteLocalSong(Song song) {
        LogUtils.debug(TAG, "removeOrderSong, song: " + song);
        // Deletes a single local song directly, without the confirmation dialog used for bulk
        // deletion.
        Disposable disposable = SongManager.getInstance(mContext).deleteLocalSong(song).subscribe(result -> {
            if(result) {
                CustomToastManager.getInstance(mContext).showInfoToast(String.format(mContext.getString(R.string.msg_delete_song_success), song.getName()));
            } else {
                CustomToastManager.getInstance(mContext).showErrorToast(R.string.msg_delete_song_error);
            }
        }, error -> LogUtils.error(TAG, "Failed to deleteLocalSong", error));
        mCompositeDisposable.add(disposable);
    }

    public void downloadSong(Song song, View startView) {
        // Songs already downloaded only get a warning toast; otherwise the animation runs and the
        // download starts without waiting for a result.
        if(song.getDownload() != null && song.getDownload()) {
            CustomToast.makeText(mContext, R.string.msg_song_downloaded, Toast.LENGTH_SHORT, CustomToast.MessageType.WARN).show();
            return;
        }
        showOrderSongAnimation(startView);
        SongManager.getInstance(mContext).startdownload(song);
    }

    private void showSongFeedBackDialog(Song song){
        // Needs a network connection, and opens no second dialog while one is still showing.
        if(!DeviceUtils.isNetworkConnected(mContext)) {
            CustomToastManager.getInstance(mContext).showErrorToast(R.string.c_msg_network_unconnected);
            return;
        }
        if(mSongFeedBackDialog != null && mSongFeedBackDialog.isShowing()) {
            return;
        }
        mSongFeedBackDialog = new SongFeedBackDialog(mContext, R.style.SongFeedBackDialogStyle, song);
        mSongFeedBackDialog.show();
    }

    /**
     * A bezier animation is added to the activity's decor view, running in 300 ms from the clicked
     * view's window position to mEndPosition. mContext must be an Activity for the cast below.
     */
    private void showOrderSongAnimation(View startView) {
        if(startView == null) {
            LogUtils.error(TAG, "startView or OrderView is null......");
            return;
        }
        int[] startPosition = new int[2];
        startView.getLocationInWindow(startPosition);
        BeizerHolderView beizerHolderView = new BeizerHolderView.Builder(mContext)
                .setStartPosition(new Point(startPosition[0], startPosition[1]))
                .setEndPosition(new Point(mEndPosition[0], mEndPosition[1]))
                .setSize(mContext.getResources().getDimensionPixelSize(R.dimen.order_song_beizer_holder_view_size))
                .setDuration(300)
                .build();
        ViewGroup rootView = (ViewGroup)((Activity)mContext).getWindow().getDecorView();
        rootView.addView(beizerHolderView);
        beizerHolderView.startBeizerAnimation();
    }

    public int getItemType() {
        return mItemType;
    }

    public void setItemType(int itemType) {
        this.mItemType = itemType;
    }

    /**
     * Meant to be called per row view; while shaking it restarts the rotate animation and keeps
     * its end state, otherwise it clears any animation.
     */
    public void shake(final View view) {
        if(mIsShaking) {
            mRotateAnimation.reset();
            mRotateAnimation.setFillAfter(true);
            view.startAnimation(mRotateAnimation);
        } else {
            view.clearAnimation();
        }
    }

    /**
     * Toggles edit mode, tells the listener, rebinds every row and empties the selection.
     */
    public void startOrStopShake() {
        LogUtils.verbose(TAG, "startOrStopShake......");
        mIsShaking = mIsShaking ? false : true;
        if(mOnShakeListener != null) {
            mOnShakeListener.onShake(mIsShaking);
        }
        notifyDataSetChanged();
        mSelDeleteSongs.clear();
    }

    /**
     * Does nothing unless already shaking, so listeners hear only real changes.
     */
    public void stopShake() {
        LogUtils.verbose(TAG, "stopShake......");
        if(mIsShaking) {
            mIsShaking = false;
            if(mOnShakeListener != null) {
                mOnShakeListener.onShake(mIsShaking);
            }
            notifyDataSetChanged();
            mSelDeleteSongs.clear();
        }
    }

    public boolean isShaking() {
        return mIsShaking;
    }

    /**
     * Unlike the toggle methods, this does not rebind the rows; the caller must refresh them if
     * needed.
     */
    public void setShakeState(boolean isShaking) {
        this.mIsShaking = isShaking;
        if(mOnShakeListener != null) {
            mOnShakeListener.onShake(mIsShaking);
        }
        mSelDeleteSongs.clear();
    }

    public void selectAll() {
        LogUtils.verbose(TAG, "selectAll......");
        // Adds every song in the current list; songs already in the set are not added twice.
        mSelDeleteSongs.addAll(getDataList());
        LogUtils.debugCollections(TAG, "selectAll SelDeleteSongs", mSelDeleteSongs);
        notifyDataSetChanged();
    }

    public void unselectAll() {
        LogUtils.verbose(TAG, "unselectAll......");
        mSelDeleteSongs.removeAll(getDataList());
        LogUtils.debugCollections(TAG, "selectAll SelDeleteSongs", mSelDeleteSongs);
        notifyDataSetChanged();
    }

    public void deleteSongs() {
        LogUtils.verbose(TAG, "deleteSongs......");

        // An empty selection only warns; the confirmation dialog is not shown.
        if(CollectionUtils.isEmpty(mSelDeleteSongs)) {
            CustomToastManager.getInstance(mContext).showWarnToast(R.string.msg_select_no_songs);
            return;
        }

        showDeleteSongConfirmDialog();
    }

    /**
     * Runs the bulk delete on the io scheduler and handles the result on the main thread. The
     * selection is copied into a new list, so the background work gets its own list. Success and
     * error both leave edit mode, which clears the selection. Both post LocalSongsDeletedEvent so
     * listeners can reload, and both close the progress dialog. Only a false result or an error
     * shows the failure toast.
     */
    private void doDeleteSongs() {
        LogUtils.debug(TAG, "doDeleteSongs, songs: " + mSelDeleteSongs);
        showProgressDialog();
        Disposable subscribe = Observable.<Boolean>create(emitter -> {
            emitter.onNext(SongManager.getInstance(mContext).deleteLocalSongs(new ArrayList<>(mSelDeleteSongs)));
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(result -> {
            LogUtils.info(TAG, "Delete Songs result: " + result);
            stopShake();
            RxBus.getInstance().post(new SongEvent.LocalSongsDeletedEvent());
            dismissProgressDialog();
            if (!result) {
                CustomToastManager.getInstance(mContext).showErrorToast(R.string.msg_delete_songs_error);
            }
        }, throwable -> {
            LogUtils.error(TAG, "Failed to deleteLocalSong", throwable);
            stopShake();
            RxBus.getInstance().post(new SongEvent.LocalSongsDeletedEvent());
            dismissProgressDialog();
            CustomToastManager.getInstance(mContext).showErrorToast(R.string.msg_delete_songs_error);
        });
        mCompositeDisposable.add(subscribe);
    }

    private void showDeleteSongConfirmDialog() {
        // Does not open a second dialog while one is still showing; only the positive button
        // starts the deletion.
        if (null != mDeleteSongsConfirmDialog && mDeleteSongsConfirmDialog.isShowing()) {
            return;
        }
        String msg = mContext.getString(R.string.msg_delete_songs);
        mDeleteSongsConfirmDialog = new ConfirmDialog(mContext, R.style.MessageDialogStyle, ConfirmDialog.Theme.DARK, ConfirmDialog.MessageType.INFO, null, msg);
        mDeleteSongsConfirmDialog.setPositiveClickListener(view -> {
            doDeleteSongs();
        });
        mDeleteSongsConfirmDialog.setNegativeButtonShown(true);
        mDeleteSongsConfirmDialog.show();
    }

    private boolean isProgressDialogShowing() {
        return null != mProgressDialog && mProgressDialog.isShowing();
    }

    private void showProgressDialog() {
        if (isProgressDialogShowing()) {
            return;
        }
        mProgressDialog = new ProgressDialog(mContext, R.style.DeleteSongsProgressDialogStyle, mContext.getString(R.string.msg_deleting_songs));
        // Not cancelable, so it stays until doDeleteSongs dismisses it.
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();
    }

    private void dismissProgressDialog() {
        if (isProgressDialogShowing()) {
            mProgressDialog.dismiss();
        }
    }

    public void setOnShakeListener(OnShakeListener listener) {
        mOnShakeListener = listener;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing cancels pending song calls; RxJava disposes at once any disposable added to
        // the container after this point.
        if (mCompositeDisposable != null && !mCompositeDisposable.isDisposed()) {
            mCompositeDisposable.dispose();
        }
    }

    public interface OnShakeListener {

        void onShake(boolean isShaking);

    }

}
