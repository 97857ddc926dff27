/*
 * requestZones loads the zones on a new thread and hands them to the attached view on the main
 * thread. loadZones gets the named zones from groupZones, sorts them by the stored sort order, and
 * appends the unknown zone from buildParentZone when that zone has a count. Both builders branch
 * on userStatus: restricted users query Location rows named through resolveLocationName, and all
 * others query ContentLocation rows named by parent_name. Counts come from ContentLocationCount
 * rows looked up by location id.
 */
package app.zone;

import com.elmera.android.R;
import com.elmera.commons.database.model.ContentLocation;
import com.elmera.commons.database.model.ContentLocationCount;
import com.elmera.commons.database.model.Location;

import app.country.CountryEntry;
import app.config.UserStatus;
import app.preferences.PreferenceStore;
import app.sort.SortOrder;
import app.strings.ResourceStrings;
import app.util.LocaleUtils;
import app.util.LocationResolver;

import app.base.view.BasePresenter;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import actions.ActionHandler;

/**
 * Groups the locations selected in a CountryEntry into named zones, sorts them by the stored sort
 * type, and hands them to the ZoneView. It also receives taps on a zone.
 */
public class ZonePresenter extends BasePresenter<ZoneView>
		implements ActionHandler<FolderItem> {

	// Source of string resources and locales.
	private final ResourceStrings strings;

	// Language key resolved from the data source's locales.
	private final String language;

	// Fallback language keys derived from language.
	private final String[] fallbackLanguages;

	// Holds the selected sort type.
	private final PreferenceStore sortSettings;

	// Decides whether locations or content locations are queried.
	private final UserStatus userStatus;

	public ZonePresenter(ResourceStrings strings,
	                       PreferenceStore sortSettings,
	                       UserStatus userStatus) {
		this.strings = strings;
		this.sortSettings = sortSettings;
		this.userStatus = userStatus;

		// The language is resolved once at construction, so later locale changes do not affect
		// this instance.
		this.language = LocaleUtils.resolveLanguage(strings.getLocales());
		this.fallbackLanguages = LocaleUtils.getFallbackLanguages(language);
	}

	/**
	 * Callers treat a null result as having no count and skip that location.
	 */
	private ContentLocationCount countForLocation(Realm realm, int locationId) {
		// findFirst gives null when no row has this location_id.
		return realm.where(ContentLocationCount.class)
				.equalTo("location_id", locationId).findFirst();
	}

	/**
	 * The first non-null of state, county and city gives a localized name. Otherwise the district
	 * is used as is, and otherwise the location's own name.
	 */
	private String resolveLocationName(Realm realm, Location location) {
		// The order of checks matters. A location that has both a state and a city is named after
		// its state, so all of that state's cities merge into one zone.
		if (location.getStateId() != null) {
			return getLocalizedName(realm, 3, location.getStateId());
		}
		if (location.getCountyId() != null) {
			return getLocalizedName(realm, 2, location.getCountyId());
		}
		if (location.getCityId() != null) {
			return getLocalizedName(realm, 1, location.getCityId());
		}
		if (location.getDistrict() != null) {
			return location.getDistrict();
		}
		return location.getName();
	}

	private String getLocalizedName(Realm realm, int entityType, int entityId) {
		// Every lookup uses the language and fallback list fixed at construction.
		return LocationResolver.resolve(realm, entityType, entityId, language, fallbackLanguages)
				.getString();
	}

	// Collects the locations that have no parent into one "unknown" zone.
	private FolderItem buildParentZone(CountryEntry entry) {
		// The unknown zone is named with the localized "unknown" string resource.
		final String unknownZoneName = strings.getString(R.string.browse_world_map_unknown);
		final FolderItem unknownZone = new FolderItem(unknownZoneName);

		// Closing the Realm invalidates the queried objects. The zone keeps only ids and counts,
		// so it stays usable after the block.
		try (Realm realm = Realm.getDefaultInstance()) {
			// A restricted status queries Location rows. Otherwise ContentLocation rows with the
			// same selected ids are queried.
			if (userStatus.isRestricted()) {
				// Matches only selected locations whose five naming fields are all null. This is
				// the exact complement of groupZones' query, so each selected location is counted
				// in exactly one of the two.
				final RealmResults<Location> locations =
						realm.where(Location.class)
								.in("id", entry.getSelectedIds())
								.isNull("state_id")
								.isNull("county_id")
								.isNull("city_id")
								.isNull("district")
								.isNull("name")
								.findAll();
				// An empty result gives a zone with count 0, which loadZones leaves out.
				if (locations.isEmpty()) {
					return unknownZone;
				}
				for (Location location : locations) {
					final ContentLocationCount locationCount = countForLocation(realm, location.getId());
					// Locations without a count row are skipped, so the count can stay 0 even when
					// rows match.
					if (locationCount != null) {
						unknownZone.addLocation(location.getId(), locationCount.getCount());
					}
				}
			} else {
				// Only selected content locations with no parent name, which are again the rows
				// groupZones leaves out.
				final RealmResults<ContentLocation> contentCities =
						realm.where(ContentLocation.class)
								.in("id", entry.getSelectedIds())
								.isNull("parent_name")
								.findAll();
				if (contentCities.isEmpty()) {
					return unknownZone;
				}
				for (ContentLocation city : contentCities) {
					final ContentLocationCount locationCount = countForLocation(realm, city.getId());
					if (locationCount != null) {
						unknownZone.addLocation(city.getId(), locationCount.getCount());
					}
				}
			}
		}

		return unknownZone;
	}

	/**
	 * Returns zones keyed by display name. A location without a count row still creates its named
	 * zone, which can then hold count 0, and loadZones keeps such named zones in the list.
	 */
	private HashMap<String, FolderItem> groupZones(CountryEntry entry) {
		final HashMap<String, FolderItem> zones = new HashMap<>();

		// The Realm is opened and closed on the same worker thread, because a Realm instance
		// belongs to the thread that opened it.
		try (Realm realm = Realm.getDefaultInstance()) {
			if (userStatus.isRestricted()) {
				// The or-group is bracketed so the id filter applies to all five alternatives, not
				// just the first one.
				final RealmResults<Location> query =
						realm.where(Location.class)
								.in("id", entry.getSelectedIds())
								.and().beginGroup()
								.isNotNull("state_id").or()
								.isNotNull("county_id").or()
								.isNotNull("city_id").or()
								.isNotNull("district").or()
								.isNotNull("name")
								.endGroup().findAll();

				for (Location city : query) {
					// Locations that resolve to the same name merge into one zone, and their
					// counts are summed.
					final String cityName = resolveLocationName(realm, city);
					// Example: two locations in the same state resolve to the same name. The
					// second one finds the zone made for the first and adds its count to it.
					FolderItem zone = zones.get(cityName);
					if (zone == null) {
						zone = new FolderItem(cityName);
						zones.put(cityName, zone);
					}
					final ContentLocationCount locationCount = countForLocation(realm, city.getId());
					if (locationCount != null) {
						zone.addLocation(city.getId(), locationCount.getCount());
					}
				}
			} else {
				final RealmResults<ContentLocation> query =
						realm.where(ContentLocation.class)
								.in("id", entry.getSelectedIds())
								.isNotNull("parent_name").findAll();

				for (ContentLocation city : query) {
					// Content locations are grouped by parent name, and their counts are summed
					// per name.
					final String cityName = city.getParentName();
					FolderItem zone = zones.get(cityName);
					if (zone == null) {
						zone = new FolderItem(cityName);
						zones.put(cityName, zone);
					}
					final ContentLocationCount locationCount = countForLocation(realm, city.getId());
					if (locationCount != null) {
						zone.addLocation(city.getId(), locationCount.getCount());
					}
				}
			}
		}

		return zones;
	}

	/**
	 * Opens and closes its own Realm instances, so it does not rely on a Realm owned by the
	 * calling thread.
	 */
	private List loadZones(CountryEntry entry) {
		final HashMap<String, FolderItem> zones = groupZones(entry);
		// Sorting a copy of the values leaves the map untouched.
		final List<FolderItem> parentZones = new ArrayList<>(zones.values());

		// valueOf throws if the stored name is null or not a SortOrder constant.
		if (SortOrder.valueOf(sortSettings.getCountriesSortType()) == SortOrder.COUNT) {
			Collections.sort(parentZones, new FolderItem.CountComparator());
		} else {
			Collections.sort(parentZones, new FolderItem.NameComparator());
		}

		// The unknown zone is added after sorting, so it stays last in either order. It is left
		// out when its count is 0.
		final FolderItem unknownZone = buildParentZone(entry);
		if (unknownZone.getCount() != 0) {
			parentZones.add(unknownZone);
		}

		return parentZones;
	}

	public void requestZones(CountryEntry entry) {
		// Nothing is loaded while no view is attached.
		if (!isViewAttached()) {
			return;
		}

		// Each request runs loadZones on a fresh thread. Results move to the main thread and are
		// dropped by the filter if the view detached in the meantime, and errors are only printed.
		// The subscription is passed to addDisposable.
		addDisposable(io.reactivex.Flowable.fromCallable(() -> loadZones(entry))
				.subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
				.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
				.filter(this::isAttached)
				.subscribe(this::showZones, Throwable::printStackTrace));
	}

	/**
	 * The list is ignored, and the answer depends only on whether a view is attached.
	 */
	private boolean isAttached(List list) {
		return isViewAttached();
	}

	private void showZones(List list) {
		// getView is reached only after the attached check in requestZones has passed.
		getView().showZones(list);
	}

	@Override
	public void onItemClick(FolderItem item) {
		// A tapped zone goes straight to the view to show its details.
		getView().showZoneDetails(item);
	}
}
