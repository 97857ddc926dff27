/*
 * Drives SyncTransactionApplier directly against a fixture device's server. setUp builds an
 * ApiService from the phone's stored address and an applier wired with the same collaborators the
 * app uses. pull then pages through getTransactions and feeds each page to processTransactions.
 * The tests seed the server, pull and inspect the default Realm. tearDown closes the test's Realm
 * before deleting its file, then closes the device.
 */
package com.elmera.app.sync;

import android.content.Context;
import java.awt.Color;

import com.elmera.app.storage.local.MediaStoreRepository;
import com.elmera.commons.database.model.Album;
import com.elmera.commons.database.model.Content;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import api.ApiService;
import app.device.DeviceCapabilities;
import app.filecache.FileCache;
import app.network.ThumbnailLoader;
import app.network.headers.ClientApiHeadersProvider;
import app.network.headers.ClientApiInterceptor;
import app.preferences.PreferenceStore;
import app.refresh.DataRefresher;
import app.util.FilePaths;
import app.util.LocalFileCleaner;
import executors.DefaultExecutorSupplier;
import io.realm.Realm;
import testing.DeviceFixture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The device's library reaches the phone's Realm through its transactions, applied the way the
 * sync engine applies each page it fetches.
 */
@RunWith(RobolectricTestRunner.class)
public class LibrarySyncTest {

    private DeviceFixture device;
    private PreferenceStore preferences;
    private ApiService api;
    private SyncTransactionApplier applier;
    private Realm realm;

    @Before
    public void setUp() throws Exception {
        final Context context = RuntimeEnvironment.getApplication();
        // Realm must be initialised before the default instance is opened at the end of setUp.
        Realm.init(context);
        device = new DeviceFixture();
        // The fixture writes the phone's preferences, including the device address read just
        // below, and returns the store that both the client and the applier read.
        preferences = device.setUpPhone(context);
        // The ThumbnailLoader holds the device address and builds the ApiService from it, with the
        // client headers interceptor attached; the address is set before getService is called.
        final ThumbnailLoader addressStore = new ThumbnailLoader(
                new ClientApiInterceptor(new ClientApiHeadersProvider(context, preferences)),
                new DeviceCapabilities(preferences));
        addressStore.setAddress(preferences.getCurrentClientAddress());
        api = addressStore.getService();
        final FilePaths paths = new FilePaths(context);
        applier = SyncTransactionApplierFactory.newInstance(new MediaStoreRepository(context), preferences,
                new LocalFileCleaner(paths, new FileCache(paths)),
                new DataRefresher(preferences, DefaultExecutorSupplier.getInstance()));
        realm = Realm.getDefaultInstance();
    }

    @After
    public void tearDown() throws Exception {
        // Every Realm instance must be closed before deleteRealm, which otherwise throws; deleting
        // the file keeps one test's rows from reaching the next.
        realm.close();
        Realm.deleteRealm(Realm.getDefaultConfiguration());
        device.close();
    }

    @Test
    public void theDevicesPhotosAndAlbumsArriveInRealm() throws Exception {
        final int beach = device.server.addPhoto(device.userId, "beach.jpg",
                DeviceFixture.photo(40, 30, Color.BLUE), 1_700_000_000L);
        final int dune = device.server.addPhoto(device.userId, "dune.jpg",
                DeviceFixture.photo(30, 40, Color.YELLOW), 1_700_100_000L);
        device.server.addAlbum(device.userId, "Coast", beach, dune);

        // Pulling from 0 fetches the device's whole log.
        final long last = pull(0);

        // pull only stops once it reaches the server's last id, so this shows the whole log was
        // applied.
        assertEquals(device.server.getLastTransactionId(), last);
        final Content content = realm.where(Content.class).equalTo("id", beach).findFirst();
        assertNotNull(content);
        assertEquals("beach.jpg", content.getFilename());
        // takenAt keeps the seconds value given to the server.
        assertEquals(1_700_000_000L, content.getTakenAt());
        final Album album = realm.where(Album.class).equalTo("name", "Coast").findFirst();
        assertNotNull(album);
        assertEquals(2, album.getContent().size());
    }

    @Test
    public void aPhotoDeletedOnTheDeviceIsDeletedOnTheNextPass() throws Exception {
        final int photo = device.server.addPhoto(device.userId, "a.jpg",
                DeviceFixture.photo(20, 20, Color.RED), 1_700_000_000L);
        final long first = pull(0);

        // The delete goes through the device API, which appends transactions after the first
        // pass's last id.
        api.deleteContents(Collections.singletonList(photo)).blockingGet();
        // Starts just past the first pass, so only the new transactions are fetched.
        pull(first + 1);

        // refresh brings this long-lived instance up to the writes the applier committed.
        realm.refresh();
        final Content content = realm.where(Content.class).equalTo("id", photo).findFirst();
        // Either removal or a deleted flag counts as the device's delete reaching the phone.
        assertTrue(content == null || content.isDeleted());
    }

    /** Fetches and applies the device's transactions from the given id on, page by page. */
    private long pull(long from) throws Exception {
        // last is the highest id applied so far; starting at from - 1 makes the first request
        // begin at from itself.
        long last = from - 1;
        // For example, from 0 with ids 1 to 3 served in one page: last goes from -1 to 3, and the
        // loop ends.
        while (last < device.server.getLastTransactionId()) {
            // processTransactions returns the last id it applied, which sets where the next page
            // starts.
            last = applier.processTransactions(api.getTransactions(last + 1).blockingGet());
        }
        return last;
    }
}
