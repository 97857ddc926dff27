/*
 * Supplies DailyPhotosViewState by asking PhotoModule.resolveUploadHandler to look it up in a
 * ViewModelRegistry. get() fetches the registry from its provider on each call and routes through
 * the static method that direct callers also use.
 */
package app.di2;

import app.content.DailyPhotosViewState;
import viewmodel.ViewModelRegistry;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DailyPhotosViewStateFactory implements Factory<DailyPhotosViewState> {
  private final PhotoModule module;

  // Read again on every get(), so a provider that returns a different registry changes which view
  // state is resolved.
  private final Provider<ViewModelRegistry> locatorProvider;

  public DailyPhotosViewStateFactory(
      PhotoModule module, Provider<ViewModelRegistry> locatorProvider) {
    this.module = module;
    this.locatorProvider = locatorProvider;
  }

  @Override
  public DailyPhotosViewState get() {
    return provideDailyPhotosViewState(module, locatorProvider.get());
  }

  public static DailyPhotosViewStateFactory create(
      PhotoModule module, Provider<ViewModelRegistry> locatorProvider) {
    return new DailyPhotosViewStateFactory(module, locatorProvider);
  }

  // A null from the registry lookup raises an exception here instead of being returned.
  public static DailyPhotosViewState provideDailyPhotosViewState(
      PhotoModule module, ViewModelRegistry locator) {
    return Preconditions.checkNotNullFromProvides(
        module.resolveUploadHandler(locator));
  }
}
