/*
 * Turns a ViewModelRegistry into a HelperSource. get() resolves providerField and forwards it with
 * the module to the static provideDispatcherLookup, which calls lookupHelper and refuses null. The
 * structure matches ProvideDispatcherHelperFactory, except that it calls lookupHelper instead of
 * createHelper.
 */
package app.di2;

import helper.HelperSource;
import viewmodel.ViewModelRegistry;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory for HelperSource, produced by DispatcherModule.lookupHelper.
 */
public final class ProvideDispatcherLookupFactory implements Factory<HelperSource> {
  private final DispatcherModule module;

  /**
   * Supplies the ViewModelRegistry and is asked again on every get().
   */
  private final Provider<ViewModelRegistry> providerField;

  public ProvideDispatcherLookupFactory(DispatcherModule module,
      Provider<ViewModelRegistry> providerField) {
    this.module = module;
    this.providerField = providerField;
  }

  @Override
  public HelperSource get() {
    return provideDispatcherLookup(module, providerField.get());
  }

  public static ProvideDispatcherLookupFactory create(DispatcherModule module,
      Provider<ViewModelRegistry> providerField) {
    return new ProvideDispatcherLookupFactory(module, providerField);
  }

  public static HelperSource provideDispatcherLookup(DispatcherModule instance,
      ViewModelRegistry viewModelRegistry) {
    // A null HelperSource from lookupHelper ends in NullPointerException rather than being
    // returned.
    return Preconditions.checkNotNullFromProvides(instance.lookupHelper(viewModelRegistry));
  }
}
