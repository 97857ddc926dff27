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
public final class FeedFactory implements Factory<FolderPresenter> {
  private final FolderModule module;

  private final Provider<MonumentApiClient> coreProvider;

  private final Provider<AlbumsProcessor> albumsProcessorProvider;

  public FeedFactory(FolderModule module, Provider<MonumentApiClient> coreProvider,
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

  public static FeedFactory create(FolderModule module, Provider<MonumentApiClient> coreProvider,
      Provider<AlbumsProcessor> albumsProcessorProvider) {
    return new FeedFactory(module, coreProvider, albumsProcessorProvider);
  }

  public static FolderPresenter provideFeed(FolderModule module, MonumentApiClient core,
      AlbumsProcessor albumsProcessor) {
    // A null from provideFolderRepository is rejected with NullPointerException, so dependents
    // never get null.
    return Preconditions.checkNotNullFromProvides(module.provideFolderRepository(core, albumsProcessor));
  }
}
