package app.di2;

import app.place.search.PlaceSearchSource;
import app.location3.LocationSearch;

public class ImageModule {
    /**
     * Returns a new LocationSearch on every call.
     */
    LocationSearch newImageLoader(PlaceSearchSource placeSearchSource) {
        return new LocationSearch(placeSearchSource);
    }
}
