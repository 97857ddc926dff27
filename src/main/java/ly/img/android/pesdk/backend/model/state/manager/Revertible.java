/*
 * Lets a value give out a snapshot and later restore itself from it.
 */
package ly.img.android.pesdk.backend.model.state.manager;

public interface Revertible<T> {


  T getSnapshot();

  void restoreFrom(T snapshot);
}
