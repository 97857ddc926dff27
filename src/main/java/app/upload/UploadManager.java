/*
 * Runs queued content uploads on its own handler thread, which also owns a Realm instance, while a
 * pool of three worker threads performs the transfers. start() creates the thread and posts
 * processQueue, which checks connectivity and settings, hands items with status 1 or 4 to workers
 * and retries every five seconds while an error persists. Workers report back through the
 * UploadListener methods: progress is handled on the caller's thread, but finished results are
 * posted to the handler thread, which saves them to Realm and stops once no uploads are running.
 * Stopping takes two steps: stopThread resets shared status, then a last posted message tears down
 * the executor, Realm and thread and notifies listeners.
 */
package app.upload;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;

import app.config.UserStatus;
import app.preferences.PreferenceStore;
import app.upload.data.ContentUpload;
import app.upload.data.ContentUploadRepository;
import app.upload2.UploadStatusViewModel;
import app.util.MonumentApiClient;
import app.util.NetworkUtils;

import media.ContentUriUtils;

import com.elmera.android.R;
import com.elmera.commons.database.model.Content;
import com.elmera.commons.database.model.LocalContent;

import connection.ConnectionManagerProvider;

import logging.Logger;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The manager responsible for uploading content files on upload queue. It creates the separate
 * HanderThread where all the upload operations are done and can run only one operation in time
 * (upload or cancel uploading).
 */
public class UploadManager implements UploadListener {

  private final Context context;
  private final PreferenceStore preferences;
  private final MonumentApiClient apiClient;
  private final ConnectionManagerProvider connectionManagerProvider;
  private final ContentUploadRepository queue;
  private final UploadStatusViewModel uploadStatus;
  private final UserStatus userStatus;
  /**
   * running guards the start in start(); stopping makes stopThread run once until stopThreadLoop
   * clears both flags.
   */
  private final AtomicBoolean running = new AtomicBoolean(false);
  private final AtomicBoolean stopping = new AtomicBoolean(false);
  /**
   * Successful uploads in the current run; start() resets it, handleUploadResult on the handler
   * thread increments it, and completion listeners receive it.
   */
  private final AtomicInteger uploadedCount = new AtomicInteger(0);
  /**
   * Latest progress of each dispatched item, keyed by upload id; averageProgress() reads it and
   * stopThread clears it.
   */
  private final Map<Long, Integer> progressByContent = new ConcurrentHashMap<>();

  /**
   * Copy-on-write lists let listeners be added or removed from any thread while a callback loop
   * iterates; stopThreadLoop empties both, so clients must register again for each run.
   */
  private final List<UploadCompletionListener> completionListeners = new CopyOnWriteArrayList<>();
  private final List<UploadProgressListener> progressListeners = new CopyOnWriteArrayList<>();
  private HandlerThread uploadThread;
  /**
   * Set when the error path seeded totalFiles from the queue count, so the next error-free
   * processQueue recomputes the total from scratch instead of adding to it.
   */
  private boolean totalFilesFromErrorPath;
  /**
   * Created by processQueue when needed, and shut down and nulled on connection errors and on
   * teardown.
   */
  private ExecutorService uploadExecutor;
  private Handler handler;
  /**
   * Opened and closed on the upload thread, where handleUploadResult also uses it, because a Realm
   * instance may only be used on the thread that opened it.
   */
  private Realm realm;

  /**
   * Package-private; instances are built through UploadManager_Factory.
   */
  UploadManager(Context context,
                PreferenceStore preferences,
                MonumentApiClient apiClient,
                ConnectionManagerProvider connectionManagerProvider,
                ContentUploadRepository queue,
                UploadStatusViewModel uploadStatus,
                UserStatus userStatus) {

    this.context = context;
    this.preferences = preferences;
    this.apiClient = apiClient;
    this.connectionManagerProvider = connectionManagerProvider;
    this.queue = queue;
    this.uploadStatus = uploadStatus;
    this.userStatus = userStatus;
  }

  // Open the Realm in the upload thread
  private void openRealm() {
    // Runs as the first message on the new upload thread, so Realm is ready before any
    // processQueue or result handling posted after it.
    realm = Realm.getDefaultInstance();
  }

  // Start the upload process in the upload thread
  public void start() {
    Logger.d("Start UploadManager");

    // Only the first call since the last teardown resets the status model and creates the thread;
    // a repeat call just queues another processQueue pass on the existing handler.
    if (running.getAndSet(true) == false) {
      uploadedCount.set(0);
      uploadStatus.getUploading().set(true);
      uploadStatus.getTotalFiles().set(0);
      uploadStatus.getTotalProgress().set(0);
      uploadStatus.updateProgress(0);
      uploadStatus.getTitle()
          .set(context.getString(R.string.photos_upload_progress_bar_uploading_contents_from_phone));

      uploadThread = new HandlerThread("UploadManager");
      uploadThread.start();
      handler = new Handler(uploadThread.getLooper());

      Logger.d("Start a new thread, id=%s", uploadThread.getThreadId());

      handler.post(() -> openRealm());
    } else {
      Logger.d("UploadManager is run already");
    }

    // Posted on both branches, so calling start() again while running picks up items added to the
    // queue since the last pass.
    handler.post(() -> processQueue());
  }

