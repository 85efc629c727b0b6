/*
 * Wires the activity's nine buttons to its click handlers. The constructor looks up each button by
 * id in the source view, keeps it in a field and sets ButterKnife's debouncing click listener,
 * which calls the matching method on target. unbind may run only once: it clears target, detaches
 * each listener and nulls each field.
 */
package com.galralor.lancy.ktv.test.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galralor.lancy.ktv.R;

public class IKTVSongServiceTestActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, and unbind uses it to detect a second call.
     */
    private IKTVSongServiceTestActivity target;

    /**
     * The button fields are kept only so unbind can remove their listeners.
     */
    private View btnGetSongs;
    private View btnGetSongModuleItems;
    private View btnGetStatusUpdatedSongNumbers;
    private View btnGetCopyRightedSongNumbers;
    private View btnGetSongHeats;
    private View btnUpdateSongHeats;
    private View btnUpdateSongHeatsFromDB;
    private View btnReportSong;
    private View btnGetSingers;

    /**
     * Uses the window's decor view as the lookup root, so the buttons must be inside the
     * activity's window content when this runs.
     */
    public IKTVSongServiceTestActivity_ViewBinding(IKTVSongServiceTestActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public IKTVSongServiceTestActivity_ViewBinding(IKTVSongServiceTestActivity target, View source) {
        this.target = target;

        View view;

        // findRequiredView throws if the id is absent, and the description string names the bound
        // method in that error.
        view = Utils.findRequiredView(source, R.id.btn_get_songs, "method 'getSongs'");
        btnGetSongs = view;
        // The debouncing listener forwards the click to doClick, which calls the activity's
        // handler directly on the main thread.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.getSongs();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_get_song_module_items, "method 'getSongModuleItems'");
        btnGetSongModuleItems = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.getSongModuleItems();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_get_status_updated_song_numbers, "method 'getStatusUpdatedSongNumbers'");
        btnGetStatusUpdatedSongNumbers = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.getStatusUpdatedSongNumbers();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_get_copyrighted_song_numbers, "method 'getCopyRightedSongNumbers'");
        btnGetCopyRightedSongNumbers = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.getCopyRightedSongNumbers();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_get_song_heats, "method 'getSongHeats'");
        btnGetSongHeats = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.getSongHeats();
            }
        });
        // The id btn_update_song_heats is bound to updateSongHeatFrom, which sends the hard-coded
        // single-song list.
        view = Utils.findRequiredView(source, R.id.btn_update_song_heats, "method 'updateSongHeatFrom'");
        btnUpdateSongHeats = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.updateSongHeatFrom();
            }
        });
        // This button triggers the database-backed heat update.
        view = Utils.findRequiredView(source, R.id.btn_update_song_heats_fromDB, "method 'updateSongHeatFromDB'");
        btnUpdateSongHeatsFromDB = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.updateSongHeatFromDB();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_report_song, "method 'reportSong'");
        btnReportSong = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.reportSong();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_get_singers, "method 'getSingers'");
        btnGetSingers = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.getSingers();
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind fails here, before any listener is touched.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any later unbind call fail at the check above.
        this.target = null;

        // Removing each listener drops its reference to the activity, and nulling each field
        // releases the button.
        btnGetSongs.setOnClickListener(null);
        btnGetSongs = null;
        btnGetSongModuleItems.setOnClickListener(null);
        btnGetSongModuleItems = null;
        btnGetStatusUpdatedSongNumbers.setOnClickListener(null);
        btnGetStatusUpdatedSongNumbers = null;
        btnGetCopyRightedSongNumbers.setOnClickListener(null);
        btnGetCopyRightedSongNumbers = null;
        btnGetSongHeats.setOnClickListener(null);
        btnGetSongHeats = null;
        btnUpdateSongHeats.setOnClickListener(null);
        btnUpdateSongHeats = null;
        btnUpdateSongHeatsFromDB.setOnClickListener(null);
        btnUpdateSongHeatsFromDB = null;
        btnReportSong.setOnClickListener(null);
        btnReportSong = null;
        btnGetSingers.setOnClickListener(null);
        btnGetSingers = null;
    }
}
