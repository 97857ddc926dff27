/*
 * Wires AlbumContentProcessor into Dagger. The component keeps the factory made by create. Each
 * get pulls the current RealmQueries and Context from their providers and passes them to
 * newInstance, the one place where the constructor is called.
 */
package album;

import android.content.Context;

import app.preferences.RealmQueries;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds a new AlbumContentProcessor on each get call.
 */
public final class AlbumContentProcessorFactory implements Factory<AlbumContentProcessor> {
    /**
     * This provider is asked again on every get, so its scope decides whether processors share one
     * RealmQueries.
     */
    private final Provider<RealmQueries> repositoryProvider;

    private final Provider<Context> contextProvider;

    public AlbumContentProcessorFactory(Provider<RealmQueries> repositoryProvider, Provider<Context> contextProvider) {
        this.repositoryProvider = repositoryProvider;
        this.contextProvider = contextProvider;
    }

    public static AlbumContentProcessorFactory create(Provider<RealmQueries> repositoryProvider, Provider<Context> contextProvider) {
        return new AlbumContentProcessorFactory(repositoryProvider, contextProvider);
    }

    /**
     * Lets callers build the processor directly without going through providers.
     */
    public static AlbumContentProcessor newInstance(RealmQueries repository, Context context) {
        return new AlbumContentProcessor(repository, context);
    }

    @Override
    public AlbumContentProcessor get() {
        // The providers are read in constructor order: the repository first, then the context.
        return newInstance(repositoryProvider.get(), contextProvider.get());
    }
}
