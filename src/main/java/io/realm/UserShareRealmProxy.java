/*
 * Maps UserShare objects, with four int fields and id as the primary key, onto rows of a native
 * table and back. The nested column-info class looks up the four column keys in the schema. The
 * static copy, update, insert and JSON methods push a plain object's values into a row, while the
 * instance getters and setters read and write the bound row directly. Every place here that
 * constructs a proxy first loads realm, row and column info into the thread's objectContext, and
 * realm$injectObjectContext reads them back into proxyState. createDetachedCopy goes the other way
 * and produces an unmanaged UserShare.
 */
package io.realm;

import com.elmera.commons.database.model.UserShare;

import io.realm.exceptions.RealmException;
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

public class UserShareRealmProxy extends UserShare implements RealmObjectProxy {

    /**
     * Resolves and caches the column keys of the "UserShare" table so accessors never look columns
     * up by name.
     */
    static final class UserShareColumnInfo extends ColumnInfo {
        /**
         * Column keys are filled by the constructor or by copy; they are only meaningful for the
         * schema they were read from.
         */
        long grantsColumn;
        long idColumn;
        long ownerIdColumn;
        long userIdColumn;

        UserShareColumnInfo(OsSchemaInfo schemaInfo) {
            // Four is the number of columns registered below; adding a field means raising this
            // and adding a matching addColumnDetails call.
            super(4);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("UserShare");
            // Each call maps a Java field name to the internal column name (identical here) and
            // returns that column's key.
            this.idColumn = addColumnDetails("id", "id", objectSchemaInfo);
            this.ownerIdColumn = addColumnDetails("owner_id", "owner_id", objectSchemaInfo);
            this.userIdColumn = addColumnDetails("user_id", "user_id", objectSchemaInfo);
            this.grantsColumn = addColumnDetails("grants", "grants", objectSchemaInfo);
        }

        @Override
        protected final void copy(ColumnInfo sourceInfo, ColumnInfo targetInfo) {
            UserShareColumnInfo source = (UserShareColumnInfo) sourceInfo;
            UserShareColumnInfo target = (UserShareColumnInfo) targetInfo;
            target.idColumn = source.idColumn;
            target.ownerIdColumn = source.ownerIdColumn;
            target.userIdColumn = source.userIdColumn;
            target.grantsColumn = source.grantsColumn;
        }
    }

    /**
     * Built once at class load and returned by getExpectedObjectSchemaInfo, so the schema
     * description is shared by all callers.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Set only by realm$injectObjectContext; the accessors use it for column keys, so they cannot
     * run before injection.
     */
    private UserShareColumnInfo columnInfo;
    private ProxyState<UserShare> proxyState;

    /**
     * Expects proxyState already filled by realm$injectObjectContext, which is why each
     * construction site in this class sets objectContext first.
     */
    UserShareRealmProxy() {
        this.proxyState.setConstructionFinished();
    }

    /**
     * Creates a new row from a plain object. If the same source was already copied during this
     * operation, the proxy recorded in the map is returned and no second row is made.
     */
    public static UserShare copy(Realm realm, UserShareColumnInfo userShareColumnInfo, UserShare userShare, boolean update, Map<RealmModel, RealmObjectProxy> map, Set<ImportFlag> set) {
        RealmObjectProxy realmObjectProxy = map.get(userShare);
        if (realmObjectProxy != null) {
            return (UserShare) realmObjectProxy;
        }
        // The builder collects the four values, and createNewObject then writes them together as
        // one new row.
        Table table = realm.getTable(UserShare.class);
        OsObjectBuilder osObjectBuilder = new OsObjectBuilder(table, set);
        osObjectBuilder.addInteger(userShareColumnInfo.idColumn, Integer.valueOf(userShare.realmGet$id()));
        osObjectBuilder.addInteger(userShareColumnInfo.ownerIdColumn, Integer.valueOf(userShare.realmGet$owner_id()));
        osObjectBuilder.addInteger(userShareColumnInfo.userIdColumn, Integer.valueOf(userShare.realmGet$user_id()));
        osObjectBuilder.addInteger(userShareColumnInfo.grantsColumn, Integer.valueOf(userShare.realmGet$grants()));
        UserShareRealmProxy newProxyInstance = newProxyInstance(realm, osObjectBuilder.createNewObject());
        // Recording source to proxy lets later encounters of the same instance, within the same
        // map, reuse this row.
        map.put(userShare, newProxyInstance);
        return newProxyInstance;
    }

