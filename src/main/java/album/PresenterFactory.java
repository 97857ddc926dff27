package album;

import android.content.Context;

import app.preferences.RealmQueries;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds a new AlbumContentProcessor on each get call.
 */
public final class PresenterFactory implements Factory<AlbumContentProcessor> {
    private final Provider<RealmQueries> repositoryProvider;

    private final Provider<Context> contextProvider;

    public PresenterFactory(Provider<RealmQueries> repositoryProvider, Provider<Context> contextProvider) {
        this.repositoryProvider = repositoryProvider;
        this.contextProvider = contextProvider;
    }

    public static PresenterFactory create(Provider<RealmQueries> repositoryProvider, Provider<Context> contextProvider) {
        return new PresenterFactory(repositoryProvider, contextProvider);
    }

    /**
     * Lets callers build the processor directly without going through providers.
     */
    public static AlbumContentProcessor newInstance(RealmQueries repository, Context context) {
        return new AlbumContentProcessor(repository, context);
    }

    @Override
    public AlbumContentProcessor get() {
        return newInstance(repositoryProvider.get(), contextProvider.get());
    }
}
