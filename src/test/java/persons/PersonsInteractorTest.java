/*
 * Content and people are written into the default Realm, with only user 1 shown and people sorted
 * by name. The interactor is started with a listener, and the listener queues the lists it
 * receives on the main thread. Each change made through the test's own Realm must bring a new
 * list, which nextList waits for. After each test the interactor is stopped and its Realm closed
 * before the database is deleted.
 */
package persons;

import static org.junit.Assert.assertEquals;

import android.os.Looper;

import app.preferences.PreferenceStore;
import app.sort.SortOrder;

import com.elmera.commons.database.model.Content;
import com.elmera.commons.database.model.Person;

import io.realm.Realm;
import io.realm.RealmModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testing.MainScreen;

/** The people list follows the database: it is loaded on its own thread and re-sent on every change. */
@RunWith(RobolectricTestRunner.class)
public class PersonsInteractorTest {
    private Realm realm;
    /**
     * Filled only by the listener and emptied by nextList, so each list is taken once, in the
     * order it arrived.
     */
    private final LinkedBlockingQueue<List<String>> lists = new LinkedBlockingQueue<>();
    private PersonsInteractor interactor;

    @Before
    public void setUp() {
        realm = Realm.getDefaultInstance();
        PreferenceStore preferences = new PreferenceStore(RuntimeEnvironment.getApplication());
        preferences.setUsersToDisplay(Arrays.asList(1));
        preferences.setFacesListSortType(SortOrder.NAME);
        sync(Content.class, "[{\"id\":1,\"user_id\":1,\"visible\":true},{\"id\":2,\"user_id\":1,\"visible\":true},"
                + "{\"id\":3,\"user_id\":2,\"visible\":true}]");
        // Al counts only content 2, because content 3 belongs to user 2. Cy has only content 3,
        // counts 0 and is left out of the list.
        sync(Person.class, "[{\"id\":7,\"name\":\"Bea\",\"verified\":1,\"personContent\":[{\"id\":1}]},"
                + "{\"id\":8,\"name\":\"Al\",\"verified\":1,\"personContent\":[{\"id\":2},{\"id\":3}]},"
                + "{\"id\":9,\"name\":\"Cy\",\"verified\":1,\"personContent\":[{\"id\":3}]}]");
        interactor = new PersonsInteractor(preferences);
    }

    @After
    public void tearDown() throws InterruptedException {
        interactor.stop();
        // The interactor closes its Realm on its own thread.
        for (int i = 0; i < 100 && Realm.getGlobalInstanceCount(Realm.getDefaultConfiguration()) > 1; i++) {
            Thread.sleep(50);
        }
        realm.close();
        Realm.deleteRealm(Realm.getDefaultConfiguration());
    }

    private void sync(Class<? extends RealmModel> table, String rows) {
        realm.executeTransaction(r -> r.createOrUpdateAllFromJson(table, rows));
    }

    private List<String> nextList() throws InterruptedException {
        MainScreen.await(() -> !lists.isEmpty());
        // Takes the oldest queued list, so lists sent earlier are checked before later ones.
        return lists.poll();
    }

    @Test
    public void listFollowsInsertionsAndRenames() throws InterruptedException {
        interactor.start(new PersonsInteractor.Listener() {
            @Override
            public void onPersonChanged(int position, Person person) {
            }

            @Override
            public void onPersonsChanged(List<? extends Person> persons) {
                List<String> names = new ArrayList<>();
                for (Person p : persons) {
                    names.add(p.getName() + ":" + p.getTotalContent());
                }
                // on the main thread, where its presenter reads its Realm and shows the list
                if (Looper.myLooper() == Looper.getMainLooper()) lists.add(names);
            }
        });
        assertEquals(Arrays.asList("Al:1", "Bea:1"), nextList());

        sync(Person.class, "[{\"id\":10,\"name\":\"Abe\",\"verified\":1,\"personContent\":[{\"id\":1},{\"id\":2}]}]");
        // Abe has two shown items and sorts first by name.
        assertEquals(Arrays.asList("Abe:2", "Al:1", "Bea:1"), nextList());

        // The update gives only id and name, so only the name changes, and Bea's content, and with
        // it the count of 1, stays.
        sync(Person.class, "[{\"id\":7,\"name\":\"Zed\"}]");
        // Renamed to Zed, the person moves to the end of the name order.
        assertEquals(Arrays.asList("Abe:2", "Al:1", "Zed:1"), nextList());
    }
}
