/*
 * Supplies SdCardPresenter instances on demand. The factory stores a TransferModule and an
 * unresolved source of ConnectionManagerProvider. Each get() resolves that source and hands both
 * to the static provide, which calls createSdCardPresenter and rejects a null result. The static
 * create and the constructor are equivalent ways to build the factory.
 */
package app.di2;

import app.sdcard.SdCardPresenter;
import connection.ConnectionManagerProvider;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides SdCardPresenter via TransferModule.createSdCardPresenter.
 */
public final class SdCardPresenterFactory implements Factory<SdCardPresenter> {
    private final TransferModule module;
    /**
     * Kept as a Provider rather than a resolved value, so the dependency is looked up at each
     * get() instead of at construction.
     */
    private final Provider<ConnectionManagerProvider> connectionManagerProvider;

    public SdCardPresenterFactory(TransferModule module, Provider<ConnectionManagerProvider> connectionManagerProvider) {
        this.module = module;
        this.connectionManagerProvider = connectionManagerProvider;
    }

    public static SdCardPresenterFactory create(TransferModule module, Provider<ConnectionManagerProvider> connectionManagerProvider) {
        return new SdCardPresenterFactory(module, connectionManagerProvider);
    }

    /**
     * The ConnectionManagerProvider is the connector's only dependency.
     */
    public static SdCardPresenter provide(TransferModule module, ConnectionManagerProvider connectionProvider) {
        return Preconditions.checkNotNullFromProvides(module.createSdCardPresenter(connectionProvider));
    }

    @Override
    public SdCardPresenter get() {
        // Reads the provider on every call and builds a new connector each time.
        return provide(module, connectionManagerProvider.get());
    }
}
