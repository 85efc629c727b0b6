/*
 * A horizontal row of equal-width text labels with a sliding highlight behind them, built once
 * from a Builder. The constructor checks the item list and start index, stacks a labels row and a
 * slider TextView in a RelativeLayout, and moves the slider under the current item. Tapping a
 * label animates the slider to it over SLIDE_DURATION ms. After the same delay, the tapped Item
 * goes to the listener, which is read from the builder at that moment, so a listener set on the
 * builder later is still used.
 */
package com.galralor.iktv.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galralor.commons.helper.StyleManager;
import com.galralor.commons.util.LogUtils;

import java.util.List;

public class SegmentedBar extends LinearLayout {

    private final static String TAG = SegmentedBar.class.getSimpleName();
    private final static boolean DEBUG = false;
    private static final boolean DEBUG_UI = DEBUG || false;
    /**
     * The same value is both the slide length and the delay before the listener call, so the
     * callback comes at about the time the slide ends.
     */
    private final static int SLIDE_DURATION = 300;

    private TextView mSlider;
    private RelativeLayout mContainer;


    public SegmentedBar(Builder builder) {
        super(builder.getContext());

        initView(builder);
    }

    private void initView(Builder builder) {
        // At least two items are needed; when a check fails, the bar stays with no children and
        // mSlider stays null.
        if (builder.getItems() == null || builder.getItems().size() < 2) {
            LogUtils.error(TAG, "Invalid items......");
            return;
        }

        // Only the upper bound is checked; a negative index passes and sets a slider target left
        // of the first item.
        if (builder.getCurrentItem() > builder.getItems().size() - 1) {
            LogUtils.error(TAG, "Invalid currentItem......");
            return;
        }

        // The bar is as wide as all items together: three items of 120 pixels give 360.
        int width = builder.getItemWidth() * builder.getItems().size();
        int height = builder.getItemHeight();
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT);
        setLayoutParams(params);
        setGravity(Gravity.CENTER_VERTICAL);

        // The height is set to the item height before the container is added, so the container and
        // the labels row, which reuses these params, both get the item height.
        params.height = height;
        mContainer = new RelativeLayout(builder.getContext());
        addView(mContainer, params);

        // One typeface is shared by every label and by the slider.
        Typeface typeface = StyleManager.getInstance(builder.getContext()).getTypeface();

        ViewGroup.LayoutParams itemContainerParams = params;
        LinearLayout itemContainer = new LinearLayout(builder.getContext());
        itemContainer.setOrientation(LinearLayout.HORIZONTAL);
        // The bar background sits on the outer container; the labels row is brought in front of
        // the slider so the text stays visible over the slider.
        mContainer.setBackgroundResource(builder.getBarBackgroundResource());
        // The tag lets the row be found again and raised above the slider after each slide.
        itemContainer.setTag("ItemsContainer");
        mContainer.addView(itemContainer, itemContainerParams);

        ViewGroup.LayoutParams itemParams = new ViewGroup.LayoutParams(builder.getItemWidth(), builder.getItemHeight());
        for (Item item : builder.getItems()) {
            TextView itemView = new TextView(builder.getContext());
            itemView.setText(item.getLabel());
            itemView.setTextColor(builder.getTextColor());
            itemView.setTextSize(TypedValue.COMPLEX_UNIT_PX, builder.getTextSize());
            itemView.setTypeface(typeface);
            itemView.setGravity(Gravity.CENTER);
            itemContainer.addView(itemView, itemParams);

            // Slide the indicator first, notify the listener once the slide is done
            itemView.setOnClickListener(v -> {
                TextView self = (TextView) v;
                String label = self.getText().toString();
                LogUtils.debug(TAG, "Click item text: " + label);

                slideIndicator(mSlider, v);

                // The call is posted on this view, and a null listener at that moment skips it.
                postDelayed(() -> {
                    if (builder.getOnItemClickListener() != null) {
                        builder.getOnItemClickListener().onClick(item);
                    }
                }, SLIDE_DURATION);
            });
        }

        // The slider is one item wide and sliderHeight tall, centred vertically. It is added after
        // the labels row and would cover it, which is why the row is raised just after.
        ViewGroup.LayoutParams indicatorParams = new RelativeLayout.LayoutParams(builder.getItemWidth(), builder.getSliderHeight());
        ((RelativeLayout.LayoutParams) indicatorParams).addRule(RelativeLayout.CENTER_VERTICAL);
        mSlider = new TextView(builder.getContext());
        mSlider.setTextColor(builder.getTextColor());
        mSlider.setTextSize(TypedValue.COMPLEX_UNIT_PX, builder.getTextSize());
        mSlider.setTypeface(typeface);
        mSlider.setGravity(Gravity.CENTER);
        mSlider.setBackgroundResource(builder.getSliderBackgroundResource());
        mContainer.addView(mSlider, indicatorParams);

