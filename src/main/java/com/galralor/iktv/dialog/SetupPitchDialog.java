/*
 * Shows two grids of pitch buttons, one for the song's original key and one for the key to sing
 * in, built at runtime from the pitch_labels string array. Tapping a button in either grid
 * highlights it and posts its index on RxBus. Once both grids have a selection, a tap also posts a
 * pitch ratio derived from the difference between the two indices. onCreate sizes the window,
 * loads the labels and a CompositeDisposable, then builds both grids. onStart subscribes to
 * playback start so the dialog closes itself, reset clears both selections, and dismiss clears
 * every held subscription.
 */
package com.galralor.iktv.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.galralor.iktv.helper.MediaManager;
import com.galralor.iktv.video.BaseVideoView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;
import java.util.List;

/**
 * Dialog for setting the original music pitch and new modified pitch.
 */
public class SetupPitchDialog extends Dialog {
    private static final String TAG = SetupPitchDialog.class.getSimpleName();

    /**
     * Button ids are the base plus the 1-based item index: 101, 102, … in the original grid and
     * 201, 202, … in the new grid. The BELOW and RIGHT_OF rules in each grid point at these ids.
     */
    private static final int ORIGINAL_PITCH_BUTTON_BASE_ID = 100;
    private static final int NEW_PITCH_BUTTON_BASE_ID = 200;
    
    /**
     * Change in pitch ratio per index step: one step up gives 1.05, and two steps down give 0.90.
     */
    private static final float PITCH_STEP = 0.05f;
    
    private final Context mContext;
    
    @BindView(R.id.tv_title) TextView mTitleText;
    
    @BindView(R.id.tv_original_pitch) TextView mOriginalPitchText;
    @BindView(R.id.original_pitch_container) RelativeLayout mOriginalPitchContainer;
    
    @BindView(R.id.tv_new_pitch) TextView mNewPitchText;
    @BindView(R.id.new_pitch_container) RelativeLayout mNewPitchContainer;
    
    /**
     * Shared by every original-key button. It un-highlights the button whose tag equals the old
     * index, highlights the tapped button, stores that button's tag as the new index, then
     * recomputes the pitch and posts the index. The tag, not the view id, is the index, so the
     * getTag cast relies on createOriginalPitchButton setting an Integer tag.
     */
    private final View.OnClickListener mOriginalPitchItemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // 恢复上一个选中的项
            View view = mOriginalPitchContainer.findViewWithTag(mOriginalIndex);
            // Null when nothing was selected yet (index -1) or when the old index matches no
            // button's tag.
            if (view != null) {
                view.setBackgroundResource(R.drawable.bg_music_pitch_item);
                ((TextView) view).setTextColor(mContext.getResources().getColor(
                        R.color.setup_pitch_dialog_item_text));
            }
            
            // 更新当前选中的项
            mOriginalIndex = (int) v.getTag();
            v.setBackgroundResource(R.drawable.bg_music_pitch_item_selected);
            ((TextView) v).setTextColor(mContext.getResources().getColor(
                    R.color.setup_pitch_dialog_item_text_selected));
            
            // 设置音调参数
            setPitch();

