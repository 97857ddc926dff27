package com.elmera.app.ui.main.albums;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import com.elmera.android.R;
import com.elmera.app.ui.dialog.DeleteAlbumContentDialog;
import com.elmera.app.ui.gallery.GalleryActivity;
import com.elmera.app.ui.gallery.GalleryContentOptionsDialog;
import com.elmera.app.ui.main.albums.addtoalbum.AlbumPickerActivity;
import com.elmera.app.ui.main.albums.album.AlbumActivity;
import com.elmera.app.ui.main.albums.album.selectcover.SelectAlbumCoverActivity;
import com.elmera.app.ui.main.albums.content.SelectContentActivity;
import com.elmera.app.ui.main.albums.dialog.AlbumOptionsDialog;
import com.elmera.app.ui.main.albums.dialog.FolderOptionsDialog;
import com.elmera.app.ui.main.albums.folder.FolderActivity;
import com.elmera.app.ui.main.albums.movetofolder.MoveToFolderActivity;
import com.elmera.app.ui.main.albums.share.ShareAlbumDialog;
import com.elmera.app.ui.main.albums.title.EditTitleActivity;
import com.elmera.app.ui.main.photos.PhotoView;
import com.elmera.app.widgets.dialogs.MonumentAlertDialog;
import com.elmera.app.widgets.recycler.PhotoGrid;
import com.elmera.commons.database.model.Album;
import com.elmera.commons.database.model.AlbumContent;
import com.elmera.commons.database.model.AlbumFolder;
import com.elmera.commons.database.model.AlbumFolderShare;
import com.elmera.commons.model.album.folder.CreateFolderRequest;
import com.google.android.material.appbar.AppBarLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.awt.Color;
import java.net.URL;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Scanner;
import java.util.concurrent.TimeUnit;

import api.ApiService;
import app.databinding.FragmentFolderBinding;
import app.databinding.ToolbarAlbumsBindingImpl;
import app.databinding.LayoutCreateOptionsBinding;
import app.databinding.GridItemsBinding;
import app.databinding.MainPagerBinding;
import app.databinding.ActivityAlbumBinding;
import app.databinding.FragmentMoveToFolderBinding;
import app.databinding.ActivitySelectAlbumCoverBinding;
import app.databinding.DialogShareAlbumBinding;
import app.databinding.ActivitySelectContentBinding;
import app.databinding.ActivityEditTitleBinding;
import app.databinding.ThreeButtonBinding;
import io.realm.Realm;
import testing.AppOnPhone;
import testing.DeviceFixture;
import testing.MainScreen;

