package app.factory;

import yi.c_2;

/**
 * Lazily created singleton provider. get() returns a new PersonContentLinkMigration on every call.
 */
public final class ViewStateFactory implements c_2<PersonContentLinkMigration> {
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
