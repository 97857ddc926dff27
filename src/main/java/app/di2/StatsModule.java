/*
 * Hands out a fresh FaceContentLoader, built with no arguments, on every call.
 */
package app.di2;

import app.faces.preview.FaceContentLoader;

public final class StatsModule {
    public final FaceContentLoader newStats() {
        return new FaceContentLoader();
    }
}
