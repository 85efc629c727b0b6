/*
 * Pull-to-refresh header driven by a RefreshHeader host: the host passes pull distances to onMove
 * and calls releaseAction when the pull ends, while onRefreshing and refreshComplete open the
 * header to refresh or close it. The visible height is the layout height of the single inner
 * container. It starts at 0, pulls change it directly, and a 200 ms animator moves it otherwise. A
 * private setState switches which of arrow, spinner and hint text show. The 56 dp threshold
 * decides whether a release starts a refresh.
 */
package com.galralor.desktop.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.galralor.commons.widget.RefreshHeader;
import com.galralor.desktop.R;

/**
 * Pull-to-refresh header: an arrow that turns over once the pull is far enough, a spinner while
 * refreshing, and a hint text for each state. Its height follows the pull and springs back.
 */
public class ArrowRefreshHeader extends LinearLayout implements RefreshHeader {
    private static final String TAG = ArrowRefreshHeader.class.getSimpleName();

    /**
     * The spinner style, the only progress style: any other value refreshes with the text alone.
     */
    public static final int PROGRESS_STYLE_SPINNER = 0;

    /**
     * 56 dp is both the pull needed to start a refresh and the height kept open while refreshing;
     * at density 2.0 that is 112 px.
     */
    private static final int MEASURED_HEIGHT_DP = 56;
    private static final int ICON_SIZE_DP = 24;
    private static final int TEXT_SIZE_SP = 16;
    private static final long ANIMATION_DURATION = 200;

    private final LinearLayout mContainer;
    private final ImageView mArrowImageView;
    private final ProgressBar mProgressBar;
    private final TextView mStatusTextView;

    private final int mMeasuredHeight;
    private int mState = STATE_NORMAL;
    private int mProgressStyle = PROGRESS_STYLE_SPINNER;

    public ArrowRefreshHeader(Context context) {
        this(context, null);
    }

