/*
 * The static create() and get() both build a new DayMonthNamesSeedMigration. getInstance returns
 * the single provider from the holder below.
 */
package app.factory;

import dagger.internal.Factory;

/**
 * Shared stateless provider. Each get() call builds a new DayMonthNamesSeedMigration, so callers
 * never share an instance.
 */
public final class DayMonthNamesSeedMigrationProvider implements Factory<DayMonthNamesSeedMigration> {
    /**
     * Class initialization runs on first access and is serialized by the JVM, so concurrent
     * getInstance calls see the same provider.
     */
    private static final class SingletonHolder {
        private static final DayMonthNamesSeedMigrationProvider holder = new DayMonthNamesSeedMigrationProvider();
    }

    public static DayMonthNamesSeedMigrationProvider getInstance() {
        return SingletonHolder.holder;
    }

    public static DayMonthNamesSeedMigration create() {
        return new DayMonthNamesSeedMigration();
    }

    @Override
    public DayMonthNamesSeedMigration get() {
        return create();
    }
}
