/*
 * Connects the dialog's view fields and its close button to the inflated layout, and undoes those
 * links on unbind. The one-argument constructor looks the views up in the dialog window's decor
 * view, so it can only be used after the content view is set. Each field is looked up by id and
 * cast to its declared type, and the close button's clicks are routed to
 * showCancelOrderConfirmDialog. unbind may run only once: it clears every bound field and removes
 * the click listener.
 */
package com.galralor.iktv.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galralor.iktv.R;

public class OrderDetailsDialog_ViewBinding implements Unbinder {
  private OrderDetailsDialog target;

  /**
   * Holds the close button so that unbind can remove its click listener.
   */
  private View view7f090107;

  /**
   * getWindow must return a window whose content is already set, or the lookups below cannot find
   * the views.
   */
  public OrderDetailsDialog_ViewBinding(OrderDetailsDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderDetailsDialog_ViewBinding(final OrderDetailsDialog target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the field if the id is missing or the
    // view has another type.
    target.mTitleTV = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTV'", TextView.class);
    target.mOrderNumberTV = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'mOrderNumberTV'", TextView.class);
    target.mOrderStateTV = Utils.findRequiredViewAsType(source, R.id.tv_order_state, "field 'mOrderStateTV'", TextView.class);
    target.mMemberLevelTV = Utils.findRequiredViewAsType(source, R.id.tv_member_level, "field 'mMemberLevelTV'", TextView.class);
    target.mMemberMonthTV = Utils.findRequiredViewAsType(source, R.id.tv_member_month, "field 'mMemberMonthTV'", TextView.class);
    target.mSongPeriodTV = Utils.findRequiredViewAsType(source, R.id.tv_song_period, "field 'mSongPeriodTV'", TextView.class);
    target.mSongNameTV = Utils.findRequiredViewAsType(source, R.id.tv_media_name, "field 'mSongNameTV'", TextView.class);
    target.mOrderPriceTV = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'mOrderPriceTV'", TextView.class);
    target.mQRCodeDesTV = Utils.findRequiredViewAsType(source, R.id.tv_qrcode_des, "field 'mQRCodeDesTV'", TextView.class);
    target.mQRCodeIV = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'mQRCodeIV'", ImageView.class);
    target.mQRCodeExpiredView = Utils.findRequiredViewAsType(source, R.id.qrcode_expired_view, "field 'mQRCodeExpiredView'", ViewGroup.class);
    target.mQRCodeExpireMsgTV = Utils.findRequiredViewAsType(source, R.id.tv_expire_msg, "field 'mQRCodeExpireMsgTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'showCancelOrderConfirmDialog'");
    view7f090107 = view;
    // ButterKnife's debouncing listener drops a click that arrives while a previous click is still
    // being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showCancelOrderConfirmDialog();
      }
    });
  }

  @Override
  public void unbind() {
    OrderDetailsDialog target = this.target;
    // A second unbind throws, because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTV = null;
    target.mOrderNumberTV = null;
    target.mOrderStateTV = null;
    target.mMemberLevelTV = null;
    target.mMemberMonthTV = null;
    target.mSongPeriodTV = null;
    target.mSongNameTV = null;
    target.mOrderPriceTV = null;
    target.mQRCodeDesTV = null;
    target.mQRCodeIV = null;
    target.mQRCodeExpiredView = null;
    target.mQRCodeExpireMsgTV = null;

    // Removes the listener so the button no longer holds a reference to the dialog.
    view7f090107.setOnClickListener(null);
    view7f090107 = null;
  }
}
