/*
 * Gives typed access to the nine buttons of the activity_iktvsong_service_test layout and to its
 * LinearLayout root, for a screen whose buttons are named after song, singer and heat requests.
 * inflate creates the layout and passes it to bind, which looks up each button id in the order the
 * fields are declared and returns a binding only if all nine are present. The first id that cannot
 * be found stops the lookups and is named in a NullPointerException, so a button removed or
 * renamed in the layout makes binding fail at once.
 */
package com.galralor.lancy.ktv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galralor.lancy.ktv.R;

public final class ActivityIktvsongServiceTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnGetCopyrightedSongNumbers;

  @NonNull
  public final Button btnGetSingers;

  @NonNull
  public final Button btnGetSongHeats;

  @NonNull
  public final Button btnGetSongModuleItems;

  @NonNull
  public final Button btnGetSongs;

  @NonNull
  public final Button btnGetStatusUpdatedSongNumbers;

  @NonNull
  public final Button btnReportSong;

  @NonNull
  public final Button btnUpdateSongHeats;

  @NonNull
  public final Button btnUpdateSongHeatsFromDB;

  private ActivityIktvsongServiceTestBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnGetCopyrightedSongNumbers, @NonNull Button btnGetSingers,
      @NonNull Button btnGetSongHeats, @NonNull Button btnGetSongModuleItems,
      @NonNull Button btnGetSongs, @NonNull Button btnGetStatusUpdatedSongNumbers,
      @NonNull Button btnReportSong, @NonNull Button btnUpdateSongHeats,
      @NonNull Button btnUpdateSongHeatsFromDB) {
    this.rootView = rootView;
    this.btnGetCopyrightedSongNumbers = btnGetCopyrightedSongNumbers;
    this.btnGetSingers = btnGetSingers;
    this.btnGetSongHeats = btnGetSongHeats;
    this.btnGetSongModuleItems = btnGetSongModuleItems;
    this.btnGetSongs = btnGetSongs;
    this.btnGetStatusUpdatedSongNumbers = btnGetStatusUpdatedSongNumbers;
    this.btnReportSong = btnReportSong;
    this.btnUpdateSongHeats = btnUpdateSongHeats;
    this.btnUpdateSongHeatsFromDB = btnUpdateSongHeatsFromDB;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIktvsongServiceTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIktvsongServiceTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false and applies attachToParent afterwards, so the parent still lends layout
    // params to the root during inflation.
    View root = inflater.inflate(R.layout.activity_iktvsong_service_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIktvsongServiceTestBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so when a break leaves the block, id names exactly
    // the button that was missing. Buttons after it are never looked up.
    missingId: {
      id = R.id.btn_get_copyrighted_song_numbers;
      Button btnGetCopyrightedSongNumbers = ViewBindings.findChildViewById(rootView, id);
      if (btnGetCopyrightedSongNumbers == null) {
        break missingId;
      }

      id = R.id.btn_get_singers;
      Button btnGetSingers = ViewBindings.findChildViewById(rootView, id);
      if (btnGetSingers == null) {
        break missingId;
      }

      id = R.id.btn_get_song_heats;
      Button btnGetSongHeats = ViewBindings.findChildViewById(rootView, id);
      if (btnGetSongHeats == null) {
        break missingId;
      }

      id = R.id.btn_get_song_module_items;
      Button btnGetSongModuleItems = ViewBindings.findChildViewById(rootView, id);
      if (btnGetSongModuleItems == null) {
        break missingId;
      }

      id = R.id.btn_get_songs;
      Button btnGetSongs = ViewBindings.findChildViewById(rootView, id);
      if (btnGetSongs == null) {
        break missingId;
      }

      id = R.id.btn_get_status_updated_song_numbers;
      Button btnGetStatusUpdatedSongNumbers = ViewBindings.findChildViewById(rootView, id);
      if (btnGetStatusUpdatedSongNumbers == null) {
        break missingId;
      }

      id = R.id.btn_report_song;
      Button btnReportSong = ViewBindings.findChildViewById(rootView, id);
      if (btnReportSong == null) {
        break missingId;
      }

      id = R.id.btn_update_song_heats;
      Button btnUpdateSongHeats = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateSongHeats == null) {
        break missingId;
      }

      // The id keeps its mixed-case fromDB suffix, so the layout must declare it with exactly the
      // same casing for this lookup to find it.
      id = R.id.btn_update_song_heats_fromDB;
      Button btnUpdateSongHeatsFromDB = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateSongHeatsFromDB == null) {
        break missingId;
      }

      return new ActivityIktvsongServiceTestBinding((LinearLayout) rootView,
          btnGetCopyrightedSongNumbers, btnGetSingers, btnGetSongHeats, btnGetSongModuleItems,
          btnGetSongs, btnGetStatusUpdatedSongNumbers, btnReportSong, btnUpdateSongHeats,
          btnUpdateSongHeatsFromDB);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
