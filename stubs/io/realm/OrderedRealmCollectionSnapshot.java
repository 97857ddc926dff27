// Part of the in-memory stand-in for Realm Java (Realm's native library does not load on this JVM); see README.
package io.realm;

import java.util.AbstractList;
import java.util.List;

/** Stand-in for Realm Java's OrderedRealmCollectionSnapshot: results as they were when taken. */
public class OrderedRealmCollectionSnapshot<E> extends AbstractList<E> {
    /**
     * Only a read-only List here, while Realm Java's snapshot is an OrderedRealmCollection.
     */
    private final List<E> rows;

    OrderedRealmCollectionSnapshot(List<E> rows) {
        this.rows = rows;
    }

    @Override
    public E get(int location) {
        return rows.get(location);
    }

    @Override
    public int size() {
        return rows.size();
    }
}
