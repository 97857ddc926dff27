package app.contents2;

import com.elmera.commons.database.model.Content;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.base.items.ContentItem;
import testing.PhoneOnDevice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Job 32, recently deleted: the user's trashed contents are listed newest deletion first; the
 * picked ones are restored, or deleted for good, on the device.
 */
@RunWith(RobolectricTestRunner.class)
public class RecentlyDeletedTest {
    private PhoneOnDevice phone;
    private final List<String> calls = PhoneOnDevice.calls();
    private final Map<String, Object[]> args = new HashMap<>();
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
        phone.api.getAddressStore().getService().deleteContents(List.of(older, newer)).blockingGet();
        PhoneOnDevice.store(Content.class, "[{\"id\":" + older + ",\"user_id\":" + phone.userId
                + ",\"deleted_at\":100},{\"id\":" + newer + ",\"user_id\":" + phone.userId + ",\"deleted_at\":200},"
                + "{\"id\":" + kept + ",\"user_id\":" + phone.userId + "},{\"id\":99,\"user_id\":7,\"deleted_at\":300}]");
        presenter = new ContentListPresenter(phone.api, new ContentLoader());
        final Map<String, Object> answers = new HashMap<>();
        answers.put("getSelectedIds", picked);
        presenter.attachView(PhoneOnDevice.recordingView(RecentlyDeletedView.class, calls, args, answers));
        PhoneOnDevice.await(() -> args.containsKey("showItems"));
    }

    @After
    public void tearDown() throws Exception {
        presenter.detachView();
        phone.close();
    }

    @Test
    public void listsTheTrashNewestFirstAndRestoresThePickedContent() throws Exception {
        final List<Integer> listed = new ArrayList<>();
        for (Object item : (List<?>) args.get("showItems")[0]) listed.add(((ContentItem) item).getId());
        assertEquals(List.of(newer, older), listed);

        picked.add(newer);
        presenter.archiveSelected();
        PhoneOnDevice.await(() -> calls.contains("hideProgress"));

        assertTrue(phone.server.getRow("Content", newer).get("deleted_at").isJsonNull());
        assertTrue(!phone.server.getRow("Content", older).get("deleted_at").isJsonNull());
    }

    @Test
    public void deletesThePickedContentForGood() throws Exception {
        picked.add(older);
        presenter.deleteSelected();
        PhoneOnDevice.await(() -> calls.contains("hideProgress"));

        assertNull(phone.server.getRow("Content", older));
        assertEquals(Collections.singleton(older), args.get("setSelection")[0]);
    }
}
