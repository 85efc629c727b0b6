/*
 * Shows a modal dialog that lists options as radio buttons next to clickable item rows and records
 * which option the user picks, read afterwards through getSelectedOption. The constructor copies
 * the options; onCreate inflates the layout, binds the views with ButterKnife, sizes the window
 * from dimension resources and the option count, then builds one radio button and one row per
 * option. Clicking a row clicks its radio button, and the check handler unchecks every radio
 * button before checking the new one and storing its option. OK keeps the stored option, while
 * Cancel clears it to null, and both then dismiss.
 */
package com.galralor.iktv.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galralor.iktv.R;
import com.galralor.iktv.ui.SingleSelectableItemView;

import j6.SelectableOption;

import java.util.ArrayList;
import java.util.List;

import com.galralor.commons.helper.StyleManager;
import com.galralor.commons.util.CollectionUtils;
import com.galralor.commons.util.LogUtils;

/**
 * Single selectable dialog
 */
@SuppressLint("NonConstantResourceId")
public class SingleSelectableDialog extends Dialog {
    /**
     * Tag for the debug log written each time an option gets checked.
     */
    private static final String TAG = SingleSelectableDialog.class.getSimpleName();

    @BindView(R.id.iv_icon)
    ImageView mIcon;
    @BindView(R.id.tv_title)
    TextView mTitleTV;
    @BindView(R.id.items_container)
    LinearLayout mItemsContainer;
    @BindView(R.id.radio_group)
    RadioGroup mRadioGroup;
    @BindView(R.id.btn_ok)
    Button mOKBtn;
    @BindView(R.id.btn_cancel)
    Button mCancelBtn;

    private final Context context;
    private final Theme theme;
    private final int iconRes;
    private final String title;
    private final List<SelectableOption> options;

    /**
     * Null until an option arrives already selected or the user checks one; Cancel resets it to
     * null.
     */
    private SelectableOption selectedOption;

    /**
     * themeResId goes to the Dialog window style, while theme only picks text colors; iconRes is
     * shown only when there is at least one option.
     */
    public SingleSelectableDialog(Context context, int themeResId, Theme theme, int iconRes, String title, List<SelectableOption> options) {
        super(context, themeResId);
        this.context = context;
        this.theme = theme;
        this.iconRes = iconRes;
        this.title = title;
        // Own list, never null: a null or empty argument leaves it empty, so later size checks and
        // loops need no null test.
        this.options = new ArrayList<>();
        if (!CollectionUtils.isEmpty(options)) {
            this.options.addAll(options);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_single_selectable);
        // Binding must follow setContentView because it looks the views up in the inflated layout,
        // and setupViews needs the bound fields.
        ButterKnife.bind(this);
        applyWindowLayout();
        setupViews();
    }

    /**
     * The height is the sum of fixed paddings, header, list margins and button height plus one
     * item height per option, e.g. three options at 48 px each add 144 px; with no options only
     * the fixed parts count.
     */
    private void applyWindowLayout() {
        Window window = getWindow();
        // Without a window neither the size nor the non-cancelable flag is applied.
        if (window == null) {
            return;
        }
        // Zeroing the decor padding keeps the computed width and height from being shrunk by the
        // window background's insets.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = getDimenPixelSize(R.dimen.selectable_dialog_width);
        lp.height = getDimenPixelSize(R.dimen.selectable_dialog_padding_top) +
                getDimenPixelSize(R.dimen.selectable_dialog_padding_bottom) +
                getDimenPixelSize(R.dimen.selectable_dialog_header_height) +
                getDimenPixelSize(R.dimen.selectable_dialog_item_height) * options.size() +
                getDimenPixelSize(R.dimen.selectable_dialog_items_margin_top) +
                getDimenPixelSize(R.dimen.selectable_dialog_items_margin_bottom) +
                getDimenPixelSize(R.dimen.confirm_dialog_btn_height);
        // Back and outside touches no longer dismiss, so the OK and Cancel buttons are the only
        // way out.
        setCancelable(false);
    }

    private void setupViews() {
        // The buttons close the non-cancelable dialog even with no options; nothing else is bound
        // then: no icon, title or fonts.
        mOKBtn.setOnClickListener(this::onOkClick);
        mCancelBtn.setOnClickListener(this::onCancelClick);
        if (CollectionUtils.isEmpty(options)) {
            return;
        }
        mIcon.setImageResource(iconRes);
        Typeface typeFace = StyleManager.getInstance(context).getTypeface();
        mTitleTV.setTypeface(typeFace);
        mOKBtn.setTypeface(typeFace);
        mCancelBtn.setTypeface(typeFace);

        // Rows take full width and radio buttons wrap their width, but both get the same item
        // height so each radio button matches its row's height.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getDimenPixelSize(R.dimen.selectable_dialog_item_height));
        RadioGroup.LayoutParams rp = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, getDimenPixelSize(R.dimen.selectable_dialog_item_height));

