/*
 * Runs the whole app on Robolectric against a DeviceFixture to check the upgrade path. Each test
 * seeds preferences, files and Realm rows as an older version would leave them, grants the storage
 * permissions and starts AndroidHost. It then launches the launcher activity and the activity that
 * one starts, which must be MainActivity. The main screen's sync runs the migrations off the test
 * thread, so the tests poll the migrated helper, idling the main looper between sleeps, until the
 * expected MigrationState rows appear or the loop bound runs out. Assertions then check the
 * settings, files and Realm data the migrations changed, and tearDown stops the host and closes
 * the fixture.
 */
package app.factory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.elmera.app.ui.main.MainActivity;
import com.elmera.commons.database.model.Content;
import com.elmera.commons.database.model.FaceContent;
import com.elmera.commons.database.model.MigrationState;
import com.elmera.commons.database.model.Person;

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
import multiprocess.MultiProcessPreferences;
import testing.AndroidHost;
import testing.DeviceFixture;

/**
 * A phone upgraded from an older version: the data migrations run when the main screen's sync
 * first reaches the device.
 */
@RunWith(RobolectricTestRunner.class)
public class UpgradeMigrationsTest {

    /**
     * The Robolectric application shared by seeding, launching and the assertions.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Created inside each test, which lets a test add server rows before setUpPhone; tearDown
     * closes it.
     */
    private DeviceFixture device;

    @After
    public void tearDown() throws IOException {
        AndroidHost.stop();
        device.close();
    }

