// Part of the in-memory stand-in for Realm Java (Realm's native library does not load on this JVM); see README.
package io.realm;

import android.content.Context;

import io.realm.exceptions.RealmException;
import io.realm.exceptions.RealmMigrationNeededException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for Realm Java's Realm (the native library is built for Android devices and does not
 * load on this JVM): an in-memory Realm with the same API names. Data lives in the process, per
 * Realm path; there is no file. Listeners are called after each commit, on the looper of the
 * thread that added them (at once on a thread without one); executeTransactionAsync runs the
 * transaction at once and posts its callbacks.
 */
public class Realm extends BaseRealm {
    private static Context applicationContext;
    private static RealmConfiguration defaultConfiguration;

    /** The body of a write transaction. */
    public interface Transaction {
        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }

        interface OnError {
            void onError(Throwable error);
        }
    }

    private Realm(RealmConfiguration configuration, MemoryStore store) {
        super(configuration, store);
    }

    public static synchronized void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        // A new application is a new process (each Robolectric test has its own), so it starts over.
        Context application = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // Realm Java acts only on its first call. Here each new application context also builds a
        // fresh default configuration, which replaces one given to setDefaultConfiguration.
        if (applicationContext != application) {
            applicationContext = application;
            defaultConfiguration = new RealmConfiguration.Builder().build();
        }
    }

    static synchronized Context applicationContext() {
        if (applicationContext == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before creating a RealmConfiguration");
        }
        return applicationContext;
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    public static synchronized RealmConfiguration getDefaultConfiguration() {
        return defaultConfiguration;
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration configuration = getDefaultConfiguration();
        if (configuration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        return getInstance(configuration);
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        MemoryStore store = MemoryStore.forPath(configuration.getPath());
        Realm realm = cached(store, Realm.class);
        if (realm != null) {
            return realm;
        }
        synchronized (store) {
            if (store.openCount == 0 && configuration.getCompactOnLaunchCallback() != null) {
                // The callback gets 0 for both total and used bytes, and its answer is ignored
                // because nothing is compacted. Realm Java passes the file's real sizes and
                // compacts when the callback returns true.
                configuration.getCompactOnLaunchCallback().shouldCompact(0, 0);
            }
            open(store, configuration);
        }
        realm = new Realm(configuration, store);
        realm.opened();
        return realm;
    }

    /** Sets the schema version of new data and migrates data stored under a lower one. */
    private static void open(MemoryStore store, RealmConfiguration configuration) {
        long stored = store.schemaVersion;
        long wanted = configuration.getSchemaVersion();
        if (stored == -1) {
            store.schemaVersion = wanted;
        } else if (stored > wanted) {
            throw new IllegalArgumentException("Provided schema version " + wanted
                    + " is less than last set version " + stored + ".");
        } else if (stored < wanted) {
            if (configuration.getMigration() != null) {
                DynamicRealm.migrate(store, configuration, stored, wanted);
            } else {
                throw new RealmMigrationNeededException(configuration.getPath(),
                        "Migration is required: schema version changed from " + stored + " to " + wanted);
            }
        }
    }

    public static int getGlobalInstanceCount(RealmConfiguration configuration) {
        MemoryStore store = MemoryStore.existing(configuration.getPath());
        if (store == null) {
            return 0;
        }
        synchronized (store) {
            return store.openCount;
        }
    }

    /** Deletes the data of a Realm that no instance has open. */
    public static boolean deleteRealm(RealmConfiguration configuration) {
        MemoryStore store = MemoryStore.existing(configuration.getPath());
        if (store == null) {
            return false;
        }
        synchronized (store) {
            if (store.openCount > 0) {
                throw new IllegalStateException("It's not allowed to delete the file associated with an open Realm. "
                        + "Remember to close() all the instances of the Realm before deleting its file: " + configuration.getPath());
            }
            store.clear();
        }
        return true;
    }

    /** There is no file to shrink; as Realm does, this fails while an instance is open. */
    public static boolean compactRealm(RealmConfiguration configuration) {
        return getGlobalInstanceCount(configuration) == 0;
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkIfValid();
        return new RealmQuery<>(store, this, clazz, null);
    }

    public void executeTransaction(Transaction transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (Throwable e) {
            if (isInTransaction()) {
                cancelTransaction();
            }
            throw e;
        }
    }

    public RealmAsyncTask executeTransactionAsync(Transaction transaction) {
        return executeTransactionAsync(transaction, null, null);
    }

    public RealmAsyncTask executeTransactionAsync(Transaction transaction, Transaction.OnSuccess onSuccess) {
        return executeTransactionAsync(transaction, onSuccess, null);
    }

    public RealmAsyncTask executeTransactionAsync(Transaction transaction, Transaction.OnError onError) {
        return executeTransactionAsync(transaction, null, onError);
    }

    public RealmAsyncTask executeTransactionAsync(Transaction transaction, Transaction.OnSuccess onSuccess,
                                                  Transaction.OnError onError) {
        checkIfValid();
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        Throwable failure = null;
        try {
            // The transaction runs on this thread with this very instance, so execute receives the
            // caller's Realm. Realm Java runs it on a background thread with a separate instance,
            // and it needs a Looper when callbacks are given.
            executeTransaction(transaction);
        } catch (Throwable e) {
            failure = e;
        }
        final Throwable error = failure;
        MemoryStore.Listener<Object> callback = new MemoryStore.Listener<>(null, this);
        if (error == null && onSuccess != null) {
            callback.post(onSuccess::onSuccess);
        } else if (error != null) {
            if (onError == null) {
                // With no onError, the failure is thrown from this call at once, not later on the
                // looper as in Realm Java.
                throw new RealmException("Async transaction failed", error);
            }
            callback.post(() -> onError.onError(error));
        }
        // cancel does nothing and isCancelled is always false, since the work has already run.
        // Realm Java's task can stop a pending transaction.
        return new RealmAsyncTask() {
            @Override
            public void cancel() {
            }

            @Override
            public boolean isCancelled() {
                return false;
            }
        };
    }

    public <E extends RealmModel> E copyFromRealm(E realmObject) {
        return copyFromRealm(realmObject, Integer.MAX_VALUE);
    }

    public <E extends RealmModel> E copyFromRealm(E realmObject, int maxDepth) {
        checkIfValid();
        checkManaged(realmObject);
        return MemoryStore.detach(realmObject, 0, maxDepth, new IdentityHashMap<>());
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> realmObjects) {
        return copyFromRealm(realmObjects, Integer.MAX_VALUE);
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> realmObjects, int maxDepth) {
        checkIfValid();
        List<E> out = new ArrayList<>();
        if (realmObjects == null) {
            return out;
        }
        Map<Object, RealmModel> done = new IdentityHashMap<>();
        for (E object : realmObjects) {
            checkManaged(object);
            out.add(MemoryStore.detach(object, 0, maxDepth, done));
        }
        return out;
    }

    private void checkManaged(RealmModel object) {
        if (!RealmObject.isManaged(object) || !RealmObject.isValid(object)) {
            throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
        }
    }

    /**
     * The flags are ignored. With CHECK_SAME_VALUES_BEFORE_SET, Realm Java skips writing values
     * that are unchanged, so those values raise no change notifications.
     */
    public <E extends RealmModel> E copyToRealm(E object, ImportFlag... flags) {
        checkWrite();
        @SuppressWarnings("unchecked")
        E managed = (E) store.copyIn(object, false, new IdentityHashMap<>());
        return managed;
    }

    public <E extends RealmModel> E copyToRealmOrUpdate(E object, ImportFlag... flags) {
        checkWrite();
        checkHasPrimaryKey(object.getClass());
        @SuppressWarnings("unchecked")
        E managed = (E) store.copyIn(object, true, new IdentityHashMap<>());
        return managed;
    }

    public <E extends RealmModel> List<E> copyToRealmOrUpdate(Iterable<E> objects, ImportFlag... flags) {
        checkWrite();
        List<E> out = new ArrayList<>();
        Map<Object, RealmModel> done = new IdentityHashMap<>();
        for (E object : objects) {
            checkHasPrimaryKey(object.getClass());
            @SuppressWarnings("unchecked")
            E managed = (E) store.copyIn(object, true, done);
            out.add(managed);
        }
        return out;
    }

    private static void checkHasPrimaryKey(Class<?> type) {
        if (ModelInfo.of(type).primaryKey == null) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + type);
        }
    }

    public void insert(RealmModel object) {
        checkWrite();
        store.copyIn(object, false, new IdentityHashMap<>());
    }

    public void insert(Collection<? extends RealmModel> objects) {
        checkWrite();
        Map<Object, RealmModel> done = new IdentityHashMap<>();
        for (RealmModel object : objects) {
            store.copyIn(object, false, done);
        }
    }

    public void insertOrUpdate(RealmModel object) {
        checkWrite();
        store.copyIn(object, true, new IdentityHashMap<>());
    }

    public void insertOrUpdate(Collection<? extends RealmModel> objects) {
        checkWrite();
        Map<Object, RealmModel> done = new IdentityHashMap<>();
        for (RealmModel object : objects) {
            store.copyIn(object, true, done);
        }
    }

    public <E extends RealmModel> E createObject(Class<E> clazz) {
        checkWrite();
        return store.createObject(clazz, null, false);
    }

    public <E extends RealmModel> E createObject(Class<E> clazz, Object primaryKeyValue) {
        checkWrite();
        return store.createObject(clazz, primaryKeyValue, true);
    }

    public <E extends RealmModel> E createOrUpdateObjectFromJson(Class<E> clazz, String json) {
        try {
            return createOrUpdateObjectFromJson(clazz, new JSONObject(json));
        } catch (JSONException e) {
            throw new RealmException("Could not create JSON object from string", e);
        }
    }

    public <E extends RealmModel> E createOrUpdateObjectFromJson(Class<E> clazz, JSONObject json) {
        checkWrite();
        checkHasPrimaryKey(clazz);
        try {
            return clazz.cast(store.fromJson(clazz, json, true));
        } catch (JSONException e) {
            throw new RealmException("Could not map JSON", e);
        }
    }

    public <E extends RealmModel> void createOrUpdateAllFromJson(Class<E> clazz, String json) {
        // An empty string fails here with RealmException, while Realm Java returns without writing
        // anything.
        try {
            createOrUpdateAllFromJson(clazz, new JSONArray(json));
        } catch (JSONException e) {
            throw new RealmException("Could not create JSON array from string", e);
        }
    }

    public <E extends RealmModel> void createOrUpdateAllFromJson(Class<E> clazz, JSONArray json) {
        checkWrite();
        checkHasPrimaryKey(clazz);
        try {
            for (int i = 0; i < json.length(); i++) {
                store.fromJson(clazz, json.getJSONObject(i), true);
            }
        } catch (JSONException e) {
            throw new RealmException("Could not map JSON", e);
        }
    }

    public <E extends RealmModel> void createAllFromJson(Class<E> clazz, String json) {
        checkWrite();
        try {
            // An empty string fails here with RealmException, while Realm Java returns without
            // writing anything.
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                store.fromJson(clazz, array.getJSONObject(i), false);
            }
        } catch (JSONException e) {
            throw new RealmException("Could not map JSON", e);
        }
    }

    public void delete(Class<? extends RealmModel> clazz) {
        checkWrite();
        store.deleteAll(clazz);
    }

    public void deleteAll() {
        checkWrite();
        store.deleteEverything();
    }

    @SuppressWarnings("unchecked")
    public void addChangeListener(RealmChangeListener<Realm> listener) {
        checkIfValid();
        store.addRealmListener(this, (RealmChangeListener<Object>) (RealmChangeListener<?>) listener);
    }

    public void removeAllChangeListeners() {
        checkIfValid();
        store.removeRealmListeners(this);
    }
}
