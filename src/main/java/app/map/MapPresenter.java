/*
 * Loads map data from Realm on background threads and hands it to the MapView on the main thread,
 * dropping any result that arrives after the view detaches; every subscription goes through
 * addDisposable. refreshClusters groups visible content of the displayed users by country into
 * CountryEntry clusters, caches them in clusters and adds the "other" and "unknown" entries.
 * reloadVisibleClusters only re-sorts that cache, so it does nothing before the first refresh.
 * loadItemsInBounds turns content inside a latitude/longitude box into MapMarker items, and
 * loadInitialCenter picks a camera start from the location with the highest count.
 */
package app.map;

import android.util.ArrayMap;
import android.util.Pair;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;

import com.elmera.android.R;
import com.elmera.commons.database.model.Content;
import com.elmera.commons.database.model.ContentLocation;
import com.elmera.commons.database.model.ContentLocationCount;
import com.elmera.commons.database.model.Location;

import app.base.view.BasePresenter;
import app.config.UserStatus;
import app.country.CountryEntry;
import place.PlaceInfo;
import app.preferences.PreferenceStore;
import app.sort.SortOrder;
import app.strings.ResourceStrings;
import app.util.CurrentUser;
import app.util.LocaleUtils;
import app.util.LocationCounts;
import app.util.LocationResolver;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class MapPresenter extends BasePresenter<MapView> {

    @IntDef({VIEW_MODE_LIST, VIEW_MODE_MAP})
    @interface ViewMode {
    }

    private static final int VIEW_MODE_MAP = 0;
    private static final int VIEW_MODE_LIST = 1;

    /**
     * Starts in map mode; toggleViewMode flips it and pushes the new value to the view.
     */
    @ViewMode
    private int viewMode = VIEW_MODE_MAP;

    public void loadInitialCenter() {
        // The Realm lookup runs on the io scheduler, while both filters run on the main thread
        // after observeOn, so the attachment check happens just before showCenter.
        addDisposable(
                io.reactivex.Flowable.fromCallable(MapPresenter::findInitialCenter)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .filter(MapPresenter::hasValidCenter)
                        .filter(this::isAttachedForCenter)
                        .subscribe(this::showCenter)
        );
    }

    /**
     * Returns the coordinates of the first visible content at the location with the highest count,
     * or (0.0, 0.0) when no such location or content exists; hasValidCenter then drops that pair.
     */
    private static Pair<Double, Double> findInitialCenter() {
        try (Realm realm = Realm.getDefaultInstance()) {
            ContentLocationCount top = realm
                    .where(ContentLocationCount.class)
                    .sort("count", Sort.DESCENDING)
                    .findFirst();

            // With no count rows, counts are rebuilt only when visible located content of the
            // displayed users exists; the top-count query then runs again either way.
            if (top == null) {
                long totalCount = realm.where(Content.class)
                        .equalTo("visible", Boolean.TRUE)
                        .notEqualTo("location_id", 0)
                        .distinct("location_id")
                        .in("user_id", CurrentUser.getUsersToDisplay())
                        .count();

                if (totalCount > 0) {
                    LocationCounts.refreshLocationCounts(CurrentUser.getUsersToDisplay());
                }

                top = realm
                        .where(ContentLocationCount.class)
                        .sort("count", Sort.DESCENDING)
                        .findFirst();
            }

            if (top != null) {
                Content content = realm.where(Content.class)
                        .equalTo("visible", Boolean.TRUE)
                        .equalTo("location_id", top.getLocationId())
                        .in("user_id", CurrentUser.getUsersToDisplay())
                        .findFirst();

                if (content != null) {
                    return new Pair<>(content.getGeoLat(), content.getGeoLon());
                }
            }


            return new Pair<>(0.0, 0.0);
        }
    }

    /**
     * A zero in either coordinate counts as no center, so (0.0, 12.5) is dropped along with the
     * (0.0, 0.0) fallback.
     */
    private static boolean hasValidCenter(Pair<Double, Double> pair) {
        return pair.first != 0 && pair.second != 0;
    }

    /**
     * The pair is unused; the parameter only fits the filter signature.
     */
    private boolean isAttachedForCenter(Pair<Double, Double> pair) {
        return isViewAttached();
    }

    private void showCenter(@NonNull Pair<Double, Double> geoPoint) {
        getView().moveCamera(geoPoint.first, geoPoint.second);
    }

    /**
     * loadClusters and appendSpecialClusters both run on the io thread, because subscribeOn
     * applies to the whole chain above observeOn; an empty list shows the empty state.
     */
    public void refreshClusters() {
        addDisposable(
                io.reactivex.Flowable.fromCallable(this::loadClusters)
                        .map(this::appendSpecialClusters)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .filter(this::isAttachedForClusters)
                        .subscribe(this::showClustersOrEmpty)
        );
    }

    public void reloadVisibleClusters() {
        // clusters stays null until the first loadClusters, so there is nothing to re-sort before
        // then.
        if (clusters == null) return;

        addDisposable(
                io.reactivex.Flowable.fromCallable(this::copyClustersWithSpecial)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .filter(this::isAttachedForFiltered)
                        .subscribe(this::showItemsOrEmpty)
        );
    }

    private List loadClusters() {
        // Copied into a list because the map's values view cannot be sorted or appended to, and
        // appendSpecialClusters does both.
        List<CountryEntry> result = new ArrayList<>(this.collectClusters());
        // The cache gets its own unmodifiable copy, so adding the special entries to result leaves
        // it unchanged.
        this.clusters = Collections.unmodifiableList(new ArrayList<>(result));
        // otherCluster is filled inside collectClusters, while unknownCluster is rebuilt here on
        // every load.
        this.unknownCluster = this.buildNoLocationCluster();
        return result;
    }

    private void showClustersOrEmpty(List clusters) {
        if (!clusters.isEmpty()) {
            getView().showClusters(clusters);
        } else {
            getView().showEmpty();
        }
    }

    private List copyClustersWithSpecial() {
        // A fresh copy is needed because clusters is unmodifiable and appendSpecialClusters sorts
        // and appends in place.
        List<CountryEntry> list = new ArrayList<>(this.clusters);
        return this.appendSpecialClusters(list);
    }

    private void showItemsOrEmpty(List clusters) {
        if (!clusters.isEmpty()) {
            getView().showClusters(clusters);
        } else {
            getView().showEmpty();
        }
    }

    public void loadItemsInBounds(double minLat, double minLon, double maxLat, double maxLon) {
        addDisposable(
                io.reactivex.Flowable.fromCallable(() -> this.queryItemsInBounds(minLat, minLon, maxLat, maxLon))
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .filter(this::isAttachedForItems)
                        .subscribe(this::showMarkers)
        );
    }

    private List queryItemsInBounds(double minLat, double minLon, double maxLat, double maxLon) {
        // MapMarker copies plain values out of each managed Content, so the markers stay usable
        // after this Realm closes.
        try (Realm realm = Realm.getDefaultInstance()) {
            RealmQuery<Content> query = realm.where(Content.class);

            this.filterVisibleInBounds(query, minLat, minLon, maxLat, maxLon);

            RealmResults<Content> contentList = query.findAll();

            List<MapMarker> markers = new ArrayList<>(contentList.size());
            for (Content content : contentList) {
                markers.add(new MapMarker(content));
            }

            return markers;
        }
    }

    private boolean isAttachedForItems(List markers) {
        return isViewAttached();
    }

    private void showMarkers(List markers) {
        getView().showMarkers(markers);
    }

    private void filterVisibleInBounds(
            RealmQuery<Content> query, double minLat, double minLng, double maxLat, double maxLng) {
        // All conditions are combined with AND: a located row whose latitude and longitude both
        // fall inside the box, owned by a displayed user and visible.
        query.notEqualTo("location_id", 0)
                .isNotNull("location_id")
                .between("geo_lat", minLat, maxLat)
                .between("geo_lon", minLng, maxLng);
        query.in("user_id", CurrentUser.getUsersToDisplay());
        query.equalTo("visible", Boolean.TRUE);
    }

    public void toggleViewMode() {
        viewMode = viewMode == VIEW_MODE_MAP ? VIEW_MODE_LIST : VIEW_MODE_MAP;
        getView().setViewMode(viewMode);
    }

    /**
     * Queries on the caller's thread. In restricted mode it reports whether any selected Location
     * has a state, county, city, district or name set; otherwise whether any ContentLocation with
     * this country code has a parent name.
     */
    public boolean clusterHasLocation(@NonNull CountryEntry country) {
        try (Realm realm = Realm.getDefaultInstance()) {
            if (locationSettings.isRestricted()) {
                return realm.where(Location.class)
                        .in("id", country.getSelectedIds())
                        .and()
                        .beginGroup().isNotNull("state_id").or()
                        .isNotNull("county_id").or()
                        .isNotNull("city_id").or()
                        .isNotNull("district").or()
                        .isNotNull("name").endGroup()
                        .count() > 0;
            } else {
                return realm.where(ContentLocation.class)
                        .equalTo("country_code", country.getCountryCode())
                        .isNotNull("parent_name")
                        .count() > 0;
            }
        }
    }

    private boolean isAttachedForFiltered(List filteredClusters) {
        return this.isViewAttached();
    }

    private boolean isAttachedForClusters(List clusters) {
        return this.isViewAttached();
    }

    // The "other" and "unknown" clusters always come after the sorted ones.
    private List appendSpecialClusters(List<CountryEntry> items) {
        // Sorting happens in place, so callers must pass a modifiable list; the order comes from
        // the stored preference.
        Collections.sort(items, this.createSortComparator());
        if (this.otherCluster != null) {
            items.add(this.otherCluster);
        }

        if (this.unknownCluster != null) {
            items.add(this.unknownCluster);
        }

        return items;
    }

    private Comparator<CountryEntry> createSortComparator() {
        // Enum.valueOf throws IllegalArgumentException if the stored preference is not a SortOrder
        // name.
        return SortOrder.valueOf(this.settings.getCountriesSortType()) == SortOrder.COUNT
                ? new CountryEntry.CountDescComparator()
                : new CountryEntry.NameComparator();
    }

    /**
     * Counts visible content of the displayed users whose location_id is 0 or null. For example, 7
     * such rows give one "unknown" entry holding selection (0, 7), while 0 rows give null, which
     * appendSpecialClusters skips.
     */
    private CountryEntry buildNoLocationCluster() {
        try (Realm realm = Realm.getDefaultInstance()) {
            int totalCount = (int) realm.where(Content.class)
                    .equalTo("visible", Boolean.TRUE)
                    .beginGroup()
                    .equalTo("location_id", 0)
                    .or()
                    .isNull("location_id")
                    .endGroup()
                    .in("user_id", CurrentUser.getUsersToDisplay())
                    .count();

            if (totalCount > 0) {
                PlaceInfo place = new PlaceInfo("unknown", context.getString(R.string.map_content_without_location));
                CountryEntry collection = new CountryEntry(place);
                collection.addSelection(0, totalCount);
                return collection;
            } else {
                return null;
            }
        }
    }

    /**
     * Builds one CountryEntry per country code from the distinct location ids of visible, located
     * content, and adds each id's ContentLocationCount under its country. For example, ids 5 and 9
     * in one country with counts 3 and 4 give one entry with selections (5, 3) and (9, 4). In
     * restricted mode countries come from LocationResolver and unresolved ids go to otherCluster;
     * otherwise the ContentLocation row supplies the code.
     */
    private Collection<CountryEntry> collectClusters() {
        try (Realm realm = Realm.getDefaultInstance()) {
            RealmResults<Content> contentList = realm.where(Content.class)
                    .equalTo("visible", Boolean.TRUE)
                    .notEqualTo("location_id", 0)
                    .isNotNull("location_id")
                    .distinct("location_id")
                    .in("user_id", CurrentUser.getUsersToDisplay())
                    .findAll();

            Map<String, CountryEntry> countryMap = new ArrayMap<>(contentList.size());
            final boolean useLocationTable = this.locationSettings.isRestricted();
            for (Content content : contentList) {
                CountryEntry country = null;
                Integer id = content.getLocationId();

                if (useLocationTable) {
                    Location location = realm.where(Location.class)
                            .equalTo("id", id)
                            .findFirst();

                    if (location != null) {
                        // The first resolved entry for a code becomes the group; entries resolved
                        // later for the same code are discarded, and only their id and count are
                        // added to it.
                        CountryEntry collection = LocationResolver.resolve(realm, location, language);
                        if (collection != null) {
                            String code = collection.getCountryCode();
                            country = countryMap.get(code);
                            if (country == null) {
                                countryMap.put(code, collection);
                                country = collection;
                            }
                        } else {
                            if (this.otherCluster == null) {
                                PlaceInfo place = new PlaceInfo("other", context.getString(R.string.map_content_other));
                                this.otherCluster = new CountryEntry(place);
                            }

                            // An unresolved id adds 1 to the other cluster rather than its content
                            // count, and country stays null, so the count lookup below is skipped.
                            this.otherCluster.addSelection(id, 1);
                        }
                    }
                } else {
                    ContentLocation location = realm.where(ContentLocation.class)
                            .equalTo("id", id)
                            .findFirst();

                    // Ids without a ContentLocation row are skipped here, as are restricted-mode
                    // ids without a Location row above.
                    if (location != null) {
                        String code = location.getCountryCode();
                        country = countryMap.get(code);
                        if (country == null) {
                            country = new CountryEntry(location);
                            countryMap.put(code, country);
                        }
                    }
                }

                if (country != null) {
                    ContentLocationCount count = realm.where(ContentLocationCount.class)
                            .equalTo("location_id", id)
                            .findFirst();

                    // The country entry exists even when no count row is found; it just gains no
                    // selection for this id.
                    if (count != null) {
                        country.addSelection(id, count.getCount());
                    }
                }
            }

            return countryMap.values();
        }
    }

    public MapPresenter(PreferenceStore settings, ResourceStrings context, UserStatus locationSettings) {
        this.settings = settings;
        this.context = context;
        this.locationSettings = locationSettings;
        // The language is fixed when the presenter is created and is passed to LocationResolver
        // for every restricted-mode lookup.
        this.language = LocaleUtils.resolveLanguage(context.getLocales());
    }

    private final PreferenceStore settings;
    private final ResourceStrings context;
    private final UserStatus locationSettings;
    private final String language;

    /**
     * Created lazily by collectClusters and kept across refreshes.
     */
    private CountryEntry otherCluster;
    private CountryEntry unknownCluster;
    /**
     * Set by loadClusters on the io thread and read by reloadVisibleClusters on a new thread.
     */
    private List<CountryEntry> clusters;
}
