package ly.img.android.pesdk.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs a callback on the main thread for every scheduled object after a delay.
 */
public class DelayedDispatcher<T> {
  private final Handler handler;
  private final WeakCallSet<T> pendingObjects;
  private Callback<T> callback;

  private volatile DispatchThread dispatchThread;
  private volatile long deadline;

  /**
   * Constructs a {@link DelayedDispatcher} that executes the received callback for every object
   * for which the dispatching has been scheduled.
   */
  public DelayedDispatcher() {
    pendingObjects = new WeakCallSet<T>() {
    };
    handler = new Handler(Looper.getMainLooper());
  }

  private void dispatch() {
    // Cleared first so that startThread can create a new waiting thread when the deadline moved.
    dispatchThread = null;
    if (remainingTime() >= 1) {
      startThread();
    } else {
      // The callback must be set before the first dispatch runs.
      for (final T object : pendingObjects) {
        callback.onDispatch(object);
      }
    }
  }

  private synchronized void postDispatch() {
    handler.post(this::dispatch);
  }

  private void startThread() {
    if (dispatchThread == null) {
      dispatchThread = new DispatchThread();
      dispatchThread.start();
    }
  }

  /**
   * Schedules a dispatching for the given object.
   *
   * @param timeMillis the delay in milliseconds
   * @param object     the object whose dispatching is to be scheduled
   * @return the {@link DelayedDispatcher} instance on which this method has been called
   */
  public DelayedDispatcher<T> delay(final int timeMillis, final T object) {
    // The single shared deadline is reset, so all pending objects wait for the latest delay.
    deadline = System.currentTimeMillis() + timeMillis;
    pendingObjects.add(object);
    startThread();
    return this;
  }

  /**
   * Returns the time remaining before the next dispatch.
   */
  private long remainingTime() {
    return deadline - System.currentTimeMillis();
  }

  /**
   * Sets the callback to be used for every dispatch.
   *
   * @param callback the callback
   * @return the {@link DelayedDispatcher} instance on which this method has been called
   */
  public DelayedDispatcher<T> setCallback(final Callback<T> callback) {
    this.callback = callback;
    return this;
  }

  public interface Callback<T> {

    void onDispatch(T object);

  }

  private class DispatchThread extends Thread {
    @Override
    public void run() {
      super.run();
      long waitTime;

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
