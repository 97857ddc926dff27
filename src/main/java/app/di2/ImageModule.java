package app.di2;

import app.place.search.PlaceSearchSource;
import imageloading.ImageLoader;

public class ImageModule {
    /**
     * Returns a new ImageLoader on every call.
     */
    ImageLoader newImageLoader(PlaceSearchSource placeSearchSource) {
        return new ImageLoader(placeSearchSource);
    }
}
