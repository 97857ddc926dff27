/*
 * Shows an informational card with no presenter, binding the activity itself as the layout's
 * presenter variable.
 */
package com.elmera.app.ui.setup.firmwareupdate.updatefailed;

import android.os.Bundle;

import app.base.view.BaseActivity;
import app.base.view.BasePresenter;
import app.databinding.InfoCardBinding;
import com.elmera.android.R;

public final class DisplayCableNotConnectedActivity extends BaseActivity<InfoCardBinding> {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // The activity itself is bound here because getPresenter returns null.
    binding.setPresenter(this);
  }

  @Override
  public int getLayoutResId() {
    return R.layout.activity_display_not_connected;
  }

  @Override
  public BasePresenter<?> getPresenter() {
    return null;
  }
}
