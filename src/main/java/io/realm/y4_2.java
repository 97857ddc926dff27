/*
 * Maps the FaceContent model onto a Realm table of nine columns: id, face_id, person_id,
 * content_id, posx, posy, width, height and is_deleted. Managed instances read and write their row
 * through column keys held in the nested a_2 and a ProxyState that a() fills. g() describes the
 * expected schema once, and e() resolves the keys against a live schema. Objects enter a Realm by
 * JSON (h), by copy (d, then c or o), or by native inserts (j and k send an existing key to
 * Table.Q, while l and m reuse that row); f() makes unmanaged copies. d(), h() and n() fill the
 * shared object context before constructing a proxy and clear it afterwards, because a() reads its
 * state from that context.
 */
package io.realm;

import com.elmera.commons.database.model.FaceContent;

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
 * Proxy subclass of FaceContent that overrides every realmGet$ and realmSet$ accessor, so values
 * go to and from the bound row.
 */
public class y4_2 extends FaceContent
    implements RealmObjectProxy {

    /**
     * Holds one column key per field, resolved by name from the FaceContent entry of a schema; the
     * column info from realm.Y().g(FaceContent.class) is cast to this class throughout.
     */
    static final class a_2 extends ColumnInfo {
        // Column keys, in schema order: id, face_id, person_id, content_id, posx, posy, width, height, is_deleted.
        long e;
        long f;
        long g;
        long h;
        long i;
        long j;
        long k;
        long l;
        long m;

        /**
         * super(9) sizes the base for nine columns, matching the nine lookups below; a new field
         * needs a higher count, another lookup here and another copy in c().
         */
        a_2(OsSchemaInfo schemaInfo) {
            super(9);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("FaceContent");
            this.e = b("id", "id", objectSchemaInfo);
            this.f = b("face_id", "face_id", objectSchemaInfo);
            this.g = b("person_id", "person_id", objectSchemaInfo);
            this.h = b("content_id", "content_id", objectSchemaInfo);
            this.i = b("posx", "posx", objectSchemaInfo);
            this.j = b("posy", "posy", objectSchemaInfo);
            this.k = b("width", "width", objectSchemaInfo);
            this.l = b("height", "height", objectSchemaInfo);
            this.m = b("is_deleted", "is_deleted", objectSchemaInfo);
        }

        /**
         * Copies all nine keys from one column set to another; the casts throw ClassCastException
         * if either argument is a different ColumnInfo subtype.
         */
        @Override
        protected final void c(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final a_2 src = (a_2) rawSrc;
            final a_2 dst = (a_2) rawDst;
            dst.e = src.e;
            dst.f = src.f;
            dst.g = src.g;
            dst.h = src.h;
            dst.i = src.i;
            dst.j = src.j;
            dst.k = src.k;
            dst.l = src.l;
            dst.m = src.m;
        }
    }

    /**
     * Built once when the class loads, so every call to i() returns the same schema description.
     */
    private static final OsObjectSchemaInfo c = g();

    /**
     * Column keys used by every getter and setter; null until a() runs.
     */
    private a_2 a;
    /**
     * Realm, row and flags of this instance; assigned only by a(), and only while still null.
     */
    private ProxyState<FaceContent> b;

    y4_2() {
        b.m();
    }

    /**
     * Takes the column info, realm, row and flags from the object context, which d(), h() and n()
     * fill just before they construct a proxy. A proxy must therefore be constructed between that
     * fill and the clearing call. Once b is set, later calls return at once and keep the first
     * state.
     */
    @Override
    public void a() {
        if (b != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.o.get();
        a = (a_2) context.c();
        b = new ProxyState<FaceContent>(this);
        b.o(context.e());
        b.p(context.f());
        b.l(context.b());
        b.n(context.d());
    }

    /**
     * Exposes the proxy state that d(), j(), k(), l(), m() and equals() inspect to find an
     * object's realm and row.
     */
    @Override
    public ProxyState<?> b() {
        return b;
    }

    /**
     * The row stores 64-bit integers and the cast keeps only the low 32 bits, so a stored
     * 4294967301 (2^32 + 5) reads back as 5; every int getter below does the same.
     */
    @Override
    public int realmGet$id() {
        b.f().d();
        return (int) b.g().getLong(a.e);
    }

    @Override
    public void realmSet$id(int value) {
        if (b.h()) {
            // Ignored while the object is still being built.
            return;
        }
        // Outside that state the exception always follows b.f().d(), so id can only be given when
        // a row is created, as h(), c() and j() do.
        b.f().d();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    public int realmGet$face_id() {
        b.f().d();
        return (int) b.g().getLong(a.f);
    }

    /**
     * While b.h() holds, the value goes through the row's table by object key, but only if b.d()
     * also holds; otherwise it is dropped with no error. In the normal state b.f().d() runs, then
     * the column is set on the row. The setters for person_id, content_id, posx, posy, width and
     * height repeat this shape with their own key.
     */
    @Override
    public void realmSet$face_id(int value) {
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
    public int realmGet$person_id() {
        b.f().d();
        return (int) b.g().getLong(a.g);
    }

    @Override
    public void realmSet$person_id(int value) {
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

    @Override
    public int realmGet$content_id() {
        b.f().d();
        return (int) b.g().getLong(a.h);
    }

    @Override
    public void realmSet$content_id(int value) {
        if (b.h()) {
            if (!b.d()) {
                return;
            }
            final Row row = b.g();
            row.getTable().M(a.h, row.getObjectKey(), value, true);
        } else {
            b.f().d();
            b.g().setLong(a.h, value);
        }
    }

    @Override
    public int realmGet$posx() {
        b.f().d();
        return (int) b.g().getLong(a.i);
    }

    @Override
    public void realmSet$posx(int value) {
        if (b.h()) {
            if (!b.d()) {
                return;
            }
            final Row row = b.g();
            row.getTable().M(a.i, row.getObjectKey(), value, true);
        } else {
            b.f().d();
            b.g().setLong(a.i, value);
        }
    }

    @Override
    public int realmGet$posy() {
        b.f().d();
        return (int) b.g().getLong(a.j);
    }

    @Override
    public void realmSet$posy(int value) {
        if (b.h()) {
            if (!b.d()) {
                return;
            }
            final Row row = b.g();
            row.getTable().M(a.j, row.getObjectKey(), value, true);
        } else {
            b.f().d();
            b.g().setLong(a.j, value);
        }
    }

    @Override
    public int realmGet$width() {
        b.f().d();
        return (int) b.g().getLong(a.k);
    }

    @Override
    public void realmSet$width(int value) {
        if (b.h()) {
            if (!b.d()) {
                return;
            }
            final Row row = b.g();
            row.getTable().M(a.k, row.getObjectKey(), value, true);
        } else {
            b.f().d();
            b.g().setLong(a.k, value);
        }
    }

    @Override
    public int realmGet$height() {
        b.f().d();
        return (int) b.g().getLong(a.l);
    }

    @Override
    public void realmSet$height(int value) {
        if (b.h()) {
            if (!b.d()) {
                return;
            }
            final Row row = b.g();
            row.getTable().M(a.l, row.getObjectKey(), value, true);
        } else {
            b.f().d();
            b.g().setLong(a.l, value);
        }
    }

    /**
     * Read through key m in the same way as the int getters, with no narrowing involved.
     */
    @Override
    public boolean realmGet$is_deleted() {
        b.f().d();
        return (boolean) b.g().getBoolean(a.m);
    }

    /**
     * Same shape as the int setters, with K and setBoolean in place of M and setLong.
     */
    @Override
    public void realmSet$is_deleted(boolean value) {
        if (b.h()) {
            if (!b.d()) {
                return;
            }
            final Row row = b.g();
            row.getTable().K(a.m, row.getObjectKey(), value, true);
        } else {
            b.f().d();
            b.g().setBoolean(a.m, value);
        }
    }

    // Builds the schema this proxy expects for FaceContent.
    private static OsObjectSchemaInfo g() {
        // Declares the nine properties in the same order in which a_2 resolves them, and the 9
        // passed to the builder matches that count. Only id gets the first flag, only face_id,
        // person_id and content_id get the second, and all nine get the third. Counts, order and
        // flags must stay in step with a_2 and the model.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "FaceContent", false, 9, 0);
        builder.c("", "id", RealmFieldType.INTEGER, true, false, true);
        builder.c("", "face_id", RealmFieldType.INTEGER, false, true, true);
        builder.c("", "person_id", RealmFieldType.INTEGER, false, true, true);
        builder.c("", "content_id", RealmFieldType.INTEGER, false, true, true);
        builder.c("", "posx", RealmFieldType.INTEGER, false, false, true);
        builder.c("", "posy", RealmFieldType.INTEGER, false, false, true);
        builder.c("", "width", RealmFieldType.INTEGER, false, false, true);
        builder.c("", "height", RealmFieldType.INTEGER, false, false, true);
        builder.c("", "is_deleted", RealmFieldType.BOOLEAN, false, false, true);
        return builder.d();
    }

    /**
     * Returns the description that g() built at class load.
     */
    public static OsObjectSchemaInfo i() {
        return c;
    }

    /**
     * Resolves column keys against a live schema, which must contain a FaceContent entry because
     * the a_2 constructor looks it up by that name.
     */
    public static a_2 e(OsSchemaInfo schemaInfo) {
        return new a_2(schemaInfo);
    }

    // Creates or updates a managed FaceContent from a JSON object.
    public static FaceContent h(Realm realm, JSONObject json, boolean update)
        throws JSONException {

        final List<String> excludeFields = Collections.<String> emptyList();
        y4_2 obj = null;
        // With update set and a non-null id, the primary key column is searched. A match is
        // wrapped in a new proxy through the shared object context, and the finally block clears
        // the context even if wrapping fails.
        if (update) {
            Table table = realm.n1(FaceContent.class);
            long pkColumnIndex = ((a_2) realm.Y().g(FaceContent.class)).e;
            long rowIndex = -1L;
            // In org.json, isNull is also true for an absent key, so a missing id skips the lookup
            // and later reaches the exception below.
            if (!json.isNull("id")) {
                rowIndex = table.h(pkColumnIndex, json.getLong("id"));
            }
            if (rowIndex != -1L) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.o.get();
                try {
                    objectContext.g(realm, table.x(rowIndex), realm.Y().g(FaceContent.class), false, Collections.<String> emptyList());
                    obj = new y4_2();
                } finally {
                    objectContext.a();
                }
            }
        }
        // Reached when update is false or no row matched; creation passes the JSON id, or null
        // when the id is an explicit null.
        if (obj == null) {
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = (y4_2) realm.X0(FaceContent.class, null, true, excludeFields);
                } else {
                    obj = (y4_2) realm.X0(FaceContent.class, json.getInt("id"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }

        // Each field follows one rule: an absent key leaves the value as it is, and an explicit
        // null throws, keeping any values already set. For {"id":7,"posx":null}, the object for id
        // 7 is found or created, face_id through content_id stay untouched, and posx throws.
        // getInt also accepts numeric strings and truncates doubles, so "posx":"12" sets 12 and
        // 3.9 sets 3.
        if (json.has("face_id")) {
            if (json.isNull("face_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'face_id' to null.");
            } else {
                obj.realmSet$face_id((int) json.getInt("face_id"));
            }
        }
        if (json.has("person_id")) {
            if (json.isNull("person_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'person_id' to null.");
            } else {
                obj.realmSet$person_id((int) json.getInt("person_id"));
            }
        }
        if (json.has("content_id")) {
            if (json.isNull("content_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'content_id' to null.");
            } else {
                obj.realmSet$content_id((int) json.getInt("content_id"));
            }
        }
        if (json.has("posx")) {
            if (json.isNull("posx")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'posx' to null.");
            } else {
                obj.realmSet$posx((int) json.getInt("posx"));
            }
        }
        if (json.has("posy")) {
            if (json.isNull("posy")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'posy' to null.");
            } else {
                obj.realmSet$posy((int) json.getInt("posy"));
            }
        }
        if (json.has("width")) {
            if (json.isNull("width")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'width' to null.");
            } else {
                obj.realmSet$width((int) json.getInt("width"));
            }
        }
        if (json.has("height")) {
            if (json.isNull("height")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'height' to null.");
            } else {
                obj.realmSet$height((int) json.getInt("height"));
            }
        }
        if (json.has("is_deleted")) {
            if (json.isNull("is_deleted")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'is_deleted' to null.");
            } else {
                obj.realmSet$is_deleted((boolean) json.getBoolean("is_deleted"));
            }
        }
        return obj;
    }

    // Copies the object into the Realm, updating the row with the same primary key when asked to.
    public static FaceContent d(Realm realm, a_2 columnInfo, FaceContent object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // For an unfrozen proxy already attached to a realm, a differing b field on the two realms
        // throws, and a realm at the same path returns the object as is.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.b().f() != null) {
                final BaseRealm otherRealm = proxy.b().f();
                if (otherRealm.b != realm.b) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        // The cache maps source objects to their managed proxies, so an object met twice during
        // one copy yields one row.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.o.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (FaceContent) cachedRealmObject;
        }

        y4_2 realmObject = null;
        boolean canUpdate = update;
        // Update looks the id up. No match falls through to creation, which still receives the
        // original update flag. A match is cached before o() overwrites it, so the entry remains
        // even if o() fails.
        if (canUpdate) {
            Table table = realm.n1(FaceContent.class);
            long pkColumnIndex = columnInfo.e;
            long rowIndex = table.h(pkColumnIndex, object.realmGet$id());
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    objectContext.g(realm, table.x(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new y4_2();
                    cache.put(object, realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }

        if (canUpdate) {
            return o(realm, columnInfo, realmObject, object, cache, flags);
        } else {
            return c(realm, columnInfo, object, update, cache, flags);
        }
    }

    // Creates a new row from the object's values.
    public static FaceContent c(Realm realm, a_2 columnInfo, FaceContent newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (FaceContent) cachedRealmObject;
        }

        // All nine values, id included, are staged in the builder. builder.j() yields the row that
        // n() wraps, and the cache entry is added only after that succeeds.
        Table table = realm.n1(FaceContent.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        builder.d(columnInfo.e, newObject.realmGet$id());
        builder.d(columnInfo.f, newObject.realmGet$face_id());
        builder.d(columnInfo.g, newObject.realmGet$person_id());
        builder.d(columnInfo.h, newObject.realmGet$content_id());
        builder.d(columnInfo.i, newObject.realmGet$posx());
        builder.d(columnInfo.j, newObject.realmGet$posy());
        builder.d(columnInfo.k, newObject.realmGet$width());
        builder.d(columnInfo.l, newObject.realmGet$height());
        builder.a(columnInfo.m, newObject.realmGet$is_deleted());

        y4_2 realmObject =
        n(realm, builder.j());

        cache.put(newObject, realmObject);
        return realmObject;
    }

    // Wraps an existing row in a new proxy.
    static y4_2 n(BaseRealm realm, Row row) {
        // The proxy is constructed while the context holds this realm, the row and the FaceContent
        // column info, matching the fill, construct and clear order used in d() and h().
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.o.get();
        objectContext.g(realm, row, realm.Y().g(FaceContent.class), false, Collections.<String> emptyList());
        y4_2 obj = new y4_2();
        objectContext.a();
        return obj;
    }

    // Writes the new object's values into the existing row of realmObject.
    static FaceContent o(Realm realm, a_2 columnInfo, FaceContent realmObject, FaceContent newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Every column, id included, is staged from newObject and written with builder.m(). The
        // result is the existing proxy passed in, and the cache stays as d() set it.
        Table table = realm.n1(FaceContent.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        builder.d(columnInfo.e, newObject.realmGet$id());
        builder.d(columnInfo.f, newObject.realmGet$face_id());
        builder.d(columnInfo.g, newObject.realmGet$person_id());
        builder.d(columnInfo.h, newObject.realmGet$content_id());
        builder.d(columnInfo.i, newObject.realmGet$posx());
        builder.d(columnInfo.j, newObject.realmGet$posy());
        builder.d(columnInfo.k, newObject.realmGet$width());
        builder.d(columnInfo.l, newObject.realmGet$height());
        builder.a(columnInfo.m, newObject.realmGet$is_deleted());

        builder.m();
        return realmObject;
    }

    // Makes an unmanaged copy, down to maxDepth.
    public static FaceContent f(FaceContent realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache records the shallowest depth at which each source was copied. A repeat at the
        // same or a deeper level returns the earlier copy, and a shallower repeat refills it and
        // lowers the depth. Example: a copy cached at depth 2 and met again at depth 1 is
        // rewritten and given depth 1; met at depth 3, it is returned unchanged.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        FaceContent standaloneObject;
        if (cachedObject == null) {
            standaloneObject = new FaceContent();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, standaloneObject));
        } else {
            if (currentDepth >= cachedObject.a) {
                return (FaceContent) cachedObject.b;
            }
            standaloneObject = (FaceContent) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).b().f();
        // All fields are primitive, so nothing recurses and maxDepth only matters for the first
        // check.
        standaloneObject.realmSet$id(realmObject.realmGet$id());
        standaloneObject.realmSet$face_id(realmObject.realmGet$face_id());
        standaloneObject.realmSet$person_id(realmObject.realmGet$person_id());
        standaloneObject.realmSet$content_id(realmObject.realmGet$content_id());
        standaloneObject.realmSet$posx(realmObject.realmGet$posx());
        standaloneObject.realmSet$posy(realmObject.realmGet$posy());
        standaloneObject.realmSet$width(realmObject.realmGet$width());
        standaloneObject.realmSet$height(realmObject.realmGet$height());
        standaloneObject.realmSet$is_deleted(realmObject.realmGet$is_deleted());

        return standaloneObject;
    }

    // Inserts the object and returns its row key; a duplicate primary key is an error.
    public static long j(Realm realm, FaceContent object, Map<RealmModel, Long> cache) {
        // A proxy already stored in a realm at this path is not written again; its existing object
        // key is returned.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.b().f() != null && proxy.b().f().getPath().equals(realm.getPath())) {
                return proxy.b().g().getObjectKey();
            }
        }
        // Writes go straight to the native table through its pointer and the column keys from the
        // realm's schema, bypassing proxies.
        Table table = realm.n1(FaceContent.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.Y().g(FaceContent.class);
        long pkColumnIndex = columnInfo.e;
        Integer primaryKeyValue = object.realmGet$id();
        long rowIndex;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
        } else {
            rowIndex = -1L;
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
        } else {
            // A row with this primary key already exists.
            Table.Q(primaryKeyValue);
        }
        // The key is cached before the fields are set, so the entry remains even if setting a
        // field fails.
        cache.put(object, rowIndex);
        // The eight non-key columns are written here, each with false as the last argument; id is
        // set only through row creation.
        Table.nativeSetLong(tableNativePtr, columnInfo.f, rowIndex, object.realmGet$face_id(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.g, rowIndex, object.realmGet$person_id(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.h, rowIndex, object.realmGet$content_id(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.i, rowIndex, object.realmGet$posx(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.j, rowIndex, object.realmGet$posy(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.k, rowIndex, object.realmGet$width(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.l, rowIndex, object.realmGet$height(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.m, rowIndex, object.realmGet$is_deleted(), false);
        return rowIndex;
    }

    // Inserts every object of the iterator; a duplicate primary key is an error.
    public static void k(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        // Table, pointer and column keys are fetched once for the whole batch.
        Table table = realm.n1(FaceContent.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.Y().g(FaceContent.class);
        long pkColumnIndex = columnInfo.e;
        while (objects.hasNext()) {
            FaceContent object = (FaceContent) objects.next();
            // Objects already in the cache, including repeats within this iterator, are skipped,
            // so each object is written at most once per cache.
            if (cache.containsKey(object)) {
                continue;
            }
            // Managed objects of a realm at this path only record their existing key.
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                final RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.b().f() != null && proxy.b().f().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.b().g().getObjectKey());
                    continue;
                }
            }
            // Per object, as in j(): a new id creates a row, and an id already present goes to
            // Table.Q.
            Integer primaryKeyValue = object.realmGet$id();
            long rowIndex;
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
            } else {
                rowIndex = -1L;
            }
            if (rowIndex == -1L) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
            } else {
                // A row with this primary key already exists.
                Table.Q(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            Table.nativeSetLong(tableNativePtr, columnInfo.f, rowIndex, object.realmGet$face_id(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.g, rowIndex, object.realmGet$person_id(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.h, rowIndex, object.realmGet$content_id(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.i, rowIndex, object.realmGet$posx(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.j, rowIndex, object.realmGet$posy(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.k, rowIndex, object.realmGet$width(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.l, rowIndex, object.realmGet$height(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.m, rowIndex, object.realmGet$is_deleted(), false);
        }
    }

    // Inserts the object, or overwrites the row with the same primary key, and returns its row key.
    public static long l(Realm realm, FaceContent object, Map<RealmModel, Long> cache) {
        // As in j(), a proxy already stored in a realm at this path returns its own key without
        // writing.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.b().f() != null && proxy.b().f().getPath().equals(realm.getPath())) {
                return proxy.b().g().getObjectKey();
            }
        }
        Table table = realm.n1(FaceContent.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.Y().g(FaceContent.class);
        long pkColumnIndex = columnInfo.e;
        long foundRowIndex;
        // Unlike j(), a found row is reused and all eight non-key columns are overwritten. If id 7
        // is already present, the row holding it gets this object's face_id through is_deleted.
        if (Integer.valueOf(object.realmGet$id()) != null) {
            foundRowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
        } else {
            foundRowIndex = -1L;
        }
        long rowIndex = foundRowIndex == -1L
                ? OsObject.createRowWithPrimaryKey(table, pkColumnIndex, Integer.valueOf(object.realmGet$id()))
                : foundRowIndex;
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.f, rowIndex, object.realmGet$face_id(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.g, rowIndex, object.realmGet$person_id(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.h, rowIndex, object.realmGet$content_id(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.i, rowIndex, object.realmGet$posx(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.j, rowIndex, object.realmGet$posy(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.k, rowIndex, object.realmGet$width(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.l, rowIndex, object.realmGet$height(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.m, rowIndex, object.realmGet$is_deleted(), false);
        return rowIndex;
    }

    // Inserts or overwrites every object of the iterator.
    public static void m(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.n1(FaceContent.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.Y().g(FaceContent.class);
        long pkColumnIndex = columnInfo.e;
        while (objects.hasNext()) {
            FaceContent object = (FaceContent) objects.next();
            // The cache skip and the same-path check work as in k().
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                final RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.b().f() != null && proxy.b().f().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.b().g().getObjectKey());
                    continue;
                }
            }
            // Per object, as in l(): a found id reuses its row, otherwise a row is created, and
            // all eight non-key columns are written.
            long rowIndex;
            if (Integer.valueOf(object.realmGet$id()) != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
            } else {
                rowIndex = -1L;
            }
            if (rowIndex == -1L) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
            }
            cache.put(object, rowIndex);
            Table.nativeSetLong(tableNativePtr, columnInfo.f, rowIndex, object.realmGet$face_id(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.g, rowIndex, object.realmGet$person_id(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.h, rowIndex, object.realmGet$content_id(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.i, rowIndex, object.realmGet$posx(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.j, rowIndex, object.realmGet$posy(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.k, rowIndex, object.realmGet$width(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.l, rowIndex, object.realmGet$height(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.m, rowIndex, object.realmGet$is_deleted(), false);
        }
    }

    @Override
    public int hashCode() {
        // Combines realm path, table name and object key in the 17 and 31 scheme. These are three
        // of the values equals() compares, so equal proxies hash alike.
        String realmName = b.f().getPath();
        String tableName = b.g().getTable().u();
        long rowIndex = b.g().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits by XOR of its halves: key 5 gives 5, and key
        // 4294967297 (2^32 + 1) gives 1 ^ 1 = 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only another y4_2 can be equal, never a plain FaceContent holding the same values.
        if (o == null || getClass() != o.getClass()) return false;

        y4_2 aFaceContent = (y4_2)o;

        BaseRealm otherRealm = aFaceContent.b.f();
        BaseRealm thisRealm = b.f();
        String path1 = thisRealm.getPath();
        String path2 = otherRealm.getPath();
        // Two proxies are equal when their realms share the path, the l0() result and the version
        // ID, and their rows share table name and object key; field values are never compared.
        if (path1 != null ? !path1.equals(path2) : path2 != null) return false;
        if (thisRealm.l0() != otherRealm.l0()) return false;
        if (!thisRealm.e.getVersionID().equals(otherRealm.e.getVersionID())) return false;

        String tableName = b.g().getTable().u();
        String otherTableName = aFaceContent.b.g().getTable().u();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (b.g().getObjectKey() != aFaceContent.b.g().getObjectKey()) return false;

        return true;
    }
}
