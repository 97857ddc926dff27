/*
 * Content and people are written into the default Realm as JSON, and users to display and sort
 * order are set in preferences. The query is subscribed to with an RxJava test subscriber, and
 * each result is printed as name:count. After the first list, one person's content is changed, and
 * the last value emitted must reflect the new count and order.
 */
package person;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.preferences.PreferenceStore;
import app.sort.SortOrder;

import com.elmera.commons.database.model.Content;
import com.elmera.commons.database.model.Person;

import io.reactivex.subscribers.TestSubscriber;
import io.realm.Realm;
import io.realm.RealmModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The verified people, counted over the shown users' visible content, in the chosen order, kept live. */
@RunWith(RobolectricTestRunner.class)
public class PersonListQueryTest {
    private Realm realm;
    private PreferenceStore preferences;

    @Before
    public void setUp() {
        realm = Realm.getDefaultInstance();
        preferences = new PreferenceStore(RuntimeEnvironment.getApplication());
        // Only user 1 is shown, so content 3, which belongs to user 2, does not count toward
        // anyone.
        preferences.setUsersToDisplay(Arrays.asList(1));
        preferences.setFacesListSortType(SortOrder.COUNT);
        sync(Content.class, "[{\"id\":1,\"user_id\":1,\"visible\":true},{\"id\":2,\"user_id\":1,\"visible\":true},"
                + "{\"id\":3,\"user_id\":2,\"visible\":true},{\"id\":4,\"user_id\":1,\"visible\":false}]");
        // Bea counts 1, because content 4 is hidden. Al counts 2, because content 3 belongs to
        // user 2. Cy counts 0 and is left out. Dan is not verified and is left out.
        sync(Person.class, "[{\"id\":7,\"name\":\"Bea\",\"verified\":1,\"personContent\":[{\"id\":1},{\"id\":4}]},"
                + "{\"id\":8,\"name\":\"Al\",\"verified\":1,\"personContent\":[{\"id\":1},{\"id\":2},{\"id\":3}]},"
                + "{\"id\":9,\"name\":\"Cy\",\"verified\":1,\"personContent\":[{\"id\":3}]},"
                + "{\"id\":10,\"name\":\"Dan\",\"verified\":0,\"personContent\":[{\"id\":2}]}]");
    }

    @After
    public void tearDown() {
        realm.close();
        Realm.deleteRealm(Realm.getDefaultConfiguration());
    }

    private void sync(Class<? extends RealmModel> table, String rows) {
        realm.executeTransaction(r -> r.createOrUpdateAllFromJson(table, rows));
    }

    private static List<String> names(List<Person> persons) {
        List<String> names = new ArrayList<>();
        for (Person p : persons) {
            names.add(p.getName() + ":" + p.getTotalContent());
        }
        return names;
    }

    @Test
    public void countsShownContentSortsByCountAndFollowsChanges() {
        TestSubscriber<List<Person>> subscriber = new PersonListQuery(realm).queryVerifiedPeople(preferences).test();
        // Results are delivered through the main looper, so nothing reaches the subscriber until
        // it is drained.
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly one list arrives before any change is made.
        subscriber.assertValueCount(1);
        assertEquals(Arrays.asList("Al:2", "Bea:1"), names(subscriber.values().get(0)));

        // The nested content 5 is created along with the update, visible and owned by user 1, so
        // Bea now counts 3.
        sync(Person.class, "[{\"id\":7,\"personContent\":[{\"id\":1},{\"id\":2},{\"id\":5,\"user_id\":1,\"visible\":true}]}]");
        shadowOf(Looper.getMainLooper()).idle();

        // A change can emit more than once, so only the latest list is checked; Bea at 3 now sorts
        // ahead of Al at 2.
        assertEquals(Arrays.asList("Bea:3", "Al:2"), names(subscriber.values().get(subscriber.values().size() - 1)));
    }
}
