/*
 * Shows a full-screen score panel that uses the level given at construction to pick a displayed
 * score and a matching description, then closes itself. onCreate binds the layout views, sizes the
 * window, fills the text, starts a five-second auto-close timer and subscribes to the bus's
 * DismissDialogEvent; whichever fires first calls dismiss(). The overridden dismiss() cancels the
 * pending timer and drops this dialog's bus subscriptions, so a later trigger has nothing left to
 * fire.
 */
package com.galralor.iktv.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galralor.commons.helper.RxBus;
import com.galralor.commons.helper.StyleManager;
import com.galralor.commons.util.LogUtils;
import com.galralor.iktv.R;
import com.galralor.iktv.event.CommonEvent;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.Random;
import java.util.concurrent.TimeUnit;

public class ScoreDialog extends Dialog {

    private static final String TAG = ScoreDialog.class.getSimpleName();

    @BindView(R.id.score) TextView mScoreText;
    @BindView(R.id.tips) TextView mTips;
    @BindView(R.id.title) TextView mTitle;

    private final Context mContext;
    /**
     * Each level table holds eight consecutive scores, and updateContent indexes them with
     * nextInt(8), so every table must keep at least eight entries or the lookup goes out of
     * bounds.
     */
    private final static int[] mLevel4Scores = new int[]{91, 92, 93, 94, 95, 96, 97, 98};
    private final static int[] mLevel3Scores = new int[]{81, 82, 83, 84, 85, 86, 87, 88};
    private final static int[] mLevel2Scores = new int[]{71, 72, 73, 74, 75, 76, 77, 78};
    private final static int[] mLevel1Scores = new int[]{61, 62, 63, 64, 65, 66, 67, 68};
    private final int mScoreLevel;
    /**
     * Handle to the pending auto-close timer, kept so that a repeat schedule or dismiss() can
     * cancel it.
     */
    private Disposable mHideDisposable;

    public ScoreDialog(Context context, int themeResId, int scoreLevel) {
        super(context, themeResId);
        mContext = context;
        mScoreLevel = scoreLevel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_score);
        ButterKnife.bind(this);

        config();
        initView();
        // The timer starts only after the content is filled, so the five seconds count from when
        // the score is shown.
        prepareDismiss();
        subscribeEvents();
    }

    private void config() {
        final Window window = getWindow();
        if (window == null) {
            return;
        }
        window.setWindowAnimations(R.style.SetupDialogAnimationStyle);
        // Zero decor padding plus MATCH_PARENT in both dimensions lets the layout reach the screen
        // edges, and the window is anchored to the end edge.
        window.getDecorView().setPadding(0, 0, 0, 0);
        final WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(attributes);
        window.setGravity(Gravity.END);
    }

    private void initView() {
        mScoreText.setTypeface(StyleManager.getInstance(mContext).getTypeface());
        mTips.setTypeface(StyleManager.getInstance(mContext).getTypeface());
        mTitle.setTypeface(StyleManager.getInstance(mContext).getTypeface());

        updateContent(mScoreLevel);
    }

    private void subscribeEvents() {
        // The subscription is registered under this dialog as its key, which is what lets
        // dismiss() remove it with unRegisterSubscribe(this).
        RxBus.getInstance().addDisposable(
                this,
                RxBus.getInstance().registerSubscribe(
                        CommonEvent.DismissDialogEvent.class,
                        dismissDialogEvent -> {
                            LogUtils.info(TAG, "Receive dismiss dialog event");
                            dismiss();
                        },
                        throwable -> LogUtils.error(TAG, "Failed to handle DismissDialogEvent", throwable)
                )
        );
    }

    @SuppressLint("SetTextI18n")
    private void updateContent(int scoreLevel) {
        // Level 0 always shows 60, and levels 1 to 4 show a random entry from that level's table.
        // For example, level 2 with nextInt returning 3 shows 74. Any other level leaves the score
        // and title as the layout sets them.
        switch (scoreLevel) {
            case 0:
                mScoreText.setText(String.valueOf(60));
                mTitle.setText(R.string.score_level0_description);
                break;
            case 1:
                mScoreText.setText(String.valueOf(mLevel1Scores[new Random().nextInt(8)]));
                mTitle.setText(R.string.score_level1_description);
                break;
            case 2:
                mScoreText.setText(String.valueOf(mLevel2Scores[new Random().nextInt(8)]));
                mTitle.setText(R.string.score_level2_description);
                break;
            case 3:
                mScoreText.setText(String.valueOf(mLevel3Scores[new Random().nextInt(8)]));
                mTitle.setText(R.string.score_level3_description);
                break;
            case 4:
                mScoreText.setText(String.valueOf(mLevel4Scores[new Random().nextInt(8)]));
                mTitle.setText(R.string.score_level4_description);
                break;
        }
    }

    private void prepareDismiss() {
        // Cancels an earlier timer so that at most one auto-close is pending.
        if (mHideDisposable != null && !mHideDisposable.isDisposed()) {
            mHideDisposable.dispose();
        }
        mHideDisposable = Observable.timer(5, TimeUnit.SECONDS).subscribe(
                aLong -> dismiss(),
                throwable -> LogUtils.error(TAG, "prepareDismiss ScoreDialog error", throwable)
        );
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Runs after super.dismiss() on every close path, whether timer, bus event or outside
        // call, so neither a pending timer nor the bus subscription can call dismiss() again
        // later.
        if (mHideDisposable != null && !mHideDisposable.isDisposed()) {
            mHideDisposable.dispose();
        }
        RxBus.getInstance().unRegisterSubscribe(this);
    }
}
