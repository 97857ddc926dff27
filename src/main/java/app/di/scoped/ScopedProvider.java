/*
 * Marker subtype of javax.inject Provider that adds no methods of its own.
 */
package app.di.scoped;

import javax.inject.Provider;

public interface ScopedProvider<T> extends Provider<T> {
}
