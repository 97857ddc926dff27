package app.di2;

import app.dispatch.DispatcherLookup;
import viewmodel.ViewModelRegistry;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory for DispatcherLookup, produced by DispatcherModule.lookupHelper.
 */
public final class ProvideDispatcherLookupFactory implements Factory<DispatcherLookup> {
  private final DispatcherModule module;

  private final Provider<ViewModelRegistry> providerField;

  public ProvideDispatcherLookupFactory(DispatcherModule module,
      Provider<ViewModelRegistry> providerField) {
    this.module = module;
    this.providerField = providerField;
  }

  /**
   * Resolves the registry on every call before delegating.
   */
  @Override
  public DispatcherLookup get() {
    return provideDispatcherLookup(module, providerField.get());
  }

  public static ProvideDispatcherLookupFactory create(DispatcherModule module,
      Provider<ViewModelRegistry> providerField) {
    return new ProvideDispatcherLookupFactory(module, providerField);
  }

  /**
   * A null from lookupHelper throws a NullPointerException rather than being injected.
   */
  public static DispatcherLookup provideDispatcherLookup(DispatcherModule instance,
      ViewModelRegistry viewModelRegistry) {
    return Preconditions.checkNotNullFromProvides(instance.lookupHelper(viewModelRegistry));
  }
}
