/*
 * Callback interface that receives a single integer size when a size changes.
 */
package app.share2;

public interface SizeChangeListener {
  void onSizeChanged(int size);
}
