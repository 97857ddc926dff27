package com.elmera.app.ui.main.browse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.elmera.android.R;
import com.elmera.app.ui.main.browse.deleted.RecentlyDeletedActivity;
import com.elmera.app.ui.main.browse.search.SearchActivity;
import com.elmera.app.ui.main.browse.persons.PersonsActivity;
import com.elmera.app.ui.main.browse.persons.confirm.ConfirmFacesActivity;
import com.elmera.app.ui.main.browse.persons.content.PersonContentActivity;
import com.elmera.app.ui.main.browse.surprise.SurpriseActivity;
import com.elmera.app.ui.main.browse.timemachine.TimeMachineActivity;
import com.elmera.app.widgets.recycler.PhotoGrid;
import com.elmera.commons.database.model.Content;
import com.elmera.commons.database.model.Face;
import com.elmera.commons.database.model.Person;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDateTime;
import java.time.ZoneId;

import app.databinding.BaseBrowseBinding;
import search.SearchAdapter;
import testing.MainScreen;

/** The browse tab of the main screen and the screens its tiles open (jobs 28-34). */
@RunWith(RobolectricTestRunner.class)
public class BrowseJourneyTest {
    private MainScreen phone;
    private int user;

    @Before
    public void setUp() throws Exception {
        phone = new MainScreen();
        user = phone.device.userId;
    }

    @After
    public void tearDown() throws Exception {
        phone.close();
    }

    private String content(int id, String more) {
        return "{\"id\":" + id + ",\"user_id\":" + user + ",\"visible\":true" + more + "}";
    }

    private BaseBrowseBinding browseTab() throws Exception {
        phone.launch();
        final BrowseView browse = phone.tab(R.id.navigation_browse, BrowseView.class);
        return DataBindingUtil.getBinding(browse.getChildAt(0));
    }

    private static RecyclerView listOf(android.app.Activity screen) throws InterruptedException {
        final RecyclerView list = MainScreen.find(screen.getWindow().getDecorView(), RecyclerView.class);
        MainScreen.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return list;
    }

    /** Job 28: the people tile lists the people; tapping one opens their photos. */
    @Test
    public void peopleTileOpensAPersonsPhotos() throws Exception {
        phone.store(Content.class, "[" + content(1, "") + "," + content(2, "") + "]");
        phone.store(Person.class, "[{\"id\":7,\"name\":\"Bea\",\"verified\":1,\"personContent\":[{\"id\":1},{\"id\":2}]}]");
        browseTab().people.performClick();

        final PersonsActivity persons = phone.open(phone.main, PersonsActivity.class);
        final RecyclerView list = listOf(persons);
        assertEquals(1, list.getAdapter().getItemCount());
        MainScreen.await(() -> list.getChildCount() > 0);
        MainScreen.tap(list.getChildAt(0));

        final PersonContentActivity person = phone.open(persons, PersonContentActivity.class);
        assertEquals("Bea", person.getTitle().toString());
        final PhotoGrid grid = MainScreen.find(person.getWindow().getDecorView(), PhotoGrid.class);
        MainScreen.await(() -> grid.getDailyAdapter().getItemCount() > 0);
        assertTrue(grid.getDailyAdapter().getItemCount() > 0);
    }

    /** Job 29: from a person's options, the faces the device is not sure of, to confirm. */
    @Test
    public void confirmFacesShowsThePersonsUnsureFaces() throws Exception {
        phone.store(Content.class, "[" + content(1, "") + "]");
        phone.store(Person.class, "[{\"id\":7,\"name\":\"Bea\",\"verified\":0,\"personContent\":[{\"id\":1}]}]");
        phone.store(Face.class, "[{\"id\":11,\"person_id\":7,\"status\":0},{\"id\":12,\"person_id\":7,\"status\":0},"
                + "{\"id\":13,\"person_id\":7,\"status\":1}]");
        phone.launch();
        PersonContentActivity.start(phone.main, 7);
        final PersonContentActivity person = phone.open(phone.main, PersonContentActivity.class);

        person.openConfirmFaces();
        final ConfirmFacesActivity confirm = phone.open(person, ConfirmFacesActivity.class);
        assertEquals(2, listOf(confirm).getAdapter().getItemCount());
    }

    /** Job 32: the banner opens the recently deleted contents. */
    @Test
    public void recentlyDeletedListsTheTrash() throws Exception {
        phone.store(Content.class, "[" + content(1, ",\"deleted_at\":100") + "," + content(2, "") + "]");
        browseTab().statusBanner.performClick();

        final RecentlyDeletedActivity trash = phone.open(phone.main, RecentlyDeletedActivity.class);
        assertEquals(1, listOf(trash).getAdapter().getItemCount());
    }

    /** Job 33: the time machine tile shows one page per earlier year with photos of today's date. */
    @Test
    public void timeMachineShowsEarlierYears() throws Exception {
        final LocalDateTime now = LocalDateTime.now();
        phone.store(Content.class, "[" + content(1, ",\"location_id\":0,\"taken_at\":" + seconds(now.minusYears(1))) + ","
                + content(2, ",\"location_id\":0,\"taken_at\":" + seconds(now.minusYears(3))) + "]");
        browseTab().timeMachine.performClick();

        final TimeMachineActivity machine = phone.open(phone.main, TimeMachineActivity.class);
        final ViewPager pager = MainScreen.find(machine.getWindow().getDecorView(), ViewPager.class);
        MainScreen.await(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2);
        assertEquals(2, pager.getAdapter().getCount());
    }

    private static long seconds(LocalDateTime time) {
        return time.atZone(ZoneId.systemDefault()).toEpochSecond();
    }

    /** Job 34: the memories tile opens the surprise pages over the shown contents. */
    @Test
    public void surpriseShowsPagesOfContents() throws Exception {
        phone.store(Content.class, "[" + content(1, ",\"taken_at\":10") + "," + content(2, ",\"taken_at\":20") + "]");
        browseTab().memories.performClick();

        final SurpriseActivity surprise = phone.open(phone.main, SurpriseActivity.class);
        final ViewPager2 pager = MainScreen.find(surprise.getWindow().getDecorView(), ViewPager2.class);
        assertEquals(2, pager.getAdapter().getItemCount());
    }

    /** Job 31: the search button opens the search; a word of a person's name finds them. */
    @Test
    public void searchFindsAPersonByName() throws Exception {
        phone.store(Content.class, "[" + content(1, "") + "," + content(2, "") + "]");
        phone.store(Person.class, "[{\"id\":7,\"name\":\"Anna Berg\",\"verified\":1,\"personContent\":[{\"id\":1},{\"id\":2}]}]");
        browseTab().switchBinding.searchButton.performClick();

        final SearchActivity search = phone.open(phone.main, SearchActivity.class);
        // The search opens its library off the main thread first (a query sent earlier is dropped).
        MainScreen.await(() -> false);
        MainScreen.find(search.getWindow().getDecorView(), EditText.class).setText("berg");
        MainScreen.await(() -> results(search) == 1);
        assertEquals(1, results(search));
    }

    private static int results(SearchActivity search) {
        for (RecyclerView list : MainScreen.findAll(search.getWindow().getDecorView(), RecyclerView.class)) {
            if (list.getAdapter() instanceof SearchAdapter) return list.getAdapter().getItemCount();
        }
        return -1;
    }
}
