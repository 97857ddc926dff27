package app.di2;

import app.editor.GalleryViewModel;
import viewmodel.ViewModelRegistry;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AccountProvider implements Factory<GalleryViewModel> {
  private final PlayerModule module;

  private final Provider<ViewModelRegistry> locatorProvider;

  public AccountProvider(
      PlayerModule module, Provider<ViewModelRegistry> locatorProvider) {
    this.module = module;
    this.locatorProvider = locatorProvider;
  }

  @Override
  public GalleryViewModel get() {
    return provideAccount(module, locatorProvider.get());
  }

  public static AccountProvider create(
      PlayerModule module, Provider<ViewModelRegistry> locatorProvider) {
    return new AccountProvider(module, locatorProvider);
  }

  // A null from provideGalleryViewModel raises an exception instead of being returned.
  public static GalleryViewModel provideAccount(
      PlayerModule module, ViewModelRegistry locator) {
    return Preconditions.checkNotNullFromProvides(
        module.provideGalleryViewModel(locator));
  }
}
