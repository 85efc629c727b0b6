/*
 * Shows a spoken-message banner: a styled text strip near the top, plus an animated image pinned
 * to the bottom centre. The image is loaded by Glide and its GIF is set to play once. show() makes
 * the panel visible with a slide-in, replaces the text and (re)starts a 3-second RxJava timer.
 * When the timer fires, it calls hide() on the main thread. hide() cancels any pending timer and
 * slides the panel out, and onDestroy() reuses it so no timer outlives the panel.
 */
package com.galralor.iktv.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.galralor.commons.helper.StyleManager;
import com.galralor.commons.util.LogUtils;
import com.galralor.desktop.helper.GlideApp;
import com.galralor.iktv.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class SpeechMessagePanel extends RelativeLayout {

  private static final boolean DEBUG = false;

  private static final String TAG = SpeechMessagePanel.class.getSimpleName();

  private Context mContext;
  private Animation mShowAnimation;
  private Animation mHideAnimation;
  /**
   * Handle to the pending auto-hide timer. It is null until the first show() and is disposed
   * whenever a newer show() or a hide() supersedes it.
   */
  private Disposable mDisposable;

  TextView mSpeechMsgText;
  ImageView mImage;

  public SpeechMessagePanel(Context context) {
    this(context, null);
  }

  public SpeechMessagePanel(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public SpeechMessagePanel(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    mContext = context;
    initData();
    initViews();
  }

  private void initData() {
    // The start X delta is 1.0 of the panel's own width and the end is 0, so the panel slides in
    // from fully off its right edge over 300 ms. The Y deltas stay at 0.
    mShowAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0f,
        Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0);
    mShowAnimation.setDuration(300);

    // This is the mirror of the show animation: it moves from 0 to one full width to the right,
    // sliding the panel out.
    mHideAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1.0f,
        Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0);
    mHideAnimation.setDuration(300);
  }

  private void initViews() {
    LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        mContext.getResources().getDimensionPixelSize(R.dimen.speech_text_height));
    params.topMargin = mContext.getResources().getDimensionPixelSize(R.dimen.speech_text_margin_top);
    mSpeechMsgText = new TextView(mContext);
    // The pixel size is passed as a value in px, so the text is not scaled again by the display
    // density.
    mSpeechMsgText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
        mContext.getResources().getDimensionPixelSize(R.dimen.speech_text_text_size));
    mSpeechMsgText.setTextColor(mContext.getResources().getColor(R.color.speech_tips_text));
    mSpeechMsgText.setBackgroundResource(R.drawable.bg_speech_text);
    mSpeechMsgText.setTypeface(StyleManager.getInstance(mContext).getTypeface());
    mSpeechMsgText.setGravity(Gravity.CENTER);
    // Stretches the glyphs horizontally by 30% without changing their height.
    mSpeechMsgText.setTextScaleX(1.3f);
    addView(mSpeechMsgText, params);

    params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
        mContext.getResources().getDimensionPixelSize(R.dimen.speech_image_height));
    // The image is anchored to the bottom edge and centred horizontally, independently of the text
    // strip placed by its top margin.
    params.addRule(ALIGN_PARENT_BOTTOM);
    params.addRule(CENTER_HORIZONTAL);
    ImageView imageView = new ImageView(mContext);
    imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
    addView(imageView, params);

    GlideApp.with(mContext).load(R.drawable.speech_image)
        .listener(new RequestListener<Drawable>() {
          @Override
          public boolean onLoadFailed(GlideException e, Object model,
              Target<Drawable> target, boolean isFirstResource) {
            // Returning false leaves failure handling to Glide, so its normal error behaviour
            // still applies to the image view.
            return false;
          }

          @Override
          public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
              DataSource dataSource, boolean isFirstResource) {
            // Play the animated image only once
            if (resource instanceof GifDrawable) {
              ((GifDrawable) resource).setLoopCount(1);
            }
            // Returning false lets Glide go on to set the resource into the view after the loop
            // count has been adjusted.
            return false;
          }
        }).into(imageView);
  }

  public void show(String text) {
    // The slide-in runs only on the transition from not visible. A second show() while visible
    // just swaps the text, without restarting the animation.
    if (getVisibility() != View.VISIBLE) {
      setVisibility(View.VISIBLE);
      startAnimation(mShowAnimation);
    }

    mSpeechMsgText.setText(text);

    // Cancelling the previous timer makes the 3 seconds count from the latest message. For
    // example, show() at t=0 s and again at t=2 s hides at t=5 s, not at t=3 s.
    if (mDisposable != null && !mDisposable.isDisposed()) {
      mDisposable.dispose();
    }
    // Observable.timer emits once after the delay on a background scheduler. observeOn moves the
    // callback to the main thread, because hide() changes view visibility.
    mDisposable = Observable.timer(3, TimeUnit.SECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(aLong -> hide(),
            throwable -> {
              LogUtils.error("Constraints", "failed to show Message, error message : " + throwable.getMessage());
              throwable.printStackTrace();
            });
  }

  public void hide() {
    // Disposing first stops a still-pending timer from calling hide() again after a manual hide.
    if (mDisposable != null && !mDisposable.isDisposed()) {
      mDisposable.dispose();
    }
    // The check makes repeated hide() calls, such as the timer firing after onDestroy, skip the
    // slide-out when the panel is already gone.
    if (getVisibility() != GONE) {
      setVisibility(GONE);
      startAnimation(mHideAnimation);
    }
  }

  public void onDestroy() {
    hide();
  }
}
