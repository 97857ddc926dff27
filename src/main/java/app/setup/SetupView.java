/*
 * Setup screen view that adds a text message display and a boolean connection switch.
 */
package app.setup;

public interface SetupView extends MessageView {
  void showMessage(String message);

  void setConnectionEnabled(boolean enabled);
}
