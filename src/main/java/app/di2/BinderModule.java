/*
 * Creates binder objects from a ViewModelRegistry: createBinder passes the registry's
 * SetupViewModel into a new BinderPresenter, while lookupBinderSettings returns the registry's
 * BinderSettings entry directly.
 */
package app.di2;

import app.preferences.PreferenceStore;
import app.util.MonumentApiClient;
import binder.BinderPresenter;
import binder.BinderSettings;
import setup.SetupViewModel;
import viewmodel.ViewModelRegistry;

public class BinderModule {

  public BinderPresenter createBinder(MonumentApiClient core, PreferenceStore settings,
      ViewModelRegistry session) {
    return new BinderPresenter(core, settings, session.get(SetupViewModel.class));
  }

  public BinderSettings lookupBinderSettings(ViewModelRegistry session) {
    return session.get(BinderSettings.class);
  }
}
