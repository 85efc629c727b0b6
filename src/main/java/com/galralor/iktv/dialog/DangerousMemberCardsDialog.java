/*
 * Builds a warning dialog that lists member cards that are expired or close to expiry, with an OK
 * button and an optional cancel button. onCreate inflates the layout, binds the views, fills in
 * the texts and buttons, and then sizes the window from the measured message. This order is
 * required, because sizing measures text that setupViews writes. Each button runs its external
 * listener, if one is set, and then dismisses the dialog.
 */
package com.galralor.iktv.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galralor.iktv.R;
import com.galralor.iktv.entity.MemberCard;

import java.util.List;

import com.galralor.commons.helper.StyleManager;
import com.galralor.commons.util.LogUtils;
import com.galralor.commons.util.ViewUtils;

@SuppressLint("NonConstantResourceId")
public class DangerousMemberCardsDialog extends Dialog {

    @BindView(R.id.icon)
    ImageView mIcon;
    @BindView(R.id.tv_title)
    TextView mTitleTV;
    @BindView(R.id.tv_msg)
    TextView mMsgTV;
    @BindView(R.id.btn_ok)
    Button mOKBtn;
    @BindView(R.id.btn_cancel)
    Button mCancelBtn;

    private static final String logTag = DangerousMemberCardsDialog.class.getSimpleName();

    private final Context context;
    private View.OnClickListener okClickListener;
    private View.OnClickListener cancelClickListener;
    /**
     * Must be non-null. An empty list produces an empty message, and each card's indate decides
     * which text it gets.
     */
    private final List<MemberCard> cards;
    private String okText;
    private String cancelText;
    private boolean enableCancelButton;
    View contentView;

    public DangerousMemberCardsDialog(Context context, int themeResId, List<MemberCard> cards) {
        super(context, themeResId);
        this.context = context;
        this.cards = cards;
        // The cancel button is shown unless this flag is cleared.
        enableCancelButton = true;
    }

    private int getDimenPixelSize(int resId) {
        return context.getResources().getDimensionPixelSize(resId);
    }

    private void adjustWindowSize() {
        Window window = getWindow();
        if (window == null) {
            return;
        }

        // UNSPECIFIED specs let the message take its natural size, breaking only at the explicit
        // newlines, so its width sets the dialog width.
        int wSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int hSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        mMsgTV.measure(wSpec, hSpec);
        int msgWidth = mMsgTV.getMeasuredWidth();

        // This holds a resource id, not pixels; getDimenPixelSize converts it each time it is
        // used.
        int iconSize = R.dimen.dangerous_member_cards_dialog_icon_size;
        // For example, a 300 px message, a 40 px icon and 20 px side padding give a width of 300 +
        // 40 + 20 × 2 = 380 px.
        int width = msgWidth +
                getDimenPixelSize(iconSize) +
                getDimenPixelSize(R.dimen.confirm_dialog_padding_se) * 2;
        LogUtils.debug(logTag, "msgWidth = " + msgWidth);

        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = width;
        // Height is the message height, two icon sizes, one vertical padding and one button
        // height.
        layoutParams.height = mMsgTV.getMeasuredHeight() +
                getDimenPixelSize(iconSize) * 2 +
                getDimenPixelSize(R.dimen.confirm_dialog_padding_tb) +
                getDimenPixelSize(R.dimen.confirm_dialog_btn_height);
        // The back key cannot cancel this dialog, so only the two buttons close it.
        setCancelable(false);
    }

