/*
 * Wires a DanceSearchDialog to its input field and its two buttons: OK calls search and cancel
 * calls hideDialog, each through a debouncing listener. The button views are kept so that unbind
 * can null the dialog's fields and then detach both listeners.
 */
package com.galralor.desktop.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galralor.desktop.R;

public class DanceSearchDialog_ViewBinding implements Unbinder {
  private DanceSearchDialog target;

  /**
   * Held only so unbind can remove the OK button's listener.
   */
  private View view7f0900b9;

  private View view7f0900bd;

  public DanceSearchDialog_ViewBinding(DanceSearchDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The target is final because the anonymous listeners below capture it.
   */
  public DanceSearchDialog_ViewBinding(final DanceSearchDialog target, View source) {
    this.target = target;

    View view;
    target.mDataText = Utils.findRequiredViewAsType(source, R.id.et_data, "field 'mDataText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'mOKButton' and method 'search'");
    target.mOKButton = Utils.castView(view, R.id.btn_ok, "field 'mOKButton'", Button.class);
    view7f0900b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'mCancelButton' and method 'hideDialog'");
    target.mCancelButton = Utils.castView(view, R.id.btn_cancel, "field 'mCancelButton'", Button.class);
    view7f0900bd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hideDialog();
      }
    });
  }

  @Override
  public void unbind() {
    DanceSearchDialog target = this.target;
    // A repeated unbind throws here, before it reaches the already-null view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDataText = null;
    target.mOKButton = null;
    target.mCancelButton = null;

    // Without clearing these listeners, the buttons would keep referencing the dialog after
    // unbind.
    view7f0900b9.setOnClickListener(null);
    view7f0900b9 = null;
    view7f0900bd.setOnClickListener(null);
    view7f0900bd = null;
  }
}
