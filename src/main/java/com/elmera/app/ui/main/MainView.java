/*
 * The calls MainPresenter makes on its view: connection status, refresh, changelog.
 */
package com.elmera.app.ui.main;

import app.base.view.ActivityView;

public interface MainView extends ActivityView {

    void setConnectionStatus(String connectionStatus);

    void refreshContent();

    void showChangelog();

}
