package app.contents;

import com.elmera.commons.database.model.Content;
import com.elmera.commons.database.model.UserShare;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.di2.TagContentListPresenterFactory;
import app.di2.TagModule;
import app.util.CurrentUser;
import testing.MainScreen;
import testing.PhoneOnDevice;
import testing.RecordingView;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The recent contents' selection, with another user's contents shown beside the user's own: the
 * user's own contents may be shared, and only contents whose owners let the user delete them may
 * be deleted.
 */
@RunWith(RobolectricTestRunner.class)
public class ContentListPresenterTest {
    private PhoneOnDevice phone;
    private final RecordingView view = new RecordingView();
    private ContentListPresenter presenter;

    @Before
    public void setUp() throws Exception {
        phone = new PhoneOnDevice();
        // Ben (7) shares his contents with the user, without leave to delete them.
        CurrentUser.setUsersToDisplay(new Integer[]{phone.userId, 7});
        MainScreen.store(UserShare.class, "[{\"id\":1,\"user_id\":" + phone.userId + ",\"owner_id\":7,\"grants\":0}]");
        MainScreen.store(Content.class, "[{\"id\":1,\"user_id\":" + phone.userId + ",\"visible\":true},"
                + "{\"id\":2,\"user_id\":7,\"visible\":true}]");
        presenter = TagContentListPresenterFactory.proxyProvide(new TagModule(),
                RecentContentProcessorFactory.newInstance(phone.preferences), phone.api);
        view.answers.put("getSelectedIds", List.of(1, 2));
        presenter.attachView(view.as(ContentListView.class, null));
    }

    @After
    public void tearDown() throws Exception {
        presenter.detachView();
        phone.close();
    }

    @Test
    public void ownAndSharedContentsMayBeSharedButNotDeleted() {
        assertTrue(presenter.canShareSelected());
        assertFalse(presenter.canDeleteSelected());
    }
}
