/*
 * Bound Android service that downloads content thumbnails in the background when clients send it
 * Messenger messages. MessageHandler runs on the looper that built the service and turns message
 * codes into calls that start, restart or stop the work, enqueue ids, evict cached images or queue
 * person thumbnails. All Realm access and scheduling happen on a private HandlerThread. Each
 * download runs as a DownloadTask on a ThreadPoolExecutor, and its result comes back through
 * onSelected, which posts it to that thread. Ids sent with message 4 (priority 1) are served from
 * pendingQueue first; when that queue is empty, the Realm-derived pendingIds backlog is downloaded
 * at priority 0. Successes collect in completedIds and are written to Realm in batches, and a stop
 * waits until the in-flight downloads have drained.
 */
package com.elmera.app.sync.image;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;

import app.action.ThumbnailTask;
import app.di.ble.SelectionCallback;
import app.config.UserStatus;
import app.di.factory.RealmCompactManager;
import app.image.ContentDownloadRequest;
import app.image.ImageDownloader;
import app.image.ImageDownloaderProvider;
import app.image.LocalThumbnailDownloader;
import app.image.PersonImageDownloader;
import app.preferences.PreferenceStore;
import app.util.MonumentApiClient;
import app.util.NetworkUtils;
import app.util.ThumbnailDirs;
import com.elmera.commons.database.model.Content;
import com.elmera.commons.database.model.Person;

import logging.Logger;

import io.realm.OrderedCollectionChangeSet;
import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.BlockingDeque;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import dagger.android.DaggerService;

public class ImageDownloadService extends DaggerService implements SelectionCallback {

    /**
     * Also used as the name of the HandlerThread.
     */
    public static final String TAG = ImageDownloadService.class.getSimpleName();

    /**
     * Result code that DownloadTask reports on success; any other value counts as a failure.
     */
    private static final int SUCCESS = 1;

    /**
     * Completed ids are written to Realm once this many accumulate, which limits the number of
     * transactions.
     */
    private static final int BATCH_SIZE = 500;

    /**
     * Package-private so ImageDownloadServiceInjector can assign them.
     */
    PreferenceStore appSettings;
    MonumentApiClient apiClient;
    RealmCompactManager realmCompactManager;
    UserStatus userStatus;
    ImageDownloaderProvider imageSourceFactory;

    /**
     * Created lazily by getDownloadManager and dropped in stopDownloading, so a later start builds
     * a new one.
     */
    private PersonImageDownloader downloadManager;

    /**
     * Ids sent with message 4; pollLast takes the newest first, so the most recent request is
     * served first.
     */
    private final BlockingDeque<Integer> pendingQueue = new LinkedBlockingDeque<>();
    /**
     * Ids submitted to the executor and not yet finished. The main looper reads it in
     * enqueueDownload and requestStop while the handler thread changes it, so it is a
     * copy-on-write list.
     */
    private final List<Integer> activeDownloads = new CopyOnWriteArrayList<>();
    /**
     * Backlog of content ids still needing a thumbnail, in insertion order; an id leaves it only
     * when markCompletedDownloads records it.
     */
    private final Set<Integer> pendingIds = new LinkedHashSet<>();

    /**
     * Connection type from NetworkUtils; downloadImages only allows backlog downloads on type 0
     * when appSettings.isCellularUpload() is set.
     */
    private int networkType;

    private HandlerThread handlerThread;
    private BroadcastReceiver networkReceiver;
    /**
     * Built during field initialization, so Looper.myLooper() is the looper of the thread that
     * creates the service.
     */
    private final MessageHandler messageHandler = new MessageHandler(this);
    private final Messenger messenger = new Messenger(messageHandler);
    private Realm realm;
    /**
     * Held as a field so its change listener stays registered and keeps feeding onContentsChanged.
     */
    private RealmResults<Content> contents;

    private Handler handler;
    private ThreadPoolExecutor downloadExecutor;

    /**
     * Once set, downloadImages submits nothing new, and the last download to finish triggers
     * stopDownloading.
     */
    private boolean stopRequested = false;
    /**
     * The backlog loop skips these ids until the single retry in downloadImages clears the list.
     */
    private final List<Integer> failedIds = new ArrayList<>();
    /**
     * Lets the failed list be cleared and retried only once for the life of this service instance.
     */
    private boolean retryFailed = true;

    /**
     * Successful ids not yet written to Realm; flushCompleted writes them and empties the set.
     */
    private final Set<Integer> completedIds = new HashSet<>(BATCH_SIZE);
    /**
     * Ids queued again while their download was running; when such a download finishes, the
     * removal forces an immediate flush.
     */
    private final Set<Integer> duplicateIds = new HashSet<>();

