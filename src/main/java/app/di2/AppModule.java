/*
 * Builds the app's shared objects from an Application, a Context and a PreferenceStore: BLE setup
 * helpers, an RxJava scheduler, notifiers, file storage, string and resource lookups, and
 * WorkManager. Most methods construct one object from their parameters. The three setup providers
 * and provideScheduler do not take the registry or executor supplier as parameters; they call this
 * module's own provideViewModelRegistry and provideExecutorSupplier. BleConnection,
 * DeviceInfoSetup and ClientSetup therefore each receive whatever the registry returns for
 * SetupViewModel.
 */
package app.di2;

import executors.DefaultExecutorSupplier;
import android.app.Application;
import android.content.Context;
import app.config.UserStatus;
import app.device.DeviceCapabilities;
import app.factoryreset.BleConnection;
import app.factoryreset.ClientSetup;
import app.factoryreset.DeviceInfoSetup;
import app.factoryreset.WifiSetup;
import app.notification.CacheLocationNotification;
import app.notification.DownloadNotifier;
import app.notification.FileDownloadNotifier;
import app.notification.FreeUpSpaceNotification;
import app.notifications.NotificationFactory;
import app.preferences.PreferenceStore;
import app.strings.ResourceStrings;
import app.strings.ResourceStringsImpl;
import app.upload.UploadNotificationManager;
import viewmodel.ViewModelRegistry;
import androidx.work.WorkManager;
import broadcast.Broadcaster;
import storage.FileStorage;
import setup.SetupViewModel;
import resources.ResourceLoader;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

public class AppModule {
    BleConnection provideBleConnection(Context context) {
        // Looks up SetupViewModel through provideViewModelRegistry on every call instead of
        // receiving it, so the connection gets whatever the registry returns at the moment it is
        // built.
        return new BleConnection(context, provideViewModelRegistry().get(SetupViewModel.class));
    }

    /**
     * Uses the same registry lookup as provideBleConnection, so this setup object shares the view model
     * that the registry returns for SetupViewModel.
     */
    DeviceInfoSetup provideDeviceInfoSetup(BleConnection bleConnection, PreferenceStore preferences) {
        return new DeviceInfoSetup(bleConnection, preferences, provideViewModelRegistry().get(SetupViewModel.class));
    }

    ClientSetup provideClientSetup(BleConnection bleConnection, PreferenceStore preferences) {
        // Uses the same SetupViewModel lookup as DeviceInfoSetup, and the caller can pass both the
        // same BleConnection and PreferenceStore.
        return new ClientSetup(bleConnection, preferences, provideViewModelRegistry().get(SetupViewModel.class));
    }

    Scheduler provideScheduler() {
        // Schedulers.from runs work scheduled on this Scheduler on the supplier's executor, so
        // that executor's threads and queueing govern any stream observed or subscribed on it.
        return Schedulers.from(provideExecutorSupplier().getExecutor());
    }

    WifiSetup provideWifiSetup(BleConnection bleConnection) {
        return new WifiSetup(bleConnection);
    }

    Context provideAppContext(Application app) {
        // The Application is itself a Context, so every provider here that takes a Context
        // receives the application-wide one.
        return app;
    }

    DefaultExecutorSupplier provideExecutorSupplier() {
        return DefaultExecutorSupplier.getInstance();
    }

    ViewModelRegistry provideViewModelRegistry() {
        return ViewModelRegistry.getInstance();
    }

    UserStatus provideUserStatus(PreferenceStore preferences) {
        // Exposes DeviceCapabilities only through the UserStatus type, which is what
        // provideFileStorage consumes.
        return new DeviceCapabilities(preferences);
    }

    Broadcaster provideBroadcaster(Context context) {
        return new Broadcaster(context);
    }

    DownloadNotifier provideDownloadNotifier(Context context) {
        return new DownloadNotifier(context);
    }

    FreeUpSpaceNotification provideFreeUpSpaceNotification(Context context) {
        return new FreeUpSpaceNotification(context);
    }

    FileDownloadNotifier provideFileDownloadNotifier(Context context) {
        return new FileDownloadNotifier(context);
    }

    NotificationFactory provideNotificationFactory(Context context) {
        return new NotificationFactory(context);
    }

    FileStorage provideFileStorage(Context context, UserStatus userStatus) {
        // Needs a UserStatus, so when it is wired through this module it depends on
        // provideUserStatus and, through it, on the PreferenceStore.
        return new FileStorage(context, userStatus);
    }

    ResourceStrings provideResourceStrings(Context context) {
        // Callers see only the ResourceStrings type; ResourceStringsImpl is the implementation
        // chosen here.
        return new ResourceStringsImpl(context);
    }

    ResourceLoader provideResourceLoader(Context context) {
        return new ResourceLoader(context);
    }

    CacheLocationNotification provideCacheLocationNotification(Context context) {
        return new CacheLocationNotification(context);
    }

    UploadNotificationManager provideUploadNotificationManager(Context context) {
        return new UploadNotificationManager(context);
    }

    /**
     * Delegates to WorkManager.getInstance, so instance reuse is decided there rather than by this
     * module.
     */
    WorkManager provideWorkManager(Context context) {
        return WorkManager.getInstance(context);
    }
}
