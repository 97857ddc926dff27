/*
 * Builds an AlbumPresenter on demand. get() resolves each of the eight providers in turn and
 * passes the values, in the same order, to the static provideAlbumPresenter, which delegates to
 * the module and rejects a null result. The factory holds no state besides the module and
 * providers, which are set once in the constructor. Every get() resolves each provider afresh, so
 * whether dependencies are shared across presenters is decided by their bindings, not here.
 */
package app.di2;

import album.AlbumContentProcessor;
import album.AlbumPresenter;
import app.config.UserStatus;
import app.content3.ItemRepository;
import app.preferences.PreferenceStore;
import app.preferences.RealmQueries;
import app.util.MonumentApiClient;
import viewmodel.ViewModelRegistry;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import photo.content.ContentsLoader;

/**
 * Dagger factory for AlbumPresenter, assembling eight dependencies through
 * AlbumPresenterModule.newAlbumPresenter.
 */
public final class ProvideAlbumPresenterFactory implements Factory<AlbumPresenter> {
  /**
   * This module's newAlbumPresenter does the actual construction. It is kept so the static method
   * can be called with it on every get().
   */
  private final AlbumPresenterModule module;

  private final Provider<MonumentApiClient> taskProvider;

  /**
   * The eight provider types here all differ, so passing a value into the wrong slot of
   * provideAlbumPresenter fails to compile.
   */
  private final Provider<RealmQueries> settingsProvider;

  private final Provider<AlbumContentProcessor> albumProcessorProvider;

  private final Provider<ContentsLoader> contentsLoaderProvider;

  private final Provider<ViewModelRegistry> registryProvider;

  /**
   * The ItemRepository comes from this provider as bound, not from AlbumPresenterModule.selectAlbumSharingRepository unless
   * the binding routes it there.
   */
  private final Provider<ItemRepository> sharingRepositoryProvider;

  private final Provider<UserStatus> statusProvider;

  private final Provider<PreferenceStore> storeProvider;

  /**
   * Only stores the module and providers; no dependency is resolved until get() is called.
   */
  public ProvideAlbumPresenterFactory(AlbumPresenterModule module, Provider<MonumentApiClient> taskProvider,
      Provider<RealmQueries> settingsProvider, Provider<AlbumContentProcessor> albumProcessorProvider,
      Provider<ContentsLoader> contentsLoaderProvider, Provider<ViewModelRegistry> registryProvider,
      Provider<ItemRepository> sharingRepositoryProvider, Provider<UserStatus> statusProvider,
      Provider<PreferenceStore> storeProvider) {
    this.module = module;
    this.taskProvider = taskProvider;
    this.settingsProvider = settingsProvider;
    this.albumProcessorProvider = albumProcessorProvider;
    this.contentsLoaderProvider = contentsLoaderProvider;
    this.registryProvider = registryProvider;
    this.sharingRepositoryProvider = sharingRepositoryProvider;
    this.statusProvider = statusProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public AlbumPresenter get() {
    // Java evaluates arguments left to right, so the providers are asked in this order. If one
    // throws, the build stops before any later provider is asked.
    return provideAlbumPresenter(module, taskProvider.get(), settingsProvider.get(), albumProcessorProvider.get(), contentsLoaderProvider.get(), registryProvider.get(), sharingRepositoryProvider.get(), statusProvider.get(), storeProvider.get());
  }

  /**
   * The provider order here must line up with the constructor and with newAlbumPresenter's
   * parameters. Same-typed slots would not be caught by the compiler.
   */
  public static ProvideAlbumPresenterFactory create(AlbumPresenterModule module,
      Provider<MonumentApiClient> taskProvider,
      Provider<RealmQueries> settingsProvider, Provider<AlbumContentProcessor> albumProcessorProvider,
      Provider<ContentsLoader> contentsLoaderProvider, Provider<ViewModelRegistry> registryProvider,
      Provider<ItemRepository> sharingRepositoryProvider, Provider<UserStatus> statusProvider,
      Provider<PreferenceStore> storeProvider) {
    // Equivalent to calling the constructor. It is a static entry point that takes the same
    // providers in the identical order.
    return new ProvideAlbumPresenterFactory(module, taskProvider, settingsProvider, albumProcessorProvider, contentsLoaderProvider, registryProvider, sharingRepositoryProvider, statusProvider, storeProvider);
  }

  /**
   * The registry is passed in rather than a GalleryViewModel; newAlbumPresenter looks up the view
   * model itself. A null presenter throws a NullPointerException.
   */
  public static AlbumPresenter provideAlbumPresenter(AlbumPresenterModule instance, MonumentApiClient uploadService,
      RealmQueries settingsService, AlbumContentProcessor albumProcessor,
      ContentsLoader fileDatabase, ViewModelRegistry viewModelRegistry, ItemRepository albumSharingRepository,
      UserStatus userSession, PreferenceStore storageAdapter) {
    // The eight values reach newAlbumPresenter in the order received. A null instance throws
    // NullPointerException before any presenter is built.
    return Preconditions.checkNotNullFromProvides(instance.newAlbumPresenter(uploadService, settingsService, albumProcessor, fileDatabase, viewModelRegistry, albumSharingRepository, userSession, storageAdapter));
  }
}
