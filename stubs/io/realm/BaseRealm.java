// Part of the in-memory stand-in for Realm Java (Realm's native library does not load on this JVM); see README.
package io.realm;

import java.io.Closeable;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Realm Java's BaseRealm: what Realm and DynamicRealm share in the in-memory Realm
 * of this package. One instance per thread and Realm path is counted open as often as it was
 * asked for and closes when the count is back to zero, as Realm does.
 */
public abstract class BaseRealm implements Closeable {
    private static final ThreadLocal<Map<String, BaseRealm>> OPEN = ThreadLocal.withInitial(HashMap::new);

    final RealmConfiguration configuration;
    final MemoryStore store;
    private int localCount;
    private boolean closed;

    BaseRealm(RealmConfiguration configuration, MemoryStore store) {
        this.configuration = configuration;
        this.store = store;
    }

    /** The typed instance open on this thread for the store, reused by getInstance. */
    static BaseRealm openOnThisThread(MemoryStore store) {
        BaseRealm realm = OPEN.get().get(store.path);
        return realm == null || realm.closed ? null : realm;
    }

    static <R extends BaseRealm> R cached(MemoryStore store, Class<R> type) {
        BaseRealm realm = OPEN.get().get(store.path + "#" + type.getSimpleName());
        if (realm != null && realm.closed) {
            realm = null;
        }
        if (realm != null) {
            realm.localCount++;
            synchronized (store) {
                store.openCount++;
            }
        }
        return type.cast(realm);
    }

    void opened() {
        localCount = 1;
        synchronized (store) {
            store.openCount++;
        }
        OPEN.get().put(store.path + "#" + getClass().getSimpleName(), this);
        if (this instanceof Realm) {
            OPEN.get().put(store.path, this);
        }
    }

    public RealmConfiguration getConfiguration() {
        return configuration;
    }

    public String getPath() {
        return configuration.getPath();
    }

    public long getVersion() {
        return store.schemaVersion;
    }

    public boolean isClosed() {
        return closed;
    }

    public boolean isInTransaction() {
        return !closed && store.inTransaction(this);
    }

    public void beginTransaction() {
        checkIfValid();
        store.begin(this);
    }

    public void commitTransaction() {
        checkIfValid();
        store.commit(this);
    }

    public void cancelTransaction() {
        checkIfValid();
        store.cancel(this);
    }

    /** Data written elsewhere is seen at once here, so there is nothing to catch up with. */
    public void refresh() {
        checkIfValid();
        if (isInTransaction()) {
            throw new IllegalStateException("Cannot refresh a Realm instance inside a transaction.");
        }
    }

    @Override
    public void close() {
        if (closed) {
            return;
        }
        if (--localCount > 0) {
            synchronized (store) {
                store.openCount--;
            }
            return;
        }
        if (store.inTransaction(this)) {
            store.cancel(this);
        }
        closed = true;
        synchronized (store) {
            store.openCount--;
        }
        Map<String, BaseRealm> open = OPEN.get();
        open.remove(store.path + "#" + getClass().getSimpleName(), this);
        open.remove(store.path, this);
        store.closed(this);
    }

    /**
     * This stub checks only whether the instance is closed, unlike Realm Java, whose own check
     * also throws an IllegalStateException when the instance is used from a thread other than the
     * one that opened it.
     */
    void checkIfValid() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    void checkWrite() {
        checkIfValid();
        store.checkWrite(this);
    }
}
