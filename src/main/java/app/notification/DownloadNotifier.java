/*
 * Posts download notifications on the channel named by R.string.channel_name. An ongoing progress
 * notification keeps its builder, which the update methods change in place. Completed and error
 * states are separate notifications that open the system downloads view.
 * createProgressNotification must run before either update method, because it creates the shared
 * builder they modify. createNotificationChannel sets up the channel with low importance.
 */
package app.notification;

import android.app.DownloadManager;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import com.elmera.android.R;

import app.util.NotificationChannels;
import app.util.PendingIntents;

public final class DownloadNotifier extends BaseNotification {
    private final Context context;
    /**
     * Created by createProgressNotification and reused by the update methods. It is null until
     * then.
     */
    private NotificationCompat.Builder progressBuilder;

    public DownloadNotifier(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Returns the built notification without posting it.
     */
    public Notification createProgressNotification(int maxItems) {
        PendingIntent pendingIntent = createPendingIntent();

        String channel = context.getString(R.string.channel_name);
        progressBuilder = new NotificationCompat.Builder(context, channel)
                .setOngoing(true)
                .setContentTitle(context.getText(R.string.downloading))
                .setContentText(context.getString(R.string.generic_two_numbers, 1, maxItems))
                .setProgress(100000, 1, false)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentIntent(pendingIntent);

        return progressBuilder.build();
    }

    public void updateProgressText(int totalItems, int processedItems) {
        progressBuilder
                .setContentTitle(context.getString(R.string.downloading))
                .setContentText(context.getString(R.string.generic_two_numbers, processedItems, totalItems));

        // Every progress update reuses id 10002, so each one replaces the previous progress
        // notification.
        notify(10002, progressBuilder.build());
    }

    public void updateProgress(int totalItems) {
        // Scales by 1000 against the 100000 maximum, so the argument acts as a percentage: 25
        // gives 25000, a quarter bar, and 100 fills it.
        progressBuilder.setProgress(100000, totalItems * 1000, false);
        notify(10002, progressBuilder.build());
    }

    public void showCompletedNotification(int downloadedNumber) {
        // Tapping opens the system downloads list. autoCancel below removes the notification on
        // tap.
        Intent downloadManagerIntent = new Intent(DownloadManager.ACTION_VIEW_DOWNLOADS);
        PendingIntent downloadManagerPendingIntent = PendingIntents.createActivityPendingIntent(context, 0, downloadManagerIntent, 0);

        String channel = context.getString(R.string.channel_name);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channel)
                .setContentTitle(context.getText(R.string.download_completed))
                .setSmallIcon(R.drawable.ic_notification)
                .setAutoCancel(true)
                .setContentIntent(downloadManagerPendingIntent)
                .setTicker(context.getString(R.string.download_completed_title, downloadedNumber))
                .setContentText(context.getString(R.string.download_completed_title, downloadedNumber));

        // Posted under 10003, apart from the progress id 10002, so it does not replace the
        // progress notification.
        notify(10003, builder.build());
    }

    public void showErrorNotification() {
        Intent downloadManagerIntent = new Intent(DownloadManager.ACTION_VIEW_DOWNLOADS);
        PendingIntent downloadManagerPendingIntent = PendingIntents.createActivityPendingIntent(context, 0, downloadManagerIntent, 0);

        String channel = context.getString(R.string.channel_name);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channel)
                .setContentTitle(context.getText(R.string.generic_error))
                .setSmallIcon(R.drawable.ic_notification)
                .setAutoCancel(true)
                .setContentIntent(downloadManagerPendingIntent)
                .setTicker(context.getString(R.string.generic_operation_could_not_be_completed_error))
                .setContentText(context.getString(R.string.generic_operation_could_not_be_completed_error));

        // Id 10004 keeps the error apart from both the progress and the completed notifications.
        notify(10004, builder.build());
    }

    public void createNotificationChannel() {
        NotificationChannels.createLowImportanceChannel(context,
                R.string.channel_name,
                R.string.channel_description);
    }
}
