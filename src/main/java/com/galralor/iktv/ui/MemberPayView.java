/*
 * Renders one membership purchase option: a month count, a price, a struck-through original price,
 * a label and an optional corner mark, inflated from member_pay_view. Callers create it in code
 * and set it up by chaining the setters, which each return this. Both price setters round to two
 * decimals, half-up, before formatting. A null price or an empty corner mark hides that field,
 * while a non-positive month or an empty label leaves the earlier text in place. Selection swaps
 * the container background.
 */
package com.galralor.iktv.ui;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galralor.commons.helper.StyleManager;
import com.galralor.commons.util.ViewUtils;
import com.galralor.iktv.R;

import java.math.BigDecimal;

public class MemberPayView extends FrameLayout {
    private final Context mContext;

    @BindView(R.id.content_container)
    ViewGroup mContentContainer;

    @BindView(R.id.tv_month)
    TextView mMonthTextView;

    @BindView(R.id.tv_price)
    TextView mPriceTextView;

    @BindView(R.id.tv_original_price)
    TextView mOriginalPriceTextView;

    @BindView(R.id.tv_label)
    TextView mLabelTextView;

    @BindView(R.id.tv_corner_mark)
    TextView mCornerMarkTextView;

    public MemberPayView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    private void initView() {
        View root = LayoutInflater.from(mContext).inflate(
                R.layout.member_pay_view, null);
        // Binding runs on the inflated root before the typeface steps below, which need the bound
        // fields.
        ButterKnife.bind(this, root);

        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        addView(root, layoutParams);

        Typeface typeface = StyleManager.getInstance(mContext).getTypeface();
        mMonthTextView.setTypeface(typeface, Typeface.BOLD);
        mPriceTextView.setTypeface(typeface, Typeface.BOLD);
        mLabelTextView.setTypeface(typeface);
        mCornerMarkTextView.setTypeface(typeface);

        mOriginalPriceTextView.setTypeface(typeface);
        mOriginalPriceTextView.getPaint().setAntiAlias(true);
        // setFlags replaces every paint flag, so anti-alias is set again here next to
        // strike-through; without it the setAntiAlias call above would be undone.
        mOriginalPriceTextView.getPaint().setFlags(
                Paint.ANTI_ALIAS_FLAG |
                        Paint.STRIKE_THRU_TEXT_FLAG
        );
    }

    public MemberPayView setMonth(int month) {
        // Zero or negative months are ignored and any earlier text stays.
        if (month > 0) {
            mMonthTextView.setText(getResources().getString(R.string.member_pay_month, month));
        }
        return this;
    }

    public MemberPayView setPrice(Double price) {
        if (price == null) {
            ViewUtils.setViewShown(false, mPriceTextView);
        } else {
            // new BigDecimal(double) keeps the exact binary value before rounding to two places
            // half-up. So 19.9 becomes "19.90" and 9.999 becomes "10.00".
            String priceX = new BigDecimal(price).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
            mPriceTextView.setText(getResources().getString(R.string.member_pay_price, priceX));
            ViewUtils.setViewShown(true, mPriceTextView);
        }
        return this;
    }

    public MemberPayView setOriginalPrice(Double originalPrice) {
        if (originalPrice == null) {
            ViewUtils.setViewShown(false, mOriginalPriceTextView);
        } else {
            String priceX = new BigDecimal(originalPrice).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
            // Uses the same rounding and string resource as the current price, so the two amounts
            // read alike.
            mOriginalPriceTextView.setText(getResources().getString(R.string.member_pay_price, priceX));
            ViewUtils.setViewShown(true, mOriginalPriceTextView);
        }
        return this;
    }

    public MemberPayView setLabel(String label) {
        // A null or empty label is skipped, not cleared.
        if (!TextUtils.isEmpty(label)) {
            mLabelTextView.setText(label);
        }
        return this;
    }

    public MemberPayView setCornerMark(String cornerMark) {
        if (TextUtils.isEmpty(cornerMark)) {
            ViewUtils.setViewShown(false, mCornerMarkTextView);
        } else {
            mCornerMarkTextView.setText(cornerMark);
            ViewUtils.setViewShown(true, mCornerMarkTextView);
        }
        return this;
    }

    @Override
    public void setSelected(boolean selected) {
        // super is not called, so the view's own selected state stays unchanged; only the
        // container background shows selection.
        mContentContainer.setBackgroundResource(selected ?
                R.drawable.bg_vip_pay_view_selected : R.drawable.bg_vip_pay_view);
    }
}
