package com.galralor.lancy.ktv.test.viewpager.scale;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.galralor.commons.widget.ScaleLayoutManager;
import com.galralor.lancy.ktv.databinding.DialogScaleSettingBinding;

/**
 * 缩放布局调试弹窗：调整 ScaleLayoutManager 的间距与无限循环，并立即重新布局。
 * 布局管理器不支持的项置灰。
 */
public class ScalePopUpWindow extends PopupWindow {

    private final ScaleLayoutManager mLayoutManager;
    private final RecyclerView mRecyclerView;

    public ScalePopUpWindow(Context context, ScaleLayoutManager layoutManager, RecyclerView recyclerView) {
        super(context);
        mLayoutManager = layoutManager;
        mRecyclerView = recyclerView;
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);

        DialogScaleSettingBinding binding = DialogScaleSettingBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());

        binding.sbItemSpace.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                mLayoutManager.setItemSpace(progress);
                binding.itemSpace.setText(String.valueOf(progress));
                relayout();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        binding.sInfinite.setOnCheckedChangeListener((buttonView, isChecked) -> {
            mLayoutManager.setInfinite(isChecked);
            relayout();
        });

        binding.sbSpeed.setEnabled(false);
        binding.sbMinScale.setEnabled(false);
        binding.sbMinAlpha.setEnabled(false);
        binding.sbMaxAlpha.setEnabled(false);
        binding.sAutoCenter.setEnabled(false);
        binding.sChangeOrientation.setEnabled(false);
        binding.sReverse.setEnabled(false);
    }

    private void relayout() {
        mLayoutManager.requestLayout();
        mRecyclerView.invalidate();
    }
}
