package app.upload;

/**
 * The interface to notify UploadManager clients about end of all uploads (both complete and
 * interrupted).
 */
public interface UploadCompletionListener {
  /**
   * interrupted is true only when uploads ended through cancel.
   */
  void onUploadsCompleted(int count, boolean interrupted);
}
