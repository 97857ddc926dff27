/*
 * Adapts PhotoModule.resolvePhotoCache to Dagger's Factory interface to supply PhotosObservables.
 * get() resolves the ViewModelRegistry from locatorProvider on each call and passes it, with the
 * module, to the static providePhotosObservables. That method returns the module's result after
 * checkNotNullFromProvides.
 */
package app.di2;

import app.content.PhotosObservables;
import viewmodel.ViewModelRegistry;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PhotosObservablesFactory implements Factory<PhotosObservables> {
  private final PhotoModule module;

  private final Provider<ViewModelRegistry> locatorProvider;

  // Stores both references without checks; the registry is not touched until get().
  public PhotosObservablesFactory(
      PhotoModule module, Provider<ViewModelRegistry> locatorProvider) {
    this.module = module;
    this.locatorProvider = locatorProvider;
  }

  @Override
  public PhotosObservables get() {
    return providePhotosObservables(module, locatorProvider.get());
  }

  public static PhotosObservablesFactory create(
      PhotoModule module, Provider<ViewModelRegistry> locatorProvider) {
    return new PhotosObservablesFactory(module, locatorProvider);
  }

  // A null from the registry lookup throws here rather than reaching the injection site.
  public static PhotosObservables providePhotosObservables(
      PhotoModule module, ViewModelRegistry locator) {
    return Preconditions.checkNotNullFromProvides(
        module.resolvePhotoCache(locator));
  }
}
