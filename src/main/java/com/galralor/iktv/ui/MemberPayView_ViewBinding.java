/*
 * Fills MemberPayView's annotated view fields from views found by id in a source view, and sets
 * them back to null on unbind. Every lookup is a required find, so binding fails if any of the six
 * ids is absent; the quoted field name goes into that error. unbind may run only once, because it
 * clears target, which also marks the binding as active.
 */
package com.galralor.iktv.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galralor.iktv.R;

public class MemberPayView_ViewBinding implements Unbinder {
  private MemberPayView target;

  /**
   * Uses the target view itself as the tree to search.
   */
  public MemberPayView_ViewBinding(MemberPayView target) {
    this(target, target);
  }

  public MemberPayView_ViewBinding(MemberPayView target, View source) {
    this.target = target;

    target.mContentContainer = Utils.findRequiredViewAsType(source, R.id.content_container, "field 'mContentContainer'", ViewGroup.class);
    target.mMonthTextView = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'mMonthTextView'", TextView.class);
    target.mPriceTextView = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mPriceTextView'", TextView.class);
    target.mOriginalPriceTextView = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'mOriginalPriceTextView'", TextView.class);
    target.mLabelTextView = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'mLabelTextView'", TextView.class);
    target.mCornerMarkTextView = Utils.findRequiredViewAsType(source, R.id.tv_corner_mark, "field 'mCornerMarkTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    MemberPayView target = this.target;
    // A null target means unbind already ran; it is cleared before the fields, so a repeat call
    // fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentContainer = null;
    target.mMonthTextView = null;
    target.mPriceTextView = null;
    target.mOriginalPriceTextView = null;
    target.mLabelTextView = null;
    target.mCornerMarkTextView = null;
  }
}
