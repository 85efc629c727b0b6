/*
 * Binds a SetupFragment's mRecyclerView to the required recycler_view in its layout and fails if
 * that view is absent. unbind clears the field once and throws if called again.
 */
package com.galralor.iktv.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galralor.iktv.R;

public class SetupFragment_ViewBinding implements Unbinder {
  private SetupFragment target;

  public SetupFragment_ViewBinding(SetupFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SetupFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
