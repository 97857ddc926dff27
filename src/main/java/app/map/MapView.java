/*
 * Screen contract MapPresenter drives on the main thread: it switches map or list mode, moves the
 * camera, and shows markers, clusters or an empty state.
 */
package app.map;

import java.util.List;

import app.base.view.BaseView;
import app.country.CountryEntry;
import app.sort.RetryListener;

public interface MapView extends BaseView, RetryListener {

    void setViewMode(@MapPresenter.ViewMode int viewMode);

    void moveCamera(Double latitude, Double longitude);

    void showMarkers(List<MapMarker> items);

    void showEmpty();

    void showClusters(List<CountryEntry> clusterItems);
}
