/*
 * Runs the app's connection search, sync service and uploads according to the visibility that
 * setAppVisible reports. Becoming visible may show the PIN screen, subscribes searchListener,
 * registers connectivityReceiver and searches on the background executor. Becoming hidden undoes
 * each of those steps and stops uploads and the sync service. Search events reach
 * handleConnectionEvent on the executor; a "Connected" event while the app is visible binds
 * SyncManagerService and starts uploads. onServiceConnected then registers this client over a
 * Messenger, which pause, resume and stop messages go through. Calls to setAppVisible must
 * alternate, starting with true, because the receiver is registered on one and unregistered on the
 * other.
 */
package com.elmera.app.utils.lifecycle;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import com.elmera.app.sync.SyncManagerService;
import com.elmera.app.ui.pin.PinActivity;
import com.elmera.app.upload.UploadQueueResumeWorker;
import com.elmera.app.upload.auto.AutoUploadService;

import app.util.MonumentApiClient;
import app.util.NetworkUtils;

import app.preferences.PreferenceStore;

import executors.BackgroundExecutor;

import connection.ConnectionManagerProvider;
import connection.ConnectionStatusBus;
import connection.ConnectionStatusListener;

import logging.Logger;

import profile.ProfileUtils;

import storage.FileStorage;

import app.di.ble.ImageDownloadServiceBinder;

public class SyncLifecycleManager {

    /**
     * Set by onServiceConnected and cleared on disconnect or stop; while it is null, messages are
     * dropped without error.
     */
    private Messenger serviceMessenger = null;
    /**
     * Volatile because handleConnectionEvent sets it on the executor thread, while stopSyncService
     * reads it on the caller's thread.
     */
    private volatile boolean serviceBound = false;
    /**
     * Starts true, so the first setAppVisible(true) at app start does not count as a return.
     */
    private boolean appVisible = true;
    /**
     * Last network availability seen; the receiver acts only when this changes.
     */
    private boolean syncConnected = false;
    private final Context context;
    private final ConnectionManagerProvider connectionManagerProvider;
    private final MonumentApiClient apiClient;
    private final PreferenceStore userPreferences;
    private final ImageDownloadServiceBinder downloadServiceBinder;
    private final FileStorage uploadController;
    private final BroadcastReceiver connectivityReceiver;
    /**
     * Kept in a field so that addListener and removeListener are given the same instance.
     */
    private final ConnectionStatusListener searchListener;


    SyncLifecycleManager(Context context,
                                ConnectionManagerProvider connectionManagerProvider,
                                MonumentApiClient apiClient,
                                PreferenceStore userPreferences,
                                ImageDownloadServiceBinder downloadServiceBinder,
                                FileStorage uploadController) {
        this.context = context;
        this.connectionManagerProvider = connectionManagerProvider;
        this.apiClient = apiClient;
        this.userPreferences = userPreferences;
        this.downloadServiceBinder = downloadServiceBinder;
        this.uploadController = uploadController;
        this.connectivityReceiver = createConnectivityReceiver();
        this.searchListener = s -> onSearchEvent(s);
    }

    public void stopSyncService() {
        Logger.d("Stop Sync Service");
        // 0: stop message
        Message msg = Message.obtain(null, 0, 0, 0);
        // Unbinding only when a binding was made avoids unbinding a connection that was never
        // bound.
        if (serviceMessenger != null) {
            try {
                serviceMessenger.send(msg);
            } catch (RemoteException e) {
                Logger.i(e, "Sync Service: failed to send message");
            }
        }
        // The flag is reset so that a second stop does not unbind again.
        if (serviceBound) {
            context.unbindService(serviceConnection);
            serviceBound = false;
        }
        // Cleared here as well, because unbindService does not deliver onServiceDisconnected.
        serviceMessenger = null;
    }

    /**
     * Like resume, this reaches the service only while a messenger is held.
     */
    public void pauseSyncService() {
        Logger.d("Pause Sync Service");
        sendMessage(4);
    }

    public void resumeSyncService() {
        Logger.d("Resume Sync Service");
        sendMessage(5);
    }

    /**
     * Unbinds the download service that handleConnectionEvent may have bound.
     */
    public void cancelSearch() {
        downloadServiceBinder.unbind();
    }

    public void searchConnection() {
        Logger.d("LifeCycleManager, search connection");
        // Stopping first restarts a search that may already be running instead of starting a
        // second one; a live connection is kept.
        connectionManagerProvider.getConnectionManager().clear();
        if (!apiClient.isConnected()) {
            connectionManagerProvider.getConnectionManager().invalidateConnection();
        }
        connectionManagerProvider.getConnectionManager().establishConnection();
    }


