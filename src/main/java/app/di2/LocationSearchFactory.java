/*
 * Makes ImageModule.newImageLoader serve as the LocationSearch binding. proxyProvide passes the
 * PlaceSearchSource through and throws NullPointerException on a null result. No module or source
 * is stored, so get() has nothing to use.
 */
package app.di2;

import app.place.search.PlaceSearchSource;
import app.location3.LocationSearch;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Built only through proxyProvide, which delegates to ImageModule.
 */
public final class LocationSearchFactory implements Factory<LocationSearch> {
    public static LocationSearch proxyProvide(ImageModule imageModule, PlaceSearchSource placeSearchSource) {
        return Preconditions.checkNotNullFromProvides(imageModule.newImageLoader(placeSearchSource));
    }

    @Override // javax.inject.Provider
    public LocationSearch get() {
        // Always throws; this factory holds no providers.
        throw new UnsupportedOperationException("Use other provideProxy(..)");
    }
}
