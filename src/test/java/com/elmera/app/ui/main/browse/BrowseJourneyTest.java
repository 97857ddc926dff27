/*
 * Drives the browse tab of the main screen end to end under Robolectric. Each test seeds data in
 * one of two ways: through the device fixture's server (photos, faces, cameras, suggested people),
 * or straight into the app's store with phone.store. It then opens the browse tab after a sync,
 * taps a tile and follows the screens that tile leads to. The helpers find views by type or by
 * label inside a screen's decor view. Because layout and loading finish after a tap returns, they
 * wait with MainScreen.await until lists have adapters, rows or a size. Each test gets a fresh
 * MainScreen in setUp that tearDown closes, and user holds that device's user id for every seeded
 * row.
 */
package com.elmera.app.ui.main.browse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.view.menu.ActionMenuItemView;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.elmera.android.R;
import com.elmera.app.ui.main.browse.cameras.CameraListActivity;
import com.elmera.app.ui.main.browse.deleted.RecentlyDeletedActivity;
import com.elmera.app.ui.main.browse.map.MapActivity;
import com.elmera.app.ui.main.browse.search.SearchActivity;
import com.elmera.app.ui.contents.ContentsActivity;
import com.elmera.app.ui.main.browse.persons.PersonsActivity;
import com.elmera.app.ui.main.browse.persons.add.AddPersonActivity;
import com.elmera.app.ui.main.browse.persons.confirm.ConfirmFacesActivity;
import com.elmera.app.ui.main.browse.persons.content.PersonContentActivity;
import com.elmera.app.ui.main.browse.persons.content.PersonOptionsDialog;
import com.elmera.app.ui.main.browse.persons.edit.EditPersonNameActivity;
import com.elmera.app.ui.main.browse.persons.suggested.SuggestedPersonsActivity;
import com.elmera.app.ui.main.browse.recent.RecentActivity;
import com.elmera.app.ui.main.browse.surprise.SurpriseActivity;
import com.elmera.app.ui.main.browse.timemachine.TimeMachineActivity;
import com.elmera.app.widgets.recycler.PhotoGrid;
import com.elmera.commons.database.model.Content;
import com.elmera.commons.database.model.ContentLocationCount;
import com.elmera.commons.database.model.Location;
import com.elmera.commons.database.model.Translation;
import com.elmera.commons.model.content.UpdateContentRequest;
import com.google.gson.JsonPrimitive;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.Color;
import java.time.LocalDateTime;
import java.util.Arrays;
import java.util.Collections;
import java.time.ZoneId;

import app.databinding.BaseBrowseBinding;
import app.databinding.CoverItemBinding;
import app.databinding.ItemSearchBinding;
import app.databinding.ThreeButtonBinding;
import app.databinding.ViewPagerBinding;
import search.SearchAdapter;
import search.SuggestedTagsAdapter;
import testing.AppOnPhone;
import testing.DeviceFixture;
import testing.MainScreen;

/** The browse tab of the main screen and the screens its tiles open. */
@RunWith(RobolectricTestRunner.class)
public class BrowseJourneyTest {
    /**
     * Created anew for each test and closed after it; every helper and test reaches the device and
     * its server through it.
     */
    private MainScreen phone;
    /**
     * The device's user id, stamped on every seeded photo, face and stored content row so that
     * they belong to the signed-in user.
     */
    private int user;

    @Before
    public void setUp() throws Exception {
        phone = new MainScreen();
        // Read after the screen is built because the id comes from the device that MainScreen sets
        // up.
        user = phone.device.userId;
    }

    @After
    public void tearDown() throws Exception {
        // Closing here rather than in each test frees the device even when an assertion fails
        // partway through a journey.
        phone.close();
    }

    /**
     * Builds one Content row as JSON for phone.store; more is spliced in before the closing brace,
     * so it must be empty or start with a comma. For id 1 and more of ,"deleted_at":100 the row
     * reads {"id":1,"user_id":user,"visible":true,"deleted_at":100}.
     */
    private String content(int id, String more) {
        return "{\"id\":" + id + ",\"user_id\":" + user + ",\"visible\":true" + more + "}";
    }

