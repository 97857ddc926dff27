/*
 * Produces a SurprisePresenter by passing a PreferenceStore to
 * SettingsModule.provideSettingsRepository. The factory keeps the module and a Provider of the
 * store. get() resolves the store and calls the static provideSurprisePresenter, which returns the
 * module's result after the non-null check.
 */
package app.di2;

import app.preferences.PreferenceStore;
import app.surprise.SurprisePresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides a SurprisePresenter through SettingsModule from the preference store.
 */
public final class SurprisePresenterFactory implements Factory<SurprisePresenter> {
  private final SettingsModule module;

  /**
   * Source of the PreferenceStore handed to the module; it stays unresolved until get().
   */
  private final Provider<PreferenceStore> settingsProvider;

  public SurprisePresenterFactory(SettingsModule module, Provider<PreferenceStore> settingsProvider) {
    this.module = module;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public SurprisePresenter get() {
    // The settings provider is queried each call, so sharing depends on its scope.
    return provideSurprisePresenter(module, settingsProvider.get());
  }

  /**
   * Static equivalent of the constructor.
   */
  public static SurprisePresenterFactory create(SettingsModule module,
      Provider<PreferenceStore> settingsProvider) {
    return new SurprisePresenterFactory(module, settingsProvider);
  }

  public static SurprisePresenter provideSurprisePresenter(SettingsModule module, PreferenceStore settings) {
    // A null from provideSettingsRepository is rejected with NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideSettingsRepository(settings));
  }
}
