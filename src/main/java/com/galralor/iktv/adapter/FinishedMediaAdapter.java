/*
 * Lists finished songs and music scores and lets a click order one again. Each bind fills the
 * index, name, type label and singer names and sets a click listener. A click checks the order
 * limit, then looks up the current song or score by number on an io thread. If the result passes
 * its checks, the order is placed in a second io call, and a toast shows the outcome on the main
 * thread. Every subscription is added to one CompositeDisposable, and onDestroy disposes it so
 * pending lookups stop calling back into a torn-down list.
 */
package com.galralor.iktv.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galralor.commons.helper.CustomToastManager;
import com.galralor.commons.helper.StyleManager;
import com.galralor.commons.util.LogUtils;
import com.galralor.commons.util.ViewUtils;
import com.galralor.commons.widget.recycler.IRecyclerViewOnBottomListener;
import com.galralor.desktop.base.BaseRecyclerViewAdapter;
import com.galralor.desktop.base.SuperViewHolder;
import com.galralor.iktv.R;
import com.galralor.iktv.entity.DemandMedia;
import com.galralor.iktv.entity.FinishedMedia;
import com.galralor.iktv.entity.Media;
import com.galralor.iktv.helper.DemandMediaManager;
import com.galralor.iktv.helper.MediaManager;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;
import java.util.List;

public class FinishedMediaAdapter extends BaseRecyclerViewAdapter<FinishedMedia> {
    private static final String TAG = FinishedMediaAdapter.class.getSimpleName();

    private static final boolean DEBUG = false;

    private final Context mContext;
    private final IRecyclerViewOnBottomListener mOnBottomListener;
    private final LayoutInflater mLayoutInflater;
    private final CompositeDisposable mCompositeDisposable;
    /**
     * Score type n, counted from 1, maps to element n-1 of this array.
     */
    private final List<String> mMusicScoreTypeLabels;

    private Disposable mVibrateDisposable;

    private DemandMedia mTopDemandMedia;
    private boolean mIsDoingTop;
    private boolean mIsDoingDelete;

    public FinishedMediaAdapter(Context context, boolean markable) {
        this(context, markable, null);
    }

    public FinishedMediaAdapter(Context context, boolean markable, IRecyclerViewOnBottomListener onBottomListener) {
        // The base class receives the markable flag and reports it through isMarkable.
        super(markable);
        mContext = context;
        mOnBottomListener = onBottomListener;
        mLayoutInflater = LayoutInflater.from(context);
        mCompositeDisposable = new CompositeDisposable();

        Resources resources = mContext.getResources();
        mMusicScoreTypeLabels = Arrays.asList(resources.getStringArray(R.array.music_score_type_labels));
    }

    @Override
    protected SuperViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View itemView = mLayoutInflater.inflate(R.layout.list_item_song, parent, false);
        // The view starts unfocusable and bind makes it focusable and clickable, so only bound
        // rows take focus.
        itemView.setFocusable(false);

        Typeface typeface = StyleManager.getInstance(mContext).getTypeface();
        ((TextView) itemView.findViewById(R.id.tv_index)).setTypeface(typeface);
        ((TextView) itemView.findViewById(R.id.tv_name)).setTypeface(typeface);
        ((TextView) itemView.findViewById(R.id.tv_singer_names)).setTypeface(typeface);
        ((TextView) itemView.findViewById(R.id.tv_type)).setTypeface(typeface);