    /** The browse tab once the app has synced with the device. */
    private BaseBrowseBinding browseTab() throws Exception {
        // Launch comes first and the sync wait second, so anything seeded on the server beforehand
        // is on the phone by the time the tiles are read.
        phone.launch();
        phone.awaitSync();
        final BrowseView browse = phone.tab(R.id.navigation_browse, BrowseView.class);
        // The tab's first child is the inflated data-binding root, so its binding exposes the
        // tiles (people, cameras, locations and the rest) as fields.
        return DataBindingUtil.getBinding(browse.getChildAt(0));
    }

    /**
     * Returns the first RecyclerView in the screen once it has an adapter with at least one item.
     * It does not wait for rows to be laid out, which is why callers that tap a row wait on
     * getChildCount separately.
     */
    private static RecyclerView listOf(android.app.Activity screen) throws InterruptedException {
        final RecyclerView list = MainScreen.find(screen.getWindow().getDecorView(), RecyclerView.class);
        MainScreen.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return list;
    }

    /** The button of the screen that carries this label, once it is shown. */
    private static View button(android.app.Activity screen, int label) throws InterruptedException {
        // Matches on the label's localized text, so any TextView with that text counts. The search
        // runs once before the wait, so get() throws if the view is not yet in the hierarchy.
        final View button = MainScreen.findAll(screen.getWindow().getDecorView(), TextView.class).stream()
                .filter(v -> screen.getString(label).contentEquals(v.getText())).findFirst().get();
        // Waits until the view is shown and measured, so that a tap lands on a laid-out view.
        MainScreen.await(() -> button.isShown() && button.getWidth() > 0);
        return button;
    }

    /** The toolbar item of the screen that carries this label. */
    private static View toolbarItem(android.app.Activity screen, int label) throws InterruptedException {
        final String text = screen.getString(label);
        // Polls until the action menu has inflated an item with that text; the lookup is then
        // repeated for the return value, as the lambda cannot hand its result out.
        MainScreen.await(() -> itemOf(screen, text) != null);
        return itemOf(screen, text);
    }

    /**
     * Scans every action menu item view under the decor view; returns null when none carries the
     * text, which is the state toolbarItem waits past.
     */
    private static View itemOf(android.app.Activity screen, String text) {
        for (ActionMenuItemView item : MainScreen.findAll(screen.getWindow().getDecorView(), ActionMenuItemView.class)) {
            if (text.contentEquals(item.getText())) return item;
        }
        return null;
    }

    /** The people tile lists the people; tapping one opens their photos. */
    @Test
    public void peopleTileOpensAPersonsPhotos() throws Exception {
        // Seeds one person with two faces on two photos, so the people list below must hold
        // exactly that one person.
        person("Bea");
        MainScreen.tap(browseTab().people);

        // phone.open is given the screen the tap was made on and the activity class the tap must
        // lead to.
        final PersonsActivity persons = phone.open(phone.main, PersonsActivity.class);
        final RecyclerView list = listOf(persons);
        assertEquals(1, list.getAdapter().getItemCount());
        // Waits on child views as well as on the adapter count, because the adapter can hold the
        // person before a row exists to tap.
        MainScreen.await(() -> list.getChildCount() > 0);
        MainScreen.tap(list.getChildAt(0));

        final PersonContentActivity person = phone.open(persons, PersonContentActivity.class);
        // The title is the tapped person's name, as given to their first face in person().
        assertEquals("Bea", person.getTitle().toString());
        final PhotoGrid grid = MainScreen.find(person.getWindow().getDecorView(), PhotoGrid.class);
        // the person's photos laid out in the grid
        MainScreen.await(() -> grid.getDailyAdapter().getItemCount() > 0 && grid.getChildCount() > 0);
        assertTrue(grid.getChildCount() > 0);
    }

