/*
 * Finds the view pager and tab layout under source and stores them in a PolymericPage's fields.
 * unbind clears both fields, and a second call throws IllegalStateException.
 */
package com.galralor.lancy.ktv.ui;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.galralor.lancy.ktv.R;

public class PolymericPage_ViewBinding implements Unbinder {
  private PolymericPage target;

  public PolymericPage_ViewBinding(PolymericPage target) {
    this(target, target);
  }

  public PolymericPage_ViewBinding(PolymericPage target, View source) {
    this.target = target;

    // Throws if either id is missing or the view has another type.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager2.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    PolymericPage target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mTabLayout = null;
  }
}
