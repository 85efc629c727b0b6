/*
 * Shows download entries as rows with an index, name, type label, singers, a progress bar and a
 * status icon, and turns row clicks into starting or stopping that entry's download. Each entry's
 * download task is keyed by the target file path from MediaHelper. A full bind reads the live task
 * state from DownloadManager, while a PAYLOAD_UPDATE_STATUS rebind reads the status stored on the
 * DownloadMedia. Deleting and starting run their work on the io scheduler and apply results on the
 * main thread. Every such subscription goes into one CompositeDisposable that onDestroy disposes.
 * Stopping writes status 100 to the entry and posts an UpdateDownloadMediaEvent on RxBus.
 */
package com.galralor.iktv.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.galralor.commons.helper.RxBus;
import com.galralor.commons.helper.StyleManager;
import com.galralor.commons.http.DownloadManager;
import com.galralor.commons.util.CollectionUtils;
import com.galralor.commons.util.FileUtils;
import com.galralor.commons.util.LogUtils;
import com.galralor.commons.util.ViewUtils;
import com.galralor.desktop.base.BaseRecyclerViewAdapter;
import com.galralor.desktop.base.SuperViewHolder;
import com.galralor.iktv.R;
import com.galralor.iktv.dialog.ConfirmDialog;
import com.galralor.iktv.entity.DownloadMedia;
import com.galralor.iktv.event.MediaEvent;
import com.galralor.iktv.helper.MediaDownloadManager;
import com.galralor.iktv.helper.MediaHelper;
import com.galralor.iktv.helper.MediaManager;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The markable flag decides whether rows are tracked by number through mark/unmark and whether
 * deletion finds the row by number or by object.
 */
public class DownloadMediaAdapter extends BaseRecyclerViewAdapter<DownloadMedia> {

    private static final String TAG = DownloadMediaAdapter.class.getSimpleName();

    private static final boolean DEBUG = false;

    // Payloads for changing progressbar image
    public static final int PAYLOAD_UPDATE_STATUS = 1;

    private final Context mContext;
    private final LayoutInflater mInflater;

    /**
     * Labels are looked up by type minus one, so type 1 reads index 0 and the order of the string
     * array fixes which label each type gets.
     */
    private final List<String> mMusicScoreTypeLabels;
    private final List<String> mImageScoreTypeLabels;

    /**
     * Holds the subscriptions from the delete and start methods. Once onDestroy has disposed it,
     * any disposable added later is disposed at once by RxJava.
     */
    private final CompositeDisposable mCompositeDisposable;

    public DownloadMediaAdapter(Context context, boolean markable) {
        super(markable);
        mContext = context;
        mInflater = LayoutInflater.from(context);

        mCompositeDisposable = new CompositeDisposable();
        mMusicScoreTypeLabels = Arrays.asList(context.getResources().getStringArray(R.array.music_score_type_labels));
        mImageScoreTypeLabels = Arrays.asList(context.getResources().getStringArray(R.array.image_score_type_labels));
    }

    @Override
    protected SuperViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false keeps the row's layout params from the parent
        // and leaves attaching to the RecyclerView.
        View view = mInflater.inflate(R.layout.list_item_download_song, parent, false);
        // The row itself is not focusable, while the status and remove icons are made focusable in
        // the bind, so focus lands on the icons.
        view.setFocusable(false);