    private void setupViews() {
        Typeface typeface = StyleManager.getInstance(context).getTypeface();
        mTitleTV.setTypeface(typeface, Typeface.BOLD);
        mMsgTV.setTypeface(typeface);
        mOKBtn.setTypeface(typeface);
        mCancelBtn.setTypeface(typeface);

        // A card with indate zero or less uses the expired text. Any other card uses the dangerous
        // text with its name and indate. Every entry except the last ends with ", " and a newline.
        // The last ends with ", " and the suffix. For example, an expired card A followed by card
        // B with indate 3 gives the expired text for A, a comma and newline, then the dangerous
        // text for B with 3, a comma, and the suffix.
        StringBuilder sb = new StringBuilder();
        for (int n = 0; n < cards.size(); n++) {
            MemberCard card = cards.get(n);
            if (n == cards.size() - 1) {
                if (card.getIndate() <= 0) {
                    sb.append(context.getString(R.string.dangerous_member_cards_dialog_expired_msg, card.getName()));
                } else {
                    sb.append(context.getString(R.string.dangerous_member_cards_dialog_dangerous_msg,
                            card.getName(), card.getIndate()));
                }
                sb.append(", ").append(context.getString(R.string.dangerous_member_cards_dialog_msg_suffix));
            } else {
                if (card.getIndate() <= 0) {
                    sb.append(context.getString(R.string.dangerous_member_cards_dialog_expired_msg, card.getName()));
                    sb.append(", \n");
                } else {
                    sb.append(context.getString(R.string.dangerous_member_cards_dialog_dangerous_msg,
                            card.getName(), card.getIndate()));
                    sb.append(", \n");
                }
            }
        }
        mMsgTV.setText(sb.toString());

        // An empty or null custom label keeps the layout's own button text.
        if (!TextUtils.isEmpty(okText)) {
            mOKBtn.setText(okText);
        }
        mOKBtn.setOnClickListener(this::onOkClicked);

        if (!TextUtils.isEmpty(cancelText)) {
            mCancelBtn.setText(cancelText);
        }
        mCancelBtn.setOnClickListener(this::onCancelClicked);
        ViewUtils.setViewShown(enableCancelButton, mCancelBtn);

        // Longer button texts switch both buttons to the rectangular style
        if (mOKBtn.getText().length() > 2 || mCancelBtn.getText().length() > 2) {
            // The text-length check also counts the cancel button when it is hidden. Both buttons
            // get wrap-content width, the rectangle height, equal side padding and their own
            // rectangle background.
            int paddingHor = getDimenPixelSize(R.dimen.confirm_dialog_rectangle_btn_padding_se);
            ViewGroup.LayoutParams layoutParams = mOKBtn.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.height = getDimenPixelSize(R.dimen.confirm_dialog_rectangle_btn_height);
            mOKBtn.setLayoutParams(layoutParams);
            mOKBtn.setPadding(paddingHor, 0, paddingHor, 0);
            mOKBtn.setBackgroundResource(R.drawable.bg_rectangle_positive_button_confirm_dialog);

            layoutParams = mCancelBtn.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.height = getDimenPixelSize(R.dimen.confirm_dialog_rectangle_btn_height);
            mCancelBtn.setLayoutParams(layoutParams);
            mCancelBtn.setPadding(paddingHor, 0, paddingHor, 0);
            mCancelBtn.setBackgroundResource(R.drawable.bg_rectangle_negative_button_confirm_dialog);
        }
    }

    /**
     * The listener runs before dismissal, and the dialog closes whether or not a listener is set.
     */
    private void onOkClicked(View view) {
        if (okClickListener != null) {
            okClickListener.onClick(view);
            dismiss();
            return;
        }
        dismiss();
    }

    /**
     * The cancel button likewise always dismisses after its optional listener.
     */
    private void onCancelClicked(View view) {
        if (cancelClickListener != null) {
            cancelClickListener.onClick(view);
        }
        dismiss();
    }

    @SuppressLint("InflateParams")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated with no parent and the view is kept in a field before it is set
        // as the content view.
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_dangerous_member_cards, null);
        setContentView(contentView);
        ButterKnife.bind(this);
        setupViews();
        adjustWindowSize();
    }

    public void setOkClickListener(View.OnClickListener okClickListener) {
        this.okClickListener = okClickListener;
    }
}
