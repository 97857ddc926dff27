package app.devicereset;

import app.setup.MessageView;

/**
 * Screen callbacks for the approved reset, a rejected serial, old firmware, and the restart.
 */
public interface DeviceResetView extends MessageView {
    void animateCompletion();

    void showInvalidSerialError();

    void showOldFirmwareWarning();

    void showRestartingDevice();
}
