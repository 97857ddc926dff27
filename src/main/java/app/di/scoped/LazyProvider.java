/*
 * Memoizing wrapper around a javax.inject Provider. of() wraps a delegate unless it is already a
 * LazyProvider. get() uses double-checked locking on the instance field, caches the first result
 * the delegate returns, and then drops the delegate. If delegate.get() throws, nothing is cached
 * and the next call tries again.
 */
package app.di.scoped;

import javax.inject.Provider;

/**
 * A {@link Provider} implementation which obtains the value from its delegate once and
 * then memoizes the result.
 */
public final class LazyProvider<T> implements Provider<T> {
    /**
     * Sentinel meaning "not computed yet". Because it is distinct from every real value, a null
     * result from the delegate is cached like any other value.
     */
    private static final Object UNINITIALIZED = new Object();

    /**
     * Volatile so that the null written after caching is visible to other threads. It is only read
     * while instance is still UNINITIALIZED.
     */
    private volatile Provider<T> delegate;
    private volatile Object instance = UNINITIALIZED;

    private LazyProvider(Provider<T> delegate) {
        this.delegate = delegate;
    }

    /**
     * Wraps {@code delegate} in a {@link LazyProvider}, unless it already is one.
     */
    public static <P extends Provider<T>, T> Provider<T> of(P delegate) {
        Preconditions.requireNonNullValue(delegate);

        if (delegate instanceof LazyProvider) {
            return delegate;
        }

        return new LazyProvider<>(delegate);
    }

    /**
     * Returns instance unless a value was already stored while the delegate was running. That
     * happens when delegate.get() reenters get() on the same thread, since the monitor is
     * reentrant. In that case the two results must be the same object, or the call fails.
     */
    public static Object checkSameInstance(Object currentInstance, Object instance) {
        if (currentInstance != UNINITIALIZED && currentInstance != instance) {
            throw new IllegalStateException(
                    "Scoped provider was invoked recursively returning "
                            + "different results: "
                            + currentInstance
                            + " & "
                            + instance
                            + ". This is likely due to a "
                            + "circular dependency.");
        }

        return instance;
    }

    @Override
    public T get() {
        Object result = instance;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                // Re-read under the lock: another thread may have finished initializing between
                // the unlocked check and acquiring the monitor.
                result = instance;

                if (result == UNINITIALIZED) {
                    result = delegate.get();
                    // Compares against the field, not the local, so a value stored by a reentrant
                    // call is detected.
                    instance = checkSameInstance(instance, result);
                    // Releases the delegate once a value is cached, letting it be
                    // garbage-collected.
                    delegate = null;
                }
            }
        }

        return (T) result;
    }
}
