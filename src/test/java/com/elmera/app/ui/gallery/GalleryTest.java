/*
 * Tests the gallery against the fake device server. One test checks the pager position, and that
 * the favourite and delete buttons write rows on the server. Another checks that the information
 * sheet lists albums, people and tags and that tapping a person or a tag starts SearchActivity.
 * The last opens a photo through the albums tab and an album, and checks that its delete button
 * removes it from the album only after a cancelled first try. Each test gets a fresh AppOnPhone
 * and uses await for work that finishes off the main thread.
 */
package com.elmera.app.ui.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.MainScreen.await;
import static testing.AppOnPhone.binding;
import static testing.MainScreen.find;
import static testing.AppOnPhone.idle;
import static testing.AppOnPhone.withText;

import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.elmera.android.R;
import com.elmera.app.ui.dialog.DeleteAlbumContentDialog;
import com.elmera.app.ui.main.MainActivity;
import com.elmera.app.ui.main.albums.AlbumsView;
import com.elmera.app.ui.main.albums.album.AlbumActivity;
import com.elmera.app.ui.main.browse.search.SearchActivity;
import com.elmera.app.widgets.recycler.PhotoGrid;
import com.elmera.commons.model.content.UpdateContentRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

import app.databinding.MediaControlsBinding;
import testing.AppOnPhone;
import testing.MainScreen;

/**
 * A photo tapped in the timeline opens in the gallery; its favourite and delete buttons
 * reach the device; its information sheet; a photo of an album is removed from it.
 */
@RunWith(RobolectricTestRunner.class)
public class GalleryTest {

    private AppOnPhone app;

    @Before
    public void setUp() throws Exception {
        app = new AppOnPhone();
    }

    @After
    public void tearDown() throws Exception {
        app.close();
    }

    @Test
    public void theTappedPhotoOpensAndItsFavouriteAndDeleteReachTheDevice() throws Exception {
        final int userId = app.phone.userId;
        // Three photos with distinct taken_at values: dune is newest, then beach, then snow, which
        // fixes their pager order.
        app.phone.server.addPhoto(userId, "dune.jpg", new byte[]{2}, 1_700_000_100L);
        final int beach = app.phone.server.addPhoto(userId, "beach.jpg", new byte[]{1}, 1_700_000_000L);
        final int snow = app.phone.server.addPhoto(userId, "snow.jpg", new byte[]{3}, 1_690_000_000L);

        final GalleryActivity gallery = app.openInGallery(2);
        final ViewPager pager = find(gallery.getWindow().getDecorView(), ViewPager.class);
        // The pager lands on beach, its second page, since dune comes first.
        assertEquals(1, pager.getCurrentItem());
        assertEquals(beach, gallery.getCurrentContentId());

        final MediaControlsBinding toolbar = binding(gallery.getWindow().getDecorView(), MediaControlsBinding.class);
        // In MediaControlsBinding the nextButton acts as favourite here; the Fave row's content_id
        // proves which photo it marked.
        MainScreen.tap(toolbar.nextButton);
        await(() -> app.phone.server.getRow("Fave", 1) != null);
        assertEquals(beach, app.phone.server.getRow("Fave", 1).get("content_id").getAsInt());

        MainScreen.tap(toolbar.previousButton);
        idle();
        // The delete confirmation is looked up by the literal tag "delete_content" after idle()
        // has shown it.
        final DialogFragment confirm = (DialogFragment) gallery.getSupportFragmentManager().findFragmentByTag("delete_content");
        assertNotNull(confirm);
        MainScreen.tap(withText(confirm.requireView(), gallery.getString(R.string.generic_delete)));
        // Deleting marks the server's Content row with a non-null deleted_at instead of removing
        // the row.
        await(() -> !app.phone.server.getRow("Content", beach).get("deleted_at").isJsonNull());
        // the deleted photo leaves the gallery; the next one takes its page, and the favourite acts on it
        await(() -> pager.getAdapter().getCount() == 2);
        // With beach gone the pager shows two pages, and its position now shows snow, so the next
        // favourite must act on snow.
        assertEquals(snow, gallery.getCurrentContentId());
        MainScreen.tap(toolbar.nextButton);
        // A second favourite writes Fave row 2, and its content_id must be snow, not the deleted
        // beach.
        await(() -> app.phone.server.getRow("Fave", 2) != null);
        assertEquals(snow, app.phone.server.getRow("Fave", 2).get("content_id").getAsInt());
    }

