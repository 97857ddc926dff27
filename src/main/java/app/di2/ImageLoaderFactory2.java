package app.di2;

import app.place.search.PlaceSearchSource;
import imageloading.ImageLoader;
import yi.Factory;
import yi.Preconditions;

/**
 * Built only through proxyProvide, which delegates to ImageModule.
 */
public final class ImageLoaderFactory2 implements Factory<ImageLoader> {
    public static ImageLoader proxyProvide(ImageModule imageModule, PlaceSearchSource placeSearchSource) {
        return Preconditions.e(imageModule.newImageLoader(placeSearchSource));
    }

    @Override // lk.Provider
    public ImageLoader get() {
        // Always throws; this factory holds no providers.
        throw new UnsupportedOperationException("Use other provideProxy(..)");
    }
}
