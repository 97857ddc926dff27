package app.firmware;

import com.elmera.app.ui.setup.firmwareupdate.FirmwareUpdateRequiredActivity;

/**
 * Static setter that gives the activity its presenter.
 */
public final class FirmwareUpdateRequiredActivityBinding {

    public static void bindState(FirmwareUpdateRequiredActivity view, FirmwareUpdatePresenter value) {
        view.presenter = value;
    }

}
