/*
 * Dagger factory that builds a LocationDatabaseMigration from three injected providers: an Android
 * Context, a LocationDatabase and a UserStatus. The constructor and create() take them in context,
 * database, user-status order. get() resolves all three and hands them to newInstance in that same
 * order.
 */
package app.factory;

import android.content.Context;

import app.config.UserStatus;

import com.elmera.app.location.LocationDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationDatabaseMigrationProvider implements Factory<LocationDatabaseMigration> {
    private final Provider<LocationDatabase> databaseProvider;
    private final Provider<Context> contextProvider;
    private final Provider<UserStatus> userStatusProvider;

    /**
     * Parameter order here differs from the field declaration order above, so generated or
     * hand-written callers must pass the context provider first.
     */
    public LocationDatabaseMigrationProvider(Provider<Context> contextProvider, Provider<LocationDatabase> databaseProvider, Provider<UserStatus> userStatusProvider) {
        this.contextProvider = contextProvider;
        this.databaseProvider = databaseProvider;
        this.userStatusProvider = userStatusProvider;
    }

    public static LocationDatabaseMigrationProvider create(Provider<Context> contextProvider, Provider<LocationDatabase> databaseProvider, Provider<UserStatus> userStatusProvider) {
        return new LocationDatabaseMigrationProvider(contextProvider, databaseProvider, userStatusProvider);
    }

    public static LocationDatabaseMigration newInstance(Context context, LocationDatabase locationDatabase, UserStatus userStatus) {
        return new LocationDatabaseMigration(context, locationDatabase, userStatus);
    }

    @Override
    public LocationDatabaseMigration get() {
        // Each provider is queried on every call, so a new migration is built from whatever
        // instances the providers return at that moment.
        return newInstance(this.contextProvider.get(), this.databaseProvider.get(), this.userStatusProvider.get());
    }
}
