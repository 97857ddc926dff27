package com.elmera.app.ui;

import android.app.Application;
import android.content.Intent;

import androidx.work.WorkManager;

import com.elmera.app.ui.splash.SplashActivity;
import com.elmera.app.utils.lifecycle.SyncLifecycleManager;
import com.google.firebase.FirebaseApp;

import app.db.migration.SchemaMigration;
import app.di.AppComponent;
import app.di.DaggerAppComponent;
import app.logging.CrashlyticsTree;
import app.logging.Slf4jLogTree;
import app.preferences.PreferenceStore;
import app.util.CurrentUser;
import app.util.FileUtils;
import app.util.ThumbnailDirs;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import timber.log.Timber;

/**
 * The application: opens the default Realm, builds the dependency graph and plants the log trees,
 * and offers the app-wide resets (session, data, restart) to the screens.
 */
public class MonumentApplication extends Application implements HasAndroidInjector {

    /** The schema version SchemaMigration upgrades to. */
    private static final long SCHEMA_VERSION = 39;

    private static MonumentApplication instance;

    /** Filled by AppComponent.injectApplication. */
    public DispatchingAndroidInjector<Object> androidInjector;

    /** Filled by AppComponent.injectApplication. */
    public SyncLifecycleManager syncController;

    private AppComponent appComponent;

    private boolean sessionActive;

    public static MonumentApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        Timber.plant(new Slf4jLogTree());
        if (!FirebaseApp.getApps(this).isEmpty()) {
            Timber.plant(new CrashlyticsTree());
        }

        final PreferenceStore preferences = new PreferenceStore(this);
        // Thumbnails live where the user last chose: 0 app storage, 1 the SD card.
        ThumbnailDirs.getInstance().init(this, preferences.getThumbnailStorage());
        CurrentUser.loadFromPrefs(preferences);

        // RealmCompactManager decides on compaction from the sizes recorded here.
        Realm.init(this);
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder()
                .schemaVersion(SCHEMA_VERSION)
                .migration(new SchemaMigration())
                .compactOnLaunch((totalBytes, usedBytes) -> {
                    preferences.setRealmTotalBytes(totalBytes);
                    preferences.setRealmUsedBytes(usedBytes);
                    return false;
                })
                .build());

        appComponent = DaggerAppComponent.builder().setApplication(this).build();
        appComponent.injectApplication(this);
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return androidInjector;
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

    public SyncLifecycleManager getSyncController() {
        return syncController;
    }

    /**
     * Stops what runs without a screen: queued and periodic work, and the sync service.
     */
    public void stopBackgroundWork() {
        WorkManager.getInstance(this).cancelAllWork();
        syncController.stopSyncService();
    }

    /**
     * Forgets the signed-in user: background work stops, and the library and the stored settings
     * are deleted.
     */
    public void clearSession() {
        stopBackgroundWork();
        deleteLibrary();
        new PreferenceStore(this).clearAll();
        CurrentUser.reset();
    }

    /**
     * A session that becomes active again starts over from the launcher, which routes by the
     * stored settings.
     */
    public void setSessionActive(boolean active) {
        boolean restart = active && !sessionActive;
        sessionActive = active;
        if (restart) {
            restart(true);
        }
    }

    /**
     * Deletes everything the app stored: the session, the caches and the app's files.
     */
    public void clearAppData() {
        clearSession();
        FileUtils.deleteRecursively(getCacheDir());
        FileUtils.deleteRecursively(getFilesDir());
    }

    /**
     * Opens the launcher screen; clearTask closes every screen that is open first.
     */
    public void restart(boolean clearTask) {
        Intent intent = new Intent(this, SplashActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (clearTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        startActivity(intent);
    }

    private void deleteLibrary() {
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(r -> r.deleteAll());
        }
    }
}
