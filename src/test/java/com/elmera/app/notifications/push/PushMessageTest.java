/*
 * Feeds one data message into the messaging service through handleIntent, the entry point the
 * messaging library uses for an incoming push, and follows the resulting notification. The
 * message's title, body and navigateToApp extras become the notification and the target of its
 * tap. The tap's intent is replayed through NotificationActivity, and every screen it starts is
 * recorded as class and app_destination, sorted so that start order does not matter.
 */
package com.elmera.app.notifications.push;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import com.elmera.app.notifications.NotificationActivity;
import com.elmera.app.ui.main.MainActivity;
import com.elmera.app.ui.upload.progress.UploadStatusActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Push: a data message handed to the messaging service as the platform delivers it shows a
 * notification; its tap goes through NotificationActivity to the main screen and the message's
 * destination on top of it.
 */
@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {

    @Test
    public void aPushMessageOpensItsDestination() {
        final Application app = RuntimeEnvironment.getApplication();
        // create() runs onCreate, so the service is set up as the system would start it before the
        // message arrives.
        final MonumentMessagingService service = Robolectric.buildService(MonumentMessagingService.class).create().get();
        // The RECEIVE action with top-level extras is how a data message reaches the service, and
        // the extras are the message's key-value pairs.
        final Intent push = new Intent("com.google.android.c2dm.intent.RECEIVE");
        push.putExtra("title", "Uploads");
        push.putExtra("body", "See what was uploaded");
        push.putExtra("navigateToApp", "upload");
        // The notification is checked right after this call, so handling completes within it.
        service.handleIntent(push);

        final List<Notification> shown = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("Uploads", shown.get(0).extras.getString(Notification.EXTRA_TITLE));

        // The content intent must point at NotificationActivity, which decides which screens open.
        final Intent tap = shadowOf(shown.get(0).contentIntent).getSavedIntent();
        assertEquals(NotificationActivity.class.getName(), tap.getComponent().getClassName());
        final NotificationActivity activity = Robolectric.buildActivity(NotificationActivity.class, tap).setup().get();
        final List<String> screens = new ArrayList<>();
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            // A missing app_destination extra is concatenated as the text null, which is how
            // UploadStatusActivity appears below.
            screens.add(next.getComponent().getClassName() + ":" + next.getStringExtra("app_destination"));
        }
        Collections.sort(screens);
        // MainActivity carries the destination upload, and UploadStatusActivity is started
        // alongside it.
        assertEquals(Arrays.asList(MainActivity.class.getName() + ":upload",
                UploadStatusActivity.class.getName() + ":null"), screens);
    }
}
