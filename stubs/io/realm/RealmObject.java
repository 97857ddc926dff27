// Part of the in-memory stand-in for Realm Java (Realm's native library does not load on this JVM); see README.
package io.realm;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Realm Java's RealmObject, the base of the models that the in-memory Realm of this
 * package stores. A managed object is the stored instance itself; its fields are read and written
 * directly.
 */
public abstract class RealmObject implements RealmModel {
    /** The Realm data that holds this object; null while it is unmanaged. */
    transient MemoryStore realm$store;
    transient boolean realm$deleted;
    private transient List<MemoryStore.Listener<RealmObjectChangeListener<RealmModel>>> realm$listeners;

    /**
     * Only deletion makes a managed object invalid here, so it stays valid after its Realm closes.
     * Realm's own isValid returns false once the Realm is closed.
     */
    public static <E extends RealmModel> boolean isValid(E object) {
        if (!(object instanceof RealmObject)) {
            return object != null;
        }
        RealmObject o = (RealmObject) object;
        return o.realm$store == null || !o.realm$deleted;
    }

    public final boolean isValid() {
        return isValid(this);
    }

    public static <E extends RealmModel> boolean isManaged(E object) {
        return object instanceof RealmObject && ((RealmObject) object).realm$store != null;
    }

    public boolean isManaged() {
        return isManaged(this);
    }

    /** The instance of this thread that the object's Realm is open with. */
    public static Realm getRealm(RealmModel model) {
        RealmObject o = MemoryStore.asObject(model);
        if (o.realm$store == null) {
            throw new IllegalStateException("This method is only available for managed objects.");
        }
        BaseRealm realm = BaseRealm.openOnThisThread(o.realm$store);
        if (!(realm instanceof Realm)) {
            throw new IllegalStateException("The Realm of this object is not open on this thread.");
        }
        return (Realm) realm;
    }

    public Realm getRealm() {
        return getRealm(this);
    }

    /** Managed objects of this Realm are never frozen. */
    public static <E extends RealmModel> boolean isFrozen(E object) {
        return false;
    }

    public static <E extends RealmModel> void deleteFromRealm(E object) {
        RealmObject o = MemoryStore.asObject(object);
        if (o.realm$store == null) {
            throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        }
        if (o.realm$deleted) {
            throw new IllegalStateException("Object malformed: missing object in Realm. Make sure to instantiate RealmObjects with Realm.createObject()");
        }
        o.realm$store.checkWrite();
        o.realm$store.delete(java.util.Collections.singletonList(o));
    }

    public final void deleteFromRealm() {
        deleteFromRealm(this);
    }

    @SuppressWarnings("unchecked")
    public static <E extends RealmModel> void addChangeListener(E object, RealmObjectChangeListener<E> listener) {
        if (listener == null) {
            throw new IllegalArgumentException("Listener should not be null");
        }
        RealmObject o = MemoryStore.asObject(object);
        if (o.realm$store == null) {
            throw new IllegalArgumentException("Cannot add listener from this unmanaged RealmObject (created outside of Realm)");
        }
        MemoryStore.Listener<RealmObjectChangeListener<RealmModel>> added = new MemoryStore.Listener<>(
                (RealmObjectChangeListener<RealmModel>) listener, BaseRealm.openOnThisThread(o.realm$store));
        // under the store's lock, as a Realm closing on another thread drops its listeners
        synchronized (o.realm$store) {
            if (o.realm$listeners == null) {
                o.realm$listeners = new ArrayList<>();
            }
            o.realm$listeners.add(added);
            o.realm$store.observe(o);
        }
    }

    public final <E extends RealmModel> void addChangeListener(RealmObjectChangeListener<E> listener) {
        @SuppressWarnings("unchecked")
        E self = (E) this;
        addChangeListener(self, listener);
    }

    /**
     * A null listener is not rejected here; it simply matches no registered listener. Realm throws
     * IllegalArgumentException for a null listener.
     */
    public static <E extends RealmModel> void removeChangeListener(E object, RealmObjectChangeListener<E> listener) {
        RealmObject o = MemoryStore.asObject(object);
        if (o.realm$store == null) {
            throw new IllegalArgumentException("Cannot remove listener from this unmanaged RealmObject (created outside of Realm)");
        }
        synchronized (o.realm$store) {
            o.realm$removeListeners(l -> l.listener == listener);
        }
    }

    public final <E extends RealmModel> void removeChangeListener(RealmObjectChangeListener<E> listener) {
        @SuppressWarnings("unchecked")
        E self = (E) this;
        removeChangeListener(self, listener);
    }

    public static <E extends RealmModel> void removeAllChangeListeners(E object) {
        RealmObject o = MemoryStore.asObject(object);
        if (o.realm$store == null) {
            throw new IllegalArgumentException("Cannot remove listeners from this unmanaged RealmObject (created outside of Realm)");
        }
        synchronized (o.realm$store) {
            o.realm$listeners = null;
            o.realm$store.unobserve(o);
        }
    }

    public final void removeAllChangeListeners() {
        removeAllChangeListeners(this);
    }

    void realm$dropListeners(BaseRealm realm) {
        realm$removeListeners(l -> l.realm == realm);
    }

    private void realm$removeListeners(java.util.function.Predicate<MemoryStore.Listener<RealmObjectChangeListener<RealmModel>>> which) {
        if (realm$listeners != null) {
            realm$listeners.removeIf(which);
            if (realm$listeners.isEmpty()) {
                realm$listeners = null;
                realm$store.unobserve(this);
            }
        }
    }

    Runnable realm$changes(ObjectChangeSet changeSet) {
        List<MemoryStore.Listener<RealmObjectChangeListener<RealmModel>>> listeners =
                realm$listeners == null ? new ArrayList<>() : new ArrayList<>(realm$listeners);
        return () -> {
            for (MemoryStore.Listener<RealmObjectChangeListener<RealmModel>> l : listeners) {
                l.post(() -> {
                    if (realm$listeners != null && realm$listeners.contains(l)) {
                        l.listener.onChange(this, changeSet);
                    }
                });
            }
        };
    }
}