    /** Two photos on the device with the face of a person of this name on each; returns the person's id. */
    private int person(String name) throws Exception {
        // Two 8 by 8 photos a hundred seconds apart, so their order by time is fixed.
        final int first = phone.device.server.addPhoto(user, "a.jpg", DeviceFixture.photo(8, 8, Color.RED), 1_700_000_000L);
        final int second = phone.device.server.addPhoto(user, "b.jpg", DeviceFixture.photo(8, 8, Color.BLUE), 1_700_000_100L);
        // The first face carries a name and no person id; reading person_id back from the Face row
        // gives the id of the person the server tied it to.
        final int face = phone.device.server.addFace(user, null, name, first, 100, 100, 2000, 2000);
        final int person = phone.device.server.getRow("Face", face).get("person_id").getAsInt();
        // The second face is tied to that person by id and carries no name, so the person ends up
        // with two photos.
        phone.device.server.addFace(user, person, null, second, 100, 100, 2000, 2000);
        return person;
    }

    /** The people list's first person, opened, with their options sheet shown. */
    private PersonContentActivity personWithOptions() throws Exception {
        // Relies on a person having been seeded already, since it taps the first row of the people
        // list.
        MainScreen.tap(browseTab().people);
        final PersonsActivity persons = phone.open(phone.main, PersonsActivity.class);
        final RecyclerView list = listOf(persons);
        MainScreen.await(() -> list.getChildCount() > 0);
        MainScreen.tap(list.getChildAt(0));
        final PersonContentActivity person = phone.open(persons, PersonContentActivity.class);
        // The More item opens the options sheet; the wait on PersonOptionsDialog.TAG ensures the
        // sheet is attached before optionsRow reads its dialog.
        MainScreen.tap(toolbarItem(person, R.string.generic_more));
        MainScreen.await(() -> person.getSupportFragmentManager().findFragmentByTag(PersonOptionsDialog.TAG) != null);
        return person;
    }

    private static View optionsRow(PersonContentActivity person, int id) {
        // Valid only after personWithOptions. The cast and getDialog assume the fragment under
        // that tag is a shown DialogFragment, and rows are found in the dialog's own window, not
        // the activity's.
        final DialogFragment options = (DialogFragment) person.getSupportFragmentManager().findFragmentByTag(PersonOptionsDialog.TAG);
        return options.getDialog().getWindow().getDecorView().findViewById(id);
    }

    /** From a person's options, the faces the device is not sure of, to confirm. */
    @Test
    public void confirmFacesShowsThePersonsUnsureFaces() throws Exception {
        person("Bea");
        final PersonContentActivity person = personWithOptions();
        // The select row of the options sheet leads to the screen for confirming faces.
        MainScreen.tap(optionsRow(person, R.id.select));
        final ConfirmFacesActivity confirm = phone.open(person, ConfirmFacesActivity.class);
        // Both faces made by person() are listed, one row for each of the two photos.
        assertEquals(2, listOf(confirm).getAdapter().getItemCount());
    }

