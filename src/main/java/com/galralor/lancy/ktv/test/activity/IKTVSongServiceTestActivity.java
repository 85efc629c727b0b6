package com.galralor.lancy.ktv.test.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galralor.commons.http.ImprovedHttpHelper;
import com.galralor.commons.util.CollectionUtils;
import com.galralor.commons.util.LogUtils;
import com.galralor.commons.util.NetworkUtils;
import com.galralor.iktv.entity.SongHeat;
import com.galralor.iktv.helper.IKTVSongService;
import com.galralor.iktv.helper.MediaManager;
import com.galralor.iktv.http.CryptoHttpHelper;
import com.galralor.iktv.request.ReportSongParameter;
import com.galralor.iktv.request.TimeStampParameter;
import com.galralor.iktv.request.UpdateSongHeatParameter;
import com.galralor.lancy.ktv.R;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class IKTVSongServiceTestActivity extends Activity {

    private static final String TAG = "IKTVSongServiceTestActivity";
    /**
     * Used as the Context passed to MediaManager.getSongHeats in updateSongHeatFromDB.
     */
    private final Context mContext = this;

    /**
     * Null or empty until the first request resolves a host. It is written inside each request's
     * Observable.create, so it is set on an io-scheduler thread.
     */
    private String mBaseUrl;
    /**
     * Holds every request's subscription so that onDestroy can cancel all in-flight requests in
     * one call.
     */
    private CompositeDisposable mCompositeDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_iktvsong_service_test);
        ButterKnife.bind(this);

        // Starting from null forces the first click after creation to probe the hosts again.
        mBaseUrl = null;
        mCompositeDisposable = new CompositeDisposable();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mBaseUrl = null;
        // The null and isDisposed checks keep dispose from being called on a container that is
        // missing or already disposed.
        if (mCompositeDisposable != null && !mCompositeDisposable.isDisposed()) {
            mCompositeDisposable.dispose();
        }
    }

    @OnClick(R.id.btn_get_songs)
    void getSongs() {
        // Because of subscribeOn(io), this lambda runs on an io thread, so the host probing in
        // getIKTVSongServiceBaseUrl stays off the main thread.
        mCompositeDisposable.add(Observable.create((ObservableEmitter<String> emitter) -> {
            final String baseUrl = getIKTVSongServiceBaseUrl();
            // A single URL is emitted, and flatMap turns it into the service call for that host.
            emitter.onNext(baseUrl);
        }).flatMap(baseUrl -> CryptoHttpHelper
                .getInstance()
                .getService(IKTVSongService.class, baseUrl)
                .getSongs(new TimeStampParameter("2021-12-12 10:50:00"))
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((response) -> {
                    // observeOn(mainThread) makes this callback and the error callback run on the
                    // main thread.
                    LogUtils.debug(TAG, "getSongs, Response: " + response);
                }, e -> {
                    LogUtils.error(TAG, "getSongs error", e);
                })
        );
    }

    @OnClick(R.id.btn_get_song_module_items)
    void getSongModuleItems() {
        // Same chain as getSongs, with the same fixed timestamp parameter but a different service
        // method.
        mCompositeDisposable.add(Observable.create((ObservableEmitter<String> emitter) -> {
            final String baseUrl = getIKTVSongServiceBaseUrl();
            emitter.onNext(baseUrl);
        }).flatMap(baseUrl -> CryptoHttpHelper
                .getInstance()
                .getService(IKTVSongService.class, baseUrl)
                .getSongModuleItems(new TimeStampParameter("2021-12-12 10:50:00"))
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((response) -> {
                    LogUtils.debug(TAG, "getSongModuleItems, Response: " + response);
                }, e -> {
                    LogUtils.error(TAG, "getSongModuleItems error", e);
                })
        );
    }

    @OnClick(R.id.btn_get_status_updated_song_numbers)
    void getStatusUpdatedSongNumbers() {
        // Same pattern again, with the fixed timestamp sent to getStatusUpdatedSongNumbers.
        mCompositeDisposable.add(Observable.create((ObservableEmitter<String> emitter) -> {
            final String baseUrl = getIKTVSongServiceBaseUrl();
            emitter.onNext(baseUrl);
        }).flatMap(baseUrl -> CryptoHttpHelper
                .getInstance()
                .getService(IKTVSongService.class, baseUrl)
                .getStatusUpdatedSongNumbers(new TimeStampParameter("2021-12-12 10:50:00"))
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((response) -> {
                    LogUtils.debug(TAG, "getStatusUpdatedSongNumbers, Response: " + response);
                }, e -> {
                    LogUtils.error(TAG, "getStatusUpdatedSongNumbers error", e);
                })
        );
    }

    @OnClick(R.id.btn_get_copyrighted_song_numbers)
    void getCopyRightedSongNumbers() {
        // Unlike the other handlers, this one uses ImprovedHttpHelper rather than CryptoHttpHelper
        // and sends no parameter.
        mCompositeDisposable.add(Observable.create((ObservableEmitter<String> emitter) -> {
            final String baseUrl = getIKTVSongServiceBaseUrl();
            emitter.onNext(baseUrl);
        }).flatMap(baseUrl -> ImprovedHttpHelper
                .getInstance()
                .getService(IKTVSongService.class, baseUrl)
                .getCopyRightedSongNumbers()
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((response) -> {
                    LogUtils.debug(TAG, "getCopyRightedSongNumbers, Response: " + response);
                }, e -> {
                    LogUtils.error(TAG, "getCopyRightedSongNumbers error", e);
                })
        );
    }

    @OnClick(R.id.btn_get_song_heats)
    void getSongHeats() {
        // Same pattern, sending the fixed timestamp to getSongHeats.
        mCompositeDisposable.add(Observable.create((ObservableEmitter<String> emitter) -> {
            final String baseUrl = getIKTVSongServiceBaseUrl();
            emitter.onNext(baseUrl);
        }).flatMap(baseUrl -> CryptoHttpHelper
                .getInstance()
                .getService(IKTVSongService.class, baseUrl)
                .getSongHeats(new TimeStampParameter("2021-12-12 10:50:00"))
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((response) -> {
                    LogUtils.debug(TAG, "getSongHeats, Response: " + response);
                }, e -> {
                    LogUtils.error(TAG, "getSongHeats error", e);
                })
        );
    }

    @OnClick(R.id.btn_update_song_heats)
    void updateSongHeatFrom() {
        LogUtils.verbose(TAG, "updateSongHeat ...............");
        // Builds a one-element list holding a fixed song number, song name and a heat value of 2,
        // which is sent as the update body.
        List<SongHeat> songHeats = new ArrayList<>();
        SongHeat songHeat = new SongHeat();
        songHeat.setNumber(60194695);
        songHeat.setName("可可托海的牧羊人");
        songHeat.setHeat(2);
        songHeats.add(songHeat);
        // This chain has no observeOn, so its log callbacks run on an io thread, not on the main
        // thread.
        mCompositeDisposable.add(Observable.create((ObservableEmitter<String> emitter) -> {
            final String baseUrl = getIKTVSongServiceBaseUrl();
            emitter.onNext(baseUrl);
        }).flatMap(baseUrl -> CryptoHttpHelper
                .getInstance()
                .getService(IKTVSongService.class, baseUrl)
                .updateSongHeat(new UpdateSongHeatParameter(songHeats))
        ).subscribeOn(Schedulers.io())
                .subscribe((response) -> {
                    LogUtils.debug(TAG, "updateSongHeat response: " + response);
                }, e -> {
                    LogUtils.error(TAG, "updateSongHeat error", e);
                })
        );
    }

    @OnClick(R.id.btn_update_song_heats_fromDB)
    void updateSongHeatFromDB() {
        LogUtils.verbose(TAG, "updateSongHeat ...............");
        // getSongHeats reads records through MediaManager with a limit argument of 10. The filter
        // drops an empty result, so no host probe or request happens when there is nothing to
        // send.
        mCompositeDisposable.add(MediaManager.getInstance().getSongHeats(mContext, 10).filter(songHeats -> {
            LogUtils.debug(TAG, "DB songHeats: " + songHeats);
            return !CollectionUtils.isEmpty(songHeats);
        }).flatMap(songHeats -> {
            // The URL lookup is nested inside this flatMap, so hosts are probed only after
            // non-empty records arrive.
            return Observable.create((ObservableEmitter<String> emitter) -> {
                final String baseUrl = getIKTVSongServiceBaseUrl();
                emitter.onNext(baseUrl);
            }).flatMap(baseUrl -> CryptoHttpHelper
                    .getInstance()
                    .getService(IKTVSongService.class, baseUrl)
                    .updateSongHeat(new UpdateSongHeatParameter(songHeats))
            );
        }).subscribeOn(Schedulers.io())
                .subscribe((response) -> {
                    // As in updateSongHeatFrom, there is no observeOn, so this logging happens off
                    // the main thread.
                    LogUtils.debug(TAG, "updateSongHeat response: " + response);
                }, e -> {
                    LogUtils.error(TAG, "updateSongHeat error", e);
                })
        );
    }

    @OnClick(R.id.btn_report_song)
    void reportSong() {
        // The reasons list holds one fixed entry and is sent along with a fixed song number,
        // title, name and phone string.
        List<String> reasons = new ArrayList<>();
        reasons.add("画面不清楚");
        mCompositeDisposable.add(Observable.create((ObservableEmitter<String> emitter) -> {
            final String baseUrl = getIKTVSongServiceBaseUrl();
            emitter.onNext(baseUrl);
        }).flatMap(baseUrl -> CryptoHttpHelper
                .getInstance()
                .getService(IKTVSongService.class, baseUrl)
                .reportSong(new ReportSongParameter("60151306", "想你的时候问月亮", "你大爷", "13800000000", reasons))
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((response) -> {
                    LogUtils.debug(TAG, "reportSong response: " + response);
                }, e -> {
                    LogUtils.error(TAG, "Repot song error", e);
                })
        );
    }

    @OnClick(R.id.btn_get_singers)
    void getSingers() {
        // Like the heat updates, this chain leaves out observeOn, so its callbacks stay on an io
        // thread.
        mCompositeDisposable.add(Observable.create((ObservableEmitter<String> emitter) -> {
            final String baseUrl = getIKTVSongServiceBaseUrl();
            emitter.onNext(baseUrl);
        }).flatMap(baseUrl -> CryptoHttpHelper
                .getInstance()
                .getService(IKTVSongService.class, baseUrl)
                .getSingers(new TimeStampParameter("2021-12-12 10:50:00"))
        ).subscribeOn(Schedulers.io())
                .subscribe((response) -> {
                    LogUtils.debug(TAG, "getSinger response: " + response);
                }, e -> {
                    LogUtils.error(TAG, "getSinger error", e);
                })
        );
    }

    // Picks the first reachable song server, caching the result until the activity is destroyed
    private String getIKTVSongServiceBaseUrl() {
        // A cached non-empty value skips probing, so each activity instance checks hosts at most
        // once until onDestroy clears the cache.
        if (!TextUtils.isEmpty(mBaseUrl)) {
            return mBaseUrl;
        }

        // The primary URL is set before probing, so it is still returned and cached if all three
        // checks fail.
        mBaseUrl = "http://song.primary.example/songservice/";
        // Hosts are tried in order and the first one that passes wins. For example, if the primary
        // check fails and the backup check passes, the backup URL is cached and the fallback host
        // is never checked.
        if (NetworkUtils.checkHost("song.primary.example")) {
            mBaseUrl = "http://song.primary.example/songservice/";
        } else if (NetworkUtils.checkHost("song.backup.example")) {
            mBaseUrl = "http://song.backup.example/songservice/";
        } else if (NetworkUtils.checkHost("song.fallback.example")) {
            mBaseUrl = "http://song.fallback.example/songservice/";
        }

        LogUtils.debug(TAG, "The final base url is : " + mBaseUrl);
        return mBaseUrl;
    }

}
