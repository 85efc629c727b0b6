/*
 * A horizontal row that holds a content view and a holder view of action items side by side, and
 * slides sideways to reveal or hide the holder. slide() toggles the horizontal scroll offset
 * between 0 (collapsed, holder hidden) and the holder's width (expanded, holder shown and its
 * first visible item focused). The Scroller is started in smoothScrollTo and stepped frame by
 * frame in computeScroll. invalidateHolder tags the first and last visible holder items, so the
 * shared key listener collapses the row when D-pad left leaves the first item or right leaves the
 * last. Clicks on those items call slide() and then reach the listener set by
 * setOnHolderItemClickListener.
 */
package com.galralor.iktv.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Scroller;

import com.galralor.iktv.R;

/**
 * 可以横向滚动的listView item
 *
 */
public class SlideItemView extends LinearLayout {
    
    private static final String TAG = SlideItemView.class.getSimpleName();
    
    private static final boolean DEBUG = false;
    private static final float SCROLL_MIN_DISTANCE = 150.0f;
    private static final float LONG_PRESS_TIMEOUT = 500.0f;
    
    private static final String START_HOLDER_ITEM = "startHolderItem";
    private static final String END_HOLDER_ITEM = "endHolderItem";

    
    public enum Status {
        SLIDE_STATUS_COLLAPSED, SLIDE_STATUS_EXPANDED,
    }

    private Scroller mScroller;
    
    private ViewGroup mContent;
    private ViewGroup mHolder;

    private long mStartTime;
    private float mStartX;
    private int mVisibleStartIndex;
    private int mVisibleEndIndex;
    private Status mStatus = Status.SLIDE_STATUS_COLLAPSED;
    private boolean mHorizontalMove = true;
    private View.OnClickListener mOnHolderItemClickListener;
    /**
     * Reacts only to ACTION_DOWN. LEFT on the start-tagged item or RIGHT on the end-tagged item
     * collapses an expanded row and consumes the key; in any other case it returns false, so
     * normal focus movement goes on. BACK, UP and DOWN collapse an expanded row but still return
     * false, so the key keeps propagating.
     */
    private OnKeyListener mHolderItemOnKeyListener = (view, keyCode, event) -> {
    	if(event.getAction() == KeyEvent.ACTION_DOWN) {
    		switch (keyCode) {
    		case KeyEvent.KEYCODE_DPAD_LEFT:
    			if(view.getTag(R.id.holder_start_index) != null && view.getTag(R.id.holder_start_index).equals(START_HOLDER_ITEM)) {
    				if(isExpanded()) {
    					slide();
    				} else {
        				return false;
    				}
    			} else {
    				return false;
    			}
    			return true;
    		case KeyEvent.KEYCODE_DPAD_RIGHT:
    			if(view.getTag(R.id.holder_end_index) != null && view.getTag(R.id.holder_end_index).equals(END_HOLDER_ITEM)) {
					if(isExpanded()) {
						slide();
					} else {
						return false;
					}
    			} else {
    				return false;
    			}
				return true;
    		case KeyEvent.KEYCODE_BACK:
    		case KeyEvent.KEYCODE_DPAD_UP:
    		case KeyEvent.KEYCODE_DPAD_DOWN:
				if(isExpanded()) {
					slide();
				}
				return false;
    		default:
    			return false;
    		}
    	}
    	return false;
    };
    
	public SlideItemView(Context context) {
		this(context, null);
	}