    public ArrowRefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.BOTTOM);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mMeasuredHeight = dp2px(MEASURED_HEIGHT_DP);

        mContainer = new LinearLayout(context);
        mContainer.setOrientation(HORIZONTAL);
        mContainer.setGravity(Gravity.CENTER);
        // Height 0 hides the header until something is pulled; this height is what
        // getVisibleHeight reads.
        addView(mContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));

        int iconSize = dp2px(ICON_SIZE_DP);
        LayoutParams iconParams = new LayoutParams(iconSize, iconSize);
        // The half-icon right margin spaces the arrow or spinner from the text, e.g. 12 dp for a
        // 24 dp icon.
        iconParams.rightMargin = iconSize / 2;

        mArrowImageView = new ImageView(context);
        mContainer.addView(mArrowImageView, iconParams);

        mProgressBar = new ProgressBar(context);
        mProgressBar.setIndeterminate(true);
        mProgressBar.setVisibility(View.GONE);
        // Copies the arrow's params, margin included, so the spinner takes the arrow's place at
        // the same size.
        mContainer.addView(mProgressBar, new LayoutParams(iconParams));

        mStatusTextView = new TextView(context);
        mStatusTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE_SP);
        mStatusTextView.setText(R.string.hint_arrow_refresh_header_normal);
        mContainer.addView(mStatusTextView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setProgressStyle(int style) {
        mProgressStyle = style;
    }

    public void setArrowImageView(int resId) {
        mArrowImageView.setImageResource(resId);
    }

    /**
     * @param colorResId colour resource of the spinner
     */
    public void setIndicatorColor(int colorResId) {
        mProgressBar.setIndeterminateTintList(ColorStateList.valueOf(getResources().getColor(colorResId)));
    }

    /**
     * @param colorResId colour resource of the hint text
     */
    public void setHintColor(int colorResId) {
        mStatusTextView.setTextColor(getResources().getColor(colorResId));
    }

    @Override
    public View getHeaderView() {
        return this;
    }

    @Override
    public int getState() {
        return mState;
    }

    private void setState(int state) {
        // onMove calls this on every move, so an unchanged state returns here and the rotation and
        // text are not restarted on each event.
        if (state == mState) {
            return;
        }
        switch (state) {
            case STATE_REFRESHING:
                mArrowImageView.clearAnimation();
                mArrowImageView.setVisibility(View.GONE);
                mProgressBar.setVisibility(mProgressStyle == PROGRESS_STYLE_SPINNER ? View.VISIBLE : View.GONE);
                mStatusTextView.setText(R.string.hint_refreshing);
                break;
            case STATE_DONE:
                mArrowImageView.setVisibility(View.GONE);
                mProgressBar.setVisibility(View.GONE);
                mStatusTextView.setText(R.string.hint_refresh_done);
                break;
            case STATE_RELEASE_TO_REFRESH:
                mArrowImageView.setVisibility(View.VISIBLE);
                mProgressBar.setVisibility(View.GONE);
                // Turns the arrow upside down; STATE_NORMAL turns it back to 0, so it points the
                // right way again after a refresh.
                mArrowImageView.animate().rotation(180).setDuration(ANIMATION_DURATION).start();
                mStatusTextView.setText(R.string.hint_arrow_refresh_header_release);
                break;
            case STATE_NORMAL:
            default:
                mArrowImageView.setVisibility(View.VISIBLE);
                mProgressBar.setVisibility(View.GONE);
                mArrowImageView.animate().rotation(0).setDuration(ANIMATION_DURATION).start();
                mStatusTextView.setText(R.string.hint_arrow_refresh_header_normal);
                break;
        }
        mState = state;
    }

    @Override
    public void onMove(float delta) {
        // A pull only opens the header when delta is positive; once it is open, negative deltas
        // shrink it, down to 0. Example: a height of 100 and a delta of -30 give 70, while at
        // height 0 a delta of -10 is ignored.
        if (getVisibleHeight() > 0 || delta > 0) {
            setVisibleHeight((int) delta + getVisibleHeight());
            // Only states numbered at or below STATE_RELEASE_TO_REFRESH are switched by the pull;
            // any higher state stays as it is while the height follows the pull.
            if (mState <= STATE_RELEASE_TO_REFRESH) {
                setState(getVisibleHeight() > mMeasuredHeight ? STATE_RELEASE_TO_REFRESH : STATE_NORMAL);
            }
        }
    }

    @Override
    public boolean releaseAction() {
        boolean isOnRefresh = false;
        // Example with a 112 px threshold: a release at 150 px starts a refresh and returns true,
        // while a release at 80 px returns false and closes the header. A header that is already
        // refreshing returns false but stays open.
        if (getVisibleHeight() > mMeasuredHeight && mState < STATE_REFRESHING) {
            setState(STATE_REFRESHING);
            isOnRefresh = true;
        }
        // While refreshing the header stays fully open; otherwise it closes.
        smoothScrollTo(mState == STATE_REFRESHING ? mMeasuredHeight : 0);
        return isOnRefresh;
    }

    @Override
    public void onRefreshing() {
        setState(STATE_REFRESHING);
        smoothScrollTo(mMeasuredHeight);
    }

    @Override
    public void refreshComplete() {
        // When not refreshing, an open header closes and resets at once, with no done text.
        if (mState != STATE_REFRESHING) {
            if (getVisibleHeight() > 0) {
                smoothScrollTo(0);
            }
            setState(STATE_NORMAL);
            return;
        }
        // The done text replaces the spinner; the wait before closing is ANIMATION_DURATION, 200
        // ms.
        setState(STATE_DONE);
        // Shows "done" for a moment, then closes and resets.
        postDelayed(() -> {
            smoothScrollTo(0);
            setState(STATE_NORMAL);
        }, ANIMATION_DURATION);
    }

    @Override
    public int getVisibleHeight() {
        return mContainer.getLayoutParams().height;
    }

    private void setVisibleHeight(int height) {
        ViewGroup.LayoutParams lp = mContainer.getLayoutParams();
        // Negative heights are clamped to 0, because a negative layout height would be read as a
        // layout constant such as MATCH_PARENT.
        lp.height = Math.max(0, height);
        mContainer.setLayoutParams(lp);
    }

    private void smoothScrollTo(int destHeight) {
        // The animation starts from the current height, so the header moves on from wherever the
        // pull left it; each call starts its own animator.
        ValueAnimator animator = ValueAnimator.ofInt(getVisibleHeight(), destHeight);
        animator.setDuration(ANIMATION_DURATION);
        animator.addUpdateListener(animation -> setVisibleHeight((int) animation.getAnimatedValue()));
        animator.start();
    }

    private int dp2px(int dp) {
        // The result is truncated, e.g. 24 dp at density 1.5 gives 36 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
}