    /**
     * Clients talk to the service only through messages to this Messenger, which hands them to
     * MessageHandler.
     */
    @Override
    public IBinder onBind(Intent intent) {
        Logger.debug("ImageDownloadService: onBind");
        return messenger.getBinder();
    }

    /**
     * Starts the worker thread first so that handler exists before any message arrives. It records
     * the current connection type as the baseline the receiver compares against.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        Logger.debug("ImageDownloadService: onCreate");
        startHandlerThread();
        networkType =  NetworkUtils.getConnectionType(this);
        networkReceiver = createNetworkReceiver();
        registerReceiver(networkReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
    }

    /**
     * The Realm close is posted before quitSafely, so it still runs on the handler thread as a
     * pending message. shutdownNow then interrupts any running DownloadTask.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.debug("ImageDownloadService: onDestroy");
        unregisterReceiver(networkReceiver);
        if (handler != null) {
            // The realm is confined to the handler thread, so it is closed there.
            handler.post(() -> {
                if (realm != null && !realm.isClosed()) {
                    realm.close();
                    realm = null;
                }
            });
        }
        if (handlerThread != null) {
            handlerThread.quitSafely();
        }
        if (downloadExecutor != null) {
            downloadExecutor.shutdownNow();
        }
    }

    /**
     * Called on an executor thread by DownloadTask; posting keeps all bookkeeping and Realm access
     * on the handler thread.
     */
    @Override
    public void onSelected(ContentDownloadRequest request, int result) {
        handler.post(() -> onDownloadFinished(request, result));
    }

    /**
     * START_STICKY asks the system to recreate the service if it is killed; no work starts here,
     * only through messages.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Logger.debug("ImageDownloadService: onStartCommand, intent=" + intent + ", flags=" + flags + ", startId=" + startId);
        return START_STICKY;
    }

    /**
     * Holds the service weakly so a pending message does not keep it alive; messages that arrive
     * after it is collected are dropped.
     */
    private static final class MessageHandler extends Handler {
        private final WeakReference<ImageDownloadService> serviceRef;

        MessageHandler(ImageDownloadService service) {
            super(Looper.myLooper());
            serviceRef = new WeakReference<>(service);
        }

        @Override
        public void handleMessage(final Message msg) {
            final ImageDownloadService service = serviceRef.get();
            if (service == null) {
                return;
            }
            switch (msg.what) {
                case 1: // start download
                    Logger.debug("ImageDownloadService: START_DOWNLOAD");
                    service.initService();
                    break;
                case 2: // restart download
                    Logger.debug("ImageDownloadService: RESTART_DOWNLOAD");
                    service.restartDownloading();
                    break;
                case 0: // stop download
                    Logger.debug("ImageDownloadService: STOP_DOWNLOAD");
                    service.requestStop();
                    break;
                case 4: // add to queue
                    // arg1 carries the content id for codes 4, 3 and 5.
                    service.enqueueDownload(msg.arg1);
                    break;
                case 3: // clear thumbnails cache
                    service.evictCachedImage(msg.arg1);
                    break;
                case 5: // download person thumbnail
                    Logger.debug("ImageDownloadService: DOWNLOAD_PERSON_THUMBNAIL, id=" + msg.arg1);
                    service.downloadPersonThumbnail(msg.arg1);
                    break;
                default:
                    super.handleMessage(msg);
            }
        }
    }

    /**
     * Clears an earlier stop request and recreates the handler thread if stopDownloading quit it.
     * Realm setup is deferred to that thread because a Realm instance is confined to the thread
     * that opens it.
     */
    private void initService() {
        Logger.debug("ImageDownloadService: init");
        stopRequested = false;
        if (handlerThread == null || !handlerThread.isAlive()) {
            startHandlerThread();
        }
        handler.post(this::openRealmAndStart);
    }

