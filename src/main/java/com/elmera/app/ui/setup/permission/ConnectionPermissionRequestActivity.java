package com.elmera.app.ui.setup.permission;

import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;

import androidx.core.app.ActivityCompat;

import com.elmera.android.R;
import com.elmera.app.ui.setup.monumentconnection.MonumentConnectionActivity;
import com.elmera.app.widgets.dialogs.MonumentAlertDialog;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;

import app.base.view.BaseActivity;
import app.base.view.BasePresenter;
import app.config.UserStatus;
import app.databinding.ActivityConnectionPermissionRequestBinding;
import dagger.android.AndroidInjection;
import logging.Logger;
import app.permission.PermissionChecker;
import app.util.AnimationHelper;
import app.util.LocationSettingsChecker;

/**
 * Setup step that gets the nearby devices and location permissions and a location settings check,
 * then continues to the next step or back to the caller.
 */
public class ConnectionPermissionRequestActivity extends BaseActivity<ActivityConnectionPermissionRequestBinding> implements LocationSettingsChecker.LocationSettingsCallback {

    UserStatus userStatus;
    private Handler retryHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        requestPermissions();
    }

    /**
     * Launches permission request dialog.
     */
    private void requestPermissions() {
        // Below API 23 permissions are granted at install time, so there is nothing to ask for.
        if (Build.VERSION.SDK_INT >= 23) {

            if (Build.VERSION.SDK_INT >= 31) {
                // From API 31 the nearby devices permission is requested first; request code 300
                // routes its answer in onRequestPermissionsResult.
                if (PermissionChecker.hasBluetoothPermissions(this)) {
                    checkLocationEnabled();
                } else {
                    // asking for nearby devices permissions first
                    ActivityCompat.requestPermissions(this, PermissionChecker.getBluetoothPermissions(), 300);
                }
            } else {
                checkLocationSettings();
            }
        } else {

            // nothing to do here, this is <API23
            finishWithResult();
        }
    }

    private void checkLocationEnabled() {
        // After nearby devices is granted, location is still checked only when the attempt count
        // is exactly 1; any other count skips straight to finishing.
        if (userStatus.getAttemptCount() == 1) {
            checkLocationSettings();
        } else {
            finishWithResult();
        }
    }

    /**
     * Checks the location settings before progressing.
     */
    private void checkLocationSettings() {
        // Without location permission the container and button are shown, and the request happens
        // only when the user taps it.
        if (PermissionChecker.hasLocationPermissions(this)) {
            LocationSettingsChecker checker = new LocationSettingsChecker();
            checker.checkLocationSettings(this, this);
        } else {
            binding.container.setVisibility(View.VISIBLE);
            binding.button.setOnClickListener(this::onEnableClicked);
        }
    }

    private void onEnableClicked(View view) {
        requestLocationPermission();
    }

    /**
     * Requests location permission
     */
    private void requestLocationPermission() {
        // Request code 200 matches the location branch in onRequestPermissionsResult.
        ActivityCompat.requestPermissions(this, PermissionChecker.getLocationPermissions(), 200);
    }

    /**
     * Finishes activity result with the result code for next step to continue.
     */
    private void finishWithResult() {
        // A caller that used startActivityForResult gets RESULT_OK back; otherwise the flow moves
        // on to MonumentConnectionActivity itself.
        if (getCallingActivity() != null) {
            // returning to the caller for next step
            setResult(RESULT_OK);
        } else {
            launchActivity(MonumentConnectionActivity.class);
        }
        finish();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_connection_permission_request;
    }

    @Override
    public BasePresenter<?> getPresenter() {
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the one passed to startResolutionForResult in resolveApiException.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                // all good! let's proceed and finish
                finishWithResult();
            } else if (resultCode == RESULT_CANCELED) {
                // Posting defers the dialog until the activity has finished handling the result;
                // onStop removes the pending post.
                retryHandler = new Handler();
                retryHandler.post(this::showPermissionDenied);
            }
        }
    }

    /**
     * Shows the dialog for user explaining why the app cannot continue if the permission is denied.
     */
    private void showPermissionDenied() {
        // Not cancelable, and dismissing it finishes the activity, so a denial ends this step
        // without a result.
        new MonumentAlertDialog.Builder(this, "warning_permission")
                .setTitle(R.string.generic_permission_not_granted_dialog_description)
                .setCancelable(false)
                .setPositiveText(R.string.generic_ok)
                .setDismissListener(this::finish)
                .build()
                .showIn(this);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // An empty result array means the request was interrupted, and nothing is done then.
        if (requestCode == 200) {
            // If request is cancelled, the result arrays are empty.
            if (grantResults.length > 0) {
                // permission was granted, yay! Do the
                // location-related task you need to do.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED &&
                        grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    checkLocationSettings();
                } else {
                    // permission denied
                    retryHandler = new Handler();
                    retryHandler.post(this::showPermissionDenied);
                }
            }
        } else if (requestCode == 300) {
            // result of the nearby devices permission request
            if (grantResults.length > 0 &&
                    grantResults[0] == PackageManager.PERMISSION_GRANTED &&
                    grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                // permission was granted, yay!!
                checkLocationEnabled();
            } else {
                // permission denied
                retryHandler = new Handler();
                retryHandler.post(this::showPermissionDenied);

            }

        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Drops a pending dialog post so it is not shown after the activity has stopped.
        if (retryHandler != null) {
            retryHandler.removeCallbacksAndMessages(null);
            retryHandler = null;
        }
    }

    @Override
    public void onSettingsSatisfied() {
        finishWithResult();
    }

    /**
     * Resolves the location settings error by showing the system dialog.
     *
     * @param exception explaining what must be fixed
     */
    private void resolveApiException(ApiException exception) {
        try {
            // Show the dialog by calling startResolutionForResult(), and check the
            // result in onActivityResult().
            ResolvableApiException rae = (ResolvableApiException) exception;
            // Request code 1 brings the outcome back to onActivityResult.
            rae.startResolutionForResult(this, 1);
        } catch (IntentSender.SendIntentException | ClassCastException e) {
            // If the exception is not resolvable or the intent cannot be sent, it is only logged
            // and the screen stays as it is.
            Logger.logError(e);
        }
    }

    @Override
    public void onSettingsFailed(ApiException exception) {
        // Location settings are not satisfied, but this can be fixed
        // by showing the user a dialog.
        binding.container.setVisibility(View.VISIBLE);

        // The container fades out, its text and click action are swapped, and then it fades back
        // in, each fade taking 300 ms.
        AnimationHelper.fadeViewWithDelay(binding.container, false, 300, 0, new AnimationHelper.EmptyAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                binding.subtitle.setText(R.string.setup_monument_searching_location_info_permission_title);
                binding.title.setText(R.string.setup_monument_searching_location_info_permission_description);
                // The button then opens the system resolution dialog for this exception, not the
                // permission request.
                binding.button.setOnClickListener(view -> resolveFromClick(exception, view));
                AnimationHelper.fadeView(binding.container, true, 300);
            }

            private void resolveFromClick(ApiException exception, View view) {
                resolveApiException(exception);
            }
        });

    }
}
