/*
 * Binds the album-picker FolderPresenter, which FolderModule.provideFolderRepository builds from
 * the API client and the AlbumsProcessor. get() fetches both dependencies from stored providers
 * and calls the static provideFeed, which also works with values that are already resolved. On
 * either path, a null from the module throws NullPointerException.
 */
package app.di2;

import app.album.picker.FolderPresenter;
import app.albums.AlbumsProcessor;
import app.util.MonumentApiClient;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds a FolderPresenter through FolderModule from the API client and the albums processor.
 */
public final class FolderModulePresenterFactory implements Factory<FolderPresenter> {
  private final FolderModule module;

  private final Provider<MonumentApiClient> coreProvider;

  private final Provider<AlbumsProcessor> albumsProcessorProvider;

  public FolderModulePresenterFactory(FolderModule module, Provider<MonumentApiClient> coreProvider,
      Provider<AlbumsProcessor> albumsProcessorProvider) {
    this.module = module;
    this.coreProvider = coreProvider;
    this.albumsProcessorProvider = albumsProcessorProvider;
  }

  @Override
  public FolderPresenter get() {
    // Both providers are resolved on each get(), in the order core then albumsProcessor.
    return provideFeed(module, coreProvider.get(), albumsProcessorProvider.get());
  }

  /**
   * Only stores the providers. Resolving them waits until get(), so creating the factory does not
   * touch the client or the processor.
   */
  public static FolderModulePresenterFactory create(FolderModule module, Provider<MonumentApiClient> coreProvider,
      Provider<AlbumsProcessor> albumsProcessorProvider) {
    return new FolderModulePresenterFactory(module, coreProvider, albumsProcessorProvider);
  }

  public static FolderPresenter provideFeed(FolderModule module, MonumentApiClient core,
      AlbumsProcessor albumsProcessor) {
    // A null from provideFolderRepository is rejected with NullPointerException, so dependents
    // never get null.
    return Preconditions.checkNotNullFromProvides(module.provideFolderRepository(core, albumsProcessor));
  }
}
