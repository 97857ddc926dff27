/*
 * onCreate puts the service in the foreground with a zero-progress notification and starts a
 * HandlerThread. Each start posts one download task per URL, followed by a finishing task, so the
 * worker runs them in order and finishes after that start's files. total and done add up across
 * starts, and each successful file updates the progress notification. Binding to the service is
 * not supported.
 */
package com.elmera.app.download;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;

import java.io.File;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

import app.notification.FileDownloadNotifier;
import app.util.FileUtils;
import app.util.MonumentApiClient;
import dagger.android.DaggerService;
import logging.Logger;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads the files a device-served screen asks for (the URLs under "ARG_FILES") through the
 * device's HTTP client into the phone's Downloads folder, one at a time on a worker thread, with a
 * progress notification. Its fields are set by DownloadServiceInjector.
 */
public class DownloadService extends DaggerService {
    private static final int NOTIFICATION_ID = 10005;

    public MonumentApiClient store;
    public FileDownloadNotifier fileDownloadNotifier;

    private HandlerThread workerThread;
    private Handler worker;
    private final AtomicInteger total = new AtomicInteger();
    private final AtomicInteger done = new AtomicInteger();
    private boolean failed;

    @Override
    public void onCreate() {
        super.onCreate();
        fileDownloadNotifier.createNotificationChannel();
        // The service goes to the foreground before any work starts, as the platform requires soon
        // after a foreground start.
        startForeground(NOTIFICATION_ID, fileDownloadNotifier.createProgressNotification(0));
        workerThread = new HandlerThread("DownloadService");
        workerThread.start();
        worker = new Handler(workerThread.getLooper());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent, a missing extra or an empty array still ends this start through
        // finishIfIdle, right away on the calling thread.
        final String[] files = intent == null ? null : intent.getStringArrayExtra("ARG_FILES");
        if (files == null || files.length == 0) {
            finishIfIdle(startId);
            return START_NOT_STICKY;
        }
        // Added before any task is posted, so the progress total counts every queued file,
        // including those from earlier starts.
        total.addAndGet(files.length);
        for (String url : Arrays.asList(files)) {
            // Tasks run one at a time on the worker's looper, in the order they were posted.
            worker.post(() -> download(url));
        }
        // Posted after the downloads, so it runs only once they have all finished.
        worker.post(() -> finishIfIdle(startId));
        // Not sticky: if the process dies, the system does not restart the service with a null
        // intent.
        return START_NOT_STICKY;
    }

    private void download(String url) {
        final File target = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                fileName(url));
        target.getParentFile().mkdirs();
        final Request request = new Request.Builder().url(url).build();
        // try-with-resources closes the response, and its body with it, on every path.
        try (Response response = store.getAddressStore().getHttpClient().newCall(request).execute()) {
            final ResponseBody body = response.body();
            // A non-2xx code or a missing body becomes an IOException, so it takes the same catch
            // as a network error.
            if (!response.isSuccessful() || body == null) {
                throw new java.io.IOException("HTTP " + response.code());
            }
            FileUtils.writeToFile(target, body.source());
            // done counts only files that were written successfully.
            fileDownloadNotifier.updateProgressText(total.get(), done.incrementAndGet());
        } catch (Exception e) {
            Logger.error(e, "Failed to download %s", url);
            failed = true;
        }
    }

    private static String fileName(String url) {
        final String segment = Uri.parse(url).getLastPathSegment();
        final String name = segment == null ? null : new File(segment).getName();
        // Example: a last segment that decodes to sub/name.txt is cut to name.txt by getName. A
        // URL with no path segment, or a name of "." or "..", gives "download".
        return name == null || name.isEmpty() || name.equals(".") || name.equals("..") ? "download" : name;
    }

    /**
     * Runs on the worker after the files of a start, so all of them are done: the result
     * notification, then the service stops unless a later start queued more.
     */
    private void finishIfIdle(int startId) {
        // A single failure anywhere shows the error notification instead of the completed one.
        if (failed) {
            fileDownloadNotifier.showErrorNotification();
        } else if (total.get() > 0) {
            fileDownloadNotifier.showCompletedNotification(done.get());
        }
        // stopSelf(startId) stops the service only if no later start has arrived. Otherwise the
        // service keeps running for the tasks that later start queued.
        stopSelf(startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (workerThread != null) {
            // quit discards the tasks still queued, so downloads that have not started are never
            // run.
            workerThread.quit();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
