/*
 * Turns StatsModule.newStats into the FaceContentLoader binding. proxyProvide needs only the
 * module and throws NullPointerException if newStats returns null; get() cannot build anything
 * because no module is stored.
 */
package app.di2;

import app.faces.preview.FaceContentLoader;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Built only through proxyProvide from StatsModule.
 */
public final class FaceContentLoaderFactory implements Factory<FaceContentLoader> {
    public static FaceContentLoader proxyProvide(StatsModule statsModule) {
        return Preconditions.checkNotNullFromProvides(statsModule.newStats());
    }

    @Override // javax.inject.Provider
    public FaceContentLoader get() {
        // Always throws.
        throw new UnsupportedOperationException("Use other provideProxy(..)");
    }
}
