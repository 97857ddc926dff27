package app.factory;

import dagger.internal.Factory;

/**
 * Lazily created singleton provider. get() returns a new PersonContentLinkMigration on every call.
 */
public final class ViewStateFactory implements Factory<PersonContentLinkMigration> {
    private static final class SingletonHolder {
        private static final ViewStateFactory holder = new ViewStateFactory();
    }

    public static ViewStateFactory getInstance() {
        return SingletonHolder.holder;
    }

    public static PersonContentLinkMigration create() {
        return new PersonContentLinkMigration();
    }

    @Override
    public PersonContentLinkMigration get() {
        return create();
    }
}
