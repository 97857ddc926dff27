package app.di;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;

import org.robolectric.RuntimeEnvironment;
import androidx.work.Configuration;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;
import androidx.work.impl.WorkManagerImpl;

import com.elmera.app.ui.MonumentApplication;
import com.elmera.app.ui.main.browse.timemachine.TimeMachineWorker;
import com.elmera.app.ui.main.settings.freespace.DeleteFilesWorker;
import com.elmera.app.ui.main.settings.freespace.ScanFilesWorker;
import com.elmera.app.ui.main.settings.migratethumbnail.MigrateThumbnailWorker;
import com.elmera.app.ui.share.ContentShareWorker;
import com.elmera.app.notifications.local.NotificationWorker;
import com.elmera.app.upload.UploadQueueResumeWorker;
import com.elmera.app.upload.UploadWorker;
import com.elmera.app.upload.auto.AutoUploadJobService;
import com.elmera.app.upload.auto.AutoUploadTriggerWorker;
import com.elmera.app.upload.auto.AutoUploadWorker;
import com.elmera.app.upload.editqueue.UploadEditWorker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import dagger.android.AndroidInjection;
import dagger.android.HasAndroidInjector;

/**
 * What the app starts gets its fields from the application's graph, by the paths Android and
 * WorkManager take: every activity, service, receiver, fragment and dialog the application's
 * injector is bound for (AndroidInjection / AndroidSupportInjection / the Dagger base classes end
 * in that injector), every worker WorkManager's own worker factory creates (the workers inject
 * themselves through workerInjector()), and AutoUploadJobService (sharedInjector()). The tab views'
 * viewInjector() and ContentImageLoader's auxiliaryInjector() run inside the main and gallery
 * screens, whose jobs' tests cover them. A class whose injection throws or leaves an injected field
 * empty is listed; the test fails with the whole list. The objects the jobs share (device
 * connection, billing client, API client with the device's address) are one per app.
 */
@RunWith(RobolectricTestRunner.class)
public class AppInjectionTest {

    /** Bound screens whose own module gives them nothing to set. */
    private static final Set<String> INJECT_NOTHING = new HashSet<>(Arrays.asList(
            "ContentsEditTagActivity", "UsersActivity", "MonumentNotFoundActivity"));

    /** Workers that inject themselves at the start of doWork, not in their constructor. */
    private static final Set<String> INJECT_IN_DO_WORK = new HashSet<>(Arrays.asList(
            "DeleteFilesWorker", "ScanFilesWorker"));

    private final List<String> failures = new ArrayList<>();

    /** The types the graph holds a binding for (its Provider fields). */
    private static Set<Class<?>> graphTypes;

    @Test
    public void everyBoundActivityServiceReceiverAndFragmentGetsItsFields() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue("the manifest's application serves AndroidInjection", app instanceof HasAndroidInjector);
        HasAndroidInjector injecting = (HasAndroidInjector) app;

        // As once the connection manager has reached the device: the app's one API client knows its
        // address (the device's web screens build their HTTP client from it when injected).
        Object apiClient = provider("monumentApiClientProvider").get();
        ((app.util.MonumentApiClient) apiClient).getAddressStore().setAddress("127.0.0.1");

