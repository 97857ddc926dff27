/*
 * Produces a HeaderViewModel from ExporterModule.createExportService, given a ViewModelRegistry.
 * The instance path gets the registry from sessionProvider on each get() and passes it to
 * provideHeaderViewModel. Callers that already hold a registry can use that static path directly.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.persons.HeaderViewModel;
import javax.inject.Provider;
import viewmodel.ViewModelRegistry;

/**
 * Provides a HeaderViewModel through ExporterModule from the session registry.
 */
public final class HeaderViewModelFactory implements Factory<HeaderViewModel> {
  private final ExporterModule module;

  /**
   * Supplies the ViewModelRegistry that is passed to createExportService.
   */
  private final Provider<ViewModelRegistry> sessionProvider;

  public HeaderViewModelFactory(ExporterModule module, Provider<ViewModelRegistry> sessionProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public HeaderViewModel get() {
    // The registry is fetched on every get(), so the result follows whatever that provider
    // returns.
    return provideHeaderViewModel(module, sessionProvider.get());
  }

  /**
   * Equivalent to the constructor; the provider stays unresolved until get().
   */
  public static HeaderViewModelFactory create(ExporterModule module,
      Provider<ViewModelRegistry> sessionProvider) {
    return new HeaderViewModelFactory(module, sessionProvider);
  }

  public static HeaderViewModel provideHeaderViewModel(ExporterModule module, ViewModelRegistry session) {
    // A null from createExportService throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.createExportService(session));
  }
}
