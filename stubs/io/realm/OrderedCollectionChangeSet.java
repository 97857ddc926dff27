/*
 * Unlike Realm Java's interface, this declares no range getters and no getError.
 */
package io.realm;

/**
 * Stand-in for Realm Java's OrderedCollectionChangeSet: the positions of a live collection of the
 * in-memory Realm that changed since the listener was last called. Deletions are positions in the
 * old collection, insertions and changes positions in the new one.
 */
public interface OrderedCollectionChangeSet {

    enum State {
        /** The first call after an async query has loaded. */
        INITIAL,
        /** A call after a commit changed the collection. */
        UPDATE,
        ERROR
    }

    int[] getDeletions();

    int[] getInsertions();

    int[] getChanges();

    State getState();
}
