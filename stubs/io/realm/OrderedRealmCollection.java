// Part of the in-memory stand-in for Realm Java (Realm's native library does not load on this JVM); see README.
package io.realm;

import java.util.List;

/** Stand-in for Realm Java's OrderedRealmCollection, implemented by RealmResults and RealmList. */
public interface OrderedRealmCollection<E> extends List<E>, RealmCollection<E> {
    /**
     * Lacks Realm Java's sort and createSnapshot methods.
     */
    E first();

    E first(E defaultValue);

    E last();

    E last(E defaultValue);

    void deleteFromRealm(int location);
}
