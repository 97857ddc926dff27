/*
 * Builds SelectContentProcessor objects for injection. The factory keeps a PhotoModule and two
 * Providers, and each get() resolves a Context and a PreferenceStore and routes them through the
 * static provideSelectContentProcessor. That method delegates to the module and rejects a null.
 * Callers that already hold the Context and the store can use the static form and skip the
 * providers.
 */
package app.di2;

import android.content.Context;
import app.content.SelectContentProcessor;
import app.preferences.PreferenceStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SelectContentProcessorFactory implements Factory<SelectContentProcessor> {
  private final PhotoModule module;

  private final Provider<Context> contextProvider;

  // Stays unresolved until get(), so which PreferenceStore is supplied depends on whatever scope
  // backs this provider.
  private final Provider<PreferenceStore> configProvider;

  public SelectContentProcessorFactory(
      PhotoModule module,
      Provider<Context> contextProvider,
      Provider<PreferenceStore> configProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.configProvider = configProvider;
  }

  @Override
  public SelectContentProcessor get() {
    // The Context is resolved before the PreferenceStore, matching the module's parameter order.
    return provideSelectContentProcessor(module, contextProvider.get(), configProvider.get());
  }

  public static SelectContentProcessorFactory create(
      PhotoModule module,
      Provider<Context> contextProvider,
      Provider<PreferenceStore> configProvider) {
    return new SelectContentProcessorFactory(module, contextProvider, configProvider);
  }

  // Delegates to PhotoModule.provideSelectContentProcessor, which builds a new processor each time, and
  // throws if the result is null.
  public static SelectContentProcessor provideSelectContentProcessor(
      PhotoModule module, Context context, PreferenceStore config) {
    return Preconditions.checkNotNullFromProvides(
        module.provideSelectContentProcessor(context, config));
  }
}