    /**
     * A suggested person, named, is listed among the people; two suggested people, picked in
     * selection mode, are merged into one on the device.
     */
    @Test
    public void suggestedPeopleAreMergedInSelectionMode() throws Exception {
        person("Bea");
        // Each suggested person is made from a photo of its own, separate from Bea's two.
        final int first = phone.device.server.addSuggestedPerson(user, phone.device.server.addPhoto(user, "c.jpg",
                DeviceFixture.photo(8, 8, Color.GREEN), 1_700_000_200L));
        final int second = phone.device.server.addSuggestedPerson(user, phone.device.server.addPhoto(user, "d.jpg",
                DeviceFixture.photo(8, 8, Color.YELLOW), 1_700_000_300L));
        MainScreen.tap(browseTab().people);
        final PersonsActivity persons = phone.open(phone.main, PersonsActivity.class);
        // Suggested people are reached through a button on the people screen, found by its label.
        MainScreen.tap(button(persons, R.string.browse_suggested_people));

        final SuggestedPersonsActivity screen = phone.open(persons, SuggestedPersonsActivity.class);
        final RecyclerView list = listOf(screen);
        // Exactly the two suggested people are listed; Bea, who is already named, is not among
        // them.
        MainScreen.await(() -> list.getChildCount() == 2);
        // One of them, tapped, is to be named: the field says what it takes; with its face tapped off, Save is greyed.
        MainScreen.tap(list.getChildAt(0));
        final AddPersonActivity add = phone.open(screen, AddPersonActivity.class);
        final AutoCompleteTextView name = MainScreen.find(add.getWindow().getDecorView(), AutoCompleteTextView.class);
        assertEquals(add.getString(R.string.browse_person_name), String.valueOf(name.getHint()));
        // Tapping the face's row toggles it off, leaving no face to save, so Save stays disabled.
        MainScreen.tap(listOf(add).getChildAt(0));
        assertFalse(button(add, R.string.generic_save).isEnabled());
        // Going back closes this name screen, so the next tap opens a fresh one with its face
        // picked again.
        add.onBackPressed();
        // Opened again, named with its face as shown (picked), it is saved.
        MainScreen.tap(list.getChildAt(0));
        final AddPersonActivity named = phone.open(screen, AddPersonActivity.class);
        // Only waits for the faces list to fill before the name is typed.
        listOf(named);
        MainScreen.find(named.getWindow().getDecorView(), AutoCompleteTextView.class).setText("Dee");
        MainScreen.tap(button(named, R.string.generic_save));
        // Compares from the JsonPrimitive side, so the check stays null-safe while the server row
        // has no name yet.
        MainScreen.await(() -> new JsonPrimitive("Dee").equals(phone.device.server.getRow("Person", first).get("name")));
        // Select mode, entered from the toolbar, turns row taps into picks for Merge.
        MainScreen.tap(toolbarItem(screen, R.string.browse_select));
        MainScreen.tap(list.getChildAt(0));
        MainScreen.tap(list.getChildAt(1));
        MainScreen.tap(button(screen, R.string.browse_merge));
        // Waits until either row is gone; the next assertion then requires exactly one to remain,
        // as an exclusive-or of the two null checks.
        MainScreen.await(() -> phone.device.server.getRow("Person", first) == null || phone.device.server.getRow("Person", second) == null);
        assertTrue((phone.device.server.getRow("Person", first) == null) != (phone.device.server.getRow("Person", second) == null));
        // Back among the people, the named one is listed.
        screen.onBackPressed();
        // The person named earlier is still shown among the people after the merge and the return.
        MainScreen.await(() -> AppOnPhone.withText(persons.getWindow().getDecorView(), "Dee") != null);
    }

    /**
     * A person is renamed from their options; an empty name is told as the mistake it is, only
     * then; another person's name asks whether to merge the two, and Cancel leaves both.
     */
    @Test
    public void aPersonIsRenamedFromTheirOptions() throws Exception {
        final int bea = person("Bea");
        // A second person, Cy, with one face on a photo of its own; the id is read back from the
        // Face row as in person().
        final int cy = phone.device.server.getRow("Face", phone.device.server.addFace(user, null, "Cy", phone.device.server.addPhoto(
                user, "c.jpg", DeviceFixture.photo(8, 8, Color.GREEN), 1_700_000_200L), 100, 100, 2000, 2000)).get("person_id").getAsInt();
        final PersonContentActivity person = personWithOptions();
        MainScreen.tap(optionsRow(person, R.id.edit));

        final EditPersonNameActivity rename = phone.open(person, EditPersonNameActivity.class);
        final String mistake = rename.getString(R.string.generic_empty_name_error_title);
        // Before any save, the empty-name message appears nowhere on the screen.
        assertNull(AppOnPhone.withText(rename.getWindow().getDecorView(), mistake));
        final EditText name = MainScreen.find(rename.getWindow().getDecorView(), EditText.class);
        name.setText("");
        MainScreen.tap(toolbarItem(rename, R.string.generic_save));
        // Saving an empty name sets that message as the field's error rather than saving.
        assertEquals(mistake, String.valueOf(name.getError()));
        name.setText("Cy");
        MainScreen.tap(toolbarItem(rename, R.string.generic_save));
        // Saving under an existing person's name shows a three-button dialog tagged merge_person
        // instead of renaming.
        MainScreen.await(() -> rename.getSupportFragmentManager().findFragmentByTag("merge_person") != null);
        final View question = ((DialogFragment) rename.getSupportFragmentManager().findFragmentByTag("merge_person")).requireView();
        final ThreeButtonBinding buttons = DataBindingUtil.findBinding(question);
        assertEquals(rename.getString(R.string.browse_merge_person_question), buttons.message.getText().toString());
        // The merge choice is carried by the binding's deleteButton.
        assertEquals(rename.getString(R.string.browse_merge), buttons.deleteButton.getText().toString());
        assertEquals(rename.getString(R.string.generic_cancel), buttons.cancelButton.getText().toString());
        MainScreen.tap(buttons.cancelButton);
        // After Cancel, both names on the server are unchanged.
        assertEquals("Bea", phone.device.server.getRow("Person", bea).get("name").getAsString());
        assertEquals("Cy", phone.device.server.getRow("Person", cy).get("name").getAsString());
        // The same screen can still save a new name, and that name reaches Bea's server row.
        name.setText("Bea Berg");
        MainScreen.tap(toolbarItem(rename, R.string.generic_save));
        MainScreen.await(() -> "Bea Berg".equals(phone.device.server.getRow("Person", bea).get("name").getAsString()));
    }

