/*
 * Builds a focusable, clickable tile in code: a vertical LinearLayout holding a FrameLayout of
 * stacked layers and, below it, an optional single-line label. The Builder only collects values,
 * and the private constructor reads them once, adding each optional layer only if its show flag is
 * set. For that reason the getters return null, and the setters do nothing, for parts that were
 * left out. Drawable state passes down from the item to the frame, background, icon, cover and
 * label, so selectors on them follow the item's focus. On a focus change only the frame is scaled,
 * so the label keeps its size.
 */
package com.galralor.desktop.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galralor.commons.helper.StyleManager;

/**
 * The item of the bars, panels and category grids: a background image (whose background drawable
 * follows the item's focus state) with an optional centred icon, a cover over it, a count badge,
 * a corner mark and a tag text in its corners, and an optional label below.
 *
 * Built with create(new Builder(context)...). The whole item takes focus and clicks; the focused
 * item grows slightly.
 */
public class AdvancedItemView extends LinearLayout {
    private static final String TAG = AdvancedItemView.class.getSimpleName();

    /**
     * Tag of the label view, for lookups with findViewWithTag.
     */
    public static final String LABEL_TAG = "label";

    /**
     * Scale of the frame while focused: a 200 px wide image is drawn 220 px wide, grown about its
     * own centre.
     */
    private static final float FOCUSED_SCALE = 1.1f;
    /**
     * Length in milliseconds of both the grow and the shrink animation.
     */
    private static final long FOCUS_ANIMATION_DURATION = 150;

    public enum BadgePosition {
        TOP_LEFT,
        TOP_RIGHT
    }

    private final FrameLayout mFrame;
    private final ImageView mBg;
    private ImageView mIcon;
    private View mCover;
    private TextView mBadge;
    private ImageView mCornerMark;
    private TextView mTag;
    private TextView mLabel;

    /**
     * Kept from the Builder because setBadgeText needs it after construction, when the Builder is
     * no longer held.
     */
    private final boolean mShowMark;

