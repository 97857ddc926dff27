/*
 * Dagger factory that builds a new MediaStoreRepository from a Context. The static provide method
 * does the same construction without a provider, and create wraps a Context provider.
 */
package app.events;

import android.content.Context;

import com.elmera.app.storage.local.MediaStoreRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MediaStoreRepositoryFactory implements Factory<MediaStoreRepository> {
    public static MediaStoreRepositoryFactory create(Provider<Context> context) {
        return new MediaStoreRepositoryFactory(context);
    }

    public static MediaStoreRepository provide(Context context) {
        return new MediaStoreRepository(context);
    }

    private final Provider<Context> contextProvider;

    public MediaStoreRepositoryFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public MediaStoreRepository get() {
        // The Context is fetched from the provider on every call and nothing is cached here, so
        // each get() returns a new repository.
        return provide(contextProvider.get());
    }
}
