package com.galralor.lancy.ktv.test.viewpager.gallery;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.galralor.lancy.ktv.databinding.DialogGallerySettingBinding;
import com.galralor.lancy.ktv.widget.GalleryLayoutManager;

/**
 * 画廊调试对话框：拖动即改 GalleryLayoutManager 的间距、角度、最小缩放和透明度，并立即重新布局。
 * 布局管理器不支持的项（速度、最大透明度、方向等）置灰。
 */
public class GallerySetupDialog extends Dialog {

    private final GalleryLayoutManager mLayoutManager;
    private final RecyclerView mRecyclerView;
    private DialogGallerySettingBinding mBinding;

    public GallerySetupDialog(Context context, int themeResId, GalleryLayoutManager layoutManager,
                              RecyclerView recyclerView) {
        super(context, themeResId);
        mLayoutManager = layoutManager;
        mRecyclerView = recyclerView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DialogGallerySettingBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(mBinding.getRoot());

        // item space: 0..100 px
        mBinding.sbItemSpace.setOnSeekBarChangeListener(new Listener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                mLayoutManager.setItemSpace(progress);
                mBinding.itemSpace.setText(String.valueOf(progress));
                relayout();
            }
        });
        // angle: 0..90 degrees
        mBinding.sbInterval.setMax(90);
        mBinding.sbInterval.setOnSeekBarChangeListener(new Listener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                mLayoutManager.setAngle(progress);
                mBinding.angleValue.setText(String.valueOf(progress));
                relayout();
            }
        });
        // min scale: 0.1..1.0
        mBinding.sbMinScale.setOnSeekBarChangeListener(new Listener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                float minScale = 0.1f + progress * 0.009f;
                mLayoutManager.setMinScale(minScale);
                mBinding.minScaleValue.setText(String.valueOf(minScale));
                relayout();
            }
        });
        // min alpha: 0..1.0
        mBinding.sbMinAlpha.setOnSeekBarChangeListener(new Listener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                float minAlpha = progress / 100f;
                mLayoutManager.setMinAlpha(minAlpha);
                mBinding.minAlphaValue.setText(String.valueOf(minAlpha));
                relayout();
            }
        });
        mBinding.sInfinite.setOnCheckedChangeListener((buttonView, isChecked) -> {
            mLayoutManager.setInfinite(isChecked);
            relayout();
        });
        mBinding.sCenterInFront.setOnCheckedChangeListener((buttonView, isChecked) -> {
            mLayoutManager.setEnableBringCenterToFront(isChecked);
            relayout();
        });

        mBinding.sbSpeed.setEnabled(false);
        mBinding.sbMaxAlpha.setEnabled(false);
        mBinding.sAutoCenter.setEnabled(false);
        mBinding.sChangeOrientation.setEnabled(false);
        mBinding.sFlip.setEnabled(false);
        mBinding.sReverse.setEnabled(false);
        mBinding.sRotateFromEdge.setEnabled(false);
    }

    private void relayout() {
        mLayoutManager.requestLayout();
        mRecyclerView.invalidate();
    }

    private abstract static class Listener implements SeekBar.OnSeekBarChangeListener {
        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }
}
