/*
 * Settings popup for a ScaleLayoutManager. All controls are wired once in the constructor and
 * change the layout immediately. The item-space seek bar gives dp, which is converted to pixels
 * before setItemSpace is called. The two switches set looping and attach or detach a snap helper
 * on the given RecyclerView.
 */
package com.galralor.lancy.ktv.test.viewpager.scale;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.galralor.commons.widget.CenterSnapHelper;
import com.galralor.commons.widget.ScaleLayoutManager;
import com.galralor.lancy.ktv.R;
import com.galralor.lancy.ktv.test.viewpager.Util;

/**
 * ScaleLayoutManager 的设置弹窗：条目间距（0~100 dp）、无限循环、自动居中。
 */
public class ScalePopUpWindow extends PopupWindow {

    /**
     * Kept for the popup's lifetime so the auto-centre switch detaches the same helper it
     * attached.
     */
    private final CenterSnapHelper mCenterSnapHelper = new CenterSnapHelper();

    @SuppressLint("InflateParams")
    public ScalePopUpWindow(Context context, ScaleLayoutManager layoutManager, RecyclerView recyclerView) {
        // Inflated with no parent, so the root's layout params are not applied. The popup sizes to
        // its content and is focusable (last argument true), so it can take focus and keys while
        // shown.
        super(LayoutInflater.from(context).inflate(R.layout.dialog_scale_setting, null),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        View view = getContentView();
        TextView itemSpaceValue = view.findViewById(R.id.item_space);
        SeekBar itemSpace = view.findViewById(R.id.sb_item_space);
        SwitchCompat infinite = view.findViewById(R.id.s_infinite);
        SwitchCompat autoCenter = view.findViewById(R.id.s_auto_center);

        itemSpace.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Example: progress 20 at density 2 sets 40 px, while the label shows 20.
                layoutManager.setItemSpace(Util.Dp2px(context, progress));
                itemSpaceValue.setText(String.valueOf(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        infinite.setOnCheckedChangeListener((buttonView, isChecked) -> layoutManager.setInfinite(isChecked));
        autoCenter.setOnCheckedChangeListener((buttonView, isChecked) ->
                mCenterSnapHelper.attachToRecyclerView(isChecked ? recyclerView : null));
    }
}
