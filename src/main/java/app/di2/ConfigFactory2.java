package app.di2;

import app.contents2.ContentLoader;
import yi.Factory;
import yi.Preconditions;

/**
 * Static-only factory. ContentLoader takes no dependencies.
 */
public final class ConfigFactory2 implements Factory<ContentLoader> {
    /**
     * Delegates to createContentLoader, which takes no arguments.
     */
    public static ContentLoader provide(ContentsModule instance) {
        return Preconditions.e(instance.createContentLoader());
    }
}
