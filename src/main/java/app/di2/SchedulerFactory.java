package app.di2;

import app.content3.ItemRepository;
import javax.inject.Provider;
import app.config.UserStatus;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the ItemRepository that AlbumModule2 builds from the user status.
 */
public final class SchedulerFactory implements Factory<ItemRepository> {
    private final AlbumModule2 module;

    private final Provider<UserStatus> userStatusProvider;

    public SchedulerFactory(AlbumModule2 albumModule2, Provider<UserStatus> provider) {
        module = albumModule2;
        userStatusProvider = provider;
    }

    public static SchedulerFactory create(AlbumModule2 albumModule2, Provider<UserStatus> provider) {
        return new SchedulerFactory(albumModule2, provider);
    }

    /**
     * The album folder presenter binding consumes this repository.
     */
    public static ItemRepository proxyProvide(AlbumModule2 albumModule2, UserStatus userStatus) {
        return Preconditions.checkNotNullFromProvides(albumModule2.provideAlbumSharingProvider(userStatus));
    }

    @Override // javax.inject.Provider
    public ItemRepository get() {
        return proxyProvide(module, userStatusProvider.get());
    }
}
