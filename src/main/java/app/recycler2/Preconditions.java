package app.recycler2;

/**
 * Static convenience methods that help a method check whether it was invoked correctly.
 */
public class Preconditions {

  /**
   * Ensures that an object reference passed as a parameter to the calling method is not null.
   *
   * @param reference an object reference
   * @param message name of the reference, used in the error message
   * @throws AssertionError if {@code reference} is null
   */
  public static <T> void checkNotNull(T reference, String message) {
    // Throws AssertionError, not NullPointerException. A message of "view" becomes "view can't be
    // null."
    if (reference == null) {
      throw new AssertionError(message + " can't be null.");
    }
  }
}
