/*
 * Builds a FirmwareUpdatePresenter by passing the API client, preference store and connection
 * manager provider to its constructor in that same order.
 */
package app.di2;

import app.firmware.FirmwareUpdatePresenter;
import app.preferences.PreferenceStore;
import app.util.MonumentApiClient;
import connection.ConnectionManagerProvider;

public class AdapterModule {

  FirmwareUpdatePresenter createAdapter(MonumentApiClient core, PreferenceStore settings,
      ConnectionManagerProvider client) {
    return new FirmwareUpdatePresenter(core, settings, client);
  }
}
