/*
 * Shows a confirmation window for buying one media item: its name, its regular price struck
 * through and a member price derived from a card denomination. onCreate inflates the layout, binds
 * the views, fills the text in initView and only then sizes the window in config, which measures
 * the filled text views. Confirming validates the media, opens a progress dialog, asks
 * MemberManager to place the order and dismisses this window. The order callback closes the
 * progress dialog and, on a valid order, opens an order details dialog whose dismissal starts the
 * download when payment succeeded.
 */
package com.galralor.iktv.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galralor.commons.helper.StyleManager;
import com.galralor.commons.util.LogUtils;
import com.galralor.iktv.R;
import com.galralor.iktv.entity.Media;
import com.galralor.iktv.entity.MediaOrder;
import com.galralor.iktv.helper.MediaDownloadManager;
import com.galralor.iktv.helper.MemberManager;

import java.math.BigDecimal;

public class BuyMediaDialog extends Dialog {
    private static final String TAG = BuyMediaDialog.class.getSimpleName();

    @BindView(R.id.tv_media_name)
    TextView mMediaNameTV;
    @BindView(R.id.tv_vip_price)
    TextView mVipPriceTV;
    @BindView(R.id.tv_media_price)
    TextView mMediaPriceTV;
    @BindView(R.id.btn_cancel)
    TextView mCancelBtn;
    @BindView(R.id.btn_ok)
    TextView mOKBtn;

    @BindView(R.id.tv_title)
    TextView mTitleTV;

    private final Context mContext;

    private final Media mMedia;
    /**
     * May be null; then the member price line keeps whatever text the layout gives it.
     */
    private final Double mMemberCardDenomination;

    /**
     * Both follow-up dialogs are held in fields so later calls can check isShowing and avoid
     * opening a second copy.
     */
    private DisplayImageDialog mOrderSongProgressDialog;
    private OrderDetailsDialog mSongOrderDetailsDialog;

    public BuyMediaDialog(Context context, int themeResId,
                          Media media, Double memberCardDenomination) {
        super(context, themeResId);
        mContext = context;
        mMedia = media;
        mMemberCardDenomination = memberCardDenomination;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_bug_media);

        ButterKnife.bind(this);

