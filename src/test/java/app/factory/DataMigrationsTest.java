/*
 * Checks each data migration's effect on the default Realm, which each test opens itself and
 * deletes afterwards. A test seeds rows the way a sync would, runs migrate(), then queries the
 * result. Where it checks shouldRun(), the answer comes from the MigrationState rows that an
 * earlier run left behind. The people-sync test points the app at a local mock device server,
 * which serves queued pages.
 */
package app.factory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;


import com.elmera.commons.database.model.Album;
import com.elmera.commons.database.model.Content;
import com.elmera.commons.database.model.Fave;
import com.elmera.commons.database.model.LocalContent;
import com.elmera.commons.database.model.MigrationState;
import com.elmera.commons.database.model.Person;
import com.elmera.commons.database.model.SearchEvent;
import com.elmera.commons.database.model.SearchEventDate;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmModel;

import java.net.InetAddress;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import app.preferences.PreferenceStore;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.QueueDispatcher;
import testing.DeviceFixture;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The data migrations that run after a sync, over the app's default Realm. */
@RunWith(RobolectricTestRunner.class)
public class DataMigrationsTest {
    private Realm realm;

    @Before
    public void setUp() {
        // The file is deleted after each test, so every test opens an empty Realm.
        realm = Realm.getDefaultInstance();
    }

    @After
    public void tearDown() {
        // The instance is closed first because Realm refuses to delete a file that still has open
        // instances.
        realm.close();
        Realm.deleteRealm(Realm.getDefaultConfiguration());
    }

    /** Rows as the device's sync delivers them. */
    private void sync(Class<? extends RealmModel> table, String rows) {
        // Rows are upserted by primary key, so syncing a table twice updates rows instead of
        // adding duplicates.
        realm.executeTransaction(r -> r.createOrUpdateAllFromJson(table, rows));
    }

    @Test
    public void favouritesOfStoredContentAreMarkedOnce() {
        sync(Content.class, "[{\"id\":1},{\"id\":2},{\"id\":3}]");
        // Fave 12 points to content 99, which is not stored, so only contents 1 and 3 can be
        // marked.
        sync(Fave.class, "[{\"id\":10,\"content_id\":1},{\"id\":11,\"content_id\":3},{\"id\":12,\"content_id\":99}]");
        FavoritesMigration migration = new FavoritesMigration();
        // There is no MigrationState row yet, so the migration is due.
        assertTrue(migration.shouldRun());

        migration.migrate();

        assertEquals(2, realm.where(Content.class).equalTo("isFavorite", true).count());
        assertEquals(0, realm.where(Content.class).equalTo("id", 2).equalTo("isFavorite", true).count());
        assertFalse(migration.shouldRun());
        // The run leaves one state row for migration 34 with state 1, and that row is what makes
        // shouldRun false.
        assertEquals(1, realm.where(MigrationState.class).equalTo("migrationId", 34).equalTo("state", 1).count());
    }

    @Test
    public void failedOrAbandonedRunsAreRetriedButNotRecentOnes() {
        FavoritesMigration migration = new FavoritesMigration();
        MigrationState state = new MigrationState(34);
        state.setState(2);
        state.setStart(System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(10));
        realm.executeTransaction(r -> r.copyToRealmOrUpdate(state));
        // Migration 34 has state 2 and started 10 minutes ago, so it is not run again.
        assertFalse(migration.shouldRun());

        state.setStart(System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(90));
        realm.executeTransaction(r -> r.copyToRealmOrUpdate(state));
        // The same state 2 run, started 90 minutes ago, is run again.
        assertTrue(migration.shouldRun());

        state.setState(0);
        state.setStart(System.currentTimeMillis());
        realm.executeTransaction(r -> r.copyToRealmOrUpdate(state));
        // With state 0 the migration runs again, even when it has just started.
        assertTrue(migration.shouldRun());
        // All three writes hit the same row, as the count of 1 shows.
        assertEquals(1, realm.where(MigrationState.class).count());
    }