    /**
     * Runs on the handler thread. It builds the executor, opens Realm, runs the ThumbnailTask
     * chosen by the user's error code, loads the backlog, queues missing person images and then
     * starts downloading.
     */
    private void openRealmAndStart() {
        int threads = userStatus.getMaxAttempts();
        downloadExecutor = new ThreadPoolExecutor(
                1, threads, // core, max
                60L, TimeUnit.SECONDS,
                new LinkedBlockingQueue<>()
        );
        // Lets even the single core thread exit after 60 idle seconds.
        downloadExecutor.allowCoreThreadTimeOut(true);

        try {

            // Any Throwable from compaction or from opening the realm aborts setup through
            // stopDownloading, which also stops the service.
            realmCompactManager.compactRealm();
            realm = Realm.getDefaultInstance();

        } catch (Throwable ignored) {

            Logger.error("Failed to open realm");
            stopDownloading();
            return;
        }

        ThumbnailTask.FACTORY
                .create(userStatus.getErrorCode())
                .run(realm);

        // Backlog query: content not yet downloaded, visible and with localMediaId 0, newest
        // taken_at first. downloadImages checks these filters again for each id before submitting
        // it, because rows can change meanwhile.
        contents = realm.where(Content.class).equalTo("isDownloaded", false).equalTo("visible", true).equalTo("localMediaId", 0).sort("taken_at", Sort.DESCENDING).findAll();
        pendingIds.clear();
        for (Content content : contents) {
            pendingIds.add(content.getId());
        }
        Logger.debug("Found " + pendingIds.size() + " items to download");
        // Registered on the handler thread's realm, so change callbacks arrive on that thread.
        contents.addChangeListener(this::onContentsChanged);

        // Person downloads are only queued when at least one person is not yet downloaded.
        if (realm.where(Person.class)
                .equalTo("isDownloaded", false)
                .count() > 0L) {
            getDownloadManager().queueMissingDownloads();
        }
        startDownloads();
    }

    /**
     * Only insertions are handled; deletions and modifications leave pendingIds unchanged. An
     * out-of-range index is logged and skipped: with 3 results, index 5 is ignored.
     */
    private void onContentsChanged(RealmResults<Content> results, OrderedCollectionChangeSet changeSet) {
        int[] insertions = changeSet.getInsertions();
        if (insertions.length > 0) {
            Logger.debug("Insert " + insertions.length + " new items to download");
            for (int index : insertions) {
                if (index < results.size()) {
                    Content content = results.get(index);
                    if (content != null) {
                        pendingIds.add(content.getId());
                    }
                } else {
                    Logger.warn("Wrong index " + index + " for collection with size " + results.size());
                }
            }
            // Starts a pass only when nothing is in flight; otherwise the next onDownloadFinished
            // picks up the new ids.
            if (activeDownloads.isEmpty() && userStatus.isVerified()) {
                handler.post(this::downloadImages);
            }
        }
    }

    /**
     * Order matters: completed ids are flushed while the realm is still open. Then the person
     * downloader, thread, realm and executor are torn down, download_stopped is broadcast and the
     * service stops itself.
     */
    private void stopDownloading() {
        Logger.debug("Stop downloading");
        if (!completedIds.isEmpty()) {
            flushCompleted();
        }
        if (downloadManager != null) {
            downloadManager.stop(); // stop person downloader
            downloadManager = null;
        }
        if (handlerThread != null) {
            // quit drops pending messages, so queued download passes and retries are discarded;
            // initService starts a new thread later.
            handlerThread.quit();
        }
        if (realm != null && !realm.isClosed()) {
            realm.close();
            realm = null;
        }
        if (downloadExecutor != null) {
            downloadExecutor.shutdownNow();
        }
        broadcastStopped();
        boolean result = stopSelfResult(-1);
        Logger.debug("Stop " + TAG + " result: " + result);
    }

    /**
     * Called from the main looper. With downloads in flight the stop is deferred;
     * onDownloadFinished calls stopDownloading once the last one completes.
     */
    private void requestStop() {
        stopRequested = true;
        if (activeDownloads.isEmpty()) {
            handler.post(this::stopDownloading);
        }
    }

    /**
     * Runs on the handler thread via onSelected. A success is flushed at once for a priority 1
     * request, for a duplicate id or when isBatchReady; otherwise it waits in completedIds. After
     * that the slot is freed, and the next pass starts or, once stopped and drained, the service
     * stops.
     */
    private void onDownloadFinished(ContentDownloadRequest request, int result) {
        int id = request.getContentId();
        int priority = request.getPriority();
        Logger.debug("Download finished: " + id + ", result=" + result + ", priority=" + priority);
        if (result == SUCCESS) {
            completedIds.add(id);
            if (priority == 1 || duplicateIds.remove(id) || isBatchReady()) {
                flushCompleted();
            }
        } else {
            failedIds.add(id);
        }
        // The Integer cast selects remove(Object); remove(int) would treat the id as an index.
        activeDownloads.remove((Integer) id); // remove from active downloads
        Logger.debug("Download queue size=%s", activeDownloads.size());
        if (!stopRequested) {
            downloadImages();
        } else {
            if (activeDownloads.isEmpty()) {
                stopDownloading();
            }
        }
    }

