/*
 * Checks how MonthlyDataHolder keeps its month groups newest first as content is added, inserted
 * into a month, removed or updated. content() writes a Content row into the default Realm from
 * JSON. month() wraps rows in a PhotoGroup. Each test passes a list of such groups to the holder.
 * setUp must run before content(), and tearDown closes the Realm and deletes its file, so the same
 * ids can be reused by the next test.
 */
package com.elmera.app.ui.main.photos.holder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.elmera.commons.database.model.Content;

import java.util.ArrayList;
import java.util.Arrays;

import app.base.items.ContentItem;
import app.gallery.list.PhotoGroup;
import io.realm.Realm;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The timeline's month view: contents are grouped by the year and month they were taken, newest
 * month first and newest content first within a month.
 */
@RunWith(RobolectricTestRunner.class)
public class MonthlyDataHolderTest {
    /**
     * Held for the whole test because the Content objects that content() returns are managed by
     * this instance and are only readable while it is open.
     */
    private Realm realm;

    @Before
    public void setUp() {
        realm = Realm.getDefaultInstance();
    }

    @After
    public void tearDown() {
        realm.close();
        // Realm refuses to delete a file that still has open instances, so the close above has to
        // come first.
        Realm.deleteRealm(Realm.getDefaultConfiguration());
    }

    private Content content(int id, int year, int month, long takenAt) {
        // Only year, month and taken_at vary between rows: taken_at orders contents inside a
        // month, and taken_day, type and visible are the same for every row.
        final String json = "{\"id\":" + id + ",\"taken_year\":" + year + ",\"taken_month\":" + month
                + ",\"taken_day\":1,\"taken_at\":" + takenAt + ",\"type\":1,\"visible\":true}";
        // Realm only writes inside a transaction; createOrUpdate means a repeated id replaces the
        // earlier row instead of adding a second one.
        realm.beginTransaction();
        final Content content = realm.createOrUpdateObjectFromJson(Content.class, json);
        realm.commitTransaction();
        return content;
    }

    private static PhotoGroup month(int year, int month, Content... contents) {
        // The constructor takes the month (as a byte) before the year; items keep the order they
        // are passed in, so callers pass them newest first.
        final PhotoGroup group = new PhotoGroup((byte) month, year);
        for (Content content : contents) {
            group.addItem(new ContentItem(content));
        }
        return group;
    }

    @Test
    public void monthsStayNewestFirstAndContentsGoBeforeTheFirstOlderOne() {
        final Content march = content(1, 2023, 3, 300);
        final Content januaryLate = content(2, 2023, 1, 200);
        final Content januaryEarly = content(3, 2023, 1, 100);
        // The holder starts as [March 2023, January 2023].
        final MonthlyDataHolder holder = new MonthlyDataHolder(new ArrayList<>(Arrays.asList(
                month(2023, 3, march), month(2023, 1, januaryLate, januaryEarly))));

        // A month between the two goes between them; one older than all goes last.
        assertEquals(1, holder.addContent(content(4, 2023, 2, 150)).getPosition());
        // December 2022 is older than every month, so it takes index 3, after January.
        assertEquals(3, holder.addContent(content(5, 2022, 12, 50)).getPosition());
        // January 2024 is newer than every month, so it takes index 0, which pushes January 2023
        // to index 3.
        assertEquals(0, holder.addContent(content(6, 2024, 1, 900)).getPosition());

        final int january = holder.indexOfMonthFor(januaryLate);
        assertEquals(3, january);
        // Taken between the two January contents: placed after the later one.
        assertEquals(1, holder.insertContentAt(january, content(7, 2023, 1, 150), realm).getItemPosition());
        // Older than both: placed at the end of the month.
        assertEquals(2, holder.insertContentAt(january, content(8, 2023, 1, 10), realm).getItemPosition());
    }

    @Test
    public void removingTheLastContentOfAMonthDropsTheMonth() {
        final Content march = content(1, 2023, 3, 300);
        final Content january = content(2, 2023, 1, 200);
        final Content januaryToo = content(3, 2023, 1, 100);
        final MonthlyDataHolder holder = new MonthlyDataHolder(new ArrayList<>(Arrays.asList(
                month(2023, 3, march), month(2023, 1, january, januaryToo))));

        // Removing one of January's two contents returns its group with one item left, and both
        // months stay. The removed item is a new ContentItem, so the match does not depend on the
        // wrapper being the same instance.
        assertEquals(1, holder.removeContent(new ContentItem(january)).getItems().size());
        assertEquals(2, holder.getItems().size());

        // March's only content goes, so its group comes back empty and is dropped. January then
        // moves from index 1 to index 0.
        assertEquals(0, holder.removeContent(new ContentItem(march)).getItems().size());
        assertEquals(1, holder.getItems().size());
        assertEquals(0, holder.indexOfMonthFor(januaryToo));
    }

    @Test
    public void updatingContentOfAMonthNotShownFails() {
        final MonthlyDataHolder holder = new MonthlyDataHolder(new ArrayList<>(Arrays.asList(
                month(2023, 3, content(1, 2023, 3, 300)))));

        // June 2021 has no group in the holder, so the update throws instead of creating a month.
        assertThrows(MonthlyDataHolder.PositionNotFoundException.class,
                () -> holder.updateContent(content(2, 2021, 6, 10)));
    }
}
