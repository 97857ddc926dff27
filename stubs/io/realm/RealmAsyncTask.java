package io.realm;

/** Stand-in for Realm Java's RealmAsyncTask: the handle of an executeTransactionAsync call. */
public interface RealmAsyncTask {
    void cancel();

    boolean isCancelled();
}