    /**
     * Needs the realm open on the handler thread; all completed ids are marked in one transaction,
     * which also removes them from pendingIds.
     */
    private void flushCompleted() {
        realm.executeTransaction(this::markCompletedDownloads);
        Logger.debug("Inserted downloaded content thumbnails: " + completedIds.size() + " items");
        completedIds.clear();
        if (pendingIds.isEmpty()) {
            Logger.debug("All thumbnails have been downloaded successfully");
        }
    }

    /**
     * Ids whose row no longer exists are still removed from pendingIds, so the backlog loop stops
     * revisiting them.
     */
    private void markCompletedDownloads(Realm realmInstance) {
        for (Integer id : completedIds) {
            Content content = realmInstance.where(Content.class).equalTo("id", id).findFirst();
            if (content != null) {
                content.setLocalMediaId(0L);
                content.setDownloaded(true);
                content.setDownloadedAt(System.currentTimeMillis());
            }
            pendingIds.remove(id);
        }
    }

    private void broadcastStopped() {
        Intent intent = new Intent();
        intent.setAction("download_stopped");
        sendBroadcast(intent);
    }

    /**
     * Called from the main looper for message 2 and from the network receiver; queues a fresh pass
     * on the handler thread.
     */
    private void restartDownloading() {
        Logger.debug("ImageDownloadService: restartDownloading");
        handler.removeCallbacks(this::downloadImages);
        handler.post(this::downloadImages);
    }

    /**
     * getLooper blocks until the new thread has prepared its looper, so handler is usable as soon
     * as this returns.
     */
    private void startHandlerThread() {
        handlerThread = new HandlerThread(TAG);
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
        Logger.debug("Start new HandlerThread: %s", TAG);
    }

    /**
     * Evaluated in onDownloadFinished before the finished id leaves activeDownloads. With 3 in
     * flight, the size is 3 and nothing flushes; when only the finishing id remains, the size is 1
     * and the partial batch is written.
     */
    private boolean isBatchReady() {
        // A batch is ready at exactly 500 completed items, or when the finishing download is the
        // last one still in flight, so a partial batch is written once the loop runs dry.
        return completedIds.size() == BATCH_SIZE || activeDownloads.size() <= 1;
    }

    /**
     * Called from the main looper for message 4. A pass is scheduled only when a slot is free;
     * otherwise the next finished download drains the queue.
     */
    private void enqueueDownload(int contentId) {
        Logger.debug("Add to queue: %s", contentId);
        pendingQueue.addLast(contentId);
        if (hasCapacity()) {
            if (handlerThread.isAlive()) {
                handler.post(this::downloadImages);
            } else {
                Logger.warn("ImageDownloadService: handlerThread is dead");
            }
        }
    }

    /**
     * While disconnected it posts itself again every 300 ms; once connected it refreshes the API
     * address before the first pass.
     */
    private void startDownloads() {
        if (isDisconnected()) {
            handler.postDelayed(this::startDownloads, 300);
            return;
        }
        apiClient.updateAddressIfChanged();
        downloadImages();
    }

