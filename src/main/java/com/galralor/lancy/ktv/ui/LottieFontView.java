/*
 * Spells a word as a row of Lottie letter animations, one letter at a time. Each letter is loaded
 * from an assets json file, and when its animation ends the animator callback calls startAnimation
 * again for the next letter, so that method drives the whole chain. Finished letters stay on
 * screen, and onLayout centres the row for the full word. After the last letter a round ends, the
 * listener gets the round number, and the row is cleared and replayed until the repeat count is
 * reached or stopAnimation was called. setLetters must run before startAnimation.
 */
package com.galralor.lancy.ktv.ui;

import android.animation.Animator;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.galralor.commons.util.CollectionUtils;
import com.galralor.commons.util.LogUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Plays the Lottie animations of the letters one after another
 */
public class LottieFontView extends RelativeLayout {
    private static final String TAG = LottieFontView.class.getSimpleName();
    private static final boolean DEBUG = false;

    private static final float DEF_SCALE;
    private static final float DEF_HORIZONTAL_SPACE_SCALE;  // default horizontal space between two letters.
    private static final int DEF_REPEAT_COUNT = 1;  // default: play once.
    /**
     * Relative to the assets root; setLottieFileAssetsDir replaces it and adds a trailing
     * separator if needed.
     */
    private static final String DEF_LOTTIE_FILE_DIR = "Mobilo/";

    /**
     * Accepts one or more ASCII letters only, so spaces, digits and accented letters are rejected.
     */
    private static final String LETTER_REGEX = "^[A-Za-z]+$";  /* regex for validating english letter */

    static {
        DEF_SCALE = 1.0F;
        DEF_HORIZONTAL_SPACE_SCALE = 1.0F;
    }

    private final Context mContext;
    /**
     * Letter views in play order; onLayout positions these rather than iterating the children.
     */
    private final List<View> mViews = new ArrayList<>();

    private float mScale;  // scale of animation file of the letter
    private float mHorizontalSpaceScale;
    private String mLottieFileDir;  // dir of lottie json file of the letter animation
    private AnimationListener mAnimationListener;

    // dynamic variables begin
    private final List<Character> mLetters = new ArrayList<>();
    /**
     * Index of the letter playing now; -1 before the first startAnimation, which moves it to 0.
     */
    private int mIndex = -1;
    private int mRepeatCount;
    private int mCurrentRepeatCount;
    private boolean mStop;  // you can end animation earlier even if repeatCount not end
    // dynamic variables end

    public LottieFontView(Context context) {
        super(context);
        mContext = context;

        mScale = DEF_SCALE;
        mHorizontalSpaceScale = DEF_HORIZONTAL_SPACE_SCALE;
        mCurrentRepeatCount = 0;  // begin repeating from 0
        mRepeatCount = DEF_REPEAT_COUNT;
        mLottieFileDir = DEF_LOTTIE_FILE_DIR;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (mViews.isEmpty()) {
            return;
        }
        int start = getPaddingLeft(), top = getPaddingTop();
        for (int i = 0; i < mViews.size(); i++) {
            View child = mViews.get(i);
            // A child not yet measured ends layout here, leaving it and any later letters unplaced
            // for this pass.
            if (child.getMeasuredWidth() == 0) {
                return;
            }
            // Centres the row using the first letter's width for every letter and the full letter
            // count, not just the letters shown so far. For example, width 100, scale 1.0, four
            // letters and a 1000 px view give a row of 400 and a start of 300.
            if (i == 0) {
                int view1Width = child.getMeasuredWidth();
                int viewGroupWidth = view1Width + (mLetters.size() - 1) * (int) (view1Width * mHorizontalSpaceScale);
                start = (getWidth() - viewGroupWidth) / 2;
            }
            child.layout(start, top, start + child.getMeasuredWidth(), child.getMeasuredHeight());
            // Each next letter starts its width times the spacing scale further right; 1.0 places
            // letters edge to edge, below 1.0 they overlap.
            start += (child.getWidth() * mHorizontalSpaceScale);
        }
    }

    public void setScale(float scale) {
        this.mScale = scale;
    }

    public void setHorizontalSpaceScale(float horizontalSpaceScale) {
        this.mHorizontalSpaceScale = horizontalSpaceScale;
    }

    public void setLottieFileAssetsDir(String lottieFileDir) {
        this.mLottieFileDir = lottieFileDir;
        if (!mLottieFileDir.endsWith(File.separator)) {
            mLottieFileDir = mLottieFileDir + File.separator;
        }
    }

    /** <= 0 means infinite loop */
    public void setRepeatCount(int repeatCount) {
        this.mRepeatCount = repeatCount;
    }

    public void setAnimationListener(AnimationListener animationListener) {
        this.mAnimationListener = animationListener;
    }

    /**
     * Letters are upper-cased and appended to any letters set before, so a second call extends the
     * word.
     */
    public void setLetters(String letters) {
        LogUtils.debug(TAG, "letters: " + letters);
        if (TextUtils.isEmpty(letters)) {
            throw new RuntimeException("Empty letters...");
        }
        if (!letters.matches(LETTER_REGEX)) {
            throw new RuntimeException("Invalid letters, letters must be A~Z and a~z");
        }
        letters = letters.toUpperCase();
        char[] letterArray = letters.toCharArray();
        for (char letter : letterArray) {
            mLetters.add(letter);
        }
    }

    /**
     * Called once to start, then again from each letter's onAnimationEnd; each call either plays
     * the next letter or closes a round.
     */
    public void startAnimation() {
        mIndex++;
        if (mIndex > mLetters.size() - 1) {
            // reach the animation end
            int currentRepeat = ++mCurrentRepeatCount;
            if (null != mAnimationListener) {
                mAnimationListener.onAnimationEnd(currentRepeat);
            }

            // With repeat count 2 and three letters, the fourth call reports round 1 and restarts
            // at the first letter, and the seventh call reports round 2 and returns.
            if (mRepeatCount > 0 && mCurrentRepeatCount >= mRepeatCount) {
                // reach the repeat end
                return;
            }

            if (mStop) {
                return;
            }

            mIndex = 0;  // reset animation position to the beginning, i.e. the 1st letter

            // Views are cleared only when another round starts, so after the last round the full
            // word stays on screen.
            mViews.clear();  // clear stale views before playing next round.
            removeAllViews();
        }
        // For the letter A and the default directory this loads Mobilo/A.json.
        playAnimation(mLottieFileDir.concat(mLetters.get(mIndex).toString()).concat(".json"));
    }

    /**
     * Checked only at the end of a round, after the listener call, so the word playing now still
     * finishes.
     */
    public void stopAnimation() {
        mStop = true;
    }

    private void playAnimation(String originLottieAnimationFile) {
        LottieAnimationView animationView = new LottieAnimationView(mContext);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        animationView.setLayoutParams(layoutParams);
        // A String argument is taken as a path inside the app's assets.
        animationView.setAnimation(originLottieAnimationFile);
        // Scale is read when each letter view is created, so setScale affects only letters started
        // afterwards.
        animationView.setScale(mScale);
        animationView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                startAnimation();  // play next animation...
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animationView.playAnimation();
        // keep the letter views so they can be laid out side by side and cleared after each round
        mViews.add(animationView);
        addView(animationView);
    }

    public void onDestroy() {
        if (!CollectionUtils.isEmpty(mViews)) {
            mViews.clear();
        }
        removeAllViews();
    }

    public interface AnimationListener {
        /** @param repeat number of finished rounds, 1 after the first round */
        void onAnimationEnd(int repeat);
    }
}
