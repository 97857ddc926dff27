/*
 * Supplies AlbumsBindingState from AlbumFolderModule.provideAlbumsBindingState with no other
 * inputs. The module is stored once. get() and the static proxyProvide both run the module call,
 * and checkNotNullFromProvides turns a null result into a NullPointerException.
 */
package app.di2;

import app.albums.AlbumsBindingState;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Takes no providers; the value comes only from the module.
 */
public final class AlbumsBindingStateFactory implements Factory<AlbumsBindingState> {
    private final AlbumFolderModule module;

    public AlbumsBindingStateFactory(AlbumFolderModule albumFolderModule) {
        module = albumFolderModule;
    }

    public static AlbumsBindingStateFactory create(AlbumFolderModule albumFolderModule) {
        return new AlbumsBindingStateFactory(albumFolderModule);
    }

    /**
     * Calls the module with no arguments, so each call returns whatever AlbumFolderModule builds at
     * that moment.
     */
    public static AlbumsBindingState proxyProvide(AlbumFolderModule albumFolderModule) {
        return Preconditions.checkNotNullFromProvides(albumFolderModule.provideAlbumsBindingState());
    }

    /**
     * This factory applies no scoping of its own, so every get() repeats the module call.
     */
    @Override // javax.inject.Provider
    public AlbumsBindingState get() {
        return proxyProvide(module);
    }
}
