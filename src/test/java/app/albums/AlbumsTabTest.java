/*
 * Builds an AlbumFolderPresenterImpl over a test phone and device, stores two albums and attaches
 * a recording view. It waits for showAlbums to carry both rows before comparing their names.
 * Teardown detaches the presenter before closing the phone.
 */
package app.albums;

import com.elmera.commons.database.model.Album;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.content3.ServerAlbumSharingProvider;
import app.device.DeviceCapabilities;
import app.preferences.RealmQueries;
import testing.MainScreen;
import testing.PhoneOnDevice;
import testing.RecordingView;

import static org.junit.Assert.assertEquals;

/**
 * The albums tab on a first-generation device: it lists the stored albums, whatever folder
 * holds them (a second-generation device's tab: AlbumsJourneyTest).
 */
@RunWith(RobolectricTestRunner.class)
public class AlbumsTabTest {
    private PhoneOnDevice phone;
    /**
     * Records each call made on it together with its arguments, so the test reads back what the
     * presenter showed.
     */
    private final RecordingView view = new RecordingView();
    private AlbumFolderPresenterImpl presenter;

    @Before
    public void setUp() throws Exception {
        phone = new PhoneOnDevice();
        // One DeviceCapabilities over the phone's preferences goes to both the processor and the
        // presenter, so the two judge the device alike.
        final DeviceCapabilities status = new DeviceCapabilities(phone.preferences);
        presenter = new AlbumFolderPresenterImpl(phone.api, new AlbumsProcessor(phone.preferences, status),
                new RealmQueries(), new ServerAlbumSharingProvider(), status);
    }

    @After
    public void tearDown() throws Exception {
        presenter.detachView();
        phone.close();
    }

    @Test
    public void listsTheStoredAlbums() throws Exception {
        // Two albums, both of user 1 and both with hidden 0.
        MainScreen.store(Album.class, "[{\"id\":1,\"name\":\"Beach\",\"user_id\":1,\"hidden\":0},"
                + "{\"id\":2,\"name\":\"Snow\",\"user_id\":1,\"hidden\":0}]");
        presenter.attachView(view.as(FolderScreenView.class, null));
        // The wait also checks the row count, so an earlier showAlbums with fewer rows does not
        // end it.
        MainScreen.await(() -> view.calls.contains("showAlbums")
                && ((List<?>) view.argumentsOf("showAlbums")[0]).size() == 2);

        final List<String> names = new ArrayList<>();
        for (Object row : (List<?>) view.argumentsOf("showAlbums")[0]) names.add(((ListItem) row).getAlbumItem().getName());
        // Sorted in natural order, so the check does not depend on the order the presenter lists
        // them in.
        names.sort(null);
        assertEquals(List.of("Beach", "Snow"), names);
    }
}