    /**
     * Runs on the handler thread. It checks, in order, connectivity, an open realm, a stop
     * request, a free slot and a live executor. Queued requests take precedence, and the backlog
     * is only read when the queue is empty and the user is verified.
     */
    private void downloadImages() {
        if (isDisconnected()) {
            // if there is no connection do not start download
            Logger.debug("downloadImages: not connected");
            // Goes back through startDownloads so the address refresh also runs when the
            // connection returns.
            handler.postDelayed(this::startDownloads, 300);
            return;
        }
        if (realm == null || realm.isClosed()) {
            Logger.debug("downloadImages: realm closed");
            return;
        }
        if (stopRequested) {
            Logger.debug("downloadImages: needToStop is true");
            return;
        }
        if (!hasCapacity()) {
            Logger.debug("downloadImages: pool is not ready");
            return;
        }
        if (downloadExecutor.isShutdown()) {
            Logger.debug("downloadImages: executor is shutdown");
            return;
        }
        Logger.debug("Queue size=" + pendingQueue.size() + ", download queue size=" + activeDownloads.size());
        if (!pendingQueue.isEmpty()) {
            while (hasCapacity() && !pendingQueue.isEmpty()) {
                Integer id = pendingQueue.pollLast();
                // A queued id that finished but is not yet in Realm is flushed so it is marked
                // now, rather than downloaded again.
                if (completedIds.contains(id)) {
                    flushCompleted();
                }
                else {

                    // Unlike the backlog query, this does not filter on localMediaId, so queued
                    // content with a local media id is submitted and gets the local downloader.
                    Content content = realm.where(Content.class)
                            .equalTo("id", id)
                            .equalTo("isDownloaded", false)
                            .equalTo("visible", true)
                            .findFirst();
                    if (content == null) {
                        Logger.debug("Image is downloaded already: %s", id);
                        continue;
                    }
                    // The id is already in flight; marking it as a duplicate makes its completion
                    // flush at once instead of waiting for a batch.
                    if (activeDownloads.contains(id)) {
                        duplicateIds.add(id);
                        Logger.debug("Image is being downloaded: %s", id);
                        continue;
                    } else {
                        activeDownloads.add(id);
                    }
                    Logger.debug("Download image: %s", id);
                    submitDownload(content, 1);

                }

            }
        }
        else if (userStatus.isVerified()) {

            Logger.debug("downloadImages: queue is empty, contents size=%s", pendingIds.size());
            boolean active = false;
            // network type 0 needs cellular downloads to be allowed
            if (networkType != 0 || appSettings.isCellularUpload()) {
                // Walks pendingIds in insertion order: the initial query's newest-first order,
                // followed by ids added by the change listener.
                for (Integer id : pendingIds) {
                    if (downloadExecutor.isShutdown()) {
                        break;
                    }
                    // Failed ids wait for the single retry; completed but unflushed ids need no
                    // second download.
                    if (failedIds.contains(id) || activeDownloads.contains(id) || completedIds.contains(id)) {
                        continue;
                    }
                    Content content = realm.where(Content.class)
                            .equalTo("id", id)
                            .equalTo("isDownloaded", false)
                            .equalTo("visible", true)
                            .equalTo("localMediaId", 0)
                            .findFirst();
                    if (content == null) {
                        Logger.debug("Image is downloaded already: %s", id);
                        continue;
                    }
                    activeDownloads.add(id);
                    submitDownload(content, 0);
                    active = true;
                    // Stops as soon as no slot is free, leaving the rest of the backlog for the
                    // next onDownloadFinished.
                    if (!hasCapacity()) {
                        break;
                    }
                }

            } else {
                Logger.debug("Cannot download in cellular network");
                return;
            }

            // If this pass submitted nothing but failures exist, the list is cleared once so those
            // ids become eligible again. retryFailed then stays false, so later failures are never
            // retried by this instance.
            if (!active && !failedIds.isEmpty() && retryFailed) {
                Logger.debug("Trying failed content, size=%s", failedIds.size());
                retryFailed = false;
                failedIds.clear();

                // retry failed
                handler.post(this::downloadImages);

            }
        }
    }

    /**
     * Only primitive values are copied from the Realm object here, so the executor thread receives
     * no Realm object. A non-zero local media id wraps the thumbnails downloader in
     * LocalThumbnailDownloader.
     */
    private void submitDownload(Content content, int priority) {
        ContentDownloadRequest request = new ContentDownloadRequest(content.getId(), "tn", priority, content.isEdited(), content.getLocalMediaId(), null);
        ImageDownloader source = request.getLocalMediaId() != 0 ?
                new LocalThumbnailDownloader(this, imageSourceFactory.getThumbnailsImageDownloader()) : imageSourceFactory.getThumbnailsImageDownloader();
        downloadExecutor.submit(new DownloadTask(source, request, this));
    }

    private PersonImageDownloader getDownloadManager() {
        if (downloadManager == null) {
            downloadManager = new PersonImageDownloader(imageSourceFactory, apiClient);
        }
        return downloadManager;
    }

    private boolean isDisconnected() {
        return !apiClient.isConnected();
    }

    /**
     * With getMaxAttempts() of 3, sizes 0 through 3 report capacity and size 4 does not.
     */
    private boolean hasCapacity() {
        return activeDownloads.size() <= userStatus.getMaxAttempts();
    }

    private void evictCachedImage(int id) {
        ThumbnailDirs.getInstance().setDirs(id);
    }

    /**
     * Person thumbnails go through the person downloader and are not tracked in activeDownloads.
     */
    private void downloadPersonThumbnail(int id) {
        getDownloadManager().queuePersonDownload(id);
    }

    /**
     * Only an actual change of type restarts downloads, so repeated broadcasts with the same type
     * are ignored. The stored type also decides the cellular check in downloadImages.
     */
    private BroadcastReceiver createNetworkReceiver() {
        return new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                int connectionType =  NetworkUtils.getConnectionType(context);
                if (networkType != connectionType) {
                    Logger.debug("Network type has been changed to: %s", connectionType);
                    networkType = connectionType;
                    restartDownloading();
                }
            }
        };
    }

}
