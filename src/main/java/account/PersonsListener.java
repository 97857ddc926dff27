/*
 * A single callback through which each sync event reaches whoever runs the pass.
 */
package account;

import com.elmera.app.sync.SyncEvent;

/**
 * Hears the events of a sync pass (SyncEngine hands them to the service that runs it).
 */
public interface PersonsListener {

    void onSyncEvent(SyncEvent syncEvent);
}
