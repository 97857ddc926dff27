/*
 * Drives the app on a simulated phone against a device server: it seeds a second user and one
 * album with one photo, launches, syncs, and opens the album from the albums tab. The two helpers
 * at the bottom chain together: options() opens the album's options sheet and returns its view,
 * and share() taps a labelled row in that view and returns the share sheet's binding once its list
 * has rows. The first test checks the server's link rows after each share and unshare. The second
 * checks that the same sheet opens again after the activity is recreated.
 */
package app.content3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import com.elmera.android.R;
import com.elmera.app.ui.main.albums.AlbumsView;
import com.elmera.app.ui.main.albums.album.AlbumActivity;
import com.elmera.app.ui.main.albums.dialog.AlbumOptionsDialog;
import com.elmera.app.ui.main.albums.share.ShareAlbumDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.databinding.ActivityAlbumBinding;
import app.databinding.DialogShareAlbumBinding;
import testing.AppOnPhone;
import testing.MainScreen;

/**
 * Album sharing on a second-generation device: an album's options share it with another user of the
 * device; then the sheet names that user, the share sheet opens with the user ticked, and
 * unticked the album is shared no more.
 */
@RunWith(RobolectricTestRunner.class)
public class AlbumSharingTest {
    /**
     * Built fresh before each test and closed after it, so no state carries from one test to the
     * next.
     */
    private MainScreen phone;

    @Before
    public void setUp() throws Exception {
        phone = new MainScreen();
    }

    @After
    public void tearDown() throws Exception {
        phone.close();
    }

    @Test
    public void anAlbumIsSharedFromItsOptionsThenNoMore() throws Exception {
        // The server's id for the new user, compared later with the user_id of the link row that
        // sharing creates.
        final int ben = phone.device.server.addUser("Ben", "ben@example.com");
        phone.device.server.addAlbum(phone.device.userId, "Beach",
                phone.device.server.addPhoto(phone.device.userId, "a.jpg", new byte[]{1, 2, 3}, 1_700_000_000L));
        phone.launch();
        phone.awaitSync();
        // The tab's list fills asynchronously, so the wait below must finish before getChildAt(0)
        // can return a row.
        final RecyclerView albums = MainScreen.find(phone.tab(R.id.navigation_albums, AlbumsView.class), RecyclerView.class);
        MainScreen.await(() -> albums.getChildCount() > 0);
        MainScreen.tap(albums.getChildAt(0));
        final AlbumActivity album = MainScreen.open(phone.main, AlbumActivity.class);

        // Nothing is shared yet, so the options sheet's share row carries the album_share_album
        // label.
        DialogShareAlbumBinding sheet = share(album, options(album), R.string.album_share_album);
        MainScreen.tap(sheet.shareList.getChildAt(0));
        MainScreen.tap(sheet.titleView);
        // The device's second link of the album: it is in Ben's top level.
        MainScreen.await(() -> phone.device.server.getRow("AlbumFolderAlbum", 2) != null);
        assertEquals(ben, phone.device.server.getRow("AlbumFolderAlbum", 2).get("user_id").getAsInt());
        // The sync brings the share to the phone, so the options sheet reopened below shows the
        // user's name.
        phone.awaitSync();

        final View options = options(album);
        assertNotNull(AppOnPhone.withText(options, "Ben"));
        // Once the album is shared, the share row's label changes to generic_sharing, so share()
        // has to look for that text.
        sheet = share(album, options, R.string.generic_sharing);
        assertEquals("Ben", MainScreen.find(sheet.shareList.getChildAt(0), TextView.class).getText().toString());
        assertTrue(MainScreen.find(sheet.shareList.getChildAt(0), CheckBox.class).isChecked());
        // Tapping the ticked row clears it, and the wait below ends only when the server has
        // dropped link row 2.
        MainScreen.tap(sheet.shareList.getChildAt(0));
        MainScreen.tap(sheet.titleView);
        MainScreen.await(() -> phone.device.server.getRow("AlbumFolderAlbum", 2) == null);
    }

    /** The phone turns while the share sheet is open: the album's screen stays, and its share sheet opens again. */
    @Test
    public void anAlbumWithItsShareSheetOpenOutlivesATurnOfThePhone() throws Exception {
        phone.device.server.addUser("Ben", "ben@example.com");
        phone.device.server.addAlbum(phone.device.userId, "Beach",
                phone.device.server.addPhoto(phone.device.userId, "a.jpg", new byte[]{1, 2, 3}, 1_700_000_000L));
        phone.launch();
        phone.awaitSync();
        final RecyclerView albums = MainScreen.find(phone.tab(R.id.navigation_albums, AlbumsView.class), RecyclerView.class);
        MainScreen.await(() -> albums.getChildCount() > 0);
        MainScreen.tap(albums.getChildAt(0));
        final AlbumActivity album = MainScreen.open(phone.main, AlbumActivity.class);
        share(album, options(album), R.string.album_share_album);

        // Recreating the activity stands in for a rotation, and idling the looper lets the new
        // instance reach RESUMED.
        album.recreate();
        ShadowLooper.idleMainLooper();
        // The first resumed activity in the registry is taken as the recreated album screen.
        final AlbumActivity turned = (AlbumActivity) ActivityLifecycleMonitorRegistry.getInstance()
                .getActivitiesInStage(Stage.RESUMED).iterator().next();
        final DialogShareAlbumBinding sheet = share(turned, options(turned), R.string.album_share_album);
        assertEquals("Ben", MainScreen.find(sheet.shareList.getChildAt(0), TextView.class).getText().toString());
    }

    /** The album's options sheet, from its header's more button. */
    private static View options(AlbumActivity album) {
        // The header's buttons take no second tap within a moment of the clock's start.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The binding is found from the photo grid, and its shareButton is the button that opens
        // the options sheet.
        MainScreen.tap(((ActivityAlbumBinding) DataBindingUtil.findBinding(album.findViewById(R.id.photo_grid))).shareButton);
        ShadowLooper.idleMainLooper();
        // requireView throws if the dialog's view was not created during the idle above.
        return album.getSupportFragmentManager().findFragmentByTag(AlbumOptionsDialog.TAG).requireView();
    }

    /** The share sheet from the options sheet's share row, which shows this label. */
    private static DialogShareAlbumBinding share(AlbumActivity album, View options, int label) throws InterruptedException {
        // The text view found by its label is not the tap target; its parent row is.
        MainScreen.tap((View) AppOnPhone.withText(options, album.getString(label)).getParent());
        ShadowLooper.idleMainLooper();
        final DialogShareAlbumBinding sheet = DataBindingUtil.getBinding(
                album.getSupportFragmentManager().findFragmentByTag(ShareAlbumDialog.TAG).requireView());
        // The rows load after the dialog shows, and callers read getChildAt(0) right away.
        MainScreen.await(() -> sheet.shareList.getChildCount() > 0);
        return sheet;
    }
}
