package io.realm;

/**
 * Stand-in for Realm Java's OrderedRealmCollectionChangeListener: told which positions of a live
 * collection of the in-memory Realm were deleted, inserted or changed.
 */
public interface OrderedRealmCollectionChangeListener<T> {
    void onChange(T t, OrderedCollectionChangeSet changeSet);
}
