/*
 * Describes one row of a settings list and fills a supplied row view from it. A caller sets up a
 * Builder with chained setters, passes it to create or the constructor, and later calls onBindView
 * with a row that holds icon, title, sub_title and container views. onBindView sets the shared
 * parts and then calls bindView to fill the container; the base bindView inflates a text layout
 * showing the description, and subclasses can override it. The Builder is kept and read on every
 * bind, so one item can be bound to successive reused row views.
 */
package com.galralor.iktv.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galralor.commons.helper.StyleManager;
import com.galralor.commons.util.ViewUtils;
import com.galralor.iktv.R;

public class SetupItem {

    /**
     * Created once from the builder's context in the constructor and used by bindView on each
     * bind.
     */
    protected LayoutInflater mLayoutInflater;

    protected Builder mBuilder;

    /**
     * Callback taking the item and its new checked state; the Builder only stores it and hands it
     * back from getOnStateChangeListener.
     */
    public interface OnStateChangeListener {
        void onStateChanged(SetupItem setupItem, boolean isChecked);
    }

    /**
     * Kinds of row, each carrying a fixed int from 0 to 3 that value() returns.
     */
    public static enum Type {
        TEXT(0), SWITCH(1), TEXT_RADIO(2), SEEK_BAR(3);

        private final int value;

        Type(int value) {
            this.value = value;
        }

        public int value() {
            return value;
        }
    }

    /**
     * Collects the row's settings; fields start as empty strings, 0, false or null, and a title or
     * subtitle resource left at 0 makes onBindView fall back to the string form.
     */
    public static class Builder {

        private Context context;

        private String title;

        private int titleResource;

        private String subTitle;

        private int subTitleResource;

        private int iconResource;

        private String description;

        private boolean isChecked;

        private OnStateChangeListener onStateChangeListener;

        private View.OnClickListener onClickListener;

        public Builder(Context context) {
            this.context = context;
            this.title = "";
            this.titleResource = 0;
            this.subTitle = "";
            this.subTitleResource = 0;
            this.iconResource = 0;
            this.description = "";
            this.isChecked = false;
            this.onClickListener = null;
            this.onStateChangeListener = null;
        }

        /**
         * A positive id here wins over any string from setTitle(String), whichever setter ran
         * last: setTitle("A") then setTitle(R.string.x), or the reverse, both show the resource
         * text.
         */
        public Builder setTitle(int titleResource) {
            this.titleResource = titleResource;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * As with the title, a positive id wins over the string form; the subtitle is hidden only
         * when the id is 0 and the string is empty.
         */
        public Builder setSubTitle(int subTitleResource) {
            this.subTitleResource = subTitleResource;
            return this;
        }

        public Builder setSubTitle(String subTitle) {
            this.subTitle = subTitle;
            return this;
        }

        public Builder setIconResource(int iconResource) {
            this.iconResource = iconResource;
            return this;
        }

        public Builder setDescription(String description) {
            this.description = description;
            return this;
        }

        public Builder setChecked(boolean isChecked) {
            this.isChecked = isChecked;
            return this;
        }

        public Builder setOnClickListener(View.OnClickListener onClickListener) {
            this.onClickListener = onClickListener;
            return this;
        }

        public Builder setOnStateChangeListener(OnStateChangeListener onStateChangeListener) {
            this.onStateChangeListener = onStateChangeListener;
            return this;
        }

        public Context getContext() {
            return context;
        }

        public String getTitle() {
            return title;
        }

        public int getTitleResource() {
            return titleResource;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public int getSubTitleResource() {
            return subTitleResource;
        }

        public int getIconResource() {
            return iconResource;
        }

        public String getDescription() {
            return description;
        }

        public View.OnClickListener getOnClickListener() {
            return onClickListener;
        }

        public OnStateChangeListener getOnStateChangeListener() {
            return onStateChangeListener;
        }

        public boolean isChecked() {
            return isChecked;
        }
    }

    /**
     * Equivalent to calling the constructor with the same builder.
     */
    public static SetupItem create(Builder builder) {
        return new SetupItem(builder);
    }

    public SetupItem(Builder builder) {
        super();

        mBuilder = builder;
        mLayoutInflater = LayoutInflater.from(builder.getContext());
    }

    public void onBindView(ViewGroup itemView) {

        ImageView iconImg = itemView.findViewById(R.id.icon);
        iconImg.setImageResource(mBuilder.getIconResource());

        TextView title = itemView.findViewById(R.id.title);
        // The title, subtitle and description all take their typeface from StyleManager for the
        // builder's context.
        title.setTypeface(StyleManager.getInstance(mBuilder.getContext()).getTypeface());
        if (mBuilder.getTitleResource() > 0) {
            title.setText(mBuilder.getTitleResource());
        } else {
            title.setText(mBuilder.getTitle());
        }

        TextView subTitle = itemView.findViewById(R.id.sub_title);
        subTitle.setTypeface(StyleManager.getInstance(mBuilder.getContext()).getTypeface());
        // The subtitle is shown again whenever there is one, so a view hidden by the else branch
        // does not stay hidden if it is reused for an item that has a subtitle.
        if (mBuilder.getSubTitleResource() > 0) {
            subTitle.setText(mBuilder.getSubTitleResource());
            ViewUtils.setViewShown(true, subTitle);
        } else if (!TextUtils.isEmpty(mBuilder.getSubTitle())) {
            subTitle.setText(mBuilder.getSubTitle());
            ViewUtils.setViewShown(true, subTitle);
        } else {
            ViewUtils.setViewShown(false, subTitle);
        }

        // A row with a click listener can take focus from key navigation but not in touch mode, so
        // a tap fires the click at once; a row without one has focus, clickability and any
        // listener from an earlier bind cleared.
        if (mBuilder.getOnClickListener() != null) {
            itemView.setFocusable(true);
            itemView.setFocusableInTouchMode(false);
            itemView.setClickable(true);
            itemView.setOnClickListener(mBuilder.getOnClickListener());
        } else {
            itemView.setFocusable(false);
            itemView.setFocusableInTouchMode(false);
            itemView.setClickable(false);
            itemView.setOnClickListener(null);
        }

        // fill the container with the item-specific content
        ViewGroup containerView = itemView.findViewById(R.id.container);
        // Clearing first stops content from an earlier bind, possibly of another item on the same
        // reused view, from piling up beside the new content.
        containerView.removeAllViews();
        bindView(containerView);
    }

    /**
     * Inflates setup_item_text with no parent, so layout params on its XML root are not applied,
     * and adds it to the container; with an empty description the description view keeps whatever
     * text the layout gives it.
     */
    protected void bindView(ViewGroup containerView) {
        View view = mLayoutInflater.inflate(R.layout.setup_item_text, null);
        if (!TextUtils.isEmpty(mBuilder.getDescription())) {
            TextView description = view.findViewById(R.id.description);
            description.setTypeface(StyleManager.getInstance(mBuilder.getContext()).getTypeface());
            description.setText(mBuilder.getDescription());
        }
        containerView.addView(view);
    }
}
