package app.movetofolder;

import com.elmera.commons.model.album.folder.CreateFolderRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


import app.albums.AlbumsProcessor;
import app.device.DeviceCapabilities;
import testing.MainScreen;
import testing.PhoneOnDevice;
import testing.RecordingView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Job 25: the folder picker moves an album into the folder that is open in it (a folder: AlbumsJourneyTest).
 */
@RunWith(RobolectricTestRunner.class)
public class FolderPresenterTest {
    private PhoneOnDevice phone;
    private final RecordingView view = new RecordingView();
    private final SelectionState selection = new SelectionState();
    private FolderPresenter presenter;

    @Before
    public void setUp() throws Exception {
        phone = new PhoneOnDevice();
        presenter = new FolderPresenter(phone.api,
                new AlbumsProcessor(phone.preferences, new DeviceCapabilities(phone.preferences)), selection);
    }

    @After
    public void tearDown() throws Exception {
        presenter.detachView();
        phone.close();
    }

    private int folder(String name, int parentId) {
        phone.api.getAddressStore().getFolderApi()
                .createFolder(new CreateFolderRequest(name, parentId, null)).blockingAwait();
        return name.equals("Trips") ? 1 : 2;
    }

    /** The picker as MoveToFolderActivity/Fragment set it up: what moves, and the folder open in it. */
    private void open(int movedId, boolean isAlbum, int openFolderId) {
        selection.setSelection(0, movedId, isAlbum);
        presenter.setAlbumId(openFolderId);
        presenter.attachView(view.as(MoveToFolderView.class, null));
    }

    @Test
    public void movesAnAlbumIntoTheOpenFolder() throws Exception {
        final int album = phone.server.addAlbum(phone.userId, "Beach", phone.photo("a.jpg"));
        final int trips = folder("Trips", -1);
        open(album, true, trips);

        presenter.updateAlbum();
        MainScreen.await(() -> view.calls.contains("finish"));

        assertEquals(album, phone.server.getRow("AlbumFolderAlbum", 1).get("album_id").getAsInt());
        assertEquals(trips, phone.server.getRow("AlbumFolderAlbum", 1).get("folder_id").getAsInt());
    }

    @Test
    public void aMoveTheDeviceRefusesLeavesThePickerOpenWithTheError() throws Exception {
        open(5, true, 1);

        presenter.updateAlbum();
        MainScreen.await(() -> view.calls.stream().anyMatch(c -> c.startsWith("showResult")));

        assertTrue(view.calls.stream().noneMatch(c -> c.equals("finish")));
        assertNull(phone.server.getRow("AlbumFolderAlbum", 1));
    }
}
