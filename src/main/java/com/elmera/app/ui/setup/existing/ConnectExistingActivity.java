/*
 * Shows the screen for connecting to an already set-up device and forwards touch gestures to the
 * injected presenter. Dagger fills the presenter and preferences fields in onCreate, and the
 * binding then exposes the presenter as its view model. The presenter calls back through
 * ConnectExistingView: it either shows a warning that leads to new-device setup or opens the user
 * list.
 */
package com.elmera.app.ui.setup.existing;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;

import androidx.fragment.app.DialogFragment;

import app.base.view.BaseActivity;
import app.base.view.BasePresenter;
import app.databinding.SingleViewBinding;
import app.preferences.PreferenceStore;
import com.elmera.android.R;
import com.elmera.app.ui.setup.newdevice.NewDeviceSetupActivity;
import com.elmera.app.ui.setup.userlist.UserListActivity;
import com.elmera.app.widgets.dialogs.MonumentAlertDialog;
import com.elmera.commons.model.users.User;

import java.util.ArrayList;

import connectexisting.ConnectExistingPresenter;
import connectexisting.ConnectExistingView;
import dagger.android.AndroidInjection;

public class ConnectExistingActivity extends BaseActivity<SingleViewBinding> implements ConnectExistingView {

    ConnectExistingPresenter presenter;
    PreferenceStore preferences;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_connect_existing;
    }

    @Override
    public BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Fills presenter and preferences through ConnectExistingInjector. binding.setViewModel
        // and the preference write below would otherwise read null fields.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        binding.setViewModel(presenter);
        // Marks the existing-device path; NewDeviceSetupActivity sets the same flag to false.
        preferences.setConnectToExisting(true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The masked action drops the pointer index, so multi-finger lifts compare as
        // ACTION_POINTER_UP.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_UP:
                presenter.onTouchEnded();
                break;
            // getPointerCount still includes the finger being lifted. With two fingers down and
            // one lifted it returns 2, so onSecondFingerLifted runs; with three or more down the
            // else branch runs.
            case MotionEvent.ACTION_POINTER_UP: {
                if (event.getPointerCount() == 2) {
                    presenter.onSecondFingerLifted();
                } else {
                    presenter.onFirstFingerLifted();
                }
                break;
            }
        }
        // The presenter hooks do not consume the event, and the base handling still decides the
        // return value.
        return super.onTouchEvent(event);
    }

    @Override
    public void showNoUsersWarning() {
        // The positive button opens new-device setup without finishing this activity, so Back
        // returns here.
        new MonumentAlertDialog.Builder(this, "new_setup_required")
                .setTitle(R.string.setup_existing_monument_no_users_warning_description)
                .setPositiveText(R.string.setup_existing_monument_no_users_warning_title)
                .setPositiveListener(fragment -> openNewDeviceSetup(fragment))
                .build().showIn(this);
    }

    private void openNewDeviceSetup(DialogFragment fragment) {
        startActivity(new Intent(this, NewDeviceSetupActivity.class));
    }

    @Override
    public void showUserList(ArrayList<User> users, boolean autoLogin) {
        // Hands the presenter's user list and autoLogin flag straight to UserListActivity.start.
        UserListActivity.start(this, users, autoLogin);
    }
}
