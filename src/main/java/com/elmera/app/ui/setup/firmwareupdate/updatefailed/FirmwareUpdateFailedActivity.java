/*
 * Lists the causes of a failed firmware update. It binds the activity and three troubleshooting
 * activity classes to the layout and has no presenter.
 */
package com.elmera.app.ui.setup.firmwareupdate.updatefailed;

import android.os.Bundle;

import app.base.view.BaseActivity;
import app.base.view.BasePresenter;
import app.databinding.ActivityFirmwareUpdateFailedBinding;
import com.elmera.android.R;

public final class FirmwareUpdateFailedActivity extends BaseActivity<ActivityFirmwareUpdateFailedBinding> {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Binds the activity as the layout's settings object alongside the three classes below.
    binding.setSettings(this);
    // The layout receives Class objects rather than intents; the slot it shows each one in is set
    // by the layout.
    binding.setSecondClass(DisplayCableNotConnectedActivity.class);
    binding.setFirstClass(ConnectionNotOnSameWifiActivity.class);
    binding.setThirdClass(SlowInternetConnectionActivity.class);
  }

  @Override
  public int getLayoutResId() {
    return R.layout.activity_firmware_update_failed;
  }

  @Override
  public BasePresenter<?> getPresenter() {
    return null;
  }
}
