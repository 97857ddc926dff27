/*
 * Each test stores photos on a fake phone, launches the app, waits for sync and taps through to a
 * photo grid: an album's grid in one test, the favourites grid in the other. followsChanges then
 * edits a shown photo and checks that only its tile gets a change notice, on the main thread,
 * carrying the updated item. It then adds a newer photo and checks that the whole list is
 * reloaded. A last edit after the reload must again notify only that photo's tile, at its new
 * position.
 */
package photo.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.Looper;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.elmera.android.R;
import com.elmera.app.ui.contents.ContentsActivity;
import com.elmera.app.ui.main.albums.AlbumsView;
import com.elmera.app.ui.main.albums.album.AlbumActivity;
import com.elmera.app.ui.main.browse.BrowseView;
import com.elmera.app.widgets.recycler.PhotoGrid;
import com.elmera.commons.database.model.Album;
import com.elmera.commons.database.model.AlbumFolder;
import com.elmera.commons.database.model.Content;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.databinding.BaseBrowseBinding;
import app.gallery.list.GalleryItem;
import app.gallery.list.PhotoGridAdapter;
import testing.MainScreen;

/**
 * The loaders behind a photo grid follow the library's changes: a photo changed in place updates
 * its own tile only; a photo that joins the list reloads the grid.
 */
@RunWith(RobolectricTestRunner.class)
public class ContentLoaderTest {
    private MainScreen phone;

    @Before
    public void setUp() throws Exception {
        phone = new MainScreen();
    }

    @After
    public void tearDown() throws Exception {
        phone.close();
    }

    private String photo(int id, long takenAt) {
        // Every photo belongs to the phone's user and is visible and a favourite, so the same rows
        // appear in both grids.
        return "{\"id\":" + id + ",\"user_id\":" + phone.device.userId + ",\"visible\":true,\"isFavorite\":true,\"taken_at\":" + takenAt + "}";
    }

    /** An open album's grid (DailyContentLoader). */
    @Test
    public void anAlbumsGridUpdatesAChangedPhotoAndReloadsForAnAddedOne() throws Exception {
        phone.store(Content.class, "[" + photo(1, 1700000000) + "," + photo(2, 1700000100) + "]");
        // Album 5 holds photos 1 and 2, and folder 0, whose parent is -1, lists the album, so it
        // can be opened from the albums tab.
        phone.store(Album.class, "[{\"id\":5,\"name\":\"Beach\",\"user_id\":" + phone.device.userId
                + ",\"hidden\":0,\"albumContent\":[{\"id\":1},{\"id\":2}]}]");
        phone.store(AlbumFolder.class, "[{\"id\":0,\"parent_id\":-1,\"albums\":[{\"id\":5}]}]");
        phone.launch();
        phone.awaitSync();
        final RecyclerView albums = MainScreen.find(phone.tab(R.id.navigation_albums, AlbumsView.class), RecyclerView.class);
        // The adapter and its first row appear only after loading, so the test waits before
        // tapping.
        MainScreen.await(() -> albums.getAdapter() != null && albums.getChildCount() > 0);
        MainScreen.tap(albums.getChildAt(0));
        final AlbumActivity album = phone.open(phone.main, AlbumActivity.class);

        followsChanges(MainScreen.find(album.getWindow().getDecorView(), PhotoGrid.class).getDailyAdapter(),
                "[{\"id\":5,\"albumContent\":[{\"id\":1},{\"id\":2},{\"id\":3}]}]");
    }

    /** The favourites of the browse tab (ContentsLoader). */
    @Test
    public void theFavouritesGridUpdatesAChangedPhotoAndReloadsForANewFavourite() throws Exception {
        phone.store(Content.class, "[" + photo(1, 1700000000) + "," + photo(2, 1700000100) + "]");
        phone.launch();
        phone.awaitSync();
        final BaseBrowseBinding browse = DataBindingUtil.getBinding(phone.tab(R.id.navigation_browse, BrowseView.class).getChildAt(0));
        MainScreen.tap(browse.favorites);
        final ContentsActivity favourites = phone.open(phone.main, ContentsActivity.class);

        // The new photo is made a favourite by photo(), so no further row is needed to add it to
        // this grid.
        followsChanges(MainScreen.find(favourites.getWindow().getDecorView(), PhotoGrid.class).getDailyAdapter(), null);
    }

    /** Photos 1 and 2 shown; 2 is edited, then 3 (newer) joins: added to the album given, or a new favourite. */
    private void followsChanges(PhotoGridAdapter grid, String albumWithThird) throws Exception {
        // Both photos fall on the same day, 100 seconds apart, so the grid holds one header and
        // two photos.
        MainScreen.await(() -> grid.getItemCount() == 3);
        // the day's header, then the newest photo first
        final GalleryItem header = grid.getItem(0);
        final GalleryItem newest = grid.getItem(1);
        final GalleryItem older = grid.getItem(2);
        assertEquals(2, newest.getContent().getId());
        // Entries are added from inside the observer and read while waiting, so a list whose reads
        // are not disturbed by additions is used.
        final List<Object[]> changed = new CopyOnWriteArrayList<>();
        grid.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeChanged(int position, int count, Object payload) {
                changed.add(new Object[]{position, count, payload, Looper.myLooper()});
            }
        });

        // The device reports the newest photo as edited: its tile alone is told, with the new photo.
        phone.store(Content.class, "[{\"id\":2,\"edited\":true}]");
        MainScreen.await(() -> !changed.isEmpty());
        // A single change notice for one item at position 1, the edited photo's tile.
        assertEquals(1, changed.size());
        assertEquals(1, changed.get(0)[0]);
        assertEquals(1, changed.get(0)[1]);
        // on the main thread, where Android lets a view be changed
        assertSame(Looper.getMainLooper(), changed.get(0)[3]);
        // The payload is a Bundle whose "content" entry holds the updated gallery item.
        final GalleryItem edited = ((Bundle) changed.get(0)[2]).getParcelable("content");
        assertEquals(2, edited.getContent().getId());
        assertTrue(edited.getContent().isEdited());
        assertSame(header, grid.getItem(0));
        // the shown tile keeps the new photo it was given
        assertEquals(newest, grid.getItem(1));
        // The untouched photo keeps the same item object, so its tile is not rebuilt.
        assertSame(older, grid.getItem(2));

        // A newer photo joins: the grid gets the whole list again.
        phone.store(Content.class, "[" + photo(3, 1700000200) + "]");
        if (albumWithThird != null) phone.store(Album.class, albumWithThird);
        // Photo 3 is taken on the same day, so there is still one header, now with three photos.
        MainScreen.await(() -> grid.getItemCount() == 4);
        assertEquals(3, grid.getItem(1).getContent().getId());
        assertTrue(grid.getItem(2).getContent().isEdited());
        // After a reload the older photo's item is a new object, which shows that the list was
        // replaced and not patched.
        assertNotSame(older, grid.getItem(3));

        // Edited again after the reload: its tile alone is told, once.
        changed.clear();
        phone.store(Content.class, "[{\"id\":2,\"edited\":false}]");
        MainScreen.await(() -> !changed.isEmpty());
        assertEquals(1, changed.size());
        // Photo 3 now sits at position 1, so the edited photo's tile has moved to position 2.
        assertEquals(2, changed.get(0)[0]);
    }
}
