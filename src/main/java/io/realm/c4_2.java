/*
 * Maps AlbumFolderShare objects onto rows of the "AlbumFolderShare" table, whose integer id column
 * is the primary key and whose folder_id and user_id columns are integers. A managed instance
 * reads and writes its row through the column keys held in a_2 and the ProxyState built by a(),
 * which takes both from the thread's BaseRealm.o context; each path here that wraps a row in a new
 * proxy fills that context first. JSON input goes through h(), and object copies go through d(),
 * which either updates a row found by id via o() or builds a new one via c(). j, k, l and m write
 * objects straight to the native table and record each row key in the caller's cache, while f()
 * goes the other way and produces plain copies of managed objects.
 */
package io.realm;

import com.elmera.commons.database.model.AlbumFolderShare;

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

@SuppressWarnings("all")
public class c4_2 extends AlbumFolderShare
    implements RealmObjectProxy {

    // Column keys of the "AlbumFolderShare" table.
    static final class a_2 extends ColumnInfo {
        /**
         * e, f and g receive the keys that b() returns for the "id", "folder_id" and "user_id"
         * columns; every getter and setter of the proxy indexes its row with them.
         */
        long e;
        long f;
        long g;

        /**
         * Resolves each column key from the "AlbumFolderShare" entry of the given schema info,
         * passing each column name twice to b().
         */
        a_2(OsSchemaInfo schemaInfo) {
            super(3);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("AlbumFolderShare");
            this.e = this.b("id", "id", objectSchemaInfo);
            this.f = this.b("folder_id", "folder_id", objectSchemaInfo);
            this.g = this.b("user_id", "user_id", objectSchemaInfo);
        }

        /**
         * Copies all three keys from src to dst; both arguments must be a_2 instances or the casts
         * throw ClassCastException.
         */
        @Override
        protected final void c(ColumnInfo src, ColumnInfo dst) {
            final a_2 srcInfo = (a_2) src;
            final a_2 dstInfo = (a_2) dst;
            dstInfo.e = srcInfo.e;
            dstInfo.f = srcInfo.f;
            dstInfo.g = srcInfo.g;
        }
    }

    /**
     * Built once by g() when the class loads and shared by every call to i().
     */
    private static final OsObjectSchemaInfo c = g();

    /**
     * Both stay null until a() runs, which fills them from the thread's object context.
     */
    private a_2 a;
    private ProxyState<AlbumFolderShare> b;

    /**
     * b.m() dereferences b, so the proxy state must already exist when this body runs.
     */
    c4_2() {
        // The proxy state was injected by the superclass constructor; mark construction as done.
        b.m();
    }

    // Creates or updates a managed object from the given JSON object.
    @SuppressWarnings("cast")
    public static AlbumFolderShare h(Realm realm, JSONObject json, boolean update) throws JSONException {
        // With update set, an existing row whose id matches the JSON id is wrapped and then
        // overwritten; otherwise a new row is created through X0 with the JSON id, or with null
        // when that id is JSON null. A missing "id" key throws, while a missing folder_id or
        // user_id key leaves that column as it is. Example: {"id":7,"folder_id":3} with update
        // false creates row 7, sets folder_id to 3 and leaves user_id untouched.
        final List<String> excludeFields = Collections.emptyList();
        c4_2 obj = null;
        if (update) {
            Table table = realm.n1(AlbumFolderShare.class);
            long pkColumnIndex = ((a_2) realm.Y().g(AlbumFolderShare.class)).e;
            // -1 marks no matching row; it also stays -1 when the JSON id is null, so that case
            // falls through to creation below.
            long rowIndex = -1L;
            if (!json.isNull("id")) {
                rowIndex = table.h(pkColumnIndex, json.getLong("id"));
            }
            if (rowIndex != -1L) {
                // The new proxy's a() takes its row and column info from this thread-local
                // context, so the context is filled before the constructor and objectContext.a()
                // runs in finally even if construction throws.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.o.get();
                try {
                    objectContext.g(realm, table.x(rowIndex), realm.Y().g(AlbumFolderShare.class), false, Collections.<String> emptyList());
                    obj = new c4_2();
                } finally {
                    objectContext.a();
                }
            }
        }
        if (obj == null) {
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = (c4_2) realm.X0(AlbumFolderShare.class, null, true, excludeFields);
                } else {
                    obj = (c4_2) realm.X0(AlbumFolderShare.class, json.getInt("id"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }
        // A present but null value throws instead of being written; an absent key skips the column
        // entirely.
        if (json.has("folder_id")) {
            if (json.isNull("folder_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'folder_id' to null.");
            } else {
                obj.realmSet$folder_id(json.getInt("folder_id"));
            }
        }
        if (json.has("user_id")) {
            if (json.isNull("user_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'user_id' to null.");
            } else {
                obj.realmSet$user_id(json.getInt("user_id"));
            }
        }
        return obj;
    }

    /**
     * Declares three integer columns; only id is passed true in the first flag position, and the
     * remaining two flags are the same for all three columns.
     */
    private static OsObjectSchemaInfo g() {
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "AlbumFolderShare", false, 3, 0);
        builder.c("", "id", RealmFieldType.INTEGER, true, false, true);
        builder.c("", "folder_id", RealmFieldType.INTEGER, false, false, true);
        builder.c("", "user_id", RealmFieldType.INTEGER, false, false, true);
        return builder.d();
    }

    public static OsObjectSchemaInfo i() {
        return c;
    }

    /**
     * Each call resolves fresh column keys from the given schema info; nothing is kept here.
     */
    public static a_2 e(OsSchemaInfo schemaInfo) {
        return new a_2(schemaInfo);
    }

    // Copies the object into the realm, updating an existing row with the same primary key if requested.
    public static AlbumFolderShare d(Realm realm, a_2 columnInfo, AlbumFolderShare object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A live proxy already managed by a realm with the same path is returned as is, and one
        // whose realm has a different b value throws before anything is written. Frozen objects
        // skip this check and are copied like unmanaged ones.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).b().f();
            if (otherRealm != null) {
                if (otherRealm.b != realm.b) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.o.get();
        // The cache maps source objects to managed results, so an object reached twice in one copy
        // yields the same managed instance.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (AlbumFolderShare) cachedRealmObject;
        }

        AlbumFolderShare realmObject = null;
        // Example: update true and id 5 stored → the row is wrapped, cached and overwritten by
        // o(); update true but id 5 absent → canUpdate turns false and c() creates the row.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.n1(AlbumFolderShare.class);
            long pkColumnIndex = columnInfo.e;
            long rowIndex = table.h(pkColumnIndex, object.realmGet$id());
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    objectContext.g(realm, table.x(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new c4_2();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }

        // o() receives the proxy already put into the cache above, so it only writes values; c()
        // caches its own result.
        return (canUpdate) ? o(realm, columnInfo, realmObject, object, cache, flags) : c(realm, columnInfo, object, update, cache, flags);
    }

    // Creates a new managed row holding the values of the given object.
    public static AlbumFolderShare c(Realm realm, a_2 columnInfo, AlbumFolderShare newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Returning the cached result keeps one row per source object within a single copy
        // operation.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (AlbumFolderShare) cachedRealmObject;
        }

        Table table = realm.n1(AlbumFolderShare.class);
        // All three values, the primary key included, go through the builder, and the row produced
        // by builder.j() is what n() wraps.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.d(columnInfo.e, newObject.realmGet$id());
        builder.d(columnInfo.f, newObject.realmGet$folder_id());
        builder.d(columnInfo.g, newObject.realmGet$user_id());
        c4_2 realmObject = n(realm, builder.j());
        cache.put(newObject, realmObject);
        return realmObject;
    }

    // Wraps an existing row in a new proxy instance.
    static c4_2 n(BaseRealm realm, Row row) {
        // The proxy's a() takes its column info and state from this context, so objectContext.g
        // must run with the row before the constructor and objectContext.a() after it.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.o.get();
        objectContext.g(realm, row, realm.Y().g(AlbumFolderShare.class), false, Collections.<String> emptyList());
        c4_2 obj = new c4_2();
        objectContext.a();
        return obj;
    }

    public static long j(Realm realm, AlbumFolderShare object, Map<RealmModel, Long> cache) {
        // An object already managed by a realm at this path is not written again; its existing
        // object key is returned.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).b().f() != null && ((RealmObjectProxy) object).b().f().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).b().g().getObjectKey();
        }
        Table table = realm.n1(AlbumFolderShare.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.Y().g(AlbumFolderShare.class);
        long pkColumnIndex = columnInfo.e;
        Object primaryKeyValue = object.realmGet$id();
        long rowIndex = -1L;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
        }
        // Without a matching id a row is created with that key; with one, Table.Q is handed the id
        // rather than reusing the row, which is what separates j and k from l and m.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
        } else {
            // A row with this primary key already exists.
            Table.Q(primaryKeyValue);
        }
        // The cache records object → row key for the caller before the column writes.
        cache.put(object, rowIndex);
        // folder_id and user_id are written on every call, to a newly created row as well as to a
        // found one.
        Table.nativeSetLong(tableNativePtr, columnInfo.f, rowIndex, object.realmGet$folder_id(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.g, rowIndex, object.realmGet$user_id(), false);
        return rowIndex;
    }

    /**
     * Same per-object steps as j() over a whole iterator; the table, native pointer and column
     * keys are fetched once before the loop.
     */
    public static void k(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.n1(AlbumFolderShare.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.Y().g(AlbumFolderShare.class);
        long pkColumnIndex = columnInfo.e;
        while (objects.hasNext()) {
            AlbumFolderShare object = (AlbumFolderShare) objects.next();
            // Objects already in the cache, including repeats earlier in this iterator, are
            // skipped, so each object is written at most once per cache.
            if(cache.containsKey(object)) {
                continue;
            }
            // A same-path managed object only has its existing key recorded; no columns are
            // written.
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).b().f() != null && ((RealmObjectProxy) object).b().f().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).b().g().getObjectKey());
                continue;
            }
            Object primaryKeyValue = object.realmGet$id();
            long rowIndex = -1L;
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
            }
            if (rowIndex == -1L) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
            } else {
                // A row with this primary key already exists.
                Table.Q(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            Table.nativeSetLong(tableNativePtr, columnInfo.f, rowIndex, object.realmGet$folder_id(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.g, rowIndex, object.realmGet$user_id(), false);
        }
    }

    /**
     * Insert-or-update form of j(): when a row with the same id exists it is reused and its
     * folder_id and user_id are overwritten. Example: stored row id 4 with folder_id 1, object id
     * 4 with folder_id 9 → the same row key is returned and folder_id becomes 9.
     */
    public static long l(Realm realm, AlbumFolderShare object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).b().f() != null && ((RealmObjectProxy) object).b().f().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).b().g().getObjectKey();
        }
        Table table = realm.n1(AlbumFolderShare.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.Y().g(AlbumFolderShare.class);
        long pkColumnIndex = columnInfo.e;
        long rowIndex = -1L;
        Object primaryKeyValue =  object.realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.f, rowIndex, object.realmGet$folder_id(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.g, rowIndex, object.realmGet$user_id(), false);
        return rowIndex;
    }

    /**
     * Iterator form of l(), with the same cache and same-path skips as k().
     */
    public static void m(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.n1(AlbumFolderShare.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.Y().g(AlbumFolderShare.class);
        long pkColumnIndex = columnInfo.e;
        while (objects.hasNext()) {
            AlbumFolderShare object = (AlbumFolderShare) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).b().f() != null && ((RealmObjectProxy) object).b().f().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).b().g().getObjectKey());
                continue;
            }
            long rowIndex = -1L;
            Object primaryKeyValue =  object.realmGet$id();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
            }
            if (rowIndex == -1L) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
            }
            cache.put(object, rowIndex);
            Table.nativeSetLong(tableNativePtr, columnInfo.f, rowIndex, object.realmGet$folder_id(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.g, rowIndex, object.realmGet$user_id(), false);
        }
    }

    // Creates an unmanaged copy of the given managed object.
    public static AlbumFolderShare f(AlbumFolderShare realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Depth past maxDepth or a null source returns null. The cache keeps the shallowest depth
        // at which each source was copied: a visit at that depth or deeper returns the cached
        // copy, while a shallower visit reuses the copy, lowers the recorded depth and fills its
        // fields again. Example: cached at depth 2, visited at depth 1 → 1 >= 2 fails, so the copy
        // is refilled and its depth becomes 1.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        AlbumFolderShare unmanagedObject;
        if (cachedObject == null) {
            // The copy enters the cache before its fields are filled.
            unmanagedObject = new AlbumFolderShare();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            if (currentDepth >= cachedObject.a) {
                return (AlbumFolderShare) cachedObject.b;
            } else {
                unmanagedObject = (AlbumFolderShare) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).b().f();
        unmanagedObject.realmSet$id(realmObject.realmGet$id());
        unmanagedObject.realmSet$folder_id(realmObject.realmGet$folder_id());
        unmanagedObject.realmSet$user_id(realmObject.realmGet$user_id());
        return unmanagedObject;
    }

    // Writes the values of newObject into the existing row of realmObject.
    static AlbumFolderShare o(Realm realm, a_2 columnInfo, AlbumFolderShare realmObject, AlbumFolderShare newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A new builder is loaded with all three values of newObject, the unchanged id included,
        // and then builder.m() is called; realmObject is returned as given, already cached by d().
        Table table = realm.n1(AlbumFolderShare.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.d(columnInfo.e, newObject.realmGet$id());
        builder.d(columnInfo.f, newObject.realmGet$folder_id());
        builder.d(columnInfo.g, newObject.realmGet$user_id());
        builder.m();
        return realmObject;
    }

    @Override
    public void a() {
        // Returns early once b is set, so repeated calls keep the state from the first context.
        if (this.b != null) {
            return;
        }
        // Column info and the four state values all come from the thread's current context, so the
        // caller must have filled it for this row.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.o.get();
        this.a = (a_2) objectContext.c();
        this.b = new ProxyState<AlbumFolderShare>(this);
        b.o(objectContext.e());
        b.p(objectContext.f());
        b.l(objectContext.b());
        b.n(objectContext.d());
    }

    /**
     * b.f().d() runs before every read, and the stored long is narrowed to int, keeping only its
     * low 32 bits.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$id() {
        b.f().d();
        return (int) b.g().getLong(a.e);
    }

    /**
     * When b.h() holds the value is discarded here; during creation the id reaches the row through
     * X0 in h() or the builder in c().
     */
    @Override
    public void realmSet$id(int value) {
        // The primary key may only be set while the object is being created.
        if (!b.h()) {
            b.f().d();
            throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$folder_id() {
        b.f().d();
        return (int) b.g().getLong(a.f);
    }

    /**
     * When b.h() holds, the write goes through the table's M with the row's object key only if
     * b.d() is true and is dropped otherwise; in the other case b.f().d() runs first and the row
     * is set directly.
     */
    @Override
    public void realmSet$folder_id(int value) {
        if (b.h()) {
            if (!b.d()) {
                return;
            }
            final Row row = b.g();
            row.getTable().M(a.f, row.getObjectKey(), value, true);
        } else {
            b.f().d();
            b.g().setLong(a.f, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$user_id() {
        b.f().d();
        return (int) b.g().getLong(a.g);
    }

    /**
     * Same two branches as realmSet$folder_id, applied to the user_id column.
     */
    @Override
    public void realmSet$user_id(int value) {
        if (b.h()) {
            if (!b.d()) {
                return;
            }
            final Row row = b.g();
            row.getTable().M(a.g, row.getObjectKey(), value, true);
        } else {
            b.f().d();
            b.g().setLong(a.g, value);
        }
    }

    /**
     * Returns the state built by a(); it is null before a() has run.
     */
    @Override
    public ProxyState<?> b() {
        return b;
    }

    /**
     * Combines realm path, table name and object key with the 17/31 scheme, so objects equal under
     * equals() hash alike; column values are not used. The key is folded to 32 bits: key
     * 0x100000001 gives 0x100000001 ^ 0x1 = 0x100000000, which casts to 0.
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
     * Two proxies are equal only when they share the realm path, the l0() result, the version ID
     * reported through e, the table name and the object key; column values are never compared, so
     * rows with identical values but different keys differ.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass() comparison rejects plain AlbumFolderShare instances even when their
        // values match.
        if (o == null || getClass() != o.getClass()) return false;

        c4_2 otherAlbumFolderShare = (c4_2) o;

        BaseRealm thisBaseRealm = this.b.f();
        BaseRealm otherBaseRealm = otherAlbumFolderShare.b.f();
        String thisRealmName = thisBaseRealm.getPath();
        String otherRealmName = otherBaseRealm.getPath();
        if (thisRealmName != null ? !thisRealmName.equals(otherRealmName) : otherRealmName != null) return false;
        if (thisBaseRealm.l0() != otherBaseRealm.l0()) return false;
        if (!thisBaseRealm.e.getVersionID().equals(otherBaseRealm.e.getVersionID())) {
            return false;
        }

        String tableName = this.b.g().getTable().u();
        String otherTableName = otherAlbumFolderShare.b.g().getTable().u();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (this.b.g().getObjectKey() != otherAlbumFolderShare.b.g().getObjectKey())
            return false;

        return true;
    }

    @Override
    public String toString() {
        // An object failing RealmObject.isValid prints a fixed text without reading the row.
        // Example: id 1, folder_id 2, user_id 3 gives AlbumFolderShare =
        // proxy[{id:1},{folder_id:2},{user_id:3}].
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("AlbumFolderShare = proxy[");
        stringBuilder.append("{");
        stringBuilder.append("id");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("folder_id");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$folder_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("user_id");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$user_id());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }
}