  /**
   * Stop the upload process started with {@link #start()}.
   */
  public void stop() {
    // Callable from any thread; stopThread posts the actual teardown onto the upload thread.
    stopThread(false);
  }

  /**
   * Cancels the upload process started with {@link #start()}.
   */
  public void cancel() {
    // A null handler means start() was never called; otherwise the queue is cleared on the upload
    // thread, after any pass already posted.
    if (handler == null) {
      Logger.d("Uploading is cancelled already");
    } else {
      handler.post(() -> cancelUploads());
    }
  }

  private void stopThread(boolean uploadsCancelled) {
    Logger.d("Stop UploadManager, cancelled=%s", uploadsCancelled);

    // A second stop while teardown is pending only logs state, so stopThreadLoop is posted once
    // per run.
    if (stopping.getAndSet(true) == true) {
      Logger.d("UploadManager is stopping");
      dumpState();
      return;
    }

    // Drops queued retries and results so nothing posted earlier runs before the teardown message
    // posted below.
    handler.removeCallbacksAndMessages(null);

    uploadStatus.getUploading().set(false);
    uploadStatus.getTotalProgress().set(0);

    // An upload time of 0 marks a run that uploaded nothing; otherwise it records when this run
    // ended.
    if (uploadedCount.get() == 0) {
      uploadStatus.getUploadTime().set(0L);
    } else {
      uploadStatus.getUploadTime().set(System.currentTimeMillis());
    }

    Logger.d("Uploaded " + uploadedCount.get() + " files");

    progressByContent.clear();

    handler.post(() -> stopThreadLoop(uploadsCancelled));
  }

  /**
   * Runs on the upload thread, first from start() and then every five seconds while getUploadError
   * reports a problem.
   */
  private void processQueue() {
    int uploadError = getUploadError();
    uploadStatus.getStatus().set(uploadError);

    if (uploadError == 0) {
      List<ContentUpload> newUploads = queue.getUploadsByStatus(1);
      // Status 4 is what handleUploadResult gives running items when it marks them failed, so both
      // groups are sent again here.
      List<ContentUpload> failedUploads = queue.getUploadsByStatus(4);

      // A fresh run, or one whose total was only the error path's fallback, counts new and failed
      // items; a later pass adds only new items, because failed ones are taken to be in the total
      // already.
      int totalFiles =
          uploadStatus.getTotalFiles().get() == 0 || totalFilesFromErrorPath
              ? (newUploads.size() + failedUploads.size())
              : (uploadStatus.getTotalFiles().get() + newUploads.size());
      totalFilesFromErrorPath = false;

      // Example: a fresh run with 3 new and 2 failed items gives 5; a later pass that finds 1 new
      // item gives 6.
      uploadStatus.getTotalFiles().set(totalFiles);
      uploadStatus.updateProgress(uploadedCount.get());

      Logger.d("Add to upload queue " + newUploads.size() + " new files");
      Logger.d("Add to upload queue " + failedUploads.size() + " failed files");

      uploadStatus.getTitle()
          .set(context.getString(R.string.photos_upload_progress_bar_uploading_contents_from_phone));

      List<ContentUpload> pendingUploads = new ArrayList<>();
      pendingUploads.addAll(newUploads);
      pendingUploads.addAll(failedUploads);

      // With no executor and nothing pending the run ends here; when an executor already exists,
      // an empty pass leaves the workers in flight to finish and report.
      if (uploadExecutor == null) {
        if (pendingUploads.isEmpty()) {
          Logger.d("There are no files to upload");
          stop();
          return;
        }

        // Create a pool of thread
        uploadExecutor = Executors.newFixedThreadPool(3);
      }

      for (ContentUpload upload : pendingUploads) {
        // Stops dispatching if running has been cleared or the executor was shut down; items not
        // reached keep their stored status for a later pass.
        if (isRunning() && uploadExecutor != null && !uploadExecutor.isShutdown()) {
          // Create an upload worker and run it in the executor,
          // the code inside the worker will be run in the separate thread
          // and complete asynchronously.
          uploadExecutor.execute(new ContentUploadTask(context, apiClient, upload, queue, this));

          // Update DB to reflect a queue change
          upload.setProgress(0);
          // Status 2 marks the item as dispatched; on an error handleUploadResult moves every such
          // item to status 4.
          upload.setStatus(2);

          queue.updateUpload(upload);

          // Seeding 0 makes the average count the item before its first report: with four items
          // and one at 80, the average is 20.
          progressByContent.put(upload.getId(), 0);
        } else {
          Logger.d("Uploading is interrupted");
          return;
        }
      }
    } else {
      int errorMessageRes = getErrorMessageRes(uploadError);
      Logger.d("Upload manager state: code=%s, %s", uploadError, context.getString(errorMessageRes));

      // Error 1 comes from the API client not being connected, so the connection is rebuilt before
      // the retry.
      if (uploadError == 1) {
        connectionManagerProvider.getConnectionManager().invalidateConnection();
        connectionManagerProvider.getConnectionManager().establishConnection();
      }

      // Clearing pending messages first keeps exactly one retry scheduled even when several passes
      // fail in a row.
      handler.removeCallbacksAndMessages(null);
      handler.postDelayed(() -> processQueue(), 5 * 1000);

      uploadStatus.getTitle().set(context.getString(errorMessageRes));

      // With no total yet, the count of status-1 items sizes the progress display while waiting
      // for the error to clear.
      if (uploadStatus.getTotalFiles().get() == 0) {
        uploadStatus.getTotalFiles().set(queue.countByStatus(1));
        totalFilesFromErrorPath = true;
        uploadStatus.updateProgress(0);
      }

      int filesLeft = uploadStatus.getFilesLeft().get();
      for (UploadProgressListener listener : progressListeners) {
        listener.onStatusChanged(errorMessageRes, filesLeft);
      }
    }
  }

