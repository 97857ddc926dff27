package com.elmera.app.ui.main.albums;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.elmera.android.R;
import com.elmera.app.ui.main.albums.album.AlbumActivity;
import com.elmera.app.widgets.recycler.PhotoGrid;
import com.elmera.commons.database.model.Album;
import com.elmera.commons.database.model.AlbumFolder;
import com.elmera.commons.database.model.Content;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.MainScreen;

/** The albums tab of the main screen and the screens it opens (jobs 22-27). */
@RunWith(RobolectricTestRunner.class)
public class AlbumsJourneyTest {
    private MainScreen phone;

    @Before
    public void setUp() throws Exception {
        phone = new MainScreen();
    }

    @After
    public void tearDown() throws Exception {
        phone.close();
    }

    /** Job 22: the tab lists the albums; tapping one opens it with its photos. */
    @Test
    public void anAlbumOfTheTabOpensWithItsPhotos() throws Exception {
        final int user = phone.device.userId;
        phone.store(Content.class, "[{\"id\":1,\"user_id\":" + user + ",\"visible\":true,\"taken_at\":1700000000},"
                + "{\"id\":2,\"user_id\":" + user + ",\"visible\":true,\"taken_at\":1700000100}]");
        phone.store(Album.class, "[{\"id\":5,\"name\":\"Beach\",\"user_id\":" + user
                + ",\"hidden\":0,\"albumContent\":[{\"id\":1},{\"id\":2}]}]");
        // The device's top level, as the sync keeps it: folder 0 holds the albums in no folder.
        phone.store(AlbumFolder.class, "[{\"id\":0,\"parent_id\":-1,\"albums\":[{\"id\":5}]}]");
        phone.launch();

        final AlbumsView albums = phone.tab(R.id.navigation_albums, AlbumsView.class);
        final RecyclerView list = MainScreen.find(albums, RecyclerView.class);
        MainScreen.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0);
        MainScreen.tap(list.getChildAt(0));

        final AlbumActivity album = phone.open(phone.main, AlbumActivity.class);
        assertEquals("Beach", album.getTitle().toString());
        final PhotoGrid grid = MainScreen.find(album.getWindow().getDecorView(), PhotoGrid.class);
        MainScreen.await(() -> grid.getDailyAdapter().getItemCount() > 0);
        assertTrue(grid.getDailyAdapter().getItemCount() > 0);
    }
}
