/*
 * Presenter contract for the Wi-Fi setup screen, combining view binding, access-point item
 * handling and state callbacks with permission and disconnect actions.
 */
package wifisetup;

import app.factoryreset.ResetStateListener;

import app.base.view.ViewSource;

import actions.ActionHandler;

public interface NoAccessPointPresenter extends ViewSource<NoAccessPointListener>, ActionHandler<AccessPoint>, ResetStateListener
{
    void checkLocationPermission();

    void onPermissionDenied();

    void disconnect();
}
