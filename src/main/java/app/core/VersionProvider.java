/*
 * Singleton holder whose static getVersion builds a new KotlinVersion 1.7.22 on each call.
 */
package app.core;

import kotlin.KotlinVersion;

final class VersionProvider {
    public static final VersionProvider instance = new VersionProvider();

    private VersionProvider() {
    }

    public static final KotlinVersion getVersion() {
        return new KotlinVersion(1, 7, 22);
    }
}
