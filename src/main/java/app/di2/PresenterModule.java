/*
 * Creates a ServerSetupPresenterImpl, pulling its SetupViewModel out of the ViewModelRegistry.
 */
package app.di2;

import app.factoryreset.ClientSetup;
import app.factoryreset.WifiSetup;
import app.preferences.PreferenceStore;
import app.util.MonumentApiClient;
import serversetup.ServerSetupPresenterImpl;
import setup.SetupViewModel;
import viewmodel.ViewModelRegistry;

public class PresenterModule {

  public ServerSetupPresenterImpl createPresenter(PreferenceStore settings, MonumentApiClient core,
                                                  WifiSetup resetService, ClientSetup client, ViewModelRegistry session) {
    // The constructor takes the API client before the preference store, the reverse of this
    // method's parameter order, so the two are swapped here.
    return new ServerSetupPresenterImpl(core, settings, session.get(SetupViewModel.class), resetService, client);
  }
}
