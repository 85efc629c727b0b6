/*
 * Shows a grid of playback-speed buttons built from the speed_resources string array and
 * highlights the one whose value equals the speed passed in. Each tap moves the highlight to the
 * tapped button and posts a speed computed from its 1-based index. onCreate sizes the window to
 * six columns, finds the starting index and builds the buttons. onStart registers a playback-start
 * subscription that dismisses the dialog, and onStop unregisters it using the dialog itself as the
 * key.
 */
package com.galralor.iktv.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galralor.commons.helper.RxBus;
import com.galralor.commons.helper.StyleManager;
import com.galralor.commons.util.LogUtils;
import com.galralor.iktv.R;
import com.galralor.iktv.event.VideoViewEvent;
import com.galralor.iktv.video.BaseVideoView;

import java.util.Arrays;
import java.util.List;

/**
 * Dialog for setting the video playback speed.
 */
public class SetupSpeedDialog extends Dialog {
    private static final String TAG = SetupSpeedDialog.class.getSimpleName();

    private static final int SPEED_BUTTON_BASE_ID = 100;

    /**
     * Speed = 0.8 + (index - 1) * 0.04: index 1 gives 0.80, index 6 gives 1.00, and index 11 gives
     * 1.20.
     */
    private static final float BASE_SPEED = 0.8f;
    private static final float SPEED_SETP = 0.04f;

    private final Context mContext;
    /**
     * Read only by initData, to pick which button starts highlighted.
     */
    private final float mSpeed;
    /**
     * 1-based index of the highlighted button. It stays 0, which matches no button tag, when no
     * array value equals mSpeed.
     */
    private int mSpeedIndex;

    @BindView(R.id.tv_title) TextView mTitleText;
    @BindView(R.id.speed_items_container) RelativeLayout mSpeedItemsContainer;

    private List<String> mSpeedResources;

    /**
     * Moves the highlight from the old index's button to the tapped one, then posts the new speed.
     * The old-button lookup yields null while the index is still 0.
     */
    private final View.OnClickListener mSpeedItemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // 恢复上一个选中的项
            View view = mSpeedItemsContainer.findViewWithTag(mSpeedIndex);
            if (view != null) {
                view.setBackgroundResource(R.drawable.bg_music_pitch_item);
                ((TextView) view).setTextColor(mContext.getResources().getColor(
                        R.color.setup_pitch_dialog_item_text));
            }

            // 更新当前选中的项
            mSpeedIndex = (int) v.getTag();
            v.setBackgroundResource(R.drawable.bg_music_pitch_item_selected);
            ((TextView) v).setTextColor(mContext.getResources().getColor(
                    R.color.setup_pitch_dialog_item_text_selected));

