/*
 * Shows a static slow-connection explanation with no presenter, binding the activity itself as the
 * layout's item model.
 */
package com.elmera.app.ui.setup.firmwareupdate.updatefailed;

import android.os.Bundle;

import app.base.view.BaseActivity;
import app.base.view.BasePresenter;
import app.databinding.ImageTextItemBinding;
import com.elmera.android.R;

public final class SlowInternetConnectionActivity extends BaseActivity<ImageTextItemBinding> {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // The activity itself is bound because no presenter exists.
    binding.setItemModel(this);
  }

  @Override
  public int getLayoutResId() {
    return R.layout.activity_slow_internet_connection;
  }

  @Override
  public BasePresenter<?> getPresenter() {
    return null;
  }
}
