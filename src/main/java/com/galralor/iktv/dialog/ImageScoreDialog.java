/*
 * Shows the pages of one image score full screen, one picture at a time, read from the directory
 * that MediaHelper gives for the score's number. onCreate binds the views, lists and sorts the
 * files in initData, then initView either dismisses when there are no files or loads the first
 * picture and inflates an operate panel; the panel's dots and its close, rotate, previous and next
 * buttons drive the dialog. mIndex, mDegress and the radio group are shared state. Paging changes
 * mIndex and checks a dot, rotating steps mDegress by 90 and rebuilds the panel for that angle,
 * and every reload reads the current values of both. Keys and swipes reach the same showNextImage
 * and showPrevImage as the buttons.
 */
package com.galralor.iktv.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.github.chrisbanes.photoview.PhotoView;
import com.galralor.commons.glide.RotateTransformation;
import com.galralor.commons.util.CollectionUtils;
import com.galralor.commons.util.LogUtils;
import com.galralor.desktop.helper.GlideApp;
import com.galralor.iktv.R;
import com.galralor.iktv.entity.ImageScore;
import com.galralor.iktv.helper.MediaHelper;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class ImageScoreDialog extends BaseFullScreenDialog {
    private static final String TAG = ImageScoreDialog.class.getSimpleName();
    private static final boolean DEBUG = false;
    private static final boolean DEBUG_KEY_EVENT = false;
    /**
     * Minimum travel, in raw screen pixels between press and release, for a touch to count as a
     * page swipe, so a 99-pixel drag does nothing.
     */
    private static final float SCROLL_MIN_DISTANCE = 100;

    @BindView(R.id.rooter)
    RelativeLayout mRooter;
    @BindView(R.id.image)
    PhotoView mImageView;
    @BindView(R.id.operate_container)
    RelativeLayout mOperatePanelContainer;

    private static final int ACTION_PREV = 0;
    private static final int ACTION_NEXT = 1;

    private final ImageScore mImageScore;

    /**
     * Absolute paths of the score's picture files; once the list is non-empty, paging keeps mIndex
     * within 0 to size - 1.
     */
    private List<String> mImages;
    private int mIndex;
    /**
     * Index shown before the last paging step, written by showNextImage and showPrevImage.
     */
    private int mPreIndex;
    private RadioGroup mRadioGroup;

    /**
     * Rotation in degrees, one of 0, 90, 180 or 270; handleRotate is the only writer, and panel
     * layout, dot order, swipe axis and animations all branch on these exact values.
     */
    private float mDegress = 0f;
    /**
     * Created once in initView and reused each time updateOperatePanel swaps in a panel, so every
     * panel fills the container.
     */
    private RelativeLayout.LayoutParams mOperatePanelParams;
    /**
     * Press position saved on ACTION_DOWN and compared on ACTION_UP to get the swipe distance.
     */
    private float mRawX;
    private float mRawY;

    private final View.OnTouchListener mImageTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    mRawX = event.getRawX();
                    mRawY = event.getRawY();
                    break;
                case MotionEvent.ACTION_UP:
                    final float deltaY = event.getRawY() - mRawY;
                    if (Math.abs(deltaY) >= SCROLL_MIN_DISTANCE) {
                        if (deltaY > 0f) {
                            showNextImage();
                        } else {
                            showPrevImage();
                        }
                    }
                    break;
            }
            return true;
        }
    };

    private final Context mContext;

    public ImageScoreDialog(Context context, int themeResId, ImageScore imageScore) {
        super(context, themeResId);
        mContext = context;
        mImageScore = imageScore;
        // Starts on the first picture; the list itself is only built in onCreate.
        mIndex = mPreIndex = 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_image_score);
        ButterKnife.bind(this);
        // Order matters: views must be bound before initView touches them, and initData must fill
        // mImages before initView decides whether to dismiss.
        config();
        initData();
        initView();
    }

    /**
     * Removes the decor padding and asks for a window as large as its parent; does nothing if the
     * dialog has no window.
     */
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

    /**
     * Collects every regular file in the score's directory and skips subdirectories; a missing
     * directory or a null listFiles result leaves the list empty.
     */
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
                    // Plain string order on the full path, so within one directory 10.png sorts
                    // before 2.png.
                    Collections.sort(mImages, String::compareTo);
                }
            }
        }
        LogUtils.debug(TAG, "**************** Images: " + mImages);
    }

    private void initView() {
        // An empty list closes the dialog at once, since every loader indexes mImages.
        if (!CollectionUtils.isEmpty(mImages)) {
            mOperatePanelParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            loadImage();
            updateOperatePanel();
        } else {
            dismiss();
        }
    }

    /**
     * Inflates the panel layout made for the current angle, replaces whatever panel was in the
     * container and wires its buttons again; the new panel brings a new, empty radio group.
     */
    private void updateOperatePanel() {
        View operatePanel = null;
        if (mDegress == 0f) {
            operatePanel = LayoutInflater.from(mContext).inflate(R.layout.image_score_operate_panel, null);
        } else {
            if (mDegress == 90f) {
                operatePanel = LayoutInflater.from(mContext).inflate(R.layout.image_score_operate_panel_90, null);
            } else if (mDegress == 180f) {
                operatePanel = LayoutInflater.from(mContext).inflate(R.layout.image_score_operate_panel_180, null);
            } else if (mDegress == 270f) {
                operatePanel = LayoutInflater.from(mContext).inflate(R.layout.image_score_operate_panel_270, null);
            }
        }
        if (operatePanel != null) {
            mOperatePanelContainer.removeAllViews();
            mOperatePanelContainer.addView(operatePanel, mOperatePanelParams);
            mRadioGroup = operatePanel.findViewById(R.id.radio_group);
            // Dots must be added before one of them can be checked.
            updateIndicator();
            updateIndicator(mIndex);
            operatePanel.findViewById(R.id.iv_rotate_cw).setOnClickListener(v -> handleRotate());
            operatePanel.findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
            operatePanel.findViewById(R.id.iv_prev).setOnClickListener(v -> showPrevImage());
            operatePanel.findViewById(R.id.iv_next).setOnClickListener(v -> showNextImage());
        }
    }

    /**
     * Adds one unclickable dot per picture, tagged with its index; at 0 and 180 degrees the gaps
     * go left and right, at 90 and 270 on top and bottom.
     */
    private void updateIndicator() {
        RadioGroup.LayoutParams lp = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT);
        if (mDegress == 0f || mDegress == 180f) {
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
                // Reflection on the superclass field; if it fails, the stack trace is printed and
                // the dot is still added.
                Field field = Objects.requireNonNull(radioButton.getClass().getSuperclass()).getDeclaredField("mButtonDrawable");
                field.setAccessible(true);
                //设置内置自带按钮为空
                field.set(radioButton, null);
            } catch (Exception e) {
                e.printStackTrace();
            }
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.image_indicator);
            // Bounds are set here because setCompoundDrawables uses the drawable's bounds as
            // given.
            drawable.setBounds(0, 0, width, height);
            radioButton.setCompoundDrawables(drawable, null, null, null);
            radioButton.setClickable(false);
            radioButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
            });
            mRadioGroup.addView(radioButton, lp);
        }
    }

    /**
     * Checks the dot for a picture index; at 180 and 270 degrees dots are counted from the other
     * end, so with 5 pictures index 1 checks child 3 (5 - 1 - 1). Out-of-range values check
     * nothing.
     */
    private void updateIndicator(int position) {
        int realIndex;
        if (mDegress == 0f || mDegress == 90f) {
            realIndex = position;
        } else {
            realIndex = mImages.size() - 1 - position;
        }
        LogUtils.debug(TAG, "updateIndicator, position = " + position + ", index = " + realIndex);
        if (realIndex >= 0 && realIndex < mRadioGroup.getChildCount()) {
            ((RadioButton) mRadioGroup.getChildAt(realIndex)).setChecked(true);
        }
    }

    private void handleRotate() {
        // Steps clockwise by 90, wrapping 270 + 90 = 360 back to 0. It then reloads the current
        // picture rotated, with no transition, and rebuilds the panel for the new angle.
        mDegress += 90f;
        if (mDegress >= 360f) {
            mDegress = 0f;
        }
        LogUtils.warnOB(TAG, "Degress = " + mDegress);
        GlideApp.with(mContext)
                .load(mImages.get(mIndex))
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .apply(RequestOptions.bitmapTransform(new RotateTransformation(mDegress)))
                .into(mImageView);
        updateOperatePanel();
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
     * Maps a swipe onto the rotated picture by measuring the axis the pages run along at the
     * current angle, and consumes every event. At 0 degrees a rightward swipe (deltaX > 0) goes
     * back, at 90 a downward one, at 180 a leftward one and at 270 an upward one; the opposite
     * direction goes forward. Example at 0 degrees: a press at x 500 and release at x 350 give
     * deltaX -150, which passes the 100 threshold and shows the next picture.
     */
    public boolean onImageTouch(MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                mRawX = event.getRawX();
                mRawY = event.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                final float rawX = event.getRawX();
                final float deltaX = rawX - mRawX;
                final float rawY = event.getRawY();
                final float deltaY = rawY - mRawY;
                if (mDegress == 0f) {
                    if (Math.abs(deltaX) >= SCROLL_MIN_DISTANCE) {
                        if (deltaX > 0f) {
                            showPrevImage();
                        } else {
                            showNextImage();
                        }
                    }
                } else if (mDegress == 90f) {
                    if (Math.abs(deltaY) >= SCROLL_MIN_DISTANCE) {
                        if (deltaY > 0f) {
                            showPrevImage();
                        } else {
                            showNextImage();
                        }
                    }
                } else if (mDegress == 180f) {
                    if (Math.abs(deltaX) >= SCROLL_MIN_DISTANCE) {
                        if (deltaX < 0f) {
                            showPrevImage();
                        } else {
                            showNextImage();
                        }
                    }
                } else if (mDegress == 270f) {
                    if (Math.abs(deltaY) >= SCROLL_MIN_DISTANCE) {
                        if (deltaY < 0f) {
                            showPrevImage();
                        } else {
                            showNextImage();
                        }
                    }
                }
                break;
        }
        return true;
    }

    /**
     * 显示下一张图片
     */
    private void showNextImage() {
        // On the last picture the index is put back and nothing reloads; with 3 pictures, index 2
        // becomes 3, fails the check and returns to 2.
        mPreIndex = mIndex;
        mIndex = mPreIndex + 1;
        if (mIndex > mImages.size() - 1) {
            mIndex = mImages.size() - 1;
            return;
        }
        updateIndicator(mIndex);
        loadImage(ACTION_NEXT);
    }

    /**
     * 显示前一张图片
     */
    private void showPrevImage() {
        // On the first picture the index returns to 0 and nothing reloads.
        mPreIndex = mIndex;
        mIndex = mPreIndex - 1;
        if (mIndex < 0) {
            mIndex = 0;
            return;
        }
        updateIndicator(mIndex);
        loadImage(ACTION_PREV);
    }

    /**
     * Unrotated load used by initView while the angle is still 0; both caches are skipped, so the
     * file is decoded again on each load.
     */
    private void loadImage() {
        GlideApp.with(mContext)
                .load(mImages.get(mIndex))
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(mImageView);
    }

    private void loadImageByDegree() {
        GlideApp.with(mContext)
                .load(mImages.get(mIndex))
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .apply(RequestOptions.bitmapTransform(new RotateTransformation(mDegress)))
                .into(mImageView);
    }

    /**
     * Reloads the current picture at the current angle with an enter animation chosen by angle and
     * direction, e.g. 90 degrees with ACTION_PREV uses image_score_90_prev. animId stays -1 only
     * for an angle outside the four handled ones, and then no load happens.
     */
    private void loadImage(int action) {
        int animId = -1;
        if (mDegress == 0f) {
            if (ACTION_NEXT == action) {
                animId = R.anim.image_score_0_next;
            } else {
                animId = R.anim.image_score_0_prev;
            }
        } else if (mDegress == 90f) {
            if (ACTION_NEXT == action) {
                animId = R.anim.image_score_90_next;
            } else {
                animId = R.anim.image_score_90_prev;
            }
        } else if (mDegress == 180f) {
            if (ACTION_NEXT == action) {
                animId = R.anim.image_score_180_next;
            } else {
                animId = R.anim.image_score_180_prev;
            }
        } else if (mDegress == 270f) {
            if (ACTION_NEXT == action) {
                animId = R.anim.image_score_270_next;
            } else {
                animId = R.anim.image_score_270_prev;
            }
        }
        if (animId != -1) {
            GlideApp.with(mContext)
                    .load(mImages.get(mIndex))
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .apply(RequestOptions.bitmapTransform(new RotateTransformation(mDegress)))
                    .transition(new DrawableTransitionOptions().transition(animId))
                    .into(mImageView);
        }
    }

    private int getDimensionPixelSize(int resId) {
        return mContext.getResources().getDimensionPixelSize(resId);
    }

}