            // 设置音速
            setSpeed();
        }
    };

    public SetupSpeedDialog(Context context, int themeResId, float speed) {
        super(context, themeResId);

        mContext = context;
        mSpeed = speed;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_setup_speed);
        ButterKnife.bind(this);

        config();
        initData();
        initView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        subscribeEvents();
    }

    @Override
    protected void onStop() {
        // Uses the same key that subscribeEvents passed to addDisposable, before the dialog stops.
        RxBus.getInstance().unRegisterSubscribe(this);
        super.onStop();
    }

    private void config() {
        Window window = getWindow();
        if (window == null) {
            return;
        }

        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = (getDimensionPixelSize(R.dimen.setup_pitch_dialog_item_width)
                        + getDimensionPixelSize(R.dimen.setup_pitch_dialog_item_margin_se) * 2
                ) * 6 + getDimensionPixelSize(R.dimen.base_dialog_padding_se) * 2;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
    }

    private void subscribeEvents() {
        RxBus.getInstance().addDisposable(this, RxBus.getInstance()
                .registerSubscribe(VideoViewEvent.OnStartEvent.class,
                        onStartEvent -> dismiss(), Throwable::printStackTrace));
    }

    private void initData() {
        mSpeedResources = Arrays
                .asList(mContext.getResources().getStringArray(R.array.speed_resources));

        // Compares each parsed value with mSpeed using exact float equality. If several values
        // match, the last one wins; a value that fails to parse throws NumberFormatException.
        for (int i = 0; i < mSpeedResources.size(); i++) {
            if (mSpeed == Float.parseFloat(mSpeedResources.get(i))) {
                mSpeedIndex = i + 1;
            }
        }
    }

    private void initView() {
        Typeface typeface = StyleManager.getInstance(mContext).getTypeface();
        mTitleText.setTypeface(typeface);

        initSpeedItems();
    }

    /**
     * Same six-column placement as the pitch grids, except that indices 1, 7 and 13 are given no
     * RIGHT_OF anchor.
     */
    private void initSpeedItems() {
        for (int i = 1; i <= mSpeedResources.size(); i++) {
            // 计算上一行的ID, 每行6列
            int top = i <= 6 ? -1 : i + SPEED_BUTTON_BASE_ID - 6;
            // 计算左边的ID，每行第一个不需要添加左边ID，其余添加上一个对象的ID
            int left = (i == 1 || i == 7 || i == 13) ? -1 : i + SPEED_BUTTON_BASE_ID - 1;

            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                    getDimensionPixelSize(R.dimen.setup_pitch_dialog_item_width),
                    getDimensionPixelSize(R.dimen.setup_pitch_dialog_item_height));
            lp.leftMargin = lp.rightMargin = getDimensionPixelSize(
                    R.dimen.setup_pitch_dialog_item_margin_se);
            lp.topMargin = lp.bottomMargin = getDimensionPixelSize(
                    R.dimen.setup_pitch_dialog_item_margin_tb);
            lp.addRule(RelativeLayout.BELOW, top);
            lp.addRule(RelativeLayout.RIGHT_OF, left);
            mSpeedItemsContainer.addView(createSpeedButton(i), lp);
        }
    }

    private TextView createSpeedButton(int index) {
        TextView view = new TextView(mContext);
        view.setId(index + SPEED_BUTTON_BASE_ID);
        view.setTag(index);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                getDimensionPixelSize(R.dimen.setup_speed_dialog_item_text_size));
        view.setTypeface(StyleManager.getInstance(mContext).getTypeface());

        float speed = Float.parseFloat(mSpeedResources.get(index - 1));
        // The 1.0 entry shows a fixed label. Other entries show the parsed float followed by a
        // suffix string.
        if (speed == 1.0f) {
            view.setText(mContext.getString(R.string.setup_speed_item_def_speed_label));
        } else {
            view.setText(speed + mContext.getString(R.string.setup_speed_item_label_suffix));
        }

        if (index == mSpeedIndex) {
            view.setTextColor(mContext.getResources().getColor(
                    R.color.setup_pitch_dialog_item_text_selected));
            view.setBackgroundResource(R.drawable.bg_music_pitch_item_selected);
        } else {
            view.setTextColor(
                    mContext.getResources().getColor(R.color.setup_pitch_dialog_item_text));
            view.setBackgroundResource(R.drawable.bg_music_pitch_item);
        }
        view.setFocusable(true);
        view.setClickable(true);
        view.setOnClickListener(mSpeedItemClickListener);
        return view;
    }

    /**
     * The speed depends only on the index, not on the label text: index 3 posts 0.8 + 2 * 0.04 =
     * 0.88.
     */
    private void setSpeed() {
        float speed = BASE_SPEED + (mSpeedIndex - 1) * SPEED_SETP;
        LogUtils.debug(TAG, "*************** speed = " + speed);
        RxBus.getInstance().post(new VideoViewEvent.ControlEvent(BaseVideoView.CMD_SET_SPEED, speed));
    }

    private int getDimensionPixelSize(int resId) {
        return mContext.getResources().getDimensionPixelSize(resId);
    }

    @OnClick(R.id.iv_close)
    public void closeDialog() {
        dismiss();
    }

    /**
     * Only logs after closing; the bus subscription is released in onStop, which the dialog
     * reaches on dismiss.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        LogUtils.verbose(TAG, "dismiss.....................................");
    }
}
