/*
 * Mimics an Android process around Robolectric for the app's tests. start() sets up the startup
 * initializers, or reattaches those left over from an earlier test in the same JVM. It also clears
 * library caches tied to an old application, then creates and binds the sync and image download
 * services. launch, destroyFinished, home and reopen keep a stack of activity controllers in
 * SCREENS, with PAUSED marking those covered by a later screen, so no lifecycle step runs twice.
 * stop() tears everything down in a fixed order. All of this state is static and shared by every
 * caller in the JVM.
 */
package testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import androidx.core.content.FileProvider;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleInitializer;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.mediarouter.media.MediaRouter;
import androidx.startup.AppInitializer;
import androidx.startup.InitializationProvider;
import androidx.work.WorkManager;
import androidx.work.WorkManagerInitializer;
import androidx.work.impl.WorkManagerImpl;

import com.elmera.app.sync.SyncManagerService;
import com.elmera.app.sync.image.ImageDownloadService;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

import executors.BackgroundExecutor;

/**
 * What Android does for the running app that Robolectric leaves to the test: the manifest's
 * InitializationProvider runs its two initializers, WorkManager's and the process lifecycle's
 * (Robolectric creates no content providers); a bindService to one of the app's own services
 * creates it and hands its binder back; and when the process ends, its services end with it.
 */
public final class AndroidHost {

    /** The bound services, held as the system holds a service while something is bound to it. */
    private static final List<ServiceController<? extends Service>> RUNNING = new ArrayList<>();
    /**
     * The launched activities in launch order; the last entry is the screen on top, and every
     * lookup of the top screen reads the last index.
     */
    private static final List<ActivityController<? extends Activity>> SCREENS = new ArrayList<>();
    /** The screens that a later one covers. */
    private static final java.util.Set<ActivityController<? extends Activity>> PAUSED = new java.util.HashSet<>();
    /**
     * Messenger over the sync service's binder; stop() sends it the stop message and then nulls
     * it, so a second stop() skips the sync shutdown.
     */
    private static Messenger syncService;
    /**
     * The sync service's private handler thread, read by reflection so that stop() can wait until
     * it has ended.
     */
    private static Thread syncThread;

    private AndroidHost() {
    }

    /**
     * Needs the test's application before any launch. It ends by binding the services, so each
     * test has its own sync and image download service instances.
     */
    public static void start(Application app) {
        // isEagerlyInitialized is true only once AppInitializer has run this initializer in this
        // JVM, so only the first test runs the provider itself, under the authority the manifest
        // gives it (package name plus .androidx-startup).
        if (!AppInitializer.getInstance(app).isEagerlyInitialized(ProcessLifecycleInitializer.class)) {
            Robolectric.setupContentProvider(InitializationProvider.class, app.getPackageName() + ".androidx-startup");
        } else {
            // Robolectric keeps library statics from an earlier test of this JVM, where AppInitializer
            // ran each initializer once: attach them to this test's application as a new process
            // would (the earlier test's stop() left the process lifecycle as a new process has it).
            if (!WorkManager.isInitialized()) {
                // Reached when newWorkManager() dropped the earlier instance.
                new WorkManagerInitializer().create(app);
            }
            if (!ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                // A lifecycle below STARTED is what an earlier stop() left (CREATED), so the
                // initializer runs again for this application.
                new ProcessLifecycleInitializer().create(app);
            }
        }
        // Runs after the initializers, so the process lifecycle they set up is replaced by
        // stop()'s fresh one (CREATED, zero counters). Screens, services or a sync left by a test
        // that never called stop() end here as well.
        stop();
        // FileProvider's roots are this application's folders, not those an earlier test cached.
        ((Map<?, ?>) read(FileProvider.class, null, "sCache")).clear();
        // The media router of an earlier test wraps a framework router that Robolectric has reset since.
        write(MediaRouter.class, null, "sGlobal", null);
        // The sync service goes first because bindSync keeps its Messenger and thread for stop();
        // the image service is only bound.
        bindSync(app);
        bindable(app, ImageDownloadService.class);
    }

    /**
     * onBind is called a second time here, apart from the binder registered for bindService, to
     * get a Messenger for stop()'s message.
     */
    private static void bindSync(Application app) {
        final Service sync = bindable(app, SyncManagerService.class);
        syncService = new Messenger(sync.onBind(null));
        syncThread = (Thread) read(SyncManagerService.class, sync, "handlerThread");
    }

