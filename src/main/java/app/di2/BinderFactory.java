/*
 * Supplies BinderPresenter instances through Dagger's Factory interface: get pulls one value from
 * each of the three providers and hands them, with the module, to provideBinder, which delegates
 * construction to BinderModule.createBinder.
 */
package app.di2;

import app.preferences.PreferenceStore;
import app.util.MonumentApiClient;
import binder.BinderPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import viewmodel.ViewModelRegistry;

public final class BinderFactory implements Factory<BinderPresenter> {
  private final BinderModule module;
  private final Provider<MonumentApiClient> coreProvider;
  private final Provider<PreferenceStore> settingsProvider;
  private final Provider<ViewModelRegistry> sessionProvider;

  public BinderFactory(BinderModule module, Provider<MonumentApiClient> coreProvider,
      Provider<PreferenceStore> settingsProvider, Provider<ViewModelRegistry> sessionProvider) {
    this.module = module;
    this.coreProvider = coreProvider;
    this.settingsProvider = settingsProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public BinderPresenter get() {
    // Every call asks each provider again, so whether two presenters share a client, store or
    // registry depends on the providers passed in.
    return provideBinder(module, coreProvider.get(), settingsProvider.get(), sessionProvider.get());
  }

  public static BinderPresenter provideBinder(BinderModule module, MonumentApiClient core,
      PreferenceStore settings, ViewModelRegistry session) {
    // checkNotNullFromProvides throws if createBinder returns null, so get never hands null to its
    // caller.
    return Preconditions.checkNotNullFromProvides(module.createBinder(core, settings, session));
  }
}
