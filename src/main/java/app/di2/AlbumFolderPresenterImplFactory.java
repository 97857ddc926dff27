/*
 * Builds AlbumFolderPresenterImpl for Dagger: get() resolves five dependency providers and passes
 * them, with the held module, to proxyProvide. proxyProvide calls provideAlbumFolderPresenter and
 * rejects a null result. The static create and proxyProvide forms let callers build the factory,
 * or the presenter itself, without an existing instance.
 */
package app.di2;

import app.albums.AlbumFolderPresenterImpl;
import app.albums.AlbumsProcessor;
import app.content3.ItemRepository;
import app.preferences.RealmQueries;
import app.util.MonumentApiClient;
import javax.inject.Provider;
import app.config.UserStatus;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the AlbumFolderPresenterImpl from AlbumFolderModule, combining the API client, albums
 * processor, realm queries, item repository and user status.
 */
public final class AlbumFolderPresenterImplFactory implements Factory<AlbumFolderPresenterImpl> {
    /**
     * The same module instance is used for every presenter this factory builds.
     */
    private final AlbumFolderModule module;

    /**
     * The five providers are held unresolved; none is asked for a value until get(), which calls
     * each one exactly once per presenter.
     */
    private final Provider<MonumentApiClient> apiClientProvider;

    private final Provider<AlbumsProcessor> albumsProcessorProvider;

    private final Provider<RealmQueries> realmQueriesProvider;

    private final Provider<ItemRepository> itemRepositoryProvider;

    private final Provider<UserStatus> userStatusProvider;

    /**
     * The constructor, create method and get() all keep the same provider order; reordering one
     * without the others would hand the wrong provider to a slot of the same type.
     */
    public AlbumFolderPresenterImplFactory(AlbumFolderModule albumFolderModule, Provider<MonumentApiClient> provider, Provider<AlbumsProcessor> provider2, Provider<RealmQueries> provider3, Provider<ItemRepository> provider4, Provider<UserStatus> provider5) {
        // The fields are final and assigned only here, so the wiring cannot change after
        // construction.
        module = albumFolderModule;
        apiClientProvider = provider;
        albumsProcessorProvider = provider2;
        realmQueriesProvider = provider3;
        itemRepositoryProvider = provider4;
        userStatusProvider = provider5;
    }

    public static AlbumFolderPresenterImplFactory create(AlbumFolderModule albumFolderModule, Provider<MonumentApiClient> provider, Provider<AlbumsProcessor> provider2, Provider<RealmQueries> provider3, Provider<ItemRepository> provider4, Provider<UserStatus> provider5) {
        // Takes its arguments in the same order as the constructor and adds nothing beyond it.
        return new AlbumFolderPresenterImplFactory(albumFolderModule, provider, provider2, provider3, provider4, provider5);
    }

    /**
     * Arguments go to the module in parameter order; the ItemRepository here is the same type that
     * AlbumFolderItemRepositoryFactory produces.
     */
    public static AlbumFolderPresenterImpl proxyProvide(AlbumFolderModule albumFolderModule, MonumentApiClient monumentApiClient, AlbumsProcessor albumsProcessor, RealmQueries realmQueries, ItemRepository itemRepository, UserStatus userStatus) {
        // checkNotNullFromProvides throws NullPointerException if the module returns null;
        // otherwise the presenter is returned as built.
        return Preconditions.checkNotNullFromProvides(albumFolderModule.provideAlbumFolderPresenter(monumentApiClient, albumsProcessor, realmQueries, itemRepository, userStatus));
    }

    @Override // javax.inject.Provider
    public AlbumFolderPresenterImpl get() {
        // All five providers are resolved on every call, so a new presenter is built each time.
        return proxyProvide(module, apiClientProvider.get(), albumsProcessorProvider.get(), realmQueriesProvider.get(), itemRepositoryProvider.get(), userStatusProvider.get());
    }
}
