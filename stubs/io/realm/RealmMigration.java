package io.realm;

/**
 * Stand-in for Realm Java's RealmMigration: run by the in-memory Realm when a configuration with
 * a higher schema version opens data stored under a lower one.
 */
public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
