package app.locations;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elmera.commons.database.model.Content;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import io.realm.Realm;
import testing.MainScreen;

/** A place's contents, listed live: the list follows the contents that come to the place and leave it. */
@RunWith(RobolectricTestRunner.class)
public class ContentAdapterTest {
    private MainScreen phone;

    @Before
    public void setUp() throws Exception {
        phone = new MainScreen();
    }

    @After
    public void tearDown() throws Exception {
        phone.close();
    }

    private String content(int id, int location) {
        return "{\"id\":" + id + ",\"user_id\":" + phone.device.userId + ",\"visible\":true,\"location_id\":" + location + "}";
    }

    @Test
    public void theListFollowsTheContentsThatComeAndGo() throws Exception {
        MainScreen.store(Content.class, "[" + content(1, 10) + "," + content(2, 10) + "]");
        try (Realm realm = Realm.getDefaultInstance()) {
            final Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
            final RecyclerView list = new RecyclerView(screen);
            // Square cells, a row of them, so every one is laid out.
            list.setLayoutManager(new GridLayoutManager(screen, 4));
            list.setAdapter(new ContentAdapter(realm.where(Content.class).equalTo("location_id", 10).findAll()));
            screen.setContentView(list);
            ShadowLooper.idleMainLooper();
            assertEquals(2, list.getChildCount());

            // The first leaves the place, two more come to it.
            MainScreen.store(Content.class, "[" + content(1, 20) + "," + content(3, 10) + "," + content(4, 10) + "]");
            ShadowLooper.idleMainLooper();
            assertEquals(3, list.getChildCount());
        }
    }
}
