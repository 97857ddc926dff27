/*
 * Drives the person screens against a PhoneOnDevice whose server holds two named faces on two
 * photos, then reads the server's rows to see that each action reached the device. setUp also puts
 * matching Content and Person rows into the local store through MainScreen.store, so the
 * presenters can load the people. Each test calls presenter methods, waits with MainScreen.await
 * for a call that RecordingView recorded, and only then inspects the server.
 */
package app.person;

import com.elmera.commons.database.model.Content;
import com.elmera.commons.database.model.Face;
import com.elmera.commons.database.model.Person;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.ui.persons2.FacePresenter;
import app.ui.persons2.PersonsView;
import testing.MainScreen;
import testing.PhoneOnDevice;
import testing.RecordingView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Renaming a person, merging a person into the one that already has the name, and merging
 * or deleting the people picked on the suggestions list; each reaches the device.
 */
@RunWith(RobolectricTestRunner.class)
public class PeopleTest {
    private PhoneOnDevice phone;
    /**
     * Records every call the presenters make on their view. Tests use it both to wait for
     * completion and to check the order of calls.
     */
    private final RecordingView view = new RecordingView();
    private int ana;
    private int bo;

    @Before
    public void setUp() throws Exception {
        phone = new PhoneOnDevice();
        final int first = phone.photo("a.jpg");
        final int second = phone.photo("b.jpg");
        phone.server.addFace(phone.userId, null, "Ana", first, 100, 100, 2000, 2000);
        phone.server.addFace(phone.userId, null, "Bo", second, 100, 100, 2000, 2000);
        // These literals must match the Person rows stored below and the person ids the server
        // holds for the two faces, because the assertions compare server rows against them.
        ana = 1;
        bo = 2;
        // Both photos are stored as visible and owned by the phone's user, so the faces on them
        // belong to content the presenters will show.
        MainScreen.store(Content.class, "[{\"id\":" + first + ",\"user_id\":" + phone.userId
                + ",\"visible\":true},{\"id\":" + second + ",\"user_id\":" + phone.userId + ",\"visible\":true}]");
        MainScreen.store(Person.class, "[{\"id\":1,\"name\":\"Ana\",\"verified\":1},"
                + "{\"id\":2,\"name\":\"Bo\",\"verified\":1}]");
    }

    @After
    public void tearDown() throws Exception {
        phone.close();
    }

    /**
     * Callers must call detachView themselves once they have waited for the result they need.
     */
    private PersonPresenter personScreen() {
        final PersonPresenter presenter = new PersonPresenter(phone.api);
        presenter.attachView(view.as(PersonView.class, null));
        return presenter;
    }

    /**
     * Builds the edited person that updatePerson or mergePerson receives, from a person the
     * presenter loaded.
     */
    private static Person named(Person stored, String name) {
        final Person edited = new Person(stored);
        edited.setName(name);
        return edited;
    }

    /** A person as the list shows it: a copy of the stored row. */
    private static Person stored(FacePresenter presenter, int id) {
        return new Person(presenter.getRealm().where(Person.class).equalTo("id", id).findFirst());
    }

    @Test
    public void renamesAPerson() throws Exception {
        final PersonPresenter presenter = personScreen();

        // The server row is read only after the view reports onPersonSaved, because the save
        // finishes after updatePerson returns.
        presenter.updatePerson(named(presenter.loadPerson(bo), "Bob"));
        MainScreen.await(() -> view.calls.contains("onPersonSaved"));
        presenter.detachView();

        assertEquals("Bob", phone.server.getRow("Person", bo).get("name").getAsString());
    }

    @Test
    public void aNameAnotherPersonHasIsAConflictThenMergesIntoThatPerson() throws Exception {
        final PersonPresenter presenter = personScreen();
        final Person renamed = named(presenter.loadPerson(bo), "Ana");

        // The conflict is reported at once, as the view's latest call, and nothing is renamed on
        // the server yet.
        presenter.updatePerson(renamed);
        assertEquals("showNameConflict", view.calls.get(view.calls.size() - 1));
        assertEquals("Bo", phone.server.getRow("Person", bo).get("name").getAsString());

        // Merging with the same edited person removes the second person on the server and moves
        // its face, face 2, onto the person who already has the name.
        presenter.mergePerson(renamed);
        MainScreen.await(() -> view.calls.contains("onPersonSaved"));
        presenter.detachView();

        assertNull(phone.server.getRow("Person", bo));
        assertEquals(ana, phone.server.getRow("Face", 2).get("person_id").getAsInt());
    }

    @Test
    public void mergesAndDeletesThePeoplePickedInTheList() throws Exception {
        final FacePresenter presenter = new FacePresenter(phone.api, phone.preferences);
        presenter.attachView(view.as(PersonsView.class, null));
        // Face rows are stored only after the view is attached, each face pointing at one of the
        // two people.
        MainScreen.store(Face.class, "[{\"id\":1,\"person_id\":1},{\"id\":2,\"person_id\":2}]");
        final Person first = stored(presenter, ana);
        final Person second = stored(presenter, bo);

        // In selection mode, clicking both people picks them for the merge. A toast is the view
        // call that marks the end of the operation.
        presenter.toggleSelectionMode();
        presenter.onItemClick(first);
        presenter.onItemClick(second);
        presenter.mergeSelected();
        MainScreen.await(() -> view.calls.stream().anyMatch(c -> c.startsWith("showToast")));

        assertNull(phone.server.getRow("Person", bo));
        assertEquals(ana, phone.server.getRow("Face", 2).get("person_id").getAsInt());

        // The toast from the merge is cleared here; otherwise the next await would match it at
        // once, before the delete had finished.
        view.calls.clear();
        presenter.toggleSelectionMode();
        // The person is read from the store again, since the merge changed the stored rows.
        presenter.onItemClick(stored(presenter, ana));
        presenter.deleteSelected();
        MainScreen.await(() -> view.calls.stream().anyMatch(c -> c.startsWith("showToast")));
        presenter.detachView();

        assertNull(phone.server.getRow("Person", ana));
        // Deleting the person leaves its face on the server with person_id 0, rather than deleting
        // the face.
        assertTrue(phone.server.getRow("Face", 1).get("person_id").getAsInt() == 0);
    }
}
