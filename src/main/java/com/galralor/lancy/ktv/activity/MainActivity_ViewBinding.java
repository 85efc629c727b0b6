/*
 * Wires MainActivity's layout into its fields for ButterKnife. The views fall into groups: the
 * root and header, shortcut and page areas, the control bars and player panel, video containers,
 * playback status, and QR and applet code images. Every lookup is required, so a layout without
 * any of these ids fails at bind time. unbind nulls each field it set, so the activity no longer
 * holds the view tree.
 */
package com.galralor.lancy.ktv.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galralor.iktv.ui.MediaStateView;
import com.galralor.iktv.ui.OrderMarquee;
import com.galralor.lancy.ktv.R;
import com.galralor.lancy.ktv.ui.DownloadSongMonitor;
import com.galralor.lancy.ktv.ui.LeftControlBar;
import com.galralor.lancy.ktv.ui.PlayerPanel;
import com.galralor.lancy.ktv.ui.RightControlBar;
import com.galralor.lancy.ktv.ui.ShortcutBar;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    /**
     * Without an explicit source, lookups start from the window's decor view, so setContentView
     * must already have run.
     */
    public MainActivity_ViewBinding(MainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        // Root container, background image and header group.
        target.mRootView = Utils.findRequiredViewAsType(source, R.id.content_container, "field 'mRootView'", RelativeLayout.class);
        target.mBgView = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'mBgView'", ImageView.class);
        target.mHeader = Utils.findRequiredViewAsType(source, R.id.header, "field 'mHeader'", ViewGroup.class);

        // Shortcut bar, order marquee and the container for page content.
        target.mShortcutBar = Utils.findRequiredViewAsType(source, R.id.shortcut_bar, "field 'mShortcutBar'", ShortcutBar.class);
        target.mOrderMarquee = Utils.findRequiredViewAsType(source, R.id.order_marquee, "field 'mOrderMarquee'", OrderMarquee.class);
        target.mPageContainer = Utils.findRequiredViewAsType(source, R.id.page_container, "field 'mPageContainer'", ViewGroup.class);

        // Left and right control bars and the player panel, all custom view classes.
        target.mLeftControlBar = Utils.findRequiredViewAsType(source, R.id.left_controlbar, "field 'mLeftControlBar'", LeftControlBar.class);
        target.mRightControlBar = Utils.findRequiredViewAsType(source, R.id.right_controlbar, "field 'mRightControlBar'", RightControlBar.class);
        target.mPlayerPanel = Utils.findRequiredViewAsType(source, R.id.player_panel, "field 'mPlayerPanel'", PlayerPanel.class);

        // Video area: the outer container, a reference view and the container for the surface
        // view.
        target.mVideoContainer = Utils.findRequiredViewAsType(source, R.id.video_container, "field 'mVideoContainer'", ViewGroup.class);
        // Uses findRequiredView without a type check, so this field only needs to be a plain View.
        target.mVideoReferenceView = Utils.findRequiredView(source, R.id.video_reference_view, "field 'mVideoReferenceView'");
        target.mVideoViewContainer = Utils.findRequiredViewAsType(source, R.id.surface_view_container, "field 'mVideoViewContainer'", ViewGroup.class);

        // QR code image, media state indicator, playback progress bar and download monitor.
        target.mQRCode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'mQRCode'", ImageView.class);
        target.mMediaStateView = Utils.findRequiredViewAsType(source, R.id.media_state, "field 'mMediaStateView'", MediaStateView.class);
        target.mPlayProgressBar = Utils.findRequiredViewAsType(source, R.id.pb_play, "field 'mPlayProgressBar'", ProgressBar.class);
        target.mDownloadSongMonitor = Utils.findRequiredViewAsType(source,
                R.id.download_song_monitor, "field 'mDownloadSongMonitor'", DownloadSongMonitor.class);

        // Container, image and caption for the applet code.
        target.mAppletCodeContainer = Utils.findRequiredViewAsType(source, R.id.applet_code_container, "field 'mAppletCodeContainer'", ViewGroup.class);
        target.mAppletCodeImage = Utils.findRequiredViewAsType(source, R.id.iv_applet_code, "field 'mAppletCodeImage'", ImageView.class);
        target.mAppletCodeText = Utils.findRequiredViewAsType(source, R.id.tv_applet_code, "field 'mAppletCodeText'", TextView.class);
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        // Guards against a second unbind. target is cleared before the fields so that the guard
        // trips on any later call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field bound in the constructor is nulled here. Add or remove one in both places
        // together.
        target.mRootView = null;
        target.mBgView = null;
        target.mHeader = null;

        target.mShortcutBar = null;
        target.mOrderMarquee = null;
        target.mPageContainer = null;

        target.mLeftControlBar = null;
        target.mRightControlBar = null;
        target.mPlayerPanel = null;

        target.mVideoContainer = null;
        target.mVideoReferenceView = null;
        target.mVideoViewContainer = null;

        target.mQRCode = null;
        target.mMediaStateView = null;
        target.mPlayProgressBar = null;
        target.mDownloadSongMonitor = null;

        target.mAppletCodeContainer = null;
        target.mAppletCodeImage = null;
        target.mAppletCodeText = null;
    }
}
