/*
 * Shows the details of one payment order and follows it until it is paid, failed, closed or
 * cancelled. On creation it fills in the order number, the price rounded to two places, the state
 * text, and either membership or song details depending on the order's subclass, then draws the
 * order's pay URL as a QR code. Once a code is drawn, two main-thread RxJava timers run: one polls
 * the order state every five seconds and, on a final state, stops both timers and shows a message
 * dialog whose dismissal also dismisses this dialog; the other fires when the code expires and
 * shows a tap-to-refresh view. A refresh swaps in the returned order and restarts both timers
 * through updateQRCode. The close button asks for confirmation before cancelling the order on the
 * server, and paySuccess lets the caller learn afterwards whether a paid state was seen.
 */
package com.galralor.iktv.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galralor.commons.helper.CustomToastManager;
import com.galralor.commons.helper.StyleManager;
import com.galralor.commons.util.LogUtils;
import com.galralor.commons.util.ViewUtils;
import com.galralor.iktv.R;
import com.galralor.iktv.R2;
import com.galralor.iktv.entity.MemberOrder;
import com.galralor.iktv.entity.Order;
import com.galralor.iktv.entity.SongOrder;
import com.galralor.iktv.enums.OrderStateEnum;
import com.galralor.iktv.helper.MemberManager;
import com.galralor.iktv.util.ZXingUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

/**
 * 订单详情对话框
 */
public class OrderDetailsDialog extends Dialog {

    private static final String TAG = "OrderDetailsDialog";

    /**
     * 订单状态查询周期
     */
    private static final int QUERY_ORDER_STATE_PERIOD = 5;

    /**
     * Used for resources and strings, and as the parent context of every child dialog this class
     * opens.
     */
    private final Context mContext;

    /**
     * Replaced by the refreshed order after a successful QR refresh, so cancelOrder and later
     * refreshes use the latest order number.
     */
    private Order mOrder;

    /******************** 以下为组件定义 *********************/

    @BindView(R2.id.tv_title)
    TextView mTitleTV;

    /**
     * Its unconstrained measured width is the variable part of the window width computed in
     * config.
     */
    @BindView(R2.id.tv_order_number)
    TextView mOrderNumberTV;

    @BindView(R2.id.tv_order_state)
    TextView mOrderStateTV;

    /**
     * This field and the month field are shown only for a MemberOrder; the song fields are hidden
     * in that case.
     */
    @BindView(R2.id.tv_member_level)
    TextView mMemberLevelTV;

    @BindView(R2.id.tv_member_month)
    TextView mMemberMonthTV;

    /**
     * This field and the song name field are shown only for a SongOrder.
     */
    @BindView(R2.id.tv_song_period)
    TextView mSongPeriodTV;

    @BindView(R2.id.tv_media_name)
    TextView mSongNameTV;

    @BindView(R2.id.tv_order_price)
    TextView mOrderPriceTV;

    @BindView(R2.id.tv_qrcode_des)
    TextView mQRCodeDesTV;

    @BindView(R2.id.iv_qrcode)
    ImageView mQRCodeIV;

    /**
     * Overlay shown when the expiry timer fires; tapping it requests a new code URL, and it is
     * hidden again whenever a new code is drawn.
     */
    @BindView(R2.id.qrcode_expired_view)
    ViewGroup mQRCodeExpiredView;

    @BindView(R2.id.tv_expire_msg)
    TextView mQRCodeExpireMsgTV;

    //确认取消对话框
    private ConfirmDialog mCancelOrderConfirmDialog;

    // 订单状态对话框
    private MessageDialog mOrderStateDialog;

    // 网络访问中进度条对话框
    private AdvancedProgressDialog mProgressDialog;

    // 进行过支付
    private boolean mPaySuccess;

    /**
     * mPaySuccess starts false and only a polled PAY_SUCCESS state sets it.
     */
    public OrderDetailsDialog(Context context, int themeResId, Order order) {
        super(context, themeResId);
        this.mContext = context;
        this.mOrder = order;
        this.mPaySuccess = false;

        LogUtils.debugOB(TAG, "order: " + order);
    }