  private int getErrorMessageRes(int error) {
    // Maps each nonzero code from getUploadError to its message; processQueue never passes 0, and
    // any other value throws.
    switch (error) {
      case 4:
        return R.string.generic_usb_drive_required_title;
      case 1:
        return R.string.generic_monument_connection_error;
      case 2:
        return R.string.upload_manager_no_internet;
      case 3:
        return R.string.upload_manager_cellular_photo_upload_warning;
    }

    throw new IllegalStateException("Unknown upload manager error state: " + error);
  }

  /**
   * Integer mean of the tracked values, 0 when none; for example 40 and 71 give 111 / 2 = 55, the
   * fraction dropped.
   */
  private synchronized int averageProgress() {
    Collection<Integer> values = progressByContent.values();

    if (values.isEmpty()) {
      return 0;
    }

    int sum = 0;
    for (Integer value : values) {
      sum += value;
    }

    return sum / values.size();
  }

  /**
   * Checks run in order and the first failure wins: no network gives 2, API client not connected
   * 1, upload unavailable with an inactive user 4, no Wi-Fi with cellular upload off 3, otherwise
   * 0. Being offline with cellular upload off returns 2, not 3.
   */
  private int getUploadError() {
    if (!NetworkUtils.isNetworkAvailable(context)) {
      return 2;
    }

    if (!apiClient.isConnected()) {
      return 1;
    }

    if (!preferences.isUploadAvailable() && !userStatus.isActive()) {
      return 4;
    }

    if (!NetworkUtils.isWifiConnected(context) && !preferences.isCellularUpload()) {
      return 3;
    }

    return 0;
  }

  private void cancelUploads() {
    Logger.d("Cancel uploading, state=%s", getUploadError());

    // Every queued item is deleted before stopping, and completion listeners receive interrupted
    // as true.
    queue.deleteAll();

    stopThread(true);
  }

  private void stopThreadLoop(boolean uploadsCancelled) {
    // Runs on the upload thread as the last message before its looper quits.
    Logger.d("Stop the thread, id=%s", uploadThread.getThreadId());

    if (uploadExecutor != null) {
      // shutdownNow interrupts workers still uploading; results arriving after uploadThread is
      // cleared are dropped by onUploadFinished.
      uploadExecutor.shutdownNow();
      uploadExecutor = null;
    }

    if (realm != null) {
      realm.close();
      realm = null;
    }

    uploadThread.quit();
    uploadThread = null;

    // Listeners get the number uploaded in this run and whether the run ended through cancel().
    for (UploadCompletionListener listener : completionListeners) {
      listener.onUploadsCompleted(uploadedCount.get(), uploadsCancelled);
    }

    completionListeners.clear();
    progressListeners.clear();

    // The flags are cleared last so a new start() cannot begin until teardown is complete.
    running.set(false);
    stopping.set(false);
  }

