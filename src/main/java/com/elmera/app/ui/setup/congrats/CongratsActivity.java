/*
 * Final setup screen: on creation it clears the stored device setup data, wires the button and
 * enqueues the auto upload trigger work when the user setting is enabled. Pressing the button
 * removes the shared SetupViewModel from the registry and then opens the main screen as a new
 * task.
 */
package com.elmera.app.ui.setup.congrats;

import android.os.Bundle;
import android.view.View;

import app.base.view.BaseActivity;
import app.base.view.BasePresenter;
import com.elmera.android.R;
import com.elmera.app.ui.main.MainActivity;
import com.elmera.app.upload.auto.AutoUploadTriggerWorker;
import app.databinding.ActionRowBinding;
import dagger.android.AndroidInjection;
import app.preferences.PreferenceStore;
import setup.SetupViewModel;
import viewmodel.ViewModelRegistry;

public class CongratsActivity extends BaseActivity<ActionRowBinding> {
    PreferenceStore setupPreferences;
    ViewModelRegistry viewModelRegistry;

    private void onFinishClicked(View ignored) {
        // Clear setup state
        viewModelRegistry.clear(SetupViewModel.class);

        launchActivityNewTask(MainActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection comes before super.onCreate, so both injected fields exist before they are
        // used below.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);

        // Clear setup preferences
        setupPreferences.clearDeviceSetup();

        // Set button click listener
        binding.button.setOnClickListener(this::onFinishClicked);

        if (setupPreferences.isUserEnabled()) {
            AutoUploadTriggerWorker.enqueueWork(this);
        }

        SetupViewModel viewModel = viewModelRegistry.get(SetupViewModel.class);

        // Marks the token as sent only when it is not yet marked and both the serial number and
        // the token are stored.
        if (!setupPreferences.isFcmTokenSent() && setupPreferences.getSerialNumber() != null && setupPreferences.getFcmToken() != null) {
            setupPreferences.setFcmTokenSent(true);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_congrats;
    }

    @Override
    public BasePresenter<?> getPresenter() {
        return null;
    }
}
