/*
 * JSON rows of content are written into the default Realm. The repository then loads groups of
 * content for users 1 and 2. The test checks which rows fall into which day group, their
 * newest-first order, the photo and other counts, and that the returned objects are copies outside
 * the Realm. Each test deletes the Realm afterward, so no rows carry over.
 */
package person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;


import com.elmera.commons.database.model.Content;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The shown users' visible content, newest first, split into the first three stored days. */
@RunWith(RobolectricTestRunner.class)
public class ContentRepositoryTest {
    /**
     * One day in seconds, because stored_at is in seconds.
     */
    private static final long DAY = 24 * 60 * 60;
    /**
     * 1,600,000,000 is rounded down to a whole number of days, 1,599,955,200, and half a day is
     * added, which gives 1,599,998,400. Offsets of a few minutes then stay within the same UTC
     * day.
     */
    private static final long NOON = 1_600_000_000L - 1_600_000_000L % DAY + DAY / 2;
    private Realm realm;

    @Before
    public void setUp() {
        realm = Realm.getDefaultInstance();
    }

    @After
    public void tearDown() {
        realm.close();
        Realm.deleteRealm(Realm.getDefaultConfiguration());
    }

    private static String row(int id, int user, boolean visible, int type, long storedAt) {
        return "{\"id\":" + id + ",\"user_id\":" + user + ",\"visible\":" + visible + ",\"type\":" + type
                + ",\"stored_at\":" + storedAt + "}";
    }

    private static List<Integer> ids(List<Content> contents) {
        List<Integer> ids = new ArrayList<>();
        for (Content c : contents) {
            ids.add(c.getId());
        }
        return ids;
    }

    @Test
    public void groupsNewestDaysOfShownVisibleContent() {
        // Rows 1 to 4 share the newest day. Row 5 belongs to user 3, who is not shown, and row 6
        // is not visible, so both are left out. Rows 7, 8 and 9 lie one, two and three days back,
        // and row 9 falls outside the first three days.
        String rows = "[" + row(1, 1, true, 1, NOON) + "," + row(2, 1, true, 2, NOON + 60) + ","
                + row(3, 1, true, 1, NOON + 120) + "," + row(4, 2, true, 1, NOON + 180) + ","
                + row(5, 3, true, 1, NOON + 240) + "," + row(6, 1, false, 1, NOON + 300) + ","
                + row(7, 1, true, 1, NOON - DAY) + "," + row(8, 2, true, 2, NOON - 2 * DAY) + ","
                + row(9, 1, true, 1, NOON - 3 * DAY) + "]";
        realm.executeTransaction(r -> r.createOrUpdateAllFromJson(Content.class, rows));

        ContentRepository.ContentGrouping grouping = new ContentRepository(realm).loadContentGroups(new Integer[]{1, 2});

        // Newest first by stored_at: row 4 at NOON+180 comes before row 3, row 3 before row 2, and
        // row 2 before row 1.
        assertEquals(Arrays.asList(4, 3, 2, 1), ids(grouping.getGroups().get(0).getContents()));
        assertEquals(Arrays.asList(7), ids(grouping.getGroups().get(1).getContents()));
        assertEquals(1, grouping.getGroups().get(2).getPosition());
        // Type 1 rows are counted as photos (1, 3, 4 and 7) and type 2 rows as other (2 and 8).
        assertEquals(4, grouping.getPhotoCount());
        assertEquals(2, grouping.getOtherCount());
        // Grouped contents are unmanaged copies, so they stay readable after the Realm closes.
        assertFalse(grouping.getGroups().get(0).getContents().get(0).isManaged());
        assertFalse(grouping.isFull());
    }
}