        initView();
        // Must run after initView: config measures the name and member price views, so their text
        // has to be set first for the measured heights to include it.
        config();
    }

    private void config() {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        int horizontalMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int verticalMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        mVipPriceTV.measure(horizontalMeasureSpec, verticalMeasureSpec);
        int vipPriceTVHeight = mVipPriceTV.getMeasuredHeight();
        mMediaNameTV.measure(horizontalMeasureSpec, verticalMeasureSpec);
        int titleTVHeight = mMediaNameTV.getMeasuredHeight();

        window.setWindowAnimations(R.style.ConfirmDialogAnimationStyle);
        // Removing the decor view's padding lets the content fill the fixed width and computed
        // height set below.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = mContext.getResources().getDimensionPixelSize(R.dimen.buy_song_dialog_width);
        // Window height is the sum of fixed dimensions and the two measured text heights: title,
        // divider line and its top margin, media name and its margin, member price and its margin,
        // then the button row with its top and bottom margins.
        layoutParams.height = mContext.getResources().getDimensionPixelSize(R.dimen.become_vip_dialog_title_height)
                + mContext.getResources().getDimensionPixelSize(R.dimen.become_vip_dialog_cut_off_line_height)
                + mContext.getResources().getDimensionPixelSize(R.dimen.become_vip_dialog_cut_off_line_margin_top)
                + titleTVHeight
                + mContext.getResources().getDimensionPixelSize(R.dimen.buy_song_dialog_song_name_margin_top)
                + vipPriceTVHeight
                + mContext.getResources().getDimensionPixelSize(R.dimen.buy_song_dialog_vip_price_margin_top)
                + mContext.getResources().getDimensionPixelSize(R.dimen.buy_song_dialog_btn_height)
                + mContext.getResources().getDimensionPixelSize(R.dimen.buy_song_dialog_btn_margin_top)
                + mContext.getResources().getDimensionPixelSize(R.dimen.buy_song_dialog_btn_margin_bottom);
        // The back key and outside touches do not close the window; only the close, cancel and OK
        // paths dismiss it.
        setCancelable(false);
    }

    private void initView() {
        StyleManager styleManager = StyleManager.getInstance(mContext);
        Typeface typeface = styleManager.getTypeface();

        mTitleTV.setTypeface(typeface);
        mMediaNameTV.setTypeface(typeface);
        mVipPriceTV.setTypeface(typeface);
        mMediaPriceTV.setTypeface(typeface);

        mMediaPriceTV.getPaint().setAntiAlias(true);
        // setFlags replaces the paint's flags with exactly these two, so the regular price is
        // drawn struck through and anti-aliased.
        mMediaPriceTV.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        mCancelBtn.setTypeface(typeface);
        mOKBtn.setTypeface(typeface);

        if (!TextUtils.isEmpty(mMedia.getName())) {
            mMediaNameTV.setText(mContext.getString(R.string.buy_media_dialog_media_name, mMedia.getName()));
        }
        Double price = mMedia.getPrice();
        if (price != null) {
            // BigDecimal.valueOf goes through Double.toString, then HALF_UP rounding to two
            // places: a price of 9.5 shows as 9.50.
            mMediaPriceTV.setText(mContext.getString(
                    R.string.buy_media_dialog_media_price, BigDecimal.valueOf(price).setScale(2, BigDecimal.ROUND_HALF_UP).toString()));
            if (mMemberCardDenomination != null) {
                // The member price is the plain difference price minus denomination; for a price
                // of 9.5 and a denomination of 3 it shows 6.50.
                Double vipPrice = price - mMemberCardDenomination;
                mVipPriceTV.setText(mContext.getString(
                        R.string.buy_media_dialog_vip_price, BigDecimal.valueOf(vipPrice).setScale(2, BigDecimal.ROUND_HALF_UP).toString()));
            }
        }

        mCancelBtn.setOnClickListener(v -> closeDialog());

        mOKBtn.setOnClickListener(v -> buyMedia());
    }

    @OnClick(R.id.btn_close)
    void closeDialog() {
        dismiss();
    }

    private void buyMedia() {
        // Nothing is ordered and the window stays open unless the media is present, valid, priced
        // and named.
        if (mMedia == null || !mMedia.isValid() || mMedia.getPrice() == null
                || TextUtils.isEmpty(mMedia.getName())) {
            LogUtils.error(TAG, "*** Invalid song");
            return;
        }
        showOrderMediaProgressDialog();
        // The callback gets a result code, a message and the order; only the order is checked
        // here.
        MemberManager.getInstance().orderMedia(mContext, mMedia, (resultCode, message, order) -> {
            LogUtils.debug(TAG, "The media order: " + order);
            if (order == null || !order.isValid()) {
                LogUtils.error(TAG, "order media error");
                // Failure path: swaps the progress image and message for the error ones, then asks
                // the progress dialog to close with a delay of 3.
                updateOrderMediaProgressDialogImage(R.drawable.def_error_image, R.string.msg_order_error);
                closeOrderMediaProgressDialog(3);
                return;
            }
            // Success path: the progress dialog closes with no delay before the details dialog
            // opens.
            closeOrderMediaProgressDialog(0);
            showMediaOrderDetailsDialog(order);
        });
        // Runs as soon as orderMedia returns, closing this window while the progress dialog stays
        // up; the callback works only through fields of this object and mContext.
        dismiss();
    }

    private boolean isOrderMediaProgressDialogShowing() {
        return mOrderSongProgressDialog != null && mOrderSongProgressDialog.isShowing();
    }

    /**
     * Returns without creating a new dialog if one is already showing, so a second tap cannot
     * stack progress dialogs.
     */
    private void showOrderMediaProgressDialog() {
        if (isOrderMediaProgressDialogShowing()) {
            return;
        }
        mOrderSongProgressDialog = new DisplayImageDialog(mContext, R.style.OrderMemberProgressDialogStyle,
                DisplayImageDialog.Theme.LIGHT, DisplayImageDialog.ProgressColor.BLUE);
        mOrderSongProgressDialog.setTitle(mContext.getString(R.string.title_ordering));
        mOrderSongProgressDialog.setProgressMessage(mContext.getString(R.string.msg_ordering));
        mOrderSongProgressDialog.show();
    }

    /**
     * Does nothing when the progress dialog is not showing. The drawable must be a BitmapDrawable,
     * since the cast fails otherwise.
     */
    private void updateOrderMediaProgressDialogImage(int drawableId, int message) {
        if (isOrderMediaProgressDialogShowing()) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) mContext.getResources().getDrawable(drawableId);
            mOrderSongProgressDialog.updateImageAndMessage(bitmapDrawable.getBitmap(),
                    mContext.getString(message));
        }
    }

    private void closeOrderMediaProgressDialog(int delay) {
        if (isOrderMediaProgressDialogShowing()) {
            mOrderSongProgressDialog.closeDialog(delay);
        }
    }

    private boolean isSongOrderDetailsDialogShowing() {
        return mSongOrderDetailsDialog != null && mSongOrderDetailsDialog.isShowing();
    }

    private void showMediaOrderDetailsDialog(MediaOrder mediaOrder) {
        if (isSongOrderDetailsDialogShowing()) {
            return;
        }
        mSongOrderDetailsDialog = new OrderDetailsDialog(mContext,
                R.style.OrderDetailsDialogStyle, mediaOrder);
        // Payment state is read from the details dialog only when it closes: on success the media
        // download starts and the member's data is force-updated.
        mSongOrderDetailsDialog.setOnDismissListener(dialogInterface -> {
            boolean paySuccess = mSongOrderDetailsDialog.paySuccess();
            LogUtils.debug(TAG, "Order pay success: " + paySuccess);
            if (paySuccess) {
                MediaDownloadManager.getInstance().doDownloadMedia(mContext, mMedia);
                MemberManager.getInstance().forceUpdateUser(mContext);
            }
        });
        mSongOrderDetailsDialog.show();
    }
}
