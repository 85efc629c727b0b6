/*
 * Shows the pages of one image score full screen in a ViewPager2, one picture per page, from the
 * files in the directory MediaHelper gives for the score's number. onCreate binds the views and
 * lists the files sorted by their numeric names. initView then either dismisses when there are no
 * files, or builds the operate panel, hands the paths to ImagePagerAdapter and listens for page
 * changes to move the indicator dot. Rotating toggles between a horizontal and a vertical layout:
 * it swaps the panel, turns the pager's scroll axis and the adapter's orientation, and uses
 * mDoRotate with mPrevItem to return to the page shown before. Keys page by moving the pager's
 * current item.
 */
package com.galralor.iktv.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galralor.commons.util.CollectionUtils;
import com.galralor.commons.util.LogUtils;
import com.galralor.iktv.R;
import com.galralor.iktv.adapter.ImagePagerAdapter;
import com.galralor.iktv.entity.ImageScore;
import com.galralor.iktv.helper.MediaHelper;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class ImageScoreViewPagerDialog extends BaseFullScreenDialog {
    private static final String TAG = ImageScoreViewPagerDialog.class.getSimpleName();
    private static final boolean DEBUG = false;
    private static final boolean DEBUG_KEY_EVENT = false;
    private static final float SCROLL_MIN_DISTANCE = 100;

    private static final int ACTION_PREV = 0;
    private static final int ACTION_NEXT = 1;

    @BindView(R.id.rooter)
    RelativeLayout mRooter;
    @BindView(R.id.view_pager)
    ViewPager2 mViewPager;
    @BindView(R.id.operate_container)
    RelativeLayout mOperatePanelContainer;

    private final ImageScore mImageScore;

    private List<String> mImages;
    private RadioGroup mRadioGroup;

    private RelativeLayout.LayoutParams mOperatePanelParams;

    private final Context mContext;

    /**
     * Current layout, HORIZONTAL at start and flipped by each handleRotate.
     */
    private ImageOrientation mImageOrientation = ImageOrientation.HORIZONTAL;
    /**
     * Raised by handleRotate before the adapter refresh so onPageSelected can tell the reset to
     * page 0 from a real swipe; cleared on the next selection that is not that reset.
     */
    private boolean mDoRotate;
    /**
     * Last page selected outside a rotation reset, and the target when undoing the reset.
     */
    private int mPrevItem;
    private ImagePagerAdapter mPagerAdapter;

    public ImageScoreViewPagerDialog(Context context, int themeResId, ImageScore imageScore) {
        super(context, themeResId);
        mContext = context;
        mImageScore = imageScore;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_image_score_view_pager);
        ButterKnife.bind(this);
        config();
        initData();
        initView();
    }

    private void config() {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
    }

    private void initData() {
        mImages = new ArrayList<>();
        File imageScoreDir = MediaHelper.getInstance().getImageScoreDirectory(mContext, mImageScore.getNumber());
        LogUtils.debugOB(TAG, "Image score dir: " + imageScoreDir);
        if (imageScoreDir != null && imageScoreDir.exists() && imageScoreDir.isDirectory()) {
            File[] subFiles = imageScoreDir.listFiles();
            if (subFiles != null && subFiles.length > 0) {
                for (File imageFile : subFiles) {
                    if (imageFile.isFile()) {
                        mImages.add(imageFile.getPath());
                    }
                }
                if (mImages.size() > 1) {
                    // Sort by the numeric file name, e.g. "2.png" before "10.png"
                    Collections.sort(mImages, (left, right) -> {
                        // A name with no dot or a non-numeric prefix throws inside the try, is
                        // logged and counts as equal to the other name, so "cover.png" against
                        // "3.png" returns 0.
                        int leftPos = 0;
                        int rightPos = 0;
                        try {
                            String leftName = left.substring(left.lastIndexOf("/") + 1);
                            leftPos = Integer.parseInt(leftName.substring(0, leftName.indexOf(".")));
                            String rightName = right.substring(right.lastIndexOf("/") + 1);
                            rightPos = Integer.parseInt(rightName.substring(0, rightName.indexOf(".")));
                        } catch (Exception e) {
                            LogUtils.error(TAG, "Compare error, msg: " + e.getMessage());
                            return 0;
                        }
                        return leftPos - rightPos;
                    });
                }
            }
        }
        LogUtils.debug(TAG, "**************** Images: " + mImages);
    }

    private void initView() {
        if (!CollectionUtils.isEmpty(mImages)) {
            mOperatePanelParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            // The panel must exist before the callback runs, because updateIndicator(position)
            // reads mRadioGroup.
            updateOperatePanel();
            mPagerAdapter = new ImagePagerAdapter(mContext, mImages);
            mViewPager.setAdapter(mPagerAdapter);
            if (mImages.size() > 1) {
                // Keeps every page alive; with one picture the call is skipped, since ViewPager2
                // rejects a limit of 0.
                mViewPager.setOffscreenPageLimit(mImages.size() - 1);
            }
            mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                    LogUtils.debug(TAG, "onPageSelected = " + position);
                    updateIndicator(position);
                    // Rotating resets the pager to the first page; go back to the previous one
                    if (mDoRotate && position == 0 && mPrevItem != position) {
                        mViewPager.setCurrentItem(mPrevItem);
                        return;
                    }
                    // Reached for every other selection, including the jump back itself: on page
                    // 3, a rotate gives onPageSelected(0), the jump gives onPageSelected(3), and
                    // that call clears the flag and keeps 3.
                    mDoRotate = false;
                    mPrevItem = position;
                }
            });
        } else {
            dismiss();
        }
    }

    /**
     * Inflates the horizontal or the 90-degree panel layout, replaces the old panel and wires
     * rotate and close; the new radio group gets fresh dots with none checked until the next
     * onPageSelected.
     */
    private void updateOperatePanel() {
        View operatePanel;
        if (mImageOrientation == ImageOrientation.HORIZONTAL) {
            operatePanel = LayoutInflater.from(mContext).inflate(R.layout.image_score_operate_panel, null);
        } else {
            operatePanel = LayoutInflater.from(mContext).inflate(R.layout.image_score_operate_panel_90, null);
        }
        if (operatePanel != null) {
            mOperatePanelContainer.removeAllViews();
            mOperatePanelContainer.addView(operatePanel, mOperatePanelParams);
            mRadioGroup = operatePanel.findViewById(R.id.radio_group);
            updateIndicator();
            operatePanel.findViewById(R.id.iv_rotate_cw).setOnClickListener(v -> handleRotate());
            operatePanel.findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
        }
    }

    /**
     * One unclickable dot per picture, tagged with its index; the horizontal layout spaces them
     * left and right, the vertical one top and bottom.
     */
    private void updateIndicator() {
        RadioGroup.LayoutParams lp = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT);
        if (mImageOrientation == ImageOrientation.HORIZONTAL) {
            lp.leftMargin = lp.rightMargin = getDimensionPixelSize(R.dimen.image_score_indicator_margin_se);
        } else {
            lp.topMargin = lp.bottomMargin = getDimensionPixelSize(R.dimen.image_score_indicator_margin_se);
        }
        final int width = getDimensionPixelSize(R.dimen.image_score_indicator_width);
        final int height = getDimensionPixelSize(R.dimen.image_score_indicator_height);

        for (int i = 0; i < mImages.size(); i++) {
            RadioButton radioButton = new RadioButton(mContext);
            radioButton.setTag(i);
            try {
                // If reflection fails, the trace is printed and the dot is still added.
                Field field = Objects.requireNonNull(radioButton.getClass().getSuperclass()).getDeclaredField("mButtonDrawable");
                field.setAccessible(true);
                //设置内置自带按钮为空
                field.set(radioButton, null);
            } catch (Exception e) {
                e.printStackTrace();
            }
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.image_indicator);
            drawable.setBounds(0, 0, width, height);
            radioButton.setCompoundDrawables(drawable, null, null, null);
            radioButton.setClickable(false);
            radioButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
            });
            mRadioGroup.addView(radioButton, lp);
        }
    }

    /**
     * Pager position and dot order match in both orientations, so the position is used directly;
     * out-of-range values check nothing.
     */
    private void updateIndicator(int position) {
        int realIndex = position;
        LogUtils.debug(TAG, "updateIndicator, position = " + position + ", index = " + realIndex);
        if (realIndex >= 0 && realIndex < mRadioGroup.getChildCount()) {
            ((RadioButton) mRadioGroup.getChildAt(realIndex)).setChecked(true);
        }
    }

    /**
     * Flips the orientation and rebuilds the panel first, then raises mDoRotate before the pager
     * and adapter change, so the page reset they cause is caught by onPageSelected.
     */
    private void handleRotate() {
        if (mImageOrientation == ImageOrientation.HORIZONTAL) {
            mImageOrientation = ImageOrientation.VERTICAL;
        } else {
            mImageOrientation = ImageOrientation.HORIZONTAL;
        }
        LogUtils.warnOB(TAG, "Image orientation = " + mImageOrientation);
        updateOperatePanel();
        mDoRotate = true;
        mViewPager.setOrientation(mImageOrientation == ImageOrientation.HORIZONTAL ? ViewPager2.ORIENTATION_HORIZONTAL : ViewPager2.ORIENTATION_VERTICAL);
        mPagerAdapter.setOrientation(mImageOrientation);
        mPagerAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Right arrow or key 3 goes forward, left arrow or key 2 goes back; the event is always
        // passed on to the dialog as well.
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_RIGHT:
            case KeyEvent.KEYCODE_3:
                showNextImage();
                break;
            case KeyEvent.KEYCODE_DPAD_LEFT:
            case KeyEvent.KEYCODE_2:
                showPrevImage();
                break;
            default:
                break;
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * 显示下一张图片
     */
    private void showNextImage() {
        // Stops at the last page; with 4 pictures, current item 3 gives 4, which is past index 3,
        // so nothing moves.
        int index = mViewPager.getCurrentItem() + 1;
        if (index > mImages.size() - 1) {
            return;
        }
        mViewPager.setCurrentItem(index);
    }

    /**
     * 显示前一张图片
     */
    private void showPrevImage() {
        // Stops at page 0.
        int index = mViewPager.getCurrentItem() - 1;
        if (index < 0) {
            return;
        }
        mViewPager.setCurrentItem(index);
    }

    private int getDimensionPixelSize(int resId) {
        return mContext.getResources().getDimensionPixelSize(resId);
    }

    /**
     * The two layouts handleRotate toggles between, also passed to ImagePagerAdapter.
     */
    public enum ImageOrientation {
        HORIZONTAL,
        VERTICAL,
    }
}
