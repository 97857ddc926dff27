/*
 * Runs the new-device signup form. onCreate injects the presenter, view model and preferences,
 * binds them to the form and clears the connect-to-existing flag. It also builds a Wi-Fi state
 * receiver that shows or hides the form as connectivity changes. The receiver is registered in
 * onResume and unregistered in onPause. The presenter reports validation results and signup errors
 * through the SignupView methods; an existing-email error offers a switch to
 * ConnectExistingActivity.
 */
package com.elmera.app.ui.setup.newdevice;

import signup.SignupPresenterImpl;
import signup.SignupView;
import signup.SignupViewModel;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import app.base.view.BaseActivity;
import app.base.view.BasePresenter;
import app.databinding.EditFormBinding;
import app.preferences.PreferenceStore;
import app.util.KeyboardUtils;
import app.util.NetworkUtils;
import dagger.android.AndroidInjection;
import com.elmera.android.R;
import com.elmera.app.ui.setup.existing.ConnectExistingActivity;
import com.elmera.app.widgets.dialogs.MonumentAlertDialog;
import validation.PasswordValidationResult;

public class NewDeviceSetupActivity extends BaseActivity<EditFormBinding> implements
        SignupView {

    /**
     * The three package-private fields are set by NewDeviceSetupInjector during
     * AndroidInjection.inject.
     */
    SignupPresenterImpl presenter;
    SignupViewModel signupViewModel;
    PreferenceStore preferences;

    /**
     * Both are created once in onCreate and reused on every onResume registration.
     */
    private BroadcastReceiver networkReceiver;
    private IntentFilter networkFilter;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_new_device;
    }

    @Override
    public BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        // The view model supplies field values, the presenter supplies labels and the activity
        // serves as the form handler.
        binding.setFieldValue(signupViewModel);
        binding.setFieldLabel(presenter);
        binding.setForm(this);
        // Records the new-device path; ConnectExistingActivity sets the same flag to true.
        preferences.setConnectToExisting(false);
        // Must run in onCreate because onResume registers these fields, and onCreate always comes
        // first.
        registerNetworkReceiver();
        // The initial visibility comes from a direct network check rather than waiting for a
        // broadcast.
        setInputVisible(NetworkUtils.isNetworkAvailable(this));
    }

    private void setInputVisible(boolean visible) {
        // When visible, the form is shown, the email field gets focus and the keyboard, and the
        // divider is removed. When hidden, the keyboard is dismissed before the form goes away and
        // the divider appears.
        if (visible) {
            binding.rootLayout.setVisibility(View.VISIBLE);
            binding.emailField.requestFocus();
            KeyboardUtils.showKeyboardDelayed(binding.emailField);
            binding.divider.setVisibility(View.GONE);
        } else {
            KeyboardUtils.hideKeyboardDelayed(binding.emailField);
            binding.rootLayout.setVisibility(View.GONE);
            binding.divider.setVisibility(View.VISIBLE);
        }
    }

    private void registerNetworkReceiver() {
        networkFilter = new IntentFilter();
        networkFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);

        networkReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                // Only the Wi-Fi network state action is registered, so other connectivity changes
                // do not toggle the form.
                if (action.equals(WifiManager.NETWORK_STATE_CHANGED_ACTION)) {
                    NetworkInfo info = intent
                            .getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                    boolean isConnected = info.isConnected();
                    // Connected shows the form and disconnected hides it, through the same path
                    // onCreate uses.
                    setInputVisible(isConnected);
                }
            }
        };
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with the registration in onResume, so each unregister matches exactly one prior
        // register.
        unregisterReceiver(networkReceiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        registerReceiver(networkReceiver, networkFilter);
    }

    @Override
    public void showPasswordValidation(PasswordValidationResult result) {
        // Only EMPTY sets a message; every other result sets null, clearing any earlier message.
        switch (result) {
            case EMPTY:
                signupViewModel.emailMessage.set(getString(R.string.generic_empty_name_error_title));
                break;
            default:
                signupViewModel.emailMessage.set(null);
        }
    }

    @Override
    public void showSignupError() {
        // The positive button moves to the existing-device flow, while the message action clears
        // the email field and keeps the user here.
        new MonumentAlertDialog.Builder(this, "existing_user_error")
                .setTitle(R.string.setup_user_registration_existing_email_warning_description).setVertical()
                .setMessage(R.string.setup_user_registration_existing_email_warning_change_email)
                .setPositiveText(R.string.setup_user_registration_existing_email_warning_existing_monument)
                .setPositiveListener(fragment -> openExistingConnect(fragment)).setMessageListener(fragment -> clearEmailField(fragment)).build().showIn(this);
    }

    private void clearEmailField(DialogFragment fragment) {
        // Empties the email value and reopens the keyboard on the email field so a new address can
        // be typed.
        signupViewModel.email.set("");
        KeyboardUtils.showKeyboardDelayed(binding.emailField);
    }

    private void openExistingConnect(DialogFragment fragment) {
        launchActivity(ConnectExistingActivity.class);
        // Finishing means Back from the existing-device screen does not return to this form.
        finish();
    }

    @Override
    public void showEmailValidation(PasswordValidationResult result) {
        // Only INVALID sets a message; any other result clears it to null.
        switch (result) {
            case INVALID:
                signupViewModel.passwordMessage.set(getString(R.string.setup_user_registration_invalid_email_error));
                break;
            default:
                signupViewModel.passwordMessage.set(null);
        }
    }
}