    /**
     * The layout must be set before ButterKnife.bind, and binding must finish before initView and
     * config touch the bound views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_order_details);
        ButterKnife.bind(this);
        initView();
        config();
    }

    /**
     * Sizes the window from the layout dimensions instead of wrapping content; it does nothing if
     * the dialog has no window.
     */
    private void config() {
        Window win = getWindow();
        if (win == null) {
            return;
        }

        //测量容器控件各控件的参考尺寸
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        mOrderNumberTV.measure(w, h);
        int numberW = mOrderNumberTV.getMeasuredWidth();
        int numberH = mOrderNumberTV.getMeasuredHeight();

        // Border Area - 去除 Padding Area
        View view = win.getDecorView();
        // Clears the decor view padding so that the computed width and height are exactly the
        // content area.
        view.setPadding(0, 0, 0, 0);

        // Content Area + Padding Area
        WindowManager.LayoutParams lp = win.getAttributes();
        // Example: an order number measuring 300 px, a 200 px image, a 20 px image margin and 30
        // px side padding give 300 + 200 + 20 + 30 * 2 = 580 px.
        lp.width = numberW +
                mContext.getResources().getDimensionPixelSize(R.dimen.order_details_dialog_qrcode_image_width) +
                mContext.getResources().getDimensionPixelSize(R.dimen.order_details_dialog_qrcode_image_margin_se) +
                mContext.getResources().getDimensionPixelSize(R.dimen.order_details_dialog_padding_se) * 2;

        // The height is the sum of the header, the QR image and the description strip, so it does
        // not depend on the text rows.
        lp.height = mContext.getResources().getDimensionPixelSize(R.dimen.order_details_dialog_header_height) +
                mContext.getResources().getDimensionPixelSize(R.dimen.order_details_dialog_qrcode_image_height) +
                mContext.getResources().getDimensionPixelSize(R.dimen.order_details_dialog_qrcode_des_container_height);

        // Back presses and outside touches cannot close the dialog, so it closes only through
        // cancellation or the order state dialog.
        setCancelable(false);
    }

    /**
     * Fills every text once from the initial order; only the QR area changes after that.
     */
    private void initView() {
        Typeface typeface = StyleManager.getInstance(mContext).getTypeface();
        mTitleTV.setTypeface(typeface);
        mOrderNumberTV.setTypeface(typeface);
        mOrderStateTV.setTypeface(typeface);
        mMemberLevelTV.setTypeface(typeface);
        mMemberMonthTV.setTypeface(typeface);
        mSongPeriodTV.setTypeface(typeface);
        mSongNameTV.setTypeface(typeface);
        mOrderPriceTV.setTypeface(typeface);
        mQRCodeDesTV.setTypeface(typeface);
        mQRCodeExpireMsgTV.setTypeface(typeface);

        //设置文字内容
        mOrderNumberTV.setText(mContext.getString(R.string.order_number, mOrder.getNumber()));
        // The value goes through its double form and is then rounded half-up to two places, so
        // 12.345 shows as "12.35" and 9.5 as "9.50".
        BigDecimal bigPrice = BigDecimal.valueOf(mOrder.getPrice().doubleValue());
        bigPrice = bigPrice.setScale(2, BigDecimal.ROUND_HALF_UP);
        mOrderPriceTV.setText(mContext.getString(R.string.order_price, bigPrice.toString()));

        // If the order is neither subclass, none of the four detail views is shown or hidden here,
        // so they keep their layout visibility.
        if (mOrder instanceof MemberOrder) {
            ViewUtils.setViewShown(false, mSongPeriodTV);
            ViewUtils.setViewShown(false, mSongNameTV);
            ViewUtils.setViewShown(true, mMemberLevelTV);
            ViewUtils.setViewShown(true, mMemberMonthTV);

            MemberOrder memberOrder = (MemberOrder) mOrder;
            mMemberLevelTV.setText(mContext.getString(R.string.order_member_level, memberOrder.getMemberLevelName()));
            mMemberMonthTV.setText(mContext.getString(R.string.order_member_month, memberOrder.getMemberPayMonth()));
        } else if (mOrder instanceof SongOrder) {
            ViewUtils.setViewShown(false, mMemberLevelTV);
            ViewUtils.setViewShown(false, mMemberMonthTV);
            ViewUtils.setViewShown(true, mSongPeriodTV);
            ViewUtils.setViewShown(true, mSongNameTV);

            SongOrder songOrder = (SongOrder) mOrder;
            mSongPeriodTV.setText(mContext.getString(R.string.order_song_period, songOrder.getIndate()));
            mSongNameTV.setText(mContext.getString(R.string.order_song_name, songOrder.getSongName()));
        }

        String stateText;
        // Any state not matched by the four known values, including null, shows the unknown-state
        // text.
        if (OrderStateEnum.NOT_PAY.getState().equals(mOrder.getState())) {
            stateText = getContext().getString(R.string.order_state_not_pay);
        } else if (OrderStateEnum.PAY_SUCCESS.getState().equals(mOrder.getState())) {
            stateText = getContext().getString(R.string.order_state_pay_success);
        } else if (OrderStateEnum.PAY_ERROR.getState().equals(mOrder.getState())) {
            stateText = getContext().getString(R.string.order_state_pay_error);
        } else if (OrderStateEnum.CLOSED.getState().equals(mOrder.getState())) {
            stateText = getContext().getString(R.string.order_state_closed);
        } else {
            stateText = getContext().getString(R.string.order_state_unknow);
        }
        mOrderStateTV.setText(mContext.getString(R.string.order_state, stateText));

        //设置支付 二维码
        updateQRCode(mOrder);

        // Refreshing is possible only from the expired overlay, which is visible only after the
        // expiry timer has fired.
        mQRCodeExpiredView.setOnClickListener(v -> {
            //刷新订单二维码地址
            MemberManager.getInstance().refreshOrderCodeUrl(mOrder.getNumber(),
                    (code, msg, order) -> {
                        LogUtils.debugOB(TAG, "Fresh order: " + order);
                        // On failure the overlay stays visible with an error message, so the user
                        // can tap it again to retry.
                        if (order == null) {
                            LogUtils.error(TAG, "refreshOrderCodeUrl error");
                            mQRCodeExpireMsgTV.setText(R.string.msg_refresh_qrcode_error);
                            return;
                        }
                        mOrder = order;
                        updateQRCode(order);
                    });
        });
    }

