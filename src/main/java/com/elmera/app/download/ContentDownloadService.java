/*
 * A foreground service that downloads queued content items into the public Downloads folder.
 * start() sends ids and a size type in an Intent. onStartCommand appends one ContentInfo per id to
 * pendingRequests and, if the queue was empty, posts processQueue to a worker HandlerThread.
 * processQueue drains the queue on that thread: it copies an existing local media file when it
 * can, otherwise fetches through the downloaders, writes each file and registers it with
 * DownloadManager. A missing or failing item ends the run with an error notification, while a
 * drained queue ends with a toast and a completion notification; both paths stop the service.
 */
package com.elmera.app.download;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.widget.Toast;

import media.ContentUriUtils;
import util.SortType;

import com.elmera.android.R;
import com.elmera.app.utils.lifecycle.SyncLifecycleManager;
import com.elmera.commons.database.model.Content;
import com.elmera.commons.model.content.ContentTypeHelper;

import app.image.ContentDownloadRequest;
import app.image.ImageDownloaderProvider;
import app.notification.DownloadNotifier;
import app.share2.ContentInfo;
import app.util.MonumentApiClient;
import app.util.FileUtils;
import app.util.ForegroundServiceHelper;
import app.util.ValueObserver;

import io.realm.Realm;

import java.io.File;
import java.util.Objects;
import java.util.concurrent.BlockingDeque;
import java.util.concurrent.LinkedBlockingDeque;

import okio.BufferedSource;

import io.reactivex.observers.DisposableObserver;
import dagger.android.DaggerService;
import logging.Logger;
import crypto.FileEncryptor;
import download.DownloadProgressBus;
import download.DownloadProgressEvent;

public class ContentDownloadService extends DaggerService {
    private static final String TAG = ContentDownloadService.class.getSimpleName();
    /**
     * Status codes for stopWithStatus: DOWNLOAD_DONE takes the completion path, and any other
     * value the error path.
     */
    private static final int DOWNLOAD_ERROR = 1;
    private static final int DOWNLOAD_DONE = 2;
    /**
     * These four fields are filled in through ContentDownloadServiceInjector; onCreate uses
     * notifications right after super.onCreate().
     */
    DownloadNotifier notifications;
    SyncLifecycleManager appForegroundState;
    ImageDownloaderProvider downloadClients;
    MonumentApiClient apiClient;

    private HandlerThread handlerThread;
    private Handler mainHandler;
    private Handler workerHandler;
    /**
     * The main thread appends to this deque in onStartCommand and the worker thread polls it in
     * processQueue; LinkedBlockingDeque supports that concurrent use.
     */
    private final BlockingDeque<ContentInfo> pendingRequests = new LinkedBlockingDeque<>();
    /**
     * Counts every id requested since the service was created and only grows. The number done is
     * totalCount minus what is still queued; for example, a total of 5 with 2 queued reports 3
     * done.
     */
    private int totalCount = 0;

    /**
     * Copies the content of a local media Uri into targetFile and registers it. Any exception is
     * logged and returned as false, so processQueue falls back to a network download.
     */
    private boolean saveFile(File targetFile, Uri uri) {
        try {
            FileUtils.copyUriToFile(this, uri, targetFile);
            addToDownloadManager(targetFile);
            return true;
        } catch (Exception e) {
            Logger.error(e, "Failed to save file %s", targetFile.getAbsolutePath());
            return false;
        }
    }

