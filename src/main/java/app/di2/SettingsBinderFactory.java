/*
 * Dagger factory supplying BinderSettings: get takes a ViewModelRegistry from its provider and
 * passes it to provideSettingsBinder, which calls BinderModule.lookupBinderSettings to read the
 * registry's BinderSettings entry.
 */
package app.di2;

import binder.BinderSettings;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import viewmodel.ViewModelRegistry;

public final class SettingsBinderFactory implements Factory<BinderSettings> {
  private final BinderModule module;

  private final Provider<ViewModelRegistry> sessionProvider;

  public SettingsBinderFactory(BinderModule module, Provider<ViewModelRegistry> sessionProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public BinderSettings get() {
    return provideSettingsBinder(module, sessionProvider.get());
  }

  public static SettingsBinderFactory create(BinderModule module,
      Provider<ViewModelRegistry> sessionProvider) {
    return new SettingsBinderFactory(module, sessionProvider);
  }

  public static BinderSettings provideSettingsBinder(BinderModule module, ViewModelRegistry session) {
    // If the lookup returns null, for example because the registry yields no BinderSettings,
    // checkNotNullFromProvides throws instead of passing null on.
    return Preconditions.checkNotNullFromProvides(module.lookupBinderSettings(session));
  }
}
