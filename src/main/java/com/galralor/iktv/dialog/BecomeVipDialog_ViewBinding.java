/*
 * Binds the three text view fields of BecomeVipDialog and wires three clickable views to
 * becomeVIP, buySong and closeDialog. All of them are found by id under a root view, which the
 * one-argument constructor takes as the window's decor view. The clickable views are kept in
 * fields so unbind can detach their listeners and drop the references, as well as clear the text
 * fields. ButterKnife.bind in onCreate creates this after setContentView.
 */
package com.galralor.iktv.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galralor.iktv.R;

public class BecomeVipDialog_ViewBinding implements Unbinder {
  private BecomeVipDialog target;

  /**
   * Kept only so unbind can remove its listener, as are the two views below.
   */
  private View itemBecomeVip;

  private View itemBuyMedia;

  private View btnClose;

  @UiThread
  public BecomeVipDialog_ViewBinding(BecomeVipDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BecomeVipDialog_ViewBinding(final BecomeVipDialog target, View source) {
    this.target = target;

    target.mTitleTV = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTV'", TextView.class);
    target.mBuyMediaTV = Utils.findRequiredViewAsType(source, R.id.tv_buy_media, "field 'mBuyMediaTV'", TextView.class);
    target.mBecomeVipTV = Utils.findRequiredViewAsType(source, R.id.tv_become_vip, "field 'mBecomeVipTV'", TextView.class);
    // One local is reused for each lookup, and each view is stored in its field before its
    // listener is set.
    View view;
    view = Utils.findRequiredView(source, R.id.item_become_vip, "method 'becomeVIP'");
    itemBecomeVip = view;
    // DebouncingOnClickListener ignores clicks that come before its re-enable step is posted back
    // to the main thread, so a quick double tap does not run buySong twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.becomeVIP();
      }
    });
    view = Utils.findRequiredView(source, R.id.item_buy_media, "method 'buySong'");
    itemBuyMedia = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buySong();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'closeDialog'");
    btnClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeDialog();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BecomeVipDialog target = this.target;
    // target is cleared first, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTV = null;
    target.mBuyMediaTV = null;
    target.mBecomeVipTV = null;

    // Detaching the listeners stops later clicks from reaching a dialog whose bound fields are now
    // null.
    itemBecomeVip.setOnClickListener(null);
    itemBecomeVip = null;
    itemBuyMedia.setOnClickListener(null);
    itemBuyMedia = null;
    btnClose.setOnClickListener(null);
    btnClose = null;
  }
}
