/*
 * Maps the LocalNotification model onto a four-column table: scheduledDay and type as non-null
 * integers, memoryDateMillis as a nullable integer and isImportant as a nullable boolean. The
 * nested a_2 holds the column keys, looked up in the schema that g() declares and i() exposes, and
 * every getter and setter addresses its column through field a. Objects enter the table through c
 * and d (built with OsObjectBuilder), through h (from JSON) or through j, k, l and m, which write
 * columns directly by native pointer. f copies a managed object back into a plain
 * LocalNotification. n and a() pass a row to a new proxy through the context held in BaseRealm.o.
 */
package io.realm;

import com.elmera.commons.database.model.LocalNotification;

import io.realm.RealmFieldType;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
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
 * Realm proxy for {@link LocalNotification}, mapping its fields to the columns of the
 * "LocalNotification" table.
 */
public class i5_2 extends LocalNotification implements io.realm.internal.RealmObjectProxy {
    /**
     * Column keys of the "LocalNotification" table.
     */
    static final class a_2 extends io.realm.ColumnInfo {
        // scheduledDay column
        long e;
        // type column
        long f;
        // memoryDateMillis column
        long g;
        // isImportant column
        long h;

        /**
         * Looks up each of the four columns in the "LocalNotification" schema entry. The 4 passed
         * to super matches the four keys set below, so adding a field means raising that count and
         * adding a lookup.
         */
        a_2(OsSchemaInfo schemaInfo) {
            super(4);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("LocalNotification");
            this.e = b("scheduledDay", "scheduledDay", objectSchemaInfo);
            this.f = b("type", "type", objectSchemaInfo);
            this.g = b("memoryDateMillis", "memoryDateMillis", objectSchemaInfo);
            this.h = b("isImportant", "isImportant", objectSchemaInfo);
        }

        /**
         * Copies all four column keys from one a_2 into another. Both arguments must be a_2
         * instances, or the casts throw ClassCastException.
         */
        @Override
        protected final void c(io.realm.ColumnInfo from, io.realm.ColumnInfo to) {
            final i5_2.a_2 src = (i5_2.a_2) from;
            final i5_2.a_2 dst = (i5_2.a_2) to;
            dst.e = src.e;
            dst.f = src.f;
            dst.g = src.g;
            dst.h = src.h;
        }
    }

    /**
     * Built once when the class loads, so i() returns the same schema object on every call.
     */
    private static final OsObjectSchemaInfo c = g();

    /**
     * Per-object state. It stays null until a() fills it, and the getters and setters dereference
     * it without a check.
     */
    private ProxyState<LocalNotification> b;
    /**
     * Column keys taken from the context in a(). The accessors use them to address this object's
     * row.
     */
    private i5_2.a_2 a;

    i5_2() {
        b.m();
    }

