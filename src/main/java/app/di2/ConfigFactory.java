package app.di2;

import app.albums.AlbumsBindingState;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Takes no providers; the value comes only from the module.
 */
public final class ConfigFactory implements Factory<AlbumsBindingState> {
    private final AlbumModule2 module;

    public ConfigFactory(AlbumModule2 albumModule2) {
        module = albumModule2;
    }

    public static ConfigFactory create(AlbumModule2 albumModule2) {
        return new ConfigFactory(albumModule2);
    }

    /**
     * Calls the module with no arguments, so each call returns whatever AlbumModule2 builds at
     * that moment.
     */
    public static AlbumsBindingState proxyProvide(AlbumModule2 albumModule2) {
        return Preconditions.checkNotNullFromProvides(albumModule2.provideAlbumCacheHelper());
    }

    @Override // javax.inject.Provider
    public AlbumsBindingState get() {
        return proxyProvide(module);
    }
}
