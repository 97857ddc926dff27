/*
 * Supplies BleConnection from AppModule.provideBleConnection, using only a Context. The Context
 * provider is stored at construction and resolved in get(). get() goes through the static provide,
 * so the injected path and the direct path share the same null check.
 */
package app.di2;

import android.content.Context;
import app.factoryreset.BleConnection;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides BleConnection via AppModule.provideBleConnection, which also fetches the SetupViewModel from
 * the registry singleton.
 */
public final class BleConnectionFactory implements Factory<BleConnection> {
    private final AppModule module;
    /**
     * Nothing is read from this provider until get() is called.
     */
    private final Provider<Context> contextProvider;

    public BleConnectionFactory(AppModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    /**
     * Only the Context is injected. The view model dependency is resolved inside provideBleConnection.
     */
    public static BleConnection provide(AppModule module, Context context) {
        // If provideBleConnection returns null, this throws NullPointerException rather than
        // passing null to the caller.
        return Preconditions.checkNotNullFromProvides(module.provideBleConnection(context));
    }

    public static BleConnectionFactory create(AppModule module, Provider<Context> contextProvider) {
        return new BleConnectionFactory(module, contextProvider);
    }

    @Override
    public BleConnection get() {
        // Each get() asks for a Context and builds a new BleConnection.
        return provide(module, contextProvider.get());
    }
}
