/*
 * Maps the Client model onto a Realm table row: getters and setters read and write row cells
 * through a ProxyState that injectObjectContext fills from the shared object context, and
 * ClientColumnInfo holds the column keys resolved from the schema. Static helpers move data
 * between unmanaged Client objects, JSON and the table. insert and insertOrUpdate write straight
 * through native table calls, copyOrUpdate picks either update or copyInternal, and
 * createDetachedCopy builds an unmanaged copy. Identity caches passed into these helpers keep the
 * same object from being written or copied twice in one operation. The id column is the primary
 * key and cannot change once the row exists.
 */
package io.realm;

import com.elmera.commons.database.model.Client;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmObjectProxy.CacheData;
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

@SuppressWarnings("all")
public class ClientRealmProxy extends Client
        implements RealmObjectProxy {

    /**
     * Built once when the class loads; it describes the five persisted properties the Client table
     * is expected to have, with id as primary key.
     */
    private static final OsObjectSchemaInfo EXPECTED_OBJECT_SCHEMA_INFO = createExpectedObjectSchemaInfo();

    /**
     * Holds the column key of each Client property, looked up by property name in the live schema,
     * so the accessors can address row cells directly.
     */
    static final class ClientColumnInfo extends ColumnInfo {

        /**
         * Each field is the key that addColumnDetails returned for the matching property name, not
         * a position counted by hand.
         */
        long idIndex;
        long userIdIndex;
        long secretkeyIndex;
        long createdAtIndex;
        long typeIndex;

        ClientColumnInfo(OsSchemaInfo schemaInfo) {
            // The 5 matches the five columns registered below; adding a property means raising it
            // as well.
            super(5);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Client");
            // Internal and public names are identical for every property here, so both arguments
            // repeat the field name.
            this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
            this.userIdIndex = addColumnDetails("user_id", "user_id", objectSchemaInfo);
            this.secretkeyIndex = addColumnDetails("secretkey", "secretkey", objectSchemaInfo);
            this.createdAtIndex = addColumnDetails("created_at", "created_at", objectSchemaInfo);
            this.typeIndex = addColumnDetails("type", "type", objectSchemaInfo);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ClientColumnInfo src = (ClientColumnInfo) rawSrc;
            final ClientColumnInfo dst = (ClientColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.userIdIndex = src.userIdIndex;
            dst.secretkeyIndex = src.secretkeyIndex;
            dst.createdAtIndex = src.createdAtIndex;
            dst.typeIndex = src.typeIndex;
        }
    }

    /**
     * Set by injectObjectContext and then read by every accessor to find its column.
     */
    private ClientColumnInfo columnInfo;
    /**
     * Null until injectObjectContext runs; it carries the row, the owning Realm and the
     * construction and default-value flags that the setters check.
     */
    private ProxyState<Client> proxyState;

    /**
     * Marks construction as finished, so setters called after this point take the normal write
     * path instead of the under-construction branch.
     */
    ClientRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = io.realm.BaseRealm.objectContextHolder.get();
        this.columnInfo = (ClientColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<Client>(this);
        proxyState.setRow(context.getRow());
        proxyState.setRealm(context.getRealm());
        proxyState.setAcceptDefaultValue(context.getAcceptDefaultValue());
        proxyState.setExcludeFields(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public int realmGet$id() {
        // Every getter first checks that the owning Realm is still usable, then reads the cell by
        // its column key; the stored long is narrowed to int.
        proxyState.getRealm().checkIfValid();
        return (int) proxyState.getRow().getLong(columnInfo.idIndex);
    }

    public void realmSet$id(int value) {
        // During construction the write is dropped without error, because the primary key was
        // already fixed when the row was created.
        if (proxyState.isUnderConstruction()) {
            return;
        }
        proxyState.getRealm().checkIfValid();
        // Outside construction any attempt to set id throws, even when the new value equals the
        // current one.
        throw new io.realm.exceptions.RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    public int realmGet$user_id() {
        proxyState.getRealm().checkIfValid();
        return (int) proxyState.getRow().getLong(columnInfo.userIdIndex);
    }

    public void realmSet$user_id(int value) {
        // While under construction the value is written only if the context accepts default
        // values, and then it goes through the table-level setter with the row's object key and
        // the default flag set to true.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue()) {
                return;
            }
            final Row row = proxyState.getRow();
            row.getTable().setLong(columnInfo.userIdIndex, row.getObjectKey(), value, true);
            return;
        }
        // Normal path: validate the Realm, then write through the row.
        proxyState.getRealm().checkIfValid();
        proxyState.getRow().setLong(columnInfo.userIdIndex, value);
    }

    public String realmGet$secretkey() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.secretkeyIndex);
    }

    public void realmSet$secretkey(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue()) {
                return;
            }
            final Row row = proxyState.getRow();
            // Null is stored as an explicit null because secretkey is the only nullable column in
            // the expected schema.
            if (value == null) {
                row.getTable().setNull(columnInfo.secretkeyIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.secretkeyIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm().checkIfValid();
        // Same null handling as the construction branch, but written through the row after
        // validation.
        if (value == null) {
            proxyState.getRow().setNull(columnInfo.secretkeyIndex);
            return;
        }
        proxyState.getRow().setString(columnInfo.secretkeyIndex, value);
    }

    @SuppressWarnings("cast")
    public long realmGet$created_at() {
        proxyState.getRealm().checkIfValid();
        // created_at is kept as a full long, so unlike the int columns no narrowing happens.
        return (long) proxyState.getRow().getLong(columnInfo.createdAtIndex);
    }

    public void realmSet$created_at(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue()) {
                return;
            }
            final Row row = proxyState.getRow();
            row.getTable().setLong(columnInfo.createdAtIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm().checkIfValid();
        proxyState.getRow().setLong(columnInfo.createdAtIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$type() {
        proxyState.getRealm().checkIfValid();
        return (int) proxyState.getRow().getLong(columnInfo.typeIndex);
    }

    public void realmSet$type(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue()) {
                return;
            }
            final Row row = proxyState.getRow();
            row.getTable().setLong(columnInfo.typeIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm().checkIfValid();
        proxyState.getRow().setLong(columnInfo.typeIndex, value);
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Capacity of 5 persisted and 0 computed properties matches the five calls below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "Client", false, 5, 0);
        // The three flags are primary key, indexed and required: id is a required primary key, and
        // of the other columns only secretkey is not required, so it can hold null.
        builder.addPersistedProperty("", "id", RealmFieldType.INTEGER, true, false, true);
        builder.addPersistedProperty("", "user_id", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "secretkey", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "created_at", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "type", RealmFieldType.INTEGER, false, false, true);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return EXPECTED_OBJECT_SCHEMA_INFO;
    }

    /**
     * Each call builds a fresh ClientColumnInfo for the given schema.
     */
    public static ClientColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ClientColumnInfo(schemaInfo);
    }

    /**
     * Writes an unmanaged Client into the table without creating a proxy and returns the row's
     * object key. A non-frozen object already managed by a Realm with the same path is not written
     * again; its existing key is returned.
     */
    public static long insert(RealmInstance realm, Client object, Map<RealmModel, Long> cache) {
        if((object instanceof RealmObjectProxy) && !RealmObjectHelper.isFrozen(object)
                        && ((RealmObjectProxy) object).getProxyState().getRealm() != null
                        && ((RealmObjectProxy) object).getProxyState().getRealm().getPath()
                        .equals(realm.getPath())) {
            return ((RealmObjectProxy) object).getProxyState().getRow().getObjectKey();
        }
        Table table = realm.getTable(Client.class);
        long tableNativePtr = table.getNativePtr();
        ClientColumnInfo columnInfo = (ClientColumnInfo) realm.getSchema().getColumnInfo(Client.class);
        long pkColumnIndex = columnInfo.idIndex;
        Integer primaryKeyValue = object.realmGet$id();
        long objKey = Table.NO_MATCH;
        if (primaryKeyValue != null) {
            // Looks for a row with the same id; a hit means the id is already taken.
            objKey = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
        }
        // Example: inserting id 7 when no row has id 7 creates a row keyed by 7; if such a row
        // exists the call throws a duplicate primary key exception instead of overwriting it.
        if (objKey == Table.NO_MATCH) {
            objKey = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The key is recorded before the fields are written, so other calls that share this cache
        // can skip the object.
        cache.put(object, objKey);
        // The false flag marks these as ordinary writes rather than default-value writes.
        Table.nativeSetLong(tableNativePtr, columnInfo.userIdIndex, objKey, object.realmGet$user_id(), false);
        String realmGet$secretkey = object.realmGet$secretkey();
        // A null secretkey is skipped, leaving the new row's initial value for that column.
        if (realmGet$secretkey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.secretkeyIndex, objKey, realmGet$secretkey, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.createdAtIndex, objKey, object.realmGet$created_at(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.typeIndex, objKey, object.realmGet$type(), false);
        return objKey;
    }

    /**
     * Applies the insert steps to each element but looks up the table and column info only once
     * for the batch. Objects already in the cache are skipped, so a Client that appears twice is
     * written once, and objects managed by this Realm are cached under their existing key.
     */
    public static void insertList(RealmInstance realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(Client.class);
        long tableNativePtr = table.getNativePtr();
        ClientColumnInfo columnInfo = (ClientColumnInfo) realm.getSchema().getColumnInfo(Client.class);
        long pkColumnIndex = columnInfo.idIndex;
        Client object = null;
        while (objects.hasNext()) {
            object = (Client) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if((object instanceof RealmObjectProxy) && !RealmObjectHelper.isFrozen(object) && ((RealmObjectProxy) object).getProxyState().getRealm() != null && ((RealmObjectProxy) object).getProxyState().getRealm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).getProxyState().getRow().getObjectKey());
                continue;
            }
            Integer primaryKeyValue = object.realmGet$id();
            long objKey = Table.NO_MATCH;
            if (primaryKeyValue != null) {
                objKey = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
            }
            if (objKey == Table.NO_MATCH) {
                objKey = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
            } else {
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, objKey);
            Table.nativeSetLong(tableNativePtr, columnInfo.userIdIndex, objKey, object.realmGet$user_id(), false);
            String realmGet$secretkey = object.realmGet$secretkey();
            if (realmGet$secretkey != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.secretkeyIndex, objKey, realmGet$secretkey, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.createdAtIndex, objKey, object.realmGet$created_at(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.typeIndex, objKey, object.realmGet$type(), false);
        }
    }

    /**
     * Like insert, except that a row with the same id is reused and overwritten instead of raising
     * a duplicate-key error.
     */
    public static long insertOrUpdate(RealmInstance realm, Client object, Map<RealmModel, Long> cache) {
        if((object instanceof RealmObjectProxy) && !RealmObjectHelper.isFrozen(object) && ((RealmObjectProxy) object).getProxyState().getRealm() != null && ((RealmObjectProxy) object).getProxyState().getRealm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).getProxyState().getRow().getObjectKey();
        }
        Table table = realm.getTable(Client.class);
        long tableNativePtr = table.getNativePtr();
        ClientColumnInfo columnInfo = (ClientColumnInfo) realm.getSchema().getColumnInfo(Client.class);
        long pkColumnIndex = columnInfo.idIndex;
        long objKey = Table.NO_MATCH;
        if (Integer.valueOf(object.realmGet$id()) != null) {
            objKey = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
        }
        // A new row is created only when none matches; otherwise every write below overwrites the
        // matched row.
        if (objKey == Table.NO_MATCH) {
            objKey = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
        }
        cache.put(object, objKey);
        Table.nativeSetLong(tableNativePtr, columnInfo.userIdIndex, objKey, object.realmGet$user_id(), false);
        String realmGet$secretkey = object.realmGet$secretkey();
        if (realmGet$secretkey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.secretkeyIndex, objKey, realmGet$secretkey, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.secretkeyIndex, objKey, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.createdAtIndex, objKey, object.realmGet$created_at(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.typeIndex, objKey, object.realmGet$type(), false);
        return objKey;
    }

    /**
     * Batch form of insertOrUpdate, using the same cache-based skipping as insertList.
     */
    public static void insertOrUpdateList(RealmInstance realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(Client.class);
        long tableNativePtr = table.getNativePtr();
        ClientColumnInfo columnInfo = (ClientColumnInfo) realm.getSchema().getColumnInfo(Client.class);
        long pkColumnIndex = columnInfo.idIndex;
        Client object = null;
        while (objects.hasNext()) {
            object = (Client) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if((object instanceof RealmObjectProxy) && !RealmObjectHelper.isFrozen(object) && ((RealmObjectProxy) object).getProxyState().getRealm() != null && ((RealmObjectProxy) object).getProxyState().getRealm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).getProxyState().getRow().getObjectKey());
                continue;
            }
            long objKey = Table.NO_MATCH;
            if (Integer.valueOf(object.realmGet$id()) != null) {
                objKey = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
            }
            if (objKey == Table.NO_MATCH) {
                objKey = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
            }
            cache.put(object, objKey);
            Table.nativeSetLong(tableNativePtr, columnInfo.userIdIndex, objKey, object.realmGet$user_id(), false);
            String realmGet$secretkey = object.realmGet$secretkey();
            if (realmGet$secretkey != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.secretkeyIndex, objKey, realmGet$secretkey, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.secretkeyIndex, objKey, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.createdAtIndex, objKey, object.realmGet$created_at(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.typeIndex, objKey, object.realmGet$type(), false);
        }
    }

    /**
     * Builds an unmanaged Client with the same field values and records in the cache the
     * shallowest depth at which each object was reached. Returns null past maxDepth or for a null
     * input. Example: currentDepth 2 with maxDepth 1 returns null; an object first cached at depth
     * 3 and met again at depth 1 has its copy refilled and its minDepth lowered to 1.
     */
    public static Client createDetachedCopy(Client realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Client unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Client();
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reached again at the same or a greater depth, so the existing copy is already at
            // least as complete and is returned unchanged.
            if (currentDepth >= cachedObject.minDepth) {
                return (Client) cachedObject.object;
            }
            unmanagedObject = (Client) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        RealmInstance realm = (RealmInstance) ((RealmObjectProxy) realmObject).getProxyState().getRealm();
        unmanagedObject.realmSet$id(realmObject.realmGet$id());
        unmanagedObject.realmSet$user_id(realmObject.realmGet$user_id());
        unmanagedObject.realmSet$secretkey(realmObject.realmGet$secretkey());
        unmanagedObject.realmSet$created_at(realmObject.realmGet$created_at());
        unmanagedObject.realmSet$type(realmObject.realmGet$type());
        return unmanagedObject;
    }

    /**
     * Builds a managed Client from JSON. When update is true it first looks for an existing row by
     * id and updates that row. Only keys present in the JSON are written, so absent keys leave the
     * row's current or default values.
     */
    public static Client createOrUpdateUsingJsonObject(RealmInstance realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        ClientRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(Client.class);
            long pkColumnIndex = ((ClientColumnInfo) realm.getSchema().getColumnInfo(Client.class)).idIndex;
            long rowIndex = Table.NO_MATCH;
            // A JSON null id skips the lookup, so a new object is created below.
            if (!json.isNull("id")) {
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = io.realm.BaseRealm.objectContextHolder.get();
                try {
                    // The shared context is set only for the constructor call and cleared in
                    // finally, so a failed construction does not leave a stale row behind.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(Client.class), false, Collections.<String> emptyList());
                    obj = new io.realm.ClientRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // A new object needs its id up front because it is the primary key. A missing id key
            // throws IllegalArgumentException, while an explicit JSON null passes null as the key.
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = (ClientRealmProxy) realm.createObjectInternal(Client.class, null, true, excludeFields);
                } else {
                    obj = (ClientRealmProxy) realm.createObjectInternal(Client.class, json.getInt("id"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }
        // Non-nullable fields reject an explicit JSON null with IllegalArgumentException; writes
        // made before that point are not rolled back here.
        if (json.has("user_id")) {
            if (json.isNull("user_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'user_id' to null.");
            } else {
                obj.realmSet$user_id((int) json.getInt("user_id"));
            }
        }
        // secretkey accepts JSON null and stores null.
        if (json.has("secretkey")) {
            if (json.isNull("secretkey")) {
                obj.realmSet$secretkey(null);
            } else {
                obj.realmSet$secretkey((String) json.getString("secretkey"));
            }
        }
        if (json.has("created_at")) {
            if (json.isNull("created_at")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'created_at' to null.");
            } else {
                obj.realmSet$created_at((long) json.getLong("created_at"));
            }
        }
        if (json.has("type")) {
            if (json.isNull("type")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'type' to null.");
            } else {
                obj.realmSet$type((int) json.getInt("type"));
            }
        }
        return obj;
    }

    /**
     * Returns a managed Client for newObject. Objects already managed by a Realm with this path
     * come back unchanged, and objects from a Realm on another thread are rejected. Otherwise the
     * cache is checked, then, when update is true, an id lookup chooses between updating an
     * existing row and creating a new one.
     */
    public static Client copyOrUpdate(RealmInstance realm, ClientColumnInfo columnInfo, Client newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if ((newObject instanceof RealmObjectProxy) && !RealmObjectHelper.isFrozen(newObject)) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) newObject;
            if (cachedRealmObject.getProxyState().getRealm() != null) {
                io.realm.BaseRealm otherRealm = cachedRealmObject.getProxyState().getRealm();
                // The thread check comes before the path check, so even the same file opened on
                // another thread is rejected.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                } else if (otherRealm.getPath().equals(realm.getPath())) {
                    return newObject;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = io.realm.BaseRealm.objectContextHolder.get();
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        // An object already handled in this operation maps to the same managed proxy, so repeated
        // references resolve to one row.
        if (cachedRealmObject != null) {
            return (Client) cachedRealmObject;
        }
        ClientRealmProxy realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(Client.class);
            long pkColumnIndex = columnInfo.idIndex;
            long rowIndex = table.findFirstLong(pkColumnIndex, newObject.realmGet$id());
            // No row has this id, so there is nothing to update and a plain copy follows.
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.ClientRealmProxy();
                    // Cached so that later occurrences of newObject in the same operation reuse
                    // this proxy.
                    cache.put(newObject, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }
        return (canUpdate) ? update(realm, columnInfo, realmObject, newObject, cache, flags) : copyInternal(realm, columnInfo, newObject, update, cache, flags);
    }

    /**
     * Creates a new row holding all of newObject's values at once through OsObjectBuilder, primary
     * key included, then wraps the row in a proxy and caches it against newObject.
     */
    public static Client copyInternal(RealmInstance realm, ClientColumnInfo columnInfo, Client newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Client) cachedRealmObject;
        }
        Table table = realm.getTable(Client.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addInteger(columnInfo.idIndex, newObject.realmGet$id());
        builder.addInteger(columnInfo.userIdIndex, newObject.realmGet$user_id());
        builder.addString(columnInfo.secretkeyIndex, newObject.realmGet$secretkey());
        builder.addInteger(columnInfo.createdAtIndex, newObject.realmGet$created_at());
        builder.addInteger(columnInfo.typeIndex, newObject.realmGet$type());
        ClientRealmProxy realmObject = createProxyFromRow(realm, builder.createNewObject());

        cache.put(newObject, realmObject);
        return realmObject;
    }

    /**
     * Binds a new proxy to the given row by setting the shared context only for the constructor
     * call and then clearing it; default values are not accepted and no fields are excluded.
     */
    static ClientRealmProxy createProxyFromRow(BaseRealm realm, Row row) {
        BaseRealm.RealmObjectContext objectContext = io.realm.BaseRealm.objectContextHolder.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(Client.class), false, Collections.<String> emptyList());
        ClientRealmProxy obj = new io.realm.ClientRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Overwrites all five columns of the existing row with newObject's values in a single builder
     * call, passing the import flags through, and returns the proxy that copyOrUpdate already
     * bound to that row.
     */
    static Client update(RealmInstance realm, ClientColumnInfo columnInfo, Client realmObject, Client newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.getTable(Client.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addInteger(columnInfo.idIndex, newObject.realmGet$id());
        builder.addInteger(columnInfo.userIdIndex, newObject.realmGet$user_id());
        builder.addString(columnInfo.secretkeyIndex, newObject.realmGet$secretkey());
        builder.addInteger(columnInfo.createdAtIndex, newObject.realmGet$created_at());
        builder.addInteger(columnInfo.typeIndex, newObject.realmGet$type());
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Checked first because the getters below would fail on an invalid object.
        if (!RealmObjectHelper.isValid(this)) {
            return "Invalid object";
        }
        // Example output: Client =
        // proxy[{id:7},{user_id:3},{secretkey:null},{created_at:0},{type:1}].
        StringBuilder stringBuilder = new StringBuilder("Client = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{user_id:");
        stringBuilder.append(realmGet$user_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{secretkey:");
        stringBuilder.append(realmGet$secretkey() != null ? realmGet$secretkey() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{created_at:");
        stringBuilder.append(realmGet$created_at());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type:");
        stringBuilder.append(realmGet$type());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> getProxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm().getPath();
        String tableName = proxyState.getRow().getTable().getName();
        long rowIndex = proxyState.getRow().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ClientRealmProxy aClient = (ClientRealmProxy)o;

        BaseRealm realm = proxyState.getRealm();
        BaseRealm otherRealm = aClient.proxyState.getRealm();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        if (realm.isInTransaction() != otherRealm.isInTransaction()) return false;
        // Proxies read at different Realm versions are unequal, even for the same row.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow().getTable().getName();
        String otherTableName = aClient.proxyState.getRow().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        if (proxyState.getRow().getObjectKey() != aClient.proxyState.getRow().getObjectKey()) return false;

        return true;
    }

}
