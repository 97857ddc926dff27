/*
 * Dagger Factory that builds a new RealmQueries on each get call; getInstance returns one shared
 * factory, created by the Holder class on first access.
 */
package app.preferences;

import dagger.internal.Factory;

public final class RealmQueriesProvider implements Factory<RealmQueries> {
    public RealmQueriesProvider() {
    }

    @Override
    public RealmQueries get() {
        return this.createRepository();
    }

    public static RealmQueriesProvider getInstance() {
        return Holder.INSTANCE;
    }

    public static RealmQueries createRepository() {
        return new RealmQueries();
    }

    private static final class Holder {
        private static final RealmQueriesProvider INSTANCE = new RealmQueriesProvider();
    }
}
