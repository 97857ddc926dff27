// Part of the in-memory stand-in for Realm Java (Realm's native library does not load on this JVM); see README.
package io.realm;

import android.os.Handler;
import android.os.Looper;

import io.realm.exceptions.RealmException;
import io.realm.exceptions.RealmPrimaryKeyConstraintException;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Part of the in-memory Realm stand-in: the data of one Realm path, shared by all its instances
 * in the process. Managed objects are the stored model instances themselves (kept as copies of
 * what the app hands in); a write transaction takes a snapshot of every field so that cancel can
 * roll back and commit can tell listeners what changed. Fields set on managed objects outside a
 * transaction cannot be caught, since no proxy stands between the app and its models.
 */
final class MemoryStore {
    private static final Map<String, MemoryStore> STORES = new HashMap<>();

    static synchronized MemoryStore forPath(String path) {
        return STORES.computeIfAbsent(path, MemoryStore::new);
    }

    static synchronized MemoryStore existing(String path) {
        return STORES.get(path);
    }

    final String path;
    /** -1 until the first instance opens it. */
    long schemaVersion = -1;
    int openCount;
    private final Map<Class<?>, List<RealmObject>> tables = new LinkedHashMap<>();
    /** Primary key to object, per class; a hit is checked against the object's current key. */
    private final Map<Class<?>, Map<Object, RealmObject>> keys = new HashMap<>();
    /** Tables last written through a DynamicRealm, turned into model objects on first typed use. */
    DynamicRealm.Tables dynamicTables;
    private final ReentrantLock writeLock = new ReentrantLock();
    /** Grows with every write made through the API, every commit and every cancel. */
    volatile long modCount;
    private Transaction tx;
    private final Set<RealmResults<?>> observedResults = Collections.newSetFromMap(new IdentityHashMap<>());
    private final Set<RealmObject> observedObjects = Collections.newSetFromMap(new IdentityHashMap<>());
    private final List<Listener<RealmChangeListener<Object>>> realmListeners = new ArrayList<>();

    private MemoryStore(String path) {
        this.path = path;
    }

    // ---------------------------------------------------------------- tables

    synchronized List<RealmObject> table(Class<?> type) {
        List<RealmObject> table = tables.get(type);
        if (table == null) {
            ModelInfo.of(type);
            table = new ArrayList<>();
            tables.put(type, table);
            if (dynamicTables != null) {
                dynamicTables.materialize(this, type);
            }
        }
        return table;
    }

    @SuppressWarnings("unchecked")
    synchronized <E> List<E> rows(Class<E> type) {
        return new ArrayList<>((List<E>) table(type));
    }

    synchronized Set<Class<? extends RealmModel>> classes() {
        Set<Class<? extends RealmModel>> set = new LinkedHashSet<>();
        for (Class<?> c : tables.keySet()) {
            set.add(ModelInfo.of(c).type);
        }
        return set;
    }

    synchronized Map<Class<?>, List<RealmObject>> allTables() {
        Map<Class<?>, List<RealmObject>> copy = new LinkedHashMap<>();
        for (Map.Entry<Class<?>, List<RealmObject>> e : tables.entrySet()) {
            copy.put(e.getKey(), new ArrayList<>(e.getValue()));
        }
        return copy;
    }

    /** Stores an object built from a row of a migrated table. */
    void adopt(ModelInfo info, RealmObject object) {
        initLists(info, object);
        manage(info, object);
    }

    /** After a migration: the data is the migrated rows, under the new schema version. */
    synchronized void replaceWith(DynamicRealm.Tables migrated, long version) {
        clear();
        dynamicTables = migrated.byName.isEmpty() ? null : migrated;
        schemaVersion = version;
    }

    synchronized void clear() {
        for (List<RealmObject> table : tables.values()) {
            for (RealmObject o : table) {
                o.realm$deleted = true;
            }
        }
        tables.clear();
        keys.clear();
        dynamicTables = null;
        schemaVersion = -1;
        modCount++;
    }

