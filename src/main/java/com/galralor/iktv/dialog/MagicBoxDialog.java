/*
 * Shows a row of round shortcut buttons: ordering songs by phone and song feedback, plus a DSP
 * adjuster and a metronome app when the device allows them. onCreate binds the views, then config
 * works out how many buttons will appear and sizes the window for them. initView then adds the
 * buttons to the container in the same order and under the same conditions. Each button starts its
 * action and then dismisses this dialog; the phone button does this by posting an event on RxBus
 * for another part of the app to handle.
 */
package com.galralor.iktv.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galralor.commons.helper.RxBus;
import com.galralor.commons.util.ApplicationUtils;
import com.galralor.commons.util.SystemPropertiesUtils;
import com.galralor.desktop.ui.AdvancedItemView;
import com.galralor.iktv.R;
import com.galralor.iktv.event.CommonEvent;
import com.galralor.iktv.util.CustomApplicationUtils;

/**
 * 百宝箱对话框：
 * 手机点歌、DSP调音、歌曲反馈、节拍器等功能入口
 */
public class MagicBoxDialog extends Dialog {
    private static final String TAG = DialogInterface.class.getSimpleName();

    /**
     * Used for resources and system checks, and as the context of every button and of the feedback
     * dialog.
     */
    private final Context mContext;

    @BindView(R.id.items_container)
    LinearLayout mItemsContainer;

    @BindView(R.id.tv_title)
    TextView mTitleTV;

    /**
     * The last feedback dialog opened from here, kept so a second one is not opened while it is
     * still showing.
     */
    private Dialog mSongFeedBackDialog;

