/*
 * Feeds pages of change-log transactions, parsed from JSON by page(), to a SyncTransactionApplier
 * built through its factory, then reads the results back from the default Realm. setUp stores ME
 * as the user id in the same PreferenceStore the applier gets, and opens the Realm the assertions
 * query. tearDown closes that Realm and deletes it, so no rows carry over between tests. Each test
 * calls processTransactions one or more times, and later pages act on rows that earlier pages
 * wrote.
 */
package com.elmera.app.sync;

import android.content.Context;
import android.os.Looper;

import com.elmera.app.storage.local.MediaStoreRepository;
import com.elmera.commons.database.model.Content;
import com.elmera.commons.database.model.Person;
import com.elmera.commons.model.transaction.Transaction;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import app.filecache.FileCache;
import app.preferences.PreferenceStore;
import app.refresh.DataRefresher;
import app.util.FilePaths;
import app.util.LocalFileCleaner;
import executors.DefaultExecutorSupplier;
import io.realm.Realm;
import io.realm.RealmResults;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The rules of one page of the device's change log as SyncTransactionApplier stores it: rows are
 * imported from JSON by their primary key, and a page is applied whole or not at all.
 */
@RunWith(RobolectricTestRunner.class)
public class SyncBatchTest {

    /**
     * Rows with user_id 5 are this user's own; the shared photo in the last test has user_id 6.
     */
    private static final int ME = 5;

    private SyncTransactionApplier applier;
    private Realm realm;

    @Before
    public void setUp() {
        final Context context = RuntimeEnvironment.getApplication();
        final PreferenceStore preferences = new PreferenceStore(context);
        preferences.setUserId(ME);
        final FilePaths paths = new FilePaths(context);
        applier = SyncTransactionApplierFactory.newInstance(new MediaStoreRepository(context), preferences,
                new LocalFileCleaner(paths, new FileCache(paths)),
                new DataRefresher(preferences, DefaultExecutorSupplier.getInstance()));
        // Kept open for the whole test, so objects read through it, such as the Person in the face
        // test, show what later pages write.
        realm = Realm.getDefaultInstance();
    }

    @After
    public void tearDown() {
        realm.close();
        // Every instance must be closed before the Realm can be deleted, so the close comes first.
        Realm.deleteRealm(Realm.getDefaultConfiguration());
    }

    @Test
    public void aRowArrivingAgainUpdatesItsRecordByKeyAndKeepsTheFieldsItLacks() throws Exception {
        applier.processTransactions(page("[{id:1,table:'Content',type:10,rows:[{id:7,user_id:5,"
                + "filename:'a.jpg',filesize:10,checksum:'c1'}]}]"));
        assertEquals(1, realm.where(Content.class).equalTo("id", 7).equalTo("visible", true).count());

        // The same key 7 arrives again with no checksum, a new filename and a deleted_at value.
        applier.processTransactions(page("[{id:2,table:'Content',type:10,rows:[{id:7,user_id:5,"
                + "filename:'b.jpg',filesize:10,deleted_at:1700000000}]}]"));

        // There is still one row, because the second row replaced record 7 by its key instead of
        // adding a row.
        assertEquals(1, realm.where(Content.class).count());
        final Content content = realm.where(Content.class).equalTo("id", 7).findFirst();
        assertEquals("b.jpg", content.getFilename());
        assertTrue(content.isDeleted());
        // Checksum c1 survives although the second row omitted it, while deleted_at turned visible
        // to false.
        assertEquals(1, realm.where(Content.class).equalTo("checksum", "c1").equalTo("visible", false).count());
    }

    @Test
    public void aPageNamingAnUnknownTableIsRolledBackWholeAndNotifiesNobody() throws Exception {
        final RealmResults<Content> contents = realm.where(Content.class).findAll();
        final AtomicInteger changes = new AtomicInteger();
        // Counts change notifications on all Content rows; the count must stay 0 while the page
        // fails.
        contents.addChangeListener(results -> changes.incrementAndGet());
        final String content = "{id:1,table:'Content',type:10,rows:[{id:8,user_id:5,filename:'c.jpg'}]}";

        try {
            // The valid Content transaction comes first, so a page that was not applied whole
            // would leave row 8 behind.
            applier.processTransactions(page("[" + content + ",{id:2,table:'Gone',type:10,rows:[{id:1}]}]"));
            fail("an unknown table must abort the page");
        } catch (TableNotFoundException expected) {
            // the page is refused
        }
        // Delivers any notification pending on the main looper before the count is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(realm.where(Content.class).equalTo("id", 8).findFirst());
        // No write transaction is left open after the exception.
        assertFalse(realm.isInTransaction());
        assertEquals(0, changes.get());

        // The same Content transaction on its own goes through and returns 1.
        assertEquals(1, applier.processTransactions(page("[" + content + "]")));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, contents.size());
        assertEquals(1, changes.get());
    }

    @Test
    public void aFaceMovedToAnotherPersonLeavesTheOldOneAfterARowNewHere() throws Exception {
        applier.processTransactions(page("[{id:1,table:'Content',type:10,rows:[{id:7,user_id:5,filename:'a.jpg'}]},"
                + "{id:2,table:'Person',type:10,rows:[{id:1,user_id:5},{id:2,user_id:5}]},"
                + "{id:3,table:'FaceContent',type:10,rows:[{id:11,person_id:1,content_id:7}]}]"));
        final Person first = realm.where(Person.class).equalTo("id", 1).findFirst();
        assertEquals(1, first.getContent().size());

        // The page's first row is a face the phone does not hold yet; the second moves face 11.
        applier.processTransactions(page("[{id:4,table:'FaceContent',type:10,rows:["
                + "{id:12,person_id:2,content_id:7},{id:11,person_id:2,content_id:7}]}]"));
        // Face 11 now points at person 2, so person 1 holds no content, even though the new face
        // 12 came first in the page.
        assertEquals(0, first.getContent().size());
    }

    @Test
    public void aSharedPhotoArrivingAgainIsHiddenWhenTheShareEnds() throws Exception {
        final String photo = "{id:2,table:'Content',type:10,rows:[{id:9,user_id:6,filename:'s.jpg'}]}";
        // Share 3 links owner 6 to user 5, and photo 9, owned by user 6, then arrives a second
        // time on its own.
        applier.processTransactions(page("[{id:1,table:'UserShare',type:10,rows:[{id:3,owner_id:6,user_id:5}]},"
                + photo + "]"));
        applier.processTransactions(page("[" + photo + "]"));

        applier.processTransactions(page("[{id:4,table:'UserShare',type:20,rows:[{id:3}]}]"));
        // After the type-20 change of share 3, photo 9 has no visible row left.
        assertEquals(0, realm.where(Content.class).equalTo("id", 9).equalTo("visible", true).count());
    }

    private static List<Transaction> page(String json) {
        // Gson's fromJson reads leniently, so unquoted keys and single-quoted strings parse; the
        // TypeToken subclass carries the List<Transaction> element type.
        return new Gson().fromJson(json, new TypeToken<List<Transaction>>() { }.getType());
    }
}
