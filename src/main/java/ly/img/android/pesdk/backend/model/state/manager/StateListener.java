package ly.img.android.pesdk.backend.model.state.manager;

/**
 * StateListener is a listener for events such as data changes.
 */
public interface StateListener {

  /**
   * This method gets called when the state changed.
   *
   * @param keyName     information describing the changed state.
   * @param isReverting set to true if the current operation is a revert.
   */
  void onChanged(String keyName, boolean isReverting);

  /**
   * This method gets called when the listener is attached.
   *
   * @param observable The observable that calls this method.
   */
  void onAttached(Object observable);

  /**
   * This method gets called when the listener is detached.
   *
   * @param observable The observable that calls this method.
   */
  void onDetached(Object observable);
}
