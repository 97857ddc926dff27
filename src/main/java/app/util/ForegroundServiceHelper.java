/*
 * Starts and stops services. When the app is in the foreground, a plain startService is tried
 * first, and the foreground-service start is used if that throws or when the app is in the
 * background. Stopping detaches or removes the foreground notification according to the flag. The
 * service is then stopped, with stopService as a second attempt.
 */
package app.util;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.content.ContextCompat;

public final class ForegroundServiceHelper {

    public static void startForegroundServiceSafely(Context context, Intent intent) {
        boolean isForeground = AppForegroundChecker.isAppForeground();
        timber.log.Timber.d("Start foreground service, isAppForeground=%s", isForeground);
        if (isForeground) {
            try {
                // A plain start avoids the rule that a foreground-started service must soon call
                // startForeground. If the plain start fails, the code falls back to the foreground
                // path.
                context.startService(intent);
            } catch (Exception exception) {
                timber.log.Timber.e(exception,
                        "Failed to start the service %s",
                        intent.getComponent().getClassName());
                ContextCompat.startForegroundService(context, intent);
            }
        } else {
            ContextCompat.startForegroundService(context, intent);
        }
    }

    /**
     * Stops the running service.
     */
    public static void stopServiceForeground(Service service, boolean removeNotification) {
        // API 24 added the int-flag overload. REMOVE hides the notification, while DETACH leaves
        // it shown after the service stops being foreground.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            int flags = removeNotification
                    ? Service.STOP_FOREGROUND_REMOVE
                    : Service.STOP_FOREGROUND_DETACH;
            service.stopForeground(flags);
        } else {
            service.stopForeground(removeNotification);
        }
        // stopSelfResult stops the service only when the given id matches its latest start id. If
        // it reports false, the service is stopped by an explicit intent for its own class.
        if (!service.stopSelfResult(-1)) {
            timber.log.Timber.d("The service " + service.getClass().getSimpleName() + " is not stopped, trying stopService");
            Context context = service.getBaseContext();
            context.stopService(new Intent(context, service.getClass()));
        }
    }

}
