/*
 * Puts three photos on a test phone, deletes two of them on the device, and stores content rows
 * with deletion times, including one of another user. A ContentListPresenter then lists the trash
 * to a recording view whose getSelectedIds answer is the test's picked set. The tests check the
 * listing order, and that restoreSelected and deleteSelected change on the server only the picked
 * row.
 */
package app.contents2;

import com.elmera.commons.database.model.Content;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.base.items.ContentItem;
import testing.MainScreen;
import testing.PhoneOnDevice;
import testing.RecordingView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Recently deleted: the user's trashed contents are listed newest deletion first; the
 * picked ones are restored, or deleted for good, on the device.
 */
@RunWith(RobolectricTestRunner.class)
public class RecentlyDeletedTest {
    private PhoneOnDevice phone;
    private final RecordingView view = new RecordingView();
    /**
     * The view returns this very set, so ids added inside a test are the selection the presenter
     * reads when it acts.
     */
    private final Set<Integer> picked = new HashSet<>();
    private ContentListPresenter presenter;
    private int older;
    private int newer;

    @Before
    public void setUp() throws Exception {
        phone = new PhoneOnDevice();
        older = phone.photo("a.jpg");
        newer = phone.photo("b.jpg");
        final int kept = phone.photo("c.jpg");
        // Deletes on the server too, so restore and delete for good find trashed rows there;
        // blockingGet waits for the answer.
        phone.api.getAddressStore().getService().deleteContents(List.of(older, newer)).blockingGet();
        // deleted_at 100 and 200 mark older and newer, and kept has none. Row 99 belongs to user 7
        // with the latest time, 300, and must not be listed.
        MainScreen.store(Content.class, "[{\"id\":" + older + ",\"user_id\":" + phone.userId
                + ",\"deleted_at\":100},{\"id\":" + newer + ",\"user_id\":" + phone.userId + ",\"deleted_at\":200},"
                + "{\"id\":" + kept + ",\"user_id\":" + phone.userId + "},{\"id\":99,\"user_id\":7,\"deleted_at\":300}]");
        presenter = new ContentListPresenter(phone.api, new ContentLoader());
        view.answers.put("getSelectedIds", picked);
        presenter.attachView(view.as(RecentlyDeletedView.class, null));
        // Every test starts only after the first listing is shown.
        MainScreen.await(() -> view.calls.contains("showItems"));
    }

    @After
    public void tearDown() throws Exception {
        presenter.detachView();
        phone.close();
    }

    @Test
    public void listsTheTrashNewestFirstAndRestoresThePickedContent() throws Exception {
        final List<Integer> listed = new ArrayList<>();
        for (Object item : (List<?>) view.argumentsOf("showItems")[0]) listed.add(((ContentItem) item).getId());
        // Only the phone user's two trashed rows are listed, 200 before 100.
        assertEquals(List.of(newer, older), listed);

        picked.add(newer);
        presenter.restoreSelected();
        // hideProgress marks the end of the action.
        MainScreen.await(() -> view.calls.contains("hideProgress"));

        assertTrue(phone.server.getRow("Content", newer).get("deleted_at").isJsonNull());
        // The unpicked row keeps its deleted_at.
        assertTrue(!phone.server.getRow("Content", older).get("deleted_at").isJsonNull());
    }

    @Test
    public void deletesThePickedContentForGood() throws Exception {
        picked.add(older);
        presenter.deleteSelected();
        MainScreen.await(() -> view.calls.contains("hideProgress"));

        // getRow gives null once the row is gone from the server.
        assertNull(phone.server.getRow("Content", older));
        // The view is told of the removed ids as a set.
        assertEquals(Collections.singleton(older), view.argumentsOf("onItemsRemoved")[0]);
    }
}
