/*
 * Wraps ContentsModule.createContentLoader in a static call that fails with NullPointerException
 * if the module returns null.
 */
package app.di2;

import app.contents2.ContentLoader;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Static-only factory. ContentLoader takes no dependencies.
 */
public abstract class ContentLoaderFactory implements Factory<ContentLoader> {
    /**
     * Delegates to createContentLoader, which takes no arguments.
     */
    public static ContentLoader provide(ContentsModule instance) {
        // The module constructs a new loader on every call.
        return Preconditions.checkNotNullFromProvides(instance.createContentLoader());
    }
}
