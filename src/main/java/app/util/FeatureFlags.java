package app.util;

/**
 * Feature-flag like configuration values of this build.
 */
public final class FeatureFlags {

    /**
     * detects if this Android app build is for a demo device.
     *
     * @return true, if demo device, false otherwise
     */
    public static final boolean isDemoMode() {
        return false;
    }

    /**
     * detects if this Android app build is for a test device.
     *
     * @return true, if test device, false otherwise
     */
    public static final boolean isTestMode() {
        return false;
    }
}
