/*
 * Drives an album move through the real UI on a MainScreen phone. setUp adds an album with one
 * photo on the device and creates a Trips folder through a separate API client. pickTrips launches
 * the app, waits for the sync and opens the album from the albums tab. It then opens the options
 * sheet from the header's share button, taps the move row and, in the picker, opens Trips and
 * picks This folder. Tapping the toolbar title confirms the move: the first test checks the
 * device's AlbumFolderAlbum row, and the second deletes the album first and expects an error
 * dialog while the picker stays open.
 */
package app.movetofolder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.elmera.android.R;
import com.elmera.app.ui.main.albums.AlbumsView;
import com.elmera.app.ui.main.albums.album.AlbumActivity;
import com.elmera.app.ui.main.albums.dialog.AlbumOptionsDialog;
import com.elmera.app.ui.main.albums.movetofolder.MoveToFolderActivity;
import com.elmera.commons.model.album.folder.CreateFolderRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.databinding.ActivityAlbumBinding;
import app.databinding.FragmentMoveToFolderBinding;
import app.util.MonumentApiClient;
import testing.AppOnPhone;
import testing.DeviceFixture;
import testing.MainScreen;

/**
 * An album's options move it into the folder picked in the folder picker (a folder's own
 * move: AlbumsJourneyTest); a move the device refuses leaves the picker open with the error.
 */
@RunWith(RobolectricTestRunner.class)
public class FolderPresenterTest {
    private MainScreen phone;
    /**
     * An API client on the same settings, used to change the device's data outside the app's UI.
     */
    private MonumentApiClient device;
    private int beach;

    @Before
    public void setUp() throws Exception {
        phone = new MainScreen();
        device = DeviceFixture.apiClient(RuntimeEnvironment.getApplication(), phone.settings);
        beach = phone.device.server.addAlbum(phone.device.userId, "Beach",
                phone.device.server.addPhoto(phone.device.userId, "a.jpg", new byte[]{1, 2, 3}, 1_700_000_000L));
        // Blocks until the device has created the folder, so it exists before the app syncs.
        device.getAddressStore().getFolderApi().createFolder(new CreateFolderRequest("Trips", 0, null)).blockingAwait();
    }

    @After
    public void tearDown() throws Exception {
        phone.close();
    }

    /** The album's folder picker, from its options sheet's move row, with Trips opened and picked in it. */
    private MoveToFolderActivity pickTrips() throws Exception {
        phone.launch();
        phone.awaitSync();
        final RecyclerView albums = MainScreen.find(phone.tab(R.id.navigation_albums, AlbumsView.class), RecyclerView.class);
        // Waits for both rows to be bound before picking one.
        MainScreen.await(() -> albums.getChildCount() == 2);
        MainScreen.tap(row(albums, "Beach"));
        final AlbumActivity album = MainScreen.open(phone.main, AlbumActivity.class);
        // The header's buttons take no second tap within a moment of the clock's start.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        MainScreen.tap(((ActivityAlbumBinding) DataBindingUtil.findBinding(album.findViewById(R.id.photo_grid))).shareButton);
        // Runs the main-thread work the tap posted, so the options sheet is shown before it is
        // looked up by tag.
        ShadowLooper.idleMainLooper();
        // withText finds the row's text view; its parent is the clickable row that gets the tap.
        MainScreen.tap((View) AppOnPhone.withText(album.getSupportFragmentManager().findFragmentByTag(AlbumOptionsDialog.TAG)
                .requireView(), "Move to folder").getParent());

        final MoveToFolderActivity picker = MainScreen.open(album, MoveToFolderActivity.class);
        MainScreen.tap(row(shown(picker).folderList, "Trips"));
        ShadowLooper.idleMainLooper();
        // Once Trips is opened the picker shows it on top, and This folder there chooses the
        // opened folder as the target.
        MainScreen.tap(row(shown(picker).folderList, "This folder"));
        ShadowLooper.idleMainLooper();
        return picker;
    }

    @Test
    public void movesAnAlbumIntoAFolderFromItsOptions() throws Exception {
        final MoveToFolderActivity picker = pickTrips();
        MainScreen.tap(shown(picker).toolbar.title);
        MainScreen.await(picker::isFinishing);

        // The album's link of its owner: from the top level (the first) into Trips.
        assertEquals(beach, phone.device.server.getRow("AlbumFolderAlbum", 2).get("album_id").getAsInt());
        assertEquals(1, phone.device.server.getRow("AlbumFolderAlbum", 2).get("folder_id").getAsInt());
    }

    @Test
    public void aMoveTheDeviceRefusesLeavesThePickerOpenWithTheError() throws Exception {
        final MoveToFolderActivity picker = pickTrips();
        // Meanwhile the album goes, from another phone.
        device.getAddressStore().getService().deleteAlbum(beach).blockingAwait();
        MainScreen.tap(shown(picker).toolbar.title);
        // Either of the two error dialogs counts, since the test only requires that the refusal is
        // shown.
        MainScreen.await(() -> picker.getSupportFragmentManager().findFragmentByTag("api_error") != null
                || picker.getSupportFragmentManager().findFragmentByTag("generic_error") != null);

        // Unlike the successful move, which waits for the picker to finish, the picker stays open
        // here.
        assertFalse(picker.isFinishing());
    }

    /** The folder the picker shows on top. */
    private static FragmentMoveToFolderBinding shown(MoveToFolderActivity picker) {
        // The navigation host's current fragment is the one on top, so this binding follows the
        // folder opened last.
        return DataBindingUtil.getBinding(picker.getSupportFragmentManager().findFragmentById(R.id.move_to_folder_navigation).requireView());
    }

    /** The row of a list that shows this text. */
    private static View row(RecyclerView list, String text) throws InterruptedException {
        // Waits until the list has rows and one shows the text, because rows are bound only after
        // the data arrives.
        MainScreen.await(() -> list.getChildCount() > 0 && AppOnPhone.withText(list, text) != null);
        // withText may return a view nested deep in the row; walking up the parents until the list
        // is the parent yields the row itself, which is what gets tapped.
        View view = AppOnPhone.withText(list, text);
        while (view.getParent() != list) view = (View) view.getParent();
        return view;
    }
}
