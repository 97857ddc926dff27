/*
 * Tracing hooks in which every method does nothing. traceId always returns -1 whatever name it is
 * given.
 */
package app.pool;

public final class NoOpTrace {
  @SuppressWarnings("unused")
  public static void beginTrace(String name) {}

  @SuppressWarnings("unused")
  public static int traceId(String name) {
    return -1;
  }

  @SuppressWarnings("unused")
  public static void flush() {}

  @SuppressWarnings("unused")
  public static void setCounter(String name, int value) {}

  @SuppressWarnings("unused")
  public static void logEvent(String format, Object arg1, Object arg2) {}

  @SuppressWarnings("unused")
  public static void logEventWithArgs(String format, Object arg1, Object arg2, Object arg3) {}
}
