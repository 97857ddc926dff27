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

/**
 * Module of Android-facing bindings. Several methods pull shared objects from process-wide
 * getInstance accessors instead of taking them as parameters.
 */
public class AppModule {
    /**
     * The SetupViewModel comes from the registry singleton rather than being injected. The BLE
     * connection and the setup screens therefore resolve it the same way.
     */
    BleConnection provideStorage(Context context) {
        return new BleConnection(context, provideComponent().get(SetupViewModel.class));
    }

    /**
     * Uses the same registry lookup as provideStorage, so this setup object shares the view model
     * that the registry returns for SetupViewModel.
     */
    DeviceInfoSetup provideSettingsStore(BleConnection bleConnection, PreferenceStore preferences) {
        return new DeviceInfoSetup(bleConnection, preferences, provideComponent().get(SetupViewModel.class));
    }

    ClientSetup provideCursorStore(BleConnection bleConnection, PreferenceStore preferences) {
        return new ClientSetup(bleConnection, preferences, provideComponent().get(SetupViewModel.class));
    }

    /**
     * Wraps the executor from the shared DefaultExecutorSupplier. Work scheduled here runs on that
     * executor, not on a new pool.
     */
    Scheduler provideScheduler() {
        return Schedulers.from(provideEnvironment().getExecutor());
    }

    WifiSetup provideSessionStore(BleConnection bleConnection) {
        return new WifiSetup(bleConnection);
    }

    /**
     * Returns the Application itself, so every injected Context is the application context.
     */
    Context provideAppContext(Application app) {
        return app;
    }

    /**
     * Always returns the singleton supplier and never a new one.
     */
    DefaultExecutorSupplier provideEnvironment() {
        return DefaultExecutorSupplier.getInstance();
    }

    ViewModelRegistry provideComponent() {
        return ViewModelRegistry.getInstance();
    }

    /**
     * The UserStatus binding is implemented by DeviceCapabilities, which is built from
     * preferences.
     */
    UserStatus provideStorageAdapter(PreferenceStore preferences) {
        return new DeviceCapabilities(preferences);
    }

    Broadcaster provideBroadcaster(Context context) {
        return new Broadcaster(context);
    }

    DownloadNotifier provideNotifier(Context context) {
        return new DownloadNotifier(context);
    }

    FreeUpSpaceNotification provideDecoder(Context context) {
        return new FreeUpSpaceNotification(context);
    }

    FileDownloadNotifier provideEncoder(Context context) {
        return new FileDownloadNotifier(context);
    }

    NotificationFactory provideCache(Context context) {
        return new NotificationFactory(context);
    }

    FileStorage provideCollector(Context context, UserStatus userStatus) {
        return new FileStorage(context, userStatus);
    }

    ResourceStrings provideReceiver(Context context) {
        return new ResourceStringsImpl(context);
    }

    ResourceLoader provideLogger(Context context) {
        return new ResourceLoader(context);
    }

    CacheLocationNotification provideCounter(Context context) {
        return new CacheLocationNotification(context);
    }

    UploadNotificationManager provideFileCache(Context context) {
        return new UploadNotificationManager(context);
    }

    /**
     * Delegates to WorkManager.getInstance, so instance reuse is decided there rather than by this
     * module.
     */
    WorkManager provideKeyStore(Context context) {
        return WorkManager.getInstance(context);
    }
}