    /**
     * The recent tile opens the photos last added, each filling its cell; a row of four
     * below the upload's header sits level, one spacing below the header.
     */
    @Test
    public void recentTileShowsThePhotosFillingTheirCells() throws Exception {
        // Four photos with the same time, so they share one upload header followed by a single row
        // of four cells.
        for (String name : new String[] {"a.jpg", "b.jpg", "c.jpg", "d.jpg"}) {
            phone.device.server.addPhoto(user, name, DeviceFixture.photo(8, 8, Color.RED), 1_700_000_000L);
        }
        MainScreen.tap(browseTab().dailyPicks);

        final RecentActivity recent = phone.open(phone.main, RecentActivity.class);
        final RecyclerView list = listOf(recent);
        // Waits for a cell bound as a CoverItemBinding, skipping header rows.
        MainScreen.await(() -> photoCell(list) != null);
        final View cell = photoCell(list);
        final ImageView photo = MainScreen.find(cell, ImageView.class);
        MainScreen.await(() -> photo.getDrawable() != null && cell.getWidth() > 0);
        // The image matches the cell's size in both dimensions, so it fills its cell.
        assertEquals(cell.getWidth(), photo.getWidth());
        assertEquals(cell.getHeight(), photo.getHeight());
        // Five children: the header and the four photo cells.
        MainScreen.await(() -> list.getChildCount() == 5);
        // The gallery spacing in pixels; every cell's top must equal the header's bottom plus
        // this, so a header bottom of 100 px and a spacing of 4 px put all four tops at 104 px.
        final int lead = recent.getResources().getDimensionPixelSize(R.dimen.gallery_spacing);
        for (int i = 1; i <= 4; i++) {
            assertEquals(list.getChildAt(0).getBottom() + lead, list.getChildAt(i).getTop());
        }
    }

