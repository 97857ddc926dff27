package app.volumes;

import android.content.Context;

import com.elmera.commons.database.model.Volume;
import com.elmera.commons.model.volumes.GetVolumesResponse;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.network.error.ApiError;
import app.preferences.PreferenceStore;
import app.util.MonumentApiClient;
import app.volumes2.VolumeListViewModel;
import io.realm.Realm;
import testing.DeviceFixture;
import testing.MainScreen;
import testing.RecordingView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/**
 * Storage (settings): a drive made available or removed on its screen changes on the device; the
 * device's refusal to remove its primary drive reaches the screen and keeps the drive.
 */
@RunWith(RobolectricTestRunner.class)
public class VolumesPresenterImplTest {

    private DeviceFixture device;
    private MonumentApiClient apiClient;
    private VolumesPresenterImpl presenter;
    private final RecordingView view = new RecordingView();

    @Before
    public void setUp() throws Exception {
        final Context context = RuntimeEnvironment.getApplication();
        // Realm must be initialised before the fixture sets up the phone.
        Realm.init(context);
        device = new DeviceFixture();
        final PreferenceStore preferences = device.setUpPhone(context);
        preferences.setConnectionStatus("Connected");
        // Kept in a field because availability() queries the device through the same client the
        // presenter uses.
        apiClient = DeviceFixture.apiClient(context, preferences);
        presenter = new VolumesPresenterImpl(apiClient, new VolumeListViewModel());
        presenter.attachView(view.as(VolumesView.class, context));
    }

    @After
    public void tearDown() throws Exception {
        presenter.detachView();
        device.close();
    }

    @Test
    public void anActivatedDriveIsAvailableOnTheDevice() throws Exception {
        // addVolume returns the new id, and volume() turns the server row into the model the
        // presenter takes.
        final Volume drive = volume(device.server.addVolume("Backup", 5, 1000, 800, false));

        presenter.activateVolume(drive);

        // showPortNumber is the view call awaited as the end of activation.
        MainScreen.await(() -> view.calls.contains("showPortNumber"));
        assertEquals(1, availability(drive));
    }

    @Test
    public void aRemovedDriveIsGoneButThePrimaryOneStays() throws Exception {
        final Volume backup = volume(device.server.addVolume("Backup", 5, 1000, 800, true));
        final Volume primary = volume(device.server.addVolume("Main", 1, 2000, 100, true));

        // The primary drive is deleted first, and the device answers with an error that reaches
        // the view through showResult.
        presenter.deleteVolume(primary);
        MainScreen.await(() -> view.calls.contains("showResult"));
        // The first argument of showResult carries the HTTP status, 409 here, and the drive's row
        // is still on the server.
        assertEquals(409, ((ApiError) view.argumentsOf("showResult")[0]).getStatusCode());
        assertNotNull(device.server.getRow("Volume", primary.getId()));

        // The same presenter then deletes the other drive, which is removed, and the screen is
        // finished.
        presenter.deleteVolume(backup);
        MainScreen.await(() -> view.calls.contains("finish"));
        assertNull(device.server.getRow("Volume", backup.getId()));
    }

    private Volume volume(int id) {
        // getRow returns the stored JSON object, and Gson maps it onto the Volume fields.
        return new Gson().fromJson(device.server.getRow("Volume", id), Volume.class);
    }

    /** The drive's availability as the device reports it. */
    private int availability(Volume volume) {
        // Asks the device for its volume list, waits for the first emission, then matches the
        // drive by id.
        for (GetVolumesResponse status : apiClient.getAddressStore().getService().getVolumes().blockingFirst()) {
            if (status.getId() == volume.getId()) return status.getAvailable();
        }
        // Reaching this point means the device did not list the drive, which fails the test.
        throw new AssertionError("no drive " + volume.getId());
    }
}
