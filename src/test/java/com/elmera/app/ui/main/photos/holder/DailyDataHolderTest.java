/*
 * Checks DailyDataHolder by feeding it contents one change at a time and reading back the position
 * and row count that each change reports, along with the flat daily list it keeps. Every Content
 * is a real object written into a default Realm that setUp opens and tearDown closes and deletes,
 * so each run starts empty. Insert, update and remove all take a content index, while the reported
 * positions count header rows too.
 */
package com.elmera.app.ui.main.photos.holder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.elmera.commons.database.model.Content;

import java.util.ArrayList;

import app.gallery.list.GalleryItem;
import io.realm.Realm;
import io.realm.RealmConfiguration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The timeline's day view: a header row before each day's contents, newest first; a day's header
 * goes with its last content.
 */
@RunWith(RobolectricTestRunner.class)
public class DailyDataHolderTest {
    private Realm realm;
    /**
     * The application context from Robolectric, used both to initialise Realm and by the holder
     * when it builds rows.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Realm has to be initialised with a context before a configuration is set or an instance
        // taken.
        Realm.init(context);
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder().build());
        realm = Realm.getDefaultInstance();
    }

    @After
    public void tearDown() {
        realm.close();
        // Deleting the files needs every instance closed, hence the close just before.
        Realm.deleteRealm(Realm.getDefaultConfiguration());
    }

    /**
     * Writes a content on the given day of a fixed year and month, with takenAt as its time,
     * inside a transaction because Realm writes need one; the managed object is returned.
     */
    private Content content(int id, int day, long takenAt) {
        final String json = "{\"id\":" + id + ",\"taken_year\":2023,\"taken_month\":5,\"taken_day\":" + day
                + ",\"taken_at\":" + takenAt + ",\"type\":1,\"visible\":true}";
        realm.beginTransaction();
        final Content content = realm.createOrUpdateObjectFromJson(Content.class, json);
        realm.commitTransaction();
        return content;
    }

    @Test
    public void aNewDayGetsAHeaderAndItsLastContentTakesTheHeaderAlong() throws Exception {
        // Starts from two empty lists.
        final DailyDataHolder holder = new DailyDataHolder(new ArrayList<>(), new ArrayList<>());

        // First content: its day header and the content.
        assertEquals(2, holder.insertItem(0, content(1, 20, 2000), context).getItems().size());
        // Same day, older: appended without a header.
        final DailyDataHolder.DailyInsertionChange sameDay = holder.insertItem(1, content(2, 20, 1900), context);
        // Position 2 comes after the header at 0 and the first content at 1.
        assertEquals(2, sameDay.getPosition());
        assertEquals(1, sameDay.getItems().size());
        // An older day: a header and the content, at the end.
        final DailyDataHolder.DailyInsertionChange olderDay = holder.insertItem(2, content(3, 18, 1000), context);
        // Rows 0 to 2 hold the first day's header and two contents, so the new header lands at 3.
        assertEquals(3, olderDay.getPosition());
        assertEquals(2, olderDay.getItems().size());
        // Two headers and three contents.
        assertEquals(5, holder.getDailyItems().size());
        final GalleryItem firstHeader = holder.getDailyItems().get(0);
        assertTrue(firstHeader.isContentMissing());
        // The first header covers the contents at rows 1 and 2.
        assertEquals(1, firstHeader.getHeader().getContentStartPosition());
        assertEquals(2, firstHeader.getHeader().getContentEndPosition());
        // A changed content replaces its row, for the changes after it.
        assertEquals(2, holder.updateItem(1, content(2, 20, 1950), context).getPosition());
        assertEquals(1950L, holder.getDailyItems().get(2).getTakenAt());

        // Removing one of two contents of a day leaves its header.
        final DailyDataHolder.DailyDeletionChange one = holder.removeItem(1);
        // The day still has a content after this, so only row 2 goes.
        assertEquals(2, one.getPosition());
        assertEquals(1, one.getCount());
        // Removing the only content of a day removes its header too.
        final DailyDataHolder.DailyDeletionChange last = holder.removeItem(1);
        // Index 1 is now the older day's only content; its header at row 2 goes with it, two rows
        // from 2.
        assertEquals(2, last.getPosition());
        assertEquals(2, last.getCount());
        // What is left is the first day's header and its one content.
        assertEquals(2, holder.getDailyItems().size());
    }
}
