/*
 * Serves as the Realm-managed proxy for Day. Each instance is bound to one table row, and its
 * getters and setters read and write that row's three columns: id, name and language. The static
 * methods move Day data into the Realm in several ways: a copy through OsObjectBuilder, direct
 * native row writes (one object or many, with an identity cache), a row filled from a JSONObject,
 * and plain unmanaged copies made from managed ones. newProxyInstance fills the thread-local
 * object context before it constructs an instance and clears it afterwards.
 * realm$injectObjectContext reads columnInfo, the realm and the row from that context, so it only
 * works while the context is set.
 */
package io.realm;

import com.elmera.commons.database.model.Day;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Row;
import io.realm.internal.RealmObjectProxy;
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
 * The inherited Day fields are not used for storage on a proxy: every accessor goes through
 * proxyState, which holds the owning realm and the row.
 */
public class w4_2 extends Day
    implements RealmObjectProxy {

    /**
     * Holds the column keys for the three Day properties, resolved by name from the schema's "Day"
     * object schema when it is constructed.
     */
    static final class DayColumnInfo extends ColumnInfo {
        long idIndex;
        long nameIndex;
        long languageIndex;

        DayColumnInfo(OsSchemaInfo schemaInfo) {
            // The capacity of 3 matches the three addColumnDetails calls below, so adding a
            // property means changing both.
            super(3);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Day");
            // The Java field name and the stored column name are the same for all three
            // properties, so each call passes the same string twice.
            this.idIndex = this.addColumnDetails("id", "id", objectSchemaInfo);
            this.nameIndex = this.addColumnDetails("name", "name", objectSchemaInfo);
            this.languageIndex = this.addColumnDetails("language", "language", objectSchemaInfo);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final DayColumnInfo src = (DayColumnInfo) rawSrc;
            final DayColumnInfo dst = (DayColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.nameIndex = src.nameIndex;
            dst.languageIndex = src.languageIndex;
        }
    }

    /**
     * Built once, when the class is loaded, and handed out unchanged by
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Stays null until realm$injectObjectContext runs, and every accessor dereferences it.
     */
    private DayColumnInfo columnInfo;
    private ProxyState<Day> proxyState;

    w4_2() {
        proxyState.m();
    }

    /**
     * A cache hit means this same source object was already copied during the current operation,
     * so a graph that references it twice ends up with one managed object, not two rows.
     */
    public static Day copy(Realm realm, DayColumnInfo columnInfo, Day newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Day) cachedRealmObject;
        }

        Table table = realm.getTable(Day.class);
        // The builder collects all three values first, and createNewObject then creates the row
        // with them in one step. newProxyInstance wraps that row.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addInteger(columnInfo.idIndex, newObject.realmGet$id());
        builder.addString(columnInfo.nameIndex, newObject.realmGet$name());
        builder.addString(columnInfo.languageIndex, newObject.realmGet$language());

        w4_2 managedCopy = newProxyInstance(realm, builder.createNewObject());
        // The new copy is cached before returning, so later references to newObject in the same
        // copy operation reuse this proxy.
        cache.put(newObject, managedCopy);
        return managedCopy;
    }

    /**
     * An unfrozen proxy that already belongs to a realm at the same path is returned as it is.
     * Frozen objects, unmanaged objects and proxies from another path fall through and are copied.
     */
    public static Day copyOrUpdate(Realm realm, DayColumnInfo columnInfo, Day object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().getRealm$() != null) {
                BaseRealm otherRealm = realmObjectProxy.realmGet$proxyState().getRealm$();
                // A proxy owned by a realm on another thread is rejected with
                // IllegalArgumentException before any path comparison.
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
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Day) cachedRealmObject;
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Returns null once currentDepth exceeds maxDepth or the input is null. The cache maps each
     * managed object to its unmanaged copy and the shallowest depth at which it was filled.
     */
    public static Day createDetachedCopy(Day realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Day unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Day();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Example: an object first reached at depth 2 is cached with minDepth 2. Reached again
            // at depth 3, the cached copy is returned as it is. Reached at depth 1, it is refilled
            // here and minDepth becomes 1.
            if (currentDepth >= cachedObject.minDepth) {
                return (Day) cachedObject.object;
            }
            unmanagedObject = (Day) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        BaseRealm realm$realm = ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$();
        Realm objContext = (Realm) realm$realm;
        Day unmanagedCopy = unmanagedObject;

        // Each value is read through the managed getters, so realmObject must be a live proxy, and
        // the values land in the plain Day object.
        unmanagedCopy.realmSet$id(realmObject.realmGet$id());
        unmanagedCopy.realmSet$name(realmObject.realmGet$name());
        unmanagedCopy.realmSet$language(realmObject.realmGet$language());

        return unmanagedObject;
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares 3 persisted properties and 0 computed ones, which matches the three
        // addPersistedProperty calls.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "Day", false, 3, 0);
        // Only id is marked required, so it cannot hold null. name and language are nullable,
        // which is why the JSON and insert paths treat null differently for id than for the
        // strings.
        builder.addPersistedProperty("", "id", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "language", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Always creates a new object, then sets only the keys present in the JSON. A missing key
     * leaves the field at its default, and an explicit null is rejected for id but stored for name
     * and language.
     */
    public static Day createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.<String>emptyList();
        Day obj = realm.createObjectInternal(Day.class, true, excludeFields);
        final Day objProxy = (Day) obj;
        if (json.has("id")) {
            if (json.isNull("id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
            } else {
                // getInt throws JSONException when the value cannot be read as a number.
                objProxy.realmSet$id((int) json.getInt("id"));
            }
        }
        if (json.has("name")) {
            if (json.isNull("name")) {
                objProxy.realmSet$name(null);
            } else {
                objProxy.realmSet$name((String) json.getString("name"));
            }
        }
        if (json.has("language")) {
            if (json.isNull("language")) {
                objProxy.realmSet$language(null);
            } else {
                objProxy.realmSet$language((String) json.getString("language"));
            }
        }
        return obj;
    }

    /**
     * A proxy already managed by a realm at the same path is not written again; its existing
     * object key is returned instead. Otherwise a fresh row is created and its key is returned.
     */
    public static long insert(Realm realm, Day object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().getRealm$() != null && realmObjectProxy.realmGet$proxyState().getRealm$().getPath().equals(realm.getPath())) {
                return realmObjectProxy.realmGet$proxyState().getRow$().getObjectKey();
            }
        }
        Table table = realm.getTable(Day.class);
        long tableNativePtr = table.getNativePtr();
        DayColumnInfo columnInfo = (DayColumnInfo) realm.getSchema().getColumnInfo(Day.class);
        long rowIndex = OsObject.createRow(table);
        // The key is cached before the fields are written, so the batch variants can recognise
        // this object if it appears again.
        cache.put(object, rowIndex);
        long idIndex = columnInfo.idIndex;
        Day objDay = (Day) object;
        Table.nativeSetLong(tableNativePtr, idIndex, rowIndex, objDay.realmGet$id(), false);
        String realmGet$name = objDay.realmGet$name();
        // A null string is skipped, so the new row keeps the column's initial value for it.
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        }
        String realmGet$language = objDay.realmGet$language();
        if (realmGet$language != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.languageIndex, rowIndex, realmGet$language, false);
        }
        return rowIndex;
    }

    /**
     * The table pointer and column info are fetched once for the whole batch. An object already in
     * the cache is skipped, so an object repeated in the iterator produces a single row.
     */
    public static void insertAll(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Day.class);
        long tableNativePtr = table.getNativePtr();
        DayColumnInfo columnInfo = (DayColumnInfo) realm.getSchema().getColumnInfo(Day.class);
        while (objects.hasNext()) {
            RealmModel object = objects.next();
            if (!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
                    if (realmObjectProxy.realmGet$proxyState().getRealm$() != null && realmObjectProxy.realmGet$proxyState().getRealm$().getPath().equals(realm.getPath())) {
                        // Same-path managed objects are only recorded with their existing key, and
                        // no row is created for them.
                        cache.put(object, realmObjectProxy.realmGet$proxyState().getRow$().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                long idIndex = columnInfo.idIndex;
                Day objDay = (Day) object;
                Table.nativeSetLong(tableNativePtr, idIndex, rowIndex, objDay.realmGet$id(), false);
                String realmGet$name = objDay.realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
                }
                String realmGet$language = objDay.realmGet$language();
                if (realmGet$language != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.languageIndex, rowIndex, realmGet$language, false);
                }
            }
        }
    }

    /**
     * Follows the same path as insert, except that a null name or language is written as an
     * explicit null and not skipped. Each call still creates a fresh row for an object that is not
     * managed at this path.
     */
    public static long insertOrUpdate(Realm realm, Day object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().getRealm$() != null && realmObjectProxy.realmGet$proxyState().getRealm$().getPath().equals(realm.getPath())) {
                return realmObjectProxy.realmGet$proxyState().getRow$().getObjectKey();
            }
        }
        Table table = realm.getTable(Day.class);
        long tableNativePtr = table.getNativePtr();
        DayColumnInfo columnInfo = (DayColumnInfo) realm.getSchema().getColumnInfo(Day.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        long idIndex = columnInfo.idIndex;
        Day objDay = (Day) object;
        Table.nativeSetLong(tableNativePtr, idIndex, rowIndex, objDay.realmGet$id(), false);
        String realmGet$name = objDay.realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        } else {
            // Writing the null explicitly makes the stored value match the object's null field,
            // rather than relying on the column's initial value.
            Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
        }
        String realmGet$language = objDay.realmGet$language();
        if (realmGet$language != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.languageIndex, rowIndex, realmGet$language, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.languageIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate, with the same skip rules as insertAll for cached and same-path
     * managed objects.
     */
    public static void insertOrUpdateAll(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Day.class);
        long tableNativePtr = table.getNativePtr();
        DayColumnInfo columnInfo = (DayColumnInfo) realm.getSchema().getColumnInfo(Day.class);
        while (objects.hasNext()) {
            RealmModel object = objects.next();
            if (!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
                    if (realmObjectProxy.realmGet$proxyState().getRealm$() != null && realmObjectProxy.realmGet$proxyState().getRealm$().getPath().equals(realm.getPath())) {
                        cache.put(object, realmObjectProxy.realmGet$proxyState().getRow$().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                long idIndex = columnInfo.idIndex;
                Day objDay = (Day) object;
                Table.nativeSetLong(tableNativePtr, idIndex, rowIndex, objDay.realmGet$id(), false);
                String realmGet$name = objDay.realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
                }
                String realmGet$language = objDay.realmGet$language();
                if (realmGet$language != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.languageIndex, rowIndex, realmGet$language, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.languageIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * The realm, the row and the Day column info must be in the thread-local context before the
     * constructor runs, because injection reads them from there.
     */
    static w4_2 newProxyInstance(BaseRealm realm, Row row) {
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(Day.class), false, 
            Collections.<String>emptyList());
        w4_2 obj = new w4_2();
        // Clearing right after construction stops a later construction on this thread from picking
        // up this row.
        objectContext.clear();
        return obj;
    }

    /**
     * Does nothing once proxyState is set, so a second call cannot rebind the proxy to another
     * row.
     */
    @Override
    public void realm$injectObjectContext() {
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext objContext = BaseRealm.objectContext.get();
        this.columnInfo = (DayColumnInfo) objContext.getColumnInfo();
        this.proxyState = new ProxyState<Day>(this);
        proxyState.setRealm$(objContext.getRealm());
        proxyState.setRow$(objContext.getRow());
        proxyState.setAcceptDefaultValue$(objContext.getAcceptDefaultValue());
        proxyState.setExcludeFields$(objContext.getExcludeFields());
    }

    /**
     * Two proxies are equal only when they share a class, realm path, l0() value, shared-realm
     * version ID, table name and object key.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null ||getClass() != o.getClass()) return false;

        w4_2 aDay = (w4_2) o;

        BaseRealm realm = proxyState.getRealm$();
        BaseRealm otherRealm = aDay.proxyState.getRealm$();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.l0() != otherRealm.l0()) {
            return false;
        }
        // Proxies for the same row taken from different realm versions compare unequal.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$().getTable().u();
        String otherTableName = aDay.proxyState.getRow$().getTable().u();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$().getObjectKey() != aDay.proxyState.getRow$().getObjectKey()) return false;

        return true;
    }

    /**
     * Combines the path, the table name and the object key with the usual 17/31 scheme. The
     * version is left out, which keeps equal objects with equal hashes.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$().getPath();
        String tableName = proxyState.getRow$().getTable().u();
        long rowIndex = proxyState.getRow$().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The 64-bit key is folded by XOR-ing its high and low halves. Example: key 2^32+5 gives
        // (2^32+5) ^ 1 = 2^32+4, which casts to 4.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public int realmGet$id() {
        proxyState.getRealm$().d();
        return (int) proxyState.getRow$().getLong(columnInfo.idIndex);
    }

    @Override
    public String realmGet$language() {
        proxyState.getRealm$().d();
        return proxyState.getRow$().getString(columnInfo.languageIndex);
    }

    @Override
    public String realmGet$name() {
        proxyState.getRealm$().d();
        return proxyState.getRow$().getString(columnInfo.nameIndex);
    }

    /**
     * The first branch returns without writing unless proxyState.d() is true, and then writes
     * through the Table with a final true argument. The other branch writes directly through the
     * row.
     */
    @Override
    public void realmSet$id(int value) {
        if (proxyState.h()) {
            if (!proxyState.d()) {
                return;
            }

            Row row = proxyState.getRow$();
            Table table = row.getTable();
            table.M(columnInfo.idIndex, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$().d();
            proxyState.getRow$().setLong(columnInfo.idIndex, (long) value);
        }
    }

    @Override
    public void realmSet$language(String value) {
        if (proxyState.h()) {
            if (!proxyState.d()) {
                return;
            }

            Row row = proxyState.getRow$();
            // Null is written with setNull, which the nullable name and language columns allow.
            if (value == null) {
                Table table = row.getTable();
                table.setNull(columnInfo.languageIndex, row.getObjectKey(), true);
            } else {
                Table table = row.getTable();
                table.setString(columnInfo.languageIndex, row.getObjectKey(), (String) value, true);
            }
        } else {
            proxyState.getRealm$().d();
            if (value == null) {
                proxyState.getRow$().setNull(columnInfo.languageIndex);
            } else {
                proxyState.getRow$().setString(columnInfo.languageIndex, (String) value);
            }
        }
    }

    @Override
    public void realmSet$name(String value) {
        if (proxyState.h()) {
            if (!proxyState.d()) {
                return;
            }

            Row row = proxyState.getRow$();
            if (value == null) {
                Table table = row.getTable();
                table.setNull(columnInfo.nameIndex, row.getObjectKey(), true);
            } else {
                Table table = row.getTable();
                table.setString(columnInfo.nameIndex, row.getObjectKey(), (String) value, true);
            }
        } else {
            proxyState.getRealm$().d();
            if (value == null) {
                proxyState.getRow$().setNull(columnInfo.nameIndex);
            } else {
                proxyState.getRow$().setString(columnInfo.nameIndex, (String) value);
            }
        }
    }

    /**
     * An invalid object yields "Invalid object". Otherwise the output reads, for example, Day =
     * proxy[{id:3},{name:Mon},{language:null}].
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Day = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{language:");
        stringBuilder.append(realmGet$language() != null ? realmGet$language() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Builds a new DayColumnInfo on every call, resolving the keys from the given schema.
     */
    public static DayColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new DayColumnInfo(schemaInfo);
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Returns null for a proxy whose context has not yet been injected.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }
}
