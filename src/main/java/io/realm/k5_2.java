/*
 * Binds Location objects to rows of the "Location" table through a Realm proxy with seven columns:
 * an int id used as the primary key, two strings and four nullable integers. a_2 resolves each
 * column's key from the schema once, and the accessors read or write the proxy's row using those
 * keys, so a() must have filled a and b before any accessor runs. The static methods move data in
 * and out: h builds or updates a managed object from JSON, d, c and o copy a Location into a
 * Realm, f copies a managed one out, and j, k, l and m write straight to the table without making
 * proxies. New proxies are constructed only after the shared object context from BaseRealm.o has
 * been loaded with a realm, row and column info, and that context's a() is called once the
 * constructor returns.
 */
package io.realm;

import com.elmera.commons.database.model.Location;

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
 * Extends Location so a proxy can be used wherever a Location is expected, overriding each
 * realmGet$/realmSet$ accessor so reads and writes go to the bound row.
 */
public class k5_2 extends Location implements RealmObjectProxy {

    // Column keys of the "Location" table
    static final class a_2 extends ColumnInfo {
        /**
         * Each field holds the value b(...) returned for one column name in the constructor: e is
         * id, f name, g district, h city_id, i county_id, j state_id and k country_id. The
         * accessors, builders and native writes pass these as the column argument.
         */
        long e;
        long f;
        long g;
        long h;
        long i;
        long j;
        long k;

        /**
         * Looks up the "Location" object schema and resolves all seven columns by name; the 7
         * given to super matches the number of b(...) calls below.
         */
        a_2(OsSchemaInfo schemaInfo) {
            super(7);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("Location");
            this.e = b("id", "id", objectSchemaInfo);
            this.f = b("name", "name", objectSchemaInfo);
            this.g = b("district", "district", objectSchemaInfo);
            this.h = b("city_id", "city_id", objectSchemaInfo);
            this.i = b("county_id", "county_id", objectSchemaInfo);
            this.j = b("state_id", "state_id", objectSchemaInfo);
            this.k = b("country_id", "country_id", objectSchemaInfo);
        }

        /**
         * Copies all seven column values from src into dst; both arguments are cast to a_2, so any
         * other ColumnInfo subclass throws ClassCastException.
         */
        @Override
        protected final void c(ColumnInfo src, ColumnInfo dst) {
            final a_2 srcInfo = (a_2) src;
            final a_2 dstInfo = (a_2) dst;
            dstInfo.e = srcInfo.e;
            dstInfo.f = srcInfo.f;
            dstInfo.g = srcInfo.g;
            dstInfo.h = srcInfo.h;
            dstInfo.i = srcInfo.i;
            dstInfo.j = srcInfo.j;
            dstInfo.k = srcInfo.k;
        }
    }

    /**
     * Built once when the class loads and shared by every instance; i() hands out this same object
     * instead of rebuilding it.
     */
    private static final OsObjectSchemaInfo c = g();
    /**
     * Column info for this proxy, read from the object context in a(); null until then.
     */
    private a_2 a;
    /**
     * Per-object state giving access to the owning realm through b.f() and the bound Row through
     * b.g(); stays null until a() runs, so every accessor depends on a() having been called.
     */
    private ProxyState<Location> b;

    /**
     * Expects b to be non-null when this body runs, because b is assigned only in a(). Each static
     * factory here loads the object context before calling this constructor.
     */
    k5_2() {
        b.m();
    }