        return new SuperViewHolder(itemView);
    }

    @Override
    protected void onBindItemViewHolder(SuperViewHolder holder, int position) {
        // The position is captured for the click lambda, which reads the list again at click time;
        // if the data changes without a rebind, the click takes whatever item now sits at that
        // index.
        final int index = position;
        View itemView = holder.itemView;
        TextView tvIndex = holder.getView(R.id.tv_index);
        TextView tvName = holder.getView(R.id.tv_name);
        TextView tvSingerNames = holder.getView(R.id.tv_singer_names);
        TextView tvType = holder.getView(R.id.tv_type);

        FinishedMedia finishedMedia = getDataList().get(position);

        if(isMarkable()) {
            // When markable, the item's id and row position are handed to the base class's mark.
            mark(finishedMedia.getId(), position);
        }

        // Positions are shown counting from 1, so row 0 reads "1".
        tvIndex.setText(String.valueOf(index+1));
        tvIndex.setBackgroundResource(R.drawable.bg_song_list_item_index_local);

        tvName.setText(finishedMedia.getName());

        if(finishedMedia.isMusicScore()) {
            Integer type = finishedMedia.getType();
            // With three labels, type 2 shows the prefix, ": " and the second label; a type of
            // null, 0 or 4 shows the default score type name instead.
            String typeName = type == null || type < 1 || type > mMusicScoreTypeLabels.size()
                    ? mContext.getString(R.string.def_music_score_type_name)
                    : mContext.getString(R.string.music_score_type_name_prefix) + ": " + mMusicScoreTypeLabels.get(type-1);
            tvType.setText(typeName);
            ViewUtils.setViewShown(true, tvType);
        } else if(finishedMedia.isSong()) {
            // A song without a type name still shows a type, the default song type name.
            String typeName = TextUtils.isEmpty(finishedMedia.getTypeName())
                    ? mContext.getString(R.string.def_song_type_name)
                    : finishedMedia.getTypeName();
            tvType.setText(typeName);
            ViewUtils.setViewShown(true, tvType);
        } else {
            ViewUtils.setViewShown(false, tvType);
        }

        // The " | " separator is added only when the type view is shown, giving for example "Pop"
        // then " | singer"; other media show the singer names alone. This relies on the visibility
        // set just above.
        String singerNames = ViewUtils.isVisible(tvType)
                ? " | " + finishedMedia.getSingerNames()
                : finishedMedia.getSingerNames();
        tvSingerNames.setText(singerNames);

        itemView.setFocusable(true);
        itemView.setClickable(true);
        // A new listener is set on every bind because holders are recycled between items.
        itemView.setOnClickListener(v -> demandMedia(getDataList().get(index)));
    }

    private void demandMedia(FinishedMedia finishedMedia) {
        // The order limit is checked before any lookup; at the limit a warning toast shows and
        // nothing is fetched.
        final boolean allowedDemand = DemandMediaManager.getInstance(mContext).checkDemandMediasCount();
        if(!allowedDemand) {
            CustomToastManager.getInstance(mContext).showWarnToast(R.string.msg_order_songs_limit);
            return;
        }

        // Media that is neither a song nor a score is ignored on click.
        if(finishedMedia.isSong()) {
            mCompositeDisposable.add(
                    MediaManager.getInstance()
                            .getSongByNumber(mContext, finishedMedia.getNumber())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(song -> {
                                boolean valid = song.isValid();
                                if(valid && song.getCopyRight() != null
                                        && song.getCopyRight() <= MediaManager.getInstance().getSongCopyRightLevel(mContext)) {
                                    doDemandMedia(song);
                                }
                            }, throwable -> LogUtils.error(TAG, "demandMedia error", throwable)));
        } else if(finishedMedia.isMusicScore()) {
            mCompositeDisposable.add(
                    MediaManager.getInstance()
                            .getMusicScoreByNumber(mContext, finishedMedia.getNumber())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(musicScore -> {
                                if(musicScore.isValid()){
                                    doDemandMedia(musicScore);
                                }
                            }, throwable -> LogUtils.error(TAG, "demandMedia error", throwable)));
        }
    }

    private void doDemandMedia(Media media) {
        // The blocking order call runs on an io thread and emits its single boolean result to the
        // main thread.
        mCompositeDisposable.add(Observable.create((ObservableOnSubscribe<Boolean>) emitter -> {
            boolean ret = MediaManager.getInstance().demandMedia(mContext, media);
            emitter.onNext(ret);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ret -> {
                    // True shows a success toast with the media name and false an error toast; a
                    // thrown error is only logged, with no toast.
                    if(ret) {
                        CustomToastManager.getInstance(mContext).showInfoToast(
                                mContext.getString(R.string.msg_order_song_success, media.getName()));
                    } else {
                        CustomToastManager.getInstance(mContext).showErrorToast(R.string.msg_order_song_error);
                    }
                }, throwable -> {
                    LogUtils.error(TAG, "doDemandMedia error.", throwable);
                }));
    }

    @Override
    public void onBindViewHolder(SuperViewHolder holder, int position, List<Object> payloads) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Once disposed, the CompositeDisposable also disposes any subscription added later, so
        // clicks after onDestroy cannot deliver results.
        if(mCompositeDisposable != null && !mCompositeDisposable.isDisposed()) {
            mCompositeDisposable.dispose();
        }
    }

    private final View.OnKeyListener mHolderItemOnKeyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            if(event.getAction() == KeyEvent.ACTION_DOWN) {
                if(keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                    View nextFocus = v.focusSearch(View.FOCUS_DOWN);
                    LogUtils.debug(TAG, "HolderItemOnKeyListener[" + nextFocus + "] >>>>>>>>>>>>>>>>>>>>");

                    if(nextFocus == null && mOnBottomListener != null) {
                        mOnBottomListener.onBottom();
                        return true;
                    }
                }
            }
            return false;
        }
    };
}
