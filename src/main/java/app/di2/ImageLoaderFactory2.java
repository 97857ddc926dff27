package app.di2;

import app.place.search.PlaceSearchSource;
import imageloading.ImageLoader;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Built only through proxyProvide, which delegates to ImageModule.
 */
public final class ImageLoaderFactory2 implements Factory<ImageLoader> {
    public static ImageLoader proxyProvide(ImageModule imageModule, PlaceSearchSource placeSearchSource) {
        return Preconditions.checkNotNullFromProvides(imageModule.newImageLoader(placeSearchSource));
    }

    @Override // javax.inject.Provider
    public ImageLoader get() {
        // Always throws; this factory holds no providers.
        throw new UnsupportedOperationException("Use other provideProxy(..)");
    }
}
