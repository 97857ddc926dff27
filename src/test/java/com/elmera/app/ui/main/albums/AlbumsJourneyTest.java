package com.elmera.app.ui.main.albums;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.elmera.android.R;
import com.elmera.app.ui.main.albums.album.AlbumActivity;
import com.elmera.app.ui.main.albums.album.selectcover.SelectAlbumCoverActivity;
import com.elmera.app.ui.main.albums.content.SelectContentActivity;
import com.elmera.app.ui.main.albums.dialog.FolderOptionsDialog;
import com.elmera.app.ui.main.albums.folder.FolderActivity;
import com.elmera.app.ui.main.albums.share.ShareAlbumDialog;
import com.elmera.app.ui.main.albums.title.EditTitleActivity;
import com.elmera.app.widgets.recycler.PhotoGrid;
import com.elmera.commons.database.model.Album;
import com.elmera.commons.database.model.AlbumFolder;
import com.elmera.commons.database.model.Content;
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
import java.util.Arrays;
import java.util.HashSet;
import java.util.concurrent.TimeUnit;

import app.databinding.AlbumOptionsBinding;
import app.databinding.CreateOptionsBinding;
import app.databinding.PhotoGridBinding4;
import app.databinding.ShareAlbumDialogBinding;
import app.databinding.PhotoGridBinding5;
import app.databinding.SearchBarBinding3;
import testing.DeviceFixture;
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
        phone.awaitSync();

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

    /** Job 23: the tab's create button, photos picked, a name: the device holds the album with them. */
    @Test
    public void anAlbumIsCreatedFromPickedPhotos() throws Exception {
        final int user = phone.device.userId;
        final int first = phone.device.server.addPhoto(user, "a.jpg", DeviceFixture.photo(8, 8, Color.RED), 1_700_000_000L);
        final int second = phone.device.server.addPhoto(user, "b.jpg", DeviceFixture.photo(8, 8, Color.BLUE), 1_700_000_100L);
        phone.store(AlbumFolder.class, "[{\"id\":0,\"parent_id\":-1}]");
        phone.launch();
        phone.awaitSync();

        final AlbumsView albums = phone.tab(R.id.navigation_albums, AlbumsView.class);
        final AlbumOptionsBinding header = DataBindingUtil.getBinding(MainScreen.find(albums, AppBarLayout.class));
        // The header's buttons take no second tap within a moment of the clock's start.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        header.createButton.performClick();
        ShadowLooper.idleMainLooper();
        // The create options: a new album or a new folder.
        final CreateOptionsBinding options = DataBindingUtil.getBinding(
                shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView());
        options.titleText.performClick();

        final SelectContentActivity select = phone.open(phone.main, SelectContentActivity.class);
        final PhotoGrid grid = MainScreen.find(select.getWindow().getDecorView(), PhotoGrid.class);
        MainScreen.await(() -> grid.getDailyAdapter().getItemCount() > 2);
        // Laid out on a phone-sized screen, so that its rows exist to be tapped: the photos, not the day's header.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        for (int i = 0; i < grid.getChildCount(); i++) {
            final RecyclerView.ViewHolder row = grid.getChildViewHolder(grid.getChildAt(i));
            if (row.getItemViewType() != 2) MainScreen.tap(row.itemView);
        }
        ShadowLooper.idleMainLooper();
        assertEquals(new HashSet<>(Arrays.asList(first, second)), new HashSet<>(grid.getSelectedContentIds()));
        final PhotoGridBinding5 screen = DataBindingUtil.getBinding(((ViewGroup) select.findViewById(android.R.id.content)).getChildAt(0));
        screen.contentBinding.footerView.performClick();

        final EditTitleActivity title = phone.open(select, EditTitleActivity.class);
        final SearchBarBinding3 bar = DataBindingUtil.getBinding(((ViewGroup) title.findViewById(android.R.id.content)).getChildAt(0));
        bar.searchInput.setText("Summer");
        bar.titleView.performClick();
        MainScreen.await(() -> phone.device.server.getRow("AlbumContent", 2) != null);

        assertEquals("Summer", phone.device.server.getRow("Album", 1).get("name").getAsString());
        assertEquals(new HashSet<>(Arrays.asList(first, second)), new HashSet<>(Arrays.asList(
                phone.device.server.getRow("AlbumContent", 1).get("content_id").getAsInt(),
                phone.device.server.getRow("AlbumContent", 2).get("content_id").getAsInt())));
    }

    /** Job 26: from an album of the tab, its cover is picked among its photos: the device holds it. */
    @Test
    public void anAlbumsCoverIsPickedAmongItsPhotos() throws Exception {
        final int user = phone.device.userId;
        final int first = phone.device.server.addPhoto(user, "a.jpg", DeviceFixture.photo(8, 8, Color.RED), 1_700_000_000L);
        final int second = phone.device.server.addPhoto(user, "b.jpg", DeviceFixture.photo(8, 8, Color.BLUE), 1_700_000_100L);
        final int beach = phone.device.server.addAlbum(user, "Beach", first, second);
        // The album as an earlier sync left it, at the device's top level (folder 0 holds the albums in no folder).
        phone.store(Album.class, "[{\"id\":" + beach + ",\"name\":\"Beach\",\"user_id\":" + user + ",\"hidden\":0}]");
        phone.store(AlbumFolder.class, "[{\"id\":0,\"parent_id\":-1,\"albums\":[{\"id\":" + beach + "}]}]");
        phone.launch();
        phone.awaitSync();

        final AlbumsView albums = phone.tab(R.id.navigation_albums, AlbumsView.class);
        MainScreen.tap(row(MainScreen.find(albums, RecyclerView.class), "Beach"));
        final AlbumActivity album = phone.open(phone.main, AlbumActivity.class);
        album.openCover();

        final SelectAlbumCoverActivity cover = phone.open(album, SelectAlbumCoverActivity.class);
        final PhotoGrid grid = MainScreen.find(cover.getWindow().getDecorView(), PhotoGrid.class);
        MainScreen.await(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() > 0);
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        for (int i = 0; i < grid.getChildCount() && grid.getSelectedContentIds().isEmpty(); i++) {
            final RecyclerView.ViewHolder row = grid.getChildViewHolder(grid.getChildAt(i));
            if (row.getItemViewType() != 2) MainScreen.tap(row.itemView);
        }
        ShadowLooper.idleMainLooper();
        final int picked = grid.getSelectedContentIds().iterator().next();
        final PhotoGridBinding4 screen = DataBindingUtil.getBinding(((ViewGroup) cover.findViewById(android.R.id.content)).getChildAt(0));
        screen.toolbar.title.performClick();
        MainScreen.await(() -> cover.isFinishing());

        assertEquals(picked, phone.device.server.getRow("Album", beach).get("cover_photo_id").getAsInt());
    }

    /** Job 27: a folder's options share it with another user of the device. */
    @Test
    public void aFolderIsSharedWithAnotherUserFromItsOptions() throws Exception {
        final int ben = phone.device.server.addUser("Ben", "ben@example.com");
        DeviceFixture.apiClient(RuntimeEnvironment.getApplication(), phone.settings).getAddressStore().getFolderApi()
                .createFolder(new CreateFolderRequest("Trips", 0, null)).blockingAwait();
        // The device's top level, as the app keeps it: folder 0 holds the albums and folders in no folder.
        phone.store(AlbumFolder.class, "[{\"id\":0,\"parent_id\":-1}]");
        phone.launch();
        phone.awaitSync();

        final AlbumsView albums = phone.tab(R.id.navigation_albums, AlbumsView.class);
        MainScreen.tap(row(MainScreen.find(albums, RecyclerView.class), "Trips"));
        final FolderActivity folder = phone.open(phone.main, FolderActivity.class);
        // The folder's options: its share row, then the device's other user, picked.
        folderOptions(folder).getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        final ShareAlbumDialog share = (ShareAlbumDialog) folder.getSupportFragmentManager().findFragmentByTag(ShareAlbumDialog.TAG);
        final ShareAlbumDialogBinding sheet = DataBindingUtil.getBinding(share.requireView());
        MainScreen.tap(row(sheet.shareList, "Ben"));
        sheet.titleView.performClick();
        MainScreen.await(() -> phone.device.server.getRow("AlbumFolderShare", 1) != null);

        assertEquals(ben, phone.device.server.getRow("AlbumFolderShare", 1).get("user_id").getAsInt());
    }

    /** The options sheet of the folder the screen shows, from its header's settings button. */
    private static ViewGroup folderOptions(FolderActivity folder) {
        final AlbumOptionsBinding header = DataBindingUtil.getBinding(MainScreen.find(folder.getWindow().getDecorView(), AppBarLayout.class));
        // The header's buttons take no second tap within a moment of the clock's start.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        header.settingsButton.performClick();
        ShadowLooper.idleMainLooper();
        return (ViewGroup) folder.getSupportFragmentManager().findFragmentByTag(FolderOptionsDialog.TAG).requireView();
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
