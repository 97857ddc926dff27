package com.elmera.app.ui.setup.hdminoconnection;

import android.os.Bundle;

import app.base.view.BaseActivity;
import app.base.view.BasePresenter;
import app.databinding.ActivityHdmiNoConnectionBinding;
import app.dialog2.ErrorDialogView;
import app.settings.SettingsSection;
import com.elmera.android.R;
import com.elmera.app.ui.setup.wifiselection.WifiSelectionActivity;

/**
 * The layout's two dialog-style buttons call this view. showErrorDialog opens the firmware-update
 * link and dismissDialog moves on to Wi-Fi selection.
 */
public class HdmiNoConnectionActivity extends BaseActivity<ActivityHdmiNoConnectionBinding>
        implements ErrorDialogView {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding.setModel(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_hdmi_no_connection;
    }

    @Override
    public BasePresenter<?> getPresenter() {
        return null;
    }

    @Override
    public void showErrorDialog() {
        // Despite the name, this opens a settings link and shows no dialog.
        handleLink(SettingsSection.FIRMWARE_UPDATE);
    }

    @Override
    public void dismissDialog() {
        // Despite the name, this continues to Wi-Fi selection and dismisses nothing.
        launchActivity(WifiSelectionActivity.class);
    }
}
