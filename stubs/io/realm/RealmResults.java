// Part of the in-memory stand-in for Realm Java (Realm's native library does not load on this JVM); see README.
package io.realm;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.function.Supplier;

/**
 * Stand-in for Realm Java's RealmResults over the in-memory Realm: a live list that runs its query
 * again when the data has changed since it was last read. Iterators walk the list as it was when
 * they started, as Realm's do.
 */
public class RealmResults<E> extends AbstractList<E> implements OrderedRealmCollection<E> {
    private final MemoryStore store;
    private final BaseRealm realm;
    private final Class<E> type;
    private final Supplier<List<E>> query;
    private List<E> rows = Collections.emptyList();
    private long readAt = Long.MIN_VALUE;
    private boolean loaded;
    private final List<MemoryStore.Listener<OrderedRealmCollectionChangeListener<RealmResults<E>>>> listeners = new ArrayList<>();
    /** The rows the listeners saw last. */
    private List<E> delivered;

    RealmResults(MemoryStore store, BaseRealm realm, Class<E> type, Supplier<List<E>> query, boolean loaded) {
        this.store = store;
        this.realm = realm;
        this.type = type;
        this.query = query;
        this.loaded = loaded;
    }

    private List<E> rows() {
        if (realm != null) {
            realm.checkIfValid();
        }
        long now = store.modCount;
        if (now != readAt) {
            rows = Collections.unmodifiableList(query.get());
            readAt = now;
        }
        return rows;
    }

    @Override
    public E get(int location) {
        return rows().get(location);
    }

    @Override
    public int size() {
        return rows().size();
    }

    @Override
    public Iterator<E> iterator() {
        return rows().iterator();
    }

    /**
     * Results that keep the rows they hold now. The objects themselves stay the live stored ones,
     * so their fields show later writes.
     */
    public RealmResults<E> freeze() {
        List<E> frozen = new ArrayList<>(rows());
        return new RealmResults<>(store, realm, type, () -> frozen, true);
    }

    /** A copy that stays as it is. */
    public OrderedRealmCollectionSnapshot<E> createSnapshot() {
        return new OrderedRealmCollectionSnapshot<>(new ArrayList<>(rows()));
    }

    @Override
    public boolean isLoaded() {
        return loaded;
    }

    @Override
    public boolean load() {
        if (!loaded) {
            loaded = true;
            deliverInitial();
        }
        return true;
    }

    void loadLater() {
        new MemoryStore.Listener<>(null, realm).post(this::load);
    }

    @Override
    public boolean isValid() {
        return realm == null || !realm.isClosed();
    }

    @Override
    public boolean isManaged() {
        return true;
    }

    @Override
    public RealmQuery<E> where() {
        return new RealmQuery<>(store, realm, type, this::rows);
    }

