package io.realm.exceptions;

/**
 * Stand-in for Realm Java's RealmMigrationNeededException: the in-memory Realm holds data of an
 * older schema version and the configuration gives no migration.
 */
public final class RealmMigrationNeededException extends RuntimeException {
    private final String canonicalRealmPath;

    public RealmMigrationNeededException(String canonicalRealmPath, String detailMessage) {
        super(detailMessage);
        this.canonicalRealmPath = canonicalRealmPath;
    }

    public String getPath() {
        return canonicalRealmPath;
    }
}
