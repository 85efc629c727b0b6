/*
 * Shows a full-screen, swipeable viewer for the image files stored in one ImageScore's directory.
 * onCreate sizes the window, initData lists and sorts the file paths, and initView either
 * schedules a dismiss when there are no files or loads the first image and builds the operate
 * panel. Key presses, touch swipes and panel buttons all page through showPrevImage and
 * showNextImage, which move mIndex, check the matching indicator and reload the image with a slide
 * animation. Rotation toggles mImageOrientation, which picks the rotation angle, the panel layout,
 * the indicator margins and how swipe directions map to pages. show and dismiss announce the
 * dialog's visibility on RxBus.
 */
package com.galralor.iktv.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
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
import com.galralor.commons.helper.RxBus;
import com.galralor.commons.util.CollectionUtils;
import com.galralor.commons.util.LogUtils;
import com.galralor.desktop.helper.GlideApp;
import com.galralor.iktv.R;
import com.galralor.iktv.R2;
import com.galralor.iktv.entity.ImageScore;
import com.galralor.iktv.event.CommonEvent;
import com.galralor.iktv.helper.MediaHelper;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class SimpleImageScoreDialog extends BaseFullScreenDialog {

    private static final String TAG = SimpleImageScoreDialog.class.getSimpleName();

    private static final boolean DEBUG = false;
    private static final boolean DEBUG_KEY_EVENT = false;

    /**
     * Minimum travel in raw pixels, on at least one axis, before a touch release counts as a
     * swipe; for example a 60 px by 80 px drag is ignored.
     */
    private static final float SCROLL_MIN_DISTANCE = 100f;
    /**
     * Passed to loadImage(int) to pick the next or previous slide animation.
     */
    private static final int ACTION_PREV = 0;
    private static final int ACTION_NEXT = 1;

    private final Context mContext;
    private final ImageScore mImageScore;
    /**
     * Sorted full paths of the files to show; initData fills it once, and it is never empty once
     * initView gets past its early exit.
     */
    private List<String> mImages;

    /**
     * Position of the image on screen, kept between 0 and mImages.size() - 1 by the paging
     * methods; it also selects the checked indicator.
     */
    private int mIndex;
    /**
     * Receives the index held before each paging step.
     */
    private int mPreIndex;
    /**
     * Indicator group of the panel currently inflated; it is replaced every time
     * updateOperatePanel inflates a panel again.
     */
    private RadioGroup mRadioGroup;
    /**
     * Starts HORIZONTAL and is flipped by handleRotate; it decides the rotation angle, the panel
     * layout, the indicator margins and the swipe mapping.
     */
    private ImageOrientation mImageOrientation = ImageOrientation.HORIZONTAL;

    /**
     * Fill-parent params reused for every inflated panel; initView creates them, so initView must
     * run before updateOperatePanel.
     */
    private RelativeLayout.LayoutParams mOperatePanelParams;
    @BindView(R2.id.rooter)
    RelativeLayout mRooter;
    @BindView(R2.id.image)
    PhotoView mImageView;
    @BindView(R2.id.operate_container)
    RelativeLayout mOperatePanelContainer;

    public SimpleImageScoreDialog(Context context, int themeResId, ImageScore imageScore) {
        super(context, themeResId);
        mContext = context;
        mImageScore = imageScore;

        mIndex = mPreIndex = 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_image_score);
        ButterKnife.bind(this);

        // Window sizing runs before the views are filled. initView may schedule a dismiss, so it
        // comes last.
        config();
        initData();
        initView();
    }

    /**
     * Clears the decor view's padding and sets the width and height on the window's attribute
     * object to MATCH_PARENT; when there is no window it does nothing.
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
     * Builds mImages from the directory MediaHelper returns for the score number. A missing path,
     * a path that is not a directory or a listing that returns null leaves the list empty, which
     * initView treats as a reason to close. Subdirectories are skipped.
     */
    private void initData() {
        mImages = new ArrayList<>();
        File dir = MediaHelper.getInstance().getImageScoreDirectory(mContext, mImageScore.getNumber());
        LogUtils.debugOB(TAG, "Image score dir: " + dir);
        if (dir != null && dir.exists() && dir.isDirectory()) {
            File[] files = dir.listFiles();
            if (files != null && files.length > 0) {
                for (File file : files) {
                    if (file.isFile()) {
                        mImages.add(file.getPath());
                    }
                }
                // Sorting is plain string order on full paths, so files named 1.jpg, 2.jpg and
                // 10.jpg end up in the order 1.jpg, 10.jpg, 2.jpg.
                if (mImages.size() > 1) {
                    Collections.sort(mImages, String::compareTo);
                }
            }
        }
        LogUtils.debug(TAG, "**************** Images: " + mImages);
    }

    private void initView() {
        // With nothing to show, the dismiss is posted to the root view so it runs after onCreate
        // returns; no listener, image or panel is set up.
        if (CollectionUtils.isEmpty(mImages)) {
            mRooter.post(this::dismiss);
            return;
        }

        mOperatePanelParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );

        mImageView.setOnTouchListener(mImageTouchListener);
        // The first load has no rotation and no transition, which matches the HORIZONTAL start
        // state.
        loadImage();
        updateOperatePanel();
    }

    /**
     * Inflates the panel layout that matches the orientation, replaces whatever was in the
     * container, rebuilds the indicator inside it and rewires the four buttons. It runs at start
     * and after every rotation, so paging state has to live in the fields rather than in the panel
     * views.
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
            // The first call adds one button per image; the second checks the button at mIndex, so
            // after a rotation the new panel shows the same page.
            updateIndicator();
            updateIndicator(mIndex);

            operatePanel.findViewById(R.id.iv_rotate_cw).setOnClickListener(v -> handleRotate());
            operatePanel.findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
            operatePanel.findViewById(R.id.iv_prev).setOnClickListener(v -> showPrevImage());
            operatePanel.findViewById(R.id.iv_next).setOnClickListener(v -> showNextImage());
        }
    }

    /**
     * Adds one indicator button per image to the current mRadioGroup, spaced along the panel's
     * axis: left and right margins when horizontal, top and bottom margins when rotated.
     */
    private void updateIndicator() {
        RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (mImageOrientation == ImageOrientation.HORIZONTAL) {
            params.leftMargin = params.rightMargin = getDimensionPixelSize(R.dimen.image_score_indicator_margin_se);
        } else {
            params.topMargin = params.bottomMargin = getDimensionPixelSize(R.dimen.image_score_indicator_margin_se);
        }

        int indicatorWidth = getDimensionPixelSize(R.dimen.image_score_indicator_width);
        int indicatorHeight = getDimensionPixelSize(R.dimen.image_score_indicator_height);

        for (int i = 0; i < mImages.size(); i++) {
            RadioButton radioButton = new RadioButton(mContext);
            radioButton.setTag(i);
            try {
                // Sets the private mButtonDrawable field of RadioButton's superclass to null
                // through reflection, so the standard radio mark is not drawn; any failure is
                // printed and the button keeps its default look.
                Class<?> clazz = radioButton.getClass().getSuperclass();
                Field field = Objects.requireNonNull(clazz).getDeclaredField("mButtonDrawable");
                field.setAccessible(true);
                field.set(radioButton, null);
            } catch (Exception e) {
                e.printStackTrace();
            }
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.image_indicator);
            // setCompoundDrawables draws the drawable at its own bounds, so the bounds are set to
            // the indicator dimensions first.
            drawable.setBounds(0, 0, indicatorWidth, indicatorHeight);
            radioButton.setCompoundDrawables(drawable, null, null, null);
            // Not clickable, so the indicator only reflects mIndex and cannot change it.
            radioButton.setClickable(false);
            radioButton.setOnCheckedChangeListener((buttonView, isChecked) -> {

            });
            mRadioGroup.addView(radioButton, params);
        }
    }

    /**
     * Checks the indicator at position, and the RadioGroup then unchecks the others; positions
     * outside the group's children are ignored.
     */
    private void updateIndicator(int position) {
        LogUtils.debug(TAG, "updateIndicator, position = " + position + ", index = " + position);
        if (position >= 0 && position < mRadioGroup.getChildCount()) {
            RadioButton radioButton = (RadioButton) mRadioGroup.getChildAt(position);
            radioButton.setChecked(true);
        }
    }

    /**
     * Toggles the orientation, reloads the current image rotated by 0 or 90 degrees without a
     * transition, then rebuilds the panel in the matching layout.
     */
    private void handleRotate() {
        if (mImageOrientation == ImageOrientation.HORIZONTAL) {
            mImageOrientation = ImageOrientation.VERTICAL;
        } else {
            mImageOrientation = ImageOrientation.HORIZONTAL;
        }

        LogUtils.warnOB(TAG, "Image orientation = " + mImageOrientation);
        // Both caches are skipped, so every load decodes the file again and no earlier rotated
        // result is reused.
        GlideApp.with(mContext)
                .load(mImages.get(mIndex))
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .apply(RequestOptions.bitmapTransform(
                        new RotateTransformation(mImageOrientation == ImageOrientation.HORIZONTAL ? 0f : 90f)))
                .into(mImageView);

        updateOperatePanel();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_LEFT:
            case KeyEvent.KEYCODE_2:
                showPrevImage();
                break;

            case KeyEvent.KEYCODE_DPAD_RIGHT:
            case KeyEvent.KEYCODE_3:
                showNextImage();
                break;

            default:
                break;
        }

        return super.onKeyUp(keyCode, event);
    }

    /**
     * Steps mIndex forward and stores the old value in mPreIndex. At the last image the step is
     * undone and nothing loads: with 3 images at index 2, mIndex becomes 3, fails the bound and is
     * set back to 2.
     */
    private void showNextImage() {
        mPreIndex = mIndex++;

        if (mIndex > mImages.size() - 1) {
            mIndex = mImages.size() - 1;
        } else {
            updateIndicator(mIndex);
            loadImage(ACTION_NEXT);
        }
    }

    /**
     * Works like showNextImage in the other direction: at index 0 the step to -1 is undone, so the
     * first image stays and no animation plays.
     */
    private void showPrevImage() {
        mPreIndex = mIndex--;

        if (mIndex < 0) {
            mIndex = 0;
        } else {
            updateIndicator(mIndex);
            loadImage(ACTION_PREV);
        }
    }

    /**
     * Decides a swipe from the raw positions of the press and the release. Returning true for
     * every event consumes it, so the view's own onTouchEvent does not run for this image.
     */
    private final View.OnTouchListener mImageTouchListener = new View.OnTouchListener() {
        private float srcX;
        private float srcY;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    srcX = event.getRawX();
                    srcY = event.getRawY();
                    break;
                case MotionEvent.ACTION_UP:
                    float distanceX = event.getRawX() - srcX;
                    float distanceY = event.getRawY() - srcY;
                    float absDistanceX = Math.abs(distanceX);
                    float absDistanceY = Math.abs(distanceY);
                    int maxDistance = (int) Math.max(Math.abs(distanceX), Math.abs(distanceY));

                    // Drags that are short on both axes end here without paging.
                    if (absDistanceX < SCROLL_MIN_DISTANCE && absDistanceY < SCROLL_MIN_DISTANCE) {
                        return true;
                    }

                    // The larger axis wins. When horizontal, right or down goes back and left or
                    // up goes forward. When rotated, right goes forward and left goes back, while
                    // down still goes back and up forward.
                    if (mImageOrientation == ImageOrientation.HORIZONTAL) {
                        if (absDistanceX > absDistanceY) {
                            if (distanceX > 0) {
                                showPrevImage();
                            } else {
                                showNextImage();
                            }
                        } else {
                            if (distanceY > 0) {
                                showPrevImage();
                            } else {
                                showNextImage();
                            }
                        }
                    } else {
                        if (absDistanceX > absDistanceY) {
                            if (distanceX > 0) {
                                showNextImage();
                            } else {
                                showPrevImage();
                            }
                        } else {
                            if (distanceY > 0) {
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
    };

    /**
     * Loads mImages[mIndex] with no rotation and no transition; only the first image uses it.
     */
    private void loadImage() {
        GlideApp.with(mContext)
                .load(mImages.get(mIndex))
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(mImageView);
    }

    /**
     * Loads mImages[mIndex] with the rotation for the current orientation and a slide animation
     * chosen by orientation and direction; for example, VERTICAL with ACTION_NEXT uses
     * image_score_90_next.
     */
    private void loadImage(int action) {
        int anim = -1;
        if (mImageOrientation == ImageOrientation.HORIZONTAL) { // 横向翻页
            if (ACTION_NEXT == action) {
                anim = R.anim.image_score_0_next;
            } else {
                anim = R.anim.image_score_0_prev;
            }
        } else { // 纵向翻页
            if (ACTION_NEXT == action) {
                anim = R.anim.image_score_90_next;
            } else {
                anim = R.anim.image_score_90_prev;
            }
        }

        if (anim != -1) {
            GlideApp.with(mContext)
                    .load(mImages.get(mIndex))
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .apply(RequestOptions.bitmapTransform(
                            new RotateTransformation(mImageOrientation == ImageOrientation.HORIZONTAL ? 0f : 90f)))
                    .transition(new DrawableTransitionOptions().transition(anim))
                    .into(mImageView);
        }
    }

    private int getDimensionPixelSize(int id) {
        return mContext.getResources().getDimensionPixelSize(id);
    }

    @Override
    public void show() {
        super.show();
        RxBus.getInstance().post(new CommonEvent.ImageScoreDialogShowEvent(true));
    }

    @Override
    public void dismiss() {
        super.dismiss();
        RxBus.getInstance().post(new CommonEvent.ImageScoreDialogShowEvent(false));
    }

    /**
     * HORIZONTAL draws images at 0 degrees and VERTICAL at 90 degrees.
     */
    private enum ImageOrientation {
        HORIZONTAL,
        VERTICAL
    }
}