        for (SelectableOption option : options) {
            // When several options report selected, the last one in list order ends up stored,
            // though each of their buttons starts checked.
            if (option.isSelected()) {
                selectedOption = option;
            }
            RadioButton radioButton = new RadioButton(context);
            radioButton.setButtonDrawable(R.drawable.radio_button);
            radioButton.setChecked(option.isSelected());
            radioButton.setOnCheckedChangeListener((buttonView, isChecked) -> onOptionChecked(option, buttonView, isChecked));
            mRadioGroup.addView(radioButton, rp);

            LinearLayout selectableItemView = new SingleSelectableItemView(context)
                    .setIcon(option.getIcon())
                    .setName(option.getName())
                    .setTextColor(isLightTheme() ? R.color.light_theme_text_color : R.color.dark_theme_text_color);
            // Routes a row click through the radio button so the selection logic lives in one
            // place, onOptionChecked.
            selectableItemView.setOnClickListener(v -> clickRadioButton(radioButton, v));
            mItemsContainer.addView(selectableItemView, lp);
        }

        // A null or empty title leaves whatever text and color the layout defines.
        if (!TextUtils.isEmpty(title)) {
            mTitleTV.setText(title);
            if (isLightTheme()) {
                mTitleTV.setTextColor(context.getResources().getColor(R.color.light_theme_text_color));
            } else {
                mTitleTV.setTextColor(context.getResources().getColor(R.color.dark_theme_text_color));
            }
        }

        if (isLightTheme()) {
            mOKBtn.setTextColor(context.getResources().getColor(R.color.light_theme_button_text_color));
            mCancelBtn.setTextColor(context.getResources().getColor(R.color.light_theme_button_text_color));
        } else {
            mOKBtn.setTextColor(context.getResources().getColor(R.color.dark_theme_button_text_color));
            mCancelBtn.setTextColor(context.getResources().getColor(R.color.dark_theme_button_text_color));
        }

        // A label longer than two characters switches both buttons to the rectangle style with
        // wrap width, fixed height and side padding; e.g. "OK" (2) with "Cancel" (6) still
        // switches both.
        if (mOKBtn.getText().length() > 2 || mCancelBtn.getText().length() > 2) {
            int padding = getDimenPixelSize(R.dimen.confirm_dialog_rectangle_btn_padding_se);
            ViewGroup.LayoutParams lp1 = mOKBtn.getLayoutParams();
            lp1.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            lp1.height = getDimenPixelSize(R.dimen.confirm_dialog_rectangle_btn_height);
            mOKBtn.setLayoutParams(lp1);
            mOKBtn.setPadding(padding, 0, padding, 0);
            mOKBtn.setBackgroundResource(R.drawable.bg_rectangle_positive_button_confirm_dialog);

            lp1 = mCancelBtn.getLayoutParams();
            lp1.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            lp1.height = getDimenPixelSize(R.dimen.confirm_dialog_rectangle_btn_height);
            mCancelBtn.setLayoutParams(lp1);
            mCancelBtn.setPadding(padding, 0, padding, 0);
            mCancelBtn.setBackgroundResource(R.drawable.bg_rectangle_negative_button_confirm_dialog);
        }
    }

    /**
     * Converts a dimension resource to whole pixels using the context's display metrics.
     */
    private int getDimenPixelSize(int resId) {
        return context.getResources().getDimensionPixelSize(resId);
    }

    /**
     * Any theme other than LIGHT, null included, gets the dark colors.
     */
    private boolean isLightTheme() {
        return Theme.LIGHT == theme;
    }

    /**
     * Dismisses with the current selection left as it is, so the caller reads the last checked
     * option.
     */
    private void onOkClick(View v) {
        dismiss();
    }

    /**
     * Clearing first means a canceled dialog always reports null from getSelectedOption.
     */
    private void onCancelClick(View v) {
        this.selectedOption = null;
        dismiss();
    }

    /**
     * For a RadioButton, performClick only checks an unchecked button, so tapping the row of the
     * current choice changes nothing.
     */
    private static void clickRadioButton(RadioButton radioButton, View v) {
        radioButton.performClick();
    }

    /**
     * Uncheck events are ignored; a check clears every button in the group, then re-checks this
     * one, so only one stays checked even though the buttons live in a plain group.
     */
    private void onOptionChecked(SelectableOption option, CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            LogUtils.debug(TAG, "Selected item: " + option.getName() + "[" + option.getValue() + "]");
            int childCount = mRadioGroup.getChildCount();
            if (childCount > 0) {
                for (int j = 0; j < childCount; j++) {
                    // The cast relies on every child of the radio group being a RadioButton.
                    RadioButton rb = (RadioButton) mRadioGroup.getChildAt(j);
                    rb.setChecked(false);
                }
            }
            // Needed because the loop above also unchecked this button.
            buttonView.setChecked(true);
            this.selectedOption = option;
        }
    }

    /**
     * Meant to be read after dismissal; returns null when nothing was chosen or the dialog was
     * canceled.
     */
    public SelectableOption getSelectedOption() {
        return selectedOption;
    }

    public enum Theme {
        LIGHT,
        DARK
    }
}
