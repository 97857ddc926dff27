package app.content3;

import com.elmera.commons.database.model.AlbumFolderAlbum;
import com.elmera.commons.database.model.User;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.realm.Realm;
import model.AlbumUser;
import testing.MainScreen;
import testing.PhoneOnDevice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/**
 * Job 27: the album's share list, as the user leaves it picked, is sent to the device as the shares
 * to add and the shares to drop.
 */
@RunWith(RobolectricTestRunner.class)
public class AlbumSharingTest {
    private PhoneOnDevice phone;
    private final List<String> results = new ArrayList<>();
    private int ben;
    private int album;

    @Before
    public void setUp() throws Exception {
        phone = new PhoneOnDevice();
        ben = phone.server.addUser("Ben", "ben@example.com");
        album = phone.server.addAlbum(phone.userId, "Beach", phone.photo("a.jpg"));
        MainScreen.store(User.class, "[{\"id\":" + phone.userId + ",\"name\":\"Ana\"},{\"id\":" + ben
                + ",\"name\":\"Ben\"}]");
    }

    @After
    public void tearDown() throws Exception {
        phone.close();
    }

    private void share(boolean withBen) throws InterruptedException {
        results.clear();
        try (Realm realm = Realm.getDefaultInstance()) {
            final User user = realm.copyFromRealm(realm.where(User.class).equalTo("id", ben).findFirst());
            new ServerAlbumSharingProvider().syncItems(phone.api, realm,
                    new ShareInfo(album, Collections.singletonList(new AlbumUser(user, withBen, 0, 0)), true),
                    kind -> {
                        results.add("done:" + kind);
                        return kotlin.Unit.INSTANCE;
                    },
                    error -> {
                        results.add("error:" + error);
                        return kotlin.Unit.INSTANCE;
                    });
        }
        MainScreen.await(() -> !results.isEmpty());
    }

    @Test
    public void sharesTheAlbumWithThePickedUserThenStopsSharingIt() throws Exception {
        share(true);
        assertEquals("done", results.get(0).split(":")[0]);
        assertNotNull(phone.server.getRow("AlbumShare", 1));
        assertEquals(ben, phone.server.getRow("AlbumShare", 1).get("user_id").getAsInt());

        MainScreen.store(AlbumFolderAlbum.class, "[{\"id\":1,\"album_id\":" + album + ",\"user_id\":" + ben + "}]");
        share(false);
        assertEquals("done", results.get(0).split(":")[0]);
        assertNull(phone.server.getRow("AlbumShare", 1));
    }
}