/** The albums tab of the main screen and the screens it opens. */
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

    /** The tab lists the albums; tapping one opens it with its photos, tapping a photo opens it. */
    @Test
    public void anAlbumOfTheTabOpensWithItsPhotos() throws Exception {
        final int user = phone.device.userId;
        final int first = phone.device.server.addPhoto(user, "a.jpg", DeviceFixture.photo(8, 8, Color.RED), 1_700_000_000L);
        phone.device.server.addAlbum(user, "Beach", first,
                phone.device.server.addPhoto(user, "b.jpg", DeviceFixture.photo(8, 8, Color.BLUE), 1_700_000_100L));
        phone.launch();
        phone.awaitSync();

        final AlbumsView albums = phone.tab(R.id.navigation_albums, AlbumsView.class);
        MainScreen.tap(row(MainScreen.find(albums, RecyclerView.class), "Beach"));

        final AlbumActivity album = phone.open(phone.main, AlbumActivity.class);
        assertEquals("Beach", album.getTitle().toString());
        final PhotoGrid grid = MainScreen.find(album.getWindow().getDecorView(), PhotoGrid.class);
        MainScreen.await(() -> grid.getDailyAdapter().getItemCount() > 0);
        assertTrue(grid.getDailyAdapter().getItemCount() > 0);

        // The day's header, the later photo, then the earlier one: tapped, the gallery opens at it.
        MainScreen.await(() -> grid.findViewHolderForAdapterPosition(2) != null);
        MainScreen.tap(grid.findViewHolderForAdapterPosition(2).itemView);
        final GalleryActivity gallery = phone.open(album, GalleryActivity.class);
        assertEquals(first, gallery.getCurrentContentId());
    }

    /** The tab's create button, photos picked, a name: the device holds the album with them. */
    @Test
    public void anAlbumIsCreatedFromPickedPhotos() throws Exception {
        final int user = phone.device.userId;
        final int first = phone.device.server.addPhoto(user, "a.jpg", DeviceFixture.photo(8, 8, Color.RED), 1_700_000_000L);
        final int second = phone.device.server.addPhoto(user, "b.jpg", DeviceFixture.photo(8, 8, Color.BLUE), 1_700_000_100L);
        phone.launch();
        phone.awaitSync();

        final AlbumsView albums = phone.tab(R.id.navigation_albums, AlbumsView.class);
        final ToolbarAlbumsBindingImpl header = DataBindingUtil.getBinding(MainScreen.find(albums, AppBarLayout.class));
        // The header's buttons take no second tap within a moment of the clock's start.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        MainScreen.tap(header.createButton);
        ShadowLooper.idleMainLooper();
        // The create options: a new album or a new folder.
        final LayoutCreateOptionsBinding options = DataBindingUtil.getBinding(
                shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView());
        MainScreen.tap(options.titleText);

        final SelectContentActivity select = phone.open(phone.main, SelectContentActivity.class);
        final PhotoGrid grid = MainScreen.find(select.getWindow().getDecorView(), PhotoGrid.class);
        MainScreen.await(() -> grid.getDailyAdapter().getItemCount() > 2);
        // The photos, not the day's header.
        for (int i = 0; i < grid.getChildCount(); i++) {
            final RecyclerView.ViewHolder row = grid.getChildViewHolder(grid.getChildAt(i));
            if (row.getItemViewType() != 2) MainScreen.tap(row.itemView);
        }
        ShadowLooper.idleMainLooper();
        assertEquals(new HashSet<>(Arrays.asList(first, second)), new HashSet<>(grid.getSelectedContentIds()));
        final ActivitySelectContentBinding screen = DataBindingUtil.getBinding(((ViewGroup) select.findViewById(android.R.id.content)).getChildAt(0));
        MainScreen.tap(screen.contentBinding.footerView);

        final EditTitleActivity title = phone.open(select, EditTitleActivity.class);
        final ActivityEditTitleBinding bar = DataBindingUtil.getBinding(((ViewGroup) title.findViewById(android.R.id.content)).getChildAt(0));
        bar.searchInput.setText("Summer");
        MainScreen.tap(bar.titleView);
        MainScreen.await(() -> phone.device.server.getRow("AlbumContent", 2) != null);

        assertEquals("Summer", phone.device.server.getRow("Album", 1).get("name").getAsString());
        assertEquals(new HashSet<>(Arrays.asList(first, second)), new HashSet<>(Arrays.asList(
                phone.device.server.getRow("AlbumContent", 1).get("content_id").getAsInt(),
                phone.device.server.getRow("AlbumContent", 2).get("content_id").getAsInt())));
        phone.awaitSync();
        assertEquals("Summer", inRealm(realm -> realm.where(Album.class).equalTo("id", 1).findFirst().getName()));
    }

    /** The options of a photo opened from the timeline add it to an album picked in the album picker. */
    @Test
    public void anOpenPhotoIsAddedToAnAlbumFromItsOptions() throws Exception {
        final int user = phone.device.userId;
        final int photo = phone.device.server.addPhoto(user, "a.jpg", DeviceFixture.photo(8, 8, Color.RED), 1_700_000_000L);
        final int beach = phone.device.server.addAlbum(user, "Beach");
        phone.launch();
        phone.awaitSync();

        final FragmentFolderBinding folder = openAlbumPickerForFirstPhoto();
        MainScreen.tap(row(folder.recyclerView, "Beach"));
        ShadowLooper.idleMainLooper();
        MainScreen.tap(folder.appBar.titleView);
        MainScreen.await(() -> phone.device.server.getRow("AlbumContent", 1) != null);

        assertEquals(photo, phone.device.server.getRow("AlbumContent", 1).get("content_id").getAsInt());
        assertEquals(beach, phone.device.server.getRow("AlbumContent", 1).get("album_id").getAsInt());
        phone.awaitSync();
        assertEquals(photo, (int) inRealm(realm -> realm.where(AlbumContent.class).equalTo("album_id", beach).findFirst().getContentId()));
    }

    /** A folder of the album picker renamed while the picker shows it: its row shows the new name. */
    @Test
    public void aFolderRenamedWhileTheAlbumPickerShowsItShowsItsNewName() throws Exception {
        phone.device.server.addPhoto(phone.device.userId, "a.jpg", DeviceFixture.photo(8, 8, Color.RED), 1_700_000_000L);
        DeviceFixture.apiClient(RuntimeEnvironment.getApplication(), phone.settings).getAddressStore().getFolderApi()
                .createFolder(new CreateFolderRequest("Trips", 0, null)).blockingAwait();
        phone.launch();
        phone.awaitSync();
        final FragmentFolderBinding folder = openAlbumPickerForFirstPhoto();
        row(folder.recyclerView, "Trips");

        // The sync stores the folder's new name.
        MainScreen.store(AlbumFolder.class, "[{\"id\":1,\"name\":\"Journeys\"}]");
        MainScreen.await(() -> AppOnPhone.withText(folder.recyclerView, "Journeys") != null);
    }

    /** A folder's options move it into another folder, picked in the folder picker: the device holds it there. */
    @Test
    public void aFolderIsMovedIntoAnotherFromItsOptions() throws Exception {
        final ApiService device = DeviceFixture.apiClient(RuntimeEnvironment.getApplication(), phone.settings)
                .getAddressStore().getFolderApi();
        device.createFolder(new CreateFolderRequest("Trips", 0, null)).blockingAwait();
        device.createFolder(new CreateFolderRequest("Italy", 0, null)).blockingAwait();
        phone.launch();
        phone.awaitSync();

        final AlbumsView albums = phone.tab(R.id.navigation_albums, AlbumsView.class);
        final RecyclerView list = MainScreen.find(albums, RecyclerView.class);
        MainScreen.await(() -> list.getChildCount() == 2);
        MainScreen.tap(row(list, "Italy"));
        final FolderActivity folder = phone.open(phone.main, FolderActivity.class);
        MainScreen.tap(folderOption(folder, "Move to folder"));

        final MoveToFolderActivity picker = phone.open(folder, MoveToFolderActivity.class);
        MainScreen.tap(row(shownFolder(picker).folderList, "Trips"));
        ShadowLooper.idleMainLooper();
        // Trips opened on top: its "This folder" row picks it, its header's move moves the folder there.
        final FragmentMoveToFolderBinding trips = shownFolder(picker);
        MainScreen.tap(row(trips.folderList, "This folder"));
        ShadowLooper.idleMainLooper();
        MainScreen.tap(trips.toolbar.title);
        MainScreen.await(() -> picker.isFinishing());

        assertEquals(1, phone.device.server.getRow("AlbumFolder", 2).get("parent_id").getAsInt());
        phone.awaitSync();
        assertEquals(1, (int) inRealm(realm -> realm.where(AlbumFolder.class).equalTo("id", 2).findFirst().getParentId()));
    }

    /** From an album of the tab, its cover is picked among its photos: the device holds it. */
    @Test
    public void anAlbumsCoverIsPickedAmongItsPhotos() throws Exception {
        final int user = phone.device.userId;
        final int first = phone.device.server.addPhoto(user, "a.jpg", DeviceFixture.photo(8, 8, Color.RED), 1_700_000_000L);
        final int second = phone.device.server.addPhoto(user, "b.jpg", DeviceFixture.photo(8, 8, Color.BLUE), 1_700_000_100L);
        final int beach = phone.device.server.addAlbum(user, "Beach", first, second);
        phone.launch();
        phone.awaitSync();

        final AlbumsView albums = phone.tab(R.id.navigation_albums, AlbumsView.class);
        MainScreen.tap(row(MainScreen.find(albums, RecyclerView.class), "Beach"));
        final AlbumActivity album = phone.open(phone.main, AlbumActivity.class);
        MainScreen.tap(albumOption(album, "Change cover"));

        final SelectAlbumCoverActivity cover = phone.open(album, SelectAlbumCoverActivity.class);
        final PhotoGrid grid = MainScreen.find(cover.getWindow().getDecorView(), PhotoGrid.class);
        MainScreen.await(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() > 0);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        for (int i = 0; i < grid.getChildCount() && grid.getSelectedContentIds().isEmpty(); i++) {
            final RecyclerView.ViewHolder row = grid.getChildViewHolder(grid.getChildAt(i));
            if (row.getItemViewType() != 2) MainScreen.tap(row.itemView);
        }
        ShadowLooper.idleMainLooper();
        final int picked = grid.getSelectedContentIds().iterator().next();
        final ActivitySelectAlbumCoverBinding screen = DataBindingUtil.getBinding(((ViewGroup) cover.findViewById(android.R.id.content)).getChildAt(0));
        MainScreen.tap(screen.toolbar.title);
        MainScreen.await(() -> cover.isFinishing());

        assertEquals(picked, phone.device.server.getRow("Album", beach).get("cover_photo_id").getAsInt());
        phone.awaitSync();
        assertEquals(picked, (int) inRealm(realm -> realm.where(Album.class).equalTo("id", beach).findFirst().getCoverPhotoId()));
    }

    /**
     * A folder's options share it with another user of the device: the album in it shows as
     * shared with them; unshared, the album is theirs no more.
     */
    @Test
    public void aFolderIsSharedWithAnotherUserFromItsOptions() throws Exception {
        final int ben = phone.device.server.addUser("Ben", "ben@example.com");
        final int beach = phone.device.server.addAlbum(phone.device.userId, "Beach", phone.device.server.addPhoto(
                phone.device.userId, "a.jpg", DeviceFixture.photo(8, 8, Color.RED), 1_700_000_000L));
        DeviceFixture.apiClient(RuntimeEnvironment.getApplication(), phone.settings).getAddressStore().getFolderApi()
                .createFolder(new CreateFolderRequest("Trips", 0, Arrays.asList(beach))).blockingAwait();
        phone.launch();
        phone.awaitSync();

        final AlbumsView albums = phone.tab(R.id.navigation_albums, AlbumsView.class);
        MainScreen.tap(row(MainScreen.find(albums, RecyclerView.class), "Trips"));
        final FolderActivity folder = phone.open(phone.main, FolderActivity.class);
        // The folder's options: its share row, then the device's other user, picked.
        MainScreen.tap(folderOption(folder, "Share folder"));
        ShadowLooper.idleMainLooper();
        final ShareAlbumDialog share = (ShareAlbumDialog) folder.getSupportFragmentManager().findFragmentByTag(ShareAlbumDialog.TAG);
        final DialogShareAlbumBinding sheet = DataBindingUtil.getBinding(share.requireView());
        MainScreen.tap(row(sheet.shareList, "Ben"));
        MainScreen.tap(sheet.titleView);
        MainScreen.await(() -> phone.device.server.getRow("AlbumFolderShare", 1) != null);

        assertEquals(ben, phone.device.server.getRow("AlbumFolderShare", 1).get("user_id").getAsInt());
        phone.awaitSync();
        assertEquals(ben, (int) inRealm(realm -> realm.where(AlbumFolderShare.class).equalTo("id", 1).findFirst().getUserId()));
        // The album in the folder: its options name Ben.
        MainScreen.tap(row(MainScreen.find(folder.getWindow().getDecorView(), RecyclerView.class), "Beach"));
        final AlbumActivity album = phone.open(folder, AlbumActivity.class);
        albumOption(album, "Rename");
        assertNotNull(AppOnPhone.withText(album.getSupportFragmentManager().findFragmentByTag(AlbumOptionsDialog.TAG).requireView(), "Ben"));
        album.finish();

        // Unticked in the folder's share sheet: the album's link for Ben goes.
        MainScreen.tap(folderOption(folder, "Sharing"));
        ShadowLooper.idleMainLooper();
        final DialogShareAlbumBinding again = DataBindingUtil.getBinding(((ShareAlbumDialog) folder.getSupportFragmentManager()
                .findFragmentByTag(ShareAlbumDialog.TAG)).requireView());
        MainScreen.tap(row(again.shareList, "Ben"));
        MainScreen.tap(again.titleView);
        MainScreen.await(() -> phone.device.server.getRow("AlbumFolderShare", 1) == null);
        assertNull(phone.device.server.getRow("AlbumFolderAlbum", 3));
    }

    /** An album is renamed from its options sheet: the device holds the new name. */
    @Test
    public void anAlbumIsRenamedFromItsOptions() throws Exception {
        final AlbumActivity album = openAlbum();
        MainScreen.tap(albumOption(album, "Rename"));
        final EditTitleActivity title = phone.open(album, EditTitleActivity.class);
        final ActivityEditTitleBinding bar = DataBindingUtil.getBinding(((ViewGroup) title.findViewById(android.R.id.content)).getChildAt(0));
        bar.searchInput.setText("Holidays");
        MainScreen.tap(bar.titleView);
        MainScreen.await(() -> "Holidays".equals(phone.device.server.getRow("Album", 1).get("name").getAsString()));
    }

    /** An album is deleted from its options sheet, once confirmed: the device holds it no more, the screen closes. */
    @Test
    public void anAlbumIsDeletedFromItsOptions() throws Exception {
        final AlbumActivity album = openAlbum();
        MainScreen.tap(albumOption(album, "Delete"));
        ShadowLooper.idleMainLooper();
        final MonumentAlertDialog confirm = (MonumentAlertDialog) album.getSupportFragmentManager().findFragmentByTag("delete_album");
        MainScreen.tap(((ThreeButtonBinding) DataBindingUtil.findBinding(confirm.requireView())).deleteButton);
        MainScreen.await(() -> album.isFinishing());
        assertNull(phone.device.server.getRow("Album", 1));
    }

    /** A folder is deleted from its options, once confirmed: the device holds it no more, its screen closes. */
    @Test
    public void aFolderIsDeletedFromItsOptions() throws Exception {
        phone.device.server.addUser("Ben", "ben@example.com");
        DeviceFixture.apiClient(RuntimeEnvironment.getApplication(), phone.settings).getAddressStore().getFolderApi()
                .createFolder(new CreateFolderRequest("Trips", 0, null)).blockingAwait();
        phone.launch();
        phone.awaitSync();
        MainScreen.tap(row(MainScreen.find(phone.tab(R.id.navigation_albums, AlbumsView.class), RecyclerView.class), "Trips"));
        final FolderActivity folder = phone.open(phone.main, FolderActivity.class);

        MainScreen.tap(folderOption(folder, "Delete"));
        ShadowLooper.idleMainLooper();
        final MonumentAlertDialog confirm = (MonumentAlertDialog) folder.getSupportFragmentManager().findFragmentByTag("delete_folder");
        MainScreen.tap(((ThreeButtonBinding) DataBindingUtil.findBinding(confirm.requireView())).deleteButton);
        MainScreen.await(folder::isFinishing);
        assertNull(phone.device.server.getRow("AlbumFolder", 1));
    }

    /** The phone turns while a folder's options are open: the folder's screen stays, its options open again. */
    @Test
    public void aFolderWithItsOptionsOpenOutlivesATurnOfThePhone() throws Exception {
        phone.device.server.addUser("Ben", "ben@example.com");
        DeviceFixture.apiClient(RuntimeEnvironment.getApplication(), phone.settings).getAddressStore().getFolderApi()
                .createFolder(new CreateFolderRequest("Trips", 0, null)).blockingAwait();
        phone.launch();
        phone.awaitSync();
        MainScreen.tap(row(MainScreen.find(phone.tab(R.id.navigation_albums, AlbumsView.class), RecyclerView.class), "Trips"));
        final FolderActivity folder = phone.open(phone.main, FolderActivity.class);
        folderOption(folder, "Delete");

        folder.recreate();
        ShadowLooper.idleMainLooper();
        final FolderActivity turned = (FolderActivity) ActivityLifecycleMonitorRegistry.getInstance()
                .getActivitiesInStage(Stage.RESUMED).iterator().next();
        assertNotNull(folderOption(turned, "Delete"));
    }

    /** With a PIN set, an album is hidden from its options sheet: the device holds it hidden. */
    @Test
    public void anAlbumIsHiddenFromItsOptionsWithAPinSet() throws Exception {
        final AlbumActivity album = openAlbum();
        phone.settings.setPinHash("hash");
        phone.settings.setPinEnabled(true);
        MainScreen.tap(albumOption(album, "Hide album"));
        MainScreen.await(() -> phone.device.server.getRow("Album", 1).get("hidden").getAsInt() == 1);
    }

    /**
     * A photo picked in an album shows the selection's actions ("Deselect all" turns them off
     * until a photo is picked again); their delete asks whether to remove it from the album or delete
     * it: cancelled, it stays; removed from the album, the device's album holds it no more while its
     * library still does.
     */
    @Test
    public void aPickedPhotoIsRemovedFromTheAlbumByTheSelectionsDelete() throws Exception {
        final AlbumActivity album = openAlbum();
        MainScreen.tap(albumOption(album, "Select photos"));
        final PhotoGrid grid = MainScreen.find(album.getWindow().getDecorView(), PhotoGrid.class);
        final ActivityAlbumBinding screen = DataBindingUtil.findBinding(grid);
        // The day's header, then the photo.
        MainScreen.await(() -> grid.findViewHolderForAdapterPosition(1) != null);
        MainScreen.tap(grid.findViewHolderForAdapterPosition(1).itemView);
        ShadowLooper.idleMainLooper();

        // "Deselect all" of the sheet (in selection mode, the album header's "More" opens it).
        MainScreen.tap(screen.caption);
        ShadowLooper.idleMainLooper();
        MainScreen.tap(clickable(AppOnPhone.withText(album.getSupportFragmentManager().findFragmentByTag(AlbumOptionsDialog.TAG).requireView(), "Deselect all")));
        ShadowLooper.idleMainLooper();
        for (View action : actions(screen)) assertFalse(action.isEnabled());
        MainScreen.tap(grid.findViewHolderForAdapterPosition(1).itemView);
        ShadowLooper.idleMainLooper();
        for (View action : actions(screen)) assertTrue(action.isEnabled());

        MainScreen.tap(screen.header.moreButton);
        MainScreen.tap(deleteDialog(album).findViewById(R.id.delete_album_content_cancel));
        ShadowLooper.idleMainLooper();
        assertNull(album.getSupportFragmentManager().findFragmentByTag(DeleteAlbumContentDialog.TAG));
        assertNotNull(phone.device.server.getRow("AlbumContent", 1));

        // The header's buttons take no second tap within a moment.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        MainScreen.tap(screen.header.moreButton);
        MainScreen.tap(AppOnPhone.withText(deleteDialog(album), album.getString(R.string.gallery_remove_from_album)));
        MainScreen.await(() -> phone.device.server.getRow("AlbumContent", 1) == null);
        assertTrue(phone.device.server.getRow("Content", 1).get("deleted_at").isJsonNull());
        // Selection mode ended with the removal: picked anew, nothing is picked yet.
        MainScreen.await(() -> !grid.isSelectionMode());
        MainScreen.tap(albumOption(album, "Select photos"));
        for (View action : actions(screen)) assertFalse(action.isEnabled());
    }

    /** The five actions of the album's selection bar. */
    private static View[] actions(ActivityAlbumBinding screen) {
        return new View[] {screen.header.homeButton, screen.header.searchButton, screen.header.addButton,
                screen.header.profileButton, screen.header.moreButton};
    }

    /** The view of the question the album screen shows before photos leave it. */
    private static View deleteDialog(AlbumActivity album) {
        ShadowLooper.idleMainLooper();
        return ((DialogFragment) album.getSupportFragmentManager().findFragmentByTag(DeleteAlbumContentDialog.TAG)).requireView();
    }

    /** An album's download row copies the device's link to its photos. */
    @Test
    public void anAlbumsPhotosAreLinkedByItsDownloadRow() throws Exception {
        final AlbumActivity album = openAlbum();
        MainScreen.tap(albumOption(album, "Download"));
        final ClipboardManager clipboard = album.getSystemService(ClipboardManager.class);
        MainScreen.await(clipboard::hasPrimaryClip);

        final String link = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        try (Scanner photos = new Scanner(new URL(link).openStream())) {
            assertEquals("[1]", photos.next());
        }
    }

    /** Opens the timeline's first photo and its options' add-to-album row (listener 5 -> addToAlbum): the album picker's list. */
    private FragmentFolderBinding openAlbumPickerForFirstPhoto() throws Exception {
        final PhotoGrid timeline = MainScreen.find(phone.main.getWindow().getDecorView(), PhotoView.class).getPhotoGrid();
        MainScreen.await(() -> timeline.findViewHolderForAdapterPosition(1) != null);
        MainScreen.tap(timeline.findViewHolderForAdapterPosition(1).itemView);
        final GalleryActivity gallery = phone.open(phone.main, GalleryActivity.class);
        MainScreen.tap(AppOnPhone.binding(gallery.getWindow().getDecorView(), MainPagerBinding.class).menuButton);
        ShadowLooper.idleMainLooper();
        final DialogFragment options = (DialogFragment) gallery.getSupportFragmentManager().findFragmentByTag(GalleryContentOptionsDialog.TAG);
        MainScreen.tap(AppOnPhone.binding(options.requireView(), GridItemsBinding.class).cell1Container);
        final AlbumPickerActivity picker = phone.open(gallery, AlbumPickerActivity.class);
        return AppOnPhone.binding(picker.getWindow().getDecorView(), FragmentFolderBinding.class);
    }

    /** The device's album Beach with a photo, as the tab opens it. */
    private AlbumActivity openAlbum() throws Exception {
        phone.device.server.addAlbum(phone.device.userId, "Beach", phone.device.server.addPhoto(
                phone.device.userId, "a.jpg", DeviceFixture.photo(8, 8, Color.RED), 1_700_000_000L));
        phone.launch();
        phone.awaitSync();
        MainScreen.tap(row(MainScreen.find(phone.tab(R.id.navigation_albums, AlbumsView.class), RecyclerView.class), "Beach"));
        return phone.open(phone.main, AlbumActivity.class);
    }

    /** The row with this label of the options sheet of the album the screen shows (its header's more button). */
    static View albumOption(AlbumActivity album, String label) {
        // The header's buttons take no second tap within a moment of the clock's start.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        MainScreen.tap(((ActivityAlbumBinding) DataBindingUtil.findBinding(album.findViewById(R.id.photo_grid))).shareButton);
        ShadowLooper.idleMainLooper();
        return clickable(AppOnPhone.withText(album.getSupportFragmentManager().findFragmentByTag(AlbumOptionsDialog.TAG).requireView(), label));
    }

    /** The row with this label of the options sheet of the folder the screen shows, from its header's settings button. */
    private static View folderOption(FolderActivity folder, String label) {
        final ToolbarAlbumsBindingImpl header = DataBindingUtil.getBinding(MainScreen.find(folder.getWindow().getDecorView(), AppBarLayout.class));
        // The header's buttons take no second tap within a moment of the clock's start.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        MainScreen.tap(header.settingsButton);
        ShadowLooper.idleMainLooper();
        return clickable(AppOnPhone.withText(folder.getSupportFragmentManager().findFragmentByTag(FolderOptionsDialog.TAG).requireView(), label));
    }

    /** The view that takes the taps on this one: itself or the row it is in. */
    private static View clickable(View view) {
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        return view;
    }

    /** The folder the move picker shows on top. */
    private static FragmentMoveToFolderBinding shownFolder(MoveToFolderActivity picker) {
        return DataBindingUtil.getBinding(picker.getSupportFragmentManager().findFragmentById(R.id.move_to_folder_navigation).requireView());
    }

    /** What the query reads in the app's Realm. */
    private static <T> T inRealm(java.util.function.Function<Realm, T> query) {
        try (Realm realm = Realm.getDefaultInstance()) {
            return query.apply(realm);
        }
    }

    /** The row of a list that shows this text. */
    private static View row(RecyclerView list, String text) throws InterruptedException {
        MainScreen.await(() -> list.getChildCount() > 0);
        final StringBuilder seen = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            for (TextView label : MainScreen.findAll(list.getChildAt(i), TextView.class)) {
                if (text.contentEquals(label.getText())) return list.getChildAt(i);
                seen.append(label.getText()).append('|');
            }
            seen.append(" / ");
        }
        throw new AssertionError("no row " + text + " in " + list.getChildCount() + " rows of "
                + (list.getAdapter() == null ? "no adapter" : list.getAdapter().getItemCount() + " items") + ": " + seen);
    }
}
