/*
 * Callbacks for a gesture's start and end, each given its GestureEvent.
 */
package ly.img.android.pesdk.utils;

public interface StateListener {
  void onStateBegin(ParcelableObjectList.GestureEvent event);

  void onStateEnd(ParcelableObjectList.GestureEvent event);
}