        itemContainer = mContainer.findViewWithTag("ItemsContainer");
        itemContainer.bringToFront();
        // The slider starts at currentItem * itemWidth, for example 2 * 120 = 240, and it animates
        // there over SLIDE_DURATION instead of jumping.
        slideIndicator(mSlider, builder.getCurrentItem() * builder.getItemWidth());
    }

    private void slideIndicator(View indicator, View item) {
        // The target x is the tapped item's x within the labels row plus the slider's left edge;
        // for the third of several 120-pixel items, with the slider's left at 0, that is 240.
        slideIndicator(indicator, item.getX() + indicator.getLeft());
    }

    private void slideIndicator(View indicator, final float x) {
        ViewPropertyAnimator animator = indicator.animate();

        animator.setDuration(SLIDE_DURATION);
        animator.x(x);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.start();
        animator.setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

                LogUtils.infoOB(TAG, "Slide end......");
                // Raising the labels row again after each slide keeps the text drawn above the
                // slider.
                mContainer.findViewWithTag("ItemsContainer").bringToFront();
            }
        });
    }

    /**
     * Item sizes and the slider height default to 0, so they must be set for anything to show.
     * Text defaults to 20, applied as pixels, in black. Background resources default to 0.
     */
    public static class Builder {
        private final Context context;

        private int itemWidth;
        private int itemHeight;
        private int sliderHeight;
        private float textSize;
        private int textColor;

        private int barBackgroundResource;
        private int sliderBackgroundResource;
        private int currentItem;

        private List<Item> items;
        private OnItemClickListener onItemClickListener;

        public Builder(Context context) {
            this.context = context;

            currentItem = 0;
            items = null;
            itemWidth = 0;
            itemHeight = 0;
            sliderHeight = 0;
            textSize = 20;
            textColor = Color.BLACK;
            onItemClickListener = null;
        }

        public Builder setItemWidth(int itemWidth) {
            this.itemWidth = itemWidth;
            return this;
        }

        public Builder setItemHeight(int itemHeight) {
            this.itemHeight = itemHeight;
            return this;
        }

        public Builder setSliderHeight(int sliderHeight) {
            this.sliderHeight = sliderHeight;
            return this;
        }

        public Builder setTextSize(float textSize) {
            this.textSize = textSize;
            return this;
        }

        public Builder setTextColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        public Builder setBarBackgroundResource(int barBackgroundResource) {
            this.barBackgroundResource = barBackgroundResource;
            return this;
        }

        public Builder setSliderBackgroundResource(int sliderBackgroundResource) {
            this.sliderBackgroundResource = sliderBackgroundResource;
            return this;
        }

        public Builder setCurrentItem(int currentItem) {
            this.currentItem = currentItem;
            return this;
        }

        public Builder setItems(List<Item> items) {
            this.items = items;
            return this;
        }

        public Builder setOnItemClickListener(OnItemClickListener onItemClickListener) {
            this.onItemClickListener = onItemClickListener;
            return this;
        }

        public Context getContext() {
            return context;
        }

        public int getItemWidth() {
            return itemWidth;
        }

        public int getItemHeight() {
            return itemHeight;
        }

        public int getSliderHeight() {
            return sliderHeight;
        }

        public float getTextSize() {
            return textSize;
        }

        public int getTextColor() {
            return textColor;
        }

        public int getBarBackgroundResource() {
            return barBackgroundResource;
        }

        public int getSliderBackgroundResource() {
            return sliderBackgroundResource;
        }

        public int getCurrentItem() {
            return currentItem;
        }

        public List<Item> getItems() {
            return items;
        }

        public OnItemClickListener getOnItemClickListener() {
            return onItemClickListener;
        }

    }

    /**
     * The label is shown on the bar; what and data are only carried to the listener.
     */
    public static class Item {

        private String label;
        private int what;
        private Object data;

        public Item(String label, int what) {
            this.label = label;
            this.what = what;
        }

        public Item(String label, int what, Object data) {
            this.label = label;
            this.what = what;
            this.data = data;
        }

        public String getLabel() {
            return label;
        }

        public int getWhat() {
            return what;
        }

        public Object getData() {
            return data;
        }

    }

    /**
     * It is called on the view's thread through postDelayed, SLIDE_DURATION ms after a tap, with
     * the tapped Item.
     */
    public interface OnItemClickListener {

        void onClick(Item item);

    }

}
