/*
 * Bound service that runs SyncEngine repeatedly on its own HandlerThread and relays every
 * SyncEvent to registered client Messengers. Clients send codes through the Messenger: 2 and 3
 * register and unregister replyTo, 1 starts the loop, 0 asks it to stop, and 4 and 5 pause and
 * resume the engine. syncRunnable calls sync() and reposts itself three seconds later while the
 * service is not paused. Event 11 from the engine stops the thread when the service is paused. The
 * clients list is reached from both the incoming handler and the sync thread, so every access
 * holds its lock.
 */
package com.elmera.app.sync;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import androidx.core.os.HandlerCompat;

import account.PersonsListener;

import app.preferences.PreferenceStore;
import app.util.DataExporter;

import dagger.android.DaggerService;

import logging.Logger;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SyncManagerService extends DaggerService implements PersonsListener {
    SyncEngine syncEngine;

    PreferenceStore settings;

    private static final String TAG = SyncManagerService.class.getSimpleName();
    private HandlerThread handlerThread;
    private Handler handler;

    /**
     * Handler() with Looper.myLooper() binds to the thread that constructs the service, which is
     * the main thread for Android services.
     */
    private final IncomingHandler incomingHandler = new IncomingHandler(this);
    private final Messenger messenger = new Messenger(incomingHandler);
    /**
     * Guarded by synchronized(clients). Duplicates are allowed, so a client registered twice
     * receives each event twice and must unregister twice.
     */
    private final List<Messenger> clients = new ArrayList<>();

    private static final long SYNC_INTERVAL_MILLIS = TimeUnit.SECONDS.toMillis(3);

    /**
     * Set by stopSyncIfCan and cleared by startSync; syncRunnable and onSyncEvent read it on the
     * sync thread.
     */
    private boolean paused = false;

    private void addClient(Messenger client) {
        synchronized (clients) {
            clients.add(client);

            Logger.d("Add a new client (%s), clients size=%s", client.hashCode(), clients.size());
        }
    }

    private void removeClient(Messenger client) {
        synchronized (clients) {
            clients.remove(client);

            Logger.d("Remove a client (%s), clients size=%s", client.hashCode(), clients.size());
        }
    }

    /**
     * Recreates the HandlerThread if stopSyncService discarded it. A pass is posted only if the
     * engine is idle.
     */
    private void startSync() {
        Logger.d("Sync start");

        paused = false;

        if (handlerThread == null) {
            handlerThread = new HandlerThread(TAG);
            handlerThread.start();
            handler = new Handler(handlerThread.getLooper());
        }

        if (!syncEngine.isSyncing()) {
            handler.post(syncRunnable);
        } else {
            Logger.d("START_SYNC is received but the sync is in the progress already");
        }
    }

    /**
     * Removes the queued pass, asks the engine to stop and quits the thread, and quitting discards
     * any queued messages. handler keeps pointing at the dead looper until startSync replaces it.
     */
    private void stopSyncService() {
        Logger.d("Stop sync");

        handler.removeCallbacks(syncRunnable);
        syncEngine.stop();
        if (handlerThread != null) {
            handlerThread.quit();
            handlerThread = null;
        }
    }

    /**
     * If a pass is running, this only sets paused. The engine's closing event 11 then reaches
     * onSyncEvent, which calls stopSyncService.
     */
    private void stopSyncIfCan() {
        Logger.d("Stop sync if can");

        paused = true;

        if (syncEngine.isSyncing()) {
            Logger.d("Stop sync if can: isSynchronizing=true");
        } else {
            stopSyncService();
        }
    }

    @Override
    public void onSyncEvent(SyncEvent syncEvent) {
        Logger.d("Send sync event: %s", DataExporter.syncEventName(syncEvent.getEventType()));

        // 11 marks the end of a pass: stop when paused, otherwise post another pass unless one is
        // already queued.
        if (11 == syncEvent.getEventType()) {
            if (paused) {
                stopSyncService();
            } else if (!HandlerCompat.hasCallbacks(handler, syncRunnable)) {
                handler.post(syncRunnable);
            }
        }

        // One template message; each client receives a copy from Message.obtain(message), which
        // copies what, replyTo and the data bundle.
        Message message = new Message();

        Bundle bundle = new Bundle(1);
        bundle.putParcelable("monument.sync_event", syncEvent);

        message.what = 9001;
        message.replyTo = messenger;
        message.setData(bundle);

        synchronized (clients) {
            // Walks backwards so that removing a client whose send failed does not skip the next
            // client.
            for (int i = clients.size() - 1; i >= 0; i--) {
                try {
                    Messenger client = clients.get(i);
                    if (client != null) {
                        // A copy for each client: a Message is queued by one Handler at a time.
                        client.send(Message.obtain(message));
                    }
                } catch (RemoteException e) {
                    clients.remove(i);
                }
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();

        Logger.d("Create sync manager service");
        // Creates the thread up front; startSync reuses it unless stopSyncService has cleared it.
        handlerThread = new HandlerThread(TAG);
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());

        // Makes this service the engine's only listener, replacing any earlier one.
        syncEngine.setListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        Logger.d("Destroy sync manager service");
        // Removes the queued pass, stops the engine's loop and quits the sync thread.
        stopSyncService();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return messenger.getBinder();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after it is killed; the intent
        // itself is ignored.
        return START_STICKY;
    }

    public static void stopService(Context context) {
        Intent intent = new Intent(context, SyncManagerService.class);
        context.stopService(intent);
    }

    // Runs a sync pass and reschedules itself while the service is active and not paused
    private final Runnable syncRunnable = new Runnable() {
        @Override
        public void run() {
            syncEngine.sync();

            if (handlerThread != null && handlerThread.isAlive() && !paused) {
                // The post made by onSyncEvent during this pass is removed here, leaving exactly
                // one delayed pass queued. Example: a pass ends, onSyncEvent posts at once, and
                // this replaces that post with one three seconds later.
                handler.removeCallbacks(this);
                handler.postDelayed(this, SYNC_INTERVAL_MILLIS);
            }
        }
    };

    /**
     * Holds the service weakly so queued messages don't keep a destroyed service alive; once the
     * service is collected, messages are dropped.
     */
    private static final class IncomingHandler extends Handler {
        private final WeakReference<SyncManagerService> serviceRef;

        IncomingHandler(SyncManagerService service) {
            super(Looper.myLooper());
            serviceRef = new WeakReference<>(service);
        }

        @Override
        public void handleMessage(Message msg) {
            SyncManagerService service = serviceRef.get();
            if (service == null) {
                Logger.d("Service is null");
                return;
            }

            Logger.d("Handle sync action: %s", DataExporter.syncActionName(msg.what));

            switch (msg.what) {
                case 3:
                    service.removeClient(msg.replyTo);
                    break;
                case 2:
                    service.addClient(msg.replyTo);
                    break;
                case 1:
                    service.startSync();
                    break;
                case 0:
                    service.stopSyncIfCan();
                    break;
                // 4 and 5 change only the engine's flag and keep the loop running, so while paused
                // every pass returns at once with no events.
                case 4:
                    service.syncEngine.setPaused(true);
                    break;
                case 5:
                    service.syncEngine.setPaused(false);
                    break;
                // Unknown codes fall through to the default Handler behaviour.
                default:
                    super.handleMessage(msg);
            }
        }
    }
}
