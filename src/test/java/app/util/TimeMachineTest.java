/*
 * Checks TimeMachine.evaluateTimeMachine and hasItemForToday on an isolated Realm seeded with six
 * contents dated relative to now. setUp writes them as JSON, one per case: two of user 1 within
 * days of a year ago, one of user 2, one hidden, one twenty days off two years ago, and one a day
 * off three years ago. evaluateTimeMachine reads contents for the given user ids and writes
 * TimeMachineItem rows, one per earlier year that has matching contents. Its last argument decides
 * whether existing items are dropped first. Each test starts from an empty database because
 * tearDown deletes the Realm file.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.elmera.commons.database.model.Content;
import com.elmera.commons.database.model.TimeMachineItem;

import java.util.ArrayList;
import java.util.List;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;
import io.realm.Sort;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZoneId;

/**
 * The time machine groups the displayed users' visible contents taken around today's date by the
 * year they were taken in, newest first, once a day.
 */
@RunWith(RobolectricTestRunner.class)
public class TimeMachineTest {
    /**
     * User ids passed to evaluateTimeMachine; only contents whose user_id is in this array count.
     */
    private static final Integer[] USER_ONE = {1};
    private RealmConfiguration config;
    private Realm realm;

    @Before
    public void setUp() {
        Realm.init(RuntimeEnvironment.getApplication());
        // A named configuration keeps these tests off the app's default Realm file.
        config = new RealmConfiguration.Builder().name("timemachine").build();
        realm = Realm.getInstance(config);
        final LocalDateTime now = LocalDateTime.now();
        // createOrUpdateAllFromJson parses one JSON array and writes all six contents in a single
        // transaction.
        realm.executeTransaction(r -> r.createOrUpdateAllFromJson(Content.class, "["
                + content(1, 1, now.minusYears(1).minusHours(2), true) + ","
                + content(2, 1, now.minusYears(1).minusDays(2), true) + ","
                + content(3, 2, now.minusYears(1), true) + ","          // another user's
                + content(4, 1, now.minusYears(1), false) + ","         // not visible
                + content(5, 1, now.minusYears(2).minusDays(20), true) + "," // outside the window
                + content(6, 1, now.minusYears(3).plusDays(1), true) + "]"));
    }

    @After
    public void tearDown() {
        realm.close();
        Realm.deleteRealm(config);
    }

    private static String content(int id, int userId, LocalDateTime takenAt, boolean visible) {
        // taken_at is stored as epoch seconds converted in the system zone; for example, midnight
        // in a zone at UTC+1 gives one hour less than the same wall time read as UTC.
        final long seconds = takenAt.atZone(ZoneId.systemDefault()).toEpochSecond();
        return "{\"id\":" + id + ",\"user_id\":" + userId + ",\"taken_at\":" + seconds
                + ",\"visible\":" + visible + ",\"location_id\":0}";
    }

    private static List<Integer> ids(TimeMachineItem item) {
        final List<Integer> ids = new ArrayList<>();
        // Keeps the order of the item's content list, so the assertions compare ids in that order.
        for (Content content : item.timeMachineContent) ids.add(content.getId());
        return ids;
    }

    @Test
    public void oneItemPerEarlierYearWithContentsAroundToday() {
        // No item exists before the first evaluation, so the once-a-day check starts out false.
        assertFalse(TimeMachine.hasItemForToday(realm));

        TimeMachine.evaluateTimeMachine(realm, USER_ONE, false);

        final RealmResults<TimeMachineItem> items = realm.where(TimeMachineItem.class).sort("year", Sort.DESCENDING).findAll();
        final int year = LocalDateTime.now().getYear();
        // Two items, not three: two years ago has only content 5, dated twenty days away, which
        // falls outside the window that kept contents 1 and 2 at two hours and two days away.
        assertEquals(2, items.size());
        assertEquals(year - 1, items.get(0).getYear());
        assertEquals(1, items.get(0).getYearAgo());
        assertEquals(List.of(1, 2), ids(items.get(0)));
        assertEquals(year - 3, items.get(1).getYear());
        // Content 6 is one day off three years ago, so it falls inside the same window.
        assertEquals(List.of(6), ids(items.get(1)));
        assertTrue(TimeMachine.hasItemForToday(realm));
    }

    @Test
    public void madeOnceADayUnlessCleaned() {
        TimeMachine.evaluateTimeMachine(realm, USER_ONE, false);
        // A second call on the same day with cleaning off adds nothing, even for a different user,
        // and the count stays at user 1's two items.
        TimeMachine.evaluateTimeMachine(realm, new Integer[]{2}, false);
        assertEquals(2, realm.where(TimeMachineItem.class).count());

        // With cleaning on, the earlier items are removed and only user 2's content 3 forms a new
        // item.
        TimeMachine.evaluateTimeMachine(realm, new Integer[]{2}, true);
        final RealmResults<TimeMachineItem> items = realm.where(TimeMachineItem.class).findAll();
        assertEquals(1, items.size());
        assertEquals(List.of(3), ids(items.get(0)));
    }
}
