/*
 * Connects AlbumContent objects to a Realm database table whose four integer columns are id,
 * album_id, content_id and added_by. Managed instances read and write those columns directly
 * through the row held in their proxy state, using column keys from the nested column-info class.
 * The static helpers cover the other ways an object moves: copying an unmanaged object in
 * (creating a row or updating one found by id), building one from JSON, bulk inserting through raw
 * table pointers, and making detached copies. Each new w3_2 here is created right after the
 * thread-local object context is set, and injection reads row, realm and column keys from that
 * context.
 */
package io.realm;

import com.elmera.commons.database.model.AlbumContent;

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
 * Proxy subclass: every accessor below overrides the plain AlbumContent field access with row
 * reads and writes, so the base fields are not used for managed objects.
 */
public class w3_2 extends AlbumContent
    implements RealmObjectProxy {

    /**
     * The proxy state b must already be injected when this body runs; after
     * setConstructionFinished the setters stop taking their under-construction branch and write
     * through the normal checked path.
     */
    w3_2()  {
        b.setConstructionFinished();
    }

    /**
     * Creates a fresh row holding all four values of the source object and wraps it in a new
     * proxy. The cache maps each source object to its managed copy, so a source seen twice in one
     * copy operation yields the same proxy instead of a second row.
     */
    public static AlbumContent c(Realm realm, w3_2.a_2 columnInfo, AlbumContent realmObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(realmObject);
        if (cachedRealmObject != null) {
            return (AlbumContent) cachedRealmObject;
        }

        Table table = realm.getTable(AlbumContent.class);

        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addInteger(columnInfo.e, realmObject.realmGet$id());
        builder.addInteger(columnInfo.f, realmObject.realmGet$album_id());
        builder.addInteger(columnInfo.g, realmObject.realmGet$content_id());
        builder.addInteger(columnInfo.h, realmObject.realmGet$added_by());

        Row row = builder.createNewObject();
        w3_2 realmObjectCopy = n(realm, row);
        cache.put(realmObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Copies an object into this Realm, reusing or overwriting rows. An object from another thread
     * is rejected, and a live managed object already in this Realm file is returned unchanged,
     * while frozen objects fall through and are copied. With update true, the row is looked up by
     * id: for example, if id 7 exists its row is wrapped and overwritten by o, and if it does not,
     * canUpdate drops to false and c creates a new row.
     */
    public static AlbumContent d(Realm realm, w3_2.a_2 columnInfo, AlbumContent realmObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (realmObject instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) realmObject;
            if (!RealmObject.isFrozen(realmObject) && proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }

                if (otherRealm.getPath().equals(realm.getPath())) {
                    return realmObject;
                }
            }
        }

        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(realmObject);
        if (cachedRealmObject != null) {
            return (AlbumContent) cachedRealmObject;
        } else {
            AlbumContent realmObject2 = null;
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.getTable(AlbumContent.class);
                long pkColumnIndex = columnInfo.e;
                long rowIndex = table.findFirstLong(pkColumnIndex, realmObject.realmGet$id());
                if (rowIndex == Table.NO_MATCH) {
                    canUpdate = false;
                } else {
                    try {
                        // The context must be set before constructing so injection picks up this
                        // row; the finally clears it so a later construction on this thread cannot
                        // inherit a stale row.
                        objectContext.set(realm, table.getCheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                        realmObject2 = new w3_2();
                        cache.put(realmObject, (RealmObjectProxy) realmObject2);
                    } finally {
                        objectContext.clear();
                    }
                }
            }

            // The unchanged update flag is passed to c, but the choice between overwrite and
            // create rests on canUpdate alone.
            return (canUpdate) ? o(realm, columnInfo, realmObject2, realmObject, cache, flags) : c(realm, columnInfo, realmObject, update, cache, flags);
        }
    }

    /**
     * Builds a standalone AlbumContent copy, returning null beyond maxDepth or for a null input.
     * The cache records the shallowest depth at which each managed object was copied. Reaching it
     * again at the same or a greater depth returns the cached copy. Reaching it at a shallower
     * depth refills that same copy and lowers minDepth: cached at 2 and reached at 1, it is
     * recopied with minDepth set to 1; reached at 3, it is returned as is.
     */
    public static AlbumContent f(AlbumContent realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        AlbumContent unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new AlbumContent();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Because all four fields are plain integers, a copy made at any depth is already
            // complete, so this early return loses nothing.
            if (currentDepth >= cachedObject.minDepth) {
                return (AlbumContent) cachedObject.object;
            }
            unmanagedObject = (AlbumContent) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

        // Deep copy of id
        unmanagedObject.realmSet$id(realmObject.realmGet$id());

        // Deep copy of album_id
        unmanagedObject.realmSet$album_id(realmObject.realmGet$album_id());

        // Deep copy of content_id
        unmanagedObject.realmSet$content_id(realmObject.realmGet$content_id());

        // Deep copy of added_by
        unmanagedObject.realmSet$added_by(realmObject.realmGet$added_by());

        return unmanagedObject;
    }

    /**
     * Overwrites the existing row behind realmObject with the values of newObject and returns the
     * managed proxy, not newObject. The id written here equals the row's own key, because d found
     * the row by that id.
     */
    static AlbumContent o(Realm realm, w3_2.a_2 columnInfo, AlbumContent realmObject, AlbumContent newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.getTable(AlbumContent.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addInteger(columnInfo.e, newObject.realmGet$id());
        builder.addInteger(columnInfo.f, newObject.realmGet$album_id());
        builder.addInteger(columnInfo.g, newObject.realmGet$content_id());
        builder.addInteger(columnInfo.h, newObject.realmGet$added_by());

        builder.updateExistingObject();
        return realmObject;
    }

    /**
     * Wraps an existing row in a new proxy, taking column keys from the realm schema; the context
     * is cleared right after construction so it does not leak into other objects.
     */
    static w3_2 n(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(AlbumContent.class), false, Collections.<String> emptyList());
        w3_2 proxyObject = new w3_2();
        objectContext.clear();
        return proxyObject;
    }

    /**
     * Called during construction to attach row, realm and column keys from the thread-local
     * context. The early return keeps the first injected state if this runs again.
     */
    @Override
    @SuppressWarnings("cast")
    public void realm$injectObjectContext() {
        if (this.b != null) {
            return;
        }

        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        this.a = (w3_2.a_2) objectContext.getColumnInfo();

        this.b = new ProxyState<AlbumContent>(this);
        this.b.setRow$realm(objectContext.getRow());
        this.b.setRealm$realm(objectContext.getRealm());
        this.b.setAcceptDefaultValue$realm(objectContext.getAcceptDefaultValue());
        this.b.setExcludeFields$realm(objectContext.getExcludeFields());
    }

    /**
     * Builds or updates a managed object from JSON. With update true and a non-null id, an
     * existing row with that id is reused. Otherwise an "id" key is required: a missing key
     * throws, and a JSON null passes a null primary key to createObjectInternal. For
     * {"id":3,"album_id":5} with no matching row, a new object with id 3 gets album_id 5, and
     * content_id and added_by are left untouched because their keys are absent.
     */
    public static AlbumContent h(Realm realm, JSONObject json, boolean update) throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        AlbumContent obj = null;
        if (update) {
            Table table = realm.getTable(AlbumContent.class);
            w3_2.a_2 columnInfo = (w3_2.a_2) realm.getSchema().getColumnInfo(AlbumContent.class);
            long pkColumnIndex = columnInfo.e;
            long rowIndex = Table.NO_MATCH;
            if (!json.isNull("id")) {
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getCheckedRow(rowIndex), realm.getSchema().getColumnInfo(AlbumContent.class), false, Collections.<String> emptyList());
                    obj = new w3_2();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = (w3_2) realm.createObjectInternal(AlbumContent.class, null, true, excludeFields);
                } else {
                    obj = (w3_2) realm.createObjectInternal(AlbumContent.class, json.getInt("id"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }
        // album_id and content_id are required columns, so JSON null is rejected for them, while
        // added_by below accepts null.
        if (json.has("album_id")) {
            if (json.isNull("album_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'album_id' to null.");
            } else {
                obj.realmSet$album_id((int) json.getInt("album_id"));
            }
        }
        if (json.has("content_id")) {
            if (json.isNull("content_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'content_id' to null.");
            } else {
                obj.realmSet$content_id((int) json.getInt("content_id"));
            }
        }
        if (json.has("added_by")) {
            if (json.isNull("added_by")) {
                obj.realmSet$added_by(null);
            } else {
                obj.realmSet$added_by((int) json.getInt("added_by"));
            }
        }
        return obj;
    }

    /**
     * Inserts one object and returns its row key, without overwriting anything. A live managed
     * object from this Realm file just yields its existing key. An id that already has a row makes
     * throwDuplicatePrimaryKeyException raise an error, so only new ids get a row.
     */
    public static long j(Realm realm, AlbumContent object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(AlbumContent.class);
        long tableNativePtr = table.getNativePtr();
        w3_2.a_2 columnInfo = (w3_2.a_2) realm.getSchema().getColumnInfo(AlbumContent.class);
        long pkColumnIndex = columnInfo.e;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = object.realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The row key is cached before the fields are set so callers resolving this object again
        // get the same row.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.f, rowIndex, object.realmGet$album_id(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.g, rowIndex, object.realmGet$content_id(), false);
        Integer addedByValue = object.realmGet$added_by();
        // A null added_by writes nothing, so the new row keeps whatever the column holds after
        // creation.
        if (addedByValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.h, rowIndex, addedByValue, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of j: the table pointer and column keys are fetched once, and objects already in
     * the cache are skipped, so an object repeated in the iterator is written only once.
     */
    public static void k(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(AlbumContent.class);
        long tableNativePtr = table.getNativePtr();
        w3_2.a_2 columnInfo = (w3_2.a_2) realm.getSchema().getColumnInfo(AlbumContent.class);
        long pkColumnIndex = columnInfo.e;
        AlbumContent object = null;
        while (objects.hasNext()) {
            object = (AlbumContent) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = object.realmGet$id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.f, rowIndex, object.realmGet$album_id(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.g, rowIndex, object.realmGet$content_id(), false);
                Integer addedByValue = object.realmGet$added_by();
                if (addedByValue != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.h, rowIndex, addedByValue, false);
                }
            }
        }
    }

    /**
     * Insert-or-update form of j: an existing row with the same id is reused and overwritten
     * instead of raising a duplicate-key error.
     */
    public static long l(Realm realm, AlbumContent object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(AlbumContent.class);
        final long tableNativePtr = table.getNativePtr();
        w3_2.a_2 columnInfo = (w3_2.a_2) realm.getSchema().getColumnInfo(AlbumContent.class);
        long pkColumnIndex = columnInfo.e;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = object.realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.f, rowIndex, object.realmGet$album_id(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.g, rowIndex, object.realmGet$content_id(), false);
        Integer addedByValue = object.realmGet$added_by();
        if (addedByValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.h, rowIndex, addedByValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.h, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of l with the same skip rules as k, so existing rows are overwritten and a null
     * added_by clears the column.
     */
    public static void m(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(AlbumContent.class);
        final long tableNativePtr = table.getNativePtr();
        w3_2.a_2 columnInfo = (w3_2.a_2) realm.getSchema().getColumnInfo(AlbumContent.class);
        long pkColumnIndex = columnInfo.e;
        AlbumContent object = null;
        while (objects.hasNext()) {
            object = (AlbumContent) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = object.realmGet$id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.f, rowIndex, object.realmGet$album_id(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.g, rowIndex, object.realmGet$content_id(), false);
                Integer addedByValue = object.realmGet$added_by();
                if (addedByValue != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.h, rowIndex, addedByValue, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.h, rowIndex, false);
                }
            }
        }
    }

    /**
     * Each getter checks that the Realm is still valid before reading; the stored long is narrowed
     * to int.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$id() {
        b.getRealm$realm().checkIfValid();
        return (int)b.getRow$realm().getLong(a.e);
    }

    /**
     * While the object is under construction the id was already fixed when the row was created, so
     * this call is silently ignored; afterwards any call throws.
     */
    @Override
    public void realmSet$id(int value) {
        if (b.isUnderConstruction()) {
            // default value of the primary key field
            return;
        }

        b.getRealm$realm().checkIfValid();

        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$album_id() {
        b.getRealm$realm().checkIfValid();
        return (int)b.getRow$realm().getLong(a.f);
    }

    /**
     * While under construction the value is written with the default flag only when
     * acceptDefaultValue is set, otherwise ignored; after construction it is written directly to
     * the row.
     */
    @Override
    public void realmSet$album_id(int value) {
        if (b.isUnderConstruction()) {
            if (!b.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = this.b.getRow$realm();
            row.getTable().setLong(a.f, row.getObjectKey(), value, true);
            return;
        }

        b.getRealm$realm().checkIfValid();
        b.getRow$realm().setLong(a.f, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$content_id() {
        b.getRealm$realm().checkIfValid();
        return (int)b.getRow$realm().getLong(a.g);
    }

    /**
     * Same construction handling as album_id, applied to the content_id column.
     */
    @Override
    public void realmSet$content_id(int value) {
        if (b.isUnderConstruction()) {
            if (!b.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = this.b.getRow$realm();
            row.getTable().setLong(a.g, row.getObjectKey(), value, true);
            return;
        }

        b.getRealm$realm().checkIfValid();
        b.getRow$realm().setLong(a.g, value);
    }

    /**
     * added_by is nullable, so a null column maps to null and anything else to its int value.
     */
    @Override
    public Integer realmGet$added_by() {
        b.getRealm$realm().checkIfValid();
        if (b.getRow$realm().isNull(a.h)) {
            return null;
        }
        return (int) b.getRow$realm().getLong(a.h);
    }

    /**
     * Handles null in both branches: as a default value during construction, and as an ordinary
     * write afterwards, by nulling the column.
     */
    @Override
    public void realmSet$added_by(Integer value) {
        if (b.isUnderConstruction()) {
            if (!b.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = this.b.getRow$realm();
            if (value == null) {
                row.getTable().setNull(a.h, row.getObjectKey(), true);
                return;
            } else {
                row.getTable().setLong(a.h, row.getObjectKey(), value, true);
                return;
            }
        }

        b.getRealm$realm().checkIfValid();
        if (value == null) {
            b.getRow$realm().setNull(a.h);
            return;
        }
        b.getRow$realm().setLong(a.h, value);
    }

    /**
     * Renders every field in order, for example AlbumContent =
     * proxy[{id:1},{album_id:2},{content_id:3},{added_by:null}]; an invalid object only gives
     * "Invalid object".
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("AlbumContent = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{album_id:");
        stringBuilder.append(realmGet$album_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{content_id:");
        stringBuilder.append(realmGet$content_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{added_by:");
        stringBuilder.append(realmGet$added_by() != null ? realmGet$added_by() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Hashes realm path, table name and object key, so two proxies for the same row in the same
     * file hash alike. The key is folded to 32 bits: a key of 5 contributes 5.
     */
    @Override
    public int hashCode() {
        String realmName = b.getRealm$realm().getPath();
        String tableName = b.getRow$realm().getTable().getName();
        long objectKey = b.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (objectKey ^ (objectKey >>> 32));
        return result;
    }

    /**
     * Equal only for two proxies of this class over the same file, frozen state, Realm version,
     * table and object key. Because path, table name and key all match, equal objects also get
     * equal hash codes.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        w3_2 aAlbumContent = (w3_2)o;

        BaseRealm realm = b.getRealm$realm();
        BaseRealm otherRealm = aAlbumContent.b.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = b.getRow$realm().getTable().getName();
        String otherTableName = aAlbumContent.b.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (b.getRow$realm().getObjectKey() != aAlbumContent.b.getRow$realm().getObjectKey()) return false;

        return true;
    }

    /**
     * Declares the AlbumContent schema with four persisted properties and no computed ones: id as
     * primary key, album_id and content_id as indexed required integers, and added_by as an
     * optional integer.
     */
    private static OsObjectSchemaInfo g() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "AlbumContent", false, 4, 0);
        // arguments after the type: primary key, indexed, required
        builder.addPersistedProperty("", "id", RealmFieldType.INTEGER, true, false, true);
        builder.addPersistedProperty("", "album_id", RealmFieldType.INTEGER, false, true, true);
        builder.addPersistedProperty("", "content_id", RealmFieldType.INTEGER, false, true, true);
        builder.addPersistedProperty("", "added_by", RealmFieldType.INTEGER, false, false, false);
        return builder.build();
    }

    /**
     * Returns the schema built once when the class loads.
     */
    public static OsObjectSchemaInfo i() {
        return c;
    }

    /**
     * Resolves column keys against the given schema, producing the column info that the copy and
     * insert helpers cast and use.
     */
    public static w3_2.a_2 e(OsSchemaInfo schemaInfo) {
        return new w3_2.a_2(schemaInfo);
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return b;
    }

    /**
     * Built once at class initialisation and shared by every caller of i.
     */
    private static final OsObjectSchemaInfo c = g();

    /**
     * Column keys used by every accessor; set during injection from the object context.
     */
    private w3_2.a_2 a;
    /**
     * Proxy state holding the row, realm and construction flags; null until injection runs.
     */
    private ProxyState<AlbumContent> b;

    /**
     * Holds one column key per property: e for id, f for album_id, g for content_id, h for
     * added_by. The super call sizes it for those four columns.
     */
    static final class a_2 extends ColumnInfo {
        long e;
        long f;
        long g;
        long h;

        a_2(OsSchemaInfo schemaInfo) {
            super(4);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("AlbumContent");
            this.e = addColumnDetails("id", "id", objectSchemaInfo);
            this.f = addColumnDetails("album_id", "album_id", objectSchemaInfo);
            this.g = addColumnDetails("content_id", "content_id", objectSchemaInfo);
            this.h = addColumnDetails("added_by", "added_by", objectSchemaInfo);
        }

        @SuppressWarnings("unchecked")
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final w3_2.a_2 src = (w3_2.a_2) rawSrc;
            final w3_2.a_2 dst = (w3_2.a_2) rawDst;
            dst.e = src.e;
            dst.f = src.f;
            dst.g = src.g;
            dst.h = src.h;
        }
    }
}
