/*
 * Wraps one piece of content as a map cluster item, copying its coordinates, id and location id at
 * construction so the marker holds plain values afterwards. Markers have no title or snippet, and
 * they compare and hash by id alone.
 */
package app.map;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elmera.commons.database.model.Content;
import com.google.android.gms.maps.model.LatLng;

import com.google.maps.android.clustering.ClusterItem;

public class MapMarker implements ClusterItem {
    public MapMarker(@NonNull Content content) {
        this.position = new LatLng(content.getGeoLat(), content.getGeoLon());
        this.id = content.getId();
        this.locationId = content.getLocationId();
    }

    @Nullable
    @Override
    public LatLng getPosition() {
        return position;
    }

    @Nullable
    @Override
    public String getTitle() {
        return null;
    }

    @Nullable
    @Override
    public String getSnippet() {
        return null;
    }

    public int getId() {
        return id;
    }

    public Integer getLocationId() {
        return locationId;
    }

    /**
     * Two markers with the same id are equal even at different positions, matching hashCode, which
     * returns the id itself.
     */
    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        MapMarker mapMarker = (MapMarker) o;
        return id == mapMarker.id;
    }

    @Override
    public int hashCode() {
        return id;
    }

    private final LatLng position;
    private final int id;

    @Nullable
    private final Integer locationId;
}
