/*
 * Maps the AlbumShare model, with the integer columns id (the primary key), album_id and user_id,
 * onto a Realm table, and backs it with a managed proxy whose getters and setters read and write
 * the row. The schema builder g and the column lookups in a_2 and e feed the copy paths. h builds
 * or finds an object from JSON. d copies an object in, looking up an existing row by id when
 * update is set and then handing off to o or c. j/k and l/m insert rows directly through native
 * table calls, and f goes the other way, building unmanaged copies up to a depth limit. A proxy
 * takes its realm, row and column info from the thread-local object context, so each construction
 * site here sets that context before calling the constructor and clears it afterwards.
 */
package io.realm;

import com.elmera.commons.database.model.AlbumShare;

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

public class g4_2 extends AlbumShare
    implements RealmObjectProxy {

    /**
     * Holds the column keys for the three fields, looked up by name in the "AlbumShare" object
     * schema: e is id, f is album_id and g is user_id. super(3) sizes the info for exactly these
     * three columns.
     */
    static final class a_2 extends ColumnInfo {
        long e;
        long f;
        long g;

        a_2(OsSchemaInfo schemaInfo) {
            super(3);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("AlbumShare");
            this.e = addColumnDetails("id", "id", objectSchemaInfo);
            this.f = addColumnDetails("album_id", "album_id", objectSchemaInfo);
            this.g = addColumnDetails("user_id", "user_id", objectSchemaInfo);
        }

        /**
         * Both arguments must be a_2 instances or the casts throw ClassCastException; dst simply
         * takes over all three of src's keys.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final a_2 src = (a_2) rawSrc;
            final a_2 dst = (a_2) rawDst;
            dst.e = src.e;
            dst.f = src.f;
            dst.g = src.g;
        }
    }

    /**
     * Built once by g() when the class loads and handed out unchanged by i().
     */
    private static final OsObjectSchemaInfo c = g();

    /**
     * Both a and b stay null until a() runs, so the accessors below depend on a() having been
     * called first.
     */
    private a_2 a;
    private ProxyState<AlbumShare> b;

    g4_2() {
        b.m();
    }

    /**
     * Initialisation runs only once: after b is set, later calls return early and keep the
     * existing state. Otherwise a() copies the realm, row and column info that n, h or d placed in
     * the thread-local context into a new ProxyState.
     */
    @Override
    public void a() {
        if (this.b != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.o.get();
        this.a = (a_2) context.c();
        this.b = new ProxyState<AlbumShare>(this);
        b.o(context.e());
        b.p(context.f());
        b.l(context.b());
        b.n(context.d());
    }

    @SuppressWarnings("cast")
    public int realmGet$id() {
        b.f().d();
        return (int) b.g().getLong(a.e);
    }

    public void realmSet$id(int value) {
        if (b.h()) {
            // default value of the primary key field is ignored.
            return;
        }

        // This is a primary key field and can only be set once in the constructor. Any attempt to set it after it has been created is an error.
        b.f().d();
        // This throw is reached on every call where b.h() is false, so a managed proxy's id cannot
        // be changed through this setter.
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    public int realmGet$album_id() {
        b.f().d();
        return (int) b.g().getLong(a.f);
    }

    /**
     * When b.h() is true, the write is skipped unless b.d() holds, and it then goes through the
     * row's table by object key with the final argument true. On the other path the row is written
     * directly after the b.f().d() call.
     */
    public void realmSet$album_id(int value) {
        if (b.h()) {
            if (!b.d()) {
                return;
            }
            final Row row = b.g();
            row.getTable().setLong(a.f, row.getObjectKey(), value, true);
            return;
        }
        b.f().d();
        b.g().setLong(a.f, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$user_id() {
        b.f().d();
        return (int) b.g().getLong(a.g);
    }

    /**
     * Follows the same two paths as realmSet$album_id, against column key g instead of f.
     */
    public void realmSet$user_id(int value) {
        if (b.h()) {
            if (!b.d()) {
                return;
            }
            final Row row = b.g();
            row.getTable().setLong(a.g, row.getObjectKey(), value, true);
            return;
        }
        b.f().d();
        b.g().setLong(a.g, value);
    }

    /**
     * The builder is sized for 3 persisted and 0 computed properties. id alone has the primary-key
     * flag set, and all three are declared required, which matches h rejecting JSON nulls for
     * album_id and user_id.
     */
    private static OsObjectSchemaInfo g() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "AlbumShare", false, 3, 0);
        builder.addPersistedProperty("", "id", RealmFieldType.INTEGER, true, false, true);
        builder.addPersistedProperty("", "album_id", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "user_id", RealmFieldType.INTEGER, false, false, true);
        return builder.d();
    }

    public static OsObjectSchemaInfo i() {
        return c;
    }

    /**
     * Returns a new column-key holder resolved against the given schema rather than a shared one.
     */
    public static a_2 e(OsSchemaInfo schemaInfo) {
        return new a_2(schemaInfo);
    }

    /**
     * With update set, h looks for a row whose id matches the JSON id and wraps it if found.
     * Otherwise the JSON must contain "id" or an IllegalArgumentException is thrown, and a new
     * object is created with that key. album_id and user_id are then set only when present, and an
     * explicit null for either throws. Example: {"id":5,"user_id":9} with update true and row 5
     * existing reuses row 5, leaves album_id as it was and sets user_id to 9.
     */
    @SuppressWarnings("cast")
    public static AlbumShare h(Realm realm, JSONObject json,
            boolean update)
        throws JSONException {
        // Empty, so createObjectInternal excludes no fields.
        final List<String> excludeFields = Collections.<String> emptyList();
        AlbumShare obj = null;
        if (update) {
            Table table = realm.getTable(AlbumShare.class);
            final a_2 columnInfo = (a_2) realm.Y().getColumnInfo(AlbumShare.class);
            long pkColumnIndex = columnInfo.e;
            long rowIndex = Table.NO_MATCH;
            // A JSON null id leaves rowIndex at NO_MATCH, so the object falls through to creation
            // below.
            if (!json.isNull("id")) {
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.o.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.Y().getColumnInfo(AlbumShare.class), false, Collections.<String>emptyList());
                    obj = new g4_2();
                } finally {
                    // Clearing the context in finally, even when the constructor throws, keeps a
                    // stale row from being picked up by the next proxy built on this thread.
                    objectContext.a();
                }
            }
        }
        if (obj == null) {
            if (!json.has("id")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
            if (json.isNull("id")) {
                obj = (g4_2) realm.createObjectInternal(AlbumShare.class, null, true, excludeFields);
            } else {
                obj = (g4_2) realm.createObjectInternal(AlbumShare.class, json.getInt("id"), true, excludeFields);
            }
        }
        if (json.has("album_id")) {
            if (json.isNull("album_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'album_id' to null.");
            } else {
                obj.realmSet$album_id((int) json.getInt("album_id"));
            }
        }
        if (json.has("user_id")) {
            if (json.isNull("user_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'user_id' to null.");
            } else {
                obj.realmSet$user_id((int) json.getInt("user_id"));
            }
        }
        return obj;
    }

    /**
     * If the argument is already a live proxy of a realm with this path, its existing key is
     * returned and nothing is written. Otherwise j inserts a new row keyed by id and writes
     * album_id and user_id. An existing row with the same id is treated as an error, not reused.
     */
    public static long j(Realm realm, AlbumShare albumShare, Map<RealmModel, Long> cache) {
        if ((albumShare instanceof RealmObjectProxy) && !RealmObject.isFrozen(albumShare)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) albumShare;
            if (realmObjectProxy.b().f() != null && realmObjectProxy.b().f().getPath().equals(realm.getPath())) {
                return realmObjectProxy.b().g().getObjectKey();
            }
        }
        Table table = realm.getTable(AlbumShare.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.Y().getColumnInfo(AlbumShare.class);
        long pkColumnIndex = columnInfo.e;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = albumShare.realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, albumShare.realmGet$id());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, albumShare.realmGet$id());
        } else {
            // Plain insert refuses duplicates; l is the variant that overwrites the existing row
            // instead.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The row key is cached before the field writes, so later lookups of the same object map
        // to this row.
        cache.put(albumShare, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.f, rowIndex, albumShare.realmGet$album_id(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.g, rowIndex, albumShare.realmGet$user_id(), false);
        return rowIndex;
    }

    /**
     * k is the batch form of j. Objects already in the cache are skipped, so an object repeated in
     * the iterator is written once. Proxies of this realm are cached under their own key with no
     * write.
     */
    public static void k(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(AlbumShare.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.Y().getColumnInfo(AlbumShare.class);
        long pkColumnIndex = columnInfo.e;
        AlbumShare object = null;
        while (objects.hasNext()) {
            object = (AlbumShare) objects.next();
            if(!cache.containsKey(object)) {
                if ((object instanceof RealmObjectProxy) && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
                    if (realmObjectProxy.b().f() != null && realmObjectProxy.b().f().getPath().equals(realm.getPath())) {
                        cache.put(object, realmObjectProxy.b().g().getObjectKey());
                        continue;
                    }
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
                Table.nativeSetLong(tableNativePtr, columnInfo.g, rowIndex, object.realmGet$user_id(), false);
            }
        }
    }

    /**
     * l works like j but reuses a row with the same id and overwrites its fields. Example: if row
     * id 7 holds album_id 1, calling l with id 7 and album_id 2 keeps that row and sets album_id
     * to 2.
     */
    public static long l(Realm realm, AlbumShare albumShare,
            Map<RealmModel, Long> cache) {
        if (albumShare instanceof RealmObjectProxy && !RealmObject.isFrozen(albumShare)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) albumShare;
            if (realmObjectProxy.b().f() != null && realmObjectProxy.b().f().getPath().equals(realm.getPath())) {
                return realmObjectProxy.b().g().getObjectKey();
            }
        }
        Table table = realm.getTable(AlbumShare.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.Y().getColumnInfo(AlbumShare.class);
        long pkColumnIndex = columnInfo.e;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = albumShare.realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, albumShare.realmGet$id());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, albumShare.realmGet$id());
        }
        cache.put(albumShare, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.f, rowIndex, albumShare.realmGet$album_id(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.g, rowIndex, albumShare.realmGet$user_id(), false);
        return rowIndex;
    }

    /**
     * m is the batch form of l, with the same cache skipping as k.
     */
    public static void m(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(AlbumShare.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.Y().getColumnInfo(AlbumShare.class);
        long pkColumnIndex = columnInfo.e;
        AlbumShare object = null;
        while (objects.hasNext()) {
            object = (AlbumShare) objects.next();
            if(!cache.containsKey(object)) {
                if ((object instanceof RealmObjectProxy) && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
                    if (realmObjectProxy.b().f() != null && realmObjectProxy.b().f().getPath().equals(realm.getPath())) {
                        cache.put(object, realmObjectProxy.b().g().getObjectKey());
                        continue;
                    }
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
                Table.nativeSetLong(tableNativePtr, columnInfo.g, rowIndex, object.realmGet$user_id(), false);
            }
        }
    }

    /**
     * Returns null past maxDepth or for a null input. The cache maps each source object to its
     * copy and the depth at which it was made. A later visit at the same or a greater depth
     * returns that copy as is, while a shallower visit refills it and lowers the recorded depth.
     * Example: an object cached at depth 2 and met again at depth 1 is refilled and recorded at 1.
     */
    public static AlbumShare f(AlbumShare realmObject, int currentDepth, int maxDepth,
            Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        AlbumShare unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new AlbumShare();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                return (AlbumShare) cachedObject.b;
            }
            unmanagedObject = (AlbumShare) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).b().f();
        unmanagedObject.realmSet$id(realmObject.realmGet$id());
        unmanagedObject.realmSet$album_id(realmObject.realmGet$album_id());
        unmanagedObject.realmSet$user_id(realmObject.realmGet$user_id());
        return unmanagedObject;
    }

    /**
     * Returns the cached managed copy if this source object was already copied, which keeps
     * repeated references from creating a second row. Otherwise c passes all three values to an
     * OsObjectBuilder, wraps the row produced by builder.j() through n, and caches the result.
     */
    public static AlbumShare c(Realm realm, a_2 columnInfo, AlbumShare newObject, boolean update,
            Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (AlbumShare) cachedRealmObject;
        }
        Table table = realm.getTable(AlbumShare.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addInteger(columnInfo.e, newObject.realmGet$id());
        builder.addInteger(columnInfo.f, newObject.realmGet$album_id());
        builder.addInteger(columnInfo.g, newObject.realmGet$user_id());
        g4_2 managedCopy = n(realm, builder.j());
        cache.put(newObject, managedCopy);
        return managedCopy;
    }

    /**
     * A proxy whose realm's b differs from this realm's b is rejected with the other-thread error.
     * A proxy already in a realm with this path is returned unchanged. With update set, d looks up
     * the row by id: a match is wrapped and passed to o, and no match falls back to a fresh insert
     * through c.
     */
    public static AlbumShare d(Realm realm, a_2 columnInfo, AlbumShare object, boolean update,
            Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.b().f() != null) {
                final BaseRealm otherRealm = realmObjectProxy.b().f();
                if (otherRealm.b != realm.b) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.o.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (AlbumShare) cachedRealmObject;
        }
        g4_2 realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(AlbumShare.class);
            long rowIndex = table.findFirstLong(columnInfo.e, object.realmGet$id());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String>emptyList());
                    realmObject = new g4_2();
                    // The new proxy is cached before o runs, so repeated references to this object
                    // during the copy resolve to the same proxy.
                    cache.put(object, realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }
        // canUpdate is false when update was off or when no row had this id, and both cases go to
        // c.
        return canUpdate ? o(realm, columnInfo, realmObject, object, cache, flags) : c(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Builds a proxy for an existing row by placing the realm, row and AlbumShare column info in
     * the thread-local context around the constructor call, then clearing it.
     */
    static g4_2 n(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.o.get();
        objectContext.set(realm, row, realm.Y().getColumnInfo(AlbumShare.class), false, Collections.<String>emptyList());
        g4_2 obj = new g4_2();
        objectContext.a();
        return obj;
    }

    /**
     * Loads all three values from newObject into a builder for the table and calls builder.m().
     * The proxy for the existing row, passed in as realmObject, is what gets returned.
     */
    static AlbumShare o(Realm realm, a_2 columnInfo,
            AlbumShare realmObject, AlbumShare newObject, Map<RealmModel, RealmObjectProxy> cache,
            Set<ImportFlag> flags) {
        Table table = realm.getTable(AlbumShare.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addInteger(columnInfo.e, newObject.realmGet$id());
        builder.addInteger(columnInfo.f, newObject.realmGet$album_id());
        builder.addInteger(columnInfo.g, newObject.realmGet$user_id());
        builder.m();
        return realmObject;
    }

    @Override
    public ProxyState<?> b() {
        return b;
    }

    /**
     * Two proxies are equal only when all of these match: realm path, the result of l0(), the
     * version ID of the realm's e, table name and object key. Two proxies for the same row seen at
     * different versions are therefore unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        g4_2 aAlbumShare = (g4_2)o;

        BaseRealm otherRealm = aAlbumShare.b.f();
        BaseRealm realm = b.f();

        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.l0() != otherRealm.l0()) {
            return false;
        }
        if (!realm.e.getVersionID().equals(otherRealm.e.getVersionID())) {
            return false;
        }

        String tableName = b.g().getTable().u();
        String otherTableName = aAlbumShare.b.g().getTable().u();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (b.g().getObjectKey() != aAlbumShare.b.g().getObjectKey()) return false;

        return true;
    }

    /**
     * Combines path, table name and object key with the usual 17/31 scheme. The long key is folded
     * by XOR of its high and low halves, so key 5 contributes 5 ^ 0 = 5. Objects equal under
     * equals share all three inputs and therefore the same hash.
     */
    @Override
    public int hashCode() {
        String realmName = b.f().getPath();
        String tableName = b.g().getTable().u();
        long rowIndex = b.g().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * A proxy that is no longer valid prints "Invalid object". Otherwise the output looks like
     * AlbumShare = proxy[{id:1},{album_id:2},{user_id:3}].
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("AlbumShare = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{album_id:");
        stringBuilder.append(realmGet$album_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{user_id:");
        stringBuilder.append(realmGet$user_id());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }
}
