/*
 * Settings dialog that edits a GalleryLayoutManager and RecyclerView supplied by the caller,
 * applying each change as soon as a control moves. One helper wires the three seek bars: it
 * forwards the progress to a setter and shows the raw number. Three switches set looping,
 * centre-in-front and snapping. Controls are looked up in onCreate, so none of the listeners exist
 * until the dialog has been created by showing it.
 */
package com.galralor.lancy.ktv.test.viewpager.gallery;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.galralor.commons.widget.CenterSnapHelper;
import com.galralor.lancy.ktv.R;
import com.galralor.lancy.ktv.test.viewpager.Util;
import com.galralor.lancy.ktv.widget.GalleryLayoutManager;

/**
 * GalleryLayoutManager 的设置弹窗：条目间距（dp）、最小缩放与最小透明度（百分比）、
 * 无限循环、中间项置前、自动居中。
 */
public class GallerySetupDialog extends Dialog {

    private final Context mContext;
    private final GalleryLayoutManager mLayoutManager;
    private final RecyclerView mRecyclerView;
    /**
     * One helper per dialog; attaching it to the RecyclerView turns snapping on, and attaching
     * null detaches it again.
     */
    private final CenterSnapHelper mCenterSnapHelper = new CenterSnapHelper();

    public GallerySetupDialog(Context context, int themeResId, GalleryLayoutManager layoutManager, RecyclerView recyclerView) {
        super(context, themeResId);
        mContext = context;
        mLayoutManager = layoutManager;
        mRecyclerView = recyclerView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_gallery_setting);

        // Item-space progress is in dp and is converted to pixels here; scale and alpha progress
        // is a percentage, so 40 becomes 0.4f.
        bindSeekBar(R.id.sb_item_space, R.id.item_space, progress -> mLayoutManager.setItemSpace(Util.Dp2px(mContext, progress)));
        bindSeekBar(R.id.sb_min_scale, R.id.min_scale_value, progress -> mLayoutManager.setMinScale(progress / 100f));
        bindSeekBar(R.id.sb_min_alpha, R.id.min_alpha_value, progress -> mLayoutManager.setMinAlpha(progress / 100f));

        SwitchCompat infinite = findViewById(R.id.s_infinite);
        infinite.setOnCheckedChangeListener((buttonView, isChecked) -> mLayoutManager.setInfinite(isChecked));
        SwitchCompat centerInFront = findViewById(R.id.s_center_in_front);
        centerInFront.setOnCheckedChangeListener((buttonView, isChecked) -> mLayoutManager.setEnableBringCenterToFront(isChecked));
        SwitchCompat autoCenter = findViewById(R.id.s_auto_center);
        autoCenter.setOnCheckedChangeListener((buttonView, isChecked) ->
                mCenterSnapHelper.attachToRecyclerView(isChecked ? mRecyclerView : null));
    }

    /**
     * Both ids must exist in the dialog layout. The setter runs before the label is updated, and
     * it runs for programmatic changes as well as user drags, because fromUser is ignored.
     */
    private void bindSeekBar(int seekBarId, int valueId, OnProgressListener listener) {
        SeekBar seekBar = findViewById(seekBarId);
        TextView valueText = findViewById(valueId);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                listener.onProgress(progress);
                valueText.setText(String.valueOf(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    /**
     * Lets each seek bar map its integer progress to a different setter without its own listener
     * class.
     */
    private interface OnProgressListener {
        void onProgress(int progress);
    }
}
