/*
 * Connects BuyMediaDialog's view fields to views found by id in the dialog's content and sends
 * btn_close clicks to closeDialog; unbind undoes both.
 */
package com.galralor.iktv.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galralor.iktv.R;

public class BuyMediaDialog_ViewBinding implements Unbinder {
  private BuyMediaDialog target;

  private View btnCloseView;

  public BuyMediaDialog_ViewBinding(BuyMediaDialog target) {
    // Uses the window's decor view as the search root, so the dialog must already have a window
    // with its content set, as after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public BuyMediaDialog_ViewBinding(final BuyMediaDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not a TextView, naming the field in
    // the message.
    target.mTitleTV = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTV'", TextView.class);
    target.mMediaNameTV = Utils.findRequiredViewAsType(source, R.id.tv_media_name, "field 'mMediaNameTV'", TextView.class);
    target.mVipPriceTV = Utils.findRequiredViewAsType(source, R.id.tv_vip_price, "field 'mVipPriceTV'", TextView.class);
    target.mMediaPriceTV = Utils.findRequiredViewAsType(source, R.id.tv_media_price, "field 'mMediaPriceTV'", TextView.class);
    target.mCancelBtn = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'mCancelBtn'", TextView.class);
    target.mOKBtn = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'mOKBtn'", TextView.class);
    btnCloseView = Utils.findRequiredView(source, R.id.btn_close, "method 'closeDialog'");
    // The debouncing listener drops repeat clicks arriving in quick succession.
    btnCloseView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeDialog();
      }
    });
  }

  @Override
  public void unbind() {
    BuyMediaDialog target = this.target;
    // Clearing works once; target is nulled first, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTV = null;
    target.mMediaNameTV = null;
    target.mVipPriceTV = null;
    target.mMediaPriceTV = null;
    target.mCancelBtn = null;
    target.mOKBtn = null;

    btnCloseView.setOnClickListener(null);
    btnCloseView = null;
  }
}
