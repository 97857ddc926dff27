package app.upload;

/**
 * The interface to notify UploadManager clients about changes with uploads.
 */
public interface UploadProgressListener {
  /**
   * progress is the mean of per-item progress; uploadedFiles is the index of the file now in
   * progress.
   */
  void onProgressUpdated(int filesCount, int uploadedFiles, float progress);
  /**
   * messageId is a string resource describing why uploading is blocked.
   */
  void onStatusChanged(int messageId, int fileCount);
}