        // The typeface is set once per created holder because recycled holders keep it and the
        // bind only changes text.
        Typeface typeface = StyleManager.getInstance(mContext).getTypeface();
        TextView tvIndex = view.findViewById(R.id.tv_index);
        TextView tvName = view.findViewById(R.id.tv_name);
        TextView tvSingers = view.findViewById(R.id.tv_singer_names);
        TextView tvType = view.findViewById(R.id.tv_type);
        tvIndex.setTypeface(typeface);
        tvName.setTypeface(typeface);
        tvSingers.setTypeface(typeface);
        tvType.setTypeface(typeface);
        return new SuperViewHolder(view);
    }

    @Override
    protected void onBindItemViewHolder(SuperViewHolder holder, int position) {
        TextView tvIndex = holder.getView(R.id.tv_index);
        TextView tvName = holder.getView(R.id.tv_name);
        TextView tvSingers = holder.getView(R.id.tv_singer_names);
        TextView tvType = holder.getView(R.id.tv_type);
        DownloadMedia downloadMedia = getDataList().get(position);
        // Records the entry's number with its row so getPosition and unmark in
        // doDeleteDownloadMedia can work by number.
        if (isMarkable()) {
            mark(downloadMedia.getNumber(), position);
        }
        // Shown index is 1-based, so position 0 displays "1".
        tvIndex.setText(String.valueOf(position + 1));
        tvName.setText(downloadMedia.getName());
        Integer type = downloadMedia.getType();
        // Music and image scores print a prefix plus a label, or a default name when the type is
        // out of range. With three labels, type 2 gives "prefix: " plus the second label; type
        // null, 0 or 4 gives the default name.
        if (downloadMedia.isMusicScore()) {
            String scoreTypeName;
            if (type != null && type >= 1 &&
                    type <= mMusicScoreTypeLabels.size()) {
                scoreTypeName = mContext.getString(R.string.music_score_type_name_prefix) + ": " +
                        mMusicScoreTypeLabels.get(type - 1);
            } else {
                scoreTypeName = mContext.getString(R.string.def_music_score_type_name);
            }
            tvType.setText(scoreTypeName);
            ViewUtils.setViewShown(true, tvType);
        } else if (downloadMedia.isImageScore()) {
            String scoreTypeName;
            if (type != null && type >= 1 &&
                    type <= mImageScoreTypeLabels.size()) {
                scoreTypeName = mContext.getString(R.string.image_score_type_name_prefix) + ": " +
                        mImageScoreTypeLabels.get(type - 1);
            } else {
                scoreTypeName = mContext.getString(R.string.def_image_score_type_name);
            }
            tvType.setText(scoreTypeName);
            ViewUtils.setViewShown(true, tvType);
        } else if (downloadMedia.isSong()) {
            String typeName = TextUtils.isEmpty(downloadMedia.getTypeName()) ?
                    mContext.getString(R.string.def_song_type_name) : downloadMedia.getTypeName();
            tvType.setText(typeName);
            ViewUtils.setViewShown(true, tvType);
        } else {
            // Any other kind hides the type view, which also drops the separator before the
            // singers below.
            ViewUtils.setViewShown(false, tvType);
        }
        // The " | " separator is added only while the type view is visible, so the line reads
        // "type | singers" or just "singers".
        tvSingers.setText(ViewUtils.isVisible(tvType) ?
                " | " + downloadMedia.getSingerNames() : downloadMedia.getSingerNames());

        ProgressBar progressBar = holder.getView(R.id.progressbar);
        // Progress is reset because holders are reused. Only the payload bind for stored status
        // 102 sets a real value.
        progressBar.setProgress(0);
        ImageView ivStatus = holder.getView(R.id.iv_status);
        ivStatus.setFocusable(true);
        String path = MediaHelper.getInstance().getDownloadMediaTargetFile(mContext, downloadMedia).getPath();
        // A waiting or downloading task wins over the stored status. Stored 104 and 103 are
        // consulted only when no such task exists, and anything else shows the pause icon.
        Integer status = DownloadManager.getInstance(mContext).getTaskStatus(path);
        if (status == DownloadManager.STATUS_WAITING) {
            ivStatus.setImageResource(R.drawable.ic_pb_waiting);
        } else if (status == DownloadManager.STATUS_DOWNLOADING) {
            ivStatus.setImageResource(R.drawable.ic_pb_loading);
        } else if (downloadMedia.getStatus() == 104) {
            ivStatus.setImageResource(R.drawable.ic_pb_finish);
        } else if (downloadMedia.getStatus() == 103) {
            ivStatus.setImageResource(R.drawable.ic_pb_error);
        } else {
            ivStatus.setImageResource(R.drawable.ic_pb_pause);
        }
        // Clicking the status icon forwards to the row click, so it toggles the download the same
        // way.
        ivStatus.setOnClickListener(v -> holder.itemView.performClick());

        ImageView ivRemove = holder.getView(R.id.iv_remove);
        ivRemove.setFocusable(true);
        // Removal always asks for confirmation first.
        ivRemove.setOnClickListener(view -> {
            // Re-get the media in case the list has shrunk since binding
            if (position < getDataList().size()) {
                DownloadMedia media = getDataList().get(position);
                deleteDownloadMedia(media, true);
            }
        });
        // The path is looked up again at click time. A running task is stopped without
        // confirmation; otherwise the download starts through startDownloadMedia.
        holder.itemView.setOnClickListener(view -> {
            String filePath = MediaHelper.getInstance().getDownloadMediaTargetFile(mContext, downloadMedia).getPath();
            if (DownloadManager.getInstance(mContext).isDownloading(filePath)) {
                stopDownloadMedia(downloadMedia, false);
            } else {
                startDownloadMedia(downloadMedia);
            }
        });
    }

    @Override
    protected void onBindItemViewHolder(SuperViewHolder holder, int position, List<Object> payloads) {
        ImageView iv = holder.getView(R.id.iv_status);
        DownloadMedia downloadMedia = getDataList().get(position);

        if (CollectionUtils.isEmpty(payloads)) {
            return;
        }
        int type = (Integer) payloads.get(0);
        if (PAYLOAD_UPDATE_STATUS == type) {
            // Uses the status stored on the entry rather than DownloadManager. A status outside
            // 100 to 104 leaves the icon unchanged.
            switch (downloadMedia.getStatus()) {
                case 100:
                    iv.setImageResource(R.drawable.ic_pb_pause);
                    break;
                case 101:
                    iv.setImageResource(R.drawable.ic_pb_waiting);
                    break;
                case 102:
                    iv.setImageResource(R.drawable.ic_pb_loading);
                    // A null progress is drawn as 0.
                    int progress = downloadMedia.getProgress() != null ? downloadMedia.getProgress() : 0;
                    ((ProgressBar) holder.getView(R.id.progressbar)).setProgress(progress);
                    break;
                case 103:
                    iv.setImageResource(R.drawable.ic_pb_error);
                    break;
                case 104:
                    iv.setImageResource(R.drawable.ic_pb_finish);
                    break;
            }
        }
    }

    /**
     * A null entry is logged and ignored. With confirm true the deletion runs only from the
     * dialog's positive button; otherwise it runs at once.
     */
    public void deleteDownloadMedia(final DownloadMedia downloadMedia, boolean confirm) {
        LogUtils.debug(TAG, "removeDownloadMedia: " + downloadMedia);
        if (downloadMedia == null) {
            LogUtils.error(TAG, "removeDownloadMedia error, downloadMedia is null");
            return;
        }
        if (confirm) {
            // The name in the message is capped at 12 characters. A 15-character name becomes its
            // first 12 characters plus "...", and an empty name uses the alias string.
            String songName = downloadMedia.getName();
            if (TextUtils.isEmpty(songName)) {
                songName = mContext.getString(R.string.song_name_alias);
            } else if (songName.length() > 12) {
                songName = songName.substring(0, 12) + "...";
            }
            ConfirmDialog dialog = new ConfirmDialog(mContext, R.style.ConfirmDialogLightStyle,
                    ConfirmDialog.Theme.LIGHT, ConfirmDialog.MessageType.WARN,
                    mContext.getString(R.string.remove_download_song_confirm_dialog_title),
                    mContext.getString(R.string.remove_download_song_confirm_dialog_msg, songName));
            dialog.setNegativeButtonText(mContext.getString(R.string.cancel));
            dialog.setPositiveButtonText(mContext.getString(R.string.ok));
            dialog.setPositiveClickListener(view -> doDeleteDownloadMedia(downloadMedia));
            dialog.show();
        } else {
            doDeleteDownloadMedia(downloadMedia);
        }
    }

    /**
     * On the io thread this stops any running task for the file, deletes the local file and
     * deletes the stored record by number. It emits true only when at least one record was
     * removed. A failed file delete is only logged and does not stop the record delete.
     */
    private void doDeleteDownloadMedia(final DownloadMedia downloadMedia) {
        Disposable d = Observable.create((ObservableOnSubscribe<Boolean>) emitter -> {
            LogUtils.debug(TAG, "doDeleteDownloadMedia, " + "downloadSong: " + downloadMedia);

            String fileName = MediaHelper.getInstance().getDownloadMediaTargetFile(mContext, downloadMedia).getPath();
            if (DownloadManager.getInstance(mContext).isDownloading(fileName)) {
                DownloadManager.getInstance(mContext).stopDownload(fileName);
                // The status is set before posting so subscribers to the event see status 100.
                downloadMedia.setStatus(100);
                RxBus.getInstance().post(new MediaEvent.UpdateDownloadMediaEvent(downloadMedia));
            }

            boolean isDeleteLocalFile = FileUtils.deleteFile(fileName);
            LogUtils.debug(TAG, "Delete Local File[" + fileName + "]: " + isDeleteLocalFile);

            int count = MediaManager.getInstance().deleteDownloadMediaByNumber(mContext, downloadMedia.getNumber());
            emitter.onNext(count > 0);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(result -> {
                LogUtils.debug(TAG, "doDeleteDownloadMedia result: " + String.valueOf(result));
                if (result) {
                    // The row is looked up by number when the result arrives, since the list may
                    // have changed since the click.
                    if (isMarkable()) {
                        remove(getPosition(downloadMedia.getNumber()));
                        unmark(downloadMedia.getNumber());
                    } else {
                        remove(downloadMedia);
                    }
                }
            }, error -> LogUtils.error(TAG, "doDeleteDownloadMedia error", error));
        mCompositeDisposable.add(d);
    }

    /**
     * An empty list logs an error and returns without showing the dialog.
     */
    public void deleteAllDownloadMedias() {
        if (CollectionUtils.isEmpty(getDataList())) {
            LogUtils.error(TAG, "deleteAllDownloadMedias error, Empty data list...");
            return;
        }
        ConfirmDialog dialog = new ConfirmDialog(mContext, R.style.ConfirmDialogLightStyle,
                ConfirmDialog.Theme.LIGHT, ConfirmDialog.MessageType.WARN,
                mContext.getString(R.string.remove_all_download_song_confirm_dialog_title),
                mContext.getString(R.string.remove_all_download_song_confirm_dialog_msg));
        dialog.setNegativeButtonText(mContext.getString(R.string.cancel));
        dialog.setPositiveButtonText(mContext.getString(R.string.ok));
        dialog.setPositiveClickListener(view -> doDeleteAllDownloadMedias());
        dialog.show();
    }

    private void doDeleteAllDownloadMedias() {
        // The no-argument stopDownload runs on the calling thread before any file is deleted, so
        // files are not removed under a running task.
        DownloadManager.getInstance(mContext).stopDownload();
        final List<DownloadMedia> downloadMedias = getDataList();
        if (CollectionUtils.isEmpty(downloadMedias)) {
            LogUtils.error(TAG, "doDeleteAllDownloadMedias error, Empty data list...");
            return;
        }
        Disposable d = Observable.create((ObservableOnSubscribe<Boolean>) emitter -> {
                LogUtils.debug(TAG, "DoRemoveAllDownloadSongs : " + downloadMedias);
                List<Integer> mediaMcodes = new ArrayList<>();
                for (DownloadMedia media : downloadMedias) {
                    mediaMcodes.add(media.getNumber());
                    String fileName = MediaHelper.getInstance().getDownloadMediaTargetFile(mContext, media).getPath();
                    boolean isDeleteLocalFile = FileUtils.deleteFile(fileName);
                    LogUtils.debug(TAG, "Delete Local File[" + fileName + "]: " + isDeleteLocalFile);
                }
                // Emits the boolean from the bulk delete by numbers. Only true clears the adapter
                // list.
                emitter.onNext(MediaManager.getInstance().deleteDownloadMediaByNumbers(mContext, mediaMcodes));
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(result -> {
                LogUtils.debug(TAG, "doDeleteAllDownloadMedias result: " + String.valueOf(result));
                if (result) {
                    clear();
                }
            }, error -> LogUtils.error(TAG, "doDeleteAllDownloadMedias error", error));
        mCompositeDisposable.add(d);
    }

    public void startDownloadMedia(DownloadMedia downloadMedia) {
        // subscribeOn still places the lookup on the io scheduler even though observeOn comes
        // first. Entries whose media is not valid are skipped with no message.
        Disposable d = MediaManager.getInstance().getMediaByDownloadMedia(mContext, downloadMedia).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(media -> {
                if (media.isValid()) {
                    MediaDownloadManager.getInstance().startDownload(mContext, media);
                }
            }, error -> LogUtils.error(TAG, "startDownloadMedia error", error));
        mCompositeDisposable.add(d);
    }

    /**
     * Skips entries whose target file is already downloading so no task is started twice. For
     * example, three entries with one downloading pass two to startDownloadMedias.
     */
    public void startDownloadAllMedias() {
        final List<DownloadMedia> downloadMedias = getDataList();
        LogUtils.debug(TAG, "startDownloadAllMedias, downloadMedias: " + downloadMedias);
        if (CollectionUtils.isEmpty(downloadMedias)) {
            LogUtils.warn(TAG, "startDownloadAllMedias error, Empty downloadMedias...");
            return;
        }
        List<DownloadMedia> distinctDownloadMedias = new ArrayList<>();
        for (DownloadMedia downloadMedia : downloadMedias) {
            String fileName = MediaHelper.getInstance().getDownloadMediaTargetFile(mContext, downloadMedia).getPath();
            if (!DownloadManager.getInstance(mContext).isDownloading(fileName)) {
                distinctDownloadMedias.add(downloadMedia);
            }
        }
        LogUtils.debug(TAG, "startDownloadAllMedias, distinctDownloadMedias: " + distinctDownloadMedias);
        if (!CollectionUtils.isEmpty(distinctDownloadMedias)) {
            startDownloadMedias(distinctDownloadMedias);
        }
    }

    public void startDownloadMedias(List<DownloadMedia> downloadMedias) {
        if (CollectionUtils.isEmpty(downloadMedias)) {
            LogUtils.error(TAG, "startDownloadMedias error, empty list");
            return;
        }
        // The lookup emits one media at a time, and each valid one starts its own download on the
        // main thread.
        mCompositeDisposable.add(MediaManager.getInstance().getMediaByDownloadMedias(mContext, downloadMedias).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(media -> {
            LogUtils.debug(TAG, "startDownloadMedias, media: " + media);
            if (media.isValid()) {
                MediaDownloadManager.getInstance().startDownload(mContext, media);
            }
        }, error -> LogUtils.error(TAG, "startDownloadMedias error", error)));
    }

    /**
     * Same null check, name shortening and confirmation flow as deleteDownloadMedia, but it leads
     * to doStopDownloadMedia.
     */
    public void stopDownloadMedia(final DownloadMedia downloadMedia, boolean confirm) {
        LogUtils.debug(TAG, "stopDownloadSong: " + downloadMedia);
        if (downloadMedia == null) {
            LogUtils.error(TAG, "stopDownloadMedia error, downloadMedia is null");
            return;
        }
        if (confirm) {
            String songName = downloadMedia.getName();
            if (TextUtils.isEmpty(songName)) {
                songName = mContext.getString(R.string.song_name_alias);
            } else if (songName.length() > 12) {
                songName = songName.substring(0, 12) + "...";
            }
            ConfirmDialog dialog = new ConfirmDialog(mContext, R.style.ConfirmDialogLightStyle,
                    ConfirmDialog.Theme.LIGHT, ConfirmDialog.MessageType.WARN,
                    mContext.getString(R.string.stop_download_song_confirm_dialog_title),
                    mContext.getString(R.string.stop_download_song_confirm_dialog_msg, songName));
            dialog.setNegativeButtonText(mContext.getString(R.string.cancel));
            dialog.setPositiveButtonText(mContext.getString(R.string.ok));
            dialog.setPositiveClickListener(view -> doStopDownloadMedia(downloadMedia));
            dialog.show();
        } else {
            doStopDownloadMedia(downloadMedia);
        }
    }

    private void doStopDownloadMedia(DownloadMedia downloadMedia) {
        String filePath = MediaHelper.getInstance().getDownloadMediaTargetFile(mContext, downloadMedia).getPath();
        // Does nothing when no task is running for the path, so no status change and no event are
        // posted.
        if (DownloadManager.getInstance(mContext).isDownloading(filePath)) {
            LogUtils.info(TAG, "Start Stoping download song: " + downloadMedia);
            DownloadManager.getInstance(mContext).stopDownload(filePath);
            downloadMedia.setStatus(100);
            RxBus.getInstance().post(new MediaEvent.UpdateDownloadMediaEvent(downloadMedia));
        }
    }

    public void stopDownloadAllMedias() {
        // The dialog appears only while some download is running; otherwise the call has no
        // effect.
        if (DownloadManager.getInstance(mContext).isDownloading()) {
            ConfirmDialog dialog = new ConfirmDialog(mContext, R.style.ConfirmDialogLightStyle,
                    ConfirmDialog.Theme.LIGHT, ConfirmDialog.MessageType.WARN,
                    mContext.getString(R.string.stop_all_download_song_confirm_dialog_title),
                    mContext.getString(R.string.stop_all_download_song_confirm_dialog_msg));
            dialog.setNegativeButtonText(mContext.getString(R.string.cancel));
            dialog.setPositiveButtonText(mContext.getString(R.string.ok));
            // The data list is read when the button is clicked, not when the dialog is built.
            dialog.setPositiveClickListener(view -> stopDownloadMedias(getDataList()));
            dialog.show();
        }
    }

    private void stopDownloadMedias(List<DownloadMedia> downloadMedias) {
        if (CollectionUtils.isEmpty(downloadMedias)) {
            LogUtils.error(TAG, "stopDownloadMedias error, empty downloadMedias...");
            return;
        }
        // Every task is stopped first. Then each entry gets status 100 and is notified with the
        // payload so the partial bind draws the pause icon; list index i equals adapter position
        // because this is the adapter's own data list.
        DownloadManager.getInstance(mContext).stopDownload();
        for (int i = 0; i < downloadMedias.size(); i++) {
            downloadMedias.get(i).setStatus(100);
            notifyItemChanged(i, PAYLOAD_UPDATE_STATUS);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing here stops pending io results from touching the adapter after it is destroyed.
        if (mCompositeDisposable != null && !mCompositeDisposable.isDisposed()) {
            mCompositeDisposable.dispose();
        }
    }

}
