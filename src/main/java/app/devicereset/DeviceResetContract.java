package app.devicereset;

import app.base.view.ViewSource;

/**
 * Presenter contract for reset verification: finish, the stored email, and the Bluetooth reset.
 */
public interface DeviceResetContract extends ViewSource<DeviceResetView> {
    void onResetFinished();

    String getStoredValue();

    void startScan();
}