    private AdvancedItemView(Builder builder) {
        super(builder.mContext);
        Context context = builder.mContext;
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        // Children are not clipped, so the frame can draw past the item's bounds when it grows on
        // focus.
        setClipChildren(false);
        setClipToPadding(false);
        setFocusable(true);
        setClickable(true);
        if (builder.mId != View.NO_ID) {
            setId(builder.mId);
        }
        if (builder.mItemTag != null) {
            setTag(builder.mItemTag);
        }
        mShowMark = builder.mShowMark;

        mFrame = new FrameLayout(context);
        mFrame.setClipChildren(false);
        // Only the item itself is focusable, so the frame must take its parent's drawable state to
        // pass focus on to the layers inside it; without this their selectors would never see
        // focus.
        mFrame.setDuplicateParentStateEnabled(true);
        // sizeOf turns an unset width or height of 0 into WRAP_CONTENT, so the frame then sizes to
        // its content.
        addView(mFrame, new LayoutParams(sizeOf(builder.mBgWidth), sizeOf(builder.mBgHeight)));

        mBg = new ImageView(context);
        mBg.setScaleType(ImageView.ScaleType.CENTER_CROP);
        mBg.setDuplicateParentStateEnabled(true);
        if (builder.mBgBackgroundResId != 0) {
            mBg.setBackgroundResource(builder.mBgBackgroundResId);
        }
        if (builder.mBgImageResId != 0) {
            mBg.setImageResource(builder.mBgImageResId);
        }
        // Oval clipping applies only to the background and the cover; the icon, corner mark, tag
        // and badge are not clipped.
        if (builder.mOval) {
            clipToOval(mBg);
        }
        mFrame.addView(mBg, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // Layers are added in drawing order (background, icon, cover, corner mark, tag, badge), so
        // each later layer is drawn over the earlier ones and the badge is on top.
        if (builder.mShowIcon) {
            mIcon = new ImageView(context);
            mIcon.setScaleType(ImageView.ScaleType.FIT_CENTER);
            mIcon.setDuplicateParentStateEnabled(true);
            if (builder.mIconResId != 0) {
                mIcon.setImageResource(builder.mIconResId);
            }
            // The icon is centred in the frame; with no icon size set it wraps its drawable.
            mFrame.addView(mIcon, new FrameLayout.LayoutParams(sizeOf(builder.mIconWidth), sizeOf(builder.mIconHeight), Gravity.CENTER));
        }

        // The cover spans the whole frame above the background and icon, and gets the same oval
        // clip when the item is oval.
        if (builder.mShowCover) {
            mCover = new View(context);
            mCover.setDuplicateParentStateEnabled(true);
            if (builder.mCoverResId != 0) {
                mCover.setBackgroundResource(builder.mCoverResId);
            }
            if (builder.mOval) {
                clipToOval(mCover);
            }
            mFrame.addView(mCover, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        if (builder.mShowCornerMark) {
            // The four-argument constructor uses the style resource as the view's default style;
            // with no style a plain ImageView is made. Unlike the other layers, the corner mark
            // does not take the item's drawable state.
            mCornerMark = builder.mCornerMarkStyle != 0
                    ? new ImageView(context, null, 0, builder.mCornerMarkStyle) : new ImageView(context);
            if (builder.mCornerMarkResId != 0) {
                mCornerMark.setImageResource(builder.mCornerMarkResId);
            }
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(sizeOf(builder.mCornerMarkWidth),
                    sizeOf(builder.mCornerMarkHeight), Gravity.TOP | Gravity.START);
            // Margins are in pixels from the frame's top-left corner.
            params.topMargin = builder.mCornerMarkMarginTop;
            params.leftMargin = builder.mCornerMarkMarginLeft;
            mFrame.addView(mCornerMark, params);
        }

        if (builder.mShowTag) {
            mTag = new TextView(context);
            mTag.setTextColor(Color.WHITE);
            mTag.setSingleLine(true);
            // A size of 0 keeps the TextView's default text size.
            if (builder.mTagTextSize > 0) {
                mTag.setTextSize(TypedValue.COMPLEX_UNIT_PX, builder.mTagTextSize);
            }
            // The tag uses the shared typeface from StyleManager, in bold or normal style; the
            // label below uses the same typeface.
            mTag.setTypeface(StyleManager.getInstance(context).getTypeface(), builder.mTagBold ? Typeface.BOLD : Typeface.NORMAL);
            mTag.setText(builder.mTagText);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START);
            params.topMargin = builder.mTagMarginTop;
            params.leftMargin = builder.mTagMarginLeft;
            mFrame.addView(mTag, params);
        }

        if (builder.mShowBadge) {
            mBadge = new TextView(context);
            mBadge.setGravity(Gravity.CENTER);
            mBadge.setTextColor(Color.WHITE);
            mBadge.setSingleLine(true);
            mBadge.setIncludeFontPadding(false);
            if (builder.mBadgeBackgroundResId != 0) {
                mBadge.setBackgroundResource(builder.mBadgeBackgroundResId);
            }
            // A badge 40 px high gets 22 px text (40 × 0.55). With no height set, the text keeps
            // its default size and the badge wraps it.
            if (builder.mBadgeHeight > 0) {
                // The count fills about half of the badge's height.
                mBadge.setTextSize(TypedValue.COMPLEX_UNIT_PX, builder.mBadgeHeight * 0.55f);
            }
            // Any value other than TOP_LEFT, null included, puts the badge at the top end.
            boolean left = builder.mBadgePosition == BadgePosition.TOP_LEFT;
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(sizeOf(builder.mBadgeWidth),
                    sizeOf(builder.mBadgeHeight), Gravity.TOP | (left ? Gravity.START : Gravity.END));
            params.topMargin = builder.mBadgeMarginTop;
            if (left) {
                params.leftMargin = builder.mBadgeMarginLeft;
            } else {
                params.rightMargin = builder.mBadgeMarginLeft;
            }
            mFrame.addView(mBadge, params);
            // Going through setBadgeText makes a count-mark badge built with no text, or with "0",
            // start hidden.
            setBadgeText(builder.mBadgeText);
        }

        if (builder.mShowLabel) {
            mLabel = new TextView(context);
            mLabel.setTag(LABEL_TAG);
            mLabel.setGravity(Gravity.CENTER);
            // The label stays on one line and is cut with an ellipsis at the end when it is wider
            // than the item.
            mLabel.setSingleLine(true);
            mLabel.setEllipsize(TextUtils.TruncateAt.END);
            mLabel.setDuplicateParentStateEnabled(true);
            mLabel.setTypeface(StyleManager.getInstance(context).getTypeface());
            mLabel.setTextColor(builder.mLabelColor);
            if (builder.mLabelSize > 0) {
                mLabel.setTextSize(builder.mLabelSizeUnit, builder.mLabelSize);
            }
            // The start/end padding is applied as both left and right padding.
            mLabel.setPadding(builder.mLabelPaddingSE, builder.mLabelPaddingTop, builder.mLabelPaddingSE, builder.mLabelPaddingBottom);
            mLabel.setText(builder.mLabelText);
            // The label spans the item's width; a label height of 0 makes it wrap its text.
            addView(mLabel, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    builder.mLabelHeight > 0 ? builder.mLabelHeight : ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        // Without a listener the item is still focusable and clickable, as set at the start.
        if (builder.mOnClickListener != null) {
            setOnClickListener(builder.mOnClickListener);
        }
    }

    /**
     * The constructor is private, so this is the only way to get an item. Each call builds a new
     * view from the Builder's current values, so one Builder can make several items with the same
     * settings that share its click listener.
     */
    public static AdvancedItemView create(Builder builder) {
        return new AdvancedItemView(builder);
    }

    /**
     * Example: 0 (never set), or a negative value such as MATCH_PARENT (-1), gives WRAP_CONTENT,
     * while 120 stays 120 px.
     */
    private static int sizeOf(int size) {
        return size > 0 ? size : ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    private static void clipToOval(View view) {
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View v, Outline outline) {
                // The outline uses the view's current width and height, so the oval always fits
                // the view at its laid-out size.
                outline.setOval(0, 0, v.getWidth(), v.getHeight());
            }
        });
        view.setClipToOutline(true);
    }

    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        // Each focus change starts a new animation from the frame's current scale, so quick focus
        // moves don't make it jump.
        float scale = gainFocus ? FOCUSED_SCALE : 1f;
        mFrame.animate().scaleX(scale).scaleY(scale).setDuration(FOCUS_ANIMATION_DURATION).start();
    }

    /**
     * The background image view: its background drawable shows the focus state, its image is
     * free for a picture (e.g. loaded by Glide).
     */
    public ImageView getBg() {
        return mBg;
    }

    /**
     * The icon view, null if the item was built without an icon.
     */
    public ImageView getIcon() {
        return mIcon;
    }

    /**
     * The badge view, null if the item was built without a badge.
     */
    public View getBadge() {
        return mBadge;
    }

    public void setIconResource(int resId) {
        // Parts that were not built at construction are never created later, so these setters do
        // nothing for them.
        if (mIcon != null) {
            mIcon.setImageResource(resId);
        }
    }

    public void setLabelText(String text) {
        if (mLabel != null) {
            mLabel.setText(text);
        }
    }

    public void setLabelText(int resId) {
        if (mLabel != null) {
            mLabel.setText(resId);
        }
    }

    /**
     * With the count mark on (Builder.setShowMark), the badge shows only a count above 0.
     */
    public void setBadgeText(String text) {
        if (mBadge == null) {
            return;
        }
        mBadge.setText(text);
        // Without the count mark the text is set and the badge's visibility is left as it is.
        if (mShowMark) {
            mBadge.setVisibility(isPositiveCount(text) ? View.VISIBLE : View.GONE);
        }
    }

    private static boolean isPositiveCount(String text) {
        // Examples: null, "" and "0" give false and hide the badge, while " 3 " trims to 3 and
        // shows it. "99+" is not a number, so the catch returns true and the badge is shown.
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        try {
            return Integer.parseInt(text.trim()) > 0;
        } catch (NumberFormatException e) {
            return true;
        }
    }

    public void setCoverResource(int resId) {
        if (mCover != null) {
            mCover.setBackgroundResource(resId);
        }
    }

    public void setItemFocusable(boolean focusable) {
        setFocusable(focusable);
    }

    public void setOnItemClickListener(View.OnClickListener listener) {
        setOnClickListener(listener);
    }

    /**
     * Collects settings in fields whose defaults (0, false or null) mean unset. Every setter
     * returns the Builder so calls chain, and nothing is checked until create builds the view. All
     * sizes and margins are raw pixels; only the label's text size takes a unit.
     */
    public static class Builder {
        private final Context mContext;

        private int mId = View.NO_ID;
        /**
         * Boxed so that null means no tag; the constructor sets a view tag only after setItemTag
         * was called.
         */
        private Integer mItemTag;

        private int mBgWidth;
        private int mBgHeight;
        /**
         * A resource id of 0 means none for every resource field, and the constructor then skips
         * setting that drawable or image.
         */
        private int mBgBackgroundResId;
        private int mBgImageResId;
        private boolean mOval;

        private boolean mShowIcon;
        private int mIconWidth;
        private int mIconHeight;
        private int mIconResId;

        private boolean mShowLabel;
        private String mLabelText;
        /**
         * Defaults to pixels, so a label size given without a unit is read as pixels.
         */
        private int mLabelSizeUnit = TypedValue.COMPLEX_UNIT_PX;
        private int mLabelSize;
        private int mLabelHeight;
        /**
         * The label text is white unless setLabelColor is called.
         */
        private int mLabelColor = Color.WHITE;
        private int mLabelPaddingTop;
        private int mLabelPaddingBottom;
        private int mLabelPaddingSE;

        private boolean mShowCover;
        private int mCoverResId;

        private boolean mShowBadge;
        private int mBadgeWidth;
        private int mBadgeHeight;
        private int mBadgeMarginTop;
        private int mBadgeMarginLeft;
        private int mBadgeBackgroundResId;
        private BadgePosition mBadgePosition = BadgePosition.TOP_RIGHT;
        private String mBadgeText;
        private boolean mShowMark;

        private boolean mShowCornerMark;
        private int mCornerMarkWidth;
        private int mCornerMarkHeight;
        private int mCornerMarkMarginTop;
        private int mCornerMarkMarginLeft;
        private int mCornerMarkResId;
        private int mCornerMarkStyle;

        private boolean mShowTag;
        private int mTagMarginTop;
        private int mTagMarginLeft;
        private int mTagTextSize;
        private boolean mTagBold;
        private String mTagText;

        private View.OnClickListener mOnClickListener;

        public Builder(Context context) {
            mContext = context;
        }

        /**
         * Set as the item's view tag, for findViewWithTag.
         */
        public Builder setItemTag(int itemTag) {
            mItemTag = itemTag;
            return this;
        }

        public Builder setId(int id) {
            mId = id;
            return this;
        }

        public Builder setBgWidth(int width) {
            mBgWidth = width;
            return this;
        }

        public Builder setBgHeight(int height) {
            mBgHeight = height;
            return this;
        }

        /**
         * The background drawable of the background image, usually a selector on the focus state.
         */
        public Builder setBgBackgroundResource(int resId) {
            mBgBackgroundResId = resId;
            return this;
        }

        public Builder setBgImageResource(int resId) {
            mBgImageResId = resId;
            return this;
        }

        /**
         * Clips the background image and the cover to an oval.
         */
        public Builder setOval(boolean oval) {
            mOval = oval;
            return this;
        }

        public Builder setShowIcon(boolean showIcon) {
            mShowIcon = showIcon;
            return this;
        }

        public Builder setIconWidth(int width) {
            mIconWidth = width;
            return this;
        }

        public Builder setIconHeight(int height) {
            mIconHeight = height;
            return this;
        }

        public Builder setIconImageResource(int resId) {
            mIconResId = resId;
            return this;
        }

        public Builder setShowLabel(boolean showLabel) {
            mShowLabel = showLabel;
            return this;
        }

        public Builder setLabelText(String text) {
            mLabelText = text;
            return this;
        }

        /**
         * @param unit a TypedValue.COMPLEX_UNIT_* value, e.g. 0 for pixels
         */
        public Builder setLabelSize(int unit, int size) {
            mLabelSizeUnit = unit;
            mLabelSize = size;
            return this;
        }

        public Builder setLabelHeight(int height) {
            mLabelHeight = height;
            return this;
        }

        /**
         * @param color a colour value, not a resource
         */
        public Builder setLabelColor(int color) {
            mLabelColor = color;
            return this;
        }

        public Builder setlabelPaddingTop(int padding) {
            mLabelPaddingTop = padding;
            return this;
        }

        public Builder setLabelPaddingBottom(int padding) {
            mLabelPaddingBottom = padding;
            return this;
        }

        /**
         * Padding at the start and at the end of the label.
         */
        public Builder setLabelPaddingSE(int padding) {
            mLabelPaddingSE = padding;
            return this;
        }

        public Builder setShowCover(boolean showCover) {
            mShowCover = showCover;
            return this;
        }

        public Builder setCoverResource(int resId) {
            mCoverResId = resId;
            return this;
        }

        public Builder setShowBadge(boolean showBadge) {
            mShowBadge = showBadge;
            return this;
        }

        public Builder setBadgeWidth(int width) {
            mBadgeWidth = width;
            return this;
        }

        public Builder setBadgeHeight(int height) {
            mBadgeHeight = height;
            return this;
        }

        public Builder setBadgeMarginTop(int margin) {
            mBadgeMarginTop = margin;
            return this;
        }

        /**
         * Distance from the side the badge sits on (the left for TOP_LEFT, the right for
         * TOP_RIGHT).
         */
        public Builder setBadgeMarginLeft(int margin) {
            mBadgeMarginLeft = margin;
            return this;
        }

        public Builder setBadgeBackgroundResource(int resId) {
            mBadgeBackgroundResId = resId;
            return this;
        }

        public Builder setBadgePosition(BadgePosition position) {
            mBadgePosition = position;
            return this;
        }

        public Builder setBadgeText(String text) {
            mBadgeText = text;
            return this;
        }

        /**
         * Makes the badge a count mark, shown only while its text is a count above 0.
         */
        public Builder setShowMark(boolean showMark) {
            mShowMark = showMark;
            return this;
        }

        public Builder setShowCornerMark(boolean showCornerMark) {
            mShowCornerMark = showCornerMark;
            return this;
        }

        public Builder setCornerMarkWidth(int width) {
            mCornerMarkWidth = width;
            return this;
        }

        public Builder setCornerMarkHeight(int height) {
            mCornerMarkHeight = height;
            return this;
        }

        public Builder setCornerMarkMarginTop(int margin) {
            mCornerMarkMarginTop = margin;
            return this;
        }

        public Builder setCornerMarkMarginLeft(int margin) {
            mCornerMarkMarginLeft = margin;
            return this;
        }

        public Builder setCornerMarkImageResource(int resId) {
            mCornerMarkResId = resId;
            return this;
        }

        /**
         * Style resource the corner mark view is created with.
         */
        public Builder setCornerMarkStyle(int styleResId) {
            mCornerMarkStyle = styleResId;
            return this;
        }

        public Builder setShowTag(boolean showTag) {
            mShowTag = showTag;
            return this;
        }

        public Builder setTagMarinTop(int margin) {
            mTagMarginTop = margin;
            return this;
        }

        public Builder setTagMarinLeft(int margin) {
            mTagMarginLeft = margin;
            return this;
        }

        /**
         * @param size text size in pixels
         */
        public Builder setTagTextSize(int size) {
            mTagTextSize = size;
            return this;
        }

        public Builder setTagBold(boolean bold) {
            mTagBold = bold;
            return this;
        }

        public Builder setTagText(String text) {
            mTagText = text;
            return this;
        }

        public Builder setOnClickListener(View.OnClickListener listener) {
            mOnClickListener = listener;
            return this;
        }
    }
}
