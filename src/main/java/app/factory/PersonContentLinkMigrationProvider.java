/*
 * Dagger factory for PersonContentLinkMigration, which has no dependencies. getInstance always
 * returns one shared factory, while create and get both build a fresh migration on every call.
 */
package app.factory;

import dagger.internal.Factory;

/**
 * Lazily created singleton provider. get() returns a new PersonContentLinkMigration on every call.
 */
public final class PersonContentLinkMigrationProvider implements Factory<PersonContentLinkMigration> {
    /**
     * The JVM initialises this holder only when getInstance first reads it, so the shared factory
     * is created on first use and reused afterwards.
     */
    private static final class SingletonHolder {
        private static final PersonContentLinkMigrationProvider holder = new PersonContentLinkMigrationProvider();
    }

    public static PersonContentLinkMigrationProvider getInstance() {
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
