package app.factory;

import dagger.internal.Factory;

/**
 * Shared stateless provider. Each get() call builds a new DayMonthNamesSeedMigration, so callers
 * never share an instance.
 */
public final class CollectionStateFactory implements Factory<DayMonthNamesSeedMigration> {
    private static final class SingletonHolder {
        private static final CollectionStateFactory holder = new CollectionStateFactory();
    }

    public static CollectionStateFactory getInstance() {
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
