/*
 * Dagger factory that makes a new AlbumContentMigration on each get(). The migration takes no
 * dependencies, so one shared factory instance serves all callers. The nested holder class creates
 * that instance the first time getInstance() runs.
 */
package app.factory;

import dagger.internal.Factory;

public final class AlbumContentMigrationProvider implements Factory<AlbumContentMigration> {
    public static AlbumContentMigrationProvider getInstance() {
        return Holder.instance;
    }

    public static AlbumContentMigration createInstance() {
        return new AlbumContentMigration();
    }

    @Override
    public AlbumContentMigration get() {
        return createInstance();
    }

    private static final class Holder {
        private static final AlbumContentMigrationProvider instance = new AlbumContentMigrationProvider();
    }
}
