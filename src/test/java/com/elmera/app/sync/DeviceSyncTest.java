/*
 * Runs the whole app against a fixture device. The test seeds photos and an album on the device's
 * server, launches the main screen, then polls Realm and the timeline grid until the sync has
 * delivered them. It then sends the app home, adds a photo on the server and reopens the app,
 * checking that changes made while the app was away also arrive. setUp must set the phone's
 * settings before launch, and tearDown closes the phone after each test.
 */
package com.elmera.app.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import androidx.recyclerview.widget.RecyclerView;

import com.elmera.app.ui.main.photos.PhotoView;
import com.elmera.commons.database.model.Album;
import com.elmera.commons.database.model.Content;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.awt.Color;

import io.realm.Realm;
import testing.AndroidHost;
import testing.DeviceFixture;
import testing.MainScreen;

/**
 * The device sync as the app runs it: started from its launcher on a set-up phone, the main screen finds the
 * device at its stored address and the sync service it binds pulls the device's library into the
 * phone's Realm, where the timeline shows it.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceSyncTest {
    private MainScreen phone;

    @Before
    public void setUp() throws Exception {
        phone = new MainScreen();
        // A first-generation device (plain http on its local address) on the build the stand-in reports.
        phone.settings.setDeviceVersion(1);
        phone.settings.setFirmwareVersion(7000);
    }

    @After
    public void tearDown() throws Exception {
        phone.close();
    }

    @Test
    public void theStartedAppSyncsTheDevicesLibraryIntoRealmAndShowsIt() throws Exception {
        final int user = phone.device.userId;
        final int beach = phone.device.server.addPhoto(user, "beach.jpg",
                DeviceFixture.photo(40, 30, Color.BLUE), 1_700_000_000L);
        final int dune = phone.device.server.addPhoto(user, "dune.jpg",
                DeviceFixture.photo(30, 40, Color.YELLOW), 1_700_000_100L);
        phone.device.server.addAlbum(user, "Coast", beach, dune);

        // Launching starts the sync, and results arrive asynchronously, so every check after this
        // line polls.
        phone.launch();

        // Waits until both photos are in the album; albumSize reads 0 until the album row exists.
        MainScreen.await(() -> albumSize("Coast") == 2);
        try (Realm realm = Realm.getDefaultInstance()) {
            final Content content = realm.where(Content.class).equalTo("id", beach).findFirst();
            assertNotNull(content);
            assertEquals("beach.jpg", content.getFilename());
        }
        // The timeline: the day's header, then its two photos.
        final PhotoView photos = MainScreen.find(phone.main.getWindow().getDecorView(), PhotoView.class);
        final RecyclerView grid = photos.getPhotoGrid();
        // The two photos are 100 seconds apart and fall on one day, so one header plus two photos
        // makes 3 items.
        MainScreen.await(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 3);
        assertEquals(3, grid.getAdapter().getItemCount());

        // Home; a photo comes to the device while the app is away; back to the app: it arrives.
        AndroidHost.home();
        phone.device.server.addPhoto(user, "shell.jpg", DeviceFixture.photo(20, 20, Color.WHITE), 1_700_000_200L);
        AndroidHost.reopen();
        // shell.jpg is 100 seconds after dune.jpg, so it joins the same day: one header plus three
        // photos gives 4.
        MainScreen.await(() -> grid.getAdapter().getItemCount() == 4);
    }

    private static int albumSize(String name) {
        // A fresh Realm for each poll, closed at once, so each check sees the latest committed
        // state.
        try (Realm realm = Realm.getDefaultInstance()) {
            final Album album = realm.where(Album.class).equalTo("name", name).findFirst();
            // Null until the sync has stored the album; reporting 0 keeps await polling instead of
            // throwing.
            return album == null ? 0 : album.getContent().size();
        }
    }
}
