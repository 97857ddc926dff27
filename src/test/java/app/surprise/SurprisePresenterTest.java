/*
 * Checks that the surprise screen first shows the picks kept in preferences, newest first, then
 * the rest of the visible content, and that it stores new picks for next time. setUp stores
 * content rows and the kept ids. The test then loads once and reads both the showContents argument
 * and the ids written back to preferences.
 */
package app.surprise;

import com.elmera.commons.database.model.Content;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import surprise.SurpriseView;
import testing.MainScreen;
import testing.PhoneOnDevice;
import testing.RecordingView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The surprise screen shows the picks kept from last time first, newest first, then the
 * rest of the shown users' visible contents, and keeps five new picks for next time.
 */
@RunWith(RobolectricTestRunner.class)
public class SurprisePresenterTest {
    private PhoneOnDevice phone;
    private final RecordingView view = new RecordingView();

    @Before
    public void setUp() throws Exception {
        phone = new PhoneOnDevice();
        final StringBuilder rows = new StringBuilder("[");
        // Ids 1 to 8 are visible, belong to user 1, and have taken_at id*10, so a higher id means
        // newer. Id 9 is hidden and id 10 belongs to user 2, and neither may appear among the 8
        // shown.
        for (int id = 1; id <= 8; id++) {
            rows.append("{\"id\":").append(id).append(",\"user_id\":1,\"visible\":true,\"taken_at\":").append(id * 10)
                    .append("},");
        }
        rows.append("{\"id\":9,\"user_id\":1,\"visible\":false},{\"id\":10,\"user_id\":2,\"visible\":true}]");
        MainScreen.store(Content.class, rows.toString());
        // Kept ids 3 (taken_at 30) and 6 (taken_at 60) must come out as 6 then 3, because the
        // newest comes first.
        phone.preferences.setSurpriseMeContentIds(new Integer[]{3, 6});
    }

    @After
    public void tearDown() throws Exception {
        phone.close();
    }

    @Test
    public void keptPicksComeFirstThenTheOtherShownContentAndNewPicksAreKept() {
        final SurprisePresenter presenter = new SurprisePresenter(phone.preferences);
        presenter.attachView(view.as(SurpriseView.class, null));

        presenter.loadSurprise();

        final List<Integer> shown = new ArrayList<>();
        for (Object content : (List<?>) view.argumentsOf("showContents")[0]) shown.add(((Content) content).getId());
        assertEquals(Arrays.asList(6, 3), shown.subList(0, 2));
        // The rest is compared as a set, since the test sets no order for the content that was not
        // kept.
        assertEquals(new HashSet<>(Arrays.asList(1, 2, 4, 5, 7, 8)), new HashSet<>(shown.subList(2, shown.size())));
        assertEquals(8, shown.size());

        final Integer[] next = phone.preferences.getSurpriseMeContentIds();
        // Exactly five new picks are stored, and each one must be one of the eight visible
        // contents of user 1.
        assertEquals(5, next.length);
        assertTrue(Arrays.stream(next).allMatch(id -> id >= 1 && id <= 8));
        presenter.detachView();
    }
}
