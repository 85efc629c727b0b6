/*
 * Offers two ways to get a media item: becoming a member, or buying that one item. Becoming a
 * member posts an event that shows the member center and then closes this dialog. Buying checks
 * the media, shows an ordering progress dialog, starts the order through MemberManager and closes
 * this dialog at once. The order callback then updates the progress dialog and, on success, opens
 * an order details dialog; when that dialog is dismissed after a successful payment, the download
 * and a user refresh start. The progress and details dialogs are kept in fields so the callback
 * can still reach them after this dialog is gone.
 */
package com.galralor.iktv.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galralor.commons.helper.RxBus;
import com.galralor.commons.helper.StyleManager;
import com.galralor.commons.util.LogUtils;
import com.galralor.iktv.R;
import com.galralor.iktv.entity.Media;
import com.galralor.iktv.entity.MediaOrder;
import com.galralor.iktv.event.CommonEvent;
import com.galralor.iktv.fragment.MemberCenterFragment;
import com.galralor.iktv.helper.MediaDownloadManager;
import com.galralor.iktv.helper.MemberManager;

public class BecomeVipDialog extends Dialog {
    private static final String TAG = "BecomeVipDialog";
    private final Context mContext;
    /**
     * May be null, which buySong checks before ordering.
     */
    private final Media mMedia;
    @BindView(R.id.tv_title)
    TextView mTitleTV;
    @BindView(R.id.tv_buy_media)
    TextView mBuyMediaTV;
    @BindView(R.id.tv_become_vip)
    TextView mBecomeVipTV;
    /**
     * Created by showOrderMediaProgressDialog and replaced by a new one on any later call made
     * while it is not showing.
     */
    private DisplayImageDialog mOrderMediaProgressDialog;
    private OrderDetailsDialog mMediaOrderDetailsDialog;

