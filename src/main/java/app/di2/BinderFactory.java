package app.di2;

import app.preferences.PreferenceStore;
import app.util.MonumentApiClient;
import binder.BinderPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import viewmodel.ViewModelRegistry;

public final class BinderFactory implements Factory<BinderPresenter> {
  @Override
  public BinderPresenter get() {
    return provideBinder(null, null, null, null);
  }

  /**
   * The module and dependencies are passed in. createBinder itself pulls SetupViewModel from the
   * session registry.
   */
  public static BinderPresenter provideBinder(BinderModule module, MonumentApiClient core,
      PreferenceStore settings, ViewModelRegistry session) {
    // A null result is rejected with NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.createBinder(core, settings, session));
  }
}