            // 发送原调选择事件
            RxBus.getInstance().post(new VideoViewEvent.ControlEvent(BaseVideoView.CMD_SET_ORIGINAL_PITCH_INDEX, mOriginalIndex));
        }
    };
    
    /**
     * Mirror of the original-key listener for the new-key grid. It uses mNewIndex and posts
     * CMD_SET_NEW_PITCH_INDEX instead.
     */
    private final View.OnClickListener mNewPitchItemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // 恢复上一个选中的项
            View view = mNewPitchContainer.findViewWithTag(mNewIndex);
            if (view != null) {
                view.setBackgroundResource(R.drawable.bg_music_pitch_item);
                ((TextView) view).setTextColor(mContext.getResources().getColor(
                        R.color.setup_pitch_dialog_item_text));
            }
            
            // 更新当前选中的项
            mNewIndex = (int) v.getTag();
            v.setBackgroundResource(R.drawable.bg_music_pitch_item_selected);
            ((TextView) v).setTextColor(mContext.getResources().getColor(
                    R.color.setup_pitch_dialog_item_text_selected));
            
            // 设置音调参数
            setPitch();

            // 发送新调选择事件
            RxBus.getInstance().post(new VideoViewEvent.ControlEvent(BaseVideoView.CMD_SET_NEW_PITCH_INDEX, mNewIndex));
        }
    };
    
    /**
     * The size of this list fixes how many buttons each grid holds, and label k-1 goes on the
     * button with index k.
     */
    private List<String> mPitchLabels;
    
    // 音调索引，-1 表示未选择
    private int mOriginalIndex, mNewIndex;
    /**
     * Used only for the original-key lookup, and only when it is non-empty and all digits.
     */
    private final String mMediaNumber;
    
    /**
     * Created in initData and holds both the playback-start subscription and the key lookup;
     * dismiss clears it.
     */
    private CompositeDisposable mCompositeDisposable;

    /**
     * originalIndex and newIndex are 1-based button indices, or -1 for no selection; they decide
     * which buttons start highlighted.
     */
    public SetupPitchDialog(Context context, int themeResId, int originalIndex, int newIndex,
            String mediaNumber) {
        super(context, themeResId);

        mContext = context;
        mOriginalIndex = originalIndex;
        mNewIndex = newIndex;
        mMediaNumber = mediaNumber;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_setup_pitch);
        ButterKnife.bind(this);

        // Order matters: initData creates mCompositeDisposable and the labels, and initView needs
        // both to build the buttons and to queue the key lookup.
        config();
        initData();
        initView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs after onCreate each time the dialog is shown, so the container already exists here.
        // dismiss only clears the container, so a later show can add to it again.
        subscribeEvents();
    }
    private void config() {
        Window window = getWindow();
        if (window == null) {
            return;
        }

        // The width fits six columns: each item's width plus its start and end margins, times six,
        // plus the dialog's side padding twice. For example, 100px items, 10px margins and 20px
        // padding give (100+20)*6+40 = 760px.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = (getDimensionPixelSize(R.dimen.setup_pitch_dialog_item_width)
                        + getDimensionPixelSize(R.dimen.setup_pitch_dialog_item_margin_se) * 2
                ) * 6 + getDimensionPixelSize(R.dimen.base_dialog_padding_se) * 2;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
    }
    
    private void subscribeEvents() {
        // Starting playback closes the dialog. The subscription is held in mCompositeDisposable,
        // which is cleared on dismiss.
        mCompositeDisposable.add(RxBus.getInstance()
                .registerSubscribe(VideoViewEvent.OnStartEvent.class,
                        onStartEvent -> dismiss(), Throwable::printStackTrace));
    }
    
    @SuppressWarnings("ConstantConditions")
    private void initData() {
        mCompositeDisposable = new CompositeDisposable();
        
        // Arrays.asList wraps the resource array in a fixed-size list.
        mPitchLabels = Arrays.asList(mContext.getResources().getStringArray(R.array.pitch_labels));
    }
    
    private void initView() {
        Typeface typeface = StyleManager.getInstance(mContext).getTypeface();
        mTitleText.setTypeface(typeface);
        mOriginalPitchText.setTypeface(typeface);
        mNewPitchText.setTypeface(typeface);
        
        // Both grids must exist before updateOriginalPitchItem, because its callback finds a
        // button by its tag.
        initOriginalPitchItems();
        initNewPitchItems();

        // 设置原调到背景唱片的原调
        updateOriginalPitchItem();
    }
    
    /**
     * Builds a grid inside the RelativeLayout. Each button goes BELOW the button six indices
     * earlier and RIGHT_OF the one just before it, with -1 passed for the first row and for
     * indices 1 and 7. For example, index 8 goes below id 102 (index 2) and right of id 107 (index
     * 7).
     */
    private void initOriginalPitchItems() {
        for (int i = 1; i <= mPitchLabels.size(); i++) {
            // 计算上一行的ID, 每行6列
            int top = i <= 6 ? -1 : i + ORIGINAL_PITCH_BUTTON_BASE_ID - 6;
            // 计算左边的ID，每行第一个不需要添加左边ID，其余添加上一个对象的ID
            int left = (i == 1 || i == 7) ? -1 : i + ORIGINAL_PITCH_BUTTON_BASE_ID - 1;
            
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                    getDimensionPixelSize(R.dimen.setup_pitch_dialog_item_width),
                    getDimensionPixelSize(R.dimen.setup_pitch_dialog_item_height));
            lp.leftMargin = lp.rightMargin = getDimensionPixelSize(
                    R.dimen.setup_pitch_dialog_item_margin_se);
            lp.topMargin = lp.bottomMargin = getDimensionPixelSize(
                    R.dimen.setup_pitch_dialog_item_margin_tb);
            lp.addRule(RelativeLayout.BELOW, top);
            lp.addRule(RelativeLayout.RIGHT_OF, left);
            mOriginalPitchContainer.addView(createOriginalPitchButton(i), lp);
        }
    }
    
    /**
     * Same placement rules as initOriginalPitchItems, with ids taken from
     * NEW_PITCH_BUTTON_BASE_ID.
     */
    private void initNewPitchItems() {
        for (int i = 1; i <= mPitchLabels.size(); i++) {
            // 计算上一行的ID, 每行6列
            int top = i <= 6 ? -1 : i + NEW_PITCH_BUTTON_BASE_ID - 6;
            // 计算左边的ID，每行第一个不需要添加左边ID，其余添加上一个对象的ID
            int left = (i == 1 || i == 7) ? -1 : i + NEW_PITCH_BUTTON_BASE_ID - 1;
        
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                    getDimensionPixelSize(R.dimen.setup_pitch_dialog_item_width),
                    getDimensionPixelSize(R.dimen.setup_pitch_dialog_item_height));
            lp.leftMargin = lp.rightMargin = getDimensionPixelSize(
                    R.dimen.setup_pitch_dialog_item_margin_se);
            lp.topMargin = lp.bottomMargin = getDimensionPixelSize(
                    R.dimen.setup_pitch_dialog_item_margin_tb);
            lp.addRule(RelativeLayout.BELOW, top);
            lp.addRule(RelativeLayout.RIGHT_OF, left);
            mNewPitchContainer.addView(createNewPitchButton(i), lp);
        }
    }
    
    private TextView createOriginalPitchButton(int index) {
        TextView view = new TextView(mContext);
        // Neighbouring buttons' BELOW and RIGHT_OF rules refer to this id. The boxed index set as
        // the tag is what the listeners, reset and the key lookup use to find buttons.
        view.setId(index + ORIGINAL_PITCH_BUTTON_BASE_ID);
        view.setTag(index);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                getDimensionPixelSize(R.dimen.setup_pitch_dialog_item_text_size));
        view.setTypeface(StyleManager.getInstance(mContext).getTypeface());
        view.setText(mPitchLabels.get(index - 1));
        // Highlighted at creation when its index matches the one passed in; an index of -1 matches
        // no button.
        if (index == mOriginalIndex) {
            view.setTextColor(
                    mContext.getResources().getColor(R.color.setup_pitch_dialog_item_text_selected));
            view.setBackgroundResource(R.drawable.bg_music_pitch_item_selected);
        } else {
            view.setTextColor(mContext.getResources().getColor(R.color.setup_pitch_dialog_item_text));
            view.setBackgroundResource(R.drawable.bg_music_pitch_item);
        }
        view.setFocusable(true);
        view.setClickable(true);
        view.setOnClickListener(mOriginalPitchItemClickListener);
        return view;
    }
    
    /**
     * Same as createOriginalPitchButton, but with the new-key id range, mNewIndex and the new-key
     * listener.
     */
    private TextView createNewPitchButton(int index) {
        TextView view = new TextView(mContext);
        view.setId(index + NEW_PITCH_BUTTON_BASE_ID);
        view.setTag(index);
        view.setText(mPitchLabels.get(index - 1));
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                getDimensionPixelSize(R.dimen.setup_pitch_dialog_item_text_size));
        view.setTypeface(StyleManager.getInstance(mContext).getTypeface());
        if (index == mNewIndex) {
            view.setTextColor(
                    mContext.getResources().getColor(R.color.setup_pitch_dialog_item_text_selected));
            view.setBackgroundResource(R.drawable.bg_music_pitch_item_selected);
        } else {
            view.setTextColor(mContext.getResources().getColor(R.color.setup_pitch_dialog_item_text));
            view.setBackgroundResource(R.drawable.bg_music_pitch_item);
        }
        view.setFocusable(true);
        view.setClickable(true);
        view.setOnClickListener(mNewPitchItemClickListener);
        return view;
    }
    
    /**
     * Fetches only while no original key is chosen and the media number is non-empty and made only
     * of digits, so it can be given to Integer.parseInt.
     */
    private void updateOriginalPitchItem() {
        if (mOriginalIndex == -1 && !TextUtils.isEmpty(mMediaNumber)
                && TextUtils.isDigitsOnly(mMediaNumber)) {
            // The lookup runs on the io scheduler and its result is handled on the main thread,
            // where views may be touched. It sits in mCompositeDisposable, so dismiss cancels a
            // lookup that is still running.
            mCompositeDisposable.add(MediaManager.getInstance()
                    .getMusicScoreByNumber(mContext, Integer.parseInt(mMediaNumber))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(musicScore -> {
                        LogUtils.debug(TAG, "Current musicScore: " + musicScore);
                        // Only a valid score with a non-null pitch sets the index, and that pitch
                        // is used directly as a button tag. No pitch ratio is posted here; the
                        // next tap in either grid posts it. Nothing is un-highlighted, because
                        // this only runs while the index is -1.
                        if (musicScore.isValid() && musicScore.getPitch() != null) {
                            mOriginalIndex = musicScore.getPitch();
                            View view = mOriginalPitchContainer.findViewWithTag(mOriginalIndex);
                            if (view != null) {
                                view.setBackgroundResource(R.drawable.bg_music_pitch_item_selected);
                                ((TextView) view).setTextColor(mContext.getResources().getColor(
                                        R.color.setup_pitch_dialog_item_text_selected));
                            }
                        }
                    }, e -> LogUtils.error(TAG, "Get music score error", e)));
        }
    }
    
    /**
     * Turns the difference between the two 1-based indices into a rate multiplier. Original 3 and
     * new 5 give steps = 2 and pitch 1.0 + 2 * 0.05 = 1.10; new 1 against original 4 gives 0.85.
     */
    private void setPitch() {
        // 必须同时设置了原调和新调才可以计算音调变化
        if (mOriginalIndex == -1 || mNewIndex == -1) {
            LogUtils.warn(TAG, "You must select both original pitch and new pitch.");
            return;
        }
        int steps = mNewIndex - mOriginalIndex;

        LogUtils.debug(TAG, "*************** Pitch steps = " + steps);
        float newPitch = 1.0f + steps * PITCH_STEP;
        LogUtils.debugOB(TAG, "Set music pitch = " + newPitch);
        RxBus.getInstance().post(new VideoViewEvent.ControlEvent(BaseVideoView.CMD_SET_PITCH, newPitch));
    }
    
    private int getDimensionPixelSize(int resId) {
        return mContext.getResources().getDimensionPixelSize(resId);
    }
    
    /**
     * Un-highlights both current selections, tells the player to reset its pitch, marks both
     * indices as unselected, then re-runs the original-key lookup, which can highlight the
     * original key again. Both indices must be set to -1 before updateOriginalPitchItem, which
     * only fetches while the original index is -1.
     */
    @OnClick(R.id.iv_reset)
    void reset() {
        View originView = mOriginalPitchContainer.findViewWithTag(mOriginalIndex);
        if (originView != null) {
            originView.setBackgroundResource(R.drawable.bg_music_pitch_item);
            ((TextView) originView).setTextColor(mContext.getResources().getColor(
                    R.color.setup_pitch_dialog_item_text));
        }
        View newView = mNewPitchContainer.findViewWithTag(mNewIndex);
        if (newView != null) {
            newView.setBackgroundResource(R.drawable.bg_music_pitch_item);
            ((TextView) newView).setTextColor(mContext.getResources().getColor(
                    R.color.setup_pitch_dialog_item_text));
        }

        RxBus.getInstance().post(new VideoViewEvent.ControlEvent(BaseVideoView.CMD_RESET_PITCH));

        mOriginalIndex = mNewIndex = -1;

        // 设置原调到背景唱片的原调
        updateOriginalPitchItem();
    }
    
    @OnClick(R.id.iv_close)
    public void closeDialog() {
        dismiss();
    }
    
    /**
     * super.dismiss runs first. clear() then disposes the playback-start subscription and any
     * pending lookup, while leaving the container usable for the next onStart.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        
        LogUtils.verbose(TAG, "dismiss.....................................");
        // 清理RxJava使用，避免内存泄漏
        if (!mCompositeDisposable.isDisposed()) {
            mCompositeDisposable.clear();
        }
    }
}
