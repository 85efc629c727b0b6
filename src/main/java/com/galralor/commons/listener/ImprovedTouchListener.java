/*
 * Sorts each touch sequence into a slide, single click, long click or double click. Down records
 * where and when the press started and counts it. Up or cancel measures the movement: a slide is
 * reported at once, and otherwise a delayed runnable is rescheduled. When the runnable fires, it
 * reads the shared press count, press time and clickable flag, picks a callback, and then resets
 * the count. Every event is consumed by returning true.
 */
package com.galralor.commons.listener;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import com.galralor.commons.util.LogUtils;

import java.util.Date;

public class ImprovedTouchListener implements View.OnTouchListener {

  private static final boolean DEBUG = false;

  private static final String TAG = "ImprovedTouchListener";

  private static final int DOUBLE_CLICK_TIMEOUT = 400;

  private static final int LONG_CLICK_TIME = 500;

  private static final float CLICK_LIMIT_DISTANCE = 50.0f;

  private static final float X_SLIDE_DISTANCE = 120.0f;

  private static final float Y_SLIDE_DISTANCE = 100.0f;

  private float mStartX;

  private float mStartY;

  private int mClickConut;

  private long mPressTime;

  private boolean mClickable;

  private long mStartTime;

  private final OnTouchListener mOnTouchListener;

  public ImprovedTouchListener(OnTouchListener onTouchListener) {

    mOnTouchListener = onTouchListener;
  }

  @Override
  public boolean onTouch(final View view, MotionEvent event) {
    int action = event.getAction();
    float x = event.getX();
    float y = event.getY();
    switch (action) {
      case MotionEvent.ACTION_DOWN:
        mStartTime = new Date().getTime();
        mStartY = y;
        mStartX = x;
        mClickConut++;
        break;

      case MotionEvent.ACTION_CANCEL:
      case MotionEvent.ACTION_UP:
        // Cancel is handled the same way as up, and mPressTime covers only the most recent press.
        mPressTime = new Date().getTime() - mStartTime;
        final float deltaX = x - mStartX;
        final float deltaY = y - mStartY;
        // A diagonal move past both thresholds, such as deltaX 130 and deltaY 110, fires no
        // callback and discards any presses counted so far.
        if (Math.abs(deltaX) > X_SLIDE_DISTANCE && Math.abs(deltaY) > Y_SLIDE_DISTANCE) {
          LogUtils.debug(TAG, "Invalid move event.......");
          resetClickCount();
        } else {
          if (Math.abs(deltaX) > X_SLIDE_DISTANCE) {
            resetClickCount();
            if (deltaX > 0) {
              if (mOnTouchListener != null) {
                mOnTouchListener.onSlide(SlideDirection.LEFT_TO_RIGHT);
              }
            } else {
              if (mOnTouchListener != null) {
                mOnTouchListener.onSlide(SlideDirection.RIGHT_TO_LEFT);
              }
            }
          } else if (Math.abs(deltaY) > Y_SLIDE_DISTANCE) {
            resetClickCount();
            // View y grows downward, so a positive deltaY means the finger moved down.
            if (deltaY > 0) {
              if (mOnTouchListener != null) {
                mOnTouchListener.onSlide(SlideDirection.UP_TO_DOWN);
              }
            } else {
              if (mOnTouchListener != null) {
                mOnTouchListener.onSlide(SlideDirection.DOWN_TO_UP);
              }
            }
          } else {
            // A release that moves between 50 and the slide distance still schedules the runnable,
            // but it can never produce a single or long click.
            mClickable =
                Math.abs(deltaX) < CLICK_LIMIT_DISTANCE && Math.abs(deltaY) < CLICK_LIMIT_DISTANCE;
            // Each qualifying release restarts the 400 ms timer, so the runnable runs once after
            // the last release and sees the total count. For example, two taps 200 ms apart give a
            // count of 2.
            mHandler.removeCallbacks(mClickRunnale);
            mHandler.postDelayed(mClickRunnale, DOUBLE_CLICK_TIMEOUT);
          }
        }
        break;

      case MotionEvent.ACTION_MOVE:
        break;
    }
    return true;
  }

  private final Runnable mClickRunnale = new Runnable() {
    @Override
    public void run() {
      // Long versus single is decided by how long the only press was held. Three or more presses
      // match neither branch and are simply reset.
      if (mClickConut == 1 && mClickable) {
        if (mOnTouchListener != null) {
          if (mPressTime >= LONG_CLICK_TIME) {
            mOnTouchListener.onLongClick();
          } else {
            mOnTouchListener.onSingleClick();
          }
        }
      } else if (mClickConut == 2) {
        if (mOnTouchListener != null) {
          mOnTouchListener.onDoubleClick();
        }
      }
      // Clearing pending callbacks and the count lets the next press start a fresh gesture.
      mHandler.removeCallbacksAndMessages(null);
      resetClickCount();
    }
  };

  private void resetClickCount() {
    mClickConut = 0;
  }


  private final Handler mHandler = new Handler();

  public enum SlideDirection {
    LEFT_TO_RIGHT, RIGHT_TO_LEFT, UP_TO_DOWN, DOWN_TO_UP
  }

  public interface OnTouchListener {

    void onSlide(SlideDirection slideDirection);

    void onSingleClick();

    void onDoubleClick();

    void onLongClick();
  }
}
