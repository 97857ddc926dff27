/*
 * Scans the services that ActivityManager reports as running and matches the given class by its
 * fully qualified name.
 */
package app.util;

import android.app.ActivityManager;
import android.content.Context;

/**
 * Asks the system whether one of the app's own services is running.
 */
public final class ServiceUtils {

    private ServiceUtils() {
    }

    @SuppressWarnings("deprecation")
    public static boolean isServiceRunning(Context context, Class<?> serviceClass) {
        final ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        // Integer.MAX_VALUE lifts the result limit so no running service is left out of the
        // comparison. On recent Android versions, the list holds only the caller's own services.
        for (ActivityManager.RunningServiceInfo info : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(info.service.getClassName())) {
                return true;
            }
        }
        return false;
    }
}
