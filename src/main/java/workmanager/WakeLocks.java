/*
 * Creates partial wake locks tagged for WorkManager and keeps a weakly keyed registry of them so
 * that held locks can be logged. createWakeLock registers each new lock with its tag, and
 * dumpWakeLocks copies the registry and warns about every lock still held.
 */
package workmanager;

import android.content.Context;
import android.os.PowerManager;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

import androidx.work.Logger;

public class WakeLocks {
    private static final String TAG = Logger.tagWithPrefix("WakeLocks");
    /**
     * Weak keys let locks that are no longer referenced drop out; every access synchronizes on
     * this map.
     */
    private static final WeakHashMap<PowerManager.WakeLock, String> wakeLocks = new WeakHashMap<>();
    public static void dumpWakeLocks() {
        // The copy is iterated outside the lock, so the isHeld checks and logging don't block
        // createWakeLock.
        Map<PowerManager.WakeLock, String> currentWakeLocks = new HashMap<>();
        synchronized (wakeLocks) {
            currentWakeLocks.putAll(wakeLocks);
        }
        for (PowerManager.WakeLock wakeLock : currentWakeLocks.keySet()) {
            if (wakeLock != null && wakeLock.isHeld()) {
                String message = String.format("WakeLock held for %s", currentWakeLocks.get(wakeLock));
                Logger.get().warning(TAG, message);
            }
        }
    }
    public static PowerManager.WakeLock createWakeLock(Context context, String tag) {
        PowerManager powerManager = (PowerManager) context.getApplicationContext().getSystemService(Context.POWER_SERVICE);
        String wlTag = "WorkManager: " + tag;
        PowerManager.WakeLock wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, wlTag);
        synchronized (wakeLocks) {
            wakeLocks.put(wakeLock, wlTag);
        }
        return wakeLock;
    }
}
