/*
 * Callback for a firmware-update view that can postpone the update.
 */
package app.firmware;

import app.base.view.ActivityView;

public interface FirmwareUpdateCallback extends ActivityView {

    void onUpdateLater();

}
