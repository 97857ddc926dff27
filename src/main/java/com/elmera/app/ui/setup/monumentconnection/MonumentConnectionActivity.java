/*
 * Drives the device-search screen. onCreate injects the SetupPresenterImpl, shows a searching
 * state, requests Bluetooth and asks the presenter to check the connection. The SetupView methods
 * repaint the shared binding views for each state: found, not found, initial, no internet and
 * already set up. The already-set-up path posts a dialog 500 ms later through delayHandler, and
 * onStop cancels it. The dialog's button then leaves for a firmware link or for the first or
 * second connect-existing screen, depending on monument2Found and the current Wi-Fi state.
 */
package com.elmera.app.ui.setup.monumentconnection;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import app.base.view.BaseActivity;
import app.base.view.BasePresenter;
import app.databinding.SearchMonumentBinding;
import app.settings.SettingsSection;
import app.setup2.SetupPresenterImpl;
import app.setup2.SetupView;
import app.util.BluetoothHelper;
import dagger.android.AndroidInjection;
import com.elmera.android.R;
import com.elmera.app.ui.setup.existing.ConnectExistingActivity;
import com.elmera.app.ui.setup.v2.existing.ConnectExisting2Activity;
import com.elmera.app.widgets.dialogs.MonumentAlertDialog;

public class MonumentConnectionActivity extends BaseActivity<SearchMonumentBinding> implements
        SetupView {

    /**
     * Set by MonumentConnectionInjector during AndroidInjection.inject.
     */
    SetupPresenterImpl presenter;

    /**
     * Non-null only from showAlreadySetUp until onStop clears it.
     */
    private Handler delayHandler;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_monument_connection;
    }

    @Override
    public BasePresenter<?> getPresenter() {
        return presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection must come before binding.setViewModel and checkConnection, which both use
        // presenter.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        binding.setViewModel(presenter);

        // Starts in the searching state. INVISIBLE, unlike GONE, keeps the two buttons' space in
        // the layout.
        binding.searchView.showSearching();
        binding.subtitleText.setText(R.string.setup_monument_searching_title);
        binding.titleText.setText(R.string.setup_monument_searching_subtitle);
        binding.cancelButton.setVisibility(View.INVISIBLE);
        binding.confirmButton.setVisibility(View.INVISIBLE);

        // Bluetooth enable is requested before the presenter starts its connection check.
        BluetoothHelper.enableBluetooth(this);
        presenter.checkConnection();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The handler exists only after showAlreadySetUp. Clearing it means a later
        // showAlreadySetUp creates a fresh one.
        if (delayHandler != null) {
            // Drop the pending already-set-up dialog
            delayHandler.removeCallbacksAndMessages(null);
            delayHandler = null;
        }
    }

    @Override
    public void showFound() {
        // Passes false here and true in showNotFound; showConnectedState is the completion
        // callback, so the text changes only after the search view finishes.
        binding.searchView.finishSearch(false, this::showConnectedState);
    }

    @Override
    public void showNotFound() {
        // The error state reveals the title and both buttons that onCreate made invisible.
        binding.subtitleText.setText(R.string.setup_searching_monument_error_title);
        binding.titleText.setVisibility(View.VISIBLE);
        binding.titleText.setText(R.string.setup_searching_monument_error_description);
        binding.cancelButton.setVisibility(View.VISIBLE);
        binding.confirmButton.setVisibility(View.VISIBLE);
        binding.searchView.finishSearch(true, null);
    }

    @Override
    public void showAlreadySetUp(boolean monument2Found) {
        // The no-argument Handler posts to the Looper of the thread calling this method.
        delayHandler = new Handler();
        // The 500 ms delay lets the preceding
        // animation play first.
        delayHandler.postDelayed(() -> showAlreadySetupDialog(monument2Found), 500L);
    }

    /**
     * Opens the generic troubleshooting link.
     */
    @Override
    public void openTroubleshooting() {
        openUrlFromResource(R.string.generic_troubleshooting_link);
    }

    @Override
    public void showInitialState() {
        // Restores the same texts and hidden buttons as onCreate, but ends with showSuccess(null)
        // instead of showSearching.
        binding.subtitleText.setText(R.string.setup_monument_searching_title);
        binding.titleText.setText(R.string.setup_monument_searching_subtitle);
        binding.cancelButton.setVisibility(View.INVISIBLE);
        binding.confirmButton.setVisibility(View.INVISIBLE);
        binding.searchView.showSuccess(null);
    }

    @Override
    public void showNoInternet() {
        // Only the title text and status icon change; the subtitle keeps its previous text.
        binding.titleText.setText(R.string.setup_connected_to_monument_subtitle);
        binding.titleText.setVisibility(View.VISIBLE);
        binding.searchView.setStatusIcon(R.drawable.ic_monument_connection_check);
    }

    private void showConnectedState() {
        binding.subtitleText.setText(R.string.setup_connected_to_monument_title);
        binding.titleText.setVisibility(View.INVISIBLE);
    }

    /**
     * The title is chosen in order. monument2Found wins regardless of Wi-Fi. Otherwise a connected
     * Wi-Fi picks the v2 text, and if neither holds the plain text is used. For example, false
     * with Wi-Fi connected gives setup_new_monument_already_set_up_v2 and an OK button.
     */
    private void showAlreadySetupDialog(boolean monument2Found) {
        new MonumentAlertDialog.Builder(this, "monument_already_setup_error")
                .setTitle(monument2Found ? R.string.setup_new_monument_already_set_up_factory_version :
                        presenter.isWifiConnected() ? R.string.setup_new_monument_already_set_up_v2 :
                                R.string.setup_new_monument_already_set_up)
                .setPositiveText(monument2Found ? R.string.generic_more_info : R.string.generic_ok)
                .setPositiveListener(fragment -> navigateAfterSetupCheck(monument2Found, fragment))
                .build().showIn(this);
    }

    private void navigateAfterSetupCheck(boolean monument2Found, DialogFragment fragment) {
        // Branches in the same order as the dialog title, so the destination matches the text
        // shown.
        if (monument2Found) {
            handleLink(SettingsSection.FWUPDATE_APPMSG);
        } else {
            if (presenter.isWifiConnected()) {
                // isWifiConnected is queried again at tap time, not reused from when the dialog
                // was built.
                launchActivity(ConnectExisting2Activity.class);
            } else {
                launchActivity(ConnectExistingActivity.class);
            }
        }
        // Every branch finishes this screen, so Back does not return to the search.
        finish();
    }
}
