/*
 * Shows a fixed-size modal that offers two routes for a media item: opening the member center, or
 * buying the item alone. Buying hides this dialog and opens a payment-platform picker. When the
 * picker closes, this dialog is shown again and an order is placed with the chosen platform.
 * Placing the order shows a progress dialog and dismisses this one, so the order callback works
 * only through the child-dialog fields. A successful order opens an order-details dialog, and a
 * successful payment there records the media as purchased and syncs purchases.
 */
package com.galralor.iktv.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galralor.iktv.R;
import com.galralor.iktv.entity.Media;
import com.galralor.iktv.entity.MediaOrder;
import com.galralor.iktv.fragment.MemberCenterFragment;
import com.galralor.iktv.helper.MediaHelper;
import com.galralor.iktv.helper.MemberHelper;

import com.galralor.commons.helper.RxBus;
import com.galralor.commons.helper.StyleManager;
import com.galralor.commons.util.LogUtils;
import com.galralor.iktv.event.CommonEvent.ShowFragmentEvent;

import model.SelectableOption;

import java.util.ArrayList;
import java.util.List;

import payment.PaymentPlatform;

@SuppressLint("NonConstantResourceId")
public class BecomeMemberDialog extends Dialog {

    @BindView(R.id.tv_title)
    TextView mTitleTV;
    @BindView(R.id.tv_buy_media)
    TextView mBuyMediaTV;
    @BindView(R.id.tv_become_vip)
    TextView mBecomeVipTV;

    private static final String logTag = BecomeMemberDialog.class.getSimpleName();
    private final Context context;
    private final Media media;
    /**
     * Created by showProgressDialog and later changed by the order callback; updateProgressState
     * and showErrorState do nothing once it is no longer showing.
     */
    private DisplayImageDialog progressDialog;
    private OrderDetailsDialog orderDetailsDialog;
    private SingleSelectableDialog paymentDialog;

    /**
     * The media may be null here; placeOrder checks it before any order is made.
     */
    public BecomeMemberDialog(Context context, int themeResId, Media media) {
        super(context, themeResId);
        this.context = context;
        this.media = media;
        LogUtils.debug(logTag, "*** Media: " + media);
    }

    private void applyTypeface() {
        Typeface typeface = StyleManager.getInstance(context).getTypeface();
        mTitleTV.setTypeface(typeface);
        mBuyMediaTV.setTypeface(typeface);
        mBecomeVipTV.setTypeface(typeface);
    }

    private void adjustWindowLayout() {
        Window window = getWindow();
        if (window == null) {
            return;
        }

        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Width is one fixed dimension. Height is the title height, the divider line and its top
        // margin, one item height, and the item top margin counted twice.
        layoutParams.width = context.getResources().getDimensionPixelSize(R.dimen.become_member_dialog_width);
        layoutParams.height = context.getResources().getDimensionPixelSize(R.dimen.become_member_dialog_title_height) +
                context.getResources().getDimensionPixelSize(R.dimen.become_member_dialog_cut_off_line_height) +
                context.getResources().getDimensionPixelSize(R.dimen.become_member_dialog_cut_off_line_margin_top) +
                context.getResources().getDimensionPixelSize(R.dimen.become_member_dialog_item_height) +
                context.getResources().getDimensionPixelSize(R.dimen.become_member_dialog_item_margin_top) * 2;
        // The back key cannot cancel this dialog, so it closes only through the close button or
        // one of the two actions.
        setCancelable(false);
    }

    /** -- 点击成为VIP -- */
    @OnClick(R.id.item_become_vip)
    void becomeVIP() {
        // 打开会员中心页面
        RxBus.getInstance().post(new ShowFragmentEvent(MemberCenterFragment.class));
        // The event is posted before dismissing, so the member center is requested even though
        // this dialog goes away at once.
        dismiss();
    }

