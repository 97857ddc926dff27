package com.elmera.app.utils;

import app.util.MonumentApiClient;

/**
 * Sets the injected {@link MonumentApiClient} on a {@link MonumentGlideModule}.
 */
public final class GlideModuleInjector {
    /**
     * Writes the package-private field directly, so it must run before registerComponents reads
     * it.
     */
    public static void setApiClient(MonumentGlideModule module, MonumentApiClient apiClient) {
        module.apiClient = apiClient;
    }
}