    /**
     * Returns the first child of the list bound as a CoverItemBinding, or null; rows with any
     * other binding, or with none, are skipped.
     */
    private static View photoCell(RecyclerView list) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (DataBindingUtil.getBinding(list.getChildAt(i)) instanceof CoverItemBinding) return list.getChildAt(i);
        }
        return null;
    }

    /** The banner opens the recently deleted contents. */
    @Test
    public void recentlyDeletedListsTheTrash() throws Exception {
        // Two contents, of which only the first has deleted_at set, so it alone should land in the
        // trash list.
        phone.store(Content.class, "[" + content(1, ",\"deleted_at\":100") + "," + content(2, "") + "]");
        // The status banner, not a tile, is what leads to recently deleted.
        MainScreen.tap(browseTab().statusBanner);

        final RecentlyDeletedActivity trash = phone.open(phone.main, RecentlyDeletedActivity.class);
        assertEquals(1, listOf(trash).getAdapter().getItemCount());
    }

    /**
     * The cameras tile counts the cameras that took the photos and lists them by name, most
     * photos first; it opens a camera's photos.
     */
    @Test
    public void camerasTileOpensACamerasPhotos() throws Exception {
        // Canon gets two photos and Nikon one, so Canon comes first when the list sorts by photo
        // count.
        phone.device.server.addCamera("Canon", "EOS 80D",
                phone.device.server.addPhoto(user, "a.jpg", DeviceFixture.photo(8, 8, Color.RED), 1_700_000_000L),
                phone.device.server.addPhoto(user, "b.jpg", DeviceFixture.photo(8, 8, Color.BLUE), 1_700_000_100L));
        phone.device.server.addCamera("Nikon", "D750", phone.device.server.addPhoto(user, "c.jpg",
                DeviceFixture.photo(8, 8, Color.GREEN), 1_700_000_200L));
        final View tile = browseTab().cameras;
        // The tile's count text is waited for before the tap, showing that both cameras have
        // reached the tab.
        MainScreen.await(() -> AppOnPhone.withText(tile, "2 cameras") != null);
        // Scrolled into view first, since the tile may lie below the visible part of the tab.
        MainScreen.tap(scrolledTo(tile));

        final CameraListActivity cameras = phone.open(phone.main, CameraListActivity.class);
        final RecyclerView list = listOf(cameras);
        MainScreen.await(() -> list.getChildCount() == 2);
        // The row's name is the make and model joined by a space.
        assertEquals("Canon EOS 80D", ((TextView) list.getChildAt(0).findViewById(R.id.camera_name)).getText().toString());
        MainScreen.tap(list.getChildAt(0));
        final ContentsActivity photos = phone.open(cameras, ContentsActivity.class);
        final PhotoGrid grid = MainScreen.find(photos.getWindow().getDecorView(), PhotoGrid.class);
        MainScreen.await(() -> grid.getDailyAdapter().getItemCount() > 0 && grid.getChildCount() > 0);
        // The camera's photo screen is titled with that same name.
        assertEquals("Canon EOS 80D", photos.getTitle().toString());
    }

    /** The time machine tile shows one page per earlier year with photos of today's date. */
    @Test
    public void timeMachineShowsEarlierYears() throws Exception {
        // Taken one and three years before now, at the same clock time, so both fall on today's
        // date in earlier years.
        final LocalDateTime now = LocalDateTime.now();
        // taken_at is in epoch seconds, worked out in the system zone by seconds().
        phone.store(Content.class, "[" + content(1, ",\"location_id\":0,\"taken_at\":" + seconds(now.minusYears(1))) + ","
                + content(2, ",\"location_id\":0,\"taken_at\":" + seconds(now.minusYears(3))) + "]");
        MainScreen.tap(scrolledTo(browseTab().timeMachine));

        final TimeMachineActivity machine = phone.open(phone.main, TimeMachineActivity.class);
        final ViewPager pager = MainScreen.find(machine.getWindow().getDecorView(), ViewPager.class);
        // One page per earlier year that has photos, so two.
        MainScreen.await(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2);
        assertEquals(2, pager.getAdapter().getCount());
    }

    /** The tile, scrolled to as a finger does. */
    private static View scrolledTo(View tile) {
        // Asks the tile's parents to bring its whole rectangle on screen at once (true means no
        // smooth scroll), then returns the same view for tapping.
        tile.requestRectangleOnScreen(new Rect(0, 0, tile.getWidth(), tile.getHeight()), true);
        return tile;
    }

    private static long seconds(LocalDateTime time) {
        // Reads the local time in the system default zone, the same zone now() used, so the stored
        // seconds land on the intended day.
        return time.atZone(ZoneId.systemDefault()).toEpochSecond();
    }

    /** The memories tile opens the surprise pages over the shown contents. */
    @Test
    public void surpriseShowsPagesOfContents() throws Exception {
        // Two visible contents, with taken times of 10 and 20.
        phone.store(Content.class, "[" + content(1, ",\"taken_at\":10") + "," + content(2, ",\"taken_at\":20") + "]");
        MainScreen.tap(browseTab().memories);

        final SurpriseActivity surprise = phone.open(phone.main, SurpriseActivity.class);
        final ViewPager2 pager = MainScreen.find(surprise.getWindow().getDecorView(), ViewPager2.class);
        // One page per content.
        assertEquals(2, pager.getAdapter().getItemCount());
    }

    /**
     * The search button opens the search; typed text finds a person by a word of their name
     * and a tag, each on its row, its name over its type; the tag counts the photos that carry it and
     * lists them.
     */
    @Test
    public void searchFindsAPersonAndATag() throws Exception {
        person("Fjola Berg");
        // The tag fjord on two of the three photos.
        final UpdateContentRequest tag = new UpdateContentRequest();
        // The tag goes on content id 1 and on a new third photo, so it ends up on two of the three
        // photos.
        tag.setContentIds(Arrays.asList(1, phone.device.server.addPhoto(user, "c.jpg",
                DeviceFixture.photo(8, 8, Color.GREEN), 1_700_000_200L)));
        tag.setTags(Collections.singletonList("fjord"));
        // Tags are added through the app's API client with the phone's settings; blockingGet holds
        // the test until the call completes.
        DeviceFixture.apiClient(RuntimeEnvironment.getApplication(), phone.settings).getAddressStore().getService()
                .addTags(tag).blockingGet();
        MainScreen.tap(browseTab().switchBinding.searchButton);

        final SearchActivity search = phone.open(phone.main, SearchActivity.class);
        // A query typed before the search opened its library would be dropped.
        MainScreen.await(() -> count(search, SuggestedTagsAdapter.class) > 0);
        // Found only after the wait, once the search screen has built its views.
        final EditText input = MainScreen.find(search.getWindow().getDecorView(), EditText.class);
        assertTrue(input.isShown());
        // fj matches the first word of the person's name and the start of the tag.
        input.setText("fj");
        // Both the adapter count and the shown rows must be two, so both rows are laid out before
        // their positions are read.
        MainScreen.await(() -> count(search, SearchAdapter.class) == 2 && shown(search, SearchAdapter.class) == 2);
        final RecyclerView results = listWith(search, SearchAdapter.class);
        final ItemSearchBinding first = DataBindingUtil.getBinding(results.getChildAt(0));
        final ItemSearchBinding second = DataBindingUtil.getBinding(results.getChildAt(1));
        // The rows stack: the second starts at or below the first's bottom.
        assertTrue(results.getChildAt(1).getTop() >= results.getChildAt(0).getBottom());
        for (ItemSearchBinding row : Arrays.asList(first, second)) {
            // In each row the subtitle, the type, sits below a title that has height.
            assertTrue(row.subtitle.getTop() >= row.title.getBottom() && row.title.getHeight() > 0);
        }
        // The order of person and tag is not fixed, so the tag's row is picked by its title.
        final ItemSearchBinding fjord = "fjord".contentEquals(first.title.getText()) ? first : second;
        assertEquals(search.getString(R.string.browse_search_tag), fjord.subtitle.getText().toString());
        // layerTitle holds the number of photos that carry the tag.
        assertEquals("2", fjord.layerTitle.getText().toString());

        MainScreen.tap(fjord.getRoot());
        final TextView header = search.findViewById(R.id.header);
        // Tapping the tag shows a header in the same activity with the photo count, so the test
        // waits for it to be shown and filled.
        MainScreen.await(() -> header.isShown() && header.getText().length() > 0);
        assertEquals("2 photos", header.getText().toString());
    }

    /**
     * Returns the item count of the list that uses that adapter, or -1 while no such list exists,
     * so await keeps polling without a null check.
     */
    private static int count(SearchActivity search, Class<?> adapter) {
        final RecyclerView list = listWith(search, adapter);
        return list == null ? -1 : list.getAdapter().getItemCount();
    }

    /** The rows the list of that adapter shows. */
    private static int shown(SearchActivity search, Class<?> adapter) {
        final RecyclerView list = listWith(search, adapter);
        // Returns -1 when the list is missing or hidden, otherwise its laid-out child count, which
        // can lag behind its adapter's count.
        return list == null || !list.isShown() ? -1 : list.getChildCount();
    }

    /**
     * Picks the list by its adapter's class because the search screen holds several RecyclerViews;
     * returns null until that adapter is set.
     */
    private static RecyclerView listWith(SearchActivity search, Class<?> adapter) {
        for (RecyclerView list : MainScreen.findAll(search.getWindow().getDecorView(), RecyclerView.class)) {
            if (adapter.isInstance(list.getAdapter())) return list;
        }
        return null;
    }

    /**
     * The places tile opens the map; its list mode groups the located photos by country,
     * most first, and the photos without a location open from their own row.
     */
    @Test
    public void placesTileListsTheCountries() throws Exception {
        // A photo the device found no place for.
        phone.device.server.addPhoto(user, "a.jpg", DeviceFixture.photo(8, 8, Color.RED), 1_700_000_000L);
        // Opened after the unplaced photo is on the server, so that photo syncs; the places below
        // are written straight to the app's store afterwards.
        final BaseBrowseBinding browse = browseTab();
        // Two places in two countries, as the device's sync stores them.
        phone.store(Location.class, "[{\"id\":10,\"name\":\"Venice\",\"country_id\":1},{\"id\":20,\"name\":\"Paris\",\"country_id\":2}]");
        // Translations of type 4 give each country an English name, with record_id matching the
        // Location's country_id.
        phone.store(Translation.class, "[{\"id\":1,\"type\":4,\"record_id\":1,\"language\":\"en\",\"string\":\"Italy\"},"
                + "{\"id\":2,\"type\":4,\"record_id\":2,\"language\":\"en\",\"string\":\"France\"}]");
        // Counts per location: Venice 1 and Paris 2, so France should be listed above Italy.
        phone.store(ContentLocationCount.class, "[{\"location_id\":10,\"count\":1},{\"location_id\":20,\"count\":2}]");
        // Three located contents, one in Venice and two in Paris, each with coordinates near its
        // city.
        phone.store(Content.class, "[" + content(11, ",\"location_id\":10,\"geo_lat\":45.4,\"geo_lon\":12.3") + ","
                + content(12, ",\"location_id\":20,\"geo_lat\":48.8,\"geo_lon\":2.3") + ","
                + content(13, ",\"location_id\":20,\"geo_lat\":48.9,\"geo_lon\":2.4") + "]");
        MainScreen.tap(browse.locations);

        final MapActivity map = phone.open(phone.main, MapActivity.class);
        // The screen's own list (the map's pages hold lists of the same id).
        final ViewPagerBinding screen = DataBindingUtil.getBinding(((ViewGroup) map.findViewById(android.R.id.content)).getChildAt(0));
        // The toolbar's list item switches the map screen to list mode.
        MainScreen.tap(toolbarItem(map, R.string.browse_list));
        final RecyclerView countries = screen.recyclerView;
        // Three rows: France, Italy and the row for photos without a location.
        MainScreen.await(() -> countries.getChildCount() == 3);
        // The first TextView in a country row holds the country's name.
        assertEquals("France", MainScreen.findAll(countries.getChildAt(0), TextView.class).get(0).getText().toString());
        assertEquals("Italy", MainScreen.findAll(countries.getChildAt(1), TextView.class).get(0).getText().toString());

        // The third row, after the countries, opens the photos that have no location.
        MainScreen.tap(countries.getChildAt(2));
        final ContentsActivity unplaced = phone.open(map, ContentsActivity.class);
        final PhotoGrid grid = MainScreen.find(unplaced.getWindow().getDecorView(), PhotoGrid.class);
        MainScreen.await(() -> grid.getDailyAdapter().getItemCount() > 0);
        assertTrue(grid.getChildCount() > 0);
    }
}
