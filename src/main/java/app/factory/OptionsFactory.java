package app.factory;

import yi.c_2;

/**
 * Stateless provider shared through a lazily created holder. get() always returns a new
 * ContentFixupMigration.
 */
public final class OptionsFactory implements c_2<ContentFixupMigration> {
    private static final class SingletonHolder {
        private static final OptionsFactory holder = new OptionsFactory();
    }

    public static OptionsFactory getInstance() {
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
