/*
 * Holds a Messenger to ImageDownloadService and sends messages through it, queuing any that arrive
 * before the connection exists. resetState is the entry point: it sends directly when connected,
 * or it queues the message and calls bind, which starts and binds the service. onServiceConnected
 * then sends 1 and flushes the queue in order. The Messenger, the bound flag and the queue are all
 * guarded by the instance lock, which the connection callbacks also take.
 */
package app.di.ble;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import com.elmera.app.sync.image.ImageDownloadService;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds ImageDownloadService and sends it its messages: 1 starts the downloads once bound,
 * 0 stops them, 2 restarts them, 3 drops a cached image. Other messages sent before the binding
 * is made wait for it.
 */
public class ImageDownloadServiceBinder {

    private final Context context;
    /**
     * Messages waiting for a connection, flushed in the order they were added and emptied on
     * connect or unbind.
     */
    private final List<Message> pending = new ArrayList<>();
    private Messenger service;
    private boolean bound;

    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            synchronized (ImageDownloadServiceBinder.this) {
                service = new Messenger(binder);
                // Sent before the queue, so the service gets 1 ahead of any queued message.
                send(Message.obtain(null, 1));
                for (Message message : pending) {
                    // A failed send sets service to null; the loop then stops, and the remaining
                    // messages are cleared below without being sent.
                    if (service == null) {
                        break;
                    }
                    send(message);
                }
                pending.clear();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            synchronized (ImageDownloadServiceBinder.this) {
                service = null;
                bound = false;
            }
        }
    };

    public ImageDownloadServiceBinder(Context context) {
        // Keeps the application context when there is one, so the binding is not tied to the
        // caller's own lifetime.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public synchronized void bind() {
        if (bound) {
            return;
        }
        final Intent intent = new Intent(context, ImageDownloadService.class);
        context.startService(intent);
        // If bindService returns false, bound stays false, so the next resetState call tries to
        // bind again.
        bound = context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
    }

    public synchronized void unbind() {
        if (bound) {
            context.unbindService(connection);
        }
        bound = false;
        service = null;
        pending.clear();
    }

    public synchronized boolean isRunning() {
        return bound && service != null;
    }

    /** Nothing to stop while unbound. */
    public synchronized void stop() {
        if (service != null) {
            send(Message.obtain(null, 0));
        }
    }

    public void refresh(int what) {
        resetState(what, 0, 0);
    }

    public synchronized void resetState(int what, int arg1, int arg2) {
        final Message message = Message.obtain(null, what, arg1, arg2);
        if (service != null) {
            send(message);
        } else {
            pending.add(message);
            bind();
        }
    }

    private void send(Message message) {
        try {
            service.send(message);
        } catch (RemoteException e) {
            service = null;
            bound = false;
        }
    }
}
