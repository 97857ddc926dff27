/*
 * Runs VolumesPresenter against a DeviceFixture server and the default Realm, with a RecordingView
 * proxy as its screen. stored copies a server volume row into Realm with a capacity of the test's
 * choosing. This lets the phone's copy differ from the device's, so each showVolumes call shows
 * which source it came from. Each test waits with MainScreen.await for the recorded calls or the
 * server row to settle before it asserts.
 */
package volumes;

import android.content.Context;

import com.elmera.commons.database.model.Volume;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.preferences.PreferenceStore;
import app.preferences.RealmQueries;
import app.util.MonumentApiClient;
import io.realm.Realm;
import testing.DeviceFixture;
import testing.MainScreen;
import testing.RecordingView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * SD cards (settings): the cards the phone knows (and no other drive) are listed at once, then with
 * the capacity the device reports; a removed card is gone from the device.
 */
@RunWith(RobolectricTestRunner.class)
public class VolumesPresenterTest {

    private DeviceFixture device;
    private VolumesPresenter presenter;
    private final RecordingView view = new RecordingView();
    private Realm realm;

    @Before
    public void setUp() throws Exception {
        final Context context = RuntimeEnvironment.getApplication();
        Realm.init(context);
        // This instance stays open for the whole test and is the one that stored writes through;
        // tearDown closes it.
        realm = Realm.getDefaultInstance();
        device = new DeviceFixture();
        final PreferenceStore preferences = device.setUpPhone(context);
        preferences.setConnectionStatus("Connected");
        final MonumentApiClient apiClient = DeviceFixture.apiClient(context, preferences);
        presenter = new VolumesPresenter(apiClient, new RealmQueries());
        // No trueMethods are passed, so every boolean the presenter asks of the view answers
        // false.
        presenter.attachView(view.as(VolumesView.class, context));
    }

    @After
    public void tearDown() throws Exception {
        // Order matters here. The Realm instance is closed before deleteRealm, which throws while
        // one is open, and the device is closed last.
        presenter.detachView();
        realm.close();
        Realm.deleteRealm(Realm.getDefaultConfiguration());
        device.close();
    }

    @Test
    public void theKnownCardsShowFirstThenWithTheDevicesCapacity() throws Exception {
        // The device reports 64,000 (the merged list asserts it) while the phone holds 32,000, so
        // the two showVolumes lists can be told apart by capacity.
        final Volume card = stored(device.server.addVolume("Card", 2, 64_000, 10_000, true), 32_000);
        // Stored on the phone too, yet the first list must hold a single entry, so the presenter
        // must leave this drive out.
        stored(device.server.addVolume("Drive", 1, 500_000, 1, true), 500_000);

        presenter.loadVolumes();

        // Exactly two showVolumes calls are expected: first the stored list, then the one merged
        // with the device's data.
        MainScreen.await(() -> view.calls.stream().filter("showVolumes"::equals).count() == 2);
        // indexOf finds the first showVolumes call, whose arguments sit at the same index;
        // argumentsOf below gives the latest one.
        final List<?> first = (List<?>) view.arguments.get(view.calls.indexOf("showVolumes"))[0];
        assertEquals(1, first.size());
        final List<?> merged = (List<?>) view.argumentsOf("showVolumes")[0];
        assertEquals(card.getId(), ((Volume) merged.get(0)).getId());
        // 64,000 rather than the stored 32,000, because the capacity the device reports replaces
        // the phone's.
        assertEquals(64_000, ((Volume) merged.get(0)).getCapacity());
    }

    @Test
    public void aRemovedCardIsGoneFromTheDevice() throws Exception {
        // Here the stored capacity equals the device's, so only the removal is under test.
        final Volume card = stored(device.server.addVolume("Card", 2, 64_000, 10_000, true), 64_000);

        presenter.removeVolume(card);

        // The row is gone once getRow gives null, which is also what the assertion checks after
        // the wait.
        MainScreen.await(() -> device.server.getRow("Volume", card.getId()) == null);
        assertNull(device.server.getRow("Volume", card.getId()));
    }

    /** The device's volume as the phone stored it at its last sync, with the capacity it had then. */
    private Volume stored(int id, long capacity) {
        // Gson fills a Volume from the server's row. Only fields whose names match are set, and
        // the rest keep their defaults.
        final Volume volume = new Gson().fromJson(device.server.getRow("Volume", id), Volume.class);
        volume.setCapacity(capacity);
        // copyToRealm stores a managed copy, while the unmanaged volume returned keeps the id and
        // capacity the test compares against.
        realm.executeTransaction(r -> r.copyToRealm(volume));
        return volume;
    }
}
