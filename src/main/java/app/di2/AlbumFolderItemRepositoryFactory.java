/*
 * Dagger factory for ItemRepository: get() resolves UserStatus and passes it, with the held
 * AlbumFolderModule, to proxyProvide, which calls provideAlbumSharingProvider. That method returns
 * a server-backed provider when email confirmation is needed and a Realm repository otherwise.
 */
package app.di2;

import app.content3.ItemRepository;
import javax.inject.Provider;
import app.config.UserStatus;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the ItemRepository that AlbumFolderModule builds from the user status.
 */
public final class AlbumFolderItemRepositoryFactory implements Factory<ItemRepository> {
    private final AlbumFolderModule module;

    private final Provider<UserStatus> userStatusProvider;

    public AlbumFolderItemRepositoryFactory(AlbumFolderModule albumFolderModule, Provider<UserStatus> provider) {
        module = albumFolderModule;
        userStatusProvider = provider;
    }

    public static AlbumFolderItemRepositoryFactory create(AlbumFolderModule albumFolderModule, Provider<UserStatus> provider) {
        return new AlbumFolderItemRepositoryFactory(albumFolderModule, provider);
    }

    /**
     * The album folder presenter binding consumes this repository.
     */
    public static ItemRepository proxyProvide(AlbumFolderModule albumFolderModule, UserStatus userStatus) {
        // A null from the module throws NullPointerException here; the module's own flag check
        // decides which repository type comes back, and it is built new on each call.
        return Preconditions.checkNotNullFromProvides(albumFolderModule.provideAlbumSharingProvider(userStatus));
    }

    @Override // javax.inject.Provider
    public ItemRepository get() {
        return proxyProvide(module, userStatusProvider.get());
    }
}
