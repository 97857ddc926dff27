package ly.img.android.pesdk.backend.model.state;

import java.util.concurrent.atomic.AtomicBoolean;

import ly.img.android.pesdk.backend.model.state.manager.ImglyState;
import ly.img.android.pesdk.utils.ThreadUtils;
import ly.img.android.pesdk.utils.ProgressTracker;

/**
 * A state to share the current export progress/state.
 */
public class ProgressState extends ImglyState {
  private AtomicBoolean exporting = new AtomicBoolean(false);
  private AtomicBoolean finished = new AtomicBoolean(false);
  private AtomicBoolean canceled = new AtomicBoolean(false);
  private ProgressTracker progressTracker = new ProgressTracker();
  private ProgressListener progressListener = null;
  /**
   * Reads the listener into a local first, so clearing it between the null check and the call
   * cannot cause a null dereference.
   */
  private ThreadUtils.MainThreadTask progressNotifier = new ThreadUtils.MainThreadTask() {
    @Override
    public void run() {
      ProgressListener listener = progressListener;
      if (listener != null) {
        listener.onProgress(getProgress());
      }
    }
  };

  /**
   * Call this method to finish the export progress
   */
  public synchronized void finishExport() {
    // Clears the exporting flag and sets the finished flag.
    if (exporting.compareAndSet(true, false)) {
      finished.set(true);
      onKeyChanged("ProgressState.EXPORT_FINISH");
      progressTracker.finish();
    }
  }

  /**
   * Call this method to start the export progress
   */
  public void startExport() {
    // Repeated calls while an export is running do not dispatch the start event again.
    if (exporting.compareAndSet(false, true)) {
      onKeyChanged("ProgressState.EXPORT_START");
    }
  }

  /**
   * Call this to report the progress of a specific task.
   *
   * @param task    The number of the task you want report (start with 0).
   * @param done    The number of units that are done. (Example: bytes written)
   * @param expects The number of units that are expected to be done. (Example: max bytes to write)
   */
  public void reportProgress(int task, long done, long expects) {
    progressTracker.update(task, done, expects);
    onKeyChanged("ProgressState.EXPORT_PROGRESS");

    // The listener is always notified on the main thread, even when progress is reported from a
    // worker thread.
    if (progressListener != null) {
      ThreadUtils.runOnMainThread(progressNotifier);
    }
  }

  /**
   * The current progress from the state has changed
   *
   * @see #reportProgress(int, long, long)
   */
  public float getProgress() {
    return progressTracker.getProgress();
  }

  /**
   * The exporting has started and not finished jet
   */
  public boolean isExporting() {
    return exporting.get();
  }


  /**
   * The exporting has been finished
   */
  public boolean isFinished() {
    return finished.get();
  }

  /**
   * @param task    The number of the task you want report (start with 0).
   * @param done    The number of units that are done. (Example: bytes written)
   * @param expects The number of units that are expected to be done. (Example: max bytes to write)
   * @see #reportProgress(int, long, long)
   */
  public void reportProgressValues(int task, int done, int expects) {
    // Widens the int values to long and forwards them.
    reportProgress(task, done, expects);
  }

  /**
   * Set the progress listener
   */
  public void setProgressListener(ProgressListener listener) {
    progressListener = listener;
  }

  /**
   * A interface to get the progress via a push rather than a pull mechanic.
   * This will also called on the {@link android.os.Looper#getMainLooper()} thread.
   *
   * @see #setProgressListener(ProgressListener)
   */
  public interface ProgressListener {
    /**
     * The progress has been changed
     *
     * @param progress the progress value between 0 and 1
     */
    void onProgress(float progress);
  }
}