    /**
     * Builds a new row from an object not yet in this Realm. The first call stores newObject
     * against its proxy at the end, so a later call with the same source returns that proxy at
     * once instead of making a second row. The four values go to OsObjectBuilder in column order,
     * and the result of builder.j() is wrapped by n.
     */
    public static LocalNotification c(Realm realm, i5_2.a_2 columnInfo, LocalNotification newObject, boolean update, Map<RealmModel, io.realm.internal.RealmObjectProxy> cache, Set<ImportFlag> flags) {
        io.realm.internal.RealmObjectProxy realmObjectProxy = cache.get(newObject);
        if (realmObjectProxy != null) {
            return (LocalNotification) realmObjectProxy;
        }

        Table table = realm.n1(LocalNotification.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.e(columnInfo.e, newObject.realmGet$scheduledDay());
        builder.d(columnInfo.f, newObject.realmGet$type());
        builder.e(columnInfo.g, newObject.realmGet$memoryDateMillis());
        builder.a(columnInfo.h, newObject.realmGet$isImportant());

        // Create the underlying object and cache it
        i5_2 realmObject = n(realm, builder.j());
        cache.put(newObject, realmObject);

        return realmObject;
    }

    /**
     * Decides whether a copy is needed. An unfrozen proxy whose realm has a b different from this
     * realm's b is rejected with IllegalArgumentException, and one whose realm has the same path
     * is returned unchanged. Anything else (an unmanaged object, a frozen one, or one from a realm
     * at another path with an equal b) is looked up in the cache and, if absent, copied by c.
     */
    public static LocalNotification d(Realm realm, i5_2.a_2 columnInfo, LocalNotification object, boolean update, Map<RealmModel, io.realm.internal.RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof io.realm.internal.RealmObjectProxy && !RealmObject.isFrozen(object)) {
            io.realm.internal.RealmObjectProxy realmObjectProxy = (io.realm.internal.RealmObjectProxy) object;
            if (realmObjectProxy.b().f() != null) {
                BaseRealm otherRealm = realmObjectProxy.b().f();
                if (otherRealm.b != realm.b) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.o.get();
        io.realm.internal.RealmObjectProxy realmObject = cache.get(object);
        if (realmObject != null) {
            return (LocalNotification) realmObject;
        }

        return c(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Makes an unmanaged LocalNotification holding the same four values. The cache maps each
     * source to its copy and the shallowest depth it was copied at. A hit at the same or a greater
     * depth returns the copy untouched, while a hit at a smaller depth refills it. Example: an
     * entry cached at depth 2 and met again at depth 1 has its fields copied again and its depth
     * set to 1; met at depth 3, the cached copy is returned as is.
     */
    public static LocalNotification f(LocalNotification realmObject, int currentDepth, int maxDepth, Map<RealmModel, io.realm.internal.RealmObjectProxy.CacheData<RealmModel>> cache) {
        // A null source yields null, and so does a depth past the limit, e.g. currentDepth 2 with
        // maxDepth 1.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        io.realm.internal.RealmObjectProxy.CacheData<RealmModel> cacheData = cache.get(realmObject);
        LocalNotification unmanagedObject;
        if (cacheData == null) {
            unmanagedObject = new LocalNotification();
            // The entry is registered before the fields are copied, so any later lookup of the
            // same source during this copy finds it.
            cache.put(realmObject, new io.realm.internal.RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            if (currentDepth >= cacheData.a) {
                return (LocalNotification) cacheData.b;
            }
            unmanagedObject = (LocalNotification) cacheData.b;
            cacheData.a = currentDepth;
        }
        Realm realm = (Realm) ((io.realm.internal.RealmObjectProxy) realmObject).b().f();

        // Deep copy of scheduledDay
        unmanagedObject.realmSet$scheduledDay(realmObject.realmGet$scheduledDay());

        // Deep copy of type
        unmanagedObject.realmSet$type(realmObject.realmGet$type());

        // Deep copy of memoryDateMillis
        unmanagedObject.realmSet$memoryDateMillis(realmObject.realmGet$memoryDateMillis());

        // Deep copy of isImportant
        unmanagedObject.realmSet$isImportant(realmObject.realmGet$isImportant());

        return unmanagedObject;
    }

    /**
     * Fills the LocalNotification returned by realm.Y0 with values from json. A field whose key is
     * absent from json is left as it is on that object.
     */
    public static LocalNotification h(Realm realm, JSONObject json, boolean update) throws JSONException {
        final List<String> excludeFields = Collections.emptyList();
        LocalNotification obj = realm.Y0(LocalNotification.class, true, excludeFields);

        // scheduledDay and type are primitives, so an explicit JSON null is rejected with
        // IllegalArgumentException rather than stored. A value org.json cannot convert raises
        // JSONException instead.
        if (json.has("scheduledDay")) {
            if (json.isNull("scheduledDay")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'scheduledDay' to null.");
            } else {
                obj.realmSet$scheduledDay((long) json.getLong("scheduledDay"));
            }
        }
        if (json.has("type")) {
            if (json.isNull("type")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'type' to null.");
            } else {
                obj.realmSet$type((int) json.getInt("type"));
            }
        }
        // The two boxed fields accept a JSON null and store it as null.
        if (json.has("memoryDateMillis")) {
            if (json.isNull("memoryDateMillis")) {
                obj.realmSet$memoryDateMillis(null);
            } else {
                obj.realmSet$memoryDateMillis((long) json.getLong("memoryDateMillis"));
            }
        }
        if (json.has("isImportant")) {
            if (json.isNull("isImportant")) {
                obj.realmSet$isImportant(null);
            } else {
                obj.realmSet$isImportant((boolean) json.getBoolean("isImportant"));
            }
        }
        return obj;
    }

    /**
     * Inserts one object and returns its row key. An unfrozen proxy already in a realm at this
     * path gets no new row; its existing key is returned. Otherwise a new row is made, the source
     * is cached against the new key, and each column is written straight through the table's
     * native pointer. A null boxed value is skipped, leaving that column as the new row holds it;
     * l writes an explicit null instead.
     */
    public static long j(Realm realm, LocalNotification object, Map<RealmModel, Long> cache) {
        if (object instanceof io.realm.internal.RealmObjectProxy && !RealmObject.isFrozen(object)) {
            io.realm.internal.RealmObjectProxy realmObjectProxy = (io.realm.internal.RealmObjectProxy) object;
            if (realmObjectProxy.b().f() != null && realmObjectProxy.b().f().getPath().equals(realm.getPath())) {
                return realmObjectProxy.b().g().getObjectKey();
            }
        }
        Table table = realm.n1(LocalNotification.class);
        long tableNativePtr = table.getNativePtr();
        i5_2.a_2 columnInfo = (i5_2.a_2) realm.Y().g(LocalNotification.class);
        long objKey = OsObject.createRow(table);
        // The key is cached before any field is written, so it is recorded even if a later write
        // throws.
        cache.put(object, objKey);
        Table.nativeSetLong(tableNativePtr, columnInfo.e, objKey, object.realmGet$scheduledDay(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.f, objKey, object.realmGet$type(), false);
        Number realmGet$memoryDateMillis = object.realmGet$memoryDateMillis();
        if (realmGet$memoryDateMillis != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.g, objKey, realmGet$memoryDateMillis.longValue(), false);
        }

        Boolean realmGet$isImportant = object.realmGet$isImportant();
        if (realmGet$isImportant != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.h, objKey, realmGet$isImportant, false);
        }

        return objKey;
    }

    /**
     * Bulk form of j: the table, native pointer and column keys are fetched once for the whole
     * iterator. A source already in the cache is skipped, so a duplicate in the iterator gives
     * only one row. An unfrozen proxy at this realm's path is cached with its existing key and
     * gets no new row. Every element is cast to LocalNotification, so an element of another model
     * type throws ClassCastException.
     */
    public static void k(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.n1(LocalNotification.class);
        long tableNativePtr = table.getNativePtr();
        i5_2.a_2 columnInfo = (i5_2.a_2) realm.Y().g(LocalNotification.class);
        LocalNotification object;
        while (objects.hasNext()) {
            object = (LocalNotification) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof io.realm.internal.RealmObjectProxy && !RealmObject.isFrozen(object)) {
                io.realm.internal.RealmObjectProxy realmObjectProxy = (io.realm.internal.RealmObjectProxy) object;
                if (realmObjectProxy.b().f() != null && realmObjectProxy.b().f().getPath().equals(realm.getPath())) {
                    cache.put(object, realmObjectProxy.b().g().getObjectKey());
                    continue;
                }
            }
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            Table.nativeSetLong(tableNativePtr, columnInfo.e, objKey, object.realmGet$scheduledDay(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.f, objKey, object.realmGet$type(), false);
            Number realmGet$memoryDateMillis = object.realmGet$memoryDateMillis();
            if (realmGet$memoryDateMillis != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.g, objKey, realmGet$memoryDateMillis.longValue(), false);
            }
            Boolean realmGet$isImportant = object.realmGet$isImportant();
            if (realmGet$isImportant != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.h, objKey, realmGet$isImportant, false);
            }

        }
    }

    /**
     * Same as j, except that a null memoryDateMillis or isImportant is written as an explicit
     * null. That column therefore ends up null whatever the row held before.
     */
    public static long l(Realm realm, LocalNotification object, Map<RealmModel, Long> cache) {
        if (object instanceof io.realm.internal.RealmObjectProxy && !RealmObject.isFrozen(object)) {
            io.realm.internal.RealmObjectProxy realmObjectProxy = (io.realm.internal.RealmObjectProxy) object;
            if (realmObjectProxy.b().f() != null && realmObjectProxy.b().f().getPath().equals(realm.getPath())) {
                return realmObjectProxy.b().g().getObjectKey();
            }
        }
        Table table = realm.n1(LocalNotification.class);
        long tableNativePtr = table.getNativePtr();
        i5_2.a_2 columnInfo = (i5_2.a_2) realm.Y().g(LocalNotification.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        Table.nativeSetLong(tableNativePtr, columnInfo.e, objKey, object.realmGet$scheduledDay(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.f, objKey, object.realmGet$type(), false);
        Number realmGet$memoryDateMillis = object.realmGet$memoryDateMillis();
        if (realmGet$memoryDateMillis != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.g, objKey, realmGet$memoryDateMillis.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.g, objKey, false);
        }
        Boolean realmGet$isImportant = object.realmGet$isImportant();
        if (realmGet$isImportant != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.h, objKey, realmGet$isImportant, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.h, objKey, false);
        }

        return objKey;
    }

    /**
     * Bulk form of l, with the same skipping rules as k. Cached sources and unfrozen proxies at
     * this path get no new row, and null boxed values are written as explicit nulls.
     */
    public static void m(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.n1(LocalNotification.class);
        long tableNativePtr = table.getNativePtr();
        i5_2.a_2 columnInfo = (i5_2.a_2) realm.Y().g(LocalNotification.class);
        LocalNotification object;
        while (objects.hasNext()) {
            object = (LocalNotification) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof io.realm.internal.RealmObjectProxy && !RealmObject.isFrozen(object)) {
                io.realm.internal.RealmObjectProxy realmObjectProxy = (io.realm.internal.RealmObjectProxy) object;
                if (realmObjectProxy.b().f() != null && realmObjectProxy.b().f().getPath().equals(realm.getPath())) {
                    cache.put(object, realmObjectProxy.b().g().getObjectKey());
                    continue;
                }
            }
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            Table.nativeSetLong(tableNativePtr, columnInfo.e, objKey, object.realmGet$scheduledDay(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.f, objKey, object.realmGet$type(), false);
            Number realmGet$memoryDateMillis = object.realmGet$memoryDateMillis();
            if (realmGet$memoryDateMillis != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.g, objKey, realmGet$memoryDateMillis.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.g, objKey, false);
            }
            Boolean realmGet$isImportant = object.realmGet$isImportant();
            if (realmGet$isImportant != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.h, objKey, realmGet$isImportant, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.h, objKey, false);
            }

        }
    }

