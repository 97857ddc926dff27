/*
 * get() and the static create() both construct a new ContentFixupMigration. getInstance hands out
 * one provider held in a nested holder class.
 */
package app.factory;

import dagger.internal.Factory;

/**
 * Stateless provider shared through a lazily created holder. get() always returns a new
 * ContentFixupMigration.
 */
public final class ContentFixupMigrationProvider implements Factory<ContentFixupMigration> {
    /**
     * The JVM initializes this class on first access, so the shared provider is created lazily and
     * only once.
     */
    private static final class SingletonHolder {
        private static final ContentFixupMigrationProvider holder = new ContentFixupMigrationProvider();
    }

    public static ContentFixupMigrationProvider getInstance() {
        return SingletonHolder.holder;
    }

    public static ContentFixupMigration create() {
        return new ContentFixupMigration();
    }

    @Override
    public ContentFixupMigration get() {
        return create();
    }
}