    /** -- 点击购买媒体 -- */
    @OnClick(R.id.item_buy_media)
    void showPaymentPlatformSelectableDialog() {
        // Debounced clicks can still arrive while the picker is open, and this check keeps a
        // second picker from stacking on the first.
        if (paymentDialog != null && paymentDialog.isShowing()) {
            return; // 已经显示
        }

        List<SelectableOption> paymentPlatforms = new ArrayList<>();
        paymentPlatforms.add(new SelectableOption(context.getString(R.string.payment_platform_wechat), R.drawable.ic_wechat,
                PaymentPlatform.WECHAT.getId(), true));
        paymentPlatforms.add(new SelectableOption(context.getString(R.string.payment_platform_alipay), R.drawable.ic_alipay,
                PaymentPlatform.ALIPAY.getId(), false));

        paymentDialog = new SingleSelectableDialog(context, R.style.LightThemeDialogStyle,
                SingleSelectableDialog.Theme.LIGHT, R.drawable.ic_payment_white,
                getContext().getString(R.string.title_select_payment_platform_dialog), paymentPlatforms);
        // Everything after the platform choice starts from this listener, which fires however the
        // picker is closed.
        paymentDialog.setOnDismissListener(this::onPaymentPlatformDismissed);
        paymentDialog.show();

        // hide() rather than dismiss() keeps this dialog alive so the picker's dismiss listener
        // can show it again.
        hide();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_become_member);
        ButterKnife.bind(this);
        applyTypeface();
        adjustWindowLayout();
    }

    /**
     * This dialog is shown again before the selection is read. A null selection places no order
     * and leaves the dialog open for another try.
     */
    private void onPaymentPlatformDismissed(DialogInterface dialog) {
        show();

        SelectableOption selectedOption = paymentDialog.getSelectedOption();
        LogUtils.info(logTag, "Select payment platform: " + selectedOption);
        if (selectedOption != null) {
            placeOrder(selectedOption.getId());
        }
    }

    /**
     * Media that is null, not valid, missing a price, or with an empty name only logs an error. No
     * progress dialog appears and this dialog stays open.
     */
    private void placeOrder(Integer payPlatformId) {
        if (media == null || !media.isValid() || media.getPrice() == null || TextUtils.isEmpty(media.getName())) {
            LogUtils.error(logTag, "*** Invalid media");
            return;
        }

        showProgressDialog();

        // The progress dialog is shown before the request starts, so the callback can update it.
        // This dialog is dismissed right after the request starts, while the child dialogs stay
        // reachable through their fields.
        MemberHelper.getInstance().orderMedia(context, media, payPlatformId, this::onOrderResult);
        dismiss();
    }

    /**
     * A null or invalid order first puts the error image and message into the progress dialog,
     * then sets state 3. A valid order sets state 0 and then opens the details. Both steps affect
     * the progress dialog only if it is still showing.
     */
    private void onOrderResult(int code, String msg, MediaOrder order) {
        LogUtils.debug(logTag, "The media order: " + order);
        if (order == null || !order.isValid()) {
            LogUtils.error(logTag, "orderMedia error");
            showErrorState(R.drawable.def_error_image, R.string.msg_order_error);
            updateProgressState(3);
            return;
        }

        updateProgressState(0);
        showOrderDetails(order);
    }

    private boolean isProgressShowing() {
        return progressDialog != null && progressDialog.isShowing();
    }

    private boolean isOrderDetailsShowing() {
        return orderDetailsDialog != null && orderDetailsDialog.isShowing();
    }

    private void showProgressDialog() {
        if (isProgressShowing()) {
            return; // 已经显示
        }

        progressDialog = new DisplayImageDialog(context, R.style.OrderMemberProgressDialogStyle,
                DisplayImageDialog.Theme.LIGHT, DisplayImageDialog.ProgressColor.BLUE);
        progressDialog.setTitleText(context.getString(R.string.title_ordering));
        progressDialog.setMessageText(context.getString(R.string.msg_ordering));
        progressDialog.show();
    }

    private void showOrderDetails(MediaOrder order) {
        if (isOrderDetailsShowing()) {
            return;
        }

        orderDetailsDialog = new OrderDetailsDialog(context, R.style.OrderDetailsDialogStyle, order);
        orderDetailsDialog.setOnDismissListener(this::onOrderDetailsDismissed);
        orderDetailsDialog.show();
    }

    /**
     * Runs on every close of the details dialog, but only a reported successful payment stores the
     * media given to the constructor and syncs purchases.
     */
    private void onOrderDetailsDismissed(DialogInterface dialog) {
        boolean paySuccess = orderDetailsDialog.isPaySuccess();
        LogUtils.debug(logTag, "Media order pay success: " + paySuccess);

        if (paySuccess) {
            MediaHelper.getInstance().addPurchasedMedia(context, media);
            MemberHelper.getInstance().syncPurchases(context);
        }
    }

    private void updateProgressState(int state) {
        if (isProgressShowing()) {
            progressDialog.setState(state);
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private void showErrorState(int errResId, int msgId) {
        if (isProgressShowing()) {
            // The cast needs the resource to load as a BitmapDrawable; any other drawable type
            // throws ClassCastException here.
            BitmapDrawable drawable = (BitmapDrawable) context.getResources().getDrawable(errResId);
            progressDialog.showImage(drawable.getBitmap(), context.getString(msgId));
        }
    }

    @OnClick(R.id.btn_close)
    void closeDialog() {
        dismiss();
    }
}