    /*package*/ void setAppVisible(final boolean appVisible) {
        Logger.d("LifeCycleManager, appVisible=%s", appVisible);
        // Read before the field is overwritten: true only when the previous call hid the app.
        final boolean returning = !this.appVisible;
        synchronized (this) { this.appVisible = appVisible; }
        // Worked PIN delay: with a delay of 5, 5 × 60_000 = 300000 ms, so a return 4 minutes after
        // leaving skips the PIN and one 5 minutes after shows it.
        if (appVisible) {
            // Not asked again right after the PIN typed at the app start, nor on a return within the
            // chosen delay (minutes) of leaving the app.
            if (ProfileUtils.isPinEnabled(userPreferences) && !userPreferences.isPinAppLaunch()
                    && System.currentTimeMillis() - userPreferences.getPinAppearAtForegroundTime() >= userPreferences.getPinAskDelay() * 60_000L)  {
                if(!userPreferences.isAwaitingResetVerification()) {
                    // Don't show the PIN while awaiting a verification
                    PinActivity.start(context, 2);
                }
            }
            // Start search connection
            connectionManagerProvider.getConnectionManager().addListener(searchListener);
            // Seeded with the current availability, so the receiver's first broadcast acts only if
            // the network state differs from this.
            syncConnected = NetworkUtils.isNetworkAvailable(context);
            // Search runs off the calling thread. A connection kept while the app was hidden starts
            // again what hiding it stopped (the sync, the uploads): no new "Connected" comes for it.
            // At the app start the stored status may be an earlier process's, so the search decides.
            BackgroundExecutor.getInstance().execute(() -> {
                if (returning && apiClient.isConnected()) handleConnectionEvent("Connected");
                searchConnection();
            });
            context.registerReceiver(connectivityReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
            uploadController.onForeground(null);
        } else {
            // The time the app is left, from which the next return measures the PIN delay; the PIN
            // typed at the app start counts only until then.
            userPreferences.setPinAppearAtForegroundTime(System.currentTimeMillis());
            userPreferences.setPinAppLaunch(false);
            // Cancel search connection
            connectionManagerProvider.getConnectionManager().removeListener(searchListener);
            // Cleared on the executor, as the search itself is.
            BackgroundExecutor.getInstance().execute(connectionManagerProvider.getConnectionManager()::clear);
            context.unregisterReceiver(connectivityReceiver);
            AutoUploadService.stopAutoUpload(context);
            // Also unbinds the sync service and drops the messenger.
            stopSyncService();
            cancelSearch();
            uploadController.onBackground();
        }
    }

    /**
     * Its callbacks run on the main thread.
     */
    private final ServiceConnection serviceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Logger.d("Sync Service: onServiceConnected");
            serviceMessenger = new Messenger(service);
            // 1: register client
            Message msg = Message.obtain(null, 1, 0, 0);
            try {
                serviceMessenger.send(msg);
            } catch (RemoteException e) {
                Logger.i(e, "Sync Service: failed to send message");
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Logger.d("Sync Service: onServiceDisconnected");
            // serviceBound stays true, so stopSyncService still unbinds; messages are dropped
            // until a reconnect sets the messenger again.
            serviceMessenger = null;
        }
    };


    /**
     * A failed send is logged and not retried.
     */
    private void sendMessage(int what) {
        Message msg = Message.obtain(null, what, 0, 0);
        if (serviceMessenger != null) {
            try {
                serviceMessenger.send(msg);
            } catch (RemoteException e) {
                Logger.i(e, "Sync Service: failed to send message");
            }
        }
    }

    /**
     * Example: syncConnected false and network up gives true, clears and searches if the API
     * client is not connected; network lost gives false and clears; a repeat of the same state
     * returns early.
     */
    private BroadcastReceiver createConnectivityReceiver() {
        return new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                boolean connected = NetworkUtils.isNetworkAvailable(context);
                if (syncConnected == connected) {
                    return; // No change
                } else {
                    syncConnected = connected;
                }
                if (syncConnected) {
                    if (!apiClient.isConnected()) {
                        connectionManagerProvider.getConnectionManager().clear();
                        searchConnection();
                    }
                } else {
                    connectionManagerProvider.getConnectionManager().clear();
                }
            }
        };
    }

    /**
     * Moves the listener's callback off its calling thread.
     */
    private void onSearchEvent(String event) {
        BackgroundExecutor.getInstance().execute(() -> handleConnectionEvent(event));
    }

    /**
     * Synchronized with the appVisible write in setAppVisible. Every event is published to the
     * bus; only "Connected" while visible binds the services and starts uploads.
     */
    private synchronized void handleConnectionEvent(String event) {
        ConnectionStatusBus.getInstance().publish(event);
        if ("Connected".equals(event) && appVisible) {
            if(userPreferences.isThumbnailMigrated()
                    && !userPreferences.isDeviceMigratedM1ToM2()) {
                downloadServiceBinder.bind();
            }
            context.bindService(new Intent(context, SyncManagerService.class),
                    serviceConnection, Context.BIND_AUTO_CREATE);
            serviceBound = true;
            // Enabled users get the auto-upload service; otherwise only the queued uploads are
            // resumed by the worker.
            if (userPreferences.isUserEnabled()) {
                AutoUploadService.startAutoUpload(context);
            }
            else {
                UploadQueueResumeWorker.enqueue(context);
            }
        }
    }

    /**
     * Read without the lock that the setter takes.
     */
    public boolean isAppVisible() {
        return appVisible;
    }
}
