/*
 * Supplies ImageDownloaderProvider through CoreModule.createImageDownloaderProvider, which needs
 * the user status, the API client and preferences. The three providers are kept from construction
 * and resolved in that order inside get(), which then delegates to proxyProvide. Callers holding
 * ready values can call proxyProvide themselves. On both paths, a null from the module becomes
 * NullPointerException.
 */
package app.di2;

import app.image.ImageDownloaderProvider;
import app.preferences.PreferenceStore;
import app.util.MonumentApiClient;
import javax.inject.Provider;
import app.config.UserStatus;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the ImageDownloaderProvider from CoreModule using the user status, API client and
 * preferences.
 */
public final class ImageDownloaderProviderFactory implements Factory<ImageDownloaderProvider> {
    private final CoreModule module;

    /**
     * The first argument to the module, and the first provider resolved in get().
     */
    private final Provider<UserStatus> userStatusProvider;

    private final Provider<MonumentApiClient> apiClientProvider;

    /**
     * The last of the three, so any work this provider does happens after the user status and the
     * client have been resolved.
     */
    private final Provider<PreferenceStore> preferencesProvider;

    /**
     * Unlike most factories here, user status comes first; the order must match the module method.
     */
    public ImageDownloaderProviderFactory(CoreModule coreModule, Provider<UserStatus> provider, Provider<MonumentApiClient> provider2, Provider<PreferenceStore> provider3) {
        module = coreModule;
        userStatusProvider = provider;
        apiClientProvider = provider2;
        preferencesProvider = provider3;
    }

    /**
     * Takes the providers in the constructor's order (status, client, preferences) and only stores
     * them.
     */
    public static ImageDownloaderProviderFactory create(CoreModule coreModule, Provider<UserStatus> provider, Provider<MonumentApiClient> provider2, Provider<PreferenceStore> provider3) {
        return new ImageDownloaderProviderFactory(coreModule, provider, provider2, provider3);
    }

    /**
     * Arguments are passed through in the module's order: status, client, preferences.
     */
    public static ImageDownloaderProvider proxyProvide(CoreModule coreModule, UserStatus userStatus, MonumentApiClient monumentApiClient, PreferenceStore preferenceStore) {
        return Preconditions.checkNotNullFromProvides(coreModule.createImageDownloaderProvider(userStatus, monumentApiClient, preferenceStore));
    }

    @Override // javax.inject.Provider
    public ImageDownloaderProvider get() {
        return proxyProvide(module, userStatusProvider.get(), apiClientProvider.get(), preferencesProvider.get());
    }
}
