/*
 * Dagger factory that yields an AlbumCoverPresenter. It pulls an API client and an
 * AlbumContentProcessor from their providers and passes them to
 * ContentProcessingModule.provideContentService. Each get() asks both providers again, so whether
 * those values are shared depends on how the providers are bound.
 */
package app.di2;

import album.AlbumContentProcessor;
import app.albums2.AlbumCoverPresenter;
import app.util.MonumentApiClient;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideAlbumCoverPresenterFactory implements Factory<AlbumCoverPresenter> {
  private final ContentProcessingModule module;

  private final Provider<MonumentApiClient> taskProvider;

  private final Provider<AlbumContentProcessor> albumProcessorProvider;

  public ProvideAlbumCoverPresenterFactory(ContentProcessingModule module,
      Provider<MonumentApiClient> taskProvider,
      Provider<AlbumContentProcessor> albumProcessorProvider) {
    this.module = module;
    this.taskProvider = taskProvider;
    this.albumProcessorProvider = albumProcessorProvider;
  }

  @Override
  public AlbumCoverPresenter get() {
    // The client is resolved before the processor, which matches the parameter order of
    // provideContentService.
    return provideAlbumCoverPresenter(module, taskProvider.get(), albumProcessorProvider.get());
  }

  public static ProvideAlbumCoverPresenterFactory create(ContentProcessingModule module,
      Provider<MonumentApiClient> taskProvider,
      Provider<AlbumContentProcessor> albumProcessorProvider) {
    return new ProvideAlbumCoverPresenterFactory(module, taskProvider, albumProcessorProvider);
  }

  /**
   * Checks the module's result with checkNotNullFromProvides, which throws NullPointerException on
   * null, so a null presenter never reaches an injection site.
   */
  public static AlbumCoverPresenter provideAlbumCoverPresenter(ContentProcessingModule instance,
      MonumentApiClient uploadService, AlbumContentProcessor fileProcessor) {
    return Preconditions.checkNotNullFromProvides(instance.provideContentService(uploadService, fileProcessor));
  }
}
