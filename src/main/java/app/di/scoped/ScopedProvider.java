package app.di.scoped;

import com.elmera.app.di.Provider;

/**
 * Marker type for providers that have a scope.
 */
public interface ScopedProvider<T> extends Provider<T> {
}
