package ly.img.android.pesdk.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * Dispatches an enum value to its callbacks on the main thread after a delay.
 */
public class DelayedEnumDispatcher<T extends Enum<?>> {
  private final T enumValue;
  private final CallbackList callbacks;
  private final Handler handler;

  private volatile DelayThread delayThread;
  private volatile long deadline;

  /**
   * Creates a new {@link DelayedEnumDispatcher} for the given {@link Enum} value.
   *
   * @param type The value passed to the callbacks
   */
  public DelayedEnumDispatcher(final T type) {
    enumValue = type;
    callbacks = new DelayedEnumDispatcher.CallbackList();
    handler = new Handler(Looper.getMainLooper());
  }

  /**
   * Runs on the main thread. A delay set while waiting pushes the deadline back, so a new waiting
   * thread starts instead of notifying.
   */
  private void dispatch() {
    delayThread = null;
    if (remainingTime() >= 1) {
      startThread();
    } else {
      callbacks.notifyCallbacks(enumValue);
    }
  }

  private synchronized void postDispatch() {
    handler.post(this::dispatch);
  }

  private synchronized void startThread() {
    if (delayThread == null) {
      delayThread = new DelayedEnumDispatcher.DelayThread();
      delayThread.start();
    }
  }

  /**
   * Sets the delay time in milliseconds. Each call sets the dispatch time to now plus
   * <code>timeMillis</code>.
   *
   * @param timeMillis The delay time in ms.
   * @return The {@link DelayedEnumDispatcher} instance you called this method.
   */
  public DelayedEnumDispatcher<T> delay(final int timeMillis) {
    // Each call replaces the deadline, so repeated calls within the delay produce one dispatch.
    deadline = System.currentTimeMillis() + timeMillis;
    startThread();
    return this;
  }

  private long remainingTime() {
    return deadline - System.currentTimeMillis();
  }

  /**
   * Add a callback listener.
   *
   * @param callback The callback you want to add
   * @return The {@link DelayedEnumDispatcher} instance you called this method.
   */
  public DelayedEnumDispatcher<T> addCallback(final DelayedEnumDispatcher.EnumCallback<T> callback) {
    // Adding an existing callback moves it to the end, so it is never notified twice.
    callbacks.moveToEnd(callback);
    return this;
  }

  private class CallbackList extends LockedList<DelayedEnumDispatcher.EnumCallback<T>> {

    /**
     * Notify all {@link  DelayedEnumDispatcher.EnumCallback} that
     * were added by {@link #addCallback(DelayedEnumDispatcher.EnumCallback)}
     *
     * @param enumObject The value passed to every callback
     */
    void notifyCallbacks(final T enumObject) {
      for (DelayedEnumDispatcher.EnumCallback<T> callback : this) {
        callback.onEnumEvent(enumObject);
      }
    }
  }

  public interface EnumCallback<T extends Enum<?>> {
    /**
     * Called on the main thread once the delay has passed.
     */
    void onEnumEvent(T event);
  }

  private class DelayThread extends Thread {
    @Override
    public void run() {
      super.run();
      long waitTime;

      // The sleep repeats because the deadline can move while sleeping; an interrupt just rechecks
      // the time.
      while ((waitTime = remainingTime()) >= 1) {
        try {
          Thread.sleep(waitTime);
        } catch (InterruptedException ignored) {
        }
      }

      postDispatch();
    }
  }
}
