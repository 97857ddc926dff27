package io.realm;

/**
 * Stand-in for Realm Java's RealmModel (the native Realm library does not load on this JVM):
 * the marker interface of every class that the in-memory Realm in this package stores.
 */
public interface RealmModel {
}
