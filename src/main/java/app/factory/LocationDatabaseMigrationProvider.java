package app.factory;

import android.content.Context;

import app.config.UserStatus;

import com.elmera.app.location.LocationDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationDatabaseMigrationProvider implements Factory<LocationDatabaseMigration> {
    private final Provider<LocationDatabase> databaseProvider;
    private final Provider<Context> contextProvider;
    /**
     * Despite its name, this field holds the UserStatus provider.
     */
    private final Provider<UserStatus> repositoryProvider;

    /**
     * Parameters come in the order context, database, user status, which differs from the field
     * declaration order.
     */
    public LocationDatabaseMigrationProvider(Provider<Context> provider, Provider<LocationDatabase> provider2, Provider<UserStatus> provider3) {
        this.contextProvider = provider;
        this.databaseProvider = provider2;
        this.repositoryProvider = provider3;
    }

    public static LocationDatabaseMigrationProvider create(Provider<Context> provider, Provider<LocationDatabase> provider2, Provider<UserStatus> provider3) {
        return new LocationDatabaseMigrationProvider(provider, provider2, provider3);
    }

    public static LocationDatabaseMigration newInstance(Context context, LocationDatabase locationDatabase, UserStatus userStatus) {
        return new LocationDatabaseMigration(context, locationDatabase, userStatus);
    }

    @Override
    public LocationDatabaseMigration get() {
        // Builds a new migration on each call, passing context, database and user status in that
        // order.
        return newInstance(this.contextProvider.get(), this.databaseProvider.get(), this.repositoryProvider.get());
    }
}
