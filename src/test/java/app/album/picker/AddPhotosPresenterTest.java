package app.album.picker;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import testing.PhoneOnDevice;

import static org.junit.Assert.assertEquals;

/**
 * Job 24: the picked photos go into the album on the device and the picker closes.
 */
@RunWith(RobolectricTestRunner.class)
public class AddPhotosPresenterTest {
    private PhoneOnDevice phone;
    private final List<String> calls = PhoneOnDevice.calls();

    @Before
    public void setUp() throws Exception {
        phone = new PhoneOnDevice();
    }

    @After
    public void tearDown() throws Exception {
        phone.close();
    }

    @Test
    public void addsThePickedPhotosToTheAlbum() throws Exception {
        final int album = phone.server.addAlbum(phone.userId, "Beach", phone.photo("a.jpg"));
        final int second = phone.photo("b.jpg");
        final int third = phone.photo("c.jpg");
        final AddPhotosPresenter presenter = new AddPhotosPresenter(phone.api);
        presenter.attachView(PhoneOnDevice.recordingView(AddPhotosView.class, calls));

        presenter.addPhotos(album, Arrays.asList(second, third));
        PhoneOnDevice.await(() -> calls.contains("close"));
        presenter.detachView();

        assertEquals(second, phone.server.getRow("AlbumContent", 2).get("content_id").getAsInt());
        assertEquals(third, phone.server.getRow("AlbumContent", 3).get("content_id").getAsInt());
    }
}
