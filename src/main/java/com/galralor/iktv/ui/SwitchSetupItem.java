/*
 * Turns a setup item into a row with an on/off Switch. Clicking anywhere on the item toggles the
 * switch, and each checked-state change is forwarded to the builder's state-change listener.
 * bindView() must run before clicks have any effect, because the switch exists only after
 * inflation.
 */
package com.galralor.iktv.ui;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import com.galralor.iktv.R;

public class SwitchSetupItem extends SetupItem implements View.OnClickListener {

  private static final String TAG = SwitchSetupItem.class.getSimpleName();

  private Switch mSwitch;

  public SwitchSetupItem(Builder builder) {
    super(builder);
    // Registering this item as the builder's click listener is what routes a click on the whole
    // item to onClick(), which toggles the switch.
    mBuilder.setOnClickListener(this);
  }

  public static SetupItem create(Builder builder) {
    SwitchSetupItem item = new SwitchSetupItem(builder);
    return item;
  }

  @Override
  protected void bindView(ViewGroup parent) {
    View layout = mLayoutInflater.inflate(R.layout.setup_item_switch, null);
    mSwitch = layout.findViewById(R.id.switch_view);
    // The switch labels are blank strings of full-width spaces, and their lengths differ on API
    // level 25. Because a Switch sizes itself from its label text, this changes its width only on
    // that platform level.
    if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
      mSwitch.setTextOff("　　　　");
      mSwitch.setTextOn("　　　　");
    } else {
      mSwitch.setTextOff("　 ");
      mSwitch.setTextOn("　 ");
    }
    mSwitch.setChecked(mBuilder.isChecked());
    // Both a direct touch on the switch and toggle() from onClick() reach this listener. Each
    // change is therefore reported once, and only when a listener is set.
    mSwitch.setOnCheckedChangeListener((compoundButton, isChecked) -> {
      if (mBuilder.getOnStateChangeListener() != null) {
        mBuilder.getOnStateChangeListener().onStateChanged(this, isChecked);
      }
    });
    parent.addView(layout);
  }

  @Override
  public void onClick(View view) {
    // A click before bindView() has run finds no switch and is ignored.
    if (mSwitch != null) {
      mSwitch.toggle();
    }
  }
}
