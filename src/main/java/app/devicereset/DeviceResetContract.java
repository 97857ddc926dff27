package app.devicereset;

import app.base.view.ViewSource;

/**
 * Presenter contract for reset verification: confirm, resend, and read the verification code.
 */
public interface DeviceResetContract extends ViewSource<DeviceResetView> {
    void onConfirm();

    void onResend();

    String getVerificationCode();
}