    /**
     * Runs on the worker thread and drains the queue with one Realm instance, which
     * try-with-resources closes on every exit. The loop checks isEmpty on each pass, so items
     * added while it runs are picked up in the same run.
     */
    private void processQueue() {
        DownloadProgressBus progressBus = DownloadProgressBus.get();
        try (Realm realm = Realm.getDefaultInstance()) {
            DisposableObserver<DownloadProgressEvent> disposable = null;
            while (!this.pendingRequests.isEmpty()) {
                ContentInfo contentInfo = this.pendingRequests.poll();
                int id = contentInfo.getId();
                Content content = realm.where(Content.class).equalTo("id", id).findFirst();
                // An id with no Content row stops the whole run with the error status. Remaining
                // queued items are not tried, and the completion toast is skipped.
                if (content == null) {
                    stopWithStatus(DOWNLOAD_ERROR);
                    return;
                }
                try {
                    String sizeType = contentInfo.getSize();
                    File targetFile = resolveTargetFile(content, sizeType);
                    // A nonzero local media id points to a copy on the device. If its Uri exists
                    // and the copy succeeds, the network download is skipped.
                    if (content.getLocalMediaId() != 0) {
                        Uri localUri = ContentUriUtils.buildUri(content.getLocalMediaId(), content.getType());
                        if (ContentUriUtils.exists(localUri, this) && saveFile(targetFile, localUri)) {
                            if (disposable != null && !disposable.isDisposed()) {
                                disposable.dispose();
                            }
                            continue;
                        }
                    }
                    ContentDownloadRequest request = new ContentDownloadRequest(content, sizeType, 1);
                    // "orig" fetches through the original-image downloader and encrypts the data
                    // with the content's key when one is set. Any other size type uses the
                    // thumbnails downloader and writes the data unencrypted.
                    if ("orig".equals(sizeType)) {
                        BufferedSource src = this.downloadClients.getOriginalImageDownloader().download(request);
                        if (content.getEncryptionKey() != null) {
                            FileEncryptor.writeEncrypted(targetFile, src, content.getEncryptionKey());
                        } else {
                            FileUtils.writeToFile(targetFile, src);
                        }
                    } else {
                        FileUtils.writeToFile(targetFile, this.downloadClients.getThumbnailsImageDownloader().download(request));
                    }
                    disposable = progressBus.subscribe(new ValueObserver<DownloadProgressEvent>() {
                        @Override
                        public void onValue(DownloadProgressEvent data) {
                            notifications.updateProgress(data.getProgress());
                        }
                    });
                    // The current item was already polled off the queue, so it counts as done
                    // here.
                    this.notifications.updateProgressText(this.totalCount, this.totalCount - this.pendingRequests.size());
                    addToDownloadManager(targetFile);
                    if (disposable == null || disposable.isDisposed()) {
                        disposable = null;
                    } else {
                        disposable.dispose();
                        disposable = null;
                    }
                } catch (Exception e) {
                    Logger.error(e, "Failed to download content id=%s", id);
                    stopWithStatus(DOWNLOAD_ERROR);
                    if (disposable == null || disposable.isDisposed()) {
                        return;
                    }
                    disposable.dispose();
                    return;
                } catch (Throwable th) {
                    if (disposable != null && !disposable.isDisposed()) {
                        disposable.dispose();
                    }
                    throw th;
                }
            }
        }
        // The toast is posted to the main-thread handler because this method runs on the worker
        // thread.
        this.mainHandler.post(() -> showCompletedToast());
        stopWithStatus(DOWNLOAD_DONE);
    }

    /**
     * Builds the path in the public Downloads directory from the stored filename. A photo
     * requested at size "fs" whose name does not end in .jpg or .jpeg gets a JPEG extension
     * instead, so IMG_1.png becomes IMG_1.JPEG.
     */
    private File resolveTargetFile(Content content, String sizeType) {
        File downloadDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        String fileName = content.getFilename();
        if (ContentTypeHelper.isPhoto(content.getType()) && sizeType.equals("fs") && !isJpeg(fileName)) {
            String alternativeFileName = this.replaceExtension(fileName, "JPEG");
            return new File(downloadDir, alternativeFileName);
        } else {
            return new File(downloadDir, fileName);
        }
    }

    /**
     * Keeps everything up to and including the last dot. With no dot, lastIndexOf gives -1, the
     * prefix is empty, and the result is only the new extension.
     */
    private String replaceExtension(String fileName, String newExtension) {
        return fileName.substring(0, fileName.lastIndexOf(".") + 1) + newExtension;
    }

    /**
     * The check ignores case, so IMG.JPG counts as a JPEG.
     */
    private boolean isJpeg(String fileName) {
        String lowerCase = fileName.toLowerCase();
        return lowerCase.endsWith(".jpeg") || lowerCase.endsWith(".jpg");
    }

