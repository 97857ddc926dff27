/*
 * Dagger factory that builds a new FilePaths from the Context supplied by its provider. Each call
 * to get() fetches the Context and creates a fresh instance.
 */
package app.util;

import android.content.Context;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class ContextFactory implements Factory<FilePaths> {
    private final Provider<Context> contextProvider;

    public ContextFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public FilePaths get() {
        return newInstance(contextProvider.get());
    }

    public static ContextFactory create(Provider<Context> contextProvider) {
        return new ContextFactory(contextProvider);
    }

    public static FilePaths newInstance(Context context) {
        return new FilePaths(context);
    }
}
