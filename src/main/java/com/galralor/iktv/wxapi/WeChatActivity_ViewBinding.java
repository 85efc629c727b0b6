/*
 * Connects WeChatActivity to its layout. The constructor finds the QR image view and three buttons
 * under the source view, stores the image view in the activity's field, and attaches debouncing
 * click listeners that call the matching activity methods. unbind reverses all of this and may run
 * once only: a second call throws IllegalStateException.
 */
package com.galralor.iktv.wxapi;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galralor.iktv.R;

public class WeChatActivity_ViewBinding implements Unbinder {
  private WeChatActivity target;

  private View viewGetAccessToken;

  private View viewGetSdkTicket;

  private View viewShowWxpayQrcode;

  public WeChatActivity_ViewBinding(WeChatActivity target) {
    // The one-argument form searches the whole window by using its decor view as the root.
    this(target, target.getWindow().getDecorView());
  }

  public WeChatActivity_ViewBinding(final WeChatActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the target for the error raised when the id is absent from the
    // layout.
    target.mQRCodeImageView = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'mQRCodeImageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_get_access_token, "method 'getAccessToken'");
    // Button references are kept only so that unbind can detach their listeners later.
    viewGetAccessToken = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getAccessToken();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_get_sdk_ticket, "method 'getSdkTicket'");
    viewGetSdkTicket = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getSdkTicket();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_show_wxpay_qrcode, "method 'showWXPayQRCode'");
    viewShowWxpayQrcode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showWXPayQRCode();
      }
    });
  }

  @Override
  public void unbind() {
    WeChatActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first marks the binding as released, which makes the check above reject
    // any repeat call.
    this.target = null;

    target.mQRCodeImageView = null;

    viewGetAccessToken.setOnClickListener(null);
    viewGetAccessToken = null;
    viewGetSdkTicket.setOnClickListener(null);
    viewGetSdkTicket = null;
    viewShowWxpayQrcode.setOnClickListener(null);
    viewShowWxpayQrcode = null;
  }
}