  /** Called by one of {@link ContentUploadTask} when its progress is changed.  */
  @Override
  public void onItemProgress(ContentUpload item) {
    // Runs on the reporting task's thread; the concurrent map and the synchronized average let
    // several workers report at once.
    progressByContent.put(item.getId(), item.getProgress());

    int progress = averageProgress();

    uploadStatus.getTotalProgress().set(progress);

    for (UploadProgressListener listener : progressListeners) {
      // The second argument is the one-based number of the file in progress: with 2 files already
      // done it reports 3.
      listener.onProgressUpdated(uploadStatus.getTotalFiles().get(), uploadedCount.get() + 1, progress);
    }
  }

  /**
   * Called by one of {@link ContentUploadTask} to publish the media URI of an item.
   */
  @Override
  public void onItemUriAvailable(ContentUpload item) {
    Uri uri = ContentUriUtils.buildUri(item.getId(), item.getType());

    uploadStatus.setMediaUri(uri);
  }

  /** Called by one of {@link ContentUploadTask} when the uploading a file is finished. */
  @Override
  public void onUploadFinished(ContentUploadResult result) {
    HandlerThread thread = uploadThread;
    // A result arriving after teardown has no thread to run on, so it is logged and dropped.
    if (thread == null || !thread.isAlive()) {
      Logger.w("Upload is finished but the handler thread is dead already: %s", result);
      return;
    }

    // Posting to the upload thread orders results with processQueue passes and keeps Realm use on
    // its own thread.
    handler.post(() -> handleUploadResult(result));
  }

  private void handleUploadResult(ContentUploadResult result) {
    ContentUpload upload = result.getContentUpload();

    // A result that was not uploaded changes no item here; it only leads to the running and error
    // checks below.
    if (result.isUploaded()) {
      int uploaded = uploadedCount.incrementAndGet();
      uploadStatus.updateProgress(uploaded);

      com.google.gson.JsonObject contentJson = result.getContentJsonBody();
      LocalContent content = new LocalContent(
          upload.getId(),
          upload.getName(),
          upload.getSize(),
          upload.getBucketId()
      );
      // The local record takes status 2 and the server's content id, or zero when the result
      // carries none.
      content.setStatus(2);
      content.setContentId(result.getContentIdOrZero());
      realm.executeTransaction(r -> saveContentToDatabase(content, contentJson, r));
      // Out of the running statuses only once its result is handled, so no later result is dropped.
      upload.setStatus(5);
      queue.updateUpload(upload);
    }

    // Once no item remains running the run ends, whether or not the last result succeeded.
    if (!queue.hasRunningUploads()) {
      Logger.d("Upload is completed");
      stop();
      return;
    }

    int uploadError = getUploadError();
    if (uploadError != 0) {
      // On an error every item still at status 2 is set to 4 with progress 100, so the retried
      // processQueue sends it again.
      int countUpdated =
          queue.setStatusAndProgress(
              2,
              4,
              100);
      Logger.d("Set upload status to FAILED for %s items", countUpdated);

      handler.removeCallbacksAndMessages(null);
      handler.postDelayed(() -> processQueue(), 5 * 1000);

      // No need to keep this executor alive if there is
      // no connection since the executor will be recreated later with the new thread pool.
      if (uploadExecutor != null) {
        uploadExecutor.shutdownNow();
        uploadExecutor = null;
      }
    }
  }

  private static void saveContentToDatabase(LocalContent content, com.google.gson.JsonObject contentJson, Realm r) {
    // Saves the local record, then, when the server returned a JSON body, creates or updates the
    // matching Content object from it, all inside the caller's transaction.
    r.insertOrUpdate(content);

    if (contentJson != null) {
      r.createOrUpdateObjectFromJson(Content.class, contentJson.toString());
    }
  }

  public boolean isRunning() {
    return running.get();
  }

  public boolean isStopping() {
    return stopping.get();
  }

  public void addProgressListener(UploadProgressListener listener) {
    progressListeners.add(listener);
  }

  public void removeProgressListener(UploadProgressListener listener) {
    progressListeners.remove(listener);
  }

  public void addCompletionListener(UploadCompletionListener listener) {
    completionListeners.add(listener);
  }

  public void removeCompletionListener(UploadCompletionListener listener) {
    completionListeners.remove(listener);
  }

  /**
   * Logs the status model, both flags, the uploaded count and thread liveness; stopThread calls it
   * when a second stop arrives.
   */
  public void dumpState() {
    uploadStatus.logState();

    Logger.d("UploadManager (isRunning=" + isRunning() + ", isStopping=" + isStopping() + ", uploadedFilesCount=" + uploadedCount.get() + ")");

    if (handler == null) {
      Logger.d("Handler is null");
    }

    if (uploadThread != null) {
      Logger.d("Thread id=" + uploadThread.getThreadId() + ", isAlive=" + uploadThread.isAlive());
      Logger.d(uploadThread.toString());
    } else {
      Logger.d("Thread is null");
    }
  }
}
