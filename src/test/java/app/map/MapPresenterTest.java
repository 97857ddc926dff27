/*
 * Checks MapPresenter against data stored through MainScreen on a PhoneOnDevice. setUp stores four
 * locations in three countries, a count for each location and six contents, then attaches a
 * RecordingView that records each view call with its arguments. Each test triggers one presenter
 * method, waits for the matching view call and reads that call's first argument. tearDown detaches
 * the view before closing the phone.
 */
package app.map;

import com.elmera.commons.database.model.Content;
import com.elmera.commons.database.model.ContentLocation;
import com.elmera.commons.database.model.ContentLocationCount;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.country.CountryEntry;
import app.device.DeviceCapabilities;
import app.strings.ResourceStringsImpl;
import testing.MainScreen;
import testing.PhoneOnDevice;
import testing.RecordingView;

import static org.junit.Assert.assertEquals;

/**
 * The places list groups the shown users' located content by country, largest first, with
 * the content without a place last; the map shows the located content inside its bounds.
 */
@RunWith(RobolectricTestRunner.class)
public class MapPresenterTest {
    private PhoneOnDevice phone;
    private final RecordingView view = new RecordingView();
    private MapPresenter presenter;

    @Before
    public void setUp() throws Exception {
        phone = new PhoneOnDevice();
        // Locations 10 and 11 are both in IT, so their counts combine into one country entry.
        MainScreen.store(ContentLocation.class, "[{\"id\":10,\"country_code\":\"IT\",\"country_name\":\"Italy\"},"
                + "{\"id\":11,\"country_code\":\"IT\",\"country_name\":\"Italy\"},"
                + "{\"id\":20,\"country_code\":\"FR\",\"country_name\":\"France\"},"
                + "{\"id\":30,\"country_code\":\"ES\",\"country_name\":\"Spain\"}]");
        // Per-location counts of 1, 2, 4 and 9, which the country entries are built from.
        MainScreen.store(ContentLocationCount.class, "[{\"location_id\":10,\"count\":1},"
                + "{\"location_id\":11,\"count\":2},{\"location_id\":20,\"count\":4},{\"location_id\":30,\"count\":9}]");
        // Content 4 belongs to user 2, content 5 has location 0 and no coordinates, and content 6
        // is not visible; the tests rely on each of these being left out or listed apart.
        MainScreen.store(Content.class, "["
                + content(1, 1, 10, 45.4, 12.3) + "," + content(2, 1, 11, 43.7, 11.2) + ","
                + content(3, 1, 20, 48.8, 2.3) + "," + content(4, 2, 30, 40.4, -3.7) + ","
                + "{\"id\":5,\"user_id\":1,\"visible\":true,\"location_id\":0},"
                + "{\"id\":6,\"user_id\":1,\"visible\":false,\"location_id\":10,\"geo_lat\":45.0,\"geo_lon\":12.0}]");
        presenter = new MapPresenter(phone.preferences, new ResourceStringsImpl(RuntimeEnvironment.getApplication()),
                new DeviceCapabilities(phone.preferences));
        presenter.attachView(view.as(MapView.class, null));
    }

    private static String content(int id, int user, int location, double lat, double lon) {
        return "{\"id\":" + id + ",\"user_id\":" + user + ",\"visible\":true,\"location_id\":" + location
                + ",\"geo_lat\":" + lat + ",\"geo_lon\":" + lon + "}";
    }

    @After
    public void tearDown() throws Exception {
        presenter.detachView();
        phone.close();
    }

    @Test
    public void groupsTheShownContentByCountryLargestFirstAndUnplacedLast() throws Exception {
        presenter.refreshClusters();
        MainScreen.await(() -> view.calls.contains("showClusters"));

        final List<String> clusters = new ArrayList<>();
        for (Object entry : (List<?>) view.argumentsOf("showClusters")[0]) {
            final CountryEntry country = (CountryEntry) entry;
            clusters.add(country.getCountryCode() + ":" + country.getCount());
        }
        // FR has 4 and IT has 1 + 2 = 3, so the larger comes first. ES is absent because its only
        // content belongs to user 2. unknown:1 is content 5 with location 0, listed last.
        assertEquals(List.of("FR:4", "IT:3", "unknown:1"), clusters);
    }

    @Test
    public void showsTheVisibleLocatedContentInsideTheMapBounds() throws Exception {
        // Bounds of 44 to 50 latitude and 10 to 13 longitude: content 1 at (45.4, 12.3) is inside,
        // content 2 at latitude 43.7 is south of them, content 3 at longitude 2.3 is west, and
        // content 6 at (45.0, 12.0) is inside but not visible.
        presenter.loadItemsInBounds(44.0, 10.0, 50.0, 13.0);
        MainScreen.await(() -> view.calls.contains("showMarkers"));

        final List<Integer> ids = new ArrayList<>();
        for (Object marker : (List<?>) view.argumentsOf("showMarkers")[0]) ids.add(((MapMarker) marker).getId());
        assertEquals(List.of(1), ids);
    }
}
