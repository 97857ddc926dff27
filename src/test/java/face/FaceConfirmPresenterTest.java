/*
 * Eleven photos, each with one face, are put on a fake device, and all eleven faces are stored
 * locally as belonging to person 1 with status 0. A presenter is attached to a view that records
 * every call it gets. The test loads person 1's faces and unpicks face 3, then submits the first
 * batch. It then reads the server rows: face 3's person id becomes 0 and the other shown faces
 * keep 1. A second submit handles the faces that remain and ends with the empty state.
 */
package face;

import com.elmera.commons.database.model.Face;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


import testing.MainScreen;
import testing.PhoneOnDevice;
import testing.RecordingView;

import static org.junit.Assert.assertEquals;

/**
 * The faces found for a person are confirmed in batches of nine, all picked at first; a
 * face the user unpicks is rejected on the device, the others are accepted.
 */
@RunWith(RobolectricTestRunner.class)
public class FaceConfirmPresenterTest {
    private PhoneOnDevice phone;
    private final RecordingView view = new RecordingView();
    private FaceConfirmPresenter presenter;

    @Before
    public void setUp() throws Exception {
        phone = new PhoneOnDevice();
        final StringBuilder faces = new StringBuilder("[");
        for (int i = 1; i <= 11; i++) {
            final int content = phone.photo("p" + i + ".jpg");
            // Face ids come from the server, and the test later uses 3, 9 and 11 as ids, so the
            // server must hand them out in step with i.
            final int face = phone.server.addFace(phone.userId, i == 1 ? null : 1, i == 1 ? "Ana" : null,
                    content, 10, 10, 3000, 3000);
            // Puts a comma before every entry except the first, so the eleven objects form one
            // valid JSON array.
            faces.append(i > 1 ? "," : "").append("{\"id\":").append(face)
                    .append(",\"person_id\":1,\"status\":0,\"is_deleted\":false}");
        }
        // The local copy lists all eleven faces as person 1, so the presenter sees every one of
        // them as a face to confirm.
        MainScreen.store(Face.class, faces.append(']').toString());
        presenter = new FaceConfirmPresenter(phone.api);
        // The view must be attached before loadFaces, because showFaces is recorded on it.
        presenter.attachView(view.as(FaceConfirmView.class, null));
    }

    @After
    public void tearDown() throws Exception {
        presenter.detachView();
        phone.close();
    }

    /**
     * Reads the face's row as the server now holds it, not the local copy, so a result is seen
     * only once a submission has reached the server.
     */
    private int personOf(int face) {
        return phone.server.getRow("Face", face).get("person_id").getAsInt();
    }

    @Test
    public void confirmsTheFacesLeftPickedAndRejectsTheOthersBatchByBatch() throws Exception {
        presenter.loadFaces(1);
        // Loading shows exactly one batch; a second showFaces is what later marks the next batch.
        assertEquals(1, view.calls.stream().filter(c -> c.startsWith("showFaces")).count());

        final Face unpicked = presenter.getRealm().where(Face.class).equalTo("id", 3).findFirst();
        presenter.onItemClick(unpicked);
        presenter.submitConfirmation(1);
        // The second showFaces appears only after the first batch has been sent, so the server
        // reads below come after that submission.
        MainScreen.await(() -> view.calls.stream().filter(c -> c.startsWith("showFaces")).count() == 2);

        // The unpicked face is detached from the person, which the server records as person id 0.
        assertEquals(0, personOf(3));
        assertEquals(1, personOf(2));
        // Face 9 closes the first batch of nine, so this checks the whole batch was accepted and
        // not just the faces near the click.
        assertEquals(1, personOf(9));

        // The second batch holds only faces 10 and 11; with nothing unpicked, both are accepted
        // and no batch is left, so showEmpty follows.
        presenter.submitConfirmation(1);
        MainScreen.await(() -> view.calls.contains("showEmpty"));
        assertEquals(1, personOf(11));
    }
}
