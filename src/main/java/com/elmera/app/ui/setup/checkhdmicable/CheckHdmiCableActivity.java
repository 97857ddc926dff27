/*
 * Setup step screen with no presenter: it binds itself as the view model and gives the layout two
 * target activity classes, the HDMI no-connection screen as the first and Wi-Fi selection as the
 * second, for the layout's bindings to use.
 */
package com.elmera.app.ui.setup.checkhdmicable;

import android.os.Bundle;

import app.base.view.BaseActivity;
import app.base.view.BasePresenter;
import com.elmera.android.R;
import com.elmera.app.ui.setup.hdminoconnection.HdmiNoConnectionActivity;
import com.elmera.app.ui.setup.wifiselection.WifiSelectionActivity;
import app.databinding.ActivityCheckHdmiCableBinding;

public class CheckHdmiCableActivity extends BaseActivity<ActivityCheckHdmiCableBinding> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding.setViewModel(this);
        binding.setSecondClassType(WifiSelectionActivity.class);
        binding.setFirstClassType(HdmiNoConnectionActivity.class);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_check_hdmi_cable;
    }

    @Override
    public BasePresenter getPresenter() {
        // The screen has no presenter, so the base class gets null.
        return null;
    }
}
