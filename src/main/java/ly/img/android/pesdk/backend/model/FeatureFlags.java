/*
 * One shared instance whose isEnabled reports a static flag that starts as true and has no setter
 * here.
 */
package ly.img.android.pesdk.backend.model;

public final class FeatureFlags {
    public static final FeatureFlags INSTANCE = new FeatureFlags();
    private static boolean licenseCheck = true;
    private static boolean enabled = true;

    private FeatureFlags() {
    }

    public final boolean isEnabled() {
        return enabled;
    }
}