    /**
     * Draws the QR code for the given order and, only when drawing succeeds, restarts state
     * polling and schedules expiry from the order's own time fields.
     */
    private void updateQRCode(Order order) {
        int width = mContext.getResources().getDimensionPixelSize(R.dimen.order_details_dialog_qrcode_image_width);
        int height = mContext.getResources().getDimensionPixelSize(R.dimen.order_details_dialog_qrcode_image_height);
        Bitmap codeBmp = ZXingUtils.generateQRCode(order.getWxPayCodeUrl(),
                width, height);
        // A null bitmap means the code could not be generated.
        if (codeBmp != null) {
            mQRCodeIV.setImageBitmap(codeBmp);
            mQRCodeDesTV.setText(R.string.msg_scan_wx_qrcode_to_pay);
            setQRCodeExpiredViewShown(false);
            //启动定时器，周期查询订单状态
            startOrderStateTimer(order.getNumber());

            //启动定时器，二维码过期动作
            try {
                // The two timestamps come in different formats: the update time has separators and
                // the expiry time is a plain digit string.
                SimpleDateFormat updateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                SimpleDateFormat expireTimeFormat = new SimpleDateFormat("yyyyMMddHHmmss");
                LogUtils.debug(TAG, "============================================================================");
                LogUtils.debug(TAG, "current Time: "+ order.getUpdateTime());
                LogUtils.debug(TAG, "expire Time: "+ order.getExpireTime());
                LogUtils.debug(TAG, "============================================================================");
                LogUtils.debug(TAG, "        ");
                // If either string fails to parse, the catch below skips the expiry timer, while
                // the state polling started above keeps running.
                Date currentTime = updateTimeFormat.parse(order.getUpdateTime());
                Date expireTime = expireTimeFormat.parse(order.getExpireTime());

                // Both values are read through one Calendar in the default time zone, so the
                // difference between them does not depend on that zone.
                Calendar cal = Calendar.getInstance();
                cal.setTime(currentTime);
                long currentMilles = cal.getTimeInMillis();
                cal.setTime(expireTime);
                long expiredMilles = cal.getTimeInMillis();
                //订单有效时长（秒）
                int effectTime = (int) ((expiredMilles - currentMilles) / 1000);
                // Example: an expiry one hour after the update time gives 3600000 ms / 1000 = 3600
                // seconds until the overlay appears.
                LogUtils.info(TAG, "Order will be expired after "+ effectTime + " seconds");
                // A zero or negative span starts no expiry timer, so the overlay stays hidden even
                // though the code is already out of date.
                if(effectTime > 0) {
                    //启动过期定时器
                    startOrderExpireTimer(effectTime);
                }
            } catch (ParseException e) {
                // The failure is only printed and the QR code stays on screen without any expiry
                // handling.
                e.printStackTrace();
            }
        } else {
            // Both timers are stopped so that neither polling nor expiry acts on an order whose
            // code could not be drawn.
            mQRCodeIV.setImageResource(R.drawable.def_error_image);
            mQRCodeDesTV.setText(R.string.msg_generate_qrcode_error);
            stopOrderExpireTimer();
            stopOrderStateTimer();
        }
    }

