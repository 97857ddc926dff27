package io.realm;

/**
 * Stand-in for Realm Java's RealmObjectChangeListener: told which fields of a managed object of
 * the in-memory Realm changed, or that it was deleted.
 */
public interface RealmObjectChangeListener<T extends RealmModel> {
    void onChange(T t, ObjectChangeSet changeSet);
}
