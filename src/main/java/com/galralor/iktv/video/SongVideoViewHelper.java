/*
 * Chooses and starts what the song video view plays: the top demand entry, otherwise a rotating
 * pick from a cached list of local medias, otherwise a custom public media, otherwise the built-in
 * public file. bindVideoView must run first, because it stores the view that doPlay and the score
 * checks use and it subscribes the bus handlers. initMedias then loads the local list and the
 * stored demand queue and plays the first item. playNextMedia ends scoring, saves and deletes the
 * current demand entry on an io thread, then calls playDemandMedia on the main thread. Settings
 * and sync events refill or clear the local list, and onDestroy drops all subscriptions.
 */
package com.galralor.iktv.video;

import android.content.Context;

import com.galralor.commons.helper.CustomToastManager;
import com.galralor.commons.helper.RxBus;
import com.galralor.commons.util.CollectionUtils;
import com.galralor.commons.util.LogUtils;
import com.galralor.iktv.R;
import com.galralor.iktv.entity.DemandMedia;
import com.galralor.iktv.entity.FinishedMedia;
import com.galralor.iktv.entity.Media;
import com.galralor.iktv.enums.PreferredMediaType;
import com.galralor.iktv.event.CommonEvent;
import com.galralor.iktv.event.DemandMediaEvent;
import com.galralor.iktv.event.MediaEvent;
import com.galralor.iktv.helper.CommonManager;
import com.galralor.iktv.helper.DemandMediaManager;
import com.galralor.iktv.helper.MediaHelper;
import com.galralor.iktv.helper.MediaManager;
import com.galralor.iktv.util.ScoreUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class SongVideoViewHelper {

    private static final String TAG = SongVideoViewHelper.class.getSimpleName();

    public static final int MEDIA_PLAYER_TYPE_SYSTEM = 1;

    public static final int MEDIA_PLAYER_TYPE_VLC = 2;

    /**
     * Rotation list played while no demand entry is current. It is filled from a query bounded by
     * mMaxLocalMedias, grows only while below that cap, and loses entries whose file is missing.
     */
    private final List<Media> mLocalMedias;

    /**
     * Limit passed to saveFinishedMedia for how many finished medias are kept.
     */
    private final int mMaxFinishedMedias;
    /**
     * Value 2 drives CommonManager's startKTVScore and stopKTVScore; value 1 only posts a
     * ShowScoreDialogEvent when a song is stopped.
     */
    private final int mScoreType;
    private final Context mContext;
    private BaseVideoView mVideoView;
    private CompositeDisposable mCompositeDisposable;
    /**
     * Set from the chosen media before each doPlay and passed to startPlay; replayMedia reuses
     * whatever value the last play left.
     */
    private boolean mEncrypted;
    /**
     * Current demand entry. An entry with a null id, such as the empty DemandMedia emitted for an
     * empty queue, means local or public media is playing instead.
     */
    private DemandMedia mCurDemandMedia;
    private boolean mAutoPlayLocalMedias;
    /**
     * Read from config in the constructor; used both in the "0,N" range string of the local
     * queries and as the cap in the added-media handler.
     */
    private static int mMaxLocalMedias;
    /**
     * Compared with the MUSIC_SCORE type to choose between loading local music scores and local
     * songs.
     */
    private Integer mPreferredMediaType;
    /**
     * Index of the last entry returned by getLocalMedia; -1 makes the next pick start at 0.
     */
    private int mLocalMediaIndex;

    private boolean mScoreEnabled;
    /**
     * Set by startSong and cleared by playNextMedia and replayMedia, so scoring starts at most
     * once per song.
     */
    private boolean mIsStartScore;
    /**
     * Seconds played when scoring was last stopped.
     */
    private int mScoreCount;

    private static final boolean DEBUG = false;
    private static final boolean DEBUG_DUAL_SCREEN = false;
    private static final boolean DEBUG_PRESENTATION_SHCALLBACK = false;

    /**
     * Reads config and preferences only; the view is not set and no bus handler exists until
     * bindVideoView is called.
     */
    public SongVideoViewHelper(Context context) {
        mContext = context;
        mCompositeDisposable = new CompositeDisposable();
        // Starts at -1 so the first getLocalMedia call increments it to 0.
        mLocalMediaIndex = -1;
        mLocalMedias = new ArrayList<>();
        mMaxLocalMedias = context.getResources().getInteger(R.integer.config_maxLocalMediasLoopPlayBack);
        mAutoPlayLocalMedias = CommonManager.getInstance(context).autoPlayLocalSongsEnabled();
        mPreferredMediaType = CommonManager.getInstance(context).getPreferredMediaType();
        LogUtils.debug(TAG, "AutoPlayLocalMedias : " + mAutoPlayLocalMedias + ", PreferredMediaType : " + mPreferredMediaType);

        mScoreType = ScoreUtils.getScoreType();
        mMaxFinishedMedias = context.getResources().getInteger(R.integer.config_maxFinishedMedias);
    }

    /**
     * The view is stored before subscribing because any handler may call playNextMedia, which
     * reads it.
     */
    public void bindVideoView(BaseVideoView videoView) {
        mVideoView = videoView;
        subscribeEvents();
    }

    private void subscribeEvents() {
        // A new demand interrupts idle playback: if the current entry is not a demand media,
        // playNextMedia moves on so the queue's top entry starts at once.
        RxBus.getInstance().addDisposable(this, RxBus.getInstance().registerSubscribe(DemandMediaEvent.AddedEvent.class, event -> {
            boolean isDemandMedia = DemandMediaManager.getInstance(mContext).isDemandMedia(mCurDemandMedia);
            if (!isDemandMedia) {
                playNextMedia();
            }
        }, Throwable::printStackTrace));

        // Skips the current song only when the deleted entry's number matches the one playing;
        // deleting another queued entry leaves playback alone.
        RxBus.getInstance().addDisposable(this, RxBus.getInstance().registerSubscribe(DemandMediaEvent.DeletedEvent.class, event -> {
            Integer id = event.getId();
            Integer number = event.getNumber();
            LogUtils.debug(TAG, "Handle DemandMediaEvent.DeletedEvent, id = " + id + ", number = " + number);

            // Compares against the current media's number; mCurDemandMedia may still be null
            // before the first demand media is picked.
            if (number != null && mCurDemandMedia != null && number.equals(mCurDemandMedia.getNumber())) {
                playNextMedia();
            }
        }, e -> LogUtils.error(TAG, "Failed to handle DemandMediaEvent.DeletedEvent", e)));

        // Removes the deleted media and keeps mLocalMediaIndex on the same entry. With [A,B,C] and
        // index 2 (C), deleting A gives [B,C] and index 1, still C.
        RxBus.getInstance().addDisposable(this, RxBus.getInstance().registerSubscribe(MediaEvent.LocalMediaDeletedEvent.class, event -> {
            if (!mAutoPlayLocalMedias) {
                return;
            }

            Integer number = event.getNumber();
            LogUtils.debug(TAG, "Deleted media number[" + number + "]......");
            // A null, zero or negative number is ignored.
            if (number == null || !(number > 0)) {
                return;
            }

            int index = -1;
            for (int i = 0; i < mLocalMedias.size(); i++) {
                Media media = mLocalMedias.get(i);
                if (media != null && Objects.equals(media.getNumber(), number)) {
                    index = i;
                    break;
                }
            }
            if (index == -1) {
                LogUtils.info(TAG, "Deleted media number[" + number + "] does not exisit---");
                return;
            }

            mLocalMedias.remove(index);
            if (index < mLocalMediaIndex) {
                mLocalMediaIndex--;
            } else if (index == mLocalMediaIndex) {
                mLocalMediaIndex--;
                if (mCurDemandMedia != null && mCurDemandMedia.getId() != null) {
                    return;
                }
                playNextMedia();
            }
        }, e -> LogUtils.error(TAG, "Failed to handle MediaEvent.LocalMediaDeletedEvent", e)));

        // Appends only valid, non-image-score medias while the list is below the cap; playback is
        // not restarted.
        RxBus.getInstance().addDisposable(this, RxBus.getInstance().registerSubscribe(MediaEvent.LocalMediaAddedEvent.class, event -> {
            if (!mAutoPlayLocalMedias) {
                return;
            }

            Media media = event.getMedia();
            if (media == null || !media.isValid()) {
                LogUtils.error(TAG, "Handle MediaEvent.LocalMediaAddedEvent error, media is null.");
                return;
            }
            if(media.isImageScore()){
                LogUtils.warn(TAG, "Handle MediaEvent.LocalMediaAddedEvent error, media is image score.");
                return;
            }
            if (mLocalMedias.size() < mMaxLocalMedias) {
                mLocalMedias.add(media);
            }
        }, e -> LogUtils.error(TAG, "Failed to handle MediaEvent.LocalMediaAddedEvent", e)));

        // Enabling reloads the list, and updateLocalMedias moves on by itself when no demand
        // plays. Disabling clears the list and moves on right away, so public media replaces the
        // local one.
        RxBus.getInstance().addDisposable(this, RxBus.getInstance().registerSubscribe(CommonEvent.AutoPlayLocalMediaChangedEvent.class, event -> {
            Boolean enable = event.isEnable();
            LogUtils.info(TAG, "Handle CommonEvent.AutoPlayLocalMediaChangedEvent, enable: " + enable);
            if (enable == null) {
                LogUtils.error(TAG, "Handle CommonEvent.AutoPlayLocalMediaChangedEvent, enable is null.");
                return;
            }
            // Unboxes enable, which was checked for null just above.
            if (mAutoPlayLocalMedias == enable) {
                LogUtils.warn(TAG, "Handle CommonEvent.AutoPlayLocalMediaChangedEvent, enable was not changed.");
                return;
            }

            mAutoPlayLocalMedias = enable;
            if (mAutoPlayLocalMedias) {
                updateLocalMedias();
            } else {
                mLocalMedias.clear();
                boolean isDemandMedia = DemandMediaManager.getInstance(mContext).isDemandMedia(mCurDemandMedia);
                if (!isDemandMedia) {
                    playNextMedia();
                }
            }
        }, e -> LogUtils.error(TAG, "Failed to handle CommonEvent.AutoPlayLocalMediaChangedEvent", e)));

        // A changed type reloads the list from the other source (music scores or songs) and
        // restarts idle playback through updateLocalMedias.
        RxBus.getInstance().addDisposable(this, RxBus.getInstance().registerSubscribe(MediaEvent.PreferredMediaTypeChangedEvent.class, event -> {
            Integer type = event.getType();
            LogUtils.info(TAG, "Handle CommonEvent.PreferredMediaTypeChangedEvent, type: " + type);

            if (type == null) {
                LogUtils.error(TAG, "Handle CommonEvent.PreferredMediaTypeChangedEvent, type is null.");
                return;
            }
            if (Objects.equals(mPreferredMediaType, type)) {
                LogUtils.warn(TAG, "Handle CommonEvent.PreferredMediaTypeChangedEvent, type was not changed.");
                return;
            }

            mPreferredMediaType = type;
            updateLocalMedias();
        }, e -> LogUtils.error(TAG, "Failed to handle CommonEvent.AutoPlayLocalMediaChangedEvent", e)));

        // Only a successful sync reloads the local list.
        RxBus.getInstance().addDisposable(this, RxBus.getInstance().registerSubscribe(MediaEvent.SyncMediaCompleteEvent.class, event -> {
            LogUtils.info(TAG, "Sync Songs complete, result: " + event.getResult());
            if (event.getResult()) {
                updateLocalMedias();
            }
        }, e -> LogUtils.error(TAG, "Failed to handle SongEvent.SyncSongsCompleteEvent", e)));

        // Turns local rotation off in this helper's field only, then moves on if idle media plays,
        // so the new custom public media shows.
        RxBus.getInstance().addDisposable(this, RxBus.getInstance().registerSubscribe(MediaEvent.CustomPublicMediaChangedEvent.class, event -> {
            LogUtils.info(TAG, "Handle MediaEvent.CustomPublicMediaChangedEvent...");

            if (mAutoPlayLocalMedias) {
                mAutoPlayLocalMedias = false;
            }
            boolean isDemandMedia = DemandMediaManager.getInstance(mContext).isDemandMedia(mCurDemandMedia);
            if (!isDemandMedia) {
                playNextMedia();
            }
        }, e -> LogUtils.error(TAG, "Failed to handle MediaEvent.CustomPublicMediaChangedEvent", e)));
    }

    /**
     * On an io thread, the local medias are added to the list inside flatMap, then the stored
     * demand list is fetched. On the main thread, the demand entries go to DemandMediaManager and
     * its top entry becomes current. If that top entry is null, playDemandMedia falls back to
     * local or public media.
     */
    public void initMedias() {
        Observable<List<Media>> observableMedias;
        if (Objects.equals(mPreferredMediaType, PreferredMediaType.MUSIC_SCORE.getType())) {
            observableMedias = MediaManager.getInstance().getLocalMusicScores(mContext, "0," + mMaxLocalMedias);
        } else {
            observableMedias =  MediaManager.getInstance().getLocalSongs(mContext, "0," + mMaxLocalMedias);
        }
        Disposable disposable = observableMedias.flatMap((Function<List<Media>, ObservableSource<List<DemandMedia>>>) localMedias -> {
            LogUtils.debug(TAG, "Local medias: " + localMedias);
            if (!CollectionUtils.isEmpty(localMedias)) {
                mLocalMedias.addAll(localMedias);
            }
            return MediaManager.getInstance().getDemandMedias(mContext);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(demandMedias -> {
            LogUtils.debug(TAG, "Current demand medias: " + demandMedias);

            if (!CollectionUtils.isEmpty(demandMedias)) {
                DemandMediaManager.getInstance(mContext).addDemandMedias(demandMedias);
            }

            mCurDemandMedia = DemandMediaManager.getInstance(mContext).getTopDemandMedia();
            playDemandMedia();
        }, e -> LogUtils.error(TAG, "Failed to initSongs", e));
        mCompositeDisposable.add(disposable);
    }

    /**
     * 歌曲开始播放时启动评分。
     */
    public void startSong() {
        // Scoring starts only for a demand entry with an id and only once until mIsStartScore is
        // cleared. Type 2 starts CommonManager's KTV score; type 1 does nothing here and shows its
        // dialog when scoring stops.
        if (this.mScoreEnabled) {
            if (this.mCurDemandMedia != null && this.mCurDemandMedia.getId() != null) {
                if (!this.mIsStartScore) {
                    LogUtils.verbose(TAG, "Start KTV score ================================================");
                    this.mIsStartScore = true;
                    if (mScoreType == 2) {
                        CommonManager.getInstance(mContext).startKTVScore();
                    }
                }
            }
        }
    }

    /**
     * 播放下一首歌曲。
     */
    public void playNextMedia() {
        // Scoring stops only if at least 10% of the song played. For example, position 30000 ms of
        // 240000 ms gives 3000000 / 240000 = 12, so scoring stops and mScoreCount becomes 30. A
        // zero duration throws ArithmeticException, which is caught, so playPersent stays 0 and no
        // score is taken.
        if (this.mScoreEnabled && this.mIsStartScore) {
            if (this.mCurDemandMedia != null && this.mCurDemandMedia.getId() != null) {
                int currentPosition = mVideoView.getCurrentPosition();
                int duration = mVideoView.getDuration();
                int playPersent = 0;
                try {
                    playPersent = (currentPosition * 100) / duration;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                LogUtils.debug(TAG, "currentPosition = " + currentPosition + ", duration = " + duration + ", playPersent = " + playPersent);
                if (currentPosition > 0 && duration > 0 && playPersent >= 10) {
                    LogUtils.verbose(TAG, "Stop KTV score ================================================");
                    this.mScoreCount = currentPosition / 1000;
                    if (mScoreType == 2) {
                        CommonManager.getInstance(mContext).stopKTVScore();
                    } else if (mScoreType == 1) {
                        RxBus.getInstance().post(new CommonEvent.ShowScoreDialogEvent());
                    }
                }

                // Cleared even below 10%, so the next startSong can start scoring again.
                this.mIsStartScore = false;
            }
        }

        // Saves the finished demand entry on an io thread. An empty FinishedMedia is emitted
        // instead of null because RxJava 2 rejects null values in onNext.
        mCompositeDisposable.add(Observable.create((ObservableOnSubscribe<FinishedMedia>) emitter -> {
            FinishedMedia finishedMedia = null;
            if (mCurDemandMedia != null && mCurDemandMedia.getId() != null) {
                // 保存已唱媒体。
                finishedMedia = MediaManager.getInstance().saveFinishedMedia(mContext, mCurDemandMedia.convertToFinishedMedia(), mMaxFinishedMedias);
            }
            emitter.onNext(finishedMedia == null ? new FinishedMedia() : finishedMedia);
        }).subscribeOn(Schedulers.io()).subscribe(media -> LogUtils.debug(TAG, "Saved finished media: " + media), Throwable::printStackTrace));

        // Deletes the finished entry and reads the new top entry on an io thread. An empty
        // DemandMedia (null id) stands for an empty queue, which playDemandMedia treats as idle.
        mCompositeDisposable.add(Observable.create((ObservableOnSubscribe<DemandMedia>) emitter -> {
            if (mCurDemandMedia != null && mCurDemandMedia.getId() != null) {
                // 删除已点媒体。
                MediaManager.getInstance().deleteDemandMedia(mContext, mCurDemandMedia, true);
            }
            DemandMedia nextDemandMedia = DemandMediaManager.getInstance(mContext).getTopDemandMedia();
            emitter.onNext(nextDemandMedia == null ? new DemandMedia() : nextDemandMedia);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(nextDemandMedia -> {
            LogUtils.debug(TAG, "Next DemandMedia " + nextDemandMedia);
            // The current entry is replaced on the main thread just before it is played.
            mCurDemandMedia = nextDemandMedia;
            playDemandMedia();
        }, Throwable::printStackTrace));
    }

    /**
     * 重新播放媒体。
     */
    public void replayMedia() {
        // Uses the same 10% score cutoff as playNextMedia, but keeps the demand entry and restarts
        // the view's current path with the last mEncrypted value.
        if (this.mScoreEnabled && this.mIsStartScore) {
            if (this.mCurDemandMedia != null && this.mCurDemandMedia.getId() != null) {
                int currentPosition = mVideoView.getCurrentPosition();
                int duration = mVideoView.getDuration();
                int playPersent = 0;
                try {
                    playPersent = (currentPosition * 100) / duration;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                LogUtils.debug(TAG, "currentPosition = " + currentPosition + ", duration = " + duration + ", playPersent = " + playPersent);
                if (currentPosition > 0 && duration > 0 && playPersent >= 10) {
                    LogUtils.verbose(TAG, "Stop KTV score ================================================");
                    this.mScoreCount = currentPosition / 1000;
                    if (mScoreType == 2) {
                        CommonManager.getInstance(mContext).stopKTVScore();
                    } else if (mScoreType == 1) {
                        RxBus.getInstance().post(new CommonEvent.ShowScoreDialogEvent());
                    }
                }

                this.mIsStartScore = false;
            }
        }

        doPlay(this.getMediaPath());
    }


    /**
     * Path the view was last started with.
     */
    public String getMediaPath() {
        return mVideoView.getPath();
    }

    /**
     * A demand entry whose file is missing goes to playNextMedia, which deletes it and takes the
     * next top entry, so missing files are drained one by one. With no demand entry, local
     * rotation is tried when enabled, else public media.
     */
    public void playDemandMedia() {
        if (mCurDemandMedia != null && mCurDemandMedia.getId() != null) {
            File mediaFile = MediaHelper.getInstance().getVideoMediaFile(mContext, mCurDemandMedia.getNumber());
            if (mediaFile != null && mediaFile.exists()) {
                mEncrypted = mCurDemandMedia.isEncrypted();
                doPlay(mediaFile.getPath());
            } else {
                playNextMedia();
            }
        } else {
            if(mAutoPlayLocalMedias){
                Media media = getLocalMedia();
                LogUtils.debug(TAG, "Get local media: " + media);
                if (media != null) {
                    mEncrypted = media.isEncrypted();
                    File mediaFile = MediaHelper.getInstance().getVideoMediaFile(mContext, media.getNumber());
                    // Not null-checked because getLocalMedia only returns a media whose file it
                    // has just found to exist.
                    doPlay(mediaFile.getPath());
                } else {
                    playCustomPublicMedia();
                }
            }else {
                playCustomPublicMedia();
            }
        }
    }

    /**
     * A number of -1 skips the custom file. A set number plays only if its file exists and the
     * lookup returns a valid song; every other outcome, errors included, falls back to
     * playSystemPublicMedia.
     */
    private void playCustomPublicMedia() {
        Integer customPublicMediaNumber = MediaHelper.getInstance().getCustomPublicMedia(mContext);
        LogUtils.debug(TAG, "customPublicMediaNumber: " + customPublicMediaNumber);
        boolean hasFile = false;
        if (customPublicMediaNumber != -1) {
            File customFile = MediaHelper.getInstance().getVideoMediaFile(mContext, customPublicMediaNumber);
            hasFile = customFile != null && customFile.exists();
        }
        if (hasFile) {
            mCompositeDisposable.add(MediaManager.getInstance().getSongByNumber(mContext, customPublicMediaNumber).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(song -> {
                if (song != null && song.isValid()) {
                    mEncrypted = song.isEncrypted();
                    File mediaFile = MediaHelper.getInstance().getVideoMediaFile(mContext, customPublicMediaNumber);
                    doPlay(mediaFile.getPath());
                } else {
                    playSystemPublicMedia();
                }
            }, e -> {
                LogUtils.error(TAG, "Get custom public media error", e);
                playSystemPublicMedia();
            }));
        } else {
            playSystemPublicMedia();
        }
    }

    /**
     * The built-in public file plays unencrypted; if it is missing, a warning toast is shown and
     * nothing plays.
     */
    private void playSystemPublicMedia() {
        File publicFile = MediaHelper.getInstance().getPublicMediaFile();
        if (publicFile.exists()) {
            LogUtils.debug(TAG, "Play default public song...");
            mEncrypted = false;
            doPlay(publicFile.getPath());
        } else {
            CustomToastManager.getInstance(mContext).showWarnToast(R.string.msg_no_public_song);
        }
    }

    /**
     * Every playback path ends here, and each sets mEncrypted before calling it.
     */
    public void doPlay(String path) {
        mVideoView.startPlay(path, this.mEncrypted);
    }

    /**
     * Advances the index with wrap-around: with size 3 and index 2 the increment gives 3, which
     * resets to 0. An entry whose file is missing is removed and the index stepped back, so the
     * recursive call lands on the item that moved into that slot. Each removal shrinks the list,
     * so the recursion ends with a found media or null once the list is empty.
     */
    private Media getLocalMedia() {
        if (CollectionUtils.isEmpty(mLocalMedias)) {
            return null;
        }

        mLocalMediaIndex++;
        if (mLocalMediaIndex > mLocalMedias.size() - 1) {
            mLocalMediaIndex = 0;
        }

        Media media = mLocalMedias.get(mLocalMediaIndex);
        LogUtils.debug(TAG, "Get local media[" + media.getNumber() + "]: " + media.getName());
        File mediaFile = MediaHelper.getInstance().getVideoMediaFile(mContext, media.getNumber());
        if (mediaFile == null || !mediaFile.exists()) {
            LogUtils.error(TAG, "LocalSong[" + media.getName() + "] dose not exists, get next local file...");
            mLocalMedias.remove(media);
            mLocalMediaIndex--;
            return getLocalMedia();
        } else {
            return media;
        }
    }

    /**
     * Replaces the whole list and resets the index to -1 so rotation restarts at the first item,
     * then moves on unless a demand entry plays, so the new list takes effect at once.
     */
    private void updateLocalMedias() {
        Observable<List<Media>> observableMedias;
        if (Objects.equals(mPreferredMediaType, PreferredMediaType.MUSIC_SCORE.getType())) {
            observableMedias = MediaManager.getInstance().getLocalMusicScores(mContext, "0," + mMaxLocalMedias);
        } else {
            observableMedias =  MediaManager.getInstance().getLocalSongs(mContext, "0," + mMaxLocalMedias);
        }
        // The list is replaced and playNextMedia is called on the main thread.
        Disposable disposable = observableMedias.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(songs -> {
            LogUtils.debug(TAG, "updateLocalMedias, medias: " + songs);
            mLocalMedias.clear();
            mLocalMedias.addAll(songs);
            mLocalMediaIndex = -1;

            boolean isDemandMedia = DemandMediaManager.getInstance(mContext).isDemandMedia(mCurDemandMedia);
            if (!isDemandMedia) {
                playNextMedia();
            }
        }, e -> LogUtils.error(TAG, "Failed to getLocalSongNumbers", e));
        mCompositeDisposable.add(disposable);
    }

    /**
     * Read by startSong, playNextMedia and replayMedia before any score work.
     */
    public void setScoreEnabled(boolean scoreEnabled) {
        this.mScoreEnabled = scoreEnabled;
    }

    /**
     * Seconds played at the last score stop; 0 until scoring has stopped once past the 10% mark.
     */
    public int getScoreCount() {
        return this.mScoreCount;
    }

    /**
     * Disposes pending io work so no callback plays on the destroyed view, then unregisters every
     * bus handler registered with this helper as owner.
     */
    public void onDestroy() {
        LogUtils.verbose(TAG, "onDestroy......");
        mVideoView.onDestroy();
        if (mCompositeDisposable != null && !mCompositeDisposable.isDisposed()) {
            mCompositeDisposable.dispose();
            mCompositeDisposable = null;
        }
        RxBus.getInstance().unRegisterSubscribe(this);
    }
}
