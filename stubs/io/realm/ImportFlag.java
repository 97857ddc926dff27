package io.realm;

/** Stand-in for Realm Java's ImportFlag, accepted by the in-memory Realm's copy methods. */
public enum ImportFlag {
    CHECK_SAME_VALUES_BEFORE_SET
}
