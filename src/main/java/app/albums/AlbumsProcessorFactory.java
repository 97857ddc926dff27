/*
 * Dagger-style factory for AlbumsProcessor: create wraps the two providers, get reads them and
 * forwards the values to newInstance, and newInstance on its own also builds a processor from
 * plain values.
 */
package app.albums;

import app.config.UserStatus;
import app.preferences.PreferenceStore;

/**
 * Builds an AlbumsProcessor from two providers; each get() pulls fresh values from both providers
 * and returns a new processor.
 */
public final class AlbumsProcessorFactory implements dagger.internal.Factory<AlbumsProcessor> {
    /**
     * The providers are not read until get, so they are asked for values only when a processor is
     * requested.
     */
    private final javax.inject.Provider<PreferenceStore> preferenceStoreProvider;
    private final javax.inject.Provider<UserStatus> userStatusProvider;

    public AlbumsProcessorFactory(javax.inject.Provider<PreferenceStore> preferenceStoreProvider, javax.inject.Provider<UserStatus> userStatusProvider) {
        this.preferenceStoreProvider = preferenceStoreProvider;
        this.userStatusProvider = userStatusProvider;
    }

    @Override
    public AlbumsProcessor get() {
        // The preference store is read before the user status, and each provider decides whether
        // its value is shared between processors.
        return newInstance(preferenceStoreProvider.get(), userStatusProvider.get());
    }

    public static AlbumsProcessorFactory create(javax.inject.Provider<PreferenceStore> preferenceStoreProvider, javax.inject.Provider<UserStatus> userStatusProvider) {
        return new AlbumsProcessorFactory(preferenceStoreProvider, userStatusProvider);
    }

    /**
     * The argument order must match the AlbumsProcessor constructor: preferences first, user
     * status second.
     */
    public static AlbumsProcessor newInstance(PreferenceStore preferenceStore, UserStatus userStatus) {
        return new AlbumsProcessor(preferenceStore, userStatus);
    }
}
