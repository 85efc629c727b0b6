/*
 * Shows the order queue, where row 0 is the current song and rows 1 and up can be moved to the top
 * or deleted. Row 0 hides its index, top and remove controls and is not focusable. Instead it
 * shows a spectrum view animated by a 300 ms timer. Only one timer runs at a time, because every
 * start disposes the previous one. Top and delete go through SongManager, each guarded by its own
 * in-flight flag, and change the list only after the manager confirms. When a bottom listener is
 * given, pressing down on a top or remove icon with nothing focusable below it reports reaching
 * the bottom.
 */
package com.galralor.iktv.adapter;

import android.content.Context;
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
import com.galralor.iktv.entity.OrderSong;
import com.galralor.iktv.helper.SongManager;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class OrderSongAdapter extends BaseRecyclerViewAdapter<OrderSong> {

    private static final String TAG = "OrderSongAdapter";

    private final Context mContext;
    private final LayoutInflater mLayoutInflater;
    private final CompositeDisposable mCompositeDisposable;
    private final IRecyclerViewOnBottomListener mOnBottomListener;
    /**
     * The single animation timer shared by all rows, so only the last row it was started for
     * animates.
     */
    private Disposable mVibrateDisposable;
    private boolean mIsDoingDelete;
    private boolean mIsDoingTop;
    /**
     * The last song a top request was sent for. It stays set after success or failure, so the same
     * song can't be topped again until a different one is.
     */
    private OrderSong mTopOrderSong;

    public OrderSongAdapter(final Context context, final boolean isMarkable) {
        this(context, isMarkable, null);
    }

    public OrderSongAdapter(final Context context, final boolean isMarkable,
                            final IRecyclerViewOnBottomListener onBottomListener) {
        super(isMarkable);

        mContext = context;
        mOnBottomListener = onBottomListener;
        mLayoutInflater = LayoutInflater.from(context);
        mCompositeDisposable = new CompositeDisposable();
    }

    @Override
    protected SuperViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        final View itemView = mLayoutInflater.inflate(R.layout.list_item_song, parent, false);
        ((TextView) itemView.findViewById(R.id.tv_index)).setTypeface(
                StyleManager.getInstance(mContext).getTypeface());
        ((TextView) itemView.findViewById(R.id.tv_name)).setTypeface(
                StyleManager.getInstance(mContext).getTypeface());
        ((TextView) itemView.findViewById(R.id.tv_singer_names)).setTypeface(
                StyleManager.getInstance(mContext).getTypeface());

        return new SuperViewHolder(itemView);
    }

    @Override
    protected void onBindItemViewHolder(SuperViewHolder holder, int position) {
        final View itemView = holder.itemView;

        final TextView indexTv = holder.getView(R.id.tv_index);
        final TextView nameTv = holder.getView(R.id.tv_name);
        final TextView singerNamesTv = holder.getView(R.id.tv_singer_names);

        final OrderSong orderSong = getDataList().get(position);

        if (isMarkable()) {
            mark(orderSong.getId(), position);
        }

        // Index is not shifted by one because row 0's index is hidden, so the first queued song
        // after it shows 1.
        indexTv.setText(String.valueOf(position));
        nameTv.setText(orderSong.getName());
        singerNamesTv.setText(orderSong.getSingerNames());

        // Row 0 is set up fully in both branches because holders are recycled: a holder that was
        // row 0 must get its focus, index and icons back when rebound lower down.
        if (position == 0) {
            itemView.setFocusable(false);
            itemView.setClickable(false);

            indexTv.setVisibility(View.INVISIBLE);

            final SpectrumView spectrumView = holder.getView(R.id.spectrum_view);
            spectrumView.setFocusable(false);
            spectrumView.setCount(5);
            // startVibrate disposes any earlier timer first, so rebinding row 0 never leaves two
            // timers running.
            startVibrate(spectrumView);

            ViewUtils.setViewShown(false, holder.getView(R.id.iv_top));
            ViewUtils.setViewShown(false, holder.getView(R.id.iv_remove));
        } else {
            itemView.setFocusable(true);
            itemView.setClickable(true);

            indexTv.setVisibility(View.VISIBLE);

            ViewUtils.setViewShown(false, holder.getView(R.id.spectrum_view));

            ImageView topIv = holder.getView(R.id.iv_top);
            ImageView removeIv = holder.getView(R.id.iv_remove);

            ViewUtils.setViewShown(true, topIv);
            // The song and position are captured at bind time.
            topIv.setOnClickListener(v -> topOrderSong(orderSong, position));
            // Key listeners are attached only when there is a bottom listener to call.
            if (mOnBottomListener != null) {
                topIv.setOnKeyListener(mHolderItemOnKeyListener);
            }

            ViewUtils.setViewShown(true, removeIv);
            removeIv.setOnClickListener(v -> deleteOrderSong(position, orderSong));
            if (mOnBottomListener != null) {
                removeIv.setOnKeyListener(mHolderItemOnKeyListener);
            }
        }
    }

    @Override
    public void onBindViewHolder(SuperViewHolder holder, int position, List<Object> payloads) {
        // An empty payload list takes the normal full bind. Any payload, whatever its content,
        // only restarts the animation on this holder's spectrum view.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
            return;
        }
        stopVibrate();
        startVibrate(holder.getView(R.id.spectrum_view));
    }

    private void topOrderSong(final OrderSong clickedOrderSong, final Integer position) {
        // Row 1 already comes right after the current song, so topping it sends no request.
        if (position == 1) {
            return;
        }
        if (mIsDoingTop) {
            return;
        }
        // Clicking the song that was last topped is ignored.
        if (mTopOrderSong != null && mTopOrderSong.getId().equals(clickedOrderSong.getId())) {
            return;
        }

        mTopOrderSong = clickedOrderSong;
        mIsDoingTop = true;

        // The false argument is passed straight to SongManager. Worked example: with rows
        // [current, a, b, c, d] and d at position 4, a success removes d and inserts it at index
        // 1, giving [current, d, a, b, c].
        mCompositeDisposable.add(SongManager.getInstance(mContext).topOrderSong(clickedOrderSong, position, false)
                .subscribe(isTopped -> {
                    if (isTopped) {
                        LogUtils.error(TAG, ">>>>>>>>>>>>>>>>>>>>>>>> top: " + position);
                        final OrderSong topOrderSong = getDataList().get(position);
                        getDataList().remove(topOrderSong);
                        getDataList().add(1, topOrderSong);
                        // Rebinds the rows from index 1 so the shifted songs redraw with new index
                        // labels and with click handlers capturing their new positions.
                        notifyItemRangeChanged(1, position + 1);
                    } else {
                        CustomToastManager.getInstance(mContext).showErrorToast(R.string.msg_top_order_song_error);
                    }
                    mIsDoingTop = false;
                }, error -> {
                    mIsDoingTop = false;
                    LogUtils.error(TAG, "Failed to topOrderSong", error);
                }));
    }

    /**
     * 删除点歌
     */
    public void deleteOrderSong(final Integer position, final OrderSong orderSong) {
        // Deletes one song at a time: taps made while a delete is pending are dropped, not queued.
        // A false result shows an error toast and leaves the list as is.
        if (mIsDoingDelete) {
            return;
        }
        mIsDoingDelete = true;

        mCompositeDisposable.add(SongManager.getInstance(mContext).deleteOrderSong(orderSong, false)
                .subscribe(isDeleted -> {
                    if (isDeleted) {
                        removeOrderSongById(position, orderSong.getId());
                    } else {
                        CustomToastManager.getInstance(mContext).showErrorToast(R.string.msg_delete_song_error);
                    }
                    mIsDoingDelete = false;
                }, error -> {
                    mIsDoingDelete = false;
                    LogUtils.error(TAG, "Failed to deleteOrderSong", error);
                }));
    }

    /**
     * 根据指定position或从点歌列表查找id删除点歌
     */
    private void removeOrderSongById(final Integer position, final Integer id) {
        LogUtils.debug(TAG, "Delete OrderSong position = " + position);

        // A non-null position removes that row directly and unmarks it by id.
        if (position != null) {
            if (isMarkable()) {
                unmark(id);
            }
            remove(position);
        } else {
            // With no position, the list is scanned by id and only the first match is taken out of
            // the data list. This branch calls no unmark or remove.
            final List<OrderSong> orderSongList = getDataList();

            if (!CollectionUtils.isEmpty(orderSongList)) {
                for (final Iterator<OrderSong> iterator = orderSongList.iterator(); iterator.hasNext(); ) {
                    final OrderSong orderSong = iterator.next();

                    if (orderSong.getId().equals(id)) {
                        LogUtils.debug(TAG, "** Delete OrderSong from list: " + orderSong);
                        iterator.remove();
                        break;
                    }
                }
            }
        }
    }

    /**
     * Exactly one timer exists after this call, and the view is made visible before it starts.
     */
    private void startVibrate(final SpectrumView view) {
        stopVibrate();

        ViewUtils.setViewShown(true, view);

        // Emits every 300 ms until disposed, calling vibrate on the view each time. An error ends
        // the timer after it is logged.
        mVibrateDisposable = Observable.interval(300, TimeUnit.MILLISECONDS)
                .subscribe(aLong -> {
                    view.vibrate();
                }, error -> {
                    LogUtils.error(TAG, "failed to vibrate, error message : " + error.getMessage());
                    error.printStackTrace();
                });
    }

    private void stopVibrate() {
        if (mVibrateDisposable != null && !mVibrateDisposable.isDisposed()) {
            mVibrateDisposable.dispose();
        }
    }

    private final View.OnKeyListener mHolderItemOnKeyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Only key-down events are handled, so each press is seen once.
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                switch (keyCode) {
                    case KeyEvent.KEYCODE_DPAD_DOWN:
                        final View nextView = v.focusSearch(View.FOCUS_DOWN);
                        LogUtils.debug(TAG, "HolderItemOnKeyListener[" + nextView + "] >>>>>>>>>>>>>>>>>>>>");
                        // The bottom is reached only when focus search finds no view below. The
                        // event is then consumed; otherwise false lets normal focus movement go
                        // ahead.
                        if (nextView == null && mOnBottomListener != null) {
                            mOnBottomListener.onBottom();
                            return true;
                        }
                        break;
                }
            }
            return false;
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Disposing the composite cancels pending top and delete requests so their callbacks don't
        // run after destruction; the animation timer is separate and needs its own stop.
        if (mCompositeDisposable != null && !mCompositeDisposable.isDisposed()) {
            mCompositeDisposable.dispose();
        }
        stopVibrate();
    }
}
