// Part of the in-memory stand-in for Realm Java (Realm's native library does not load on this JVM); see README.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for Realm Java's RealmList. Unmanaged it is a plain list. Managed (a list field of a
 * managed object of the in-memory Realm) it changes only in a write transaction, and an unmanaged
 * object added to it is copied into the Realm first, as Realm does.
 */
public class RealmList<E> extends AbstractList<E> implements OrderedRealmCollection<E> {
    private final List<E> items = new ArrayList<>();
    MemoryStore store;
    private Class<?> type;

    public RealmList() {
    }

    @SafeVarargs
    public RealmList(E... objects) {
        if (objects == null) {
            throw new IllegalArgumentException("The objects argument cannot be null");
        }
        items.addAll(Arrays.asList(objects));
    }

    void manage(MemoryStore store, Class<?> type) {
        this.store = store;
        this.type = type;
    }

    List<E> items() {
        return items;
    }

    @SuppressWarnings("unchecked")
    void restore(List<?> elements) {
        items.clear();
        items.addAll((List<E>) elements);
    }

    boolean containsIdentity(Object o) {
        for (E e : items) {
            if (e == o) {
                return true;
            }
        }
        return false;
    }

    void removeIdentities(Set<?> gone) {
        items.removeIf(gone::contains);
    }

    @SuppressWarnings("unchecked")
    private E adopt(E element) {
        if (store == null) {
            return element;
        }
        store.checkWrite();
        if (element == null && RealmModel.class.isAssignableFrom(type)) {
            throw new IllegalArgumentException("RealmList does not accept null values.");
        }
        store.modCount++;
        if (element instanceof RealmModel) {
            boolean update = ModelInfo.of(element.getClass()).primaryKey != null;
            return (E) store.copyIn((RealmModel) element, update, new IdentityHashMap<>());
        }
        return element;
    }

    /**
     * get and size read the list without checking the thread or whether the Realm is open. In
     * Realm, a managed list throws IllegalStateException once its Realm is closed or when it is
     * used from another thread.
     */
    @Override
    public E get(int location) {
        return items.get(location);
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public E set(int location, E element) {
        return items.set(location, adopt(element));
    }

    @Override
    public void add(int location, E element) {
        items.add(location, adopt(element));
    }

    @Override
    public E remove(int location) {
        if (store != null) {
            store.checkWrite();
            store.modCount++;
        }
        return items.remove(location);
    }

    @Override
    public void clear() {
        if (store != null) {
            store.checkWrite();
            store.modCount++;
        }
        items.clear();
    }

    @Override
    public boolean isLoaded() {
        return true;
    }

    @Override
    public boolean load() {
        return true;
    }

    /**
     * isValid is always true here, even for a managed list whose Realm has been closed. In Realm
     * it returns false in that case.
     */
    @Override
    public boolean isValid() {
        return true;
    }

    @Override
    public boolean isManaged() {
        return store != null;
    }

    private void checkManaged() {
        if (store == null) {
            throw new UnsupportedOperationException("This method is only available in managed mode.");
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public RealmQuery<E> where() {
        checkManaged();
        return new RealmQuery<>(store, BaseRealm.openOnThisThread(store), (Class<E>) type, () -> new ArrayList<>(items));
    }

    @Override
    public E first() {
        if (items.isEmpty()) {
            throw new IndexOutOfBoundsException("The list is empty.");
        }
        return items.get(0);
    }

    @Override
    public E first(E defaultValue) {
        return items.isEmpty() ? defaultValue : items.get(0);
    }

    @Override
    public E last() {
        if (items.isEmpty()) {
            throw new IndexOutOfBoundsException("The list is empty.");
        }
        return items.get(items.size() - 1);
    }

    @Override
    public E last(E defaultValue) {
        return items.isEmpty() ? defaultValue : items.get(items.size() - 1);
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
        checkManaged();
        store.checkWrite();
        if (items.isEmpty()) {
            return false;
        }
        List<RealmModel> all = new ArrayList<>();
        for (E e : items) {
            all.add((RealmModel) e);
        }
        store.delete(all);
        items.clear();
        return true;
    }

    @Override
    public void deleteFromRealm(int location) {
        checkManaged();
        store.checkWrite();
        store.delete(Collections.singletonList((RealmModel) items.get(location)));
    }
}
