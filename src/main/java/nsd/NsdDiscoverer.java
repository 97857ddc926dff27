/*
 * A run begins with startDiscovery, which registers a fresh Discovery listener and posts a timeout
 * on the main thread. Either the timeout or stopDiscovery unregisters it, and only the timeout
 * reports onDiscoveryFinished. Found and lost services go straight to the NsdCallback. Resolves go
 * through resolveService, which lets one run at a time and queues the rest in arrival order. Each
 * result starts the next queued resolve before the callback hears of it. The discoveryListener
 * field doubles as the running flag under the object's monitor, while the resolve queue and its
 * flag share the queue's monitor.
 */
package nsd;

import android.content.Context;
import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayDeque;

import logging.Logger;

/**
 * Looks for services of one type on the local network with the platform's NsdManager, for a
 * limited time, and resolves the ones found (on request, or each one when auto-resolve is on).
 */
public class NsdDiscoverer {

    private final NsdManager nsdManager;
    /**
     * Bound to the main looper, so the timeout runs on the main thread whatever thread started
     * discovery.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * One Runnable instance is kept so that removeCallbacks cancels exactly the timeout that was
     * posted.
     */
    private final Runnable timeout = this::onTimeout;

    private NsdCallback listener;
    /**
     * Read only when a run starts: the default 15 gives a 15,000 ms delay, and a later change
     * affects only the next run.
     */
    private int discoveryTimeoutSeconds = 15;
    private boolean logEnabled;
    private boolean autoResolveEnabled;
    private NsdManager.DiscoveryListener discoveryListener;
    private final ArrayDeque<DiscoveredService> pendingResolves = new ArrayDeque<>();
    /**
     * True while one resolve is in flight with NsdManager; it is set and cleared only under the
     * pendingResolves lock.
     */
    private boolean resolving;

    public NsdDiscoverer(Context context) {
        nsdManager = (NsdManager) context.getApplicationContext().getSystemService(Context.NSD_SERVICE);
    }

    public void setDiscoveryTimeout(int seconds) {
        this.discoveryTimeoutSeconds = seconds;
    }

    public void setLogEnabled(boolean enabled) {
        this.logEnabled = enabled;
    }

    public void setAutoResolveEnabled(boolean enabled) {
        this.autoResolveEnabled = enabled;
    }

    public void setListener(NsdCallback listener) {
        this.listener = listener;
    }

    public synchronized boolean isDiscoveryRunning() {
        return discoveryListener != null;
    }

    public synchronized void startDiscovery(String serviceType) {
        // A start while a run is active is ignored, even for another service type, so the first
        // run keeps its listener and timeout.
        if (discoveryListener != null) {
            return;
        }
        discoveryListener = new Discovery();
        log("Start discovery of %s", serviceType);
        nsdManager.discoverServices(serviceType, NsdManager.PROTOCOL_DNS_SD, discoveryListener);
        handler.postDelayed(timeout, discoveryTimeoutSeconds * 1000L);
    }

    public synchronized void stopDiscovery() {
        handler.removeCallbacks(timeout);
        if (discoveryListener == null) {
            return;
        }
        final NsdManager.DiscoveryListener stopped = discoveryListener;
        // The field is cleared before unregistering, so isDiscoveryRunning turns false at once and
        // a new start may follow right away.
        discoveryListener = null;
        try {
            nsdManager.stopServiceDiscovery(stopped);
        } catch (IllegalArgumentException e) {
            // Not registered (the start failed): nothing to stop.
        }
    }

    /** Stops and forgets the listener: no more callbacks. */
    public void release() {
        stopDiscovery();
        // Callbacks copy the listener into a local before using it, so events arriving after this
        // are dropped, while one already holding the old reference may still deliver.
        listener = null;
        synchronized (pendingResolves) {
            pendingResolves.clear();
        }
    }

    public void resolveService(DiscoveredService service) {
        synchronized (pendingResolves) {
            // Requests wait in order: if three services are found at once, the first resolves and
            // the other two queue, each started when the previous one ends.
            if (resolving) {
                pendingResolves.add(service);
                return;
            }
            resolving = true;
        }
        nsdManager.resolveService(service.getInfo(), new NsdManager.ResolveListener() {
            @Override
            public void onResolveFailed(NsdServiceInfo serviceInfo, int errorCode) {
                log("Resolve failed: %s, error=%s", serviceInfo, errorCode);
                // The next queued resolve is started before the listener is told, so slow listener
                // code does not hold up the queue.
                resolveNext();
                final NsdCallback callback = listener;
                if (callback != null) {
                    callback.onError(serviceInfo.getServiceName(), errorCode, "resolveService");
                }
            }

            @Override
            public void onServiceResolved(NsdServiceInfo serviceInfo) {
                log("Resolved: %s", serviceInfo);
                // As with a failure, the queue moves on first and the listener hears afterwards.
                resolveNext();
                final NsdCallback callback = listener;
                if (callback != null) {
                    callback.onServiceResolved(new DiscoveredService(serviceInfo));
                }
            }
        });
    }

    private void resolveNext() {
        final DiscoveredService next;
        synchronized (pendingResolves) {
            resolving = false;
            next = pendingResolves.poll();
        }
        if (next != null) {
            // This goes back through resolveService, so if another resolve began in the meantime,
            // this one simply queues again.
            resolveService(next);
        }
    }

    private void onTimeout() {
        // Stopping comes first, so the listener already sees isDiscoveryRunning as false when
        // onDiscoveryFinished arrives.
        stopDiscovery();
        final NsdCallback callback = listener;
        if (callback != null) {
            callback.onDiscoveryFinished();
        }
    }

    private void log(String message, Object... args) {
        if (logEnabled) {
            Logger.d(message, args);
        }
    }

    private final class Discovery implements NsdManager.DiscoveryListener {

        @Override
        public void onStartDiscoveryFailed(String type, int errorCode) {
            synchronized (NsdDiscoverer.this) {
                // The check keeps a late failure of an earlier run from clearing the listener of a
                // newer run.
                if (discoveryListener == this) {
                    discoveryListener = null;
                }
            }
            // Cancelling the timeout keeps a failed start from later reporting
            // onDiscoveryFinished.
            handler.removeCallbacks(timeout);
            final NsdCallback callback = listener;
            if (callback != null) {
                callback.onError(type, errorCode, "startDiscovery");
            }
        }

        @Override
        public void onStopDiscoveryFailed(String type, int errorCode) {
            log("Stop discovery failed: %s, error=%s", type, errorCode);
        }

        @Override
        public void onDiscoveryStarted(String type) {
            log("Discovery started: %s", type);
        }

        @Override
        public void onDiscoveryStopped(String type) {
            log("Discovery stopped: %s", type);
        }

        @Override
        public void onServiceFound(NsdServiceInfo serviceInfo) {
            log("Found: %s", serviceInfo);
            final NsdCallback callback = listener;
            // With no listener set, the service is neither reported nor auto-resolved.
            if (callback == null) {
                return;
            }
            final DiscoveredService service = new DiscoveredService(serviceInfo);
            callback.onServiceFound(service);
            // The flag is read at each find, so switching auto-resolve mid-run applies to services
            // found from then on.
            if (autoResolveEnabled) {
                resolveService(service);
            }
        }

        @Override
        public void onServiceLost(NsdServiceInfo serviceInfo) {
            final NsdCallback callback = listener;
            if (callback != null) {
                // DiscoveredService does not override equals, so this wrapper never equals the one
                // passed to onServiceFound; match services by name and type instead.
                callback.onServiceLost(new DiscoveredService(serviceInfo));
            }
        }
    }
}
