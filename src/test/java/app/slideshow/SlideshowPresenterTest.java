package app.slideshow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static testing.MainScreen.await;

import android.app.Application;
import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Collections;

import app.network.error.ApiError;
import app.preferences.PreferenceStore;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import testing.DeviceFixture;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A slideshow on the TV: starting it marks it running and playing, stopping it clears that, and
 * with no slideshow running the device refuses play/pause and the screen shows why.
 */
@RunWith(RobolectricTestRunner.class)
public class SlideshowPresenterTest {
    private DeviceFixture device;
    private final SlideshowViewModel viewModel = new SlideshowViewModel();
    private final Screen screen = new Screen();
    private SlideshowPresenter presenter;

    @Before
    public void setUp() throws Exception {
        final Application app = RuntimeEnvironment.getApplication();
        Realm.init(app);
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder().build());
        device = new DeviceFixture();
        final PreferenceStore preferences = device.setUpPhone(app);
        preferences.setConnectionStatus("Connected");
        presenter = new SlideshowPresenter(DeviceFixture.apiClient(app, preferences), viewModel);
        presenter.attachView(screen);
    }

    @After
    public void tearDown() throws Exception {
        presenter.detachView();
        device.close();
        Realm.deleteRealm(Realm.getDefaultConfiguration());
    }

    @Test
    public void startAndStopReachTheDeviceAndControlNeedsARunningSlideshow() throws Exception {
        viewModel.getTimeBetween().set(5);
        presenter.startSlideshow(new SlideshowParams("all", Collections.singletonList(1),
                Collections.emptyList(), Collections.emptyList()));
        await(() -> screen.active != null);
        assertTrue(screen.active);
        assertTrue(viewModel.getActive().get());
        assertTrue(viewModel.getPlaying().get());

        presenter.stopSlideshow();
        await(() -> screen.stopped);
        assertFalse(screen.active);
        assertFalse(viewModel.getActive().get());

        // Nothing runs any more: the device refuses play/pause and the screen shows the error.
        presenter.togglePlayback();
        await(() -> screen.error != null);
        assertEquals(409, screen.error.getStatusCode());
    }

    private static final class Screen implements ItemViewModel {
        Boolean active;
        boolean stopped;
        ApiError error;

        @Override public void updateActive(boolean active) { this.active = active; }
        @Override public void onPlaybackStopped() { stopped = true; }
        @Override public void showResult(ApiError error) { this.error = error; }
        @Override public void updateParams() { }
        @Override public void showSortingPopup() { }
        @Override public void onOrderChanged(String type) { }
        @Override public void resetProgressTime() { }
        @Override public void stopSlideshowOnStart() { }
        @Override public void onPlayClicked() { }
        @Override public void showNoConnection() { throw new AssertionError("offline"); }
        @Override public void launchActivity(Class<? extends AppCompatActivity> activityClass) { }
        @Override public Context getActivity() { return RuntimeEnvironment.getApplication(); }
    }
}