    /**
     * Returns an already-managed object unchanged when it lives in the same Realm file. When
     * update is true and a row with the same id exists, it overwrites that row. Otherwise it
     * inserts a new row through copy.
     */
    public static UserShare copyOrUpdate(Realm realm, UserShareColumnInfo userShareColumnInfo, UserShare userShare, boolean update, Map<RealmModel, RealmObjectProxy> map, Set<ImportFlag> set) {
        // Frozen objects are not short-circuited here even if managed; they fall through and are
        // copied like plain objects.
        if ((userShare instanceof RealmObjectProxy) && !RealmObject.isFrozen(userShare)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) userShare;
            BaseRealm otherRealm = realmObjectProxy.realmGet$proxyState().getRealm$realm();
            if (otherRealm != null) {
                // A live object from another thread's Realm cannot be read safely from this
                // thread, so the call is rejected before any write.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                } else if (otherRealm.getPath().equals(realm.getPath())) {
                    return userShare;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = map.get(userShare);
        if (cachedRealmObject != null) {
            return (UserShare) cachedRealmObject;
        }
        UserShareRealmProxy realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(UserShare.class);
            // findFirstLong returns -1 when no row holds this id; the -1 check below relies on
            // that.
            long objKey = table.findFirstLong(userShareColumnInfo.idColumn, userShare.realmGet$id());
            // No matching row turns the update into a plain insert, for example update=true with
            // id 7 absent creates a new row with id 7.
            if (objKey == -1) {
                canUpdate = false;
            } else {
                try {
                    // The context must be set before the constructor runs so the new proxy binds
                    // to the found row; the finally clears it even if construction throws, keeping
                    // the thread-local from leaking into later constructions.
                    objectContext.set(realm, table.getUncheckedRow(objKey), userShareColumnInfo, false, Collections.emptyList());
                    realmObject = new UserShareRealmProxy();
                    map.put(userShare, realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }
        // On the update path realmObject is the proxy for the existing row, and update writes the
        // new values into it.
        return canUpdate ? update(realm, userShareColumnInfo, realmObject, userShare, map, set) : copy(realm, userShareColumnInfo, userShare, update, map, set);
    }

    /**
     * Copies a managed object into a new unmanaged UserShare, stopping beyond maxDepth, and uses
     * the map to keep one copy per source.
     */
    public static UserShare createDetachedCopy(UserShare userShare, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> map) {
        UserShare unmanagedObject;
        // A depth past the limit or a null source yields null rather than a partial copy.
        if (currentDepth > maxDepth || userShare == null) {
            return null;
        }
        // The cache stores the copy and the shallowest depth at which it was made, so a shared
        // source is copied to the same instance.
        RealmObjectProxy.CacheData cacheData = map.get(userShare);
        if (cacheData == null) {
            unmanagedObject = new UserShare();
            map.put(userShare, new RealmObjectProxy.CacheData<>(currentDepth, unmanagedObject));
        } else if (currentDepth >= cacheData.minDepth) {
            return (UserShare) cacheData.object;
        } else {
            unmanagedObject = (UserShare) cacheData.object;
            cacheData.minDepth = currentDepth;
        }
        RealmObjectProxy realmObjectProxy = (RealmObjectProxy) userShare;
        Realm objectRealm = (Realm) realmObjectProxy.realmGet$proxyState().getRealm$realm();
        // Every field is a plain int, so the copy reads each value through the managed getters and
        // there is nothing nested to descend into.
        unmanagedObject.realmSet$id(userShare.realmGet$id());
        unmanagedObject.realmSet$owner_id(userShare.realmGet$owner_id());
        unmanagedObject.realmSet$user_id(userShare.realmGet$user_id());
        unmanagedObject.realmSet$grants(userShare.realmGet$grants());
        return unmanagedObject;
    }

    /**
     * Describes the table this proxy expects: one "UserShare" class with four INTEGER properties,
     * where id is registered with different flags from the others.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "UserShare", false, 4, 0);
        builder.addPersistedProperty("", "id", RealmFieldType.INTEGER, true, false, true);
        builder.addPersistedProperty("", "owner_id", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "user_id", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "grants", RealmFieldType.INTEGER, false, false, true);
        return builder.build();
    }

    /**
     * Builds or updates an object from JSON. "id" must be present. With update=true an existing
     * row with that id is reused; otherwise a new row is created with the JSON id as its key.
     */
    public static UserShare createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        UserShareRealmProxy realmObject;
        List<String> emptyList = Collections.emptyList();
        if (update) {
            Table table = realm.getTable(UserShare.class);
            long pkColumnKey = ((UserShareColumnInfo) realm.getSchema().getColumnInfo(UserShare.class)).idColumn;
            // A null or absent id never matches a row; json.getLong is called only when "id" is
            // non-null.
            long objKey = !json.isNull("id") ? table.findFirstLong(pkColumnKey, json.getLong("id")) : -1;
            if (objKey != -1) {
                BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The context must hold the realm, row and column info before construction so
                    // the new proxy injects them.
                    objectContext.set(realm, table.getUncheckedRow(objKey), realm.getSchema().getColumnInfo(UserShare.class), false, Collections.emptyList());
                    realmObject = new UserShareRealmProxy();
                    objectContext.clear();
                } catch (Throwable error) {
                    objectContext.clear();
                    throw error;
                }
            } else {
                realmObject = null;
            }
        } else {
            realmObject = null;
        }
        if (realmObject == null) {
            if (json.has("id")) {
                // A JSON null id creates the row with a null primary key; otherwise the int value
                // of "id" becomes the key.
                realmObject = json.isNull("id") ? (UserShareRealmProxy) realm.createObjectInternal(UserShare.class, null, true, emptyList) : (UserShareRealmProxy) realm.createObjectInternal(UserShare.class, Integer.valueOf(json.getInt("id")), true, emptyList);
            } else {
                // Missing "id" is rejected before any other field is read, so nothing is written.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }
        // Absent keys leave the field untouched, so a partial JSON update keeps existing values;
        // an explicit null throws because the columns are not nullable.
        if (json.has("owner_id")) {
            if (json.isNull("owner_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'owner_id' to null.");
            }
            realmObject.realmSet$owner_id(json.getInt("owner_id"));
        }
        if (json.has("user_id")) {
            if (json.isNull("user_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'user_id' to null.");
            }
            realmObject.realmSet$user_id(json.getInt("user_id"));
        }
        if (json.has("grants")) {
            if (json.isNull("grants")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'grants' to null.");
            }
            realmObject.realmSet$grants(json.getInt("grants"));
        }
        return realmObject;
    }

    /**
     * Inserts one plain object and returns its row key. Throws if a row with the same id already
     * exists; an object already managed in this Realm file returns its own key without writing.
     */
    public static long insert(Realm realm, UserShare userShare, Map<RealmModel, Long> map) {
        if ((userShare instanceof RealmObjectProxy) && !RealmObject.isFrozen(userShare)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) userShare;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return realmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(UserShare.class);
        long nativePtr = table.getNativePtr();
        UserShareColumnInfo userShareColumnInfo = (UserShareColumnInfo) realm.getSchema().getColumnInfo(UserShare.class);
        long pkColumnKey = userShareColumnInfo.idColumn;
        // Looks up a row whose primary key equals the object's id; -1 means none exists.
        long nativeFindFirstInt = Integer.valueOf(userShare.realmGet$id()) != null ? Table.nativeFindFirstInt(nativePtr, pkColumnKey, userShare.realmGet$id()) : -1;
        if (nativeFindFirstInt == -1) {
            nativeFindFirstInt = OsObject.createRowWithPrimaryKey(table, pkColumnKey, Integer.valueOf(userShare.realmGet$id()));
        } else {
            // An existing row with that id makes a plain insert fail instead of overwriting it.
            Table.throwDuplicatePrimaryKeyException(Integer.valueOf(userShare.realmGet$id()));
        }
        long objKey = nativeFindFirstInt;
        // The map records the new key for the caller, but this single-object method does not
        // consult it beforehand.
        map.put(userShare, Long.valueOf(objKey));
        // Writes go straight through the native table pointer, column key and row key, skipping
        // proxy creation.
        Table.nativeSetLong(nativePtr, userShareColumnInfo.ownerIdColumn, objKey, userShare.realmGet$owner_id(), false);
        Table.nativeSetLong(nativePtr, userShareColumnInfo.userIdColumn, objKey, userShare.realmGet$user_id(), false);
        Table.nativeSetLong(nativePtr, userShareColumnInfo.grantsColumn, objKey, userShare.realmGet$grants(), false);
        return objKey;
    }

    /**
     * Bulk form of insert that resolves table, pointer and column info once for the whole
     * iterator.
     */
    public static void insertAll(Realm realm, Iterator<? extends RealmModel> it, Map<RealmModel, Long> map) {
        Table table = realm.getTable(UserShare.class);
        long nativePtr = table.getNativePtr();
        UserShareColumnInfo userShareColumnInfo = (UserShareColumnInfo) realm.getSchema().getColumnInfo(UserShare.class);
        long pkColumnKey = userShareColumnInfo.idColumn;
        while (it.hasNext()) {
            UserShare userShare = (UserShare) it.next();
            // Objects already in the map, for example the same instance appearing twice in the
            // iterator, are skipped so they are not inserted twice.
            if (!map.containsKey(userShare)) {
                if ((userShare instanceof RealmObjectProxy) && !RealmObject.isFrozen(userShare)) {
                    RealmObjectProxy realmObjectProxy = (RealmObjectProxy) userShare;
                    if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        map.put(userShare, Long.valueOf(realmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey()));
                        // Same-file managed objects are recorded with their existing key and not
                        // rewritten.
                        continue;
                    }
                }
                // As in insert, a duplicate id across different instances throws from
                // throwDuplicatePrimaryKeyException.
                long nativeFindFirstInt = Integer.valueOf(userShare.realmGet$id()) != null ? Table.nativeFindFirstInt(nativePtr, pkColumnKey, userShare.realmGet$id()) : -1;
                if (nativeFindFirstInt == -1) {
                    nativeFindFirstInt = OsObject.createRowWithPrimaryKey(table, pkColumnKey, Integer.valueOf(userShare.realmGet$id()));
                } else {
                    Table.throwDuplicatePrimaryKeyException(Integer.valueOf(userShare.realmGet$id()));
                }
                long objKey = nativeFindFirstInt;
                map.put(userShare, Long.valueOf(objKey));
                Table.nativeSetLong(nativePtr, userShareColumnInfo.ownerIdColumn, objKey, userShare.realmGet$owner_id(), false);
                Table.nativeSetLong(nativePtr, userShareColumnInfo.userIdColumn, objKey, userShare.realmGet$user_id(), false);
                Table.nativeSetLong(nativePtr, userShareColumnInfo.grantsColumn, objKey, userShare.realmGet$grants(), false);
            }
        }
    }

    /**
     * Like insert, but an existing row with the same id is overwritten instead of causing an
     * exception.
     */
    public static long insertOrUpdate(Realm realm, UserShare userShare, Map<RealmModel, Long> map) {
        if ((userShare instanceof RealmObjectProxy) && !RealmObject.isFrozen(userShare)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) userShare;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return realmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(UserShare.class);
        long nativePtr = table.getNativePtr();
        UserShareColumnInfo userShareColumnInfo = (UserShareColumnInfo) realm.getSchema().getColumnInfo(UserShare.class);
        long pkColumnKey = userShareColumnInfo.idColumn;
        long nativeFindFirstInt = Integer.valueOf(userShare.realmGet$id()) != null ? Table.nativeFindFirstInt(nativePtr, pkColumnKey, userShare.realmGet$id()) : -1;
        // Only a missing id creates a row; when a row is found, its key is kept and the three
        // non-key columns are overwritten below.
        if (nativeFindFirstInt == -1) {
            nativeFindFirstInt = OsObject.createRowWithPrimaryKey(table, pkColumnKey, Integer.valueOf(userShare.realmGet$id()));
        }
        long objKey = nativeFindFirstInt;
        map.put(userShare, Long.valueOf(objKey));
        Table.nativeSetLong(nativePtr, userShareColumnInfo.ownerIdColumn, objKey, userShare.realmGet$owner_id(), false);
        Table.nativeSetLong(nativePtr, userShareColumnInfo.userIdColumn, objKey, userShare.realmGet$user_id(), false);
        Table.nativeSetLong(nativePtr, userShareColumnInfo.grantsColumn, objKey, userShare.realmGet$grants(), false);
        return objKey;
    }

    /**
     * Bulk form of insertOrUpdate; the map both skips repeated instances and returns every written
     * key to the caller.
     */
    public static void insertOrUpdateAll(Realm realm, Iterator<? extends RealmModel> it, Map<RealmModel, Long> map) {
        Table table = realm.getTable(UserShare.class);
        long nativePtr = table.getNativePtr();
        UserShareColumnInfo userShareColumnInfo = (UserShareColumnInfo) realm.getSchema().getColumnInfo(UserShare.class);
        long pkColumnKey = userShareColumnInfo.idColumn;
        while (it.hasNext()) {
            UserShare userShare = (UserShare) it.next();
            if (!map.containsKey(userShare)) {
                if ((userShare instanceof RealmObjectProxy) && !RealmObject.isFrozen(userShare)) {
                    RealmObjectProxy realmObjectProxy = (RealmObjectProxy) userShare;
                    if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        map.put(userShare, Long.valueOf(realmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey()));
                        continue;
                    }
                }
                long nativeFindFirstInt = Integer.valueOf(userShare.realmGet$id()) != null ? Table.nativeFindFirstInt(nativePtr, pkColumnKey, userShare.realmGet$id()) : -1;
                // Two different instances with the same id end up on one row, and the later one's
                // values win.
                if (nativeFindFirstInt == -1) {
                    nativeFindFirstInt = OsObject.createRowWithPrimaryKey(table, pkColumnKey, Integer.valueOf(userShare.realmGet$id()));
                }
                map.put(userShare, Long.valueOf(nativeFindFirstInt));
                Table.nativeSetLong(nativePtr, userShareColumnInfo.ownerIdColumn, nativeFindFirstInt, userShare.realmGet$owner_id(), false);
                Table.nativeSetLong(nativePtr, userShareColumnInfo.userIdColumn, nativeFindFirstInt, userShare.realmGet$user_id(), false);
                Table.nativeSetLong(nativePtr, userShareColumnInfo.grantsColumn, nativeFindFirstInt, userShare.realmGet$grants(), false);
            }
        }
    }

    /**
     * Binds a new proxy to an existing row by passing realm, row and column info through the
     * thread-local context.
     */
    static UserShareRealmProxy newProxyInstance(BaseRealm baseRealm, Row row) {
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(baseRealm, row, baseRealm.getSchema().getColumnInfo(UserShare.class), false, Collections.emptyList());
        UserShareRealmProxy proxy = new UserShareRealmProxy();
        // Clearing right after construction keeps the context from being picked up by another
        // construction on this thread.
        objectContext.clear();
        return proxy;
    }

    /**
     * Overwrites the row behind realmObject with all four values of newObject, including the
     * unchanged id, and returns realmObject itself.
     */
    static UserShare update(Realm realm, UserShareColumnInfo userShareColumnInfo, UserShare realmObject, UserShare newObject, Map<RealmModel, RealmObjectProxy> map, Set<ImportFlag> set) {
        OsObjectBuilder osObjectBuilder = new OsObjectBuilder(realm.getTable(UserShare.class), set);
        osObjectBuilder.addInteger(userShareColumnInfo.idColumn, Integer.valueOf(newObject.realmGet$id()));
        osObjectBuilder.addInteger(userShareColumnInfo.ownerIdColumn, Integer.valueOf(newObject.realmGet$owner_id()));
        osObjectBuilder.addInteger(userShareColumnInfo.userIdColumn, Integer.valueOf(newObject.realmGet$user_id()));
        osObjectBuilder.addInteger(userShareColumnInfo.grantsColumn, Integer.valueOf(newObject.realmGet$grants()));
        // Matches the existing row through the id value given to the builder, which is why id is
        // added even though it cannot change.
        osObjectBuilder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return this.proxyState;
    }

    /**
     * Runs once per proxy: a non-null proxyState means injection already happened, so later calls
     * return early and keep the original binding.
     */
    @Override
    public void realm$injectObjectContext() {
        if (proxyState != null) {
            return;
        }
        BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // Whatever the caller put into objectContext becomes this proxy's column info, realm, row,
        // default-value flag and excluded fields.
        this.columnInfo = (UserShareColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<>(this);
        this.proxyState.setRealm$realm(context.getRealm());
        this.proxyState.setRow$realm(context.getRow());
        this.proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        this.proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Two proxies are equal only if they point at the same row of the same table in the same Realm
     * file, with matching frozen state and the same version.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        UserShareRealmProxy other = (UserShareRealmProxy) obj;
        BaseRealm realm = this.proxyState.getRealm$realm();
        BaseRealm otherRealm = other.proxyState.getRealm$realm();
        // Paths are compared null-safely: both null counts as a match, and exactly one null does
        // not.
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null) {
            if (!path.equals(otherPath)) {
                return false;
            }
        } else if (otherPath != null) {
            return false;
        }
        // The same row seen by a frozen and a live Realm, or at two different versions, is treated
        // as a different object.
        if (realm.isFrozen() != otherRealm.isFrozen() || !realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }
        String name = this.proxyState.getRow$realm().getTable().getName();
        String otherName = other.proxyState.getRow$realm().getTable().getName();
        if (name != null) {
            if (!name.equals(otherName)) {
                return false;
            }
        } else if (otherName != null) {
            return false;
        }
        // Object keys are compared last because they are unique only within one table.
        return this.proxyState.getRow$realm().getObjectKey() == other.proxyState.getRow$realm().getObjectKey();
    }

    /**
     * Combines path, table name and object key, the same values equals compares, so equal proxies
     * get equal hashes.
     */
    @Override
    public int hashCode() {
        String path = this.proxyState.getRealm$realm().getPath();
        String name = this.proxyState.getRow$realm().getTable().getName();
        long objectKey = this.proxyState.getRow$realm().getObjectKey();
        // Works out as ((pathHash + 527) * 31 + nameHash) * 31 + folded key, where the key's high
        // and low 32 bits are XORed. For example, null path and name with key 5 give (527 * 31) *
        // 31 + 5 = 506452.
        return ((((path != null ? path.hashCode() : 0) + 527) * 31) + (name != null ? name.hashCode() : 0)) * 31 + ((int) ((objectKey >>> 32) ^ objectKey));
    }

    /**
     * Checks that the Realm is still usable before reading the row.
     */
    @Override
    public int realmGet$grants() {
        this.proxyState.getRealm$realm().checkIfValid();
        // The column stores a long; the cast keeps the low 32 bits, so values outside int range
        // would wrap.
        return (int) this.proxyState.getRow$realm().getLong(this.columnInfo.grantsColumn);
    }

    @Override
    public int realmGet$id() {
        this.proxyState.getRealm$realm().checkIfValid();
        return (int) this.proxyState.getRow$realm().getLong(this.columnInfo.idColumn);
    }

    @Override
    public int realmGet$owner_id() {
        this.proxyState.getRealm$realm().checkIfValid();
        return (int) this.proxyState.getRow$realm().getLong(this.columnInfo.ownerIdColumn);
    }

    @Override
    public int realmGet$user_id() {
        this.proxyState.getRealm$realm().checkIfValid();
        return (int) this.proxyState.getRow$realm().getLong(this.columnInfo.userIdColumn);
    }

    /**
     * Live objects write straight to the row after a validity check. During construction the value
     * is written only if default values are accepted; otherwise it is silently ignored.
     */
    @Override
    public void realmSet$grants(int value) {
        if (!this.proxyState.isUnderConstruction()) {
            this.proxyState.getRealm$realm().checkIfValid();
            this.proxyState.getRow$realm().setLong(this.columnInfo.grantsColumn, value);
        } else if (this.proxyState.getAcceptDefaultValue$realm()) {
            Row row = this.proxyState.getRow$realm();
            row.getTable().setLong(this.columnInfo.grantsColumn, row.getObjectKey(), value, true);
        }
    }

    @Override
    public void realmSet$id(int value) {
        // The primary key is only written while the object is being constructed.
        if (this.proxyState.isUnderConstruction()) {
            return;
        }
        this.proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    /**
     * Follows the same two-phase rule as realmSet$grants, writing to the owner_id column.
     */
    @Override
    public void realmSet$owner_id(int value) {
        if (!this.proxyState.isUnderConstruction()) {
            this.proxyState.getRealm$realm().checkIfValid();
            this.proxyState.getRow$realm().setLong(this.columnInfo.ownerIdColumn, value);
        } else if (this.proxyState.getAcceptDefaultValue$realm()) {
            Row row = this.proxyState.getRow$realm();
            row.getTable().setLong(this.columnInfo.ownerIdColumn, row.getObjectKey(), value, true);
        }
    }

    /**
     * Follows the same two-phase rule as realmSet$grants, writing to the user_id column.
     */
    @Override
    public void realmSet$user_id(int value) {
        if (!this.proxyState.isUnderConstruction()) {
            this.proxyState.getRealm$realm().checkIfValid();
            this.proxyState.getRow$realm().setLong(this.columnInfo.userIdColumn, value);
        } else if (this.proxyState.getAcceptDefaultValue$realm()) {
            Row row = this.proxyState.getRow$realm();
            row.getTable().setLong(this.columnInfo.userIdColumn, row.getObjectKey(), value, true);
        }
    }

    /**
     * Prints all four fields in declaration order. For example, id 1, owner 2, user 3 and grants 4
     * give UserShare = proxy[{id:1},{owner_id:2},{user_id:3},{grants:4}].
     */
    @Override
    public String toString() {
        // A deleted object or closed Realm cannot be read, so a fixed text is returned instead of
        // calling the getters.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder sb = new StringBuilder();
        sb.append("UserShare = proxy[");
        sb.append("{id:");
        sb.append(realmGet$id());
        sb.append("}");
        sb.append(",");
        sb.append("{owner_id:");
        sb.append(realmGet$owner_id());
        sb.append("}");
        sb.append(",");
        sb.append("{user_id:");
        sb.append(realmGet$user_id());
        sb.append("}");
        sb.append(",");
        sb.append("{grants:");
        sb.append(realmGet$grants());
        sb.append("}");
        sb.append("]");
        return sb.toString();
    }

    /**
     * Builds a fresh column-info object by resolving the column keys in the given schema.
     */
    public static UserShareColumnInfo createColumnInfo(OsSchemaInfo osSchemaInfo) {
        return new UserShareColumnInfo(osSchemaInfo);
    }

    /**
     * Returns the description built once at class load, not a new one per call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }
}
