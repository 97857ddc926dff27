/*
 * Supplies ConnectionManagerProvider by letting CoreModule.selectConnectionManager decide from an
 * ArchiveStore, a MonumentConnectionManager and a UserStatus. Each input is held as a provider and
 * resolved in get(), then passed to the static proxyProvide, which also serves callers that hold
 * resolved values. AlbumPresenterItemRepositoryFactory reads the same UserStatus binding type to
 * choose its repository.
 */
package app.di2;

import connection.ArchiveStore;
import connection.ConnectionManagerProvider;
import connection.MonumentConnectionManager;
import javax.inject.Provider;
import app.config.UserStatus;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the ConnectionManagerProvider that CoreModule chooses using the archive store, the
 * connection manager and the user status.
 */
public final class ConnectionManagerProviderFactory implements Factory<ConnectionManagerProvider> {
    private final CoreModule module;

    private final Provider<ArchiveStore> archiveStoreProvider;

    private final Provider<MonumentConnectionManager> connectionManagerProvider;

    /**
     * Resolved last, after the archive store and the connection manager, because Java evaluates
     * the arguments of proxyProvide from left to right.
     */
    private final Provider<UserStatus> userStatusProvider;

    /**
     * provider, provider2 and provider3 become the archive store, the connection manager and the
     * user status, in that order; create passes them through unchanged.
     */
    public ConnectionManagerProviderFactory(CoreModule coreModule, Provider<ArchiveStore> provider, Provider<MonumentConnectionManager> provider2, Provider<UserStatus> provider3) {
        module = coreModule;
        archiveStoreProvider = provider;
        connectionManagerProvider = provider2;
        userStatusProvider = provider3;
    }

    public static ConnectionManagerProviderFactory create(CoreModule coreModule, Provider<ArchiveStore> provider, Provider<MonumentConnectionManager> provider2, Provider<UserStatus> provider3) {
        return new ConnectionManagerProviderFactory(coreModule, provider, provider2, provider3);
    }

    /**
     * The archive store argument is the same type that ArchiveStoreFactory produces, so this
     * binding sits downstream of that one.
     */
    public static ConnectionManagerProvider proxyProvide(CoreModule coreModule, ArchiveStore archiveStore, MonumentConnectionManager monumentConnectionManager, UserStatus userStatus) {
        // If selectConnectionManager returns null, this throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(coreModule.selectConnectionManager(archiveStore, monumentConnectionManager, userStatus));
    }

    @Override // javax.inject.Provider
    public ConnectionManagerProvider get() {
        // Providers are resolved on each call, so a new archive store may be built underneath if
        // its binding is unscoped.
        return proxyProvide(module, archiveStoreProvider.get(), connectionManagerProvider.get(), userStatusProvider.get());
    }
}