        Set<Class<?>> bound = boundTypes();
        assertTrue("bindings: " + bound.size(), bound.size() > 90);
        for (Class<?> type : bound) {
            Object instance;
            Map<Field, Object> before;
            try {
                instance = create(type);
                before = snapshot(instance);
                if (instance instanceof Activity) {
                    AndroidInjection.inject((Activity) instance);
                } else if (instance instanceof Service) {
                    AndroidInjection.inject((Service) instance);
                } else if (instance instanceof BroadcastReceiver) {
                    AndroidInjection.inject((BroadcastReceiver) instance, app);
                } else {
                    // A fragment's AndroidSupportInjection ends here: no activity implements
                    // HasAndroidInjector, so the application's injector serves it.
                    injecting.androidInjector().inject(instance);
                }
            } catch (Throwable e) {
                failures.add(type.getSimpleName() + ": " + describe(e));
                continue;
            }
            checkFilled(instance, before, INJECT_NOTHING.contains(type.getSimpleName()));
        }
        assertTrue(failures.size() + " of " + bound.size() + ":\n" + String.join("\n", failures),
                failures.isEmpty());
    }

    @Test
    public void everyWorkerGetsItsFieldsWhenWorkManagerCreatesIt() {
        Context context = RuntimeEnvironment.getApplication();
        WorkManagerImpl workManager;
        try {
            // Started by the manifest's InitializationProvider, as on a phone.
            workManager = WorkManagerImpl.getInstance(context);
        } catch (IllegalStateException notStarted) {
            androidx.work.WorkManager.initialize(context, new Configuration.Builder().build());
            workManager = WorkManagerImpl.getInstance(context);
        }
        Configuration configuration = workManager.getConfiguration();
        WorkerFactory factory = configuration.getWorkerFactory();
        Class<?>[] workers = {
                TimeMachineWorker.class, ContentShareWorker.class, AutoUploadWorker.class,
                NotificationWorker.class, UploadWorker.class, UploadQueueResumeWorker.class,
                DeleteFilesWorker.class, UploadEditWorker.class, MigrateThumbnailWorker.class,
                ScanFilesWorker.class, AutoUploadTriggerWorker.class};
        for (Class<?> type : workers) {
            WorkerParameters parameters = new WorkerParameters(UUID.randomUUID(), Data.EMPTY,
                    Collections.emptyList(), new WorkerParameters.RuntimeExtras(), 0, 0,
                    configuration.getExecutor(), workManager.getWorkTaskExecutor(), factory, null, null);
            ListenableWorker worker;
            try {
                worker = factory.createWorkerWithDefaultFallback(context, type.getName(), parameters);
            } catch (Throwable e) {
                failures.add(type.getSimpleName() + ": " + describe(e));
                continue;
            }
            if (worker == null) {
                // The factory logs and returns null when the constructor throws: show why.
                try {
                    type.getConstructor(Context.class, WorkerParameters.class).newInstance(context, parameters);
                    failures.add(type.getSimpleName() + ": the worker factory gave no worker");
                } catch (Throwable e) {
                    failures.add(type.getSimpleName() + ": " + describe(e));
                }
                continue;
            }
            if (INJECT_IN_DO_WORK.contains(type.getSimpleName())) {
                // doWork's first statement (the rest of doWork deletes or scans the phone's files).
                WorkerInjector injector = MonumentApplication.getInstance().getAppComponent().workerInjector();
                if (worker instanceof DeleteFilesWorker) {
                    injector.injectDeleteFilesWorker((DeleteFilesWorker) worker);
                } else {
                    injector.injectScanFilesWorker((ScanFilesWorker) worker);
                }
            }
            checkFilled(worker, null, false);
        }
        assertTrue(failures.size() + " of " + workers.length + ":\n" + String.join("\n", failures),
                failures.isEmpty());
    }

    @Test
    public void theJobServiceGetsItsFieldsThroughSharedInjector() {
        // AutoUploadJobService injects itself in onCreate through sharedInjector().
        try {
            checkFilled(Robolectric.buildService(AutoUploadJobService.class).create().get(), null, false);
        } catch (Throwable e) {
            failures.add("AutoUploadJobService: " + describe(e));
        }
        assertTrue(String.join("\n", failures), failures.isEmpty());
    }

    @Test
    public void aDialogShownByItsScreenGetsItsFieldsThroughAndroidSupportInjection() {
        // The whole fragment path: DaggerDialogFragment.onAttach -> AndroidSupportInjection looks for an
        // injector in the parent fragments, the activity, then the application.
        androidx.fragment.app.FragmentActivity host =
                Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        com.elmera.app.ui.main.photos.ContentProcessDialog dialog =
                com.elmera.app.ui.main.photos.ContentProcessDialog.create();
        dialog.showDialog(host.getSupportFragmentManager());
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        org.junit.Assert.assertNotNull(dialog.contentProcessViewModel);
        org.junit.Assert.assertNotNull(dialog.androidInjector());
    }

    @Test
    public void theDeviceConnectionTheBillingClientAndTheApiClientAreOnePerApp() {
        // Cloud sign-in (AccountConnector) swaps the manager inside the connection holder, the paywall reads
        // the billing client the sync lifecycle connects, and the address the connection manager finds is
        // set on the API client: every screen and worker must get the same ones.
        Activity diagnostics1 = Robolectric.buildActivity(
                com.elmera.app.ui.main.settings.diagnostic.DiagnosticActivity.class).get();
        Activity diagnostics2 = Robolectric.buildActivity(
                com.elmera.app.ui.main.settings.diagnostic.DiagnosticActivity.class).get();
        AndroidInjection.inject(diagnostics1);
        AndroidInjection.inject(diagnostics2);
        org.junit.Assert.assertSame(
                ((com.elmera.app.ui.main.settings.diagnostic.DiagnosticActivity) diagnostics1).connectionManagerProvider,
                ((com.elmera.app.ui.main.settings.diagnostic.DiagnosticActivity) diagnostics2).connectionManagerProvider);

        Activity paywall1 = Robolectric.buildActivity(
                com.elmera.app.ui.setup.v2.paywall.PaywallActivity.class).get();
        Activity paywall2 = Robolectric.buildActivity(
                com.elmera.app.ui.setup.v2.paywall.PaywallActivity.class).get();
        AndroidInjection.inject(paywall1);
        AndroidInjection.inject(paywall2);
        org.junit.Assert.assertSame(
                ((com.elmera.app.ui.setup.v2.paywall.PaywallActivity) paywall1).billingClient,
                ((com.elmera.app.ui.setup.v2.paywall.PaywallActivity) paywall2).billingClient);

        Context context = RuntimeEnvironment.getApplication();
        WorkerFactory factory = WorkerFactory.getDefaultWorkerFactory();
        WorkerParameters parameters = new WorkerParameters(UUID.randomUUID(), Data.EMPTY,
                Collections.emptyList(), new WorkerParameters.RuntimeExtras(), 0, 0,
                Runnable::run, null, factory, null, null);
        ContentShareWorker share = (ContentShareWorker) factory.createWorkerWithDefaultFallback(
                context, ContentShareWorker.class.getName(), parameters);
        UploadEditWorker upload = (UploadEditWorker) factory.createWorkerWithDefaultFallback(
                context, UploadEditWorker.class.getName(), parameters);
        org.junit.Assert.assertSame(share.networkHelper, upload.apiClient);
    }

    private static javax.inject.Provider<?> provider(String name) throws Exception {
        Field field = DaggerAppComponent.class.getDeclaredField(name);
        field.setAccessible(true);
        return (javax.inject.Provider<?>) field.get(MonumentApplication.getInstance().getAppComponent());
    }

    private static Set<Class<?>> boundTypes() throws Exception {
        DaggerAppComponent component = (DaggerAppComponent) MonumentApplication.getInstance().getAppComponent();
        Field field = DaggerAppComponent.class.getDeclaredField("injectorFactories");
        field.setAccessible(true);
        @SuppressWarnings("unchecked")
        Map<Class<?>, ?> factories = (Map<Class<?>, ?>) field.get(component);
        Set<Class<?>> types = new java.util.TreeSet<>((a, b) -> a.getName().compareTo(b.getName()));
        types.addAll(factories.keySet());
        return types;
    }

    private static Set<Class<?>> graphTypes() {
        if (graphTypes == null) {
            graphTypes = new HashSet<>();
            for (Field field : DaggerAppComponent.class.getDeclaredFields()) {
                java.lang.reflect.Type type = field.getGenericType();
                if (type instanceof java.lang.reflect.ParameterizedType
                        && ((java.lang.reflect.ParameterizedType) type).getRawType() == javax.inject.Provider.class) {
                    java.lang.reflect.Type arg = ((java.lang.reflect.ParameterizedType) type).getActualTypeArguments()[0];
                    if (arg instanceof Class && !((Class<?>) arg).getName().startsWith("android")) {
                        graphTypes.add((Class<?>) arg);
                    } else if (arg instanceof java.lang.reflect.ParameterizedType) {
                        graphTypes.add((Class<?>) ((java.lang.reflect.ParameterizedType) arg).getRawType());
                    }
                }
            }
        }
        return graphTypes;
    }

    private static Object create(Class<?> type) throws Exception {
        if (Activity.class.isAssignableFrom(type)) {
            return Robolectric.buildActivity(type.asSubclass(Activity.class)).get();
        }
        if (Service.class.isAssignableFrom(type)) {
            return Robolectric.buildService(type.asSubclass(Service.class)).get();
        }
        Constructor<?> constructor = type.getDeclaredConstructor();
        constructor.setAccessible(true);
        return constructor.newInstance();
    }

    /**
     * The fields injection filled: every @Inject field must be set, and a class whose injector
     * sets plain (package) fields must have at least one field set that was empty before.
     */
    private void checkFilled(Object instance, Map<Field, Object> before, boolean injectsNothing) {
        List<String> empty = new ArrayList<>();
        int filled = 0;
        int injectFields = 0;
        for (Field field : fields(instance.getClass())) {
            Object value = get(field, instance);
            if (field.isAnnotationPresent(javax.inject.Inject.class)) {
                injectFields++;
                if (value == null) {
                    empty.add(field.getName());
                }
            } else if (value == null && graphTypes().contains(field.getType())) {
                // A field of a type the graph provides, left empty (e.g. a base class's fields whose
                // member injector was not called).
                empty.add(field.getDeclaringClass().getSimpleName() + "." + field.getName());
            }
            if (value != null && before != null && before.get(field) == null) {
                filled++;
            }
        }
        String name = instance.getClass().getSimpleName();
        if (!empty.isEmpty()) {
            failures.add(name + ": fields left empty: " + empty);
        } else if (before != null && filled == 0 && injectFields == 0 && !injectsNothing) {
            failures.add(name + ": injection set no field");
        } else if (before == null && injectFields == 0 && nullFields(instance).size() == fields(instance.getClass()).size()) {
            failures.add(name + ": no field set");
        }
    }

    private static List<Field> nullFields(Object instance) {
        List<Field> result = new ArrayList<>();
        for (Field field : fields(instance.getClass())) {
            if (get(field, instance) == null) {
                result.add(field);
            }
        }
        return result;
    }

    private static Map<Field, Object> snapshot(Object instance) {
        Map<Field, Object> values = new IdentityHashMap<>();
        for (Field field : fields(instance.getClass())) {
            values.put(field, get(field, instance));
        }
        return values;
    }

    /** Reference fields of the app's classes (and dagger-android's bases) in the hierarchy. */
    private static List<Field> fields(Class<?> type) {
        List<Field> result = new ArrayList<>();
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            String n = c.getName();
            if (n.startsWith("android.") || n.startsWith("androidx.") || n.startsWith("java")) {
                continue;
            }
            for (Field field : c.getDeclaredFields()) {
                int m = field.getModifiers();
                if (Modifier.isStatic(m) || field.getType().isPrimitive() || field.isSynthetic()) {
                    continue;
                }
                field.setAccessible(true);
                result.add(field);
            }
        }
        return result;
    }

    private static Object get(Field field, Object instance) {
        try {
            return field.get(instance);
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    private static String describe(Throwable e) {
        Throwable root = e;
        StringBuilder text = new StringBuilder(e.toString());
        while (root.getCause() != null && root.getCause() != root) {
            root = root.getCause();
            text.append(" <- ").append(root);
        }
        for (StackTraceElement frame : root.getStackTrace()) {
            if (frame.getClassName().startsWith("app.") || frame.getClassName().startsWith("com.elmera.")) {
                text.append(" at ").append(frame);
                break;
            }
        }
        return text.toString();
    }
}
