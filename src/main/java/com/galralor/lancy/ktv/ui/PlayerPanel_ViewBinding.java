/*
 * Finds the player panel's views inside a layout, stores them in the panel's fields, and makes
 * eight of them call panel methods when clicked. The constructor finds each required id under
 * source, casts it to its type and assigns it to the target. Each clickable view is also kept in a
 * private field of this binding, so that unbind can detach its listener. Calling unbind clears the
 * panel fields and the listeners, and it can run only once.
 */
package com.galralor.lancy.ktv.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galralor.lancy.ktv.R;

public class PlayerPanel_ViewBinding implements Unbinder {
  /**
   * Stays non-null until unbind runs, so a null value here means the bindings have already been
   * cleared.
   */
  private PlayerPanel target;

  /**
   * This field and the seven view fields after it are kept only so that unbind can remove their
   * click listeners.
   */
  private View mRewindView;

  private View mForwardView;

  private View mSetupPitchView;

  private View mSetupSpeedView;

  private View mSetupAbView;

  private View mSetupPlayModeView;

  private View mSetupDspView;

  private View mSetupMetronomeView;

  /**
   * Uses the panel itself as the root for the lookups, so every id must belong to one of the
   * panel's own descendants.
   */
  public PlayerPanel_ViewBinding(PlayerPanel target) {
    this(target, target);
  }

  public PlayerPanel_ViewBinding(final PlayerPanel target, View source) {
    this.target = target;

    // Throws if the id is not under source or the view has another type; the quoted text names the
    // field in that error message.
    target.mItemsContainer = Utils.findRequiredViewAsType(source, R.id.items_container, "field 'mItemsContainer'", LinearLayout.class);
    target.mCurPositionText = Utils.findRequiredViewAsType(source, R.id.tv_cur_position, "field 'mCurPositionText'", TextView.class);
    target.mDurationText = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'mDurationText'", TextView.class);
    View view;
    // The lookup and the cast are two separate steps because one view feeds both a field and a
    // click method, and the description names both.
    view = Utils.findRequiredView(source, R.id.btn_rewind, "field 'mRewindBtn' and method 'rewind'");
    target.mRewindBtn = Utils.castView(view, R.id.btn_rewind, "field 'mRewindBtn'", ImageView.class);
    mRewindView = view;
    // The debouncing listener drops rapid repeat clicks, so one burst of taps does not call rewind
    // several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.rewind();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_forward, "field 'mForwardBtn' and method 'forward'");
    target.mForwardBtn = Utils.castView(view, R.id.btn_forward, "field 'mForwardBtn'", ImageView.class);
    mForwardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.forward();
      }
    });
    // The seek bar is bound only as a field and gets no listener here.
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'mSeekBar'", SeekBar.class);
    target.mSetupItemsContainer = Utils.findRequiredViewAsType(source, R.id.setup_items_container, "field 'mSetupItemsContainer'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.setup_pitch, "field 'mSetupPitchItem' and method 'setupPitch'");
    target.mSetupPitchItem = Utils.castView(view, R.id.setup_pitch, "field 'mSetupPitchItem'", ViewGroup.class);
    mSetupPitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setupPitch();
      }
    });
    view = Utils.findRequiredView(source, R.id.setup_speed, "field 'mSetupSpeedItem' and method 'setupSpeed'");
    target.mSetupSpeedItem = Utils.castView(view, R.id.setup_speed, "field 'mSetupSpeedItem'", ViewGroup.class);
    mSetupSpeedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setupSpeed();
      }
    });
    view = Utils.findRequiredView(source, R.id.setup_ab, "field 'mSetupAbItem' and method 'setupAB'");
    target.mSetupAbItem = Utils.castView(view, R.id.setup_ab, "field 'mSetupAbItem'", ViewGroup.class);
    mSetupAbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setupAB();
      }
    });
    view = Utils.findRequiredView(source, R.id.setup_play_mode, "field 'mSetupPlayModeItem' and method 'setupPlayMode'");
    target.mSetupPlayModeItem = Utils.castView(view, R.id.setup_play_mode, "field 'mSetupPlayModeItem'", ViewGroup.class);
    mSetupPlayModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setupPlayMode();
      }
    });
    view = Utils.findRequiredView(source, R.id.setup_dsp, "field 'mSetupDspItem' and method 'setupDsp'");
    target.mSetupDspItem = Utils.castView(view, R.id.setup_dsp, "field 'mSetupDspItem'", ViewGroup.class);
    mSetupDspView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setupDsp();
      }
    });
    view = Utils.findRequiredView(source, R.id.setup_metronome, "field 'mSetupMetronomeItem' and method 'setupMetronome'");
    target.mSetupMetronomeItem = Utils.castView(view, R.id.setup_metronome, "field 'mSetupMetronomeItem'", ViewGroup.class);
    mSetupMetronomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setupMetronome();
      }
    });
    // The play mode icon and text are bound only as fields; clicks are handled by the
    // setup_play_mode item that contains them.
    target.mPlayModeIV = Utils.findRequiredViewAsType(source, R.id.iv_play_mode, "field 'mPlayModeIV'", ImageView.class);
    target.mPlayModeTV = Utils.findRequiredViewAsType(source, R.id.tv_play_mode, "field 'mPlayModeTV'", TextView.class);
  }

  @Override
  public void unbind() {
    PlayerPanel target = this.target;
    // A second call to unbind throws here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItemsContainer = null;
    target.mCurPositionText = null;
    target.mDurationText = null;
    target.mRewindBtn = null;
    target.mForwardBtn = null;
    target.mSeekBar = null;
    target.mSetupItemsContainer = null;
    target.mSetupPitchItem = null;
    target.mSetupSpeedItem = null;
    target.mSetupAbItem = null;
    target.mSetupPlayModeItem = null;
    target.mSetupDspItem = null;
    target.mSetupMetronomeItem = null;
    target.mPlayModeIV = null;
    target.mPlayModeTV = null;

    // Removing each anonymous listener drops its reference to the panel, so the views no longer
    // call into a panel that has been unbound.
    mRewindView.setOnClickListener(null);
    mRewindView = null;
    mForwardView.setOnClickListener(null);
    mForwardView = null;
    mSetupPitchView.setOnClickListener(null);
    mSetupPitchView = null;
    mSetupSpeedView.setOnClickListener(null);
    mSetupSpeedView = null;
    mSetupAbView.setOnClickListener(null);
    mSetupAbView = null;
    mSetupPlayModeView.setOnClickListener(null);
    mSetupPlayModeView = null;
    mSetupDspView.setOnClickListener(null);
    mSetupDspView = null;
    mSetupMetronomeView.setOnClickListener(null);
    mSetupMetronomeView = null;
  }
}