    @Test
    public void albumsAreLinkedToTheirContent() {
        sync(Content.class, "[{\"id\":1},{\"id\":2},{\"id\":3}]");
        sync(Album.class, "[{\"id\":5,\"name\":\"Trip\"},{\"id\":6,\"name\":\"Empty\"}]");
        sync(com.elmera.commons.database.model.AlbumContent.class,
                "[{\"id\":1,\"album_id\":5,\"content_id\":1},{\"id\":2,\"album_id\":5,\"content_id\":3}]");

        // Album 6 has no AlbumContent rows, so it should end up with an empty list.
        new AlbumContentMigration().migrate();

        Album trip = realm.where(Album.class).equalTo("id", 5).findFirst();
        assertEquals(2, trip.getContent().size());
        assertEquals(2, trip.getContent().where().in("id", new Integer[]{1, 3}).count());
        Content first = realm.where(Content.class).equalTo("id", 1).findFirst();
        // The link is checked from the content's side as well: content 1 lists album 5 among its
        // albums.
        assertSame(trip, first.getAlbums().first());
        assertTrue(realm.where(Album.class).equalTo("id", 6).findFirst().getContent().isEmpty());
    }

    @Test
    public void onlyRowsLeftUploadingAreCleared() {
        // Six rows are inserted, with statuses 0 through 5, one of each.
        realm.executeTransaction(r -> {
            for (int status = 0; status <= 5; status++) {
                LocalContent row = new LocalContent(status, "IMG_" + status + ".jpg", 100, 1);
                row.setStatus(status);
                r.insert(row);
            }
        });

        new ClearUploadingContentMigration().migrate();

        assertEquals(2, realm.where(LocalContent.class).count());
        // Statuses 0 and 2 survive, and the four rows with statuses 1, 3, 4 and 5 are cleared.
        assertEquals(2, realm.where(LocalContent.class).in("uploadingStatus", new Integer[]{0, 2}).count());
    }

    @Test
    public void searchEventsAreImportedWithTheirDates() {
        new SearchEventImportMigration(RuntimeEnvironment.getApplication()).migrate();

        SearchEvent christmas = realm.where(SearchEvent.class).beginsWith("name", "christmas d", Case.INSENSITIVE).findFirst();
        // Exactly one of the event's dates matches the year, month and day checked here.
        assertEquals(1, christmas.getDates().where().equalTo("year", 2020).equalTo("month", 12).equalTo("day", 25).count());
        SearchEventDate date = christmas.getDates().first();
        // isManaged shows that the date was stored in the Realm, not left as a detached object.
        assertTrue(date.isManaged());
        // A new instance also sees the migration as done, so the finished state is stored, not
        // kept in memory.
        assertFalse(new SearchEventImportMigration(RuntimeEnvironment.getApplication()).shouldRun());
    }

    @Test
    public void aPersonRowThatCannotBeSavedFailsThePeopleSyncAfterThreeRetries() throws Exception {
        sync(Person.class, "[{\"id\":1,\"name\":\"Old name\"}]");
        PreferenceStore preferences = new PreferenceStore(RuntimeEnvironment.getApplication());
        preferences.setUserId(7);
        // The device's Person table holds a row without its user_id; it answers that page five times.
        MockWebServer device = new MockWebServer();
        ((QueueDispatcher) device.getDispatcher()).setFailFast(true);
        for (int i = 0; i < 5; i++) {
            // Every queued page is the same: a row with no user_id and next_id 0.
            device.enqueue(new MockResponse().setBody("{\"rows\":[{\"id\":5,\"name\":\"Mia\",\"verified\":1}],\"next_id\":0}"));
        }
        // The third byte of the address is random for each run, and the port stays 8200.
        device.start(InetAddress.getByAddress(new byte[]{127, 29, (byte) new Random().nextInt(256), 1}), 8200);
        preferences.setMonumentAddress(device.getHostName(), "local");

        // migrate runs to the end before returning, so the request count below is final.
        new PersonSyncMigration(DeviceFixture.apiClient(RuntimeEnvironment.getApplication(), preferences), preferences).migrate();
        device.shutdown();

        // Four requests means the first try plus three retries; the fifth queued page is never
        // fetched.
        assertEquals(4, device.getRequestCount());
        // The failed sync leaves migration 29's state row at 0.
        assertEquals(1, realm.where(MigrationState.class).equalTo("migrationId", 29).equalTo("state", 0).count());
    }
}
