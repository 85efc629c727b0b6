/*
 * Binds the layout views of VideoPresentation to its fields by id, and clears them again on
 * unbind. The one-argument constructor searches the window's decor view, so the content view must
 * already be set. Each lookup throws if the id is absent or the view has a different type.
 * mSurfaceView and mVideoView are not touched here, because they are created in code.
 */
package com.galralor.iktv.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galralor.iktv.R;
import com.galralor.iktv.ui.OrderMarquee;
import com.galralor.iktv.ui.MediaStateView;
import com.galralor.iktv.ui.SongsPanel;
import com.galralor.iktv.ui.SpeechMessagePanel;

public class VideoPresentation_ViewBinding implements Unbinder {
  private VideoPresentation target;

  public VideoPresentation_ViewBinding(VideoPresentation target) {
    // Uses the decor view of the presentation's window as the root of the search.
    this(target, target.getWindow().getDecorView());
  }

  public VideoPresentation_ViewBinding(VideoPresentation target, View source) {
    this.target = target;

    // The quoted field name appears in the exception thrown when the view is missing or has the
    // wrong type.
    target.mRootConainer = Utils.findRequiredViewAsType(source, R.id.root_container, "field 'mRootConainer'", ViewGroup.class);
    target.mVideoConainer = Utils.findRequiredViewAsType(source, R.id.video_container, "field 'mVideoConainer'", ViewGroup.class);
    target.mMediaStateView = Utils.findRequiredViewAsType(source, R.id.media_state, "field 'mMediaStateView'", MediaStateView.class);
    target.mOrderMarquee = Utils.findRequiredViewAsType(source, R.id.order_marquee, "field 'mOrderMarquee'", OrderMarquee.class);
    target.mSongsPanel = Utils.findRequiredViewAsType(source, R.id.songs_panel, "field 'mSongsPanel'", SongsPanel.class);
    target.mSpeechMessagePanel = Utils.findRequiredViewAsType(source, R.id.speech_message_panel, "field 'mSpeechMessagePanel'", SpeechMessagePanel.class);
    target.mAppletCodeContainer = Utils.findRequiredViewAsType(source, R.id.applet_code_container, "field 'mAppletCodeContainer'", ViewGroup.class);
    target.mAppletCodeImage = Utils.findRequiredViewAsType(source, R.id.iv_applet_code, "field 'mAppletCodeImage'", ImageView.class);
    target.mAppletCodeText = Utils.findRequiredViewAsType(source, R.id.tv_applet_code, "field 'mAppletCodeText'", TextView.class);
  }

  @Override
  public void unbind() {
    VideoPresentation target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the bound fields are cleared; the views created in code and the RxBus subscriptions are
    // left to the presentation.
    target.mRootConainer = null;
    target.mVideoConainer = null;
    target.mMediaStateView = null;
    target.mOrderMarquee = null;
    target.mSongsPanel = null;
    target.mSpeechMessagePanel = null;
    target.mAppletCodeContainer = null;
    target.mAppletCodeImage = null;
    target.mAppletCodeText = null;
  }
}
