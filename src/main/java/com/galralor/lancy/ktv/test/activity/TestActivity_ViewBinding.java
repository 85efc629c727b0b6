/*
 * Connects each button in TestActivity's layout to its matching click method. The constructor
 * finds every required view by id, keeps it in a field and installs a DebouncingOnClickListener
 * that calls back into the target. unbind later removes those listeners and drops the references,
 * and it throws if called a second time.
 */
package com.galralor.lancy.ktv.test.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galralor.lancy.ktv.R;

public class TestActivity_ViewBinding implements Unbinder {
  private TestActivity target;

  /**
   * Each button view is kept so that unbind can clear its listener without looking the view up
   * again.
   */
  private View btnUserInfoView;
  private View btnGetAesD1View;
  private View btnQueryUserView;
  private View btnGetAesD2View;

  private View btnGetAesD3View;

  private View btnGetAesD4View;

  private View btnGetAesD5View;

  private View btnGetAesD6View;

  public TestActivity_ViewBinding(TestActivity target) {
    // With no explicit source, views are searched in the activity window's decor view, so
    // setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public TestActivity_ViewBinding(final TestActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the bound
    // method in that error message.
    view = Utils.findRequiredView(source, R.id.btn_user_info, "method 'showUserFragment'");
    btnUserInfoView = view;
    // The debouncing listener ignores further clicks until it re-enables itself after handling
    // one, so a fast double tap runs the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showUserFragment();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_get_aes_d1, "method 'getAESData1'");
    btnGetAesD1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getAESData1();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_query_user, "method 'queryUser'");
    btnQueryUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.queryUser();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_get_aes_d2, "method 'getAESData2'");
    btnGetAesD2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getAESData2();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_get_aes_d3, "method 'getAESData3'");
    btnGetAesD3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getAESData3();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_get_aes_d4, "method 'getAESData4'");
    btnGetAesD4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getAESData4();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_get_aes_d5, "method 'getAESData5'");
    btnGetAesD5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getAESData5();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_get_aes_d6, "method 'getAESData6'");
    btnGetAesD6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getAESData6();
      }
    });
  }

  @Override
  public void unbind() {
    // A second call throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing each listener stops the anonymous listeners, which hold target, from keeping the
    // activity reachable through the views.
    btnUserInfoView.setOnClickListener(null);
    btnUserInfoView = null;
    btnGetAesD1View.setOnClickListener(null);
    btnGetAesD1View = null;
    btnQueryUserView.setOnClickListener(null);
    btnQueryUserView = null;
    btnGetAesD2View.setOnClickListener(null);
    btnGetAesD2View = null;
    btnGetAesD3View.setOnClickListener(null);
    btnGetAesD3View = null;
    btnGetAesD4View.setOnClickListener(null);
    btnGetAesD4View = null;
    btnGetAesD5View.setOnClickListener(null);
    btnGetAesD5View = null;
    btnGetAesD6View.setOnClickListener(null);
    btnGetAesD6View = null;
  }
}
