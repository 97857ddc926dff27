/*
 * With no earlier time machine work and nothing built for today, checks that loading builds the
 * items through WorkManager and shows one page per earlier year, newest first. setUp stores three
 * contents taken one and three years back. The test sets up WorkManager and a resumed
 * LifecycleOwner, hands the owner to the view, and reads the pages passed to showTimeMachineItems.
 */
package app.timemachine;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.work.Configuration;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;

import com.elmera.commons.database.model.Content;
import com.elmera.commons.database.model.TimeMachineItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZoneId;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import io.reactivex.schedulers.Schedulers;
import testing.MainScreen;
import testing.PhoneOnDevice;
import testing.RecordingView;

import static org.junit.Assert.assertEquals;

/**
 * With no time machine work and nothing built for today, the screen builds the items and
 * shows one page per earlier year, newest first.
 */
@RunWith(RobolectricTestRunner.class)
public class TimeMachinePresenterTest {
    private PhoneOnDevice phone;
    private final RecordingView view = new RecordingView();

    @Before
    public void setUp() throws Exception {
        phone = new PhoneOnDevice();
        final LocalDateTime now = LocalDateTime.now();
        // Content 1 is from one year ago; contents 2 and 3 are from three years ago, one hour
        // apart. That gives the expected pages "1:1" and "3:2".
        MainScreen.store(Content.class, "[" + content(1, now.minusYears(1)) + "," + content(2, now.minusYears(3))
                + "," + content(3, now.minusYears(3).minusHours(1)) + "]");
    }

    /**
     * taken_at is epoch seconds for the local time in the system's default zone, so the year
     * differences survive the conversion. location_id is stored as 0.
     */
    private static String content(int id, LocalDateTime takenAt) {
        return "{\"id\":" + id + ",\"user_id\":1,\"visible\":true,\"location_id\":0,\"taken_at\":"
                + takenAt.atZone(ZoneId.systemDefault()).toEpochSecond() + "}";
    }

    @After
    public void tearDown() throws Exception {
        // The next application may initialise WorkManager again.
        WorkManagerImpl.setDelegate(null);
        phone.close();
    }

    @Test
    public void buildsAndShowsOnePagePerEarlierYear() throws Exception {
        // WorkManager may already be set up in this process, so it is initialised only when it is
        // not. It runs on its own single-thread executors for both work and tasks.
        if (!WorkManager.isInitialized()) WorkManager.initialize(RuntimeEnvironment.getApplication(),
                new Configuration.Builder().setExecutor(Executors.newSingleThreadExecutor())
                        .setTaskExecutor(Executors.newSingleThreadExecutor()).build());
        // The owner is RESUMED from the start, so any lifecycle-bound observer the presenter
        // registers through it is active at once.
        final LifecycleOwner owner = new LifecycleOwner() {
            final LifecycleRegistry registry = new LifecycleRegistry(this);

            {
                registry.setCurrentState(Lifecycle.State.RESUMED);
            }

            @Override
            public Lifecycle getLifecycle() {
                return registry;
            }
        };
        // The view answers a lifecycleOwner call with this owner, and that is how the presenter
        // obtains it.
        view.answers.put("lifecycleOwner", owner);
        // Schedulers.trampoline runs the presenter's Rx work on the calling thread instead of a
        // background pool.
        final TimeMachinePresenter presenter = new TimeMachinePresenter(
                WorkManager.getInstance(RuntimeEnvironment.getApplication()), phone.preferences, Schedulers.trampoline());
        presenter.attachView(view.as(TimeMachineView.class, null));

        presenter.loadItems();
        MainScreen.await(() -> view.calls.contains("showTimeMachineItems"));

        final List<String> pages = new ArrayList<>();
        for (Object item : (List<?>) view.argumentsOf("showTimeMachineItems")[0]) {
            final TimeMachineItem page = (TimeMachineItem) item;
            // Each page is reduced to "years ago:number of contents", so the order and the
            // grouping can be compared in one list.
            pages.add(page.getYearAgo() + ":" + page.timeMachineContent.size());
        }
        assertEquals(List.of("1:1", "3:2"), pages);
        presenter.detachView();
    }
}
