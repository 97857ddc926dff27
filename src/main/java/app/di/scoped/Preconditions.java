/*
 * Null-check helpers. requireSet reports an unset value of a named type as IllegalStateException,
 * using its canonical name. The other two throw NullPointerException and return the checked value
 * so they can be used inline.
 */
package app.di.scoped;

public final class Preconditions {

    public static <T> void requireSet(T value, Class<T> requiredType) {
        if (value == null) {
            throw new IllegalStateException(requiredType.getCanonicalName() + " must be set");
        }
    }

    public static <T> T requireNonNullValue(T value) {
        if (value == null) {
            throw new NullPointerException();
        }

        return value;
    }

    public static <T> T requireNonNullWithMessage(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }

        return value;
    }

}