    public BecomeVipDialog(Context context, int themeResId,
                           Media media) {
        super(context, themeResId);
        mContext = context;
        mMedia = media;
        LogUtils.debug(TAG, "*** Media: " + mMedia);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_become_vip);
        ButterKnife.bind(this);
        initView();
        config();
    }

    private void config() {
        Window window = getWindow();
        if (window == null) {
            return;
        }

        window.setWindowAnimations(R.style.ConfirmDialogAnimationStyle);

        View view = window.getDecorView();
        view.setPadding(0, 0, 0, 0);

        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = mContext.getResources().getDimensionPixelSize(R.dimen.become_vip_dialog_width);

        // The height adds up the title, the divider line and its top margin, one item height, and
        // the item top margin twice. For example, 60 + 2 + 10 + 80 + 2 × 20 = 192 px.
        layoutParams.height = mContext.getResources().getDimensionPixelSize(R.dimen.become_vip_dialog_title_height)
                + mContext.getResources().getDimensionPixelSize(R.dimen.become_vip_dialog_cut_off_line_height)
                + mContext.getResources().getDimensionPixelSize(R.dimen.become_vip_dialog_cut_off_line_margin_top)
                + mContext.getResources().getDimensionPixelSize(R.dimen.become_vip_dialog_item_height)
                + mContext.getResources().getDimensionPixelSize(R.dimen.become_vip_dialog_item_margin_top) * 2;

        setCancelable(false);
    }

    private void initView() {
        Typeface typeface = StyleManager.getInstance(mContext).getTypeface();
        mTitleTV.setTypeface(typeface);
        mBuyMediaTV.setTypeface(typeface);
        mBecomeVipTV.setTypeface(typeface);
    }

    @OnClick(R.id.item_become_vip)
    void becomeVIP() {
        RxBus.getInstance().post(new CommonEvent.ShowFragmentEvent(MemberCenterFragment.class));
        dismiss();
    }

    @OnClick(R.id.item_buy_media)
    void buySong() {
        // Ordering needs a valid media with a price and a non-empty name. Otherwise the click only
        // logs, and this dialog stays open.
        if (mMedia == null || !mMedia.isValid() || mMedia.getPrice() == null || TextUtils.isEmpty(mMedia.getName())) {
            LogUtils.error(TAG, "*** Invalid media");
            return;
        }

        showOrderMediaProgressDialog();
        // The callback may arrive after this dialog is dismissed (right below), so it works only
        // through the progress and details dialog fields.
        MemberManager.getInstance().orderMedia(mContext, mMedia, (code, message, order) -> {
            LogUtils.debug(TAG, "The media order: " + order);
            if (order == null || !order.isValid()) {
                LogUtils.error(TAG, "orderSong error");
                // On failure the progress dialog switches to the error image and message and is
                // closed with a delay of 3, so the error stays visible for a while. On success it
                // closes with a delay of 0 before the details dialog opens.
                updateOrderMediaProgressDialogImage(R.drawable.def_error_image, R.string.msg_order_error);
                closeOrderMediaProgressDialog(3);
                return;
            }

            closeOrderMediaProgressDialog(0);
            showMediaOrderDetailsDialog(order);
        });
        // dismiss runs right after the order is started, not after it finishes.
        dismiss();
    }

    private boolean isOrderMediaProgressDialogShowing() {
        return mOrderMediaProgressDialog != null && mOrderMediaProgressDialog.isShowing();
    }

    private void showOrderMediaProgressDialog() {
        // If one is already showing, it is kept and no second one opens.
        if (isOrderMediaProgressDialogShowing()) {
            return;
        }

        mOrderMediaProgressDialog = new DisplayImageDialog(mContext, R.style.OrderMemberProgressDialogStyle,
                DisplayImageDialog.Theme.LIGHT, DisplayImageDialog.ProgressColor.BLUE);
        mOrderMediaProgressDialog.setTitle(mContext.getString(R.string.title_ordering));
        mOrderMediaProgressDialog.setProgressMessage(mContext.getString(R.string.msg_ordering));
        mOrderMediaProgressDialog.show();
    }

    private void updateOrderMediaProgressDialogImage(int resId, int msgId) {
        // If the progress dialog has already gone, this and closeOrderMediaProgressDialog do
        // nothing.
        if (isOrderMediaProgressDialogShowing()) {
            // resId must resolve to a BitmapDrawable, or the cast below throws.
            Drawable drawable = mContext.getResources().getDrawable(resId);
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            mOrderMediaProgressDialog.updateImageAndMessage(bitmapDrawable.getBitmap(),
                    mContext.getString(msgId));
        }
    }

    private void closeOrderMediaProgressDialog(int delay) {
        if (isOrderMediaProgressDialogShowing()) {
            mOrderMediaProgressDialog.closeDialog(delay);
        }
    }

    private boolean isSongOrderDetailsDialogShowing() {
        return mMediaOrderDetailsDialog != null && mMediaOrderDetailsDialog.isShowing();
    }

    private void showMediaOrderDetailsDialog(MediaOrder order) {
        // A details dialog that is already showing is kept and no second one opens.
        if (isSongOrderDetailsDialogShowing()) {
            return;
        }

        mMediaOrderDetailsDialog = new OrderDetailsDialog(mContext, R.style.OrderDetailsDialogStyle,
                order);
        // Runs whenever the details dialog closes. The download and the forced user refresh happen
        // only if the dialog reports a successful payment, and they use the media this dialog was
        // built with.
        mMediaOrderDetailsDialog.setOnDismissListener(dialog -> {
            boolean paySuccess = mMediaOrderDetailsDialog.paySuccess();
            LogUtils.debug(TAG, "Order pay success: " + paySuccess);
            if (paySuccess) {
                MediaDownloadManager.getInstance().doDownloadMedia(mContext, mMedia);
                MemberManager.getInstance().forceUpdateUser(mContext);
            }
        });
        mMediaOrderDetailsDialog.show();
    }

    @OnClick(R.id.btn_close)
    void closeDialog() {
        dismiss();
    }
}
