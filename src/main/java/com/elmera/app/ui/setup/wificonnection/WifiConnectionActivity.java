/*
 * Drives the screen that checks the server connection during setup. onCreate attaches this view to
 * the injected presenter and binds the presenter, the activity and the WifiPasswordActivity class
 * into the layout. A connection attempt starts on every resume and again when the no-access view
 * is tapped. The state callbacks swap texts, icons and visibilities, and a not-found result ends
 * in a dialog that moves on to the Wi-Fi password screen.
 */
package com.elmera.app.ui.setup.wificonnection;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.elmera.android.R;
import com.elmera.app.ui.setup.wifipassword.WifiPasswordActivity;
import com.elmera.app.widgets.dialogs.MonumentAlertDialog;

import app.base.view.BaseActivity;
import app.base.view.BasePresenter;
import app.databinding.NoAccessPointLayoutBinding;
import app.util.AnimationHelper;

import serversetup.ServerSetupPresenterImpl;
import serversetup.ServerSetupScreen;

import dagger.android.AndroidInjection;

public class WifiConnectionActivity extends BaseActivity<NoAccessPointLayoutBinding> implements ServerSetupScreen {

    ServerSetupPresenterImpl connectionPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);

        // Attaching here, in onCreate, comes before the first connectToServer call in onResume.
        connectionPresenter.attachView(this);

        binding.setItem(connectionPresenter);
        binding.setPlace(this);
        binding.setTargetClass(WifiPasswordActivity.class);
        // Tapping the no-access view that showConnectionError reveals retries through refresh.
        binding.noAccessView.setOnClickListener(view -> refresh());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including a return from another screen, so each return retries the
        // connection.
        connectionPresenter.connectToServer();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_wifi_connection;
    }

    @Override
    public BasePresenter<?> getPresenter() {
        return connectionPresenter;
    }

    @Override
    public void refresh() {
        connectionPresenter.connectToServer();
    }

    @Override
    public void showConnectionError() {
        binding.noAccessView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showConnecting() {
        binding.subtitleView.setText(R.string.setup_verifying_network_connection_title);
        binding.titleView.setText(R.string.setup_verifying_network_connection_description);
        binding.arrowView.setVisibility(View.VISIBLE);
        // The arrow is made visible before the 900 ms fade starts.
        AnimationHelper.fadeView(binding.arrowView, true, 900);
        binding.imageView.setColorFilter(ContextCompat.getColor(this, R.color.black));
    }

    @Override
    public void showDiscovering() {
        binding.subtitleView.setText(R.string.setup_network_connection_title);
        // The description string takes the presenter's server address as its format argument.
        binding.titleView.setText(getString(R.string.setup_network_connection_description, connectionPresenter.getServerAddress()));
        binding.animationView.setVisibility(View.VISIBLE);
        binding.iconView.setVisibility(View.GONE);
        // Discovering resets the state left by showConnectionError and showNotFound: the error
        // view and icon are hidden, and the container and animation are shown again.
        binding.noAccessView.setVisibility(View.GONE);
        binding.container.setVisibility(View.VISIBLE);
        binding.imageView.setColorFilter(ContextCompat.getColor(this, R.color.placeholderGray));
        binding.arrowView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showNotFound() {
        binding.animationView.setVisibility(View.GONE);
        binding.iconView.setVisibility(View.VISIBLE);
        binding.container.setVisibility(View.GONE);

        // The dialog is not cancellable; its positive button opens the password screen.
        new MonumentAlertDialog.Builder(this, "wrong_wifi_password_error")
                .setTitle(R.string.setup_wifi_password_wrong_dialog_description)
                .setCancelable(false)
                .setPositiveText(R.string.generic_ok)
                .setPositiveListener(dialog -> openWifiPassword(dialog))
                .build()
                .showIn(this);
    }

    private void openWifiPassword(DialogFragment dialog) {
        launchActivity(WifiPasswordActivity.class);
        // Finishing removes this screen from the back stack, so going back from the password
        // screen does not return here.
        finish();
    }
}
