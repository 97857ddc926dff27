/*
 * View contract for server setup: connecting, discovering, not found and connection error states.
 */
package serversetup;

import app.setup.MessageView;

import app.refresh2.Refreshable;

public interface ServerSetupScreen extends MessageView, Refreshable {
    void showConnecting();

    void showDiscovering();

    void showNotFound();

    void showConnectionError();
}
