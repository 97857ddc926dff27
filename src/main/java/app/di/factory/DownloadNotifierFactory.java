package app.di.factory;

import app.preferences.RealmQueries;

/**
 * Injection factory producing an OrphanContentCleaner; each get() builds a new instance from the
 * current RealmQueries.
 */
public final class DownloadNotifierFactory implements yi.c_2<OrphanContentCleaner> {
  private final lk.a_2<RealmQueries> realmQueriesProvider;

  public DownloadNotifierFactory(lk.a_2<RealmQueries> realmQueriesProvider) {
    this.realmQueriesProvider = realmQueriesProvider;
  }

  public static DownloadNotifierFactory create(lk.a_2<RealmQueries> realmQueriesProvider) {
    return new DownloadNotifierFactory(realmQueriesProvider);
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
