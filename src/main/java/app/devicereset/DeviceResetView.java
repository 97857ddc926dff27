package app.devicereset;

import app.base.view.ActivityView;

/**
 * Screen callbacks for progress, error, success, and returning to the previous screen.
 */
public interface DeviceResetView extends ActivityView {
    void showProgress();

    void showError();

    void showSuccess();

    void navigateBack();
}
