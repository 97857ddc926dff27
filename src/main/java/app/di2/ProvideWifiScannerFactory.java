/*
 * Static-only route to a WifiScanner. SessionFactoryModule.newSession receives the registry, pulls
 * a SetupViewModel from it and constructs the scanner, so the null check passes whenever that call
 * returns.
 */
package app.di2;

import app.factoryreset.WifiSetup;
import app.preferences.PreferenceStore;
import viewmodel.ViewModelRegistry;
import wifisetup.WifiScanner;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ProvideWifiScannerFactory implements Factory<WifiScanner> {
  public static WifiScanner provideWifiScanner(SessionFactoryModule instance, WifiSetup wifiSetup,
      PreferenceStore setupService, ViewModelRegistry flagList) {
    return Preconditions.checkNotNullFromProvides(instance.newSession(wifiSetup, setupService, flagList));
  }
}
