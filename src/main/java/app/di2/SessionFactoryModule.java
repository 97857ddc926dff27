/*
 * Assembles a WifiScanner. newSession looks up the SetupViewModel through getUserComponent and
 * constructs the scanner with it, the WifiSetup and the PreferenceStore, producing a new scanner
 * on every call.
 */
package app.di2;

import app.factoryreset.WifiSetup;
import app.preferences.PreferenceStore;
import setup.SetupViewModel;
import viewmodel.ViewModelRegistry;
import wifisetup.WifiScanner;

public class SessionFactoryModule {

  WifiScanner newSession(WifiSetup wifiSetup, PreferenceStore setupService,
      ViewModelRegistry flagList) {
    return new WifiScanner(wifiSetup, setupService, getUserComponent(flagList));
  }

  public SetupViewModel getUserComponent(ViewModelRegistry viewModelRegistry) {
    return viewModelRegistry.get(SetupViewModel.class);
  }

}
