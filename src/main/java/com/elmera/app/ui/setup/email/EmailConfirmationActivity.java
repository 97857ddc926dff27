/*
 * Setup screen that waits for email confirmation through SetupPresenter. onCreate greets the user
 * by first name, reads the continue-verification flag and calls completeSetup. Each onStart then
 * takes one path: log in with a confirmation URL passed in the intent, refresh connection info
 * when continuing an earlier verification, or start polling. The presenter reports back through
 * setConnectionEnabled and showMessage, and leaving with back clears the stored flag.
 */
package com.elmera.app.ui.setup.email;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;

import app.base.view.BaseActivity;
import app.base.view.BasePresenter;
import com.elmera.android.R;
import app.setup.SetupPresenter;
import app.setup.SetupView;
import app.databinding.ActivityEmailConfirmationBinding;
import dagger.android.AndroidInjection;
import app.preferences.PreferenceStore;
import app.util.AnimationHelper;

public class EmailConfirmationActivity extends BaseActivity<ActivityEmailConfirmationBinding> implements SetupView {
    SetupPresenter presenter;
    PreferenceStore setupPreferences;

    // Existing monument flag
    private boolean existingMonument;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);

        binding.setViewModel(presenter);

        // Set first name
        binding.trailingLabel.setText(getString(R.string.setup_waiting_email_confirmation_title,
                presenter.getFirstNamePart()));

        // Check for existing monument flag
        existingMonument = setupPreferences.isContinueEmailVerification();

        // Complete the setup
        presenter.completeSetup();
    }

    @Override
    protected void onStart() {
        super.onStart();

        // The extra is read on every start, so a confirmation URL takes priority over the stored
        // flag each time the screen becomes visible.
        String confirmationUrl = getIntent().getStringExtra("arg_confirmation_url");
        if (confirmationUrl != null) {
            // Login with token
            presenter.loginWithToken(confirmationUrl);
        } else if (existingMonument) {
            presenter.refreshConnectionInfo();
        } else {
            presenter.startPolling();
        }
    }

    @Override
    public void setConnectionEnabled(boolean accessConfirmed) {
        // Fades the action container out over 300 ms, swaps in the confirmed texts and icons once
        // it is hidden, shows the action button, then fades it back in; the label text depends on
        // accessConfirmed.
        AnimationHelper.fadeViewWithDelay(binding.actionContainer, false, 300, 0, new AnimationHelper.EmptyAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                binding.trailingLabel.setText(R.string.setup_email_confirmed_title);
                binding.actionLabel.setText(accessConfirmed ? R.string.setup_existing_monument_access_confirmed : R.string.setup_email_confirmed_description);
                binding.trailingIcon.setImageResource(R.drawable.ic_mailbox_passive);
                binding.actionIcon.setImageResource(R.drawable.ic_check_circle_green);
                binding.actionButton.setVisibility(View.VISIBLE);
                AnimationHelper.fadeView(binding.actionContainer, true, 300);
            }
        });
    }

    @Override
    public void showMessage(String message) {
        // The presenter's text is placed inside the waiting-for-access description rather than
        // shown on its own.
        binding.actionLabel.setText(getString(R.string.setup_existing_monument_waiting_access_confirmation_description, message));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Clearing the flag means a later visit starts polling instead of refreshing connection
        // info, unless a confirmation URL is passed.
        setupPreferences.setContinueEmailVerification(false);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_email_confirmation;
    }

    @Override
    public BasePresenter<?> getPresenter() {
        return presenter;
    }
}