    /**
     * A new process has no WorkManager yet: drops the one an earlier test of this JVM left in the
     * statics (bound to that test's application), so that start() initializes this application's.
     */
    public static void newWorkManager() throws ReflectiveOperationException {
        // Clears both a test delegate and the default instance, so the WorkManager.isInitialized()
        // check in start() finds none.
        WorkManagerImpl.setDelegate(null);
        // sDefaultInstance is private, so it is cleared by reflection; a missing field surfaces as
        // the declared ReflectiveOperationException.
        final Field instance = WorkManagerImpl.class.getDeclaredField("sDefaultInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /**
     * Starts the activity an intent names, as Android starts it, and lets the main looper run; the
     * screen it covers is paused, as Android pauses it (it takes no sync messages then).
     */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T launch(Intent intent) throws ClassNotFoundException {
        // The intent must name a component whose class can be loaded here; otherwise
        // ClassNotFoundException is thrown.
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        // PAUSED.add is false when the top screen is already paused, so a screen is paused at most
        // once, however many screens later cover it.
        if (!SCREENS.isEmpty() && PAUSED.add(SCREENS.get(SCREENS.size() - 1))) SCREENS.get(SCREENS.size() - 1).pause();
        // setup() takes the new activity through create, start, post-create, resume and visible.
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        SCREENS.add(screen);
        // Runs what the new screen posted to the main looper during setup before the caller gets
        // it.
        shadowOf(Looper.getMainLooper()).idle();
        return screen.get();
    }

    /**
     * The end of the process: its screens go (their presenters let go of the data), the app goes to
     * the background once the process lifecycle's delay has passed (its observers stop their work:
     * the connection search), the sync stops (the message its clients send), the services go, and
     * the work the app has handed to its executor ends with it; the next process starts with a
     * process lifecycle that none of this one's observers follow.
     */
    public static void stop() {
        // Top screen first, as a back stack is torn down; a screen already in PAUSED skips
        // pause(), so it is never paused twice.
        for (int i = SCREENS.size() - 1; i >= 0; i--) {
            (PAUSED.remove(SCREENS.get(i)) ? SCREENS.get(i) : SCREENS.get(i).pause()).stop().destroy();
        }
        SCREENS.clear();
        // Moving the looper clock past TIMEOUT_MS lets ProcessLifecycleOwner's delayed pause and
        // stop dispatch run; the extra millisecond puts the clock beyond the delay itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ProcessLifecycleOwner.TIMEOUT_MS + 1));
        // Null when no sync was bound or stop() already ran, so repeated calls skip this part.
        if (syncService != null) {
            try {
                // Idled right after sending, so main-looper work the message causes runs before
                // the services are destroyed below.
                syncService.send(Message.obtain(null, 0));
                shadowOf(Looper.getMainLooper()).idle();
            } catch (RemoteException e) {
                // Rethrown unchecked so stop() keeps a signature without checked exceptions.
                throw new IllegalStateException(e);
            }
            syncService = null;
            // A pass under way ends first (its thread quits at the pass's end): it opens the default
            // Realm as it goes, which would be the next process's.
            for (long end = System.nanoTime() + 30_000_000_000L; syncThread.isAlive() && System.nanoTime() < end; ) {
                sleep();
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
        // destroy() runs each service's onDestroy, in the order they were bound.
        for (ServiceController<? extends Service> service : RUNNING) {
            service.destroy();
        }
        RUNNING.clear();
        // executor is a private field of the BackgroundExecutor singleton; the loop waits up to 30
        // seconds for its running tasks to reach zero and does not fail on time-out.
        final ThreadPoolExecutor work = (ThreadPoolExecutor) read(BackgroundExecutor.class, BackgroundExecutor.getInstance(), "executor");
        for (long end = System.nanoTime() + 30_000_000_000L; work.getActiveCount() > 0 && System.nanoTime() < end; ) {
            sleep();
        }
        // Delayed work on RxJava's pools (DataRefresher's counts, ten seconds after a sync) would fall
        // due in the next process's Realm: the pools are started anew.
        io.reactivex.schedulers.Schedulers.shutdown();
        // start() right after shutdown() leaves working schedulers for the next test.
        io.reactivex.schedulers.Schedulers.start();
        // The app's view models live in a static store: a new process has none.
        ((Map<?, ?>) read(viewmodel.ViewModelRegistry.class, viewmodel.ViewModelRegistry.getInstance(), "viewModels")).clear();
        // The owner singleton keeps its identity, but its registry is replaced by one at CREATED
        // with no observers, and the counters and sent flags take a new process's values, so the
        // next activity start dispatches ON_START again.
        final ProcessLifecycleOwner process = (ProcessLifecycleOwner) ProcessLifecycleOwner.get();
        final LifecycleRegistry lifecycle = new LifecycleRegistry(process);
        lifecycle.setCurrentState(Lifecycle.State.CREATED);
        write(process, "registry", lifecycle);
        write(process, "startedCounter", 0);
        write(process, "resumedCounter", 0);
        write(process, "pauseSent", true);
        write(process, "stopSent", true);
    }

    /**
     * Pause between polls. An interrupt restores the flag instead of throwing, and the poll loops
     * then run on without pausing until their deadline.
     */
    private static void sleep() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Reads a declared, possibly private field of exactly type, not of a superclass; owner is null
     * for a static field. A missing field or denied access becomes IllegalStateException.
     */
    private static Object read(Class<?> type, Object owner, String name) {
        try {
            final Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Uses the owner's runtime class, so the field must be declared on that class itself, not
     * inherited.
     */
    private static void write(Object owner, String name, Object value) {
        write(owner.getClass(), owner, name, value);
    }

    /**
     * A static field takes a null owner, as MediaRouter.sGlobal does in start().
     */
    private static void write(Class<?> type, Object owner, String name, Object value) {
        try {
            final Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            field.set(owner, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The screens that finished go, as Android destroys them (their presenters let go of the device);
     * the one they uncover is resumed.
     */
    public static void destroyFinished() {
        // Walks from the top down, so removing index i leaves the indices still to visit in place.
        for (int i = SCREENS.size() - 1; i >= 0; i--) {
            if (SCREENS.get(i).get().isFinishing()) {
                final ActivityController<? extends Activity> gone = SCREENS.remove(i);
                (PAUSED.remove(gone) ? gone : gone.pause()).stop().destroy();
            }
        }
        // Only a top screen that a later launch paused is resumed; one that is still resumed is
        // left alone.
        if (!SCREENS.isEmpty() && PAUSED.remove(SCREENS.get(SCREENS.size() - 1))) SCREENS.get(SCREENS.size() - 1).resume();
    }

    /**
     * Home: the app's screens stop, and once the process lifecycle's delay has passed the app is in
     * the background.
     */
    public static void home() {
        // Screens stay in SCREENS and PAUSED keeps its entries, so reopen() can restart them; a
        // screen that is already paused is only stopped.
        for (ActivityController<? extends Activity> screen : SCREENS) {
            (PAUSED.contains(screen) ? screen : screen.pause()).stop();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ProcessLifecycleOwner.TIMEOUT_MS + 1));
        // The app in the background stops its sync service and unbinds it, and Android ends it (a pass
        // under way ends first): the next bind creates it anew.
        for (ServiceController<? extends Service> sync : new ArrayList<>(RUNNING)) {
            // paused is the sync service's private flag, read to see whether it reacted to the
            // background; other services, and a sync that did not pause, stay bound.
            if (sync.get() instanceof SyncManagerService && (boolean) read(SyncManagerService.class, sync.get(), "paused")) {
                sync.destroy();
                RUNNING.remove(sync);
                // Creates a new instance, points bindService at it, and updates syncService and
                // syncThread for the next stop().
                bindSync(sync.get().getApplication());
            }
        }
    }

    /** Back to the app from the launcher: its screens start again and the one on top resumes. */
    public static void reopen() {
        // Every screen in the stack is restarted; only the last, the top, is resumed, so the stack
        // must hold at least one screen.
        for (ActivityController<? extends Activity> screen : SCREENS) {
            screen.restart();
        }
        SCREENS.get(SCREENS.size() - 1).resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs only create(), not a start command. The binder from onBind is registered with the
     * shadow application, so a later bindService with an equal intent connects to this instance.
     * RUNNING holds the controller so that stop() destroys it.
     */
    private static Service bindable(Application app, Class<? extends Service> type) {
        Intent intent = new Intent(app, type);
        ServiceController<? extends Service> controller = Robolectric.buildService(type, intent).create();
        RUNNING.add(controller);
        Service service = controller.get();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, new ComponentName(app, type),
                service.onBind(intent));
        return service;
    }
}