    private Map<Object, RealmObject> keyIndex(ModelInfo info) {
        Map<Object, RealmObject> index = keys.get(info.type);
        if (index == null) {
            index = new HashMap<>();
            for (RealmObject o : table(info.type)) {
                index.put(key(ModelInfo.get(o, info.primaryKey)), o);
            }
            keys.put(info.type, index);
        }
        return index;
    }

    private RealmObject findByPrimaryKey(ModelInfo info, Object value) {
        Object key = key(value);
        RealmObject o = keyIndex(info).get(key);
        if (o != null && (o.realm$deleted || !Objects.equals(key, key(ModelInfo.get(o, info.primaryKey))))) {
            keys.remove(info.type);
            o = keyIndex(info).get(key);
        }
        return o;
    }

    private static Object key(Object value) {
        return value instanceof Number ? (Object) ((Number) value).longValue() : value;
    }

    // ---------------------------------------------------------------- transactions

    void begin(BaseRealm realm) {
        if (writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("The Realm is already in a write transaction in " + path);
        }
        writeLock.lock();
        synchronized (this) {
            tx = new Transaction(realm);
        }
    }

    boolean inTransaction(BaseRealm realm) {
        Transaction t = tx;
        return t != null && t.realm == realm;
    }

    /** Writes through managed objects and lists need the write transaction of this thread. */
    void checkWrite() {
        if (!writeLock.isHeldByCurrentThread() || tx == null) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    void checkWrite(BaseRealm realm) {
        if (!inTransaction(realm)) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    void commit(BaseRealm realm) {
        checkWrite(realm);
        List<Runnable> deliveries;
        synchronized (this) {
            deliveries = tx.commit();
            tx = null;
            modCount++;
        }
        writeLock.unlock();
        for (Runnable r : deliveries) {
            r.run();
        }
    }

    void cancel(BaseRealm realm) {
        checkWrite(realm);
        synchronized (this) {
            tx.rollback();
            tx = null;
            modCount++;
        }
        writeLock.unlock();
    }

    private static final class ListSnapshot {
        final RealmList<?> list;
        final Object[] elements;

        ListSnapshot(RealmList<?> list) {
            this.list = list;
            this.elements = list == null ? null : list.items().toArray();
        }

        boolean sameAs(Object current) {
            if (current != list) {
                return current == null || list == null ? current == list
                        : sameElements(((RealmList<?>) current).items(), elements);
            }
            return list == null || sameElements(list.items(), elements);
        }

        private static boolean sameElements(List<?> now, Object[] before) {
            if (now.size() != before.length) {
                return false;
            }
            for (int i = 0; i < before.length; i++) {
                Object a = now.get(i);
                Object b = before[i];
                if (a instanceof RealmModel ? a != b : !Objects.equals(a, b)) {
                    return false;
                }
            }
            return true;
        }
    }

    private final class Transaction {
        final BaseRealm realm;
        final Map<Class<?>, List<RealmObject>> tablesBefore = new LinkedHashMap<>();
        final Map<RealmObject, Object[]> valuesBefore = new IdentityHashMap<>();

        Transaction(BaseRealm realm) {
            this.realm = realm;
            for (Map.Entry<Class<?>, List<RealmObject>> e : tables.entrySet()) {
                ModelInfo info = ModelInfo.of(e.getKey());
                tablesBefore.put(e.getKey(), new ArrayList<>(e.getValue()));
                for (RealmObject o : e.getValue()) {
                    valuesBefore.put(o, values(info, o));
                }
            }
        }

        private Object[] values(ModelInfo info, RealmObject o) {
            Object[] v = new Object[info.fields.size()];
            int i = 0;
            for (Field f : info.fields.values()) {
                Object value = ModelInfo.get(o, f);
                if (ModelInfo.isList(f)) {
                    value = new ListSnapshot((RealmList<?>) value);
                } else if (value instanceof byte[]) {
                    value = ((byte[]) value).clone();
                }
                v[i++] = value;
            }
            return v;
        }

        void rollback() {
            for (List<RealmObject> table : tables.values()) {
                for (RealmObject o : table) {
                    if (!valuesBefore.containsKey(o)) {
                        o.realm$deleted = true;
                    }
                }
            }
            for (Map.Entry<RealmObject, Object[]> e : valuesBefore.entrySet()) {
                RealmObject o = e.getKey();
                ModelInfo info = ModelInfo.of(o.getClass());
                int i = 0;
                for (Field f : info.fields.values()) {
                    Object value = e.getValue()[i++];
                    if (value instanceof ListSnapshot) {
                        ListSnapshot snap = (ListSnapshot) value;
                        if (snap.list != null) {
                            snap.list.restore(Arrays.asList(snap.elements));
                        }
                        value = snap.list;
                    }
                    ModelInfo.set(o, f, value);
                }
                o.realm$deleted = false;
            }
            tables.keySet().retainAll(tablesBefore.keySet());
            tables.putAll(tablesBefore);
            keys.clear();
        }

        /** Makes lists set on managed objects managed, finds the changes and the listeners to call. */
        List<Runnable> commit() {
            modCount++;
            Map<RealmObject, List<String>> changed = new IdentityHashMap<>();
            for (Class<?> type : new ArrayList<>(tables.keySet())) {
                ModelInfo info = ModelInfo.of(type);
                for (RealmObject o : new ArrayList<>(tables.get(type))) {
                    adoptLinks(info, o);
                    Object[] before = valuesBefore.get(o);
                    if (before == null) {
                        continue;
                    }
                    List<String> fields = null;
                    int i = 0;
                    for (Field f : info.fields.values()) {
                        Object old = before[i++];
                        Object now = ModelInfo.get(o, f);
                        boolean same = old instanceof ListSnapshot ? ((ListSnapshot) old).sameAs(now)
                                : old instanceof byte[] ? now instanceof byte[] && Arrays.equals((byte[]) old, (byte[]) now)
                                : ModelInfo.isLink(f) ? old == now : Objects.equals(old, now);
                        if (!same) {
                            if (fields == null) {
                                fields = new ArrayList<>();
                            }
                            fields.add(f.getName());
                        }
                    }
                    if (fields != null) {
                        changed.put(o, fields);
                    }
                }
            }
            return notifications(changed);
        }
    }

    /** A list or object set by a setter on a managed object is brought into the Realm at commit. */
    private void adoptLinks(ModelInfo info, RealmObject o) {
        // Until commit, the object holds the app's own unmanaged object or list here. In Realm
        // Java, the setter of a managed object copies an unmanaged object into the Realm at the
        // moment it is set.
        for (Field f : info.fields.values()) {
            Object value = ModelInfo.get(o, f);
            if (ModelInfo.isList(f)) {
                RealmList<?> list = (RealmList<?>) value;
                if (list == null || list.store != this || !allManagedHere(list)) {
                    setManagedList(o, f, list, true, new IdentityHashMap<>());
                }
            } else if (value instanceof RealmObject && ((RealmObject) value).realm$store != this) {
                ModelInfo.set(o, f, copyIn((RealmModel) value, true, new IdentityHashMap<>()));
            }
        }
    }

    private boolean allManagedHere(RealmList<?> list) {
        for (Object e : list.items()) {
            if (e instanceof RealmObject && ((RealmObject) e).realm$store != this) {
                return false;
            }
        }
        return true;
    }

    // ---------------------------------------------------------------- writes

    /**
     * Brings an object and what it links to into the Realm. An object of this Realm is returned
     * as it is; one with a primary key that is already stored updates the stored object when
     * update is set and fails otherwise.
     */
    synchronized RealmModel copyIn(RealmModel source, boolean update, Map<Object, RealmModel> done) {
        if (source == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        RealmObject src = asObject(source);
        if (src.realm$store == this) {
            if (src.realm$deleted) {
                throw new IllegalArgumentException("Objects which have been deleted cannot be copied into Realm.");
            }
            return source;
        }
        RealmModel copied = done.get(source);
        if (copied != null) {
            return copied;
        }
        ModelInfo info = ModelInfo.of(source.getClass());
        RealmObject target = null;
        if (info.primaryKey != null) {
            Object key = ModelInfo.get(source, info.primaryKey);
            target = findByPrimaryKey(info, key);
            if (target != null && !update) {
                throw new RealmPrimaryKeyConstraintException("Primary key value already exists: " + key + " .");
            }
        }
        boolean created = target == null;
        if (created) {
            target = (RealmObject) info.newInstance();
        }
        done.put(source, target);
        for (Field f : info.fields.values()) {
            if (!ModelInfo.isList(f) && !ModelInfo.isLink(f)) {
                ModelInfo.set(target, f, ModelInfo.get(source, f));
            }
        }
        if (created) {
            manage(info, target);
        }
        for (Field f : info.fields.values()) {
            Object value = ModelInfo.get(source, f);
            if (ModelInfo.isList(f)) {
                setManagedList(target, f, (RealmList<?>) value, update, done);
            } else if (ModelInfo.isLink(f)) {
                ModelInfo.set(target, f, value == null ? null : copyIn((RealmModel) value, update, done));
            }
        }
        modCount++;
        return target;
    }

    private void setManagedList(RealmObject owner, Field f, RealmList<?> source, boolean update, Map<Object, RealmModel> done) {
        List<Object> elements = new ArrayList<>();
        if (source != null) {
            for (Object e : source.items()) {
                elements.add(e instanceof RealmModel ? copyIn((RealmModel) e, update, done) : e);
            }
        }
        @SuppressWarnings("unchecked")
        RealmList<Object> list = (RealmList<Object>) ModelInfo.get(owner, f);
        if (list == null || list.store != this) {
            list = new RealmList<>();
            list.manage(this, ModelInfo.elementType(f));
            ModelInfo.set(owner, f, list);
        }
        list.restore(elements);
    }

    /** Adds a new object to its table and gives it live backlinks. */
    private void manage(ModelInfo info, RealmObject target) {
        target.realm$store = this;
        target.realm$deleted = false;
        table(info.type).add(target);
        if (info.primaryKey != null) {
            keyIndex(info).put(key(ModelInfo.get(target, info.primaryKey)), target);
        }
        for (ModelInfo.Backlink b : info.backlinks.values()) {
            ModelInfo.set(target, b.field, backlinkResults(target, b));
        }
    }

    private RealmResults<?> backlinkResults(RealmObject target, ModelInfo.Backlink b) {
        ModelInfo source = ModelInfo.of(b.source);
        Field link = source.field(b.sourceField);
        RealmQuery<RealmModel> query = new RealmQuery<>(this, null, source.type, null);
        query.addCondition(o -> {
            Object value = ModelInfo.get(o, link);
            return value == target || (value instanceof RealmList && ((RealmList<?>) value).containsIdentity(target));
        });
        return query.findAll();
    }

    synchronized <E extends RealmModel> E createObject(Class<E> type, Object primaryKey, boolean withKey) {
        ModelInfo info = ModelInfo.of(type);
        if (info.primaryKey != null && !withKey) {
            throw new RealmException("'" + info.name + "' has a primary key, use 'createObject(Class<E>, Object)' instead.");
        }
        if (info.primaryKey == null && withKey) {
            throw new RealmException("'" + info.name + "' has no primary key, use 'createObject(Class<E>)' instead.");
        }
        RealmObject target = (RealmObject) info.newInstance();
        if (withKey) {
            if (findByPrimaryKey(info, primaryKey) != null) {
                throw new RealmPrimaryKeyConstraintException("Primary key value already exists: " + primaryKey + " .");
            }
            ModelInfo.set(target, info.primaryKey, primaryKey);
        }
        initLists(info, target);
        manage(info, target);
        modCount++;
        return type.cast(target);
    }

    private void initLists(ModelInfo info, RealmObject target) {
        for (Field f : info.fields.values()) {
            if (ModelInfo.isList(f)) {
                RealmList<?> list = new RealmList<>();
                list.manage(this, ModelInfo.elementType(f));
                ModelInfo.set(target, f, list);
            }
        }
    }

    /**
     * Creates or updates an object from JSON, keyed by field name. An update sets only the keys
     * present; a new object starts from the model's own defaults.
     */
    synchronized RealmModel fromJson(Class<?> type, JSONObject json, boolean update) throws JSONException {
        ModelInfo info = ModelInfo.of(type);
        RealmObject target = null;
        if (info.primaryKey != null) {
            String key = info.primaryKey.getName();
            if (!json.has(key)) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field '" + key + "'.");
            }
            Object value = jsonValue(json, key, info.primaryKey.getType());
            target = findByPrimaryKey(info, value);
            if (target != null && !update) {
                throw new RealmPrimaryKeyConstraintException("Primary key value already exists: " + value + " .");
            }
            if (target == null) {
                target = (RealmObject) info.newInstance();
                ModelInfo.set(target, info.primaryKey, value);
                initLists(info, target);
                manage(info, target);
            }
        } else {
            target = (RealmObject) info.newInstance();
            initLists(info, target);
            manage(info, target);
        }
        for (Field f : info.fields.values()) {
            String key = f.getName();
            if (!json.has(key) || f == info.primaryKey) {
                continue;
            }
            if (ModelInfo.isList(f)) {
                @SuppressWarnings("unchecked")
                RealmList<Object> list = (RealmList<Object>) ModelInfo.get(target, f);
                List<Object> elements = new ArrayList<>();
                if (!json.isNull(key)) {
                    JSONArray array = json.getJSONArray(key);
                    Class<?> elementType = ModelInfo.elementType(f);
                    for (int i = 0; i < array.length(); i++) {
                        elements.add(RealmModel.class.isAssignableFrom(elementType)
                                ? fromJson(elementType, array.getJSONObject(i), update)
                                : ModelInfo.convert(array.get(i), elementType, key));
                    }
                }
                list.restore(elements);
            } else if (ModelInfo.isLink(f)) {
                ModelInfo.set(target, f, json.isNull(key) ? null : fromJson(f.getType(), json.getJSONObject(key), update));
            } else {
                ModelInfo.set(target, f, jsonValue(json, key, f.getType()));
            }
        }
        modCount++;
        return target;
    }

    private static Object jsonValue(JSONObject json, String key, Class<?> t) throws JSONException {
        if (json.isNull(key)) {
            if (t.isPrimitive()) {
                throw new IllegalArgumentException("Trying to set non-nullable field '" + key + "' to null.");
            }
            return null;
        }
        if (t == int.class || t == Integer.class || t == short.class || t == Short.class
                || t == byte.class || t == Byte.class) {
            return json.getInt(key);
        }
        if (t == long.class || t == Long.class) {
            return json.getLong(key);
        }
        if (t == double.class || t == Double.class || t == float.class || t == Float.class) {
            return json.getDouble(key);
        }
        if (t == boolean.class || t == Boolean.class) {
            return json.getBoolean(key);
        }
        if (t == String.class) {
            return json.getString(key);
        }
        // Date, byte[] and other types get the raw JSON value here. Realm Java turns a number or a
        // date string into a Date and decodes a Base64 string into byte[].
        return json.get(key);
    }

    /** Removes objects from their tables and from every list that holds them. */
    synchronized void delete(Collection<? extends RealmModel> objects) {
        Set<RealmObject> gone = Collections.newSetFromMap(new IdentityHashMap<>());
        for (RealmModel m : objects) {
            RealmObject o = asObject(m);
            if (o.realm$store != this || o.realm$deleted) {
                continue;
            }
            gone.add(o);
        }
        if (gone.isEmpty()) {
            return;
        }
        for (Map.Entry<Class<?>, List<RealmObject>> e : tables.entrySet()) {
            e.getValue().removeAll(gone);
        }
        for (Map.Entry<Class<?>, List<RealmObject>> e : tables.entrySet()) {
            ModelInfo info = ModelInfo.of(e.getKey());
            for (Field f : info.fields.values()) {
                if (!ModelInfo.isList(f) && !ModelInfo.isLink(f)) {
                    continue;
                }
                for (RealmObject o : e.getValue()) {
                    Object value = ModelInfo.get(o, f);
                    if (value instanceof RealmList) {
                        ((RealmList<?>) value).removeIdentities(gone);
                    } else if (value != null && gone.contains(value)) {
                        ModelInfo.set(o, f, null);
                    }
                }
            }
        }
        for (RealmObject o : gone) {
            o.realm$deleted = true;
        }
        keys.clear();
        modCount++;
    }

    synchronized void deleteAll(Class<?> type) {
        delete(new ArrayList<>(rows(ModelInfo.of(type).type)));
    }

    synchronized void deleteEverything() {
        List<RealmModel> all = new ArrayList<>();
        for (List<RealmObject> table : tables.values()) {
            all.addAll(table);
        }
        delete(all);
    }

    static RealmObject asObject(RealmModel model) {
        // A model that implements RealmModel with @RealmClass, instead of extending RealmObject,
        // is refused here with IllegalArgumentException, though Realm Java supports such models.
        if (!(model instanceof RealmObject)) {
            throw new IllegalArgumentException("Only RealmObject subclasses are supported: " + model.getClass());
        }
        return (RealmObject) model;
    }

    // ---------------------------------------------------------------- detached copies

    @SuppressWarnings("unchecked")
    static <E extends RealmModel> E detach(E object, int depth, int maxDepth, Map<Object, RealmModel> done) {
        RealmModel copied = done.get(object);
        if (copied != null) {
            return (E) copied;
        }
        ModelInfo info = ModelInfo.of(object.getClass());
        RealmModel copy = info.newInstance();
        done.put(object, copy);
        for (Field f : info.fields.values()) {
            Object value = ModelInfo.get(object, f);
            if (ModelInfo.isList(f)) {
                RealmList<Object> list = null;
                if (value != null && depth < maxDepth) {
                    list = new RealmList<>();
                    for (Object e : ((RealmList<?>) value).items()) {
                        list.items().add(e instanceof RealmModel ? detach((RealmModel) e, depth + 1, maxDepth, done) : e);
                    }
                }
                value = list;
            } else if (ModelInfo.isLink(f)) {
                value = value == null || depth >= maxDepth ? null : detach((RealmModel) value, depth + 1, maxDepth, done);
            }
            ModelInfo.set(copy, f, value);
        }
        return (E) copy;
    }

    // ---------------------------------------------------------------- listeners

    /** A listener with the looper of the thread that added it; without one it is called at once. */
    static final class Listener<L> {
        final L listener;
        final BaseRealm realm;
        private final Looper looper;

        Listener(L listener, BaseRealm realm) {
            this.listener = listener;
            this.realm = realm;
            this.looper = Looper.myLooper();
        }

        void post(Runnable r) {
            // Without a looper, the change is delivered on the committing thread during commit
            // here. Realm Java refuses to add a change listener on a thread without a Looper and
            // throws IllegalStateException.
            if (looper == null) {
                r.run();
            } else {
                new Handler(looper).post(r);
            }
        }
    }

    synchronized void observe(RealmResults<?> results) {
        observedResults.add(results);
    }

    synchronized void unobserve(RealmResults<?> results) {
        observedResults.remove(results);
    }

    synchronized void observe(RealmObject object) {
        observedObjects.add(object);
    }

    synchronized void unobserve(RealmObject object) {
        observedObjects.remove(object);
    }

    synchronized void addRealmListener(BaseRealm realm, RealmChangeListener<Object> listener) {
        realmListeners.add(new Listener<>(listener, realm));
    }

    synchronized void removeRealmListeners(BaseRealm realm) {
        realmListeners.removeIf(l -> l.realm == realm);
    }

    /** Drops the listeners added through an instance that has been closed. */
    synchronized void closed(BaseRealm realm) {
        removeRealmListeners(realm);
        for (RealmResults<?> r : new ArrayList<>(observedResults)) {
            r.dropListeners(realm);
        }
        for (RealmObject o : new ArrayList<>(observedObjects)) {
            o.realm$dropListeners(realm);
        }
    }

    private List<Runnable> notifications(Map<RealmObject, List<String>> changed) {
        List<Runnable> out = new ArrayList<>();
        for (RealmResults<?> results : new ArrayList<>(observedResults)) {
            Runnable r = results.changes(changed.keySet());
            if (r != null) {
                out.add(r);
            }
        }
        for (RealmObject o : new ArrayList<>(observedObjects)) {
            if (o.realm$deleted) {
                out.add(o.realm$changes(new ObjectChangeSet(true, new String[0])));
                observedObjects.remove(o);
            } else if (changed.containsKey(o)) {
                out.add(o.realm$changes(new ObjectChangeSet(false, changed.get(o).toArray(new String[0]))));
            }
        }
        for (Listener<RealmChangeListener<Object>> l : new ArrayList<>(realmListeners)) {
            out.add(() -> l.post(() -> {
                if (!l.realm.isClosed()) {
                    l.listener.onChange(l.realm);
                }
            }));
        }
        return out;
    }

    /** The change between two states of a collection, by object identity. */
    static final class CollectionChanges implements OrderedCollectionChangeSet {
        private final int[] deletions;
        private final int[] insertions;
        private final int[] changes;
        private final State state;

        CollectionChanges(int[] deletions, int[] insertions, int[] changes, State state) {
            this.deletions = deletions;
            this.insertions = insertions;
            this.changes = changes;
            this.state = state;
        }

        static CollectionChanges initial() {
            return new CollectionChanges(new int[0], new int[0], new int[0], State.INITIAL);
        }

        /** Null when nothing changed. Objects that moved count as deleted and inserted. */
        static CollectionChanges between(List<?> before, List<?> after, Set<RealmObject> changed) {
            Map<Object, Integer> oldIndex = new IdentityHashMap<>();
            for (int i = 0; i < before.size(); i++) {
                oldIndex.put(before.get(i), i);
            }
            Map<Object, Integer> newIndex = new IdentityHashMap<>();
            for (int i = 0; i < after.size(); i++) {
                newIndex.put(after.get(i), i);
            }
            // Objects in both, in their new order; those off the longest run that keeps its old
            // order have moved.
            List<Integer> commonNew = new ArrayList<>();
            for (int i = 0; i < after.size(); i++) {
                if (oldIndex.containsKey(after.get(i))) {
                    commonNew.add(i);
                }
            }
            Set<Integer> kept = keptInOrder(commonNew, after, oldIndex);
            List<Integer> deletions = new ArrayList<>();
            for (int i = 0; i < before.size(); i++) {
                Integer j = newIndex.get(before.get(i));
                if (j == null || !kept.contains(j)) {
                    deletions.add(i);
                }
            }
            List<Integer> insertions = new ArrayList<>();
            List<Integer> changes = new ArrayList<>();
            for (int j = 0; j < after.size(); j++) {
                if (!kept.contains(j)) {
                    insertions.add(j);
                } else if (changed.contains(after.get(j))) {
                    changes.add(j);
                }
            }
            if (deletions.isEmpty() && insertions.isEmpty() && changes.isEmpty()) {
                return null;
            }
            return new CollectionChanges(ints(deletions), ints(insertions), ints(changes), State.UPDATE);
        }

        /** Longest increasing run of old positions (patience sorting), as new positions. */
        private static Set<Integer> keptInOrder(List<Integer> commonNew, List<?> after, Map<Object, Integer> oldIndex) {
            int n = commonNew.size();
            int[] tails = new int[n];
            int[] prev = new int[n];
            int length = 0;
            for (int k = 0; k < n; k++) {
                int old = oldIndex.get(after.get(commonNew.get(k)));
                int lo = 0;
                int hi = length;
                while (lo < hi) {
                    int mid = (lo + hi) >>> 1;
                    if (oldIndex.get(after.get(commonNew.get(tails[mid]))) < old) {
                        lo = mid + 1;
                    } else {
                        hi = mid;
                    }
                }
                prev[k] = lo > 0 ? tails[lo - 1] : -1;
                tails[lo] = k;
                if (lo == length) {
                    length++;
                }
            }
            Set<Integer> kept = new java.util.HashSet<>();
            for (int k = length > 0 ? tails[length - 1] : -1; k >= 0; k = prev[k]) {
                kept.add(commonNew.get(k));
            }
            return kept;
        }

        private static int[] ints(List<Integer> list) {
            int[] out = new int[list.size()];
            for (int i = 0; i < out.length; i++) {
                out[i] = list.get(i);
            }
            return out;
        }

        @Override
        public int[] getDeletions() {
            return deletions.clone();
        }

        @Override
        public int[] getInsertions() {
            return insertions.clone();
        }

        @Override
        public int[] getChanges() {
            return changes.clone();
        }

        @Override
        public State getState() {
            return state;
        }
    }
}
