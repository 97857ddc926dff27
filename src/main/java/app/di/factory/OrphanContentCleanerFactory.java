/*
 * Lets Dagger get an OrphanContentCleaner in two ways: the instance path pulls RealmQueries from
 * its provider, and the static provide takes one directly. Both end in the same constructor call.
 */
package app.di.factory;

import app.preferences.RealmQueries;

/**
 * Injection factory producing an OrphanContentCleaner; each get() builds a new instance from the
 * current RealmQueries.
 */
public final class OrphanContentCleanerFactory implements dagger.internal.Factory<OrphanContentCleaner> {
  /**
   * Held unresolved; get() asks it for RealmQueries each time, so no RealmQueries is fetched until
   * a cleaner is requested.
   */
  private final javax.inject.Provider<RealmQueries> realmQueriesProvider;

  public OrphanContentCleanerFactory(javax.inject.Provider<RealmQueries> realmQueriesProvider) {
    this.realmQueriesProvider = realmQueriesProvider;
  }

  public static OrphanContentCleanerFactory create(javax.inject.Provider<RealmQueries> realmQueriesProvider) {
    return new OrphanContentCleanerFactory(realmQueriesProvider);
  }

  /**
   * Static path used when the caller already holds the RealmQueries.
   */
  public static OrphanContentCleaner provide(RealmQueries realmQueries) {
    return new OrphanContentCleaner(realmQueries);
  }

  @Override
  public OrphanContentCleaner get() {
    return provide(realmQueriesProvider.get());
  }
}
