package ly.img.android.pesdk.backend.model.state.manager;

/**
 * ChangeListener is a listener for events such as data changes.
 */
public interface ChangeListener {

  /**
   * This method gets called when the state changed.
   *
   * @param keyName information describing the changed state.
   */
  void onChanged(String keyName);

}
