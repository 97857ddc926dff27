/*
 * View contract for the Wi-Fi setup screen: showing scanned networks, completion and permission
 * prompts, on top of the inherited view methods.
 */
package wifisetup;

import java.util.List;

import app.setup.MessageView;

import app.refresh2.Refreshable;

public interface NoAccessPointListener extends MessageView, Refreshable
{

    void showWifiList(List<AccessPoint> ssids);

    void showSetupComplete();

    void showPermissionDenied();

    void showLocationPermissionRequest();
}
