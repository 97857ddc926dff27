/*
 * Yields a LocationDatabase by resolving a Context on each get() and handing it to
 * LocationModule.provideLocationDatabase.
 */
package app.di2;

import android.content.Context;
import com.elmera.app.location.LocationDatabase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideLocationDatabaseFactory implements Factory<LocationDatabase> {
  private final LocationModule module;

  private final Provider<Context> contextProvider;

  public ProvideLocationDatabaseFactory(LocationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LocationDatabase get() {
    // Nothing is cached here. Every call reaches the module, which alone decides whether the same
    // database object is returned again.
    return provideLocationDatabase(module, contextProvider.get());
  }

  public static ProvideLocationDatabaseFactory create(LocationModule module,
      Provider<Context> contextProvider) {
    return new ProvideLocationDatabaseFactory(module, contextProvider);
  }

  /**
   * A null database from the module throws NullPointerException instead of being injected.
   */
  public static LocationDatabase provideLocationDatabase(LocationModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideLocationDatabase(context));
  }
}
