/*
 * Runs the automatic upload from start to end under Robolectric. setUp prepares a connected phone
 * that may upload over cellular, installs the shadowed media store and a new WorkManager, and
 * starts the app host. The test grants storage through the permission screen, adds a second camera
 * photo and sends the boot broadcast. It then hands the pending platform jobs to their services in
 * turn until the photo's library row is marked uploaded. Last, it compares the checksum stored on
 * the device server with the SHA-1 of the photo bytes. tearDown stops the host and then closes the
 * device fixture.
 */
package com.elmera.app.upload.auto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import androidx.work.impl.background.systemjob.SystemJobService;

import app.databinding.StoragePermissionBinding;

import app.permission.PermissionChecker;
import app.preferences.PreferenceStore;

import com.elmera.app.storage.local.PhoneMediaStore;
import com.elmera.app.ui.MonumentApplication;
import com.elmera.app.ui.main.MainActivity;
import com.elmera.app.ui.setup.permission.StoragePermissionRequestActivity;
import com.elmera.commons.database.model.LocalContent;

import io.realm.Realm;

import java.awt.Color;
import java.security.MessageDigest;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testing.AndroidHost;
import testing.DeviceFixture;
import testing.MainScreen;

/**
 * With automatic upload chosen in setup, granting the storage permission selects the camera
 * folder; after a reboot the boot receiver arms the media trigger, and WorkManager's trigger worker,
 * the upload worker and the upload job service carry a new camera photo to the device.
 */
@RunWith(RobolectricTestRunner.class)
public class AutoUploadAfterBootTest {

    private Application app;
    private DeviceFixture device;
    private PhoneMediaStore media;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        device = new DeviceFixture();
        // setUpPhone returns the preference store the app reads. The flags set below give a
        // connected state in which the user has turned upload on and upload may use cellular.
        final PreferenceStore settings = device.setUpPhone(app);
        settings.setConnectionStatus("Connected");
        settings.setUploadAvailable(true);
        settings.setCellularUpload(true);
        settings.setUserEnabled(true);
        // The library's sync has finished (SyncEngine clears the flag after fetching the transactions).
        settings.setGettingTransaction(false);
        // The media store and the WorkManager are in place before AndroidHost.start, so the
        // started app works against them.
        media = PhoneMediaStore.install();
        AndroidHost.newWorkManager();
        AndroidHost.start(app);
    }

    @After
    public void tearDown() throws Exception {
        AndroidHost.stop();
        device.close();
    }

    /**
     * Hands a scheduled job of the given service to it, as the platform's job scheduler does when its
     * constraints are met (a media change for a job with content triggers).
     */
    private static boolean runJob(Class<? extends JobService> service, boolean mediaChanged) {
        // A job is taken only when its service class matches and whether it has trigger content
        // URIs equals mediaChanged. So true picks the content-trigger job and false picks plain
        // jobs. It returns true after running the first match and false when nothing matches,
        // which lets MainScreen.await poll it.
        final JobScheduler scheduler = RuntimeEnvironment.getApplication().getSystemService(JobScheduler.class);
        for (JobInfo job : scheduler.getAllPendingJobs()) {
            if (!job.getService().getClassName().equals(service.getName())
                    || (job.getTriggerContentUris() != null) != mediaChanged) continue;
            // The job is cancelled before it runs, so a later poll cannot hand the same pending
            // job over a second time.
            scheduler.cancel(job.getId());
            // The job's id and extras are passed on with an empty bundle. The remaining arguments
            // are left null, false or zero.
            final JobParameters params = new JobParameters(null, null, job.getId(), job.getExtras(), new Bundle(),
                    null, 0, false, false, false, null, null, null);
            // A new service instance is built for each run, and onStartJob is called directly. Its
            // return value is not checked.
            final JobService running = Robolectric.buildService(service).create().get();
            running.onStartJob(params);
            return true;
        }
        return false;
    }

    /**
     * Returns the library's contentId for the row with this mediaId only when that row's
     * uploadingStatus equals 2. With no row, or any other status, it returns null, so it can serve
     * as a polling condition. The realm is closed by the try-with-resources block.
     */
    private static Integer uploadedAs(long mediaId) {
        try (Realm realm = Realm.getDefaultInstance()) {
            final LocalContent row = realm.where(LocalContent.class).equalTo("mediaId", mediaId).findFirst();
            return row != null && row.realmGet$uploadingStatus() == 2 ? row.realmGet$contentId() : null;
        }
    }

    /**
     * Builds lowercase hex, two digits per digest byte, which is the string form compared with the
     * server's checksum field below.
     */
    private static String sha1(byte[] bytes) throws Exception {
        final StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-1").digest(bytes)) hex.append(String.format("%02x", b));
        return hex.toString();
    }

    @Test
    public void aNewCameraPhotoIsUploadedAfterTheBoot() throws Exception {
        // Photo 1 is in the camera folder before the folder is selected. Only photo 2, added after
        // the permission step, is checked for upload.
        media.add(app, 1, "DCIM/Camera", 10, "IMG_1.jpg", "image/jpeg", DeviceFixture.photo(32, 32, Color.GREEN));
        // The permission is granted in the shadow before the screen is built, so tapping the grant
        // button finds it already held. The screen then starts MainActivity, as the assertion
        // checks.
        shadowOf(app).grantPermissions(PermissionChecker.getStoragePermissions());
        final StoragePermissionRequestActivity permission =
                Robolectric.buildActivity(StoragePermissionRequestActivity.class).setup().get();
        // The data binding is read from the first child of the content view, the root of the
        // inflated screen layout.
        final StoragePermissionBinding screen = DataBindingUtil.getBinding(
                ((ViewGroup) permission.findViewById(android.R.id.content)).getChildAt(0));
        MainScreen.tap(screen.grantButton);
        // peekNextStartedActivity leaves the recorded start in place, so getNextStartedActivity
        // below still returns it.
        MainScreen.await(() -> shadowOf(permission).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(),
                shadowOf(permission).getNextStartedActivity().getComponent().getClassName());

        // The app, open before the reboot, found the device (its connection search on coming to the
        // foreground).
        MonumentApplication.getInstance().getSyncController().searchConnection();

        final byte[] photo = DeviceFixture.photo(48, 32, Color.YELLOW);
        // Photo 2 is added after the permission step and before the boot broadcast, so the media
        // change is new to the trigger that the boot receiver arms.
        media.add(app, 2, "DCIM/Camera", 10, "IMG_2.jpg", "image/jpeg", photo);
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));

        // The media change fires the trigger worker's job; the upload worker's job (again while it
        // retries) follows until it schedules the upload job.
        MainScreen.await(() -> runJob(SystemJobService.class, true));
        // Each poll runs one plain WorkManager job if one is pending, then tries the upload job
        // service. The wait ends only when an AutoUploadJobService job has been run.
        MainScreen.await(() -> {
            runJob(SystemJobService.class, false);
            return runJob(AutoUploadJobService.class, false);
        });
        // A pass the upload manager finds blocked is retried 5 s later on its own thread: the clock moves.
        MainScreen.await(() -> {
            // Each poll moves the main looper clock on by one second, so a retry 5 s later becomes
            // due after about five polls.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return uploadedAs(2) != null;
        });
        final Integer content = uploadedAs(2);
        assertNotNull(content);
        // The server's Content row for the returned id must carry the SHA-1 of the exact bytes
        // added as IMG_2.jpg.
        assertEquals(sha1(photo), device.server.getRow("Content", content).get("checksum").getAsString());
    }
}
