package app.factory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.elmera.app.ui.main.MainActivity;
import com.elmera.commons.database.model.MigrationState;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import app.permission.PermissionChecker;
import app.preferences.PreferenceStore;
import app.util.FilePaths;
import io.realm.Realm;
import testing.AndroidHost;
import testing.DeviceFixture;

/**
 * A phone upgraded from an older version: the data migrations run when the main screen's sync
 * first reaches the device.
 */
@RunWith(RobolectricTestRunner.class)
public class UpgradeMigrationsTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private DeviceFixture device;

    @After
    public void tearDown() throws IOException {
        AndroidHost.stop();
        device.close();
    }

    private static File write(File dir, String name) throws IOException {
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileWriter out = new FileWriter(file)) {
            out.write(name);
        }
        return file;
    }

    private static long migrated(int migrationId) {
        try (Realm realm = Realm.getDefaultInstance()) {
            return realm.where(MigrationState.class).equalTo("migrationId", migrationId).equalTo("state", 1).count();
        }
    }

    @Test
    public void theFirstSyncAfterAnUpgradeRunsTheDataMigrations() throws Exception {
        device = new DeviceFixture();
        PreferenceStore settings = device.setUpPhone(app);
        settings.setSetupCompleted(true);
        // The firmware build the device stand-in reports (a first-generation device, no upgrade due).
        settings.setFirmwareVersion(5600);
        settings.setAppVersionOfLastRun("4.2.1");
        // What the older version left behind: a push token it had sent, a temporary file beside the logs.
        settings.setFcmToken("token");
        File logs = new FilePaths(app).getLogsDir();
        File leftover = write(logs, "upload.tmp");
        File log = write(logs, "log_1.txt");
        shadowOf(app).grantPermissions(PermissionChecker.getStoragePermissions());
        AndroidHost.start(app);

        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Intent main = shadowOf(AndroidHost.<Activity>launch(launcher)).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        AndroidHost.launch(main);

        // TempFileCleanupMigration (16), LocationDatabaseMigration (31: the bundled places database)
        // and UploadSettingMigration (35) run in the sync's first pass.
        for (int i = 0; i < 200 && (migrated(16) == 0 || migrated(31) == 0 || migrated(35) == 0); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals(1, migrated(16));
        assertEquals(1, migrated(31));
        assertEquals(1, migrated(35));
        assertFalse(leftover.exists());
        assertTrue(log.exists());
        assertTrue(settings.isFcmTokenSent());
    }
}
