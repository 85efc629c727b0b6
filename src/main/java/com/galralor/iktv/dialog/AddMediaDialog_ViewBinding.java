/*
 * Wires an AddMediaDialog to its layout. It fills fourteen view fields and attaches debounced
 * click listeners: OK calls addMedia, while both the cancel button and the close icon call
 * cancelDialog. unbind reverses this by clearing the fields and detaching the three listeners. The
 * three view references are held only so unbind can reach those listeners.
 */
package com.galralor.iktv.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galralor.iktv.R;

public class AddMediaDialog_ViewBinding implements Unbinder {
  private AddMediaDialog target;

  private View okView;

  private View cancelView;

  private View cancelIconView;

  public AddMediaDialog_ViewBinding(AddMediaDialog target) {
    // Searches the decor view, so it must run after the content view is set; otherwise the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous listeners below can call back into it.
   */
  public AddMediaDialog_ViewBinding(final AddMediaDialog target, View source) {
    this.target = target;

    View view;
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleText'", TextView.class);
    target.mMediaTypeItem = Utils.findRequiredViewAsType(source, R.id.item_media_type, "field 'mMediaTypeItem'", ViewGroup.class);
    target.mMediaTypeTitleText = Utils.findRequiredViewAsType(source, R.id.tv_media_type_title, "field 'mMediaTypeTitleText'", TextView.class);
    target.mMediaTypeRadioGroup = Utils.findRequiredViewAsType(source, R.id.rg_media_type, "field 'mMediaTypeRadioGroup'", RadioGroup.class);
    target.mDeviceTitleText = Utils.findRequiredViewAsType(source, R.id.tv_device_title, "field 'mDeviceTitleText'", TextView.class);
    target.mDeviceRadioGroup = Utils.findRequiredViewAsType(source, R.id.rg_device, "field 'mDeviceRadioGroup'", RadioGroup.class);
    target.mNameTitleText = Utils.findRequiredViewAsType(source, R.id.tv_song_name_title, "field 'mNameTitleText'", TextView.class);
    target.mNameEditor = Utils.findRequiredViewAsType(source, R.id.et_song_name, "field 'mNameEditor'", EditText.class);
    target.mAcronymTitleText = Utils.findRequiredViewAsType(source, R.id.tv_song_acronym_title, "field 'mAcronymTitleText'", TextView.class);
    target.mAcronymEditor = Utils.findRequiredViewAsType(source, R.id.et_song_acronym, "field 'mAcronymEditor'", EditText.class);
    target.mSingerNameTitleText = Utils.findRequiredViewAsType(source, R.id.tv_singer_name_title, "field 'mSingerNameTitleText'", TextView.class);
    target.mSingerNameEditor = Utils.findRequiredViewAsType(source, R.id.et_singer_name, "field 'mSingerNameEditor'", EditText.class);
    // Found as a plain View first because it serves as both a field and a click target; castView
    // then checks that it is a Button.
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'mOKBtn' and method 'addMedia'");
    target.mOKBtn = Utils.castView(view, R.id.btn_ok, "field 'mOKBtn'", Button.class);
    okView = view;
    // The debouncing listener ignores further clicks until its reset has been posted to the main
    // thread, so a fast double tap on OK does not run addMedia twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addMedia();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'mCancelBtn' and method 'cancelDialog'");
    target.mCancelBtn = Utils.castView(view, R.id.btn_cancel, "field 'mCancelBtn'", Button.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cancelDialog();
      }
    });
    // The close icon has no field and is bound only for its click.
    view = Utils.findRequiredView(source, R.id.iv_cancel, "method 'cancelDialog'");
    cancelIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cancelDialog();
      }
    });
  }

  @Override
  public void unbind() {
    AddMediaDialog target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleText = null;
    target.mMediaTypeItem = null;
    target.mMediaTypeTitleText = null;
    target.mMediaTypeRadioGroup = null;
    target.mDeviceTitleText = null;
    target.mDeviceRadioGroup = null;
    target.mNameTitleText = null;
    target.mNameEditor = null;
    target.mAcronymTitleText = null;
    target.mAcronymEditor = null;
    target.mSingerNameTitleText = null;
    target.mSingerNameEditor = null;
    target.mOKBtn = null;
    target.mCancelBtn = null;

    // Detaching the listeners stops the views from holding the dialog through the anonymous
    // classes that capture target.
    okView.setOnClickListener(null);
    okView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    cancelIconView.setOnClickListener(null);
    cancelIconView = null;
  }
}