    /**
     * Wraps a row in a new proxy. The realm, the row and the a_2 from
     * realm.Y().g(LocalNotification.class) are placed on the BaseRealm.o context before
     * construction, and objectContext.a() runs after it. The proxy's a() reads its column info and
     * state from that same context.
     */
    static i5_2 n(BaseRealm realm, io.realm.internal.Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.o.get();
        objectContext.g(realm, row, realm.Y().g(LocalNotification.class), false, Collections.emptyList());
        i5_2 obj = new i5_2();
        objectContext.a();
        return obj;
    }

    /**
     * Sets up b and a on the first call only; a second call returns at once because b is already
     * set. It copies the column info and four context values into a new ProxyState, so the context
     * must already have been filled for this object, as n does, before this runs.
     */
    @Override
    public void a() {
        if (this.b != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.o.get();
        this.a = (i5_2.a_2) context.c();
        this.b = new ProxyState<LocalNotification>(this);
        b.o(context.e());
        b.p(context.f());
        b.l(context.b());
        b.n(context.d());
    }

    
    /**
     * Two proxies are equal only if all of these match: realm path, l0() value and the version ID
     * of e, table name, and object key. Paths or table names that are both null count as equal,
     * and proxies of different classes are never equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        i5_2 aLocalNotification = (i5_2)o;

        BaseRealm realm = b.f();
        BaseRealm otherRealm = aLocalNotification.b.f();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.l0() != otherRealm.l0()) return false;
        if (!realm.e.getVersionID().equals(otherRealm.e.getVersionID())) return false;

        String tableName = b.g().getTable().u();
        String otherTableName = aLocalNotification.b.g().getTable().u();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (b.g().getObjectKey() != aLocalNotification.b.g().getObjectKey()) return false;

        return true;
    }

    /**
     * Combines realm path, table name and object key with the 17/31 scheme. The realm version is
     * left out, and equals checks every input used here, so equal proxies always get equal hashes.
     */
    @Override
    public int hashCode() {
        String realmName = b.f().getPath();
        String tableName = b.g().getTable().u();
        long rowIndex = b.g().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The key's high and low 32 bits are XORed before narrowing. Key 5 gives 5, while key
        // 4294967297 (2^32 + 1) XORs to 4294967296, which becomes 0 as an int.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Each getter calls b.f().d() before reading the row. A null cell maps to a null Boolean
     * rather than false.
     */
    @Override
    public Boolean realmGet$isImportant() {
        b.f().d();
        if (b.g().isNull(a.h)) {
            return null;
        }
        return (boolean) b.g().getBoolean(a.h);
    }

    /**
     * A null cell gives a null Long, not 0.
     */
    @Override
    public Long realmGet$memoryDateMillis() {
        b.f().d();
        if (b.g().isNull(a.g)) {
            return null;
        }
        return (long) b.g().getLong(a.g);
    }

    @Override
    public long realmGet$scheduledDay() {
        b.f().d();
        return (long) b.g().getLong(a.e);
    }

    /**
     * Stored in an integer column and read with getLong, then narrowed to int. The setter only
     * writes int values, so the narrowing returns what was stored.
     */
    @Override
    public int realmGet$type() {
        b.f().d();
        return (int) b.g().getLong(a.f);
    }

    /**
     * Has two paths chosen by b.h(). In the first, nothing is written unless b.d() is true, and
     * the write goes through the row's table with the object key and a trailing true flag. In the
     * other, b.f().d() runs first and the row is written directly. A null value clears the cell on
     * both paths.
     */
    @Override
    public void realmSet$isImportant(Boolean value) {
        if (b.h()) {
            if (!b.d()) {
                return;
            }
            io.realm.internal.Row row = b.g();
            if (value == null) {
                row.getTable().N(a.h, row.getObjectKey(), true);
            } else {
                row.getTable().K(a.h, row.getObjectKey(), (boolean) value, true);
            }
        } else {
            b.f().d();
            if (value == null) {
                b.g().setNull(a.h);
            } else {
                b.g().setBoolean(a.h, value);
            }
        }
    }

    @Override
    public void realmSet$memoryDateMillis(Long value) {
        if (b.h()) {
            if (!b.d()) {
                return;
            }
            io.realm.internal.Row row = b.g();
            if (value == null) {
                row.getTable().N(a.g, row.getObjectKey(), true);
            } else {
                row.getTable().M(a.g, row.getObjectKey(), (long) value, true);
            }
        } else {
            b.f().d();
            if (value == null) {
                b.g().setNull(a.g);
            } else {
                b.g().setLong(a.g, (long) value);
            }
        }
    }

    /**
     * Primitive counterpart of the boxed setters: it takes the same two paths but has no null
     * branch.
     */
    @Override
    public void realmSet$scheduledDay(long value) {
        if (b.h()) {
            if (!b.d()) {
                return;
            }
            io.realm.internal.Row row = b.g();
            row.getTable().M(a.e, row.getObjectKey(), value, true);
        } else {
            b.f().d();
            b.g().setLong(a.e, value);
        }
    }

    /**
     * The int is widened to long for the integer column, so any int written here reads back
     * unchanged through realmGet$type.
     */
    @Override
    public void realmSet$type(int value) {
        if (b.h()) {
            if (!b.d()) {
                return;
            }
            io.realm.internal.Row row = b.g();
            row.getTable().M(a.f, row.getObjectKey(), value, true);
        } else {
            b.f().d();
            b.g().setLong(a.f, value);
        }
    }

    public static OsObjectSchemaInfo i() {
        return c;
    }

    /**
     * Declares the four columns in the same order a_2 looks them up, and the 4 given to the
     * builder matches that count. The last flag of each property is true for the two primitive
     * fields and false for the two boxed ones, in line with which setters and JSON keys allow
     * null.
     */
    private static OsObjectSchemaInfo g() {
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "LocalNotification", false, 4, 0);
        builder.c("", "scheduledDay", RealmFieldType.INTEGER, false, false, true);
        builder.c("", "type", RealmFieldType.INTEGER, false, false, true);
        builder.c("", "memoryDateMillis", RealmFieldType.INTEGER, false, false, false);
        builder.c("", "isImportant", RealmFieldType.BOOLEAN, false, false, false);
        return builder.d();
    }

    /**
     * Each call builds a fresh a_2 from the given schema info, looking every column up again.
     */
    public static i5_2.a_2 e(OsSchemaInfo schemaInfo) {
        return new i5_2.a_2(schemaInfo);
    }

    /**
     * Returns null until a() has run.
     */
    @Override
    public ProxyState<?> b() {
        return b;
    }

}
