/*
 * View contract for a screen that shows a single location item, on top of the base activity view.
 */
package app.location3;

import app.base.view.ActivityView;

public interface LocationView extends ActivityView {
  void showLocation(LocationItem item);
}
