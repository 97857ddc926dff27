/*
 * Turns a LocationDatabase into a PlaceSearchSource through LocationModule.provideLocationDao,
 * resolving the database from its provider on each get().
 */
package app.di2;

import app.place.search.PlaceSearchSource;
import com.elmera.app.location.LocationDatabase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideLocationRepoFactory implements Factory<PlaceSearchSource> {
  private final LocationModule module;

  private final Provider<LocationDatabase> databaseProvider;

  public ProvideLocationRepoFactory(LocationModule module,
      Provider<LocationDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public PlaceSearchSource get() {
    // The database provider is asked on every call, so this factory holds no PlaceSearchSource of
    // its own.
    return provideLocationRepo(module, databaseProvider.get());
  }

  public static ProvideLocationRepoFactory create(LocationModule module,
      Provider<LocationDatabase> databaseProvider) {
    return new ProvideLocationRepoFactory(module, databaseProvider);
  }

  /**
   * The database is passed straight to provideLocationDao. A null PlaceSearchSource from it throws
   * NullPointerException instead of being injected.
   */
  public static PlaceSearchSource provideLocationRepo(LocationModule instance,
      LocationDatabase database) {
    return Preconditions.checkNotNullFromProvides(instance.provideLocationDao(database));
  }
}
