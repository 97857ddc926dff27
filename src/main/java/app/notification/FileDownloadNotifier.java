/*
 * Shows one file download notification under id 50000. createProgressNotification builds a builder
 * that the update, completed and error methods keep modifying, so every state replaces that same
 * notification. It is not marked ongoing. Every other posting method needs
 * createProgressNotification to have run first, since that is where the shared builder is made.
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

public final class FileDownloadNotifier extends BaseNotification {
    private final Context context;
    private NotificationCompat.Builder progressBuilder;

    public FileDownloadNotifier(Context context) {
        super(context);
        this.context = context;
    }

    public Notification createProgressNotification(int maxItems) {
        PendingIntent pendingIntent = createPendingIntent();

        String channel = context.getString(R.string.channel_name);
        progressBuilder = new NotificationCompat.Builder(context, channel)
                .setContentTitle(context.getText(R.string.downloading))
                .setContentText(context.getString(R.string.generic_two_numbers, 1, maxItems))
                .setProgress(100000, 1, false)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentIntent(pendingIntent);

        // Returned without posting. Later calls post it under id 50000.
        return progressBuilder.build();
    }

    public void updateProgressText(int totalItems, int processedItems) {
        progressBuilder
                .setContentTitle(context.getString(R.string.downloading))
                .setContentText(context.getString(R.string.generic_two_numbers, processedItems, totalItems));

        notify(50000, progressBuilder.build());
    }

    public void updateProgress(int totalItems) {
        // Scales by 1000 against the 100000 maximum: 40 maps to 40000, a bar at 40 percent.
        progressBuilder.setProgress(100000, totalItems * 1000, false);
        notify(50000, progressBuilder.build());
    }

    public void showCompletedNotification(int downloadedNumber) {
        Intent downloadManagerIntent = new Intent(DownloadManager.ACTION_VIEW_DOWNLOADS);
        PendingIntent downloadManagerPendingIntent = PendingIntents.createActivityPendingIntent(context, 0, downloadManagerIntent, 0);

        // Turns the shared builder into the finished state. It sets autoCancel and the downloads
        // view intent, and setProgress(0, 0, false) removes the bar.
        progressBuilder.setContentTitle(context.getText(R.string.download_completed))
                .setContentIntent(downloadManagerPendingIntent)
                .setAutoCancel(true)
                .setTicker(context.getString(R.string.download_completed))
                .setContentText(context.getString(R.string.download_files_completed_title, downloadedNumber))
                .setProgress(0, 0, false);

        // Posting under the progress id replaces the progress notification instead of adding one.
        notify(50000, progressBuilder.build());
    }

    public void showErrorNotification() {
        Intent downloadManagerIntent = new Intent(DownloadManager.ACTION_VIEW_DOWNLOADS);
        PendingIntent downloadManagerPendingIntent = PendingIntents.createActivityPendingIntent(context, 0, downloadManagerIntent, 0);

        // Changes the same builder as the completed state. These settings stay on it for any later
        // call.
        progressBuilder.setContentTitle(context.getText(R.string.generic_error))
                .setContentIntent(downloadManagerPendingIntent)
                .setAutoCancel(true)
                .setTicker(context.getString(R.string.generic_error))
                .setContentText(context.getString(R.string.generic_operation_could_not_be_completed_error))
                .setProgress(0, 0, false);

        notify(50000, progressBuilder.build());
    }

    public void createNotificationChannel() {
        NotificationChannels.createLowImportanceChannel(context,
                R.string.channel_name,
                R.string.channel_description);
    }
}
