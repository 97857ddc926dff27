package app.upload;

import app.upload.data.ContentUpload;

/**
 * The interface through which upload workers report item progress and results to the manager.
 */
public interface UploadListener {

  void onItemProgress(ContentUpload item);
  void onItemUriAvailable(ContentUpload item);
  void onUploadFinished(ContentUploadResult result);
}