    /**
     * The information sheet lists the photo's albums, people and tags side by side, each as wide as
     * its words: the second person and the last tag are there to tap.
     */
    @Test
    public void theInformationSheetShowsEachAlbumPersonAndTag() throws Exception {
        final int userId = app.phone.userId;
        final int beach = app.phone.server.addPhoto(userId, "beach.jpg", new byte[]{1}, 1_700_000_000L);
        app.phone.server.addAlbum(userId, "Summer", beach);
        app.phone.server.addAlbum(userId, "Family", beach);
        // Two faces on the same photo at different x offsets, so both people appear in the sheet.
        app.phone.server.addFace(userId, null, "Anna", beach, 100, 100, 2000, 2000);
        app.phone.server.addFace(userId, null, "Bob", beach, 3000, 100, 2000, 2000);
        final UpdateContentRequest tags = new UpdateContentRequest();
        tags.setContentIds(List.of(beach));
        tags.setTags(List.of("sea", "sand", "sunset"));
        // Tags are added through the device's API instead of the server fixture; blockingGet waits
        // for the answer before the gallery opens.
        app.phone.api.getAddressStore().getService().addTags(tags).blockingGet();

        final GalleryActivity gallery = app.openInGallery(1);
        AppOnPhone.showInformation(gallery);
        final View sheet = gallery.getWindow().getDecorView();
        // The sheet fills in as its data arrives, so the last tag and the second person are
        // awaited together.
        await(() -> withText(sheet, "sunset") != null && withText(sheet, "Bob") != null);
        // getGlobalVisibleRect returns true only when part of the view is on screen, so the second
        // album is visible, not just present.
        assertTrue(withText(sheet, "Family").getGlobalVisibleRect(new Rect()));

        // The person's tappable image sits beside the name in the same parent, so it is found from
        // there.
        MainScreen.tap(find((View) withText(sheet, "Bob").getParent(), ImageView.class));
        // Both taps start SearchActivity; getNextStartedActivity removes each intent, so the
        // second assertion reads the second start.
        assertEquals(SearchActivity.class.getName(), shadowOf(gallery).getNextStartedActivity().getComponent().getClassName());
        MainScreen.tap(withText(sheet, "sunset"));
        assertEquals(SearchActivity.class.getName(), shadowOf(gallery).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * A photo opened from an album: its delete button offers to remove it from the album; Cancel
     * keeps it there, "Remove from album" takes it out on the device. The albums tab is tapped by its
     * label.
     */
    @Test
    public void aPhotoOfAnAlbumIsRemovedFromItAfterACancel() throws Exception {
        final int userId = app.phone.userId;
        // The album is made holding the photo just created, so AlbumContent row 1 links them.
        app.phone.server.addAlbum(userId, "Beach", app.phone.server.addPhoto(userId, "beach.jpg", new byte[]{1}, 1_700_000_000L));
        final MainActivity main = app.launch();
        // Waits until the phone's last local transaction reaches the server's, so the albums tab
        // lists the new album.
        await(() -> app.phone.preferences.getLastLocalTransaction() >= app.phone.server.getLastTransactionId());
        View tab = withText(main.getWindow().getDecorView(), main.getString(R.string.albums));
        while (!tab.hasOnClickListeners()) tab = (View) tab.getParent();
        MainScreen.tap(tab);
        idle();
        final RecyclerView albums = find(find(main.getWindow().getDecorView(), AlbumsView.class), RecyclerView.class);
        await(() -> albums.getChildCount() > 0 && withText(albums, "Beach") != null);
        View album = withText(albums, "Beach");
        while (album.getParent() != albums) album = (View) album.getParent();
        MainScreen.tap(album);
        final AlbumActivity opened = MainScreen.open(main, AlbumActivity.class);
        final PhotoGrid grid = find(opened.getWindow().getDecorView(), PhotoGrid.class);
        // The photo in the album grid is at adapter position 1, whose holder appears once the grid
        // has laid it out.
        await(() -> grid.findViewHolderForAdapterPosition(1) != null);
        MainScreen.tap(grid.findViewHolderForAdapterPosition(1).itemView);
        final GalleryActivity gallery = MainScreen.open(opened, GalleryActivity.class);
        final MediaControlsBinding toolbar = binding(gallery.getWindow().getDecorView(), MediaControlsBinding.class);

        // From an album, previousButton opens DeleteAlbumContentDialog instead of the plain delete
        // confirmation.
        MainScreen.tap(toolbar.previousButton);
        idle();
        MainScreen.tap(withText(removal(gallery).requireView(), gallery.getString(R.string.generic_cancel)));
        idle();
        // After Cancel the dialog is gone and the server's AlbumContent row is still there.
        assertNull(removal(gallery));
        assertNotNull(app.phone.server.getRow("AlbumContent", 1));

        // the button takes no second tap within a moment of the first
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // This tap lands one second after the first, past the debounce described above, so it
        // opens the dialog again.
        MainScreen.tap(toolbar.previousButton);
        idle();
        MainScreen.tap(withText(removal(gallery).requireView(), gallery.getString(R.string.gallery_remove_from_album)));
        await(() -> app.phone.server.getRow("AlbumContent", 1) == null);
        // The Content row still exists: only the album link is removed, not the photo.
        assertNotNull(app.phone.server.getRow("Content", 1));
    }

    private static DialogFragment removal(GalleryActivity gallery) {
        // Returns null when the dialog is not showing, which is how the cancel is checked.
        return (DialogFragment) gallery.getSupportFragmentManager().findFragmentByTag(DeleteAlbumContentDialog.TAG);
    }
}
