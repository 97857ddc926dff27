/*
 * Supplies ObservableHeaderState to Dagger by asking PlayerModule.provideTimelineState, which
 * looks the object up in a ViewModelRegistry by its class. get() resolves the registry from
 * locatorProvider and calls the static provideObservableHeaderState. Callers holding a registry
 * can call that method directly.
 */
package app.di2;

import app.photos.ObservableHeaderState;
import viewmodel.ViewModelRegistry;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ObservableHeaderStateFactory implements Factory<ObservableHeaderState> {
  private final PlayerModule module;

  private final Provider<ViewModelRegistry> locatorProvider;

  public ObservableHeaderStateFactory(
      PlayerModule module, Provider<ViewModelRegistry> locatorProvider) {
    this.module = module;
    this.locatorProvider = locatorProvider;
  }

  @Override
  public ObservableHeaderState get() {
    // The registry is resolved on each call, so the lookup always runs against whatever registry
    // the provider returns at that moment.
    return provideObservableHeaderState(module, locatorProvider.get());
  }

  public static ObservableHeaderStateFactory create(
      PlayerModule module, Provider<ViewModelRegistry> locatorProvider) {
    return new ObservableHeaderStateFactory(module, locatorProvider);
  }

  // checkNotNullFromProvides turns a null from provideTimelineState into an exception.
  public static ObservableHeaderState provideObservableHeaderState(
      PlayerModule module, ViewModelRegistry locator) {
    return Preconditions.checkNotNullFromProvides(
        module.provideTimelineState(locator));
  }
}