    /**
     * Creates the folder if needed and writes the file's own name into it, so the file exists with
     * non-empty content.
     */
    private static File write(File dir, String name) throws IOException {
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileWriter out = new FileWriter(file)) {
            out.write(name);
        }
        return file;
    }

    /**
     * Counts this id's MigrationState rows in state 1: 1 once the migration has finished, 0
     * before. A fresh instance is opened and closed on every call while the test thread polls.
     */
    private static long migrated(int migrationId) {
        try (Realm realm = Realm.getDefaultInstance()) {
            return realm.where(MigrationState.class).equalTo("migrationId", migrationId).equalTo("state", 1).count();
        }
    }

    @Test
    public void theFirstSyncAfterAnUpgradeRunsTheDataMigrations() throws Exception {
        device = new DeviceFixture();
        PreferenceStore settings = device.setUpPhone(app);
        // With setup marked complete, the launcher activity starts MainActivity, which the test
        // asserts below.
        settings.setSetupCompleted(true);
        // The firmware build the device stand-in reports (a first-generation device, no upgrade due).
        settings.setFirmwareVersion(7000);
        settings.setAppVersionOfLastRun("4.2.1");
        // What the older version left behind: a push token it had sent, a temporary file beside the logs.
        settings.setFcmToken("token");
        // And the device's remote address under the key it used before the address keys (migration 11).
        new MultiProcessPreferences("monument.multiprocess_preferences", app).edit().putString("monument.key.remote_ip", device.server.getHost()).apply();
        // And its cellular upload flag in the plain preferences, before migration 10 moved it.
        app.getSharedPreferences("monument.preferences", Context.MODE_PRIVATE).edit().putBoolean("monument.key.cellular_upload", true).apply();
        File logs = new FilePaths(app).getLogsDir();
        // upload.tmp must be removed by migration 16 while log_1.txt in the same folder must stay,
        // so the cleanup is checked to be selective.
        File leftover = write(logs, "upload.tmp");
        File log = write(logs, "log_1.txt");
        shadowOf(app).grantPermissions(PermissionChecker.getStoragePermissions());
        AndroidHost.start(app);

        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launcher activity only starts the next one; that intent is taken from its shadow,
        // checked, and launched separately.
        Intent main = shadowOf(AndroidHost.<Activity>launch(launcher)).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        AndroidHost.launch(main);

        // ClientAddressMigration (11), TempFileCleanupMigration (16), LocationDatabaseMigration (31: the
        // bundled places database) and FcmTokenSentMigration (35) run in the sync's first pass.
        for (int i = 0; i < 200 && (migrated(11) == 0 || migrated(16) == 0 || migrated(31) == 0 || migrated(35) == 0); i++) {
            // Runs the queued main-thread work, which Robolectric otherwise leaves pending, then
            // sleeps so background threads can advance: up to 200 rounds of 50 ms, about ten
            // seconds in all.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // Migration 11 moved the old remote address key into the current one, which
        // getRemoteAddress reads.
        assertEquals(device.server.getHost(), settings.getRemoteAddress());
        assertTrue(settings.isCellularUpload());
        // The old key is gone from the plain preferences, so the flag was moved, not copied.
        assertFalse(app.getSharedPreferences("monument.preferences", Context.MODE_PRIVATE).contains("monument.key.cellular_upload"));
        // These confirm the loop ended because each migration finished, not because it ran out of
        // rounds.
        assertEquals(1, migrated(16));
        assertEquals(1, migrated(31));
        assertEquals(1, migrated(35));
        assertFalse(leftover.exists());
        assertTrue(log.exists());
        // Migration 35 marks the token the older version had stored as already sent.
        assertTrue(settings.isFcmTokenSent());
    }

    /**
     * Migration 29: the people are fetched again from the device's Person table (the signed-in
     * user's only), replacing what the older version stored, and linked to their faces' content.
     */
    @Test
    public void theFirstSyncAfterAnUpgradeRefetchesTheUsersPeople() throws Exception {
        device = new DeviceFixture();
        // A second user, whose person must not end up among the phone's people.
        int other = device.server.addUser("Bo", "bo@example.com");
        int beach = device.server.addPhoto(device.userId, "beach.jpg", new byte[]{1}, 1_700_000_000L);
        int park = device.server.addPhoto(device.userId, "park.jpg", new byte[]{2}, 1_700_000_100L);
        // The person id the device assigned is read back from the new Face row.
        int mia = device.server.getRow("Face", device.server.addFace(device.userId, null, "Mia", beach, 0, 0, 10, 10))
                .get("person_id").getAsInt();
        device.server.addFace(other, null, "Max", park, 0, 0, 10, 10);
        int leo = device.server.getRow("Face", device.server.addFace(device.userId, null, "Leo", park, 0, 0, 10, 10))
                .get("person_id").getAsInt();
        PreferenceStore settings = device.setUpPhone(app);
        settings.setSetupCompleted(true);
        settings.setFirmwareVersion(5600);
        settings.setAppVersionOfLastRun("4.2.1");
        // The older version was in step with the device's log, with its own copy of the people.
        settings.setLastLocalTransaction(device.server.getLastTransactionId());
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(r -> {
                r.createOrUpdateAllFromJson(Content.class, "[{\"id\":" + beach + "},{\"id\":" + park + "}]");
                r.createOrUpdateAllFromJson(FaceContent.class, "[{\"id\":1,\"person_id\":" + mia + ",\"content_id\":" + beach
                        + "},{\"id\":2,\"person_id\":" + leo + ",\"content_id\":" + park + "}]");
                // The phone's copy: one known person under an outdated name and person 77, which
                // the device does not have.
                r.createOrUpdateAllFromJson(Person.class, "[{\"id\":" + mia + ",\"name\":\"Old name\"},{\"id\":77,\"name\":\"Gone\"}]");
            });
        }
        shadowOf(app).grantPermissions(PermissionChecker.getStoragePermissions());
        AndroidHost.start(app);

        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        AndroidHost.launch(shadowOf(AndroidHost.<Activity>launch(launcher)).getNextStartedActivity());
        // Up to 600 rounds of 50 ms, about thirty seconds, waiting for migration 29 alone.
        for (int i = 0; i < 600 && migrated(29) == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }

        assertEquals(1, migrated(29));
        try (Realm realm = Realm.getDefaultInstance()) {
            // Two people, both the signed-in user's; the stale person 77 and the other user's
            // person are absent.
            assertEquals(2, realm.where(Person.class).count());
            Person first = realm.where(Person.class).equalTo("id", mia).findFirst();
            // The name now comes from the device, not from the old local copy.
            assertEquals("Mia", first.getName());
            assertEquals(beach, first.getContent().first().getId());
            // Linked through the FaceContent rows to exactly the one content that shows the face.
            assertEquals(1, first.getContent().size());
            assertEquals(park, realm.where(Person.class).equalTo("id", leo).findFirst().getContent().first().getId());
        }
    }
}
