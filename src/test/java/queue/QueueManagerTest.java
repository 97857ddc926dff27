/*
 * Drives QueueManager, built on the phone's api, against PhoneOnDevice and reads the outcome in
 * two places: the calls recorded on the view and the rows on the device's server. Creating an
 * album stores one Album row and one AlbumContent row per picked photo, in the order picked;
 * renames change the name column of the same row. A rename of a row the server lacks, and any
 * request made with no address set, must leave the server unchanged. Most results come back
 * asynchronously, so tests wait on MainScreen.await before reading rows.
 */
package queue;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import testing.MainScreen;
import testing.PhoneOnDevice;
import testing.RecordingView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The title screen's requests reach the device: a new album with the picked photos, a new
 * folder, and renames of both.
 */
@RunWith(RobolectricTestRunner.class)
public class QueueManagerTest {
    private PhoneOnDevice phone;
    private final RecordingView view = new RecordingView();
    private QueueManager presenter;

    @Before
    public void setUp() throws Exception {
        phone = new PhoneOnDevice();
        presenter = new QueueManager(phone.api);
        // No context is passed; these view calls need none.
        presenter.attachView(view.as(QueueView.class, null));
    }

    @After
    public void tearDown() throws Exception {
        phone.close();
    }

    @Test
    public void createsAnAlbumWithThePickedPhotosThenRenamesIt() throws Exception {
        final int first = phone.photo("a.jpg");
        final int second = phone.photo("b.jpg");

        // The photo ids come from the server's own Content rows, so the AlbumContent rows can be
        // matched to them.
        presenter.createAlbum("Summer", Arrays.asList(first, second), 0);
        MainScreen.await(() -> view.calls.contains("onAlbumCreated"));

        // On a fresh server the first album and its first two content rows get ids 1, 1 and 2.
        final JsonObject album = phone.server.getRow("Album", 1);
        assertEquals("Summer", album.get("name").getAsString());
        assertEquals(first, phone.server.getRow("AlbumContent", 1).get("content_id").getAsInt());
        assertEquals(second, phone.server.getRow("AlbumContent", 2).get("content_id").getAsInt());

        presenter.renameAlbum("Summer 2024", 1);
        // An onTitleSaved call alone is not enough; its first argument must be the new name, so a
        // save carrying the old title would keep the wait going.
        MainScreen.await(() -> view.calls.contains("onTitleSaved") && "Summer 2024".equals(view.argumentsOf("onTitleSaved")[0]));
        assertEquals("Summer 2024", phone.server.getRow("Album", 1).get("name").getAsString());
    }

    @Test
    public void createsAndRenamesAFolder() throws Exception {
        // A fresh server gives the new folder id 1, which the rename below uses.
        presenter.createFolder("Trips", -1);
        MainScreen.await(() -> view.calls.contains("onTitleSaved") && "Trips".equals(view.argumentsOf("onTitleSaved")[0]));
        assertEquals("Trips", phone.server.getRow("AlbumFolder", 1).get("name").getAsString());

        presenter.renameFolder("Holidays", 1);
        MainScreen.await(() -> view.calls.contains("onTitleSaved") && "Holidays".equals(view.argumentsOf("onTitleSaved")[0]));
        assertEquals("Holidays", phone.server.getRow("AlbumFolder", 1).get("name").getAsString());
    }

    @Test
    public void aRenameTheDeviceRefusesShowsTheErrorAndNothingIsSaved() throws Exception {
        // No album 7 exists, so the server refuses; the view records a call whose name starts with
        // showResult.
        presenter.renameAlbum("Ghost", 7);
        MainScreen.await(() -> view.calls.stream().anyMatch(c -> c.startsWith("showResult")));
        assertNull(phone.server.getRow("Album", 7));
        // No onTitleSaved call means the screen never claims a saved title after the refusal.
        assertTrue(view.calls.stream().noneMatch(c -> c.startsWith("onTitleSaved")));
    }

    @Test
    public void withoutAConnectionNothingIsSentAndTheScreenSaysSo() throws Exception {
        final int first = phone.photo("a.jpg");
        // A null address is what the manager treats as no connection.
        phone.api.getAddressStore().setAddress(null);

        presenter.createAlbum("Summer", Arrays.asList(first), 0);
        // Checked at once, without waiting: the refusal is recorded synchronously, and it is the
        // only call, so no progress or result call came first.
        assertEquals(Arrays.asList("showNoConnection"), view.calls);
        assertNull(phone.server.getRow("Album", 1));
    }
}