    /**
     * Copies the context's column info (c()) into a and four further context values (e(), f(),
     * b(), d()) into a new ProxyState. The early return when b is already set keeps the first
     * binding, so a second call cannot rebind the proxy.
     */
    @Override
    public void a() {
        if (b != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.o.get();
        a = (a_2) context.c();
        b = new ProxyState<>(this);
        b.o(context.e());
        b.p(context.f());
        b.l(context.b());
        b.n(context.d());
    }

    /**
     * Calls b.f().d() before touching the row, as every getter here does. A null column gives
     * null; otherwise the stored long is narrowed to int, so a value written by realmSet$city_id,
     * which stores intValue(), comes back unchanged, e.g. 42 gives 42.
     */
    @Override
    public Integer realmGet$city_id() {
        b.f().d();
        if (b.g().isNull(a.h)) {
            return null;
        }
        return (int) b.g().getLong(a.h);
    }

    /**
     * Takes one of two paths chosen by b.h(). When it is true the write goes straight to the Table
     * using the row's object key, and is dropped silently if b.d() is false; otherwise b.f().d()
     * runs first and the value is written through the Row. In both paths a null clears the column
     * instead of storing a number.
     */
    @Override
    public void realmSet$city_id(Integer value) {
        if (b.h()) {
            if (!b.d()) {
                return;
            }
            final Row row = b.g();
            if (value == null) {
                row.getTable().N(a.h, row.getObjectKey(), true);
                return;
            }
            row.getTable().M(a.h, row.getObjectKey(), value.intValue(), true);
            return;
        }
        b.f().d();
        if (value == null) {
            b.g().setNull(a.h);
            return;
        }
        b.g().setLong(a.h, value.intValue());
    }

    /**
     * Same null check and int narrowing as realmGet$city_id, on column a.k.
     */
    @Override
    public Integer realmGet$country_id() {
        b.f().d();
        if (b.g().isNull(a.k)) {
            return null;
        }
        return (int) b.g().getLong(a.k);
    }

    /**
     * Same two-path write as realmSet$city_id, on column a.k.
     */
    @Override
    public void realmSet$country_id(Integer value) {
        if (b.h()) {
            if (!b.d()) {
                return;
            }
            final Row row = b.g();
            if (value == null) {
                row.getTable().N(a.k, row.getObjectKey(), true);
                return;
            }
            row.getTable().M(a.k, row.getObjectKey(), value.intValue(), true);
            return;
        }
        b.f().d();
        if (value == null) {
            b.g().setNull(a.k);
            return;
        }
        b.g().setLong(a.k, value.intValue());
    }

    /**
     * Same null check and int narrowing as realmGet$city_id, on column a.i.
     */
    @Override
    public Integer realmGet$county_id() {
        b.f().d();
        if (b.g().isNull(a.i)) {
            return null;
        }
        return (int) b.g().getLong(a.i);
    }

    /**
     * Same two-path write as realmSet$city_id, on column a.i.
     */
    @Override
    public void realmSet$county_id(Integer value) {
        if (b.h()) {
            if (!b.d()) {
                return;
            }
            final Row row = b.g();
            if (value == null) {
                row.getTable().N(a.i, row.getObjectKey(), true);
                return;
            }
            row.getTable().M(a.i, row.getObjectKey(), value.intValue(), true);
            return;
        }
        b.f().d();
        if (value == null) {
            b.g().setNull(a.i);
            return;
        }
        b.g().setLong(a.i, value.intValue());
    }

    /**
     * Returns getString's result directly, so a null stored in this nullable column comes back as
     * null.
     */
    @Override
    public String realmGet$district() {
        b.f().d();
        return b.g().getString(a.g);
    }

    /**
     * Same shape as the Integer setters, but a non-null string goes through Table.O on the first
     * path and setString on the second.
     */
    @Override
    public void realmSet$district(String value) {
        if (b.h()) {
            if (!b.d()) {
                return;
            }
            final Row row = b.g();
            if (value == null) {
                row.getTable().N(a.g, row.getObjectKey(), true);
                return;
            }
            row.getTable().O(a.g, row.getObjectKey(), value, true);
            return;
        }
        b.f().d();
        if (value == null) {
            b.g().setNull(a.g);
            return;
        }
        b.g().setString(a.g, value);
    }

    /**
     * No null check, unlike the Integer getters, because this getter returns a primitive int; the
     * result is the stored long narrowed to int.
     */
    @Override
    public int realmGet$id() {
        b.f().d();
        return (int) b.g().getLong(a.e);
    }

    /**
     * Only a no-op when b.h() is true; in every other case id cannot be set through the proxy and
     * the call ends in a RealmException.
     */
    @Override
    public void realmSet$id(int value) {
        if (b.h()) {
            // the primary key is left untouched while the object is under construction
            return;
        }
        b.f().d();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    public String realmGet$name() {
        b.f().d();
        return b.g().getString(a.f);
    }

    /**
     * Same two-path string write as realmSet$district, on column a.f.
     */
    @Override
    public void realmSet$name(String value) {
        if (b.h()) {
            if (!b.d()) {
                return;
            }
            final Row row = b.g();
            if (value == null) {
                row.getTable().N(a.f, row.getObjectKey(), true);
                return;
            }
            row.getTable().O(a.f, row.getObjectKey(), value, true);
            return;
        }
        b.f().d();
        if (value == null) {
            b.g().setNull(a.f);
            return;
        }
        b.g().setString(a.f, value);
    }

    /**
     * Same null check and int narrowing as realmGet$city_id, on column a.j.
     */
    @Override
    public Integer realmGet$state_id() {
        b.f().d();
        if (b.g().isNull(a.j)) {
            return null;
        }
        return (int) b.g().getLong(a.j);
    }

    /**
     * Same two-path write as realmSet$city_id, on column a.j.
     */
    @Override
    public void realmSet$state_id(Integer value) {
        if (b.h()) {
            if (!b.d()) {
                return;
            }
            final Row row = b.g();
            if (value == null) {
                row.getTable().N(a.j, row.getObjectKey(), true);
                return;
            }
            row.getTable().M(a.j, row.getObjectKey(), value.intValue(), true);
            return;
        }
        b.f().d();
        if (value == null) {
            b.g().setNull(a.j);
            return;
        }
        b.g().setLong(a.j, value.intValue());
    }

    // Schema of the "Location" table
    private static OsObjectSchemaInfo g() {
        // The 7 matches the seven c(...) calls below, and every name declared here is one that
        // a_2's constructor resolves, so the two lists must change together.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "Location", false, 7, 0);
        builder.c("", "id", RealmFieldType.INTEGER, true, false, true);
        builder.c("", "name", RealmFieldType.STRING, false, false, false);
        builder.c("", "district", RealmFieldType.STRING, false, false, false);
        builder.c("", "city_id", RealmFieldType.INTEGER, false, false, false);
        builder.c("", "county_id", RealmFieldType.INTEGER, false, false, false);
        builder.c("", "state_id", RealmFieldType.INTEGER, false, false, false);
        builder.c("", "country_id", RealmFieldType.INTEGER, false, false, false);
        return builder.d();
    }

    /**
     * Returns the schema held in field c, built by g() at class initialization.
     */
    public static OsObjectSchemaInfo i() {
        return c;
    }

    /**
     * Makes a fresh a_2 on each call, resolved against the given schemaInfo.
     */
    public static a_2 e(OsSchemaInfo schemaInfo) {
        return new a_2(schemaInfo);
    }

    // Creates a managed object from JSON, or updates the one with the same id when update is set
    public static Location h(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Passed to X0 below as the field list; it is always empty here.
        final List<String> excludeFields = Collections.<String> emptyList();
        Location obj = null;
        // Looks for an existing row by id. rowIndex stays -1 when the JSON id is null, and -1 from
        // table.h means no row has that id, so both cases fall through to creating a new object.
        if (update) {
            Table table = realm.n1(Location.class);
            long pkColumnIndex = ((a_2) realm.Y().g(Location.class)).e;
            long rowIndex = -1L;
            if (!json.isNull("id")) {
                rowIndex = table.h(pkColumnIndex, json.getLong("id"));
            }
            if (rowIndex != -1L) {
                // Loads the context with the found row before the proxy is built; the finally
                // makes sure objectContext.a() runs even when the constructor throws.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.o.get();
                try {
                    objectContext.g(realm, table.x(rowIndex), realm.Y().g(Location.class), false, Collections.<String> emptyList());
                    obj = new k5_2();
                } finally {
                    objectContext.a();
                }
            }
        }
        // Reached when update is false or no row matched. A missing "id" key throws
        // IllegalArgumentException, a JSON null passes null as the id to X0, and any other value
        // is read with getInt, which throws JSONException if it is not a number.
        if (obj == null) {
            if (!json.has("id")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
            if (json.isNull("id")) {
                obj = (k5_2) realm.X0(Location.class, null, true, excludeFields);
            } else {
                obj = (k5_2) realm.X0(Location.class, json.getInt("id"), true, excludeFields);
            }
        }
        // Each optional field is touched only when its key is present: a JSON null clears it and a
        // value sets it, while an absent key leaves the column as it was. For example
        // {"id":5,"name":null} with update true and an existing row 5 clears name and keeps
        // district and the four ids.
        if (json.has("name")) {
            if (json.isNull("name")) {
                obj.realmSet$name(null);
            } else {
                obj.realmSet$name(json.getString("name"));
            }
        }
        if (json.has("district")) {
            if (json.isNull("district")) {
                obj.realmSet$district(null);
            } else {
                obj.realmSet$district(json.getString("district"));
            }
        }
        if (json.has("city_id")) {
            if (json.isNull("city_id")) {
                obj.realmSet$city_id(null);
            } else {
                obj.realmSet$city_id(json.getInt("city_id"));
            }
        }
        if (json.has("county_id")) {
            if (json.isNull("county_id")) {
                obj.realmSet$county_id(null);
            } else {
                obj.realmSet$county_id(json.getInt("county_id"));
            }
        }
        if (json.has("state_id")) {
            if (json.isNull("state_id")) {
                obj.realmSet$state_id(null);
            } else {
                obj.realmSet$state_id(json.getInt("state_id"));
            }
        }
        if (json.has("country_id")) {
            if (json.isNull("country_id")) {
                obj.realmSet$country_id(null);
            } else {
                obj.realmSet$country_id(json.getInt("country_id"));
            }
        }
        return obj;
    }

    // Returns the object itself when it already belongs to this realm, otherwise copies it or updates the row with the same id
    public static Location d(Realm realm, a_2 columnInfo, Location object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // An unfrozen proxy whose realm has the same b value and path is already stored here and
        // is returned as is; a different b value on the two realms throws before any copy. Frozen
        // and unmanaged objects skip this check and are copied.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).b().f();
            if (otherRealm != null) {
                if (otherRealm.b != realm.b) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.o.get();
        // The cache maps each source object to the proxy made for it, so an object met twice in
        // one copy yields the same managed object.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Location) cachedRealmObject;
        }
        Location realmObject = null;
        // The value table.h returns is the matching row, or -1 when none holds the id; then
        // canUpdate turns false and the request becomes a plain create through c. So with update
        // true, an id of 7 absent from the table inserts a new row, while a present 7 binds a
        // proxy to that row and o overwrites its columns.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.n1(Location.class);
            long pkColumnIndex = table.h(columnInfo.e, object.realmGet$id());
            if (pkColumnIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    objectContext.g(realm, table.x(pkColumnIndex), columnInfo, false, Collections.<String>emptyList());
                    realmObject = new k5_2();
                    // The proxy is cached before o writes into it, so later lookups of the same
                    // source object find it.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }
        return (canUpdate) ? o(realm, columnInfo, realmObject, object, cache, flags) : c(realm, columnInfo, object, update, cache, flags);
    }

    // Creates a new managed row from the object's values
    public static Location c(Realm realm, a_2 columnInfo, Location object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // c is public and can be reached without d's check, so it repeats the cache lookup and
        // returns the earlier proxy for an object already copied.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Location) cachedRealmObject;
        }

        Table table = realm.n1(Location.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // All seven values, id included, go to the builder, whose j() result is the Row that n
        // binds the new proxy to.
        builder.d(columnInfo.e, object.realmGet$id());
        builder.i(columnInfo.f, object.realmGet$name());
        builder.i(columnInfo.g, object.realmGet$district());
        builder.d(columnInfo.h, object.realmGet$city_id());
        builder.d(columnInfo.i, object.realmGet$county_id());
        builder.d(columnInfo.j, object.realmGet$state_id());
        builder.d(columnInfo.k, object.realmGet$country_id());

        k5_2 realmObject = n(realm, builder.j());
        // Cached after creation so later references to the same source object reuse this proxy
        // instead of inserting a second row.
        cache.put(object, realmObject);
        return realmObject;
    }

    // Unmanaged copy of a managed object, down to maxDepth
    public static Location f(Location realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Returns null past maxDepth or for a null input. The cache keeps the shallowest depth at
        // which each object was copied: an object first met at depth 2 and met again at depth 3
        // returns the earlier copy, but met again at depth 1 it is refilled and its depth lowered
        // to 1.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Location unmanagedObject;
        if (cachedObject == null) {
            // The new copy is cached before its fields are filled, so any later lookup in the same
            // copy finds it.
            unmanagedObject = new Location();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            if (currentDepth >= cachedObject.a) {
                return (Location) cachedObject.b;
            }
            unmanagedObject = (Location) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).b().f();
        // Copies all seven values through the getters of the managed source, each of which calls
        // b.f().d() first.
        unmanagedObject.realmSet$id(realmObject.realmGet$id());
        unmanagedObject.realmSet$name(realmObject.realmGet$name());
        unmanagedObject.realmSet$district(realmObject.realmGet$district());
        unmanagedObject.realmSet$city_id(realmObject.realmGet$city_id());
        unmanagedObject.realmSet$county_id(realmObject.realmGet$county_id());
        unmanagedObject.realmSet$state_id(realmObject.realmGet$state_id());
        unmanagedObject.realmSet$country_id(realmObject.realmGet$country_id());
        return unmanagedObject;
    }

    // Writes newObject's values into the existing row and returns realmObject
    static Location o(Realm realm, a_2 columnInfo, Location realmObject, Location newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Unlike c, this ends with builder.m() instead of j(), and no new proxy is made; the
        // caller's realmObject, already bound to the row holding newObject's id, is returned. All
        // seven values are passed, nulls included.
        Table table = realm.n1(Location.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.d(columnInfo.e, newObject.realmGet$id());
        builder.i(columnInfo.f, newObject.realmGet$name());
        builder.i(columnInfo.g, newObject.realmGet$district());
        builder.d(columnInfo.h, newObject.realmGet$city_id());
        builder.d(columnInfo.i, newObject.realmGet$county_id());
        builder.d(columnInfo.j, newObject.realmGet$state_id());
        builder.d(columnInfo.k, newObject.realmGet$country_id());
        builder.m();
        return realmObject;
    }

    // Inserts the object without creating a proxy; a found primary key is passed to Table.Q
    public static long j(Realm realm, Location object, Map<RealmModel, Long> cache) {
        // A same-path unfrozen proxy is already stored, so its object key is returned and nothing
        // is written or cached.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.b().f() != null && proxy.b().f().getPath().equals(realm.getPath())) {
                return proxy.b().g().getObjectKey();
            }
        }
        // The table pointer and column info are resolved once and reused for every native write
        // below.
        Table table = realm.n1(Location.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.Y().g(Location.class);
        long pkColumnKey = columnInfo.e;
        // Looks up a row holding this id; when the result is -1, createRowWithPrimaryKey adds a
        // new row keyed by it.
        Integer primaryKeyValue = object.realmGet$id();
        long objectKey = -1L;
        if (primaryKeyValue != null) {
            objectKey = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object.realmGet$id());
        }
        if (objectKey == -1L) {
            objectKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, object.realmGet$id());
        } else {
            Table.Q(primaryKeyValue);
        }
        // The key is cached before the field writes so the caller's map links this object to its
        // row.
        cache.put(object, objectKey);
        // Only non-null values are written; a null field issues no write, so the column keeps
        // whatever the row already holds.
        String nameValue = object.realmGet$name();
        if (nameValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, objectKey, nameValue, false);
        }
        String districtValue = object.realmGet$district();
        if (districtValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, objectKey, districtValue, false);
        }
        Number cityIdValue = object.realmGet$city_id();
        if (cityIdValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.h, objectKey, cityIdValue.longValue(), false);
        }
        Number countyIdValue = object.realmGet$county_id();
        if (countyIdValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.i, objectKey, countyIdValue.longValue(), false);
        }
        Number stateIdValue = object.realmGet$state_id();
        if (stateIdValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.j, objectKey, stateIdValue.longValue(), false);
        }
        Number countryIdValue = object.realmGet$country_id();
        if (countryIdValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.k, objectKey, countryIdValue.longValue(), false);
        }
        return objectKey;
    }

    // Same as j for several objects
    public static void k(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        // Resolving the table, pointer and column info outside the loop avoids repeating them per
        // object; the per-object steps then match j.
        Table table = realm.n1(Location.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.Y().g(Location.class);
        long pkColumnKey = columnInfo.e;
        while (objects.hasNext()) {
            Location object = (Location) objects.next();
            // An object already in the cache was handled earlier in this batch or by an earlier
            // call sharing the map, so duplicates in the iterator are written only once.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.b().f() != null && proxy.b().f().getPath().equals(realm.getPath())) {
                    // Same-path proxies are only recorded with their existing key, not written.
                    cache.put(object, proxy.b().g().getObjectKey());
                    continue;
                }
            }
            Integer primaryKeyValue = object.realmGet$id();
            long objectKey = -1L;
            if (primaryKeyValue != null) {
                objectKey = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object.realmGet$id());
            }
            if (objectKey == -1L) {
                objectKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, object.realmGet$id());
            } else {
                Table.Q(primaryKeyValue);
            }
            cache.put(object, objectKey);
            String nameValue = object.realmGet$name();
            if (nameValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.f, objectKey, nameValue, false);
            }
            String districtValue = object.realmGet$district();
            if (districtValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.g, objectKey, districtValue, false);
            }
            Number cityIdValue = object.realmGet$city_id();
            if (cityIdValue != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.h, objectKey, cityIdValue.longValue(), false);
            }
            Number countyIdValue = object.realmGet$county_id();
            if (countyIdValue != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.i, objectKey, countyIdValue.longValue(), false);
            }
            Number stateIdValue = object.realmGet$state_id();
            if (stateIdValue != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.j, objectKey, stateIdValue.longValue(), false);
            }
            Number countryIdValue = object.realmGet$country_id();
            if (countryIdValue != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.k, objectKey, countryIdValue.longValue(), false);
            }
        }
    }

    // Inserts or updates the row without creating a proxy; missing values are written as null
    public static long l(Realm realm, Location object, Map<RealmModel, Long> cache) {
        // Like j, except that a found row is reused with no further step and every column is
        // written, so nulls in the object clear the matching columns.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.b().f() != null && proxy.b().f().getPath().equals(realm.getPath())) {
                return proxy.b().g().getObjectKey();
            }
        }
        Table table = realm.n1(Location.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.Y().g(Location.class);
        long pkColumnKey = columnInfo.e;
        long objectKey = -1L;
        if (Integer.valueOf(object.realmGet$id()) != null) {
            objectKey = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object.realmGet$id());
        }
        if (objectKey == -1L) {
            objectKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, Integer.valueOf(object.realmGet$id()));
        }
        // Cached before the writes, as in j.
        cache.put(object, objectKey);
        // Each column gets either its value or nativeSetNull; for example an object with id 3 and
        // name null, written over an existing row 3 whose name is "A", leaves that row's name
        // null.
        String nameValue = object.realmGet$name();
        if (nameValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, objectKey, nameValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.f, objectKey, false);
        }
        String districtValue = object.realmGet$district();
        if (districtValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, objectKey, districtValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.g, objectKey, false);
        }
        Number cityIdValue = object.realmGet$city_id();
        if (cityIdValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.h, objectKey, cityIdValue.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.h, objectKey, false);
        }
        Number countyIdValue = object.realmGet$county_id();
        if (countyIdValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.i, objectKey, countyIdValue.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.i, objectKey, false);
        }
        Number stateIdValue = object.realmGet$state_id();
        if (stateIdValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.j, objectKey, stateIdValue.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.j, objectKey, false);
        }
        Number countryIdValue = object.realmGet$country_id();
        if (countryIdValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.k, objectKey, countryIdValue.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.k, objectKey, false);
        }
        return objectKey;
    }

    // Same as l for several objects
    public static void m(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        // Batch form of l; the table and column info are resolved once before the loop.
        Table table = realm.n1(Location.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.Y().g(Location.class);
        long pkColumnKey = columnInfo.e;
        while (objects.hasNext()) {
            Location object = (Location) objects.next();
            // Skips objects already cached, so an object appearing twice in the iterator is
            // written once.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.b().f() != null && proxy.b().f().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.b().g().getObjectKey());
                    continue;
                }
            }
            // From here each object is handled as in l: find or create the row by id, cache the
            // key, then write a value or null into every column.
            long objectKey = -1L;
            if (Integer.valueOf(object.realmGet$id()) != null) {
                objectKey = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object.realmGet$id());
            }
            if (objectKey == -1L) {
                objectKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, object.realmGet$id());
            }
            cache.put(object, objectKey);
            String nameValue = object.realmGet$name();
            if (nameValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.f, objectKey, nameValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.f, objectKey, false);
            }
            String districtValue = object.realmGet$district();
            if (districtValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.g, objectKey, districtValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.g, objectKey, false);
            }
            Number cityIdValue = object.realmGet$city_id();
            if (cityIdValue != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.h, objectKey, cityIdValue.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.h, objectKey, false);
            }
            Number countyIdValue = object.realmGet$county_id();
            if (countyIdValue != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.i, objectKey, countyIdValue.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.i, objectKey, false);
            }
            Number stateIdValue = object.realmGet$state_id();
            if (stateIdValue != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.j, objectKey, stateIdValue.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.j, objectKey, false);
            }
            Number countryIdValue = object.realmGet$country_id();
            if (countryIdValue != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.k, objectKey, countryIdValue.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.k, objectKey, false);
            }
        }
    }

    // Creates a proxy bound to the given row
    static k5_2 n(BaseRealm realm, Row row) {
        // Loads the context with the given row and the realm's Location column info before
        // constructing the proxy, then calls objectContext.a() once it exists.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.o.get();
        objectContext.g(realm, row, realm.Y().g(Location.class), false, Collections.<String>emptyList());
        k5_2 proxy = new k5_2();
        objectContext.a();
        return proxy;
    }

    @Override
    public String toString() {
        // An object that RealmObject.isValid rejects is not read at all; the fixed text is
        // returned instead.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Produces text such as Location =
        // proxy[{id:1},{name:null},{district:North},{city_id:4},{county_id:null},{state_id:2},{country_id:1}],
        // printing null for empty fields.
        StringBuilder stringBuilder = new StringBuilder("Location = proxy[");
        stringBuilder.append("{");
        stringBuilder.append("id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("district:");
        stringBuilder.append(realmGet$district() != null ? realmGet$district() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("city_id:");
        stringBuilder.append(realmGet$city_id() != null ? realmGet$city_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("county_id:");
        stringBuilder.append(realmGet$county_id() != null ? realmGet$county_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("state_id:");
        stringBuilder.append(realmGet$state_id() != null ? realmGet$state_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("country_id:");
        stringBuilder.append(realmGet$country_id() != null ? realmGet$country_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the ProxyState so other code can reach this proxy's realm and row, as d, j, k, l and
     * m do through b().f() and b().g().
     */
    @Override
    public ProxyState<?> b() {
        return b;
    }

    @Override
    public boolean equals(Object o) {
        // Only another k5_2 can be equal, so a proxy never equals a plain Location even with the
        // same values. Two proxies are equal when they share realm path, the l0() result, the
        // realm's version ID, the table's u() value and the object key.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        k5_2 aLocation = (k5_2) o;

        BaseRealm otherRealm = aLocation.b.f();
        BaseRealm thisRealm = b.f();
        String tableName = thisRealm.getPath();
        String otherTableName = otherRealm.getPath();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;
        if (thisRealm.l0() != otherRealm.l0()) return false;
        if (!thisRealm.e.getVersionID().equals(otherRealm.e.getVersionID())) return false;

        String tableName2 = b.g().getTable().u();
        String otherTableName2 = aLocation.b.g().getTable().u();
        if (tableName2 != null ? !tableName2.equals(otherTableName2) : otherTableName2 != null) return false;

        if (b.g().getObjectKey() != aLocation.b.g().getObjectKey()) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Combines realm path, table u() value and object key, all of which equals also compares,
        // so equal proxies hash alike even though the version ID is left out.
        String realmName = b.f().getPath();
        String tableName = b.g().getTable().u();
        long rowIndex = b.g().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the long key into an int by XORing its high and low halves: key 5 gives 5, while
        // key 4294967297 (2^32 + 1) gives 4294967297 ^ 1 = 4294967296, which casts to 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }
}
