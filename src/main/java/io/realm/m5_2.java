/*
 * Bridges the MigrationState model to a Realm table with four integer columns: migrationId (the
 * primary key), state, start and end. Each proxy instance reads and writes one row through its
 * ProxyState and a column-key map. It takes both from the thread's object context, which callers
 * set just before constructing the proxy and clear right after. Static helpers build managed
 * objects from JSON or from unmanaged instances, copy managed ones back out to plain objects, and
 * insert rows directly through native table calls. Writes made while a proxy is still under
 * construction are stored as default values, and the primary key can only be given at that stage.
 */
package io.realm;

import com.elmera.commons.database.model.MigrationState;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The proxy class that extends from the model class and implement the proxy interface to bridge all
 * methods to the Realm core.
 */
@SuppressWarnings("all")
public class m5_2 extends com.elmera.commons.database.model.MigrationState
    implements RealmObjectProxy {

    /**
     * Fills columnInfo and proxyState from the thread-local object context; the null check turns
     * any later call into a no-op, so a proxy already bound to a row is never rebound. The context
     * must already hold the intended realm, row and column map when this runs, because everything
     * is copied from it unchecked.
     */
    @Override
    @SuppressWarnings("cast")
    public void realm$injectObjectContext() {
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        columnInfo = (MigrationStateColumnInfo) context.getColumnInfo();
        proxyState = new ProxyState<com.elmera.commons.database.model.MigrationState>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Maps each of the four fields to its column key in the current schema; the constructor passes
     * 4 as the column count. Keys are looked up by name, so they stay correct whatever position
     * the columns have in the stored table.
     */
    static final class MigrationStateColumnInfo extends ColumnInfo {
        long migrationIdIndex;
        long stateIndex;
        long startIndex;
        long endIndex;

        MigrationStateColumnInfo(OsSchemaInfo schemaInfo) {
            super(4);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("MigrationState");
            // Every field here uses the same Java name and internal column name, so both name
            // arguments match.
            this.migrationIdIndex = addColumnDetails("migrationId", "migrationId", objectSchemaInfo);
            this.stateIndex = addColumnDetails("state", "state", objectSchemaInfo);
            this.startIndex = addColumnDetails("start", "start", objectSchemaInfo);
            this.endIndex = addColumnDetails("end", "end", objectSchemaInfo);
        }

        /**
         * Copies the four column keys between two maps of this type; both casts throw
         * ClassCastException if either argument is another ColumnInfo subclass.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final MigrationStateColumnInfo src = (MigrationStateColumnInfo) rawSrc;
            final MigrationStateColumnInfo dst = (MigrationStateColumnInfo) rawDst;
            dst.migrationIdIndex = src.migrationIdIndex;
            dst.stateIndex = src.stateIndex;
            dst.startIndex = src.startIndex;
            dst.endIndex = src.endIndex;
        }
    }

    /**
     * Built once when the class loads and shared by all proxies; it describes the schema this
     * class expects the stored table to have.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Column keys used by every getter and setter of this proxy; set by realm$injectObjectContext.
     */
    private MigrationStateColumnInfo columnInfo;
    /**
     * Holds the realm, row, construction flag and default-value flag for this proxy; stays null
     * until the object context is injected.
     */
    private ProxyState<com.elmera.commons.database.model.MigrationState> proxyState;

    /**
     * proxyState is dereferenced here without a null check, so it must already be injected when
     * this body runs. After this call, setters write to the row as normal values and
     * realmSet$migrationId throws.
     */
    m5_2() {
        proxyState.setConstructionFinished();
    }

    /**
     * When update is true, it looks for an existing row whose migrationId equals the JSON value
     * and binds a new proxy to it. Otherwise, or when no row matches, it creates a new row keyed
     * by migrationId. It then copies state, start and end only for keys present in the JSON, so
     * absent keys leave current or default values. Example: {"migrationId":7,"state":2} with
     * update true and row 7 present changes only state to 2.
     */
    public static com.elmera.commons.database.model.MigrationState createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        com.elmera.commons.database.model.MigrationState obj = null;
        if (update) {
            Table table = realm.getTable(com.elmera.commons.database.model.MigrationState.class);
            final MigrationStateColumnInfo columnInfo = (MigrationStateColumnInfo) realm.getSchema().getColumnInfo(com.elmera.commons.database.model.MigrationState.class);
            long pkColumnIndex = columnInfo.migrationIdIndex;
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull is true both for an explicit null and for a missing key, so either
            // case leaves rowIndex at NO_MATCH and falls through to the create branch.
            if (!json.isNull("migrationId")) {
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("migrationId"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                // The context holds this row only while the constructor runs; clearing it in
                // finally keeps a later construction on this thread from seeing it, even when
                // construction throws.
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(com.elmera.commons.database.model.MigrationState.class), false, Collections.<String>emptyList());
                    obj = new io.realm.m5_2();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when no row was bound. A missing migrationId key is rejected, while an explicit
        // null is passed on as the primary key value.
        if (obj == null) {
            if (json.has("migrationId")) {
                if (json.isNull("migrationId")) {
                    obj = (io.realm.m5_2) realm.createObjectInternal(com.elmera.commons.database.model.MigrationState.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.m5_2) realm.createObjectInternal(com.elmera.commons.database.model.MigrationState.class, json.getInt("migrationId"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'migrationId'.");
            }
        }
        // Each non-key field is rejected when present with a null value, matching its required
        // column; a key that is simply absent is skipped.
        if (json.has("state")) {
            if (json.isNull("state")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'state' to null.");
            } else {
                obj.realmSet$state(json.getInt("state"));
            }
        }
        if (json.has("start")) {
            if (json.isNull("start")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'start' to null.");
            } else {
                obj.realmSet$start(json.getLong("start"));
            }
        }
        if (json.has("end")) {
            if (json.isNull("end")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'end' to null.");
            } else {
                obj.realmSet$end(json.getLong("end"));
            }
        }
        return obj;
    }

    /**
     * Returns an unmanaged MigrationState with the same four values, or null when the depth limit
     * is passed or the input is null. The cache maps each source to its copy and the shallowest
     * depth it was made at. A request at that depth or deeper reuses the copy as is; a shallower
     * request refills the same copy and lowers minDepth. Example: a copy made at depth 2 and
     * requested again at depth 1 is refreshed and gets minDepth 1.
     */
    public static com.elmera.commons.database.model.MigrationState createDetachedCopy(com.elmera.commons.database.model.MigrationState realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.elmera.commons.database.model.MigrationState unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new com.elmera.commons.database.model.MigrationState();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            if (currentDepth >= cachedObject.minDepth) {
                return (com.elmera.commons.database.model.MigrationState) cachedObject.object;
            }
            unmanagedObject = (com.elmera.commons.database.model.MigrationState) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // The target is a plain model instance rather than a proxy, so these setters fill the new
        // object's own fields, including the primary key.
        unmanagedObject.realmSet$migrationId(realmObject.realmGet$migrationId());
        unmanagedObject.realmSet$state(realmObject.realmGet$state());
        unmanagedObject.realmSet$start(realmObject.realmGet$start());
        unmanagedObject.realmSet$end(realmObject.realmGet$end());
        return unmanagedObject;
    }

    /**
     * Writes all four values of newObject over the existing row with the same migrationId through
     * an OsObjectBuilder and returns realmObject, the proxy already bound to that row. Every
     * column is written, so state, start and end always take newObject's values, even when those
     * are defaults. The flags are passed to the builder unchanged.
     */
    static com.elmera.commons.database.model.MigrationState update(Realm realm, MigrationStateColumnInfo columnInfo, com.elmera.commons.database.model.MigrationState realmObject, com.elmera.commons.database.model.MigrationState newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.getTable(com.elmera.commons.database.model.MigrationState.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addInteger(columnInfo.migrationIdIndex, newObject.realmGet$migrationId());
        builder.addInteger(columnInfo.stateIndex, newObject.realmGet$state());
        builder.addInteger(columnInfo.startIndex, newObject.realmGet$start());
        builder.addInteger(columnInfo.endIndex, newObject.realmGet$end());

        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    /**
     * Each getter checks that the realm is still valid, then reads the column as a long.
     * migrationId and state are narrowed to int, so a stored value outside the int range wraps
     * around.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$migrationId() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.migrationIdIndex);
    }

    @Override
    public void realmSet$migrationId(int value) {
        // Allowed only while the proxy is under construction, and even then it writes nothing,
        // because the key is set when the row is created. Once construction has finished, any call
        // throws, whatever the value.
        if (!proxyState.isUnderConstruction()) {
            // This is the primary key.
            proxyState.getRealm$realm().checkIfValid();
            throw new RealmException("Primary key field 'migrationId' cannot be changed after object was created.");
        }
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$state() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.stateIndex);
    }

    @Override
    public void realmSet$state(int value) {
        // During construction the value is written only when default values are accepted, and the
        // trailing true marks it as a default. After construction it is a normal write that first
        // requires a valid realm; Realm also requires an open write transaction for it.
        if (proxyState.isUnderConstruction()) {
            // While under construction the value is written as a default value.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.stateIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.stateIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public long realmGet$start() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getLong(columnInfo.startIndex);
    }

    @Override
    public void realmSet$start(long value) {
        // Same construction-time and default-value handling as realmSet$state, applied to the
        // start column.
        if (proxyState.isUnderConstruction()) {
            // While under construction the value is written as a default value.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.startIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.startIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public long realmGet$end() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getLong(columnInfo.endIndex);
    }

    @Override
    public void realmSet$end(long value) {
        // Same construction-time and default-value handling as realmSet$state, applied to the end
        // column.
        if (proxyState.isUnderConstruction()) {
            // While under construction the value is written as a default value.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.endIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.endIndex, value);
    }

    /**
     * Declares MigrationState with four integer properties. The three flags after the type are
     * primary key, indexed and required: only migrationId is the primary key, only state is
     * indexed, and all four are required, so none accepts null.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Reserves room for four persisted properties and none computed; the false marks the class
        // as not embedded.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "MigrationState", false, 4, 0);
        builder.addPersistedProperty("", "migrationId", RealmFieldType.INTEGER, true, false, true);
        builder.addPersistedProperty("", "state", RealmFieldType.INTEGER, false, true, true);
        builder.addPersistedProperty("", "start", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "end", RealmFieldType.INTEGER, false, false, true);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds a new column map resolved against the given schema instead of reusing an existing
     * one.
     */
    public static MigrationStateColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new MigrationStateColumnInfo(schemaInfo);
    }

    /**
     * Returns object itself when it is a live, non-frozen proxy of a realm at the same path; a
     * proxy from a realm on another thread is rejected. Otherwise it returns the cached result if
     * this source was already handled. If not, it updates the row with the same migrationId when
     * update is true and such a row exists, or creates a new row through copy. Frozen proxies skip
     * the first check and are handled as plain data.
     */
    public static com.elmera.commons.database.model.MigrationState copyOrUpdate(Realm realm, MigrationStateColumnInfo columnInfo, com.elmera.commons.database.model.MigrationState object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                        " threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache is keyed by the source object, so a source reached twice in one operation maps
        // to a single managed object.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.elmera.commons.database.model.MigrationState) cachedRealmObject;
        }

        com.elmera.commons.database.model.MigrationState realmObject = null;
        // canUpdate falls to false when no row has this key, so a call with update true still
        // inserts a new row in that case.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(com.elmera.commons.database.model.MigrationState.class);
            long pkColumnIndex = columnInfo.migrationIdIndex;
            long rowIndex = table.findFirstLong(pkColumnIndex, object.realmGet$migrationId());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String>emptyList());
                    realmObject = new io.realm.m5_2();
                    // Caching before update runs lets a second reference to the same source find
                    // this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from newObject's four values and returns a proxy bound to it, or the
     * cached proxy if newObject was already copied in this operation. The migrationId is added to
     * the builder like any other column and becomes the new row's key.
     */
    public static com.elmera.commons.database.model.MigrationState copy(Realm realm, MigrationStateColumnInfo columnInfo, com.elmera.commons.database.model.MigrationState newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.elmera.commons.database.model.MigrationState) cachedRealmObject;
        }

        Table table = realm.getTable(com.elmera.commons.database.model.MigrationState.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addInteger(columnInfo.migrationIdIndex, newObject.realmGet$migrationId());
        builder.addInteger(columnInfo.stateIndex, newObject.realmGet$state());
        builder.addInteger(columnInfo.startIndex, newObject.realmGet$start());
        builder.addInteger(columnInfo.endIndex, newObject.realmGet$end());

        m5_2 managedCopy = newProxyInstance(realm, builder.createNewObject());
        // Recorded so that later references to newObject in the same operation reuse this copy
        // instead of creating a second row.
        cache.put(newObject, managedCopy);
        return managedCopy;
    }

    /**
     * Writes object as a new row without creating a proxy and returns the row's object key. A
     * proxy already managed by a realm at the same path simply returns its own key. Unlike
     * insertOrUpdate, an existing row with the same migrationId raises a duplicate primary key
     * exception. The cache records the key before the other columns are set.
     */
    public static long insert(Realm realm, com.elmera.commons.database.model.MigrationState object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(com.elmera.commons.database.model.MigrationState.class);
        long tableNativePtr = table.getNativePtr();
        MigrationStateColumnInfo columnInfo = (MigrationStateColumnInfo) realm.getSchema().getColumnInfo(com.elmera.commons.database.model.MigrationState.class);
        long pkColumnIndex = columnInfo.migrationIdIndex;
        long rowIndex = Table.NO_MATCH;
        // The boxed int is used both for the lookup and for the duplicate-key message.
        Object primaryKeyValue = object.realmGet$migrationId();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$migrationId());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$migrationId());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        cache.put(object, rowIndex);
        // The trailing false stores these as ordinary values, not defaults.
        Table.nativeSetLong(tableNativePtr, columnInfo.stateIndex, rowIndex, object.realmGet$state(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.startIndex, rowIndex, object.realmGet$start(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.endIndex, rowIndex, object.realmGet$end(), false);
        return rowIndex;
    }

    /**
     * Applies the single-object insert to each element, but skips any element already in cache, so
     * a source repeated in the iterator is inserted once. Managed proxies of a realm at this path
     * are cached under their own key and skipped. A duplicate migrationId, whether against stored
     * rows or among new elements, throws partway through, after earlier elements have already been
     * written.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(com.elmera.commons.database.model.MigrationState.class);
        long tableNativePtr = table.getNativePtr();
        MigrationStateColumnInfo columnInfo = (MigrationStateColumnInfo) realm.getSchema().getColumnInfo(com.elmera.commons.database.model.MigrationState.class);
        long pkColumnIndex = columnInfo.migrationIdIndex;
        com.elmera.commons.database.model.MigrationState object = null;
        while (objects.hasNext()) {
            object = (com.elmera.commons.database.model.MigrationState) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = object.realmGet$migrationId();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$migrationId());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$migrationId());
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.stateIndex, rowIndex, object.realmGet$state(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.startIndex, rowIndex, object.realmGet$start(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.endIndex, rowIndex, object.realmGet$end(), false);
            }
        }
    }

    /**
     * Works like insert, but a row that already has this migrationId is reused and overwritten
     * instead of raising an error, and state, start and end are written either way. Example:
     * inserting two separate objects with id 7 leaves one row that holds the second object's
     * values.
     */
    public static long insertOrUpdate(Realm realm, com.elmera.commons.database.model.MigrationState object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(com.elmera.commons.database.model.MigrationState.class);
        long tableNativePtr = table.getNativePtr();
        MigrationStateColumnInfo columnInfo = (MigrationStateColumnInfo) realm.getSchema().getColumnInfo(com.elmera.commons.database.model.MigrationState.class);
        long pkColumnIndex = columnInfo.migrationIdIndex;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = object.realmGet$migrationId();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$migrationId());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$migrationId());
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.stateIndex, rowIndex, object.realmGet$state(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.startIndex, rowIndex, object.realmGet$start(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.endIndex, rowIndex, object.realmGet$end(), false);
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate with the same per-element cache skip as the batch insert. When
     * two unmanaged elements share a migrationId, the later element's values end up in the row.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(com.elmera.commons.database.model.MigrationState.class);
        long tableNativePtr = table.getNativePtr();
        MigrationStateColumnInfo columnInfo = (MigrationStateColumnInfo) realm.getSchema().getColumnInfo(com.elmera.commons.database.model.MigrationState.class);
        long pkColumnIndex = columnInfo.migrationIdIndex;
        com.elmera.commons.database.model.MigrationState object = null;
        while (objects.hasNext()) {
            object = (com.elmera.commons.database.model.MigrationState) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = object.realmGet$migrationId();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$migrationId());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$migrationId());
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.stateIndex, rowIndex, object.realmGet$state(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.startIndex, rowIndex, object.realmGet$start(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.endIndex, rowIndex, object.realmGet$end(), false);
            }
        }
    }

    /**
     * Points the thread's object context at row so the constructor binds to it, then clears the
     * context so the next construction on this thread starts empty.
     */
    static m5_2 newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(com.elmera.commons.database.model.MigrationState.class), false, Collections.<String>emptyList());
        m5_2 obj = new m5_2();
        objectContext.clear();
        return obj;
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Returns "Invalid object" for a deleted object or a closed realm instead of failing inside
     * the getters. Otherwise, for example, id 7, state 2, start 10 and end 20 give MigrationState
     * = proxy[{migrationId:7},{state:2},{start:10},{end:20}].
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("MigrationState = proxy[");
        stringBuilder.append("{migrationId:");
        stringBuilder.append(realmGet$migrationId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{state:");
        stringBuilder.append(realmGet$state());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{start:");
        stringBuilder.append(realmGet$start());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{end:");
        stringBuilder.append(realmGet$end());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Hashes identity, not field values: the realm path, table name and row key are folded in with
     * multiplier 31 from seed 17. The long key is reduced to an int by XOR-ing its upper and lower
     * halves. Proxies of the same row at different realm versions hash alike, and equals is what
     * tells them apart.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only if both are exactly this class and share realm path, frozen
     * state, realm version, table name and row key. Field values are never compared, so two
     * different rows holding identical data are unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        m5_2 aMigrationState = (m5_2)o;

        BaseRealm realm = this.proxyState.getRealm$realm();
        BaseRealm otherRealm = aMigrationState.proxyState.getRealm$realm();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 != null ? !path1.equals(path2) : path2 != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // The version check keeps a frozen snapshot of a row from equalling a view of that row at
        // another version.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aMigrationState.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getObjectKey() != aMigrationState.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

}
