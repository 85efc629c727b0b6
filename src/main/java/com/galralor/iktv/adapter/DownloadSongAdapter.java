/*
 * Lists songs queued for download, one row each with a one-based index, name, singers, a progress
 * bar, a status icon and a remove button. A full bind takes the status icon from the download
 * manager's task for the song's download file. It falls back to the status stored on the song when
 * that task is neither waiting nor downloading. A bind with payloads changes only the icon and
 * progress, using the stored status alone. Removal goes through SongManager one request at a time,
 * and the row is dropped only after the manager confirms. Pending requests are disposed in
 * onDestroy.
 */
package com.galralor.iktv.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.galralor.commons.helper.StyleManager;
import com.galralor.commons.http.DownloadManager;
import com.galralor.commons.util.LogUtils;
import com.galralor.desktop.base.BaseRecyclerViewAdapter;
import com.galralor.desktop.base.SuperViewHolder;
import com.galralor.iktv.R;
import com.galralor.iktv.entity.DownloadSong;
import com.galralor.iktv.helper.SongManager;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class DownloadSongAdapter extends BaseRecyclerViewAdapter<DownloadSong> {

    private static final String TAG = "DownloadSongAdapter";

    private static final boolean DEBUG = false;

    private final Context mContext;
    private final LayoutInflater mInflater;
    /**
     * Holds the removal subscriptions so onDestroy can cancel any still pending, keeping their
     * callbacks from touching the list afterwards.
     */
    private final CompositeDisposable mCompositeDisposable;
    /**
     * True while a removal request is in flight. It is set before subscribing and cleared in both
     * the success and error callbacks, so a tap on any row's remove button is ignored until the
     * earlier request ends.
     */
    private boolean mIsDoingRemove;
    private Disposable mRemoveDownloadSongDisposable;

    public DownloadSongAdapter(final Context context, final boolean isMarkable) {
        super(isMarkable);

        mContext = context;
        mInflater = LayoutInflater.from(context);
        mCompositeDisposable = new CompositeDisposable();
        mIsDoingRemove = false;
    }

    @Override
    protected SuperViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        final View view = mInflater.inflate(R.layout.list_item_download_song, parent, false);

        final TextView indexTv = view.findViewById(R.id.tv_index);
        indexTv.setTypeface(StyleManager.getInstance(mContext).getTypeface());
        final TextView nameTv = view.findViewById(R.id.tv_name);
        nameTv.setTypeface(StyleManager.getInstance(mContext).getTypeface());
        final TextView singerNamesTv = view.findViewById(R.id.tv_singer_names);
        singerNamesTv.setTypeface(StyleManager.getInstance(mContext).getTypeface());

        view.setFocusable(true);

        return new SuperViewHolder(view);
    }

    @Override
    protected void onBindItemViewHolder(final SuperViewHolder holder, final int position) {
        final TextView indexTv = holder.getView(R.id.tv_index);
        final TextView nameTv = holder.getView(R.id.tv_name);
        final TextView singerNamesTv = holder.getView(R.id.tv_singer_names);

        final DownloadSong downloadSong = getDataList().get(position);

        // The song's number is the mark key here, and removeDownloadSong unmarks with the same
        // number.
        if (isMarkable()) {
            mark(downloadSong.getNumber(), position);
        }

        // Position 0 is shown as 1.
        indexTv.setText(String.valueOf(position + 1));
        nameTv.setText(getDataList().get(position).getName());
        singerNamesTv.setText(getDataList().get(position).getSingerNames());

        final ProgressBar progressBar = holder.getView(R.id.progressbar);
        // Reset because a recycled holder may still show another song's value; this bind never
        // sets a nonzero progress, only the payload bind does.
        progressBar.setProgress(0);

        final ImageView statusIv = holder.getView(R.id.iv_status);
        // The task is looked up by the path of the song's download file. A waiting or downloading
        // task wins over the stored song status, which is read only otherwise: a song stored as
        // 103 whose task is downloading shows the loading icon.
        final Integer status = DownloadManager.getInstance(mContext).getTaskStatus(
                SongManager.getInstance(mContext).getDownloadFile(downloadSong.getNumber()).getPath());
        if (status == DownloadManager.STATUS_WAITING) {
            statusIv.setImageResource(R.drawable.ic_pb_waiting);
        } else if (status == DownloadManager.STATUS_DOWNLOADING) {
            statusIv.setImageResource(R.drawable.ic_pb_loading);
        } else if (downloadSong.getStatus() == 104) {
            statusIv.setImageResource(R.drawable.ic_pb_finish);
        } else if (downloadSong.getStatus() == 103) {
            statusIv.setImageResource(R.drawable.ic_pb_error);
        } else {
            statusIv.setImageResource(R.drawable.ic_pb_pause);
        }

        ImageView removeIv = holder.getView(R.id.iv_remove);
        // Position is captured at bind time, so the size check guards against a list that has
        // shrunk since; the song removed is whichever one sits at that index at click time.
        removeIv.setOnClickListener(v -> {
            if (getDataList().size() > position) {
                removeDownloadSong(getDataList().get(position), position);
            }
        });
    }

    /**
     * Rebind with payloads: the payload contents are not read. A status code other than the five
     * listed leaves the previous icon in place, and only code 102 moves the progress bar.
     */
    @Override
    protected void onBindItemViewHolder(final SuperViewHolder holder, final int position,
                                        final List<Object> payloads) {
        final ImageView statusIv = holder.getView(R.id.iv_status);
        final ProgressBar progressBar = holder.getView(R.id.progressbar);

        final DownloadSong downloadSong = getDataList().get(position);

        switch (downloadSong.getStatus()) {
            case 100:
                statusIv.setImageResource(R.drawable.ic_pb_pause);
                break;
            case 101:
                statusIv.setImageResource(R.drawable.ic_pb_waiting);
                break;
            case 102:
                statusIv.setImageResource(R.drawable.ic_pb_loading);
                // A null progress is shown as 0.
                progressBar.setProgress(downloadSong.getProgress() != null ? downloadSong.getProgress() : 0);
                break;
            case 104:
                statusIv.setImageResource(R.drawable.ic_pb_finish);
                break;
            case 103:
                statusIv.setImageResource(R.drawable.ic_pb_error);
                break;
        }
    }

    private void removeDownloadSong(DownloadSong downloadSong, int position) {
        if (mIsDoingRemove) {
            return;
        }
        mIsDoingRemove = true;

        // On a true result the row is unmarked, using the same number key as in bind, and then
        // removed. A false result leaves the list unchanged. The guard is released on every
        // outcome, including errors.
        mCompositeDisposable.add(SongManager.getInstance(mContext).removeDownloadSong(downloadSong, position)
                .subscribe(isRemoved -> {
                    if (isRemoved) {
                        if (isMarkable()) {
                            unmark(downloadSong.getNumber());
                        }
                        remove(position);
                    }
                    mIsDoingRemove = false;
                }, error -> {
                    mIsDoingRemove = false;
                    LogUtils.error(TAG, "Failed to doRemoveDownloadSong", error);
                }));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (mCompositeDisposable != null && !mCompositeDisposable.isDisposed()) {
            mCompositeDisposable.dispose();
        }
        if (mRemoveDownloadSongDisposable != null && !mRemoveDownloadSongDisposable.isDisposed()) {
            mRemoveDownloadSongDisposable.dispose();
        }
    }
}
