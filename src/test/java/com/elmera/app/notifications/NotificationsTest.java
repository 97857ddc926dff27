/*
 * Follows the local upload reminder from scheduling to the screen its tap opens. MainScreen
 * supplies a phone with camera photos and launches MainActivity, which must leave the unique work
 * NotificationWorker enqueued. The test then writes a due LocalNotification to the default Realm
 * and runs the worker once itself, built through the app's configured WorkerFactory with hand-made
 * parameters. The posted notification is looked up by its id, and tap() replays its content intent
 * through NotificationActivity to list the screens it starts.
 */
package com.elmera.app.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;
import androidx.work.impl.WorkManagerImpl;

import com.elmera.app.notifications.local.NotificationWorker;
import com.elmera.app.ui.main.MainActivity;
import com.elmera.commons.database.model.LocalNotification;

import io.realm.Realm;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.threeten.bp.LocalDate;

import testing.MainScreen;

/**
 * The local reminder: MainActivity schedules the weekly reminder worker; run for a due entry,
 * it shows a notification whose tap opens the photos through NotificationActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private MainScreen screen;

    @Before
    public void setUp() throws Exception {
        // Each test gets a fresh MainScreen, which tearDown closes.
        screen = MainScreen.withPhoneMedia();
    }

    @After
    public void tearDown() throws Exception {
        screen.close();
    }

    /** The screens a tap on the notification opens (NotificationActivity's back stack). */
    private static List<String> tap(Notification notification) {
        // The saved intent is what the PendingIntent would send when the notification is tapped.
        final Intent intent = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(NotificationActivity.class.getName(), intent.getComponent().getClassName());
        final NotificationActivity activity = Robolectric.buildActivity(NotificationActivity.class, intent).setup().get();
        final List<String> screens = new ArrayList<>();
        // Drains every started intent, skipping those without an explicit component rather than
        // failing on them.
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null) screens.add(next.getComponent().getClassName() + ":" + next.getStringExtra("app_destination"));
        }
        // Sorted so the result does not depend on the order in which NotificationActivity starts
        // its screens.
        Collections.sort(screens);
        return screens;
    }

    @Test
    public void theUploadReminderOpensThePhotos() throws Exception {
        // The photos are placed before launch, so MainActivity starts with media already on the
        // phone.
        screen.cameraPhotos(20, Color.RED, Color.BLUE);
        screen.launch();
        // Unique work is looked up by the name it was enqueued under, and its first entry is the
        // reminder.
        final List<WorkInfo> scheduled = WorkManager.getInstance(app).getWorkInfosForUniqueWork("NotificationWorker").get();
        assertEquals(WorkInfo.State.ENQUEUED, scheduled.get(0).getState());

        // A week later the reminder entry is due; the worker, built by WorkManager's factory, runs.
        // (Its periodic run waits for the real clock, so the test runs it itself.)
        final LocalNotification due = new LocalNotification();
        // Scheduled for today's epoch day, so the worker sees the entry as due.
        due.setScheduledDay(LocalDate.now().toEpochDay());
        due.setType(0);
        // try-with-resources closes this Realm instance once the write is done.
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(r -> r.insertOrUpdate(due));
        }
        final WorkManagerImpl workManager = WorkManagerImpl.getInstance(app);
        // The parameters reuse the scheduled work's id and the app's executors and factory; the
        // input is empty, there are no tags, the run attempt is 1, and the progress and foreground
        // updaters are null because doWork is called directly.
        final WorkerParameters params = new WorkerParameters(scheduled.get(0).getId(), Data.EMPTY,
                Collections.emptyList(), new WorkerParameters.RuntimeExtras(), 1, 0,
                workManager.getConfiguration().getExecutor(), workManager.getWorkTaskExecutor(),
                workManager.getConfiguration().getWorkerFactory(), null, null);
        // Going through the factory builds the worker the way a WorkManager run would, with a
        // reflective fallback if the factory declines.
        final ListenableWorker worker = workManager.getConfiguration().getWorkerFactory()
                .createWorkerWithDefaultFallback(app, NotificationWorker.class.getName(), params);
        // doWork runs on the test thread and must report success.
        assertTrue(((NotificationWorker) worker).doWork() instanceof ListenableWorker.Result.Success);

        // 30002 is the id the reminder is posted under here; any other id would return null.
        final Notification reminder = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(30002);
        assertEquals(app.getString(com.elmera.android.R.string.notification_upload_reminder_title),
                reminder.extras.getString(Notification.EXTRA_TITLE));
        // Only MainActivity is started, with photos as its destination.
        assertEquals(Collections.singletonList(MainActivity.class.getName() + ":photos"), tap(reminder));
    }
}
