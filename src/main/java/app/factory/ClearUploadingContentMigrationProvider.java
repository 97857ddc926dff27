/*
 * Dagger factory for ClearUploadingContentMigration, which needs no dependencies. The lazily
 * created singleton factory returns a new migration from every get().
 */
package app.factory;

import dagger.internal.Factory;

public final class ClearUploadingContentMigrationProvider implements Factory<ClearUploadingContentMigration> {
    public static ClearUploadingContentMigrationProvider getInstance() {
        return Holder.instance;
    }

    public static ClearUploadingContentMigration createInstance() {
        return new ClearUploadingContentMigration();
    }

    @Override
    public ClearUploadingContentMigration get() {
        return createInstance();
    }

    /**
     * The instance is built when this class is first loaded, which only happens through
     * getInstance().
     */
    private static final class Holder {
        private static final ClearUploadingContentMigrationProvider instance = new ClearUploadingContentMigrationProvider();
    }
}
