/*
 * Drives SearchPresenter against stored Content, Person and SearchEvent records and a
 * RecordingView, then reads back what it passed to showSearchResults. setUp stores the fixtures,
 * wires the presenter to the phone's api and a SearchContentProcessor, attaches the view and waits
 * for the suggested tags before any test searches. results() turns the shown items into name:count
 * strings, so a whole result list is compared in one assertion.
 */
package search;

import com.elmera.commons.database.model.Content;
import com.elmera.commons.database.model.Person;
import com.elmera.commons.database.model.SearchEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import app.device.DeviceCapabilities;
import app.search.processor.DisplayItem;
import app.search.processor.SearchContentProcessor;
import io.realm.Realm;
import testing.MainScreen;
import testing.PhoneOnDevice;
import testing.RecordingView;

import static org.junit.Assert.assertEquals;

/**
 * Typed text finds the people whose name starts a word with it, counted over the shown
 * users' visible contents; a picked result filters the contents to its matches.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchPresenterTest {
    private PhoneOnDevice phone;
    private final RecordingView view = new RecordingView();
    private SearchPresenter presenter;

    @Before
    public void setUp() throws Exception {
        phone = new PhoneOnDevice();
        // Content 3 is not visible and content 4 belongs to user 2, so of these four only contents
        // 1 and 2 are expected to count; the assertions below rest on these flags.
        MainScreen.store(Content.class, "[{\"id\":1,\"user_id\":1,\"visible\":true},{\"id\":2,\"user_id\":1,"
                + "\"visible\":true},{\"id\":3,\"user_id\":1,\"visible\":false},{\"id\":4,\"user_id\":2,\"visible\":true}]");
        // Each person links to contents by id: Anna Berg to all four, Joanna only to content 2,
        // Bergen only to content 4.
        MainScreen.store(Person.class, "[{\"id\":1,\"name\":\"Anna Berg\",\"verified\":1,\"personContent\":"
                + "[{\"id\":1},{\"id\":2},{\"id\":3},{\"id\":4}]},{\"id\":2,\"name\":\"Joanna\",\"verified\":1,"
                + "\"personContent\":[{\"id\":2}]},{\"id\":3,\"name\":\"Bergen\",\"verified\":1,\"personContent\":[{\"id\":4}]}]");
        presenter = new SearchPresenter(phone.api, new SearchContentProcessor(RuntimeEnvironment.getApplication(),
                phone.preferences, new DeviceCapabilities(phone.preferences)));
        presenter.attachView(view.as(SearchView.class, null));
        // As the screen opens: the suggested tags come first, the user types after.
        presenter.loadSuggestedTags();
        // The await blocks until the view has recorded showSuggestedTags, so each test's search
        // starts after the tag load has reached the view.
        MainScreen.await(() -> view.calls.contains("showSuggestedTags"));
    }

    @After
    public void tearDown() throws Exception {
        presenter.detachView();
        phone.close();
    }

    private List<String> results() {
        final List<String> names = new ArrayList<>();
        // Reads the first argument of the recorded showSearchResults call as the list of shown
        // items and turns each into name:count, for example Anna Berg:2.
        for (Object item : (List<?>) view.argumentsOf("showSearchResults")[0]) {
            final DisplayItem result = (DisplayItem) item;
            names.add(result.getName() + ":" + result.getCount());
        }
        return names;
    }

    @Test
    public void findsPeopleByAWordOfTheirNameAndFiltersToTheirContents() throws Exception {
        presenter.search("berg");
        MainScreen.await(() -> view.calls.contains("showSearchResults"));

        // berg starts the second word of Anna Berg but no word of Joanna; Bergen also starts with
        // it yet links only to content 4 of user 2 and is expected absent, and Anna counts only
        // contents 1 and 2.
        assertEquals(List.of("Anna Berg:2"), results());

        final DisplayItem anna = (DisplayItem) ((List<?>) view.argumentsOf("showSearchResults")[0]).get(0);
        // Picking Anna filters to exactly the ids that were counted, so the filter set is {1, 2}.
        assertEquals(new HashSet<>(List.of(1, 2)), anna.getQueryParams().getFilterIds());
    }

    @Test
    public void findsAnEventByNameCountingOnlyTheShownUsersVisibleContentsOnAnyOfItsDates() throws Exception {
        // Adds two dated contents for user 1, one visible and one not, one for each year of the
        // event below.
        MainScreen.store(Content.class, "[{\"id\":5,\"user_id\":1,\"visible\":true,\"taken_year\":2022,\"taken_month\":9,"
                + "\"taken_day\":31},{\"id\":6,\"user_id\":1,\"visible\":false,\"taken_year\":2023,\"taken_month\":9,\"taken_day\":31}]");
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(r -> r.createAllFromJson(SearchEvent.class, "[{\"name\":\"Halloween\",\"dates\":"
                    + "[{\"year\":2022,\"month\":10,\"day\":31},{\"year\":2023,\"month\":10,\"day\":31}]}]"));
        }
        presenter.search("hallo");
        MainScreen.await(() -> view.calls.contains("showSearchResults"));

        // Only content 5 is visible, so Halloween counts 1 though each of its two dates has a
        // content.
        assertEquals(List.of("Halloween:1"), results());
    }
}
