package app.albums;

import com.elmera.commons.database.model.Album;
import com.elmera.commons.model.album.folder.CreateFolderRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.content3.ServerAlbumSharingProvider;
import app.device.DeviceCapabilities;
import app.preferences.RealmQueries;
import testing.PhoneOnDevice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * Job 22, the albums tab: it lists the stored albums, and a folder deleted from its options is
 * deleted on the device.
 */
@RunWith(RobolectricTestRunner.class)
public class AlbumsTabTest {
    private PhoneOnDevice phone;
    private final List<String> calls = PhoneOnDevice.calls();
    private final Map<String, Object[]> args = new HashMap<>();
    private AlbumFolderPresenterImpl presenter;

    @Before
    public void setUp() throws Exception {
        phone = new PhoneOnDevice();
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
        PhoneOnDevice.store(Album.class, "[{\"id\":1,\"name\":\"Beach\",\"user_id\":1,\"hidden\":0},"
                + "{\"id\":2,\"name\":\"Snow\",\"user_id\":1,\"hidden\":0}]");
        presenter.attachView(PhoneOnDevice.recordingView(FolderScreenView.class, calls, args));
        PhoneOnDevice.await(() -> args.containsKey("showAlbums")
                && ((List<?>) args.get("showAlbums")[0]).size() == 2);

        final List<String> names = new ArrayList<>();
        for (Object row : (List<?>) args.get("showAlbums")[0]) names.add(((ListItem) row).getAlbumItem().getName());
        names.sort(null);
        assertEquals(List.of("Beach", "Snow"), names);
    }

    @Test
    public void deletesAFolderOnTheDevice() throws Exception {
        phone.api.getAddressStore().getFolderApi().createFolder(new CreateFolderRequest("Trips", -1, null)).blockingAwait();
        presenter.attachView(PhoneOnDevice.recordingView(FolderScreenView.class, calls, args));

        presenter.deleteFolder(1);
        PhoneOnDevice.await(() -> calls.contains("showError"));

        assertNull(phone.server.getRow("AlbumFolder", 1));
    }
}
