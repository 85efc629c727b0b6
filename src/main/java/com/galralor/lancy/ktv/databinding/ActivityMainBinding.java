/*
 * Gives typed, non-null access to the main screen's views, built from R.layout.activity_main.
 * Either inflate overload creates the view tree and passes its root to bind. bind looks up
 * twenty-two ids beneath that root in a fixed order, takes the root itself as contentContainer,
 * and hands all results to the private constructor. If any lookup comes back null, bind throws a
 * NullPointerException naming that id instead of returning a partly filled binding. The fields are
 * final and set once, so a binding stays tied to the one view tree it was bound to.
 */
package com.galralor.lancy.ktv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galralor.iktv.ui.AdjustSizeRelativeLayout;
import com.galralor.iktv.ui.MediaStateView;
import com.galralor.iktv.ui.OrderMarquee;
import com.galralor.lancy.ktv.R;
import com.galralor.lancy.ktv.ui.DownloadSongMonitor;
import com.galralor.lancy.ktv.ui.LeftControlBar;
import com.galralor.lancy.ktv.ui.PlayerPanel;
import com.galralor.lancy.ktv.ui.RightControlBar;
import com.galralor.lancy.ktv.ui.ShortcutBar;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot. bind passes the same object here and to
   * contentContainer, so both refer to one instance.
   */
  @NonNull
  private final AdjustSizeRelativeLayout rootView;

  @NonNull
  public final LinearLayout appletCodeContainer;

  @NonNull
  public final FrameLayout baseFragmentContainer;

  @NonNull
  public final RelativeLayout bottomBar;

  /**
   * Not looked up by id: bind casts the root view into this field, so it is always the same object
   * that getRoot returns.
   */
  @NonNull
  public final AdjustSizeRelativeLayout contentContainer;

  @NonNull
  public final DownloadSongMonitor downloadSongMonitor;

  @NonNull
  public final FrameLayout header;

  @NonNull
  public final ImageView ivAppletCode;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final LeftControlBar leftControlbar;

  @NonNull
  public final MediaStateView mediaState;

  @NonNull
  public final OrderMarquee orderMarquee;

  @NonNull
  public final FrameLayout pageContainer;

  @NonNull
  public final ProgressBar pbPlay;

  @NonNull
  public final PlayerPanel playerPanel;

  @NonNull
  public final View referenceView;

  @NonNull
  public final RightControlBar rightControlbar;

  @NonNull
  public final ShortcutBar shortcutBar;

  @NonNull
  public final FrameLayout surfaceViewContainer;

  @NonNull
  public final TextView tvAppletCode;

  @NonNull
  public final FrameLayout videoContainer;

  @NonNull
  public final LinearLayout videoFrame;

  @NonNull
  public final View videoReferenceView;

  private ActivityMainBinding(@NonNull AdjustSizeRelativeLayout rootView,
      @NonNull LinearLayout appletCodeContainer, @NonNull FrameLayout baseFragmentContainer,
      @NonNull RelativeLayout bottomBar, @NonNull AdjustSizeRelativeLayout contentContainer,
      @NonNull DownloadSongMonitor downloadSongMonitor, @NonNull FrameLayout header,
      @NonNull ImageView ivAppletCode, @NonNull ImageView ivBg, @NonNull ImageView ivQrcode,
      @NonNull LeftControlBar leftControlbar, @NonNull MediaStateView mediaState,
      @NonNull OrderMarquee orderMarquee, @NonNull FrameLayout pageContainer,
      @NonNull ProgressBar pbPlay, @NonNull PlayerPanel playerPanel, @NonNull View referenceView,
      @NonNull RightControlBar rightControlbar, @NonNull ShortcutBar shortcutBar,
      @NonNull FrameLayout surfaceViewContainer, @NonNull TextView tvAppletCode,
      @NonNull FrameLayout videoContainer, @NonNull LinearLayout videoFrame,
      @NonNull View videoReferenceView) {
    this.rootView = rootView;
    this.appletCodeContainer = appletCodeContainer;
    this.baseFragmentContainer = baseFragmentContainer;
    this.bottomBar = bottomBar;
    this.contentContainer = contentContainer;
    this.downloadSongMonitor = downloadSongMonitor;
    this.header = header;
    this.ivAppletCode = ivAppletCode;
    this.ivBg = ivBg;
    this.ivQrcode = ivQrcode;
    this.leftControlbar = leftControlbar;
    this.mediaState = mediaState;
    this.orderMarquee = orderMarquee;
    this.pageContainer = pageContainer;
    this.pbPlay = pbPlay;
    this.playerPanel = playerPanel;
    this.referenceView = referenceView;
    this.rightControlbar = rightControlbar;
    this.shortcutBar = shortcutBar;
    this.surfaceViewContainer = surfaceViewContainer;
    this.tvAppletCode = tvAppletCode;
    this.videoContainer = videoContainer;
    this.videoFrame = videoFrame;
    this.videoReferenceView = videoReferenceView;
  }

  @Override
  @NonNull
  public AdjustSizeRelativeLayout getRoot() {
    // Returns the narrowed AdjustSizeRelativeLayout type, so callers need no cast to use the
    // root's own methods.
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to size the layout against. The root's
    // layout parameters from the XML are therefore not applied, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given. The parent still lets the
    // inflater build matching layout parameters, and the call returns the layout's own root rather
    // than the parent, which bind needs as its starting point.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; a null parent here throws a
      // NullPointerException.
      parent.addView(root);
    }
    // Binding happens after the add, so a missing view makes bind throw while the root is already
    // inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // A break from any check leaves the block with id still set to the failed lookup and skips the
    // return, landing on the throw below. Because the checks run in a fixed order, only the first
    // absent view is reported: for example, header rather than pb_play when both are missing.
    missingId: {
      id = R.id.applet_code_container;
      // The result is cast to the declared local type on assignment. A view that exists under this
      // id but has another class therefore raises ClassCastException, not the missing-view error.
      LinearLayout appletCodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (appletCodeContainer == null) {
        break missingId;
      }

      id = R.id.base_fragment_container;
      FrameLayout baseFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (baseFragmentContainer == null) {
        break missingId;
      }

      id = R.id.bottom_bar;
      RelativeLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      // The root is used directly because the child lookup searches only below it. id is not
      // updated for this step, and a root that is not an AdjustSizeRelativeLayout fails with
      // ClassCastException.
      AdjustSizeRelativeLayout contentContainer = (AdjustSizeRelativeLayout) rootView;

      id = R.id.download_song_monitor;
      DownloadSongMonitor downloadSongMonitor = ViewBindings.findChildViewById(rootView, id);
      if (downloadSongMonitor == null) {
        break missingId;
      }

      id = R.id.header;
      FrameLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.iv_applet_code;
      ImageView ivAppletCode = ViewBindings.findChildViewById(rootView, id);
      if (ivAppletCode == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_qrcode;
      ImageView ivQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrcode == null) {
        break missingId;
      }

      id = R.id.left_controlbar;
      LeftControlBar leftControlbar = ViewBindings.findChildViewById(rootView, id);
      if (leftControlbar == null) {
        break missingId;
      }

      id = R.id.media_state;
      MediaStateView mediaState = ViewBindings.findChildViewById(rootView, id);
      if (mediaState == null) {
        break missingId;
      }

      id = R.id.order_marquee;
      OrderMarquee orderMarquee = ViewBindings.findChildViewById(rootView, id);
      if (orderMarquee == null) {
        break missingId;
      }

      id = R.id.page_container;
      FrameLayout pageContainer = ViewBindings.findChildViewById(rootView, id);
      if (pageContainer == null) {
        break missingId;
      }

      id = R.id.pb_play;
      ProgressBar pbPlay = ViewBindings.findChildViewById(rootView, id);
      if (pbPlay == null) {
        break missingId;
      }

      id = R.id.player_panel;
      PlayerPanel playerPanel = ViewBindings.findChildViewById(rootView, id);
      if (playerPanel == null) {
        break missingId;
      }

      id = R.id.reference_view;
      View referenceView = ViewBindings.findChildViewById(rootView, id);
      if (referenceView == null) {
        break missingId;
      }

      id = R.id.right_controlbar;
      RightControlBar rightControlbar = ViewBindings.findChildViewById(rootView, id);
      if (rightControlbar == null) {
        break missingId;
      }

      id = R.id.shortcut_bar;
      ShortcutBar shortcutBar = ViewBindings.findChildViewById(rootView, id);
      if (shortcutBar == null) {
        break missingId;
      }

      id = R.id.surface_view_container;
      FrameLayout surfaceViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (surfaceViewContainer == null) {
        break missingId;
      }

      id = R.id.tv_applet_code;
      TextView tvAppletCode = ViewBindings.findChildViewById(rootView, id);
      if (tvAppletCode == null) {
        break missingId;
      }

      id = R.id.video_container;
      FrameLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      id = R.id.video_frame;
      LinearLayout videoFrame = ViewBindings.findChildViewById(rootView, id);
      if (videoFrame == null) {
        break missingId;
      }

      id = R.id.video_reference_view;
      View videoReferenceView = ViewBindings.findChildViewById(rootView, id);
      if (videoReferenceView == null) {
        break missingId;
      }

      // rootView is cast again here and passed as the first argument, while the same object also
      // goes in as contentContainer.
      return new ActivityMainBinding((AdjustSizeRelativeLayout) rootView, appletCodeContainer,
          baseFragmentContainer, bottomBar, contentContainer, downloadSongMonitor, header,
          ivAppletCode, ivBg, ivQrcode, leftControlbar, mediaState, orderMarquee, pageContainer,
          pbPlay, playerPanel, referenceView, rightControlbar, shortcutBar, surfaceViewContainer,
          tvAppletCode, videoContainer, videoFrame, videoReferenceView);
    }
    // getResourceName gives the full "package:type/entry" form, for example
    // "com.galralor.lancy.ktv:id/header". The message can then name the exact view that is absent
    // from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException propagates out of bind and out of both inflate overloads, so
    // callers see one failure type for any absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
