/*
 * Runs the whole app on a simulated phone (AppOnPhone) to check that unpicking a user who shares
 * their library removes their photos from the timeline grid and from the stored users to display.
 * The server is seeded before launch, so the first sync brings both users and both photos. The
 * test then waits on the grid adapter's item count, opens the users sheet from the filter panel's
 * label, toggles that user's row and confirms.
 */
package com.elmera.app.ui.main.photos.users;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static testing.MainScreen.await;
import static testing.AppOnPhone.binding;
import static testing.MainScreen.find;
import static testing.AppOnPhone.idle;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.elmera.app.ui.main.MainActivity;
import com.elmera.app.ui.main.photos.PhotoView;
import com.elmera.app.widgets.recycler.PhotoGrid;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import app.databinding.DialogUsersToDisplayBinding;
import app.databinding.FilterPanelBinding;
import testing.AppOnPhone;
import testing.MainScreen;

/**
 * A user of the device who shares their library with the signed-in one is shown in the
 * timeline beside them (the sync adds them to the users to display); unpicking that user in the
 * users sheet takes their photos off the timeline.
 */
@RunWith(RobolectricTestRunner.class)
public class UsersFilterTest {

    /**
     * A new AppOnPhone is built for each test and closed in tearDown.
     */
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
    public void anUnpickedUsersPhotosLeaveTheTimeline() throws Exception {
        final int ben = app.phone.server.addUser("Ben", "ben@example.com");
        // The share is recorded before launch, so the first sync already adds the sharing user to
        // the users to display.
        app.phone.server.share(ben, app.phone.userId);
        app.phone.server.addPhoto(app.phone.userId, "ana.jpg", new byte[]{1}, 1_700_000_000L);
        // The two timestamps are 100 seconds apart, which puts both photos under one day header.
        app.phone.server.addPhoto(ben, "ben.jpg", new byte[]{2}, 1_700_000_100L);

        final MainActivity main = app.launch();
        final PhotoView photos = find(main.getWindow().getDecorView(), PhotoView.class);
        final PhotoGrid grid = photos.getPhotoGrid();
        // both users' photos: their day's header and the two photos
        await(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 3);
        // The signed-in user comes first and the sharing user second, in the order the sync adds
        // them.
        assertEquals(Arrays.asList(app.phone.userId, ben), Arrays.asList(app.phone.preferences.getUsersToDisplay()));

        MainScreen.tap(binding(photos, FilterPanelBinding.class).sortLabel);
        idle();
        // The idle above lets the fragment transaction run; until it has, no fragment is found
        // under the sheet's TAG.
        final DialogFragment sheet = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag(UsersToDisplayDialog.TAG);
        assertNotNull(sheet);
        final DialogUsersToDisplayBinding users = binding(sheet.requireView(), DialogUsersToDisplayBinding.class);
        final RecyclerView list = users.recyclerView;
        // The list fills asynchronously, so the test waits until both rows are laid out before
        // tapping the second one.
        await(() -> list.getChildCount() == 2);
        MainScreen.tap(list.getChildAt(1)); // Ben (the signed-in user stays)
        MainScreen.tap(users.confirmButton);

        // Two items are left: the day header and the signed-in user's photo.
        await(() -> grid.getAdapter().getItemCount() == 2);
        assertEquals(Arrays.asList(app.phone.userId), Arrays.asList(app.phone.preferences.getUsersToDisplay()));
    }
}
