package app.setup;

import app.base.view.ActivityView;

/**
 * Setup screen that can show a message and turn its connection control on or off.
 */
public interface SetupView extends ActivityView {
  void showMessage(String message);

  void setConnectionEnabled(boolean enabled);
}