    private void setQRCodeExpiredViewShown(boolean shown) {
        ViewUtils.setViewShown(shown, mQRCodeExpiredView);
    }

    /**
     * The earlier subscription is disposed first, so a refresh never leaves two polling loops
     * running.
     */
    private void startOrderStateTimer(String orderNumber) {
        stopOrderStateTimer();
        // Observable.interval emits its first tick only after one full period, so the first query
        // goes out five seconds after the code is shown.
        mOrderStateTimerDisposable = Observable.interval(QUERY_ORDER_STATE_PERIOD, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(second -> {
                    LogUtils.debug(TAG, "Tick[" + second + "], start check order state");
                    MemberManager.getInstance().getOrderState(orderNumber,
                            (code, msg, orderState) -> {
                                LogUtils.debug(TAG, "Get vip order state: " + orderState);
                                // Closed, failed and paid are final states; any other value,
                                // including null, leaves both timers running for the next tick.
                                if(OrderStateEnum.CLOSED.getState().equals(orderState) ||
                                        OrderStateEnum.PAY_ERROR.getState().equals(orderState) ||
                                        OrderStateEnum.PAY_SUCCESS.getState().equals(orderState)) {
                                    stopOrderStateTimer();
                                    stopOrderExpireTimer();
                                }
                                if(OrderStateEnum.CLOSED.getState().equals(orderState)) {
                                    LogUtils.info(TAG, "Order has been close.");
                                    // The state dialog's dismiss listener also dismisses this
                                    // dialog, so closing it after the delay ends the whole flow.
                                    showOrderStateDialog(MessageDialog.MessageStyle.ERROR_01, mContext.getString(R.string.msg_order_closed));
                                    //关闭对话框
                                    closeOrderStateDialog(3);
                                } else if(OrderStateEnum.PAY_ERROR.getState().equals(orderState)) {
                                    LogUtils.info(TAG, "Order pay error.");
                                    showOrderStateDialog(MessageDialog.MessageStyle.ERROR_01, mContext.getString(R.string.msg_order_pay_error));
                                    //关闭对话框
                                    closeOrderStateDialog(3);
                                } else if(OrderStateEnum.PAY_SUCCESS.getState().equals(orderState)) {
                                    LogUtils.info(TAG, "Order pay success.");
                                    showOrderStateDialog(MessageDialog.MessageStyle.SUCCESS_01, mContext.getString(R.string.msg_order_pay_success));
                                    // Set before the state dialog closes, so the caller can read
                                    // it once this dialog is dismissed.
                                    mPaySuccess = true;
                                    //关闭对话框
                                    closeOrderStateDialog(2);
                                }
                            });
                }, error -> LogUtils.error(TAG, "mOrderStateTimer process error", error));
    }

    /**
     * Safe to call repeatedly or before any timer has started.
     */
    private void stopOrderStateTimer() {
        if (mOrderStateTimerDisposable != null && !mOrderStateTimerDisposable.isDisposed()) {
            mOrderStateTimerDisposable.dispose();
        }
    }

    /**
     * Holds the running polling subscription; it is replaced on each start and disposed by the
     * stop method and by dismiss.
     */
    private Disposable mOrderStateTimerDisposable;

    /**
     * Fires once after the given number of seconds; an earlier pending expiry is disposed first,
     * so only the latest code's expiry applies.
     */
    private void startOrderExpireTimer(int effectSeconds) {
        stopOrderExpireTimer();
        mOrderExpireTimerDisposable = Observable.timer(effectSeconds, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> {
                    LogUtils.warn(TAG, "Order has been expired, please refresh ......");
                    stopOrderExpireTimer();
                    stopOrderStateTimer();
                    // Polling stops here too, so an expired code is no longer checked until a
                    // refresh draws a new one.
                    setQRCodeExpiredViewShown(true);
                }, error -> LogUtils.error(TAG, "OrderExpireTimer process error", error));
    }

    private void stopOrderExpireTimer() {
        if (mOrderExpireTimerDisposable != null && !mOrderExpireTimerDisposable.isDisposed()) {
            mOrderExpireTimerDisposable.dispose();
        }
    }

    /**
     * Holds the pending expiry subscription, disposed on restart, on a final state, on a failed
     * draw and on dismiss.
     */
    private Disposable mOrderExpireTimerDisposable;

    /**
     * The guard returns early while a confirmation is already on screen, so repeated taps do not
     * stack dialogs.
     */
    @OnClick(R2.id.btn_close)
    void showCancelOrderConfirmDialog() {
        if (mCancelOrderConfirmDialog != null && mCancelOrderConfirmDialog.isShowing()) {
            return;
        }

        mCancelOrderConfirmDialog = new ConfirmDialog(mContext, R.style.CancelOrderConfirmDialogStyle,
                ConfirmDialog.Theme.DARK,
                ConfirmDialog.MessageType.WARN,
                mContext.getString(R.string.title_cancel_order),
                mContext.getString(R.string.msg_cancel_order));
        mCancelOrderConfirmDialog.setNegativeButtonText(mContext.getString(R.string.proceed_order));
        mCancelOrderConfirmDialog.setPositiveButtonText(mContext.getString(R.string.cancel_order));
        // Only the positive "cancel order" button triggers cancellation; the negative button just
        // closes the confirmation and leaves the order running.
        mCancelOrderConfirmDialog.setPositiveClickListener(v -> cancelOrder());
        mCancelOrderConfirmDialog.show();
    }

    /**
     * Shows a progress dialog, asks the server to close the current order, and dismisses this
     * dialog only when it succeeds.
     */
    private void cancelOrder() {
        showProgressDialog(mContext.getString(R.string.msg_canceling_order));
        MemberManager.getInstance().closeOrder(mOrder.getNumber(),
                (code, msg, result) -> {
                    LogUtils.debugOB(TAG, "cancelOrder code = "+code+", result: "+result);
                    closeProgressDialog();
                    // Success needs both a zero code and a true result; otherwise the dialog and
                    // both timers stay as they were.
                    if (code == 0 && result) {
                        CustomToastManager.getInstance(mContext).showInfoToast(R.string.msg_cancel_order_success);
                        dismiss();
                    } else  {
                        CustomToastManager.getInstance(mContext).showErrorToast(R.string.msg_cancel_order_error);
                    }
                });
    }

    private boolean isOrderStateDialogShowing() {
        return mOrderStateDialog != null && mOrderStateDialog.isShowing();
    }

    /**
     * A new MessageDialog is built on every call and replaces the previous reference.
     */
    private void showOrderStateDialog(MessageDialog.MessageStyle messageStyle,
                                      String msg) {
        mOrderStateDialog = new MessageDialog(mContext, R.style.MessageDialogLightStyle,
                MessageDialog.DisplayStyle.DYNAMIC);
        mOrderStateDialog.setMessageStyle(messageStyle);
        mOrderStateDialog.setMessage(msg);
        // Dismissing the state message dismisses this dialog, and with it both timers.
        mOrderStateDialog.setOnDismissListener(dialog -> dismiss());
        mOrderStateDialog.show();
    }

    /**
     * Does nothing when no state dialog is showing; the delay is passed through to
     * MessageDialog.closeDialog.
     */
    private void closeOrderStateDialog(int delay) {
        if (isOrderStateDialogShowing()) {
            mOrderStateDialog.closeDialog(delay);
        }
    }

    private boolean isProgressDialogShowing() {
        return mProgressDialog != null && mProgressDialog.isShowing();
    }

    /**
     * A progress dialog that is already showing only gets its message changed, so two never stack.
     */
    private void showProgressDialog(String waitMessage) {
        if (isProgressDialogShowing()) {
            mProgressDialog.updateMessage(waitMessage);
        } else {
            mProgressDialog = new AdvancedProgressDialog(mContext,
                    R.style.AdvancedPrgressDialogStyle,
                    AdvancedProgressDialog.ProgressColor.BLUE,
                    waitMessage, "");
            mProgressDialog.show();
        }
    }

    private void closeProgressDialog() {
        if (isProgressDialogShowing()) {
            mProgressDialog.dismiss();
        }
    }

    /**
     * Stays true once a paid state has been polled; it is never reset.
     */
    public boolean paySuccess() {
        return mPaySuccess;
    }


    /**
     * Both timers are disposed on every dismissal path, so no tick or expiry reaches the views
     * after the dialog closes.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        stopOrderStateTimer();
        stopOrderExpireTimer();
    }
}