    private void showCompletedToast() {
        if (this.appForegroundState.isAppVisible()) {
            Toast.makeText(this, R.string.download_completed, Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Registers a file already written to disk with the system DownloadManager. The file name is
     * used as both title and description, and the MIME type comes from the name. The file is
     * marked scannable by the media scanner, without its own notification, and registration is
     * skipped if the service is unavailable.
     */
    private void addToDownloadManager(File downloadedFile) {
        DownloadManager dlManager = (DownloadManager) this.getApplicationContext().getSystemService(Context.DOWNLOAD_SERVICE);
        if (dlManager != null) {
            String fileName = downloadedFile.getName();
            String mimeType = SortType.mimeTypeFromFileName(fileName);
            String absolutePath = downloadedFile.getAbsolutePath();
            long length = downloadedFile.length();
            dlManager.addCompletedDownload(fileName, fileName, true, mimeType, absolutePath, length, false);
        }
    }

    /**
     * On error, ids 10002 and 10003 are cancelled before the error notification is shown; 10002 is
     * the id onCreate used for startForeground.
     */
    private void stopWithStatus(int status) {
        if (status == DOWNLOAD_DONE) {
            this.notifications.showCompletedNotification(this.totalCount);
        } else {
            this.notifications.cancelNotification(10002);
            this.notifications.cancelNotification(10003);
            this.notifications.showErrorNotification();
        }
        this.stopSelf();
        this.stopForeground(true);
    }

    /**
     * Entry point for callers. Packs the ids and size type under the extra keys that
     * onStartCommand reads; a null for either makes onStartCommand throw.
     */
    public static void start(Context context, int[] contentIds, String size) {
        Intent serviceIntent = new Intent(context, ContentDownloadService.class);
        serviceIntent.putExtra("content_size", size);
        serviceIntent.putExtra("content_ids", contentIds);
        ForegroundServiceHelper.startForegroundServiceSafely(context, serviceIntent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The channel is created before startForeground posts the progress notification, and
        // notifications 10002 to 10004 are cleared first.
        this.notifications.createNotificationChannel();
        this.notifications.cancelNotification(10002);
        this.notifications.cancelNotification(10003);
        this.notifications.cancelNotification(10004);
        this.startForeground(10002, this.notifications.createProgressNotification(this.totalCount));
        this.mainHandler = new Handler();
        // The worker thread is created once per service instance, and all queue processing is
        // posted to its Looper.
        if (this.handlerThread == null || this.workerHandler == null) {
            this.handlerThread = new HandlerThread(TAG);
            this.handlerThread.start();
            this.workerHandler = new Handler(this.handlerThread.getLooper());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // quit() stops the worker Looper: messages still waiting are dropped, but a processQueue
        // call already running continues.
        if (this.handlerThread != null && this.handlerThread.isAlive()) {
            this.handlerThread.quit();
            this.workerHandler = null;
        }

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        int[] contentIds = intent.getIntArrayExtra("content_ids");
        String sizeType = intent.getStringExtra("content_size");
        Objects.requireNonNull(contentIds);
        Objects.requireNonNull(sizeType);
        // Checked before adding. processQueue is posted only when the queue was empty; otherwise
        // the new items are left to the run that is already draining the queue, and only the
        // progress text is refreshed.
        boolean wereEmpty = this.pendingRequests.isEmpty();
        for (int id : contentIds) {
            this.pendingRequests.addLast(new ContentInfo(id, sizeType));
        }
        this.totalCount += contentIds.length;
        Logger.debug("Total # of contents to download: %s", this.totalCount);
        if (wereEmpty) {
            this.workerHandler.post(() -> processQueue());
            Toast.makeText(this, R.string.download_started, Toast.LENGTH_SHORT).show();
        } else {
            this.notifications.updateProgressText(this.totalCount, this.totalCount - this.pendingRequests.size());
        }
        // START_NOT_STICKY means the system does not recreate the service after killing it.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported, so this returns null.
        return null;
    }
}
