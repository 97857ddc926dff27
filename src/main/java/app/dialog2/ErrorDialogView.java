package app.dialog2;

import app.base.view.BaseView;

/**
 * View contract for a two-button screen: one button opens the firmware-update link, the other
 * continues to Wi-Fi selection.
 */
public interface ErrorDialogView extends BaseView {
	void openFirmwareUpdate();

	void continueToWifiSelection();
}
