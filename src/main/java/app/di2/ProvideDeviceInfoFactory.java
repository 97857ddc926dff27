/*
 * Dagger factory for DeviceInfoProvider that needs no other dependencies: get calls
 * provideDeviceInfo, which asks CloudConnectViewModelModule.provideDeviceInfo and throws rather
 * than returning null.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import deviceinfo.DeviceInfoProvider;

public final class ProvideDeviceInfoFactory implements Factory<DeviceInfoProvider> {
  private final CloudConnectViewModelModule module;

  public ProvideDeviceInfoFactory(CloudConnectViewModelModule module) {
    this.module = module;
  }

  @Override
  public DeviceInfoProvider get() {
    return provideDeviceInfo(module);
  }

  public static DeviceInfoProvider provideDeviceInfo(CloudConnectViewModelModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideDeviceInfo());
  }
}
