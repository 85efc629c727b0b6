/*
 * Shows a list of demand media in a RecyclerView, where the first row gets a spectrum animation
 * and no buttons, and every later row gets top and remove buttons. Each button runs a MediaManager
 * call on the RxJava io scheduler and applies the result on the main thread. Two busy flags make
 * sure only one top request and one delete request run at a time. All request subscriptions are
 * kept in one CompositeDisposable, and the animation in one Disposable, and onDestroy releases
 * both.
 */
package com.galralor.iktv.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galralor.commons.helper.CustomToastManager;
import com.galralor.commons.helper.StyleManager;
import com.galralor.commons.util.CollectionUtils;
import com.galralor.commons.util.LogUtils;
import com.galralor.commons.util.ViewUtils;
import com.galralor.commons.view.SpectrumView;
import com.galralor.commons.widget.recycler.IRecyclerViewOnBottomListener;
import com.galralor.desktop.base.BaseRecyclerViewAdapter;
import com.galralor.desktop.base.SuperViewHolder;
import com.galralor.iktv.R;
import com.galralor.iktv.entity.DemandMedia;
import com.galralor.iktv.helper.MediaManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class DemandMediaAdapter extends BaseRecyclerViewAdapter<DemandMedia> {
    private final static String TAG = DemandMediaAdapter.class.getSimpleName();
    private final static boolean DEBUG = false;

    private final Context mContext;
    private final LayoutInflater mLayoutInflater;
    private final CompositeDisposable mCompositeDisposable;

    /**
     * Labels loaded from a string array, indexed by music score type minus one.
     */
    private final List<String> mMusicScoreTypeLabels;

    /**
     * Busy flags, set before a request starts and cleared on success, failure or error, so
     * repeated clicks are ignored while a request is pending.
     */
    private boolean mIsDoingTop;
    private boolean mIsDoingDelete;

    /**
     * The last item a top request was started for; it is not cleared afterwards, so topping the
     * same id again is ignored.
     */
    private DemandMedia mTopDemandMedia;

    private final IRecyclerViewOnBottomListener mOnBottomListener;
    /**
     * Only one animation subscription is held, so starting one stops any other.
     */
    private Disposable mVibrateDisposable;

    public DemandMediaAdapter(Context context, boolean markable) {
        this(context, markable, null);
    }

    /**
     * A null onBottomListener means no key listener is attached to the row buttons.
     */
    public DemandMediaAdapter(Context context, boolean markable,
                              IRecyclerViewOnBottomListener onBottomListener) {
        super(markable);
        mContext = context;
        mOnBottomListener = onBottomListener;
        mLayoutInflater = LayoutInflater.from(mContext);
        mCompositeDisposable = new CompositeDisposable();
        mMusicScoreTypeLabels = Arrays.asList(
                mContext.getResources().getStringArray(R.array.music_score_type_labels)
        );
    }

    @Override
    protected SuperViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.list_item_song, parent, false);
        // The row itself is not focusable, so D-pad focus lands on the top and remove buttons
        // instead.
        view.setFocusable(false);

        // The typeface is applied once per created view rather than on every bind.
        Typeface typeface = StyleManager.getInstance(mContext).getTypeface();
        ((TextView) view.findViewById(R.id.tv_index)).setTypeface(typeface);
        ((TextView) view.findViewById(R.id.tv_name)).setTypeface(typeface);
        ((TextView) view.findViewById(R.id.tv_singer_names)).setTypeface(typeface);
        ((TextView) view.findViewById(R.id.tv_type)).setTypeface(typeface);

        return new SuperViewHolder(view);
    }

    @Override
    protected void onBindItemViewHolder(SuperViewHolder holder, int position) {
        final View itemView = holder.itemView;
        TextView indexView = holder.getView(R.id.tv_index);
        TextView songNameView = holder.getView(R.id.tv_name);
        TextView singerNamesView = holder.getView(R.id.tv_singer_names);
        TextView typeView = holder.getView(R.id.tv_type);

        final DemandMedia demandMedia = getDataList().get(position);

        // When markable, the item id and position are passed to the base mark on every bind, and
        // deletion later unmarks by id.
        if (isMarkable()) {
            mark(demandMedia.getId(), position);
        }

        // The index shown is the adapter position, so the visible numbering starts at 1 because
        // row 0 hides its index.
        indexView.setText(String.valueOf(position));
        indexView.setBackgroundResource(R.drawable.bg_song_list_item_index_local);
        songNameView.setText(demandMedia.getName());

        if (demandMedia.isMusicScore()) {
            Integer type = demandMedia.getType();
            String typeName;
            // Valid types run from 1 to the label count: with four labels, type 3 shows the
            // prefix, ": " and labels.get(2), while null, 0 or 5 fall back to the default name.
            if (type == null || type < 1 || type > mMusicScoreTypeLabels.size()) {
                typeName = mContext.getString(R.string.def_music_score_type_name);
            } else {
                typeName = mContext.getString(R.string.music_score_type_name_prefix)
                        + ": "
                        + mMusicScoreTypeLabels.get(type - 1);
            }
            typeView.setText(typeName);
            ViewUtils.setViewShown(true, typeView);
        } else {
            if (demandMedia.isSong()) {
                typeView.setText(TextUtils.isEmpty(demandMedia.getTypeName())
                        ? mContext.getString(R.string.def_song_type_name)
                        : demandMedia.getTypeName());
                ViewUtils.setViewShown(true, typeView);
            } else {
                ViewUtils.setViewShown(false, typeView);
            }
        }

        // The " | " separator is added only when the type label is visible, so it never appears in
        // front of the singer names alone.
        String singers = ViewUtils.isVisible(typeView)
                ? " | " + demandMedia.getSingerNames()
                : demandMedia.getSingerNames();
        singerNamesView.setText(singers);

        // Row 0 cannot be clicked, hides its index and buttons, and starts the spectrum animation
        // instead.
        if (position == 0) {
            itemView.setClickable(false);
            indexView.setVisibility(View.INVISIBLE);

            SpectrumView spectrumView = holder.getView(R.id.spectrum_view);
            spectrumView.setFocusable(false);
            spectrumView.setCount(5);
            startVibrate(spectrumView);

            ViewUtils.setViewShown(false, holder.getView(R.id.iv_top));
            ViewUtils.setViewShown(false, holder.getView(R.id.iv_remove));
        } else {
            itemView.setClickable(true);
            indexView.setVisibility(View.VISIBLE);

            // Recycled holders may have shown the spectrum as row 0, so it is hidden explicitly
            // here.
            ViewUtils.setViewShown(false, holder.<SpectrumView>getView(R.id.spectrum_view));

            ImageView topView = holder.getView(R.id.iv_top);
            ImageView removeView = holder.getView(R.id.iv_remove);

            topView.setFocusable(true);
            removeView.setFocusable(true);

            ViewUtils.setViewShown(true, topView);
            // The lambdas capture the position from bind time, and the request later reads the
            // list at that index.
            topView.setOnClickListener(v -> topDemandMedia(demandMedia, position));
            if (mOnBottomListener != null) {
                topView.setOnKeyListener(mHolderItemOnKeyListener);
            }

            ViewUtils.setViewShown(true, removeView);
            removeView.setOnClickListener(v -> deleteOrderSong(position, demandMedia));
            if (mOnBottomListener != null) {
                removeView.setOnKeyListener(mHolderItemOnKeyListener);
            }
        }
    }

    private final View.OnKeyListener mHolderItemOnKeyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Only DPAD_DOWN presses are handled. When focusSearch finds no view below, the
            // listener calls onBottom and consumes the event; otherwise it returns false and
            // normal focus movement proceeds.
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                switch (keyCode) {
                    case KeyEvent.KEYCODE_DPAD_DOWN: {
                        View nextFocus = v.focusSearch(View.FOCUS_DOWN);
                        LogUtils.debug(TAG, "HolderItemOnKeyListener[" + nextFocus + "] >>>>>>>>>>>>>>>>>>>>");
                        if (nextFocus == null && mOnBottomListener != null) {
                            mOnBottomListener.onBottom();
                            return true;
                        }
                        break;
                    }
                }
            }
            return false;
        }
    };

    /**
     * 置顶点歌
     *
     * @param demandMedia 要置顶的歌曲
     * @param position    歌曲所在的位置
     */
    private void topDemandMedia(DemandMedia demandMedia, Integer position) {
        // Index 1 is already the first slot after row 0, so there is nothing to move.
        if (position == 1) {
            // 如果已经是第一位, 则无需再重新置顶点歌
            return;
        }
        if (mIsDoingTop) {
            // 之前其他操作还没有结束，则此次操作作废
            return;
        }
        if (mTopDemandMedia != null && mTopDemandMedia.getId().equals(demandMedia.getId())) {
            return;
        }

        mTopDemandMedia = demandMedia;
        mIsDoingTop = true;

        // The emitter sends one onNext with the MediaManager result and no onComplete; an
        // exception thrown inside reaches the error handler.
        Observable<Boolean> demandReq = Observable.create(e -> {
            e.onNext(MediaManager.getInstance()
                    .topDemandMedia(mContext, demandMedia, position, DEBUG));
        });

        mCompositeDisposable.add(
                demandReq.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                isOk -> {
                                    if (isOk) {
                                        LogUtils.info(TAG, ">>>>>>>>>>>>>>>>>>>>>>>> top: " + position);
                                        // On success the item at the clicked position is moved to
                                        // index 1. For example, with [a,b,c,d,e] and position 4,
                                        // the list becomes [a,e,b,c,d], and items from index 1
                                        // onward are redrawn with count position + 1.
                                        DemandMedia orderSong = getDataList().get(position);
                                        getDataList().remove(orderSong);
                                        getDataList().add(1, orderSong);

                                        notifyItemRangeChanged(1, position + 1);
                                    } else {
                                        CustomToastManager.getInstance(mContext).showErrorToast(R.string.msg_top_order_song_error);
                                    }
                                    // The flag is cleared in both the result handler and the error
                                    // handler, so a failed request does not block later tops.
                                    mIsDoingTop = false;
                                },
                                error -> {
                                    mIsDoingTop = false;
                                    LogUtils.error(TAG, "Failed to topDemandMedia", error);
                                }
                        )
        );
    }

    /**
     * Public so that callers can delete without a click. A null position switches removal to an id
     * search.
     */
    public void deleteOrderSong(Integer position, DemandMedia demandMedia) {
        if (mIsDoingDelete) {
            return;
        }

        mIsDoingDelete = true;

        Observable<Boolean> deleteReq = Observable.create(e -> {
            e.onNext(MediaManager.getInstance().deleteDemandMedia(mContext, demandMedia, DEBUG));
        });

        mCompositeDisposable.add(
                deleteReq.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                isOk -> {
                                    if (isOk) {
                                        // Removal happens only after the server-side delete
                                        // reports success; a false result shows an error toast and
                                        // leaves the list unchanged.
                                        removeDemandMediaById(position, demandMedia.getId());
                                    } else {
                                        CustomToastManager.getInstance(mContext).showErrorToast(R.string.msg_delete_song_error);
                                    }
                                    mIsDoingDelete = false;
                                },
                                error -> {
                                    mIsDoingDelete = false;
                                    LogUtils.error(TAG, "Failed to deleteOrderSong", error);
                                }
                        )
        );
    }

    private void removeDemandMediaById(Integer position, Integer demandMediaId) {
        LogUtils.debug(TAG, "Delete OrderSong position = " + position);
        // With a known position, the item is unmarked by id and removed through the base remove.
        if (position != null) {
            if (isMarkable()) {
                unmark(demandMediaId);
            }
            remove(position);
        } else {
            // Without a position, the list is scanned and only the first item with a matching id
            // is removed directly through the iterator.
            List<DemandMedia> demandMedias = getDataList();
            if (!CollectionUtils.isEmpty(demandMedias)) {
                Iterator<DemandMedia> iterator = demandMedias.iterator();
                while (iterator.hasNext()) {
                    DemandMedia demandMedia = iterator.next();
                    if (demandMedia.getId().equals(demandMediaId)) {
                        LogUtils.debug(TAG, "** Delete DemandMedia from list: " + demandMedia);
                        iterator.remove();
                        break;
                    }
                }
            }
        }
    }

    /**
     * Any previous animation is disposed first, then vibrate is called every 300 ms.
     * Observable.interval emits on RxJava's computation scheduler by default, so vibrate runs on
     * that scheduler's thread.
     */
    private void startVibrate(SpectrumView spectrumView) {
        stopVibrate();
        ViewUtils.setViewShown(true, spectrumView);
        mVibrateDisposable = Observable.interval(300, TimeUnit.MILLISECONDS)
                .subscribe(aLong -> spectrumView.vibrate(),
                        e -> {
                            LogUtils.error(TAG, "failed to vibrate, error message : " + e.getMessage());
                            e.printStackTrace();
                        });
    }

    private void stopVibrate() {
        if (mVibrateDisposable != null && !mVibrateDisposable.isDisposed()) {
            mVibrateDisposable.dispose();
        }
    }

    /**
     * Overrides the payload bind without calling super. It only restarts the animation on this
     * holder's spectrum view, whatever the position.
     */
    @Override
    public void onBindViewHolder(SuperViewHolder holder, int position, List<Object> payloads) {
        stopVibrate();
        startVibrate(holder.getView(R.id.spectrum_view));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing the composite cancels any pending top or delete request, so their handlers no
        // longer touch the list or the busy flags after destroy.
        if (mCompositeDisposable != null && !mCompositeDisposable.isDisposed()) {
            mCompositeDisposable.dispose();
        }
        stopVibrate();
    }
}
