package io.realm;

/** Stand-in for Realm Java's RealmChangeListener, called by the in-memory Realm after a commit. */
public interface RealmChangeListener<T> {
    void onChange(T t);
}
