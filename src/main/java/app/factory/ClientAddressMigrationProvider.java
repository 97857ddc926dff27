/*
 * Supplies ClientAddressMigration instances to Dagger. get() resolves a Context and passes it to
 * the static newInstance, which calls the migration's constructor. Unlike the module-backed
 * factories, there is no null check, because a constructor cannot return null.
 */
package app.factory;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClientAddressMigrationProvider implements Factory<ClientAddressMigration> {
    private final Provider<Context> contextProvider;

    public ClientAddressMigrationProvider(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static ClientAddressMigrationProvider create(Provider<Context> contextProvider) {
        return new ClientAddressMigrationProvider(contextProvider);
    }

    public static ClientAddressMigration newInstance(Context context) {
        return new ClientAddressMigration(context);
    }

    @Override
    public ClientAddressMigration get() {
        // Each call resolves the context again and builds a new migration, so instances are never
        // reused.
        return newInstance(this.contextProvider.get());
    }
}
