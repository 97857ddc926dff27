/*
 * Callbacks for a camera list screen: show the camera rows, show contents for given query
 * parameters, and hide progress.
 */
package app.cameras;

import java.util.List;

import app.base.items.QueryParams;
import app.base.view.ActivityView;

public interface CameraListView extends ActivityView {
  void showCameras(List<ItemViewModel> cameras);

  void showCameraContents(QueryParams queryParams);

  void hideProgress();
}
