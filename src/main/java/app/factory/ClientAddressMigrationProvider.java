package app.factory;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClientAddressMigrationProvider implements Factory<ClientAddressMigration> {
    private final Provider<Context> provider;

    public ClientAddressMigrationProvider(Provider<Context> provider2) {
        this.provider = provider2;
    }

    public static ClientAddressMigrationProvider create(Provider<Context> provider2) {
        return new ClientAddressMigrationProvider(provider2);
    }

    public static ClientAddressMigration newInstance(Context context) {
        return new ClientAddressMigration(context);
    }

    @Override
    public ClientAddressMigration get() {
        // Each call resolves the context again and builds a new migration, so instances are never
        // reused.
        return newInstance(this.provider.get());
    }
}