    public RealmResults<E> sort(String fieldName) {
        return where().sort(fieldName).findAll();
    }

    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        return where().sort(fieldName, sortOrder).findAll();
    }

    public RealmResults<E> sort(String[] fieldNames, Sort[] sortOrders) {
        return where().sort(fieldNames, sortOrders).findAll();
    }

    @Override
    public E first() {
        return firstOrLast(true, false, null);
    }

    @Override
    public E first(E defaultValue) {
        return firstOrLast(true, true, defaultValue);
    }

    @Override
    public E last() {
        return firstOrLast(false, false, null);
    }

    @Override
    public E last(E defaultValue) {
        return firstOrLast(false, true, defaultValue);
    }

    private E firstOrLast(boolean first, boolean hasDefault, E defaultValue) {
        List<E> list = rows();
        if (list.isEmpty()) {
            if (hasDefault) {
                return defaultValue;
            }
            throw new IndexOutOfBoundsException("No results were found.");
        }
        return list.get(first ? 0 : list.size() - 1);
    }

    @Override
    public Number min(String fieldName) {
        return where().min(fieldName);
    }

    @Override
    public Number max(String fieldName) {
        return where().max(fieldName);
    }

    @Override
    public Number sum(String fieldName) {
        return where().sum(fieldName);
    }

    @Override
    public boolean deleteAllFromRealm() {
        checkWrite();
        List<E> list = rows();
        if (list.isEmpty()) {
            return false;
        }
        List<RealmModel> all = new ArrayList<>();
        for (E e : list) {
            all.add((RealmModel) e);
        }
        store.delete(all);
        return true;
    }

    @Override
    public void deleteFromRealm(int location) {
        checkWrite();
        store.delete(Collections.singletonList((RealmModel) rows().get(location)));
    }

    private void checkWrite() {
        if (realm != null) {
            realm.checkWrite();
        } else {
            store.checkWrite();
        }
    }

    // ------------------------------------------------------------ listeners

    public void addChangeListener(OrderedRealmCollectionChangeListener<RealmResults<E>> listener) {
        if (listener == null) {
            throw new IllegalArgumentException("Listener should not be null");
        }
        if (realm != null) {
            realm.checkIfValid();
        }
        if (listeners.isEmpty()) {
            delivered = loaded ? rows() : null;
        }
        listeners.add(new MemoryStore.Listener<>(listener, realm != null ? realm : BaseRealm.openOnThisThread(store)));
        store.observe(this);
    }

    public void addChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        if (listener == null) {
            throw new IllegalArgumentException("Listener should not be null");
        }
        addChangeListener(new SimpleListener<>(listener));
    }

    /** A listener that only wants to know that something changed. */
    private static final class SimpleListener<T> implements OrderedRealmCollectionChangeListener<T> {
        final RealmChangeListener<T> listener;

        SimpleListener(RealmChangeListener<T> listener) {
            this.listener = listener;
        }

        @Override
        public void onChange(T t, OrderedCollectionChangeSet changeSet) {
            listener.onChange(t);
        }
    }

    public void removeChangeListener(OrderedRealmCollectionChangeListener<RealmResults<E>> listener) {
        // A null listener matches nothing and is ignored here, while Realm throws
        // IllegalArgumentException for a null listener.
        listeners.removeIf(l -> l.listener == listener);
        if (listeners.isEmpty()) {
            store.unobserve(this);
        }
    }

    public void removeChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        listeners.removeIf(l -> l.listener instanceof SimpleListener && ((SimpleListener<?>) l.listener).listener == listener);
        if (listeners.isEmpty()) {
            store.unobserve(this);
        }
    }

    public void removeAllChangeListeners() {
        listeners.clear();
        store.unobserve(this);
    }

    void dropListeners(BaseRealm closed) {
        listeners.removeIf(l -> l.realm == closed);
        if (listeners.isEmpty()) {
            store.unobserve(this);
        }
    }

    private void deliverInitial() {
        if (listeners.isEmpty()) {
            return;
        }
        delivered = rows();
        OrderedCollectionChangeSet initial = MemoryStore.CollectionChanges.initial();
        for (MemoryStore.Listener<OrderedRealmCollectionChangeListener<RealmResults<E>>> l : new ArrayList<>(listeners)) {
            l.post(() -> call(l, initial));
        }
    }

    private void call(MemoryStore.Listener<OrderedRealmCollectionChangeListener<RealmResults<E>>> l,
                      OrderedCollectionChangeSet changeSet) {
        if (listeners.contains(l) && isValid()) {
            l.listener.onChange(this, changeSet);
        }
    }

    /** After a commit: what the listeners are to be told, or null when nothing they see changed. */
    Runnable changes(Set<RealmObject> changed) {
        if (!loaded || listeners.isEmpty() || !isValid()) {
            return null;
        }
        List<E> before = delivered == null ? Collections.emptyList() : delivered;
        List<E> after = rows();
        OrderedCollectionChangeSet changeSet = MemoryStore.CollectionChanges.between(before, after, changed);
        if (changeSet == null) {
            return null;
        }
        delivered = after;
        List<MemoryStore.Listener<OrderedRealmCollectionChangeListener<RealmResults<E>>>> targets = new ArrayList<>(listeners);
        return () -> {
            for (MemoryStore.Listener<OrderedRealmCollectionChangeListener<RealmResults<E>>> l : targets) {
                l.post(() -> call(l, changeSet));
            }
        };
    }

    /** Emits these results now and after every change, until disposed. */
    public Flowable<RealmResults<E>> asFlowable() {
        return Flowable.create(emitter -> {
            OrderedRealmCollectionChangeListener<RealmResults<E>> listener = (results, changeSet) -> {
                if (!emitter.isCancelled()) {
                    emitter.onNext(results);
                }
            };
            addChangeListener(listener);
            emitter.setCancellable(() -> removeChangeListener(listener));
            emitter.onNext(this);
        }, BackpressureStrategy.LATEST);
    }
}
