/*
 * Inflates the playback settings panel, binds its four item containers through ButterKnife and
 * gives the label of each item the app-wide typeface from StyleManager.
 */
package com.galralor.lancy.ktv.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galralor.commons.helper.StyleManager;
import com.galralor.lancy.ktv.R;

/**
 * 播放设置面板，显示移调、变速、AB复读、单曲循环
 */
public class PlayerOperatePanel extends LinearLayout {
    private static final String LABEL_TAG = "label";
    private static final int FULL_SCREEN_CONTROL_BAR_DURATION = 5;

    private final Context mContext;

    @BindView(R.id.setup_pitch) ViewGroup mSetupPitchItem;
    @BindView(R.id.setup_speed) ViewGroup mSetupSpeedItem;
    @BindView(R.id.setup_ab) ViewGroup mSetupAbItem;
    @BindView(R.id.single_cycle) ViewGroup mSingleCycleItem;

    public PlayerOperatePanel(Context context) {
        this(context, null);
    }

    public PlayerOperatePanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    private void initView() {
        // Inflating with a null root drops the layout_ attributes of the layout's root view;
        // addView then gives it this LinearLayout's default params.
        View operatePanel = LayoutInflater.from(mContext).inflate(R.layout.player_operate_panel, null);
        addView(operatePanel);
        // Binding must come before the typeface lines below, as the four item fields stay null
        // until then; ids are searched within the inflated panel.
        ButterKnife.bind(this, operatePanel);

        // Each item must hold a TextView tagged label; otherwise the lookup returns null or the
        // cast fails, and construction throws.
        Typeface typeface = StyleManager.getInstance(mContext).getTypeface();
        ((TextView) mSetupPitchItem.findViewWithTag(LABEL_TAG)).setTypeface(typeface);
        ((TextView) mSetupSpeedItem.findViewWithTag(LABEL_TAG)).setTypeface(typeface);
        ((TextView) mSetupAbItem.findViewWithTag(LABEL_TAG)).setTypeface(typeface);
        ((TextView) mSingleCycleItem.findViewWithTag(LABEL_TAG)).setTypeface(typeface);

        mSetupPitchItem.setOnClickListener(v -> {
        });
        mSetupSpeedItem.setOnClickListener(v -> {
        });
        mSetupAbItem.setOnClickListener(v -> {
        });
    }
}