	public SlideItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        
        initView(context);
	}
	
	private void initView(Context context) {
        mScroller = new Scroller(context);
        
        setOrientation(HORIZONTAL);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
	}
	
    /**
     * The view must be a ViewGroup or the cast throws. Adding content before the holder puts the
     * holder after it on the horizontal axis, which is where scrolling by the holder's width
     * reveals it.
     */
    public void setContentView(View view) {
        mContent = (ViewGroup) view;
        addView(mContent);
    }

    public void setHolderView(View view) {
    	setHolderView(view, true);
    }
    
    /**
     * Passing false lets the caller set item visibility first and call invalidateHolder
     * afterwards, since only visible items get listeners and tags.
     */
    public void setHolderView(View view, boolean autoInvalidateHolder) {
    	mHolder = (ViewGroup) view;
    	addView(mHolder);
    	if(autoInvalidateHolder) {
    		invalidateHolder();
    	}
    }
    
    public void invalidateHolder() {
    	// An empty holder returns here before the indices are reset, so the previous indices stay
    	// in place.
    	int holderItemCount = mHolder.getChildCount();
    	if(holderItemCount <= 0) {
    		return;
    	}
    	// Every child's tags are cleared, then the first and last VISIBLE children are recorded.
    	// For visibilities GONE, VISIBLE, VISIBLE, GONE this gives start 1 and end 2; with a
    	// single visible item both tags land on it, so both LEFT and RIGHT collapse from there.
    	mVisibleStartIndex = -1;
    	mVisibleEndIndex = -1;
    	for(int i = 0; i < holderItemCount; i++) {
    		mHolder.getChildAt(i).setTag(R.id.holder_start_index, null);
    		mHolder.getChildAt(i).setTag(R.id.holder_end_index, null);
    		if(mHolder.getChildAt(i).getVisibility() == VISIBLE) {
    			if(mVisibleStartIndex < 0) {
    				mVisibleStartIndex = i;
    			}
    			mVisibleEndIndex = i;
    			
    	    	mHolder.getChildAt(i).setOnKeyListener(mHolderItemOnKeyListener);
    			mHolder.getChildAt(i).setOnClickListener(v -> {
    				slide();
    				if(mOnHolderItemClickListener != null) {
    					mOnHolderItemClickListener.onClick(v);
    				}
    			});
    			// fix first holder item will have focus when SlideItemView init.
    			mHolder.getChildAt(i).setFocusable(false);
    		}
    	}
    	// With no visible child the indices stay -1 and no tags are set.
    	if(mVisibleStartIndex < 0) {
    		return;
    	}
    	mHolder.getChildAt(mVisibleStartIndex).setTag(R.id.holder_start_index, START_HOLDER_ITEM);
    	mHolder.getChildAt(mVisibleEndIndex).setTag(R.id.holder_end_index, END_HOLDER_ITEM);
	}

	public boolean isExpanded() {
    	return mStatus == Status.SLIDE_STATUS_EXPANDED;
    }
    
    private boolean mSlideable = true;
    // 滚动.
    public void slide() {
        if(!mSlideable) return;
        
        // The branch is chosen by the current scroll offset, not by mStatus. Collapsing makes the
        // holder items unfocusable so D-pad focus cannot enter the hidden holder, and gives focus
        // back to the row.
        if (getScrollX() != 0) {
        	smoothScrollTo(0, 0);
        	mHolder.setVisibility(View.INVISIBLE);
			setHolderItemFocusable(false);
			requestFocus();
			mStatus = Status.SLIDE_STATUS_COLLAPSED;
        } else {
            // Expanding scrolls by exactly the holder's width and makes the items focusable again,
            // so the first visible item can take focus.
            smoothScrollTo(mHolder.getWidth(), 0);
            mHolder.setVisibility(View.VISIBLE);
            setHolderItemFocusable(true);
            mHolder.getChildAt(mVisibleStartIndex).requestFocus();
            mStatus = Status.SLIDE_STATUS_EXPANDED;
        }
    }
    
    private void setHolderItemFocusable(boolean focusable) {
    	int holderItemCount = mHolder.getChildCount();
    	for(int i = 0; i < holderItemCount; i++) {
    		mHolder.getChildAt(i).setFocusable(focusable);
    	}
    }
    
    private void smoothScrollTo(int destX, int destY) {
        int scrollX = getScrollX();
        int delta = destX - scrollX;
        // Duration is 3 ms per pixel moved, so a 200 px holder animates in 600 ms. invalidate()
        // triggers a draw, which calls computeScroll.
        mScroller.startScroll(scrollX, 0, delta, 0, Math.abs(delta) * 3);
        invalidate();
    }
    @Override
    public void computeScroll() {
        // While the Scroller is still running, this applies its current position and posts another
        // invalidate, which keeps the animation stepping until it ends.
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
            postInvalidate();
        }
    }
    
    public View getHolderView() {
    	return mHolder;
    }
    
    public void setOnHolderItemClickListener(View.OnClickListener onClickListener) {
    	mOnHolderItemClickListener = onClickListener;
    }

    /**
     * Disabling makes slide() a no-op and the holder items unfocusable; enabling again does not
     * restore focusability, which only returns on the next expanding slide().
     */
    public void setSlideable(boolean enable) {
        mSlideable = enable;
        
        if (!enable && mHolder != null) {
            setHolderItemFocusable(false);
        }
    }
}
