/*
 * Connects a MemberCenterFragment to the views of its inflated layout. The constructor looks up
 * each required view by id, stores it in the fragment's fields, and makes the close button call
 * the fragment's closePage. unbind undoes this exactly once: it clears the fields and the close
 * listener so the fragment no longer holds the views, and a second call throws.
 */
package com.galralor.iktv.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galralor.iktv.R;

public class MemberCenterFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value marks the binding as already cleared.
   */
  private MemberCenterFragment target;

  /**
   * Kept so unbind can detach the click listener, since the close button has no field of its own
   * in the fragment.
   */
  private View closeView;

  public MemberCenterFragment_ViewBinding(final MemberCenterFragment target, View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a view of another type makes the call fail, and
    // the quoted text names the field in that error.
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleText'", TextView.class);
    target.mAvatarImageView = Utils.findRequiredViewAsType(source, R.id.user_avatar, "field 'mAvatarImageView'", ImageView.class);
    target.mUserNameText = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'mUserNameText'", TextView.class);
    target.mMemberNameText = Utils.findRequiredViewAsType(source, R.id.member_name, "field 'mMemberNameText'", TextView.class);
    target.mMemberIcon = Utils.findRequiredViewAsType(source, R.id.member_icon, "field 'mMemberIcon'", ImageView.class);
    // The description field is bound to the member_deadline id rather than to an id named after
    // the field.
    target.mMemberDescriptionText = Utils.findRequiredViewAsType(source, R.id.member_deadline, "field 'mMemberDescriptionText'", TextView.class);
    target.mMemberLevelsContainer = Utils.findRequiredViewAsType(source, R.id.member_levels_container, "field 'mMemberLevelsContainer'", ViewGroup.class);
    target.mMemberPaysContainer = Utils.findRequiredViewAsType(source, R.id.member_pays_container, "field 'mMemberPaysContainer'", LinearLayout.class);
    target.mMemberPrivilegeBtn = Utils.findRequiredViewAsType(source, R.id.btn_member_privilege, "field 'mMemberPrivilegeBtn'", Button.class);
    target.mLoginBtn = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'mLoginBtn'", Button.class);
    target.mLogoutBtn = Utils.findRequiredViewAsType(source, R.id.btn_logout, "field 'mLogoutBtn'", Button.class);
    target.mOrderBtn = Utils.findRequiredViewAsType(source, R.id.btn_order, "field 'mOrderBtn'", Button.class);
    // Looked up without a cast because only its click is used.
    View view = Utils.findRequiredView(source, R.id.btn_close, "method 'closePage'");
    closeView = view;
    // The debouncing listener keeps rapid repeated taps from each calling closePage.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.closePage();
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so this.target can be nulled first while the fields are still cleared
    // through the local.
    MemberCenterFragment target = this.target;
    // Calling unbind a second time fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleText = null;
    target.mAvatarImageView = null;
    target.mUserNameText = null;
    target.mMemberNameText = null;
    target.mMemberIcon = null;
    target.mMemberDescriptionText = null;
    target.mMemberLevelsContainer = null;
    target.mMemberPaysContainer = null;
    target.mMemberPrivilegeBtn = null;
    target.mLoginBtn = null;
    target.mLogoutBtn = null;
    target.mOrderBtn = null;

    // Removing the listener drops the view's reference to the fragment, which the anonymous
    // listener captured.
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
