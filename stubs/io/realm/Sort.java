package io.realm;

/** Stand-in for Realm Java's Sort: the direction of a sort in the in-memory Realm. */
public enum Sort {
    ASCENDING(true),
    DESCENDING(false);

    private final boolean ascending;

    Sort(boolean ascending) {
        this.ascending = ascending;
    }

    public boolean getValue() {
        return ascending;
    }
}
