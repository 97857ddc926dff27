/*
 * Presents the no-HDMI-connection screen as an ErrorDialogView. The binding's model is this
 * activity, so the layout's buttons call its two actions directly; no presenter is involved.
 */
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
 * The layout's two dialog-style buttons call this view. openFirmwareUpdate opens the firmware-update
 * link and continueToWifiSelection moves on to Wi-Fi selection.
 */
public class HdmiNoConnectionActivity extends BaseActivity<ActivityHdmiNoConnectionBinding>
        implements ErrorDialogView {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Binding this activity as the model is what lets the layout reach openFirmwareUpdate and
        // continueToWifiSelection.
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
    public void openFirmwareUpdate() {
        // Delegates to handleLink with the FIRMWARE_UPDATE settings section.
        handleLink(SettingsSection.FIRMWARE_UPDATE);
    }

    @Override
    public void continueToWifiSelection() {
        // Starts Wi-Fi selection without finishing, so Back returns to this screen.
        launchActivity(WifiSelectionActivity.class);
    }
}
