package serversetup;

import app.base.view.ActivityView;

import app.refresh2.Refreshable;

/**
 * Screen for finding and connecting to the server during setup.
 */
public interface ServerSetupScreen extends ActivityView, Refreshable {
    void showConnecting();

    void showDiscovering();

    void showNotFound();

    void showConnectionError();
}