    public MagicBoxDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_magic_box);

        ButterKnife.bind(this);

        config();

        initView();
    }

    private void config() {
        Window window = getWindow();

        if (window == null) {
            return;
        }

        View rooter = window.getDecorView();
        rooter.setPadding(0, 0, 0, 0);

        // Phone ordering and feedback always appear. The DSP and metronome checks below must match
        // those in initView, or the width will not fit the buttons.
        int itemNum = 2;
        if (SystemPropertiesUtils.getBoolean("persist.sys.dsp_adjust.enable", false)) {
            ++itemNum;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (ApplicationUtils.isAppInstalled(mContext, mContext.getString(R.string.config_metronomePackageName))) {
                ++itemNum;
            }
        }

        WindowManager.LayoutParams params = window.getAttributes();
        // Each button takes its width plus a margin on both sides, and the dialog adds side
        // padding. For example, with 100 px items, 10 px margins, 20 px padding and three items:
        // (100 + 20) * 3 + 40 = 400.
        params.width = (getDimensionPixelSize(R.dimen.magic_box_dialog_item_width)
                + getDimensionPixelSize(R.dimen.magic_box_dialog_item_margin_se) * 2) * itemNum
                + getDimensionPixelSize(R.dimen.base_dialog_padding_se) * 2;
        // Height stacks the header, the footer, and the height of one button and its label.
        params.height = getDimensionPixelSize(R.dimen.magic_box_dialog_header_height)
                + getDimensionPixelSize(R.dimen.base_dialog_footer_height)
                + getDimensionPixelSize(R.dimen.magic_box_dialog_item_height)
                + getDimensionPixelSize(R.dimen.magic_box_dialog_item_label_height);
    }

    private void initView() {
        // Shared params give every button the same start and end margins used in the width formula
        // in config.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = getDimensionPixelSize(R.dimen.magic_box_dialog_item_margin_se);
        layoutParams.rightMargin = getDimensionPixelSize(R.dimen.magic_box_dialog_item_margin_se);

        int bgWidth = getDimensionPixelSize(R.dimen.magic_box_dialog_item_width);
        int bgHeight = getDimensionPixelSize(R.dimen.magic_box_dialog_item_height);
        int iconWidth = getDimensionPixelSize(R.dimen.magic_box_dialog_item_icon_width);
        int iconHeight = getDimensionPixelSize(R.dimen.magic_box_dialog_item_icon_height);
        int labelHeight = getDimensionPixelSize(R.dimen.magic_box_dialog_item_label_height);
        int labelSize = getDimensionPixelSize(R.dimen.magic_box_dialog_item_label_text_size);

        mItemsContainer.addView(AdvancedItemView.create(new AdvancedItemView.Builder(mContext)
                .setBgWidth(bgWidth)
                .setBgHeight(bgHeight)
                .setBgBackgroundResource(R.drawable.bg_item_view_cover_oval_orange)
                .setShowIcon(true)
                .setIconWidth(iconWidth)
                .setIconHeight(iconHeight)
                .setIconImageResource(R.drawable.ic_phone)
                .setShowLabel(true)
                .setLabelHeight(labelHeight)
                .setLabelSize(TypedValue.COMPLEX_UNIT_PX, labelSize)
                .setLabelText(mContext.getString(R.string.demand_media_by_phone))
                .setOnClickListener(view -> {
                    // The dialog only posts the event; the phone ordering itself is left to
                    // whoever listens on the bus.
                    RxBus.getInstance().post(new CommonEvent.OrderSongByPhoneEvent());
                    dismiss();
                })), layoutParams);

        // Reads the same system property as config. The button appears only when the property is
        // true and is hidden by default.
        if (SystemPropertiesUtils.getBoolean("persist.sys.dsp_adjust.enable", false)) {
            mItemsContainer.addView(AdvancedItemView.create(new AdvancedItemView.Builder(mContext)
                    .setBgWidth(bgWidth)
                    .setBgHeight(bgHeight)
                    .setBgBackgroundResource(R.drawable.bg_item_view_cover_oval_purple)
                    .setShowIcon(true)
                    .setIconWidth(iconWidth)
                    .setIconHeight(iconHeight)
                    .setIconImageResource(R.drawable.ic_eq)
                    .setShowLabel(true)
                    .setLabelHeight(labelHeight)
                    .setLabelSize(TypedValue.COMPLEX_UNIT_PX, labelSize)
                    .setLabelText(mContext.getString(R.string.dsp_adjuster))
                    .setOnClickListener(view -> {
                        CustomApplicationUtils.startDspAdjuster(mContext);
                        dismiss();
                    })), layoutParams);
        }

        mItemsContainer.addView(AdvancedItemView.create(new AdvancedItemView.Builder(mContext)
                .setBgWidth(bgWidth)
                .setBgHeight(bgHeight)
                .setBgBackgroundResource(R.drawable.bg_item_view_cover_oval_yellow)
                .setShowIcon(true)
                .setIconWidth(iconWidth)
                .setIconHeight(iconHeight)
                .setIconImageResource(R.drawable.ic_feedback)
                .setShowLabel(true)
                .setLabelHeight(labelHeight)
                .setLabelSize(TypedValue.COMPLEX_UNIT_PX, labelSize)
                .setLabelText(mContext.getString(R.string.feedback_song))
                .setOnClickListener(view -> {
                    // The feedback dialog is shown before this one is dismissed. It is a separate
                    // Dialog, so dismissing this one does not close it.
                    showSongFeedBackDialog();
                    dismiss();
                })), layoutParams);

        // The metronome button needs API 21 or higher and requires the app named by the configured
        // package to be installed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (ApplicationUtils.isAppInstalled(mContext, mContext.getString(R.string.config_metronomePackageName))) {
                mItemsContainer.addView(AdvancedItemView.create(new AdvancedItemView.Builder(mContext)
                        .setBgWidth(bgWidth)
                        .setBgHeight(bgHeight)
                        .setBgBackgroundResource(R.drawable.bg_item_view_cover_oval_red)
                        .setShowIcon(true)
                        .setIconWidth(iconWidth)
                        .setIconHeight(iconHeight)
                        .setIconImageResource(R.drawable.ic_metronome)
                        .setShowLabel(true)
                        .setLabelHeight(labelHeight)
                        .setLabelSize(TypedValue.COMPLEX_UNIT_PX, labelSize)
                        .setLabelText(mContext.getString(R.string.metronome))
                        .setOnClickListener(view -> {
                            CustomApplicationUtils.startMetronome(mContext);
                            dismiss();
                        })), layoutParams);
            }
        }
    }


    private void showSongFeedBackDialog() {
        // Returns early if the earlier feedback dialog is still showing; otherwise a new one
        // replaces the stored reference.
        if (mSongFeedBackDialog != null && mSongFeedBackDialog.isShowing()) {
            return;
        }

        mSongFeedBackDialog = new SongFeedBackDialog(mContext, R.style.SongFeedBackDialogStyle);
        mSongFeedBackDialog.show();
    }

    /**
     * Reads a dimension in whole pixels from the dialog's context resources.
     */
    private int getDimensionPixelSize(int id) {
        return mContext.getResources().getDimensionPixelSize(id);
    }

    @OnClick(R.id.iv_close)
    public void closeDialog() {
        dismiss();
    }
}
