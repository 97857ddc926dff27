/*
 * Contract for looking up places by a free-text query.
 */
package app.place.search;

import place.PlaceState;

import java.util.List;

public interface PlaceSearchSource {

    List<PlaceState> searchPlaces(String query);

}
