/*
 * Builds a DownloadPresenter from an API client and a RealmQueries instance, constructing a new
 * presenter on every call of its single method.
 */
package app.di2;

import app.download.ui.DownloadPresenter;
import app.preferences.RealmQueries;
import app.util.MonumentApiClient;

public class DownloadPresenterModule {

  DownloadPresenter newDownloadPresenter(MonumentApiClient fileService, RealmQueries settingsService) {
    return new DownloadPresenter(fileService, settingsService);
  }

}
