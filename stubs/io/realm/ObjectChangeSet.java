// Part of the in-memory stand-in for Realm Java (Realm's native library does not load on this JVM); see README.
package io.realm;

import java.util.Arrays;

/** Stand-in for Realm Java's ObjectChangeSet, as the in-memory Realm reports one object's change. */
public class ObjectChangeSet {
    private final boolean deleted;
    private final String[] changedFields;

    /**
     * Realm Java declares ObjectChangeSet as an interface, but this stub is a class.
     */
    ObjectChangeSet(boolean deleted, String[] changedFields) {
        this.deleted = deleted;
        this.changedFields = changedFields;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public String[] getChangedFields() {
        return changedFields.clone();
    }

    public boolean isFieldChanged(String fieldName) {
        return Arrays.asList(changedFields).contains(fieldName);
    }
}
