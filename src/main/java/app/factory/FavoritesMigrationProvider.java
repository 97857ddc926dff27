/*
 * Dagger factory for FavoritesMigration, which takes no dependencies. One shared factory, created
 * on first getInstance(), returns a new migration from each get().
 */
package app.factory;

import dagger.internal.Factory;

public final class FavoritesMigrationProvider implements Factory<FavoritesMigration> {
    public static FavoritesMigrationProvider getInstance() {
        return Holder.instance;
    }

    public static FavoritesMigration createInstance() {
        return new FavoritesMigration();
    }

    @Override
    public FavoritesMigration get() {
        return createInstance();
    }

    private static final class Holder {
        private static final FavoritesMigrationProvider instance = new FavoritesMigrationProvider();
    }
}
