/*
 * Dagger factory for the dependency-free FaceContentMigration. A single lazily created factory
 * instance returns a new migration on every get().
 */
package app.factory;

import dagger.internal.Factory;

public final class FaceContentMigrationProvider implements Factory<FaceContentMigration> {
    public static FaceContentMigrationProvider getInstance() {
        return Holder.instance;
    }

    public static FaceContentMigration createInstance() {
        return new FaceContentMigration();
    }

    @Override
    public FaceContentMigration get() {
        return createInstance();
    }

    private static final class Holder {
        private static final FaceContentMigrationProvider instance = new FaceContentMigrationProvider();
    }
}
