package app.albums;

import app.config.UserStatus;
import app.preferences.PreferenceStore;

/**
 * Builds an AlbumsProcessor from two providers; each get() pulls fresh values from both providers
 * and returns a new processor.
 */
public final class AlbumFolderPresenterFactory implements dagger.internal.Factory<AlbumsProcessor> {
    private final javax.inject.Provider<PreferenceStore> viewProvider;
    private final javax.inject.Provider<UserStatus> repositoryProvider;

    public AlbumFolderPresenterFactory(javax.inject.Provider<PreferenceStore> viewProvider, javax.inject.Provider<UserStatus> repositoryProvider) {
        this.viewProvider = viewProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public AlbumsProcessor get() {
        return newInstance(viewProvider.get(), repositoryProvider.get());
    }

    public static AlbumFolderPresenterFactory create(javax.inject.Provider<PreferenceStore> viewProvider, javax.inject.Provider<UserStatus> repositoryProvider) {
        return new AlbumFolderPresenterFactory(viewProvider, repositoryProvider);
    }

    /**
     * The argument order must match the AlbumsProcessor constructor: preferences first, user
     * status second.
     */
    public static AlbumsProcessor newInstance(PreferenceStore view, UserStatus repository) {
        return new AlbumsProcessor(view, repository);
    }
}
