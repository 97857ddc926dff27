package app.di2;

import app.faces.preview.FaceContentLoader;
import yi.Factory;
import yi.Preconditions;

/**
 * Built only through proxyProvide from StatsModule.
 */
public final class StatsProviderFactory implements Factory<FaceContentLoader> {
    public static FaceContentLoader proxyProvide(StatsModule statsModule) {
        return Preconditions.e(statsModule.newStats());
    }

    @Override // lk.Provider
    public FaceContentLoader get() {
        // Always throws.
        throw new UnsupportedOperationException("Use other provideProxy(..)");
    }
}
